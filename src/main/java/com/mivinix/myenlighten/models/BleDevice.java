package com.mivinix.myenlighten.models;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth LE device found in a scan, as the page receives it (JSON fields macAddress, name,
 * serviceUUid); the system device itself stays out of the JSON.
 */
public class BleDevice {
    private String name;
    private String serviceUUid;
    private String macAddress;
    private transient BluetoothDevice bluetoothDevice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceUUid() {
        return serviceUUid;
    }

    public void setServiceUUid(String serviceUUid) {
        this.serviceUUid = serviceUUid;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }
}
