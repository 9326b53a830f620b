/*
 * Sends queries and a three-step upload to a BLE-connected ESP device's custom endpoints and
 * reports each outcome to the page through EvseHelper.jsFunction. query does a single round trip
 * with an empty payload. SendEnvDetails chains sendStep calls, so each endpoint is written only
 * after the previous one has answered, and it stops at the first failure. Listener results are
 * posted to the UI thread before the page is called, while the not-connected answer is sent on the
 * caller's thread.
 */
package com.mivinix.evselib;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.util.Log;
import android.webkit.WebView;

import com.espressif.provisioning.ESPDevice;
import com.espressif.provisioning.ESPProvisionManager;
import com.espressif.provisioning.listeners.ResponseListener;

import java.nio.charset.StandardCharsets;

/**
 * Pre-provisioning exchanges with v2/v3 (EU) chargers over the ESP device's custom endpoints. Each
 * needs a BLE-connected ESP device, otherwise the page gets "0" at once. The endpoint names are this
 * class's own ("prov-device-details", "prov-network-info", "prov-url", "prov-nonce",
 * "prov-env-details"); the device's answers go to the page as they are.
 */
public class EvseEuProvisionManager {
    private static final String TAG = EvseEuProvisionManager.class.getSimpleName();

    private final Activity activity;
    /**
     * Target of every page call; activity is used only to post those calls to the UI thread.
     */
    private final WebView webView;

    public EvseEuProvisionManager(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void getDeviceDetails(ESPProvisionManager provisionManager) {
        query(provisionManager, "prov-device-details", EvseHelper.JS_DID_FIND_DEVICE_DETAILS);
    }

    public void getNetworkInfo(ESPProvisionManager provisionManager) {
        query(provisionManager, "prov-network-info", EvseHelper.JS_DID_FIND_NETWORK_INFO);
    }

    /**
     * Sends the target URL, the nonce and then the framed env details (EvseHelper.prepareData), as
     * the v1 device does over GATT. "1" reaches didSendEnvDetails once all three are taken.
     */
    public void SendEnvDetails(String url, String nonce, byte[] attestation, ESPProvisionManager provisionManager) {
        ESPDevice espDevice = connectedDevice(provisionManager);
        if (espDevice == null) {
            // Answered on the caller's thread, unlike the listener results below.
            EvseHelper.jsFunction(webView, "0", "device not connected", EvseHelper.JS_DID_SEND_ENV_DETAILS);
            return;
        }
        String[] endpoints = {"prov-url", "prov-nonce", "prov-env-details"};
        // Parallel to endpoints: payload i goes to endpoint i. url and nonce are sent as UTF-8
        // bytes and must not be null; attestation is sent as given.
        byte[][] payloads = {url.getBytes(StandardCharsets.UTF_8), nonce.getBytes(StandardCharsets.UTF_8), attestation};
        sendStep(espDevice, endpoints, payloads, 0);
    }

    private void sendStep(ESPDevice espDevice, String[] endpoints, byte[][] payloads, int step) {
        // Example: steps 0, 1 and 2 write prov-url, prov-nonce and prov-env-details. The success
        // of step 2 calls step 3, which equals the length and reports "1". The first failure ends
        // the chain and reports "0" with the exception message.
        if (step == endpoints.length) {
            activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, "1", "", EvseHelper.JS_DID_SEND_ENV_DETAILS));
            return;
        }
        espDevice.sendDataToCustomEndPoint(endpoints[step], payloads[step], new ResponseListener() {
            @Override
            public void onSuccess(byte[] returnData) {
                sendStep(espDevice, endpoints, payloads, step + 1);
            }

            @Override
            public void onFailure(Exception e) {
                Log.d(TAG, endpoints[step] + " failed: " + e.getMessage());
                activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, "0", e.getMessage(), EvseHelper.JS_DID_SEND_ENV_DETAILS));
            }
        });
    }

    private void query(ESPProvisionManager provisionManager, String endpoint, String jsFunction) {
        ESPDevice espDevice = connectedDevice(provisionManager);
        if (espDevice == null) {
            EvseHelper.jsFunction(webView, "0", "device not connected", jsFunction);
            return;
        }
        // Sends an empty payload. The answer is decoded as UTF-8 and passed to the page as the
        // first value, with an empty error.
        espDevice.sendDataToCustomEndPoint(endpoint, new byte[0], new ResponseListener() {
            @Override
            public void onSuccess(byte[] returnData) {
                String answer = new String(returnData, StandardCharsets.UTF_8);
                activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, answer, "", jsFunction));
            }

            @Override
            public void onFailure(Exception e) {
                Log.d(TAG, endpoint + " failed: " + e.getMessage());
                activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, "0", e.getMessage(), jsFunction));
            }
        });
    }

    private ESPDevice connectedDevice(ESPProvisionManager provisionManager) {
        // Null unless a manager and its device exist and the device's Bluetooth status equals
        // BluetoothAdapter.STATE_CONNECTED.
        if (provisionManager == null || provisionManager.getEspDevice() == null
                || provisionManager.getEspDevice().getBluetoothConnectionStatus() != BluetoothAdapter.STATE_CONNECTED) {
            return null;
        }
        return provisionManager.getEspDevice();
    }
}
