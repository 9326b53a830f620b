/*
 * Holds javascript: URL prefixes for callbacks into the page, plus static helpers that forward a
 * result, an optional error and a callback name to JsBridgeUtils. The class cannot be
 * instantiated, and its methods pass their arguments through unchanged and in the same order.
 * NativeBridge's sendMessage, sendMessageWithArgs and sendJsonResult call the same three
 * JsBridgeUtils methods in the same way.
 */
package NorveVel;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;

/**
 * Utility class for sending data/callbacks/commands between app UI and JS
 */
public class WebViewBridge {

    /**
     * Private so the class serves only as a holder of constants and static methods.
     */
    private WebViewBridge() {
    }

    /**
     * Each prefix ends at the opening parenthesis, so whoever uses one must append the arguments
     * and a closing parenthesis before loading it; for example, appending true) to
     * JS_DID_WRITE_NONCE gives javascript:didWriteNonce(true).
     */
    public static final String JS_DID_LOCATION_TURNED_ON = "javascript:didLocationTurnedOn(";
    public static final String JS_DID_FIND_EVSE_BLUETOOTH = "javascript:didFindEvseBluetooth(";
    public static final String JS_DID_GOT_CAMERA_PERMISSIONS = "javascript:didGotCameraPermissions(";
    public static final String JS_DID_GOT_LOCATION_PERMISSIONS = "javascript:didGotLocationPermissions(";
    public static final String JS_DID_FIND_EVSEBOX = "javascript:didFindEvsebox(";
    public static final String JS_DID_CONNECT_TO_EVSEBOX = "javascript:didConnectToEvsebox(";
    public static final String JS_DID_FAILED_TO_CONNECT_TO_EVSEBOX = "javascript:didFailedToConnectToEvsebox(";
    public static final String JS_DID_DENY_PERMISSION = "javascript:didDenyPermission(";
    public static final String JS_GET_EVSE_PROOF_OF_POSSESSION = "javascript:getEvseProofOfPossesion(";
    public static final String JS_DID_FIND_EVSE_WIFI_NETWORKS = "javascript:didFindEvseWifiNetworks(";
    public static final String JS_DID_FAILED_WIFI_SCAN = "javascript:didFailedWifiScan(";
    public static final String JS_EVSE_PROVISION = "javascript:evseProvision(";
    public static final String JS_DID_WRITE_RESET_PROVISION = "javascript:didWriteResetProvision(";
    public static final String JS_DID_SET_PROVISIONING_MODE = "javascript:didSetProvisioningMode(";
    public static final String JS_CANCEL_EVSE_PROVISION = "javascript:cancelEvseProvision(";
    public static final String JS_DID_WRITE_NONCE = "javascript:didWriteNonce(";
    public static final String JS_DID_FLASH_LIGHT_STATUS = "javascript:didFlashLightStatus(";
    public static final String JS_DID_SEND_LIVE_MQTT_DATA = "javascript:didSendLiveMqttData(";
    public static final String JS_DID_RECEIVE_LIVE_VITALS = "javascript:didReceiveLiveVitals(";
    public static final String JS_SUCCESSFUL_LOGS_READ = "javascript:successfulLogsRead(";
    public static final String JS_DID_RECONNECT_TO_PES = "javascript:didReconnectToPES(";
    public static final String JS_DID_RECONNECT_SEND_NONCE = "javascript:didReconnectSendNonce(";
    public static final String JS_DID_FIND_BLE_CONNECTION_STATUS = "javascript:didFindBleConnectionStatus(";
    public static final String JS_DID_CHANGE_PES_BLE_ACTIVE_CONNECTION = "javascript:didChangePESBleActiveConnection(";
    public static final String JS_DID_GET_SERIAL_NUMBER = "javascript:didGetSerialNumber(";


    /**
     * This sends a base64 encoded callback to the JS runtime on the UI thread.
     */
    public static void evaluateCallback(
            CordovaWebView webView, String jsonResult, String callbackName
    ) {
        // The order is result, then callback name; both are strings, so swapping them still
        // compiles, and call sites must be checked by hand.
        JsBridgeUtils.sendJsCallback(
                webView, jsonResult, callbackName
        );
    }

    public static void evaluateCallbackWithArgs(
            CordovaWebView webView, String jsonResult, String jsonError, String callbackName
    ) {
        // jsonError sits between the result and the callback name, and all three strings are
        // passed on as given.
        JsBridgeUtils.sendJsCallbackWithArgs(
                webView, jsonResult, jsonError, callbackName
        );
    }


    /**
     * @param errors nullable
     */
    public static void evaluateCallbackWithJson(
            CordovaWebView webView, JSONArray results, String errors, String callbackName
    ) {
        // Unlike the other two helpers, the results go over as a JSONArray rather than a string,
        // while errors may be null as noted above.
        JsBridgeUtils.sendJsCallbackWithJson(
                webView, results, errors, callbackName
        );
    }
}
