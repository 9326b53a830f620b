/*
 * Stand-in for the ESP provisioning library, which no registry serves: one network of the device's
 * Wi-Fi scan (serialised to JSON by its callers through the getters).
 */
package com.espressif.provisioning;

public class WiFiAccessPoint {

    private String wifiName;
    private int rssi;
    private int security;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getSecurity() {
        return security;
    }

    public void setSecurity(int security) {
        this.security = security;
    }
}
