/*
 * Supplies the javascript: call prefixes used to report results to the page, thin wrappers that
 * pass them on to Util, and prepareData, which frames provisioning details as bytes. The frame is
 * one byte 30, then the UTF-8 JSON, then a four-byte big-endian CRC32 of that JSON, then one byte
 * 31.
 */
package com.mivinix.evselib;

import android.util.Log;
import android.webkit.WebView;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvseHelper {
    /**
     * Each prefix ends with '(' and is not a complete call until arguments and ')' are appended to
     * it.
     */
    public static final String JS_DID_GOT_LOCATION_PERMISSIONS = "javascript:didGotLocationPermissions(";

    public static final String JS_DID_GOT_CAMERA_PERMISSIONS = "javascript:didGotCameraPermissions(";

    public static final String JS_PROVISION = "javascript:evseProvision(";

    public static final String JS_DID_SEND_ENV_DETAILS = "javascript:didSendEnvDetails(";

    public static final String JS_DID_SET_PROVISIONING_MODE = "javascript:didSetProvisioningMode(";

    public static final String JS_DID_FIND_EVSEBOX = "javascript:didFindEvsebox(";

    public static final String JS_DID_FIND_BLUETOOTH = "javascript:didFindEvseBluetooth(";

    public static final String JS_DID_CONNECT_TO_OJSABOX = "javascript:didConnectToEvsebox(";

    public static final String JS_DID_FAILED_TO_CONNECT = "javascript:didFailedToConnectToEvsebox(";

    public static final String JS_DID_FAILED_WIFI_SCAN = "javascript:didFailedWifiScan(";

    public static final String JS_CANCEL_EVSE_PROVISION = "javascript:cancelEvseProvision(";

    public static final String JS_VALIDATE_PASSCODE = "javascript:didValidatePasscode(";

    public static final String JS_DID_FIND_NW = "javascript:didFindEvseWifiNetworks(";

    public static final String JS_DID_FIND_NETWORK_INFO = "javascript:didFindNetworkInfo(";

    public static final String JS_DID_FIND_CELLULAR_STATUS = "javascript:didGotCellStatus(";

    public static final String JS_DID_FIND_DEVICE_DETAILS = "javascript:didGetBeforeProvStatus(";

    public static final String JS_DID_FIND_DEVICE_FW_INFO = "javascript:didFindDeviceFwInfo(";

    public static final String JS_DID_FIND_EVSE_STATE = "javascript:didFindEvseState(";

    public static final String JS_DID_DENY_PERMISSION = "javascript:didDenyPermission(";

    public static final String JS_DID_FIND_CONNECTED_DEVICE = "javascript:didFindConnectedDevice(";

    public static final String JS_DID_WRITE_RESET_PROVISION = "javascript:didWriteResetProvision(";

    public static final String JS_DID_SET_AUTH = "javascript:didSetAuth(";

    public static final String JS_DID_FAILED_LOCAL_CONTROL = "javascript:didFailBleLocalControl(";

    public static final String JS_DID_WRITE_NONCE = "javascript:didWriteNonce(";

    public static final String JS_DID_START_CHARGE = "javascript:didStartCharging(";

    public static final String JS_DID_STOP_CHARGE = "javascript:didStopCharging(";

    public static final String JS_DID_GOT_DEVICE_CONNECTION_STATUS = "javascript:gotDeviceConnectionState(";


    public static final String TAG = EvseHelper.class.getSimpleName();

    private EvseHelper() {
    }

    /**
     * The wrappers add nothing: the WebView, the prefix and the arguments go to Util unchanged.
     */
    public static void jsFunction(WebView mWebView, String jsFunction, String status) {
        Util.jsFunction(mWebView, jsFunction, status);
    }
    public static void jsFunction(WebView mWebView, String jsFunction, String status, String status2) {
        Util.jsFunction(mWebView, jsFunction, status, status2);
    }

    public static void jsObjFunction(WebView mWebView, JSONArray jsonArray , String jsFunction, String status) {
        Util.jsObjFunction(mWebView,jsonArray,jsFunction, status);
    }

    /**
     * Builds the frame from four string fields; a null argument leaves its key out of the JSON,
     * because JSONObject.put with a null value removes the mapping. For a 100-byte JSON the result
     * has 106 bytes: index 0 is 30, indexes 1 to 100 hold the JSON, 101 to 104 the CRC, and 105 is
     * 31.
     */
    public static byte[] prepareData(String ocurl, String root_ca, String nonce, String Scheme) {
        try {
            JSONObject object = new JSONObject();
            object.put("target_url", ocurl);
            object.put("rootCert", root_ca);
            object.put("nonce", nonce);
            object.put("scheme", Scheme);
            // The CRC and the length are taken over UTF-8 bytes, so non-ASCII text is counted in
            // bytes, not characters.
            byte[] json = object.toString().getBytes(StandardCharsets.UTF_8);
            CRC32 checksum = new CRC32();
            checksum.update(json);
            long checksumvalue = checksum.getValue();
            // The shifts take the low 32 bits high byte first, and each cast keeps the lowest 8
            // bits: a CRC of 0x12345678 becomes 0x12, 0x34, 0x56, 0x78.
            byte[] checksumeofData = new byte[]{(byte) (checksumvalue >> 24), (byte) (checksumvalue >> 16), (byte) (checksumvalue >> 8), (byte) (checksumvalue)};
            // One leading byte, then the JSON, four checksum bytes and one trailing byte.
            byte[] data = new byte[1 + json.length + 4 + 1];

            data[0] = 30;
            System.arraycopy(json, 0, data, 1, json.length);
            System.arraycopy(checksumeofData, 0, data, 1 + json.length, 4);
            data[data.length - 1] = 31;
            return data;
        } catch (JSONException e) {
            Log.d(TAG, "json exception");
            return new byte[0];
        }
    }

}
