/*
 * Holds what is known about one device found during provisioning: a Bluetooth device or a Wi-Fi
 * access point, the device names, the service UUIDs, the version info, the proof of possession,
 * the capabilities and a list of access points. It has no logic of its own. Each getter returns
 * the stored reference and each setter replaces it, so callers share the same list objects with
 * this instance.
 */
package com.mivinix.myenlighten.models;

import android.bluetooth.BluetoothDevice;

import com.espressif.provisioning.WiFiAccessPoint;

import java.util.ArrayList;

public class Device {

    private String deviceName;
    private BluetoothDevice bluetoothDevice;
    private WiFiAccessPoint wifiDevice;

    private String primaryServiceUuid, serviceUUid;
    private String name;
    private String versionInfo;
    /**
     * Starts as an empty string rather than null, so getProofOfPossession returns "" until a value
     * is set.
     */
    private String proofOfPossession = "";
    /**
     * Both counters start at 0 until set.
     */
    private int totalCount, startIndex;
    /**
     * Stays null until setWifiApList is called, unlike deviceCapabilities, which starts as an
     * empty list.
     */
    private ArrayList<WiFiAccessPoint> wifiApList;
    private ArrayList<String> deviceCapabilities = new ArrayList<>();

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    /**
     * Returns the live list, so adding to it changes this Device's capabilities.
     */
    public ArrayList<String> getDeviceCapabilities() {
        return deviceCapabilities;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getName() {
        return name;
    }

    public String getPrimaryServiceUuid() {
        return primaryServiceUuid;
    }

    public String getProofOfPossession() {
        return proofOfPossession;
    }

    public String getServiceUUid() {
        return serviceUUid;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public ArrayList<WiFiAccessPoint> getWifiApList() {
        return wifiApList;
    }

    public WiFiAccessPoint getWifiDevice() {
        return wifiDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    /**
     * Replaces the whole list, and may replace it with null.
     */
    public void setDeviceCapabilities(ArrayList<String> deviceCapabilities) {
        this.deviceCapabilities = deviceCapabilities;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrimaryServiceUuid(String primaryServiceUuid) {
        this.primaryServiceUuid = primaryServiceUuid;
    }

    public void setProofOfPossession(String proofOfPossession) {
        this.proofOfPossession = proofOfPossession;
    }

    public void setServiceUUid(String serviceUUid) {
        this.serviceUUid = serviceUUid;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public void setWifiApList(ArrayList<WiFiAccessPoint> wifiApList) {
        this.wifiApList = wifiApList;
    }

    public void setWifiDevice(WiFiAccessPoint wifiDevice) {
        this.wifiDevice = wifiDevice;
    }

}
