/*
 * Dispatches actions from URIs sent by the web page to the EVSE manager, which handles BLE
 * scanning, connection, passcode, Wi-Fi scan and provisioning. Each call first fetches the manager
 * for the shared web view and keeps it in a field, which the private scan helpers then use, so
 * they only work after performEvseConnectivity has set it. Parameters come from the URI query:
 * most through Uri.getQueryParameter, while the network data goes through the local
 * getQueryParameter so it is handed on still encoded. Action names not matched by the switch do
 * nothing.
 */
package com.mivinix.myenlighten;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.mivinix.myenlighten.models.BleDevice;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import org.apache.cordova.CordovaWebView;
import org.json.JSONException;
import org.json.JSONObject;

public class EVSENative {

    /**
     * Lazily created single instance, shared by every caller of getInstance.
     */
    private static EVSENative instance;
    private static CordovaWebView webView = null;
    private EvseManager evseManager;

    public static EVSENative getInstance() {
        if (instance == null) {
            instance = new EVSENative();
        }
        return instance;
    }


    public void performEvseConnectivity(String action, Uri uri, Activity activity) {
        // Set again on every call, so later cases and helpers act on the manager for the current
        // webView value.
        evseManager = EvseManager.getInstance(webView);
        String serialNumber, nonce, provisioningUrl;
        Log.d("Device", "Data Uri action : " + action);
        switch (action) {
            case "networkselect":
                try {
                    String network = getQueryParameter(uri, "data");
                    JSONObject testData;
                    // Provisioning starts only when the decoded JSON has both name and psk; a data
                    // value whose JSON lacks either key falls through with no further call.
                    if (network != null) {
                        testData = JsNativeBridgeComm.getJsonFromuri(network);
                        if (testData != null) {
                            if (testData.has("name") && testData.has("psk")) {
                                evseManager.provision(testData.getString("name"), testData.getString("psk"));
                            }
                        }
                    } else {
                        // A missing data parameter is reported to the manager as a provisioning
                        // failure with this message.
                        evseManager.onProvisioningFailedWithError("Invalid request parameters");
                    }
                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                    // Decoding or JSON errors are also passed to the manager as a provisioning
                    // failure.
                    evseManager.onProvisioningFailed(e);
                }
                break;

            // Reboot, reset identity and reset provision all bind the device by serial number
            // first, then send the matching PROVISIONING_ACTION code.
            case EvseConstants.STATUS.REBOOT:
                if (evseManager != null) {
                    serialNumber = uri.getQueryParameter(EvseConstants.SERIAL_NUMBER);
                    evseManager.initEvseDevice(activity, serialNumber);
                    evseManager.changeProvisioningMode(EvseConstants.PROVISIONING_ACTION.REBOOT);
                }
                break;

            case EvseConstants.STATUS.SETTINGS:
                String value = uri.getQueryParameter("val");
                switchToAppSettings(activity, value);
                break;

            case EvseConstants.STATUS.CAMERA:
                evseManager.requestCameraPermission(activity);
                break;

            case EvseConstants.STATUS.RESET_IDENTITY:
                if (evseManager != null) {
                    serialNumber = uri.getQueryParameter(EvseConstants.SERIAL_NUMBER);
                    evseManager.initEvseDevice(activity, serialNumber);
                    evseManager.changeProvisioningMode(EvseConstants.PROVISIONING_ACTION.RESET_IDENTITY);
                }
                break;

            case "evsescan":
                serialNumber = uri.getQueryParameter(EvseConstants.SERIAL_NUMBER);
                evseManager.initEvseDevice(activity, serialNumber);
                evseManager.scanforEvseDevice();
                break;

            case "connect":
                // The device parameter is a Base64 string holding BleDevice JSON; a running scan
                // is stopped before the MAC address is looked up and the connection is made.
                String deviceJson = Util.convertBase64ToString(uri.getQueryParameter("device"));
                if (evseManager.isScanning()) {
                    stopScan(activity);
                }
                BleDevice bleDeviceJsonObj = new Gson().fromJson(deviceJson, BleDevice.class);
                BluetoothDevice bluetoothDevice = evseManager.getBleDevice(bleDeviceJsonObj.getMacAddress());
                evseManager.connectBleDevices(bluetoothDevice, bleDeviceJsonObj.getServiceUUid());
                break;
            case "scan":
                // Reads the serial number under the literal key "sn", the same key as
                // SERIAL_NUMBER.
                serialNumber = uri.getQueryParameter("sn");
                scanDevice(activity,serialNumber);
                break;

            case "cancelscan":
                stopScan(activity);
                break;

            case "ble":
                String ble = uri.getQueryParameter("val");
                evseManager.checkPermission(activity, ble);
                break;

            case "passcode":
                String passcode = uri.getQueryParameter("val");
                evseManager.setPassCode(passcode);
                break;

            case "scanwifi":
                evseManager.wifiScan();
                break;

            case "sendNonce":
                if (evseManager != null) {
                    serialNumber = uri.getQueryParameter(EvseConstants.SERIAL_NUMBER);
                    // The device is bound by serial number before the nonce and provisioning URL
                    // are sent to it.
                    evseManager.initEvseDevice(activity, serialNumber);
                    nonce = uri.getQueryParameter(EvseConstants.NONCE);
                    provisioningUrl = uri.getQueryParameter(EvseConstants.PROVISIONING_URL);
                    evseManager.sendEvseNonce(provisioningUrl, nonce);
                }
                break;
            case "resetProvision":
                if (evseManager != null) {
                    serialNumber = uri.getQueryParameter(EvseConstants.SERIAL_NUMBER);
                    evseManager.initEvseDevice(activity, serialNumber);
                    evseManager.changeProvisioningMode(EvseConstants.PROVISIONING_ACTION.RESET_PROVISION);
                }
                break;
            case "cancelProvision":
                if (evseManager != null) {
                    evseManager.disConnectDevice();
                }
                break;
        }
    }

    private void scanDevice(Activity activity, String serialNumber) {
        // The scan looks for a BLE name built from the serial, so serial "123" searches for
        // "EVSE_123".
        String deviceName = "EVSE_" + serialNumber;
        evseManager.scanBleDevices(activity, deviceName);
    }
    private void switchToAppSettings(Activity activity, String s) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // Only "0" or "1" open the app details screen, with request code 3 or 4; any other value
        // starts nothing.
        if (s.equals("0"))
            activity.startActivityForResult(intent, 3);
        else if (s.equals("1"))
            activity.startActivityForResult(intent, 4);
    }

    private void stopScan(Activity activity) {
        evseManager.stopScan(activity);
    }


    /**
     * Unlike Uri.getQueryParameter, which decodes, this returns the raw encoded value of the first
     * matching key, "" for a key with no '=', or null when the key or the whole query is absent.
     */
    public String getQueryParameter(Uri uri, String key) throws UnsupportedEncodingException {

        Objects.requireNonNull(key, "key");
        String query = uri.getEncodedQuery();
        if (query == null) {
            return null;
        }

        // The key is encoded so that it compares equal to the encoded form in the query text.
        key = Uri.encode(key, null);
        int queryLength = query.length();
        int start = 0;
        do {
            int next = query.indexOf('&', start);
            int end = (next == -1) ? queryLength : next;

            int separator = query.indexOf('=', start);
            // An '=' past this segment's end belongs to a later parameter, so the separator is
            // clamped to the end and the whole segment counts as the key.
            if (separator > end || separator == -1) {
                separator = end;
            }

            // For query "a=1&data=x%20y" and key "data": the first segment has start 0, end 3 and
            // separator 1, and its key length 1 differs from 4; the second has start 4, end 14 and
            // separator 8, so 8 - 4 = 4, the region matches, and "x%20y" is returned.
            if (separator - start == key.length()
                    && query.regionMatches(start, key, 0, key.length())) {
                if (separator == end) {
                    return "";
                } else {
                    // The value is returned still encoded
                    String encodedValue = query.substring(separator + 1, end);
                    return encodedValue;
                }
            }
            // Move start to the next parameter.
            if (next >= 0) {
                start = next + 1;
            } else {
                break;
            }
        } while (true);
        return null;
    }
}
