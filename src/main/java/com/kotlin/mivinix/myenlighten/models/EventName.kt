/*
 * Gives each of the six events a string identifier in value, covering lifecycle, in-app browser,
 * Bluetooth and Wi-Fi notifications.
 */
package com.kotlin.mivinix.myenlighten.models

enum class EventName(val value: String) {
    NOTIFY_LIFECYCLE_STATE("enhoNotifyLifecycleState"),
    NOTIFY_IN_APP_BROWSER_URL_CHANGE("enhoNotifyInAppBwUrlChange"),
    NOTIFY_CLOSE_IN_APP_BROWSER("enhoCloseInAppBw"),
    NOTIFY_GET_CONNECTED_BLUETOOTH_DEVICE_NAME("enhoGetConnectedBluetoothDeviceName"),
    NOTIFY_AVAILABLE_SCANNED_WIFI_LIST("enhoNotifyAvailableScannedWifiList"),
    NOTIFY_CONNECT_DESIRED_AVAILABLE_WIFI("enhoConnectDesiredAvailableWifi")
}
