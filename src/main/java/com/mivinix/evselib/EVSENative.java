/*
 * Turns commands from a WebView page into EvseManager calls: performEvseConnectivity takes an
 * event name and a Uri, reads the Uri's query parameters and picks the manager call in one switch.
 * The instance and the WebView are static and shared, so getInstance(view) must run first; each
 * dispatch then fetches the manager for that stored view. Most device commands call initEvseDevice
 * with the "sn" parameter before the command itself, while the provisioning-status, network-info
 * and env-details events call initEvseEuProvisionManager instead. getQueryParameter is used for
 * the network data, which it returns still percent-encoded.
 */
package com.mivinix.evselib;

import static com.mivinix.evselib.Constant.DEVICE;
import static com.mivinix.evselib.Constant.VALUE;
import static com.mivinix.evselib.Constant.STATUS.*;
import static com.mivinix.evselib.EvseConstants.ChargeStatus;
import static com.mivinix.evselib.EvseConstants.NONCE;
import static com.mivinix.evselib.EvseConstants.OCURL;
import static com.mivinix.evselib.EvseConstants.PROVISIONING_URL;
import static com.mivinix.evselib.EvseConstants.RootCert;
import static com.mivinix.evselib.EvseConstants.SERIAL_NUMBER;
import static com.mivinix.evselib.EvseConstants.STATUS.*;
import static com.mivinix.evselib.EvseConstants.Scheme;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebView;

import com.mivinix.myenlighten.models.BleDevice;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import NorveVel.EvseUtils;
import NorveVel.NativeBridge;

public class EVSENative {
    private static String TAG = EVSENative.class.getSimpleName();

    private static EVSENative instance;

    /**
     * Replaced on every getInstance call, and read only when performEvseConnectivity fetches the
     * manager.
     */
    private static WebView webView;

    /**
     * Reassigned at the start of each dispatch; scanDevice and stopScan use it, so they work only
     * after performEvseConnectivity has set it.
     */
    private EvseManager evseManager;


    /**
     * Created lazily with no locking, so the first access must come from a single thread. Each call
     * keeps the given view, so a manager built after EvseManager.deleteInstance() talks to it.
     */
    public static EVSENative getInstance(WebView webView) {
        EVSENative.webView = webView;
        if (instance == null) {
            instance = new EVSENative();
        }
        return instance;
    }

    /**
     * Opens this app's system details screen. A val of "0" uses request code 3 and "1" uses 4, the
     * same numbers as EvseConstants.PERMISSION_REQUEST_CAMERA and
     * PERMISSION_REQUEST_LOCATION_FOR_BLE. Any other value opens nothing, and a null val throws
     * NullPointerException.
     */
    private void switchToAppSettings(Activity activity, String val) {
        Intent appSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        if (val.equals("0")) {
            activity.startActivityForResult(appSettings, 3);
        } else if (val.equals("1")) {
            activity.startActivityForResult(appSettings, 4);
        }
    }

    /**
     * Looks up key in the raw encoded query and returns its value without decoding it, unlike
     * Uri.getQueryParameter. It returns null when there is no query or no such key, and "" for a
     * key with no '='. Example: the query "a=1&data=%7B%7D&b" gives "%7B%7D" for "data" and "" for
     * "b".
     */
    public String getQueryParameter(Uri uri, String key)
            throws UnsupportedEncodingException {
        Objects.requireNonNull(key, "key");
        String query = uri.getEncodedQuery();
        if (query == null) {
            return null;
        }

        String encodedKey;

        // The key is percent-encoded so it can be compared with the encoded query text character
        // for character.
        encodedKey = Uri.encode(key, null);

        int length = query.length();
        int start = 0;
        do {
            int nextAmpersand = query.indexOf('&', start);
            int end = nextAmpersand != -1 ? nextAmpersand : length;

            // An '=' past this pair's '&' belongs to a later pair, so this pair is treated as
            // having no value: in "b&c=1" the first pair gets separator 1, which is its end.
            int separator = query.indexOf('=', start);
            if (separator > end || separator == -1) {
                separator = end;
            }

            // The length check makes the match exact: for the query "data=x", the key "dat" has
            // length 3 against 4 and is skipped, although regionMatches alone would accept it.
            if (separator - start == encodedKey.length()
                    && query.regionMatches(start, encodedKey, 0, encodedKey.length())) {
                if (separator == end) {
                    return "";
                } else {
                    String encodedValue = query.substring(separator + 1, end);
                    return encodedValue;
                }
            }

            // Moves past the '&' to the next pair; when there is no further '&', the last pair has
            // been checked and the loop ends with null.
            if (nextAmpersand != -1) {
                start = nextAmpersand + 1;
            } else {
                break;
            }
        } while (true);
        return null;
    }

    /**
     * Runs one command: event picks the case and data carries its parameters. An event that
     * matches no case does nothing.
     */
    public void performEvseConnectivity(String event, Uri data, Activity activity) {
        evseManager = EvseManager.getInstance(webView);
        // The query is stripped before logging, so parameter values such as passcodes and tokens
        // are not written to the log.
        Log.d(TAG, "Data Uri : " + data.buildUpon().clearQuery().build().toString());
        switch (event) {
            case BLE:
                String val = data.getQueryParameter(VALUE);
                evseManager.checkPermission(activity, val);
                break;
            // "val" here is the same key as Constant.VALUE.
            case SETTINGS:
                String state = data.getQueryParameter("val");
                switchToAppSettings(activity, state);
                break;
            case SCAN:
                scanDevice(activity, data.getQueryParameter(SERIAL_NUMBER));
                break;
            case CANCEL_SCAN:
                stopScan(activity);
                break;
            case SCAN_WIFI:
                evseManager.wifiScan();
                break;
            case NETWORK_SELECT:
                // The JSON comes from the custom getQueryParameter, so NativeBridge.decodeJson
                // receives it still percent-encoded. A missing "data" parameter reports an error,
                // but JSON without "name" or "psk" ends the case with no callback.
                try {
                    String networkData = getQueryParameter(data, "data");
                    if (networkData != null) {
                        JSONObject network = NativeBridge.decodeJson(networkData);
                        if (network != null && network.has("name") && network.has("psk")) {
                            evseManager.provision(network.getString("name"), network.getString("psk"));
                        }
                    } else {
                        evseManager.onProvisioningFailedWithError("Invalid request parameters");
                    }
                } catch (UnsupportedEncodingException | JSONException e) {
                    // Encoding and JSON errors are passed to the manager's failure callback and
                    // recorded in Crashlytics.
                    e.printStackTrace();
                    evseManager.onProvisioningFailed(e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case SEND_ENV_DETAILS:
                if (evseManager != null) {
                    String ocURL = data.getQueryParameter(OCURL);
                    String nonce = data.getQueryParameter(NONCE);
                    String root_ca = data.getQueryParameter(RootCert);
                    String scheme = data.getQueryParameter(Scheme);
                    String gencert_url = data.getQueryParameter(EvseConstants.gencert_url);

                    // The EU provision manager is set up before the details are sent, as in the
                    // other EU provisioning events below.
                    evseManager.initEvseEuProvisionManager(activity);
                    evseManager.sendEnvDetails(ocURL, root_ca, nonce, scheme, gencert_url);
                }
                break;
            case SEND_NONCE:
                if (evseManager != null) {
                    // initEvseDevice runs before sendEvseNonce, the same order every serial-number
                    // command here follows.
                    evseManager.initEvseDevice(activity, data.getQueryParameter(SERIAL_NUMBER));
                    String provisioningUrl = data.getQueryParameter(PROVISIONING_URL);
                    String nonce = data.getQueryParameter(NONCE);
                    evseManager.sendEvseNonce(provisioningUrl, nonce);
                }
                break;
            case GET_DEVICE_STATE:
                if (evseManager != null) {
                    // connectorId has to be a decimal integer: a missing or non-numeric value
                    // makes Integer.parseInt throw NumberFormatException, which this method does
                    // not catch.
                    int connector_id = Integer.parseInt(data.getQueryParameter("connectorId"));
                    evseManager.initEvseDevice(activity, data.getQueryParameter(SERIAL_NUMBER));
                    evseManager.getEvseDeviceState(connector_id);
                }
                break;

            case EVSE_LOCAL_AUTH:
                if (evseManager != null) {
                    int connector_id = Integer.parseInt(data.getQueryParameter("connectorId"));
                    String serialNumber = data.getQueryParameter(SERIAL_NUMBER);
                    evseManager.initEvseDevice(activity, serialNumber);
                    // The serial number is passed twice: once to select the device and again with
                    // the auth request.
                    evseManager.sendAuthToDevice(connector_id, serialNumber);
                }
                break;

            // The three provisioning-mode events below differ only in their PROVISIONING_ACTION
            // code: 3 here, 2 for reboot and 1 for resetProvision.
            case RESET_IDENTITY:
                if (evseManager != null) {
                    evseManager.initEvseDevice(activity, data.getQueryParameter(SERIAL_NUMBER));
                    evseManager.changeProvisioningMode(EvseConstants.PROVISIONING_ACTION.RESET_IDENTITY);
                }
                break;

            case REBOOT:
                if (evseManager != null) {
                    evseManager.initEvseDevice(activity, data.getQueryParameter(SERIAL_NUMBER));
                    evseManager.changeProvisioningMode(EvseConstants.PROVISIONING_ACTION.REBOOT);
                }
                break;
            case RESET_PROVISION:
                if (evseManager != null) {
                    evseManager.initEvseDevice(activity, data.getQueryParameter(SERIAL_NUMBER));
                    evseManager.changeProvisioningMode(EvseConstants.PROVISIONING_ACTION.RESET_PROVISION);
                }
                break;
            case SET_VERSION:
                if (evseManager != null) {
                    String version = data.getQueryParameter(VALUE);
                    evseManager.setProvisioningVersion(activity, version);
                }
                break;
            case GET_DEVICE_FW_VERSION:
                if (evseManager != null) {
                    evseManager.initEvseDevice(activity, data.getQueryParameter(SERIAL_NUMBER));
                    evseManager.getFwVersion();
                }
                break;
            case UNPAIR_DEVICE:
                if (evseManager != null) {
                    evseManager.unpairDevice();
                }
                break;
            // Matched by the literal "evsescan", which has no constant in either STATUS class.
            case "evsescan":
                evseManager.initEvseDevice(activity, data.getQueryParameter(SERIAL_NUMBER));
                evseManager.scanforEvseDevice();
                break;
            case GET_DEVICE_PROV_STATUS:
                if (evseManager != null) {
                    evseManager.initEvseEuProvisionManager(activity);
                    evseManager.getDeviceDetails();
                }
                break;
            case GET_NETWORK_INFO:
                if (evseManager != null) {
                    evseManager.initEvseEuProvisionManager(activity);
                    evseManager.getNetworkInfo();
                }
                break;
            case CELLULAR:
                if (evseManager != null) {
                    evseManager.initEvseDevice(activity, data.getQueryParameter(SERIAL_NUMBER));
                    evseManager.getCellularStatus();
                }
                break;

            case SET_BLE_CONNECTION_PRIORITY:
                if (evseManager != null) {
                    // "connectionPriority" is the same key as EvseConstants.connectionPriority,
                    // and the same NumberFormatException rule as for connectorId applies.
                    int connection_priority = Integer.parseInt(data.getQueryParameter("connectionPriority"));
                    evseManager.setConnectionPriority(connection_priority);
                }
                break;

            case GET_CONNECTED_DEVICE:
                Log.d(TAG, "got get device connection status");
                if (evseManager != null) {
                    // The "sn" parameter is what gets passed as the device address here.
                    String deviceMacAddress = data.getQueryParameter(SERIAL_NUMBER);
                    evseManager.getEvConnectionState(deviceMacAddress);
                }
                break;
            case DISCONNECT_DEVICE:
                if (evseManager != null) {
                    evseManager.disconnectEvDevice(activity);
                }
                break;
            case CAMERA:
                evseManager.requestCameraPermission(activity);
                break;
            case CONNECT:
                // The device parameter is Base64 of a BleDevice JSON. It is decoded, mapped to a
                // BleDevice with Gson, and its MAC address is resolved to a BluetoothDevice before
                // connecting with the device's service UUID.
                String deviceEncodeString = data.getQueryParameter(DEVICE);
                String device = EvseUtils.decodeBase64(deviceEncodeString);
                // A running scan is stopped before the connection is started.
                if (evseManager.isScanning()) {
                    stopScan(activity);
                }
                Gson gson = new Gson();
                BleDevice device1 = gson.fromJson(device, BleDevice.class);
                BluetoothDevice bleDevice = evseManager.getBleDevice(device1.getMacAddress());
                evseManager.connectBleDevices(bleDevice, device1.getServiceUUid());
                break;
            case PASSCODE:
                String passcode = data.getQueryParameter(VALUE);
                evseManager.setPassCode(passcode);
                break;
            case CANCEL_PROVISION:
                if (evseManager != null) {
                    evseManager.disConnectDevice();
                }
                break;

            case CHECK_DEVICE_CONNECTION_STATUS:
                if (evseManager != null) {
                    evseManager.checkEvConnectionState();
                }
                break;

            case EVSE_LOCAL_CHARGE:
                Log.d(TAG, "got command for evse local start / stop charge");
                if (evseManager != null) {
                    evseManager.initEvseDevice(activity, data.getQueryParameter(SERIAL_NUMBER));
                    // Only the exact string "true" starts charging; any other value stops it. Both
                    // always act on connector 1, and a missing chargeStatus throws
                    // NullPointerException at equals.
                    String charingStatus=data.getQueryParameter(ChargeStatus);
                    if(charingStatus.equals("true")){
                        evseManager.StartChargeCommand(1);
                    }else {
                        evseManager.StopChargeCommand(1);
                    }
                }
                break;

            case STORE_AUTH_TOKENS:
                if (evseManager != null) {
                    String auth_token = data.getQueryParameter("auth_token");
                    evseManager.storeAuthToken(auth_token);
                }
                break;
        }
    }

    /**
     * Passes a name built from the serial number, so "1234" becomes "EVSE_1234"; a null serial
     * gives "EVSE_null".
     */
    private void scanDevice(Activity activity, String serial_number) {
        evseManager.scanBleDevices(activity, "EVSE_" + serial_number);
    }

    private void stopScan(Activity activity) {
        evseManager.stopScan(activity);
    }
}
