/*
 * Holds the javascript: URL prefixes of the page callbacks that native EVSE code calls, plus
 * static wrappers that forward a web view, a prefix and arguments to Util's jsFunction and
 * jsObjFunction. Each prefix stops at an open parenthesis, so the text run in the page still needs
 * the arguments and the closing parenthesis. The page has to define a function with each name for
 * its call to take effect.
 */
package com.mivinix.myenlighten;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;

public class EvseHelper {
    private EvseHelper() {
    }

    public static final String TAG = EvseHelper.class.getSimpleName();

    /**
     * Callbacks for scan results, connection outcome, Wi-Fi scan failure, passcode checks,
     * permission results and provisioning start or cancel.
     */
    public static final String JS_DID_FIND_EVSEBOX = "javascript:didFindEvsebox(";
    public static final String JS_DID_FIND_BLUETOOTH = "javascript:didFindEvseBluetooth(";
    public static final String JS_DID_CONNECT_TO_OJSABOX = "javascript:didConnectToEvsebox(";
    public static final String JS_DID_FAILED_TO_CONNECT= "javascript:didFailedToConnectToEvsebox(";
    public static final String JS_DID_FAILED_WIFI_SCAN= "javascript:didFailedWifiScan(";
    public static final String JS_VALIDATE_PASSCODE = "javascript:didValidatePasscode(";
    public static final String JS_DID_GOT_CAMERA_PERMISSIONS = "javascript:didGotCameraPermissions(";
    public static final String JS_DID_GOT_LOCATION_PERMISSIONS = "javascript:didGotLocationPermissions(";
    public static final String JS_CANCEL_EVSE_PROVISION = "javascript:cancelEvseProvision(";
    public static final String JS_PROVISION = "javascript:evseProvision(";
    public static final String JS_DID_FIND_NW = "javascript:didFindEvseWifiNetworks(";
    public static final String JS_DID_DENY_PERMISSION = "javascript:didDenyPermission(";

    /**
     * Callbacks that report the outcome of writing the provisioning mode, the nonce and the
     * reset-provision request.
     */
    public static final String JS_DID_SET_PROVISIONING_MODE = "javascript:didSetProvisioningMode(";
    public static final String JS_DID_WRITE_NONCE = "javascript:didWriteNonce(";
    public static final String JS_DID_WRITE_RESET_PROVISION = "javascript:didWriteResetProvision(";

    /**
     * Pass one of the prefixes above as intent; this form sends one string argument.
     */
    public static void jsFunction(CordovaWebView webView, String intent, String arg) {
        Util.jsFunction(webView, intent, arg);
    }

    /**
     * Form for sending a JSONArray along with the string argument.
     */
    public static void jsObjFunction(CordovaWebView webView, JSONArray data, String intent, String arg) {
        Util.jsObjFunction(webView, data, intent, arg);
    }

    /**
     * Form for sending two string arguments.
     */
    public static void jsFunction(CordovaWebView webView, String intent, String arg1, String arg2) {
        Util.jsFunction(webView, intent, arg1, arg2);
    }
}
