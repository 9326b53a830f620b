/*
 * Handles JSON actions from a Cordova web page that drive a Bluetooth LE device session: reading
 * or switching the adapter state, connecting to a named device, listing Wi-Fi networks through it,
 * sending Wi-Fi credentials and reporting the connected network name. handleAction decodes the
 * request, stores its callback ids and picks a branch by the "action" value. Each branch builds a
 * CallbackGuard whose reply is base64-encoded and sent either through the Cordova CallbackContext
 * or, when that is null, to the page by callback id. The static session made by the connect action
 * is what the later Wi-Fi and device-name actions use, so connect must run first.
 */
package NorveVel;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import com.mivinix.myenlighten.ENHOCallbackException;
import com.mivinix.myenlighten.ENHONative;
import com.mivinix.myenlighten.LoadingDialog;
import com.mivinix.myenlighten.R;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeBlePlugin {

    private static final String TAG = "NorveVel.q5";
    /**
     * Held in a static field and created on the first getInstance call, so every caller shares one
     * plugin and its progress dialog.
     */
    private static NativeBlePlugin instance = null;
    /**
     * Only the enhoConnectNABle branch assigns this. The Wi-Fi listing, credential and device-name
     * branches read it and answer with an error at once while it is still null.
     */
    private static XBeeWifiSetup bleSession = null;
    /**
     * Overwritten by every handleAction call. The inline callbacks use the ids copied when their
     * request arrived, so a newer request does not redirect the replies of older pending ones.
     */
    String successCallbackId;
    /**
     * sendLocationStatus reads this field rather than a captured copy, so location status always
     * goes to the error callback of the most recent request.
     */
    String errorCallbackId;
    CordovaWebView webView = null;
    Context context;
    /**
     * At most one dialog exists at a time: showProgress replaces it and dismissProgress sets it
     * back to null.
     */
    private LoadingDialog progressDialog;

    private NativeBlePlugin(Activity activity, CordovaWebView webView) {
        // The application context is kept rather than the activity, so the long-lived singleton
        // holds no reference to the activity that first created it.
        this.context = activity.getApplicationContext();
        this.webView = webView;
    }

    /**
     * Shown only when the GPS provider is off during a connect request, asking the user to open
     * location settings or cancel.
     */
    private void showLocationDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.location_permission_connect_message);
        // Not cancelable, so the back key cannot close it and the user must pick one of the two
        // buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.settings_name, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                // Both buttons first tell the page to close its own dialog by running
                // myAPModeDismissDialog in the web view.
                webView.loadUrl("javascript:myAPModeDismissDialog('');");
                Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Opening settings sends no status to the page. The page must issue a new connect
                // request once location is on.
                activity.startActivity(locationIntent);
            }
        });

        builder.setNegativeButton(R.string.cancel_name, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                webView.loadUrl("javascript:myAPModeDismissDialog('');");
                // Declining sends LOCATION_STATUS again, so the page hears it once when the dialog
                // opens and once more when the user cancels.
                sendLocationStatus("LOCATION_STATUS", activity);
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void sendLocationStatus(String messageType, final Activity activity) {
        // Encoded the same way as every other reply in this class, then delivered by callback id,
        // since no CallbackContext is at hand here.
        String transformed = NativeBridge.base64Encode(messageType);
        NativeBridge.getInstance(webView).evaluateOnUiThread(activity, errorCallbackId, transformed);
    }
    /**
     * One instance is kept, and each call hands it the web view given, so that callbacks reach a
     * recreated activity's page.
     */
    public static NativeBlePlugin getInstance(Activity activity, CordovaWebView webView){
        if(instance == null){
            // The activity is used only on this first creation; later calls ignore their activity
            // argument and only replace the web view.
            instance = new NativeBlePlugin(activity, webView);
        }
        instance.webView = webView;
        return instance;
    }

    private void dismissProgress() {
        // isShowing is checked so an already closed dialog is not dismissed again. The field is
        // cleared either way, which makes repeated calls harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    private void showProgress(final Activity activity, final int titleResource) {
        // Closing any earlier dialog first means repeated requests never stack dialogs, and no
        // visible dialog is left without a reference.
        dismissProgress();
        progressDialog = new LoadingDialog(activity);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(activity.getString(titleResource)+"...");
        // Not cancelable, so it stays on screen until a callback of the Wi-Fi listing or
        // credential branch calls dismissProgress.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Disconnects the shared session, and does nothing while no session exists.
     */
    public void disconnectBle()
    {
        if (null != bleSession)
        {
            bleSession.disconnect();
        }
    }
    /**
     * Always returns true, even for a null or unknown action. Results reach the page later through
     * the callbacks, and an unknown action name gets no reply at all.
     */
    public boolean handleAction(final Activity activity, String args, CallbackContext callbackContext) {
        JSONObject paramObj = NativeBridge.decodeJson(args);
        try {
            // A missing key yields null instead of throwing. A value of the wrong type still
            // throws JSONException, which the outer catch reports back.
            String actionName = paramObj.has("action") ? paramObj.getString("action") : null;
            final String successCallbackId = paramObj.has("cb") ? paramObj.getString("cb") : null;
            final String errorCallbackId = paramObj.has("errcb") ? paramObj.getString("errcb") : null;
            // Stored before dispatch so sendLocationStatus, which reads the fields, uses this
            // request's error id.
            this.successCallbackId = successCallbackId;
            this.errorCallbackId = errorCallbackId;
            // Read from the hideLoader key and false when absent. Only the Wi-Fi listing branch
            // reads it, and it shows its progress dialog when the value is false.
            Boolean showLoader = paramObj.has("hideLoader") ? paramObj.getBoolean("hideLoader") : false;
            // With no action the request is only logged; neither callback is called.
            if (actionName == null) {
                Log.d(TAG, "action is null");
                return true;
            }
            else if (actionName.equals(NotifyEvent.NOTIFY_GET_CONNECTED_BLUETOOTH_DEVICE_NAME.getValue())) {
                // The guard's super call runs first. If it throws ENHOCallbackException the reply
                // is skipped and only logged, so a response is sent to the page at most once per
                // guard permitted.
                CallbackGuard callback = new CallbackGuard() {
                    @Override
                    public void onError(Object response) {
                        try {
                            super.onError(response);
                            if (callbackContext != null) {
                                // The response is cast to String, so the session must pass a
                                // String here or the cast throws ClassCastException.
                                String transformed = NativeBridge.base64Encode((String) response);
                                callbackContext.error(transformed);
                            } else {
                                String transformed = NativeBridge.base64Encode((String) response);
                                NativeBridge.getInstance(webView).evaluateOnUiThread(activity, errorCallbackId, transformed);
                            }
                        } catch (ENHOCallbackException e) {
                            e.printStackTrace();
                            Log.e(TAG, "Ble adapter change state already handled", e);
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        try {
                            super.onSuccess(response);
                            if (callbackContext != null) {
                                String transformed = NativeBridge.base64Encode((String) response);
                                callbackContext.success(transformed);
                            } else {
                                String transformed = NativeBridge.base64Encode((String) response);
                                NativeBridge.getInstance(webView).evaluateOnUiThread(activity, successCallbackId, transformed);
                            }
                        } catch (ENHOCallbackException e) {
                            Log.e(TAG, "Ble adapter change state already handled", e);
                        }
                    }
                };
                // With no session the error callback runs at once, and control then falls through
                // to the final return true.
                if (bleSession != null) {
                    bleSession.getCurrentSsid(callback);
                    return true;
                } else {
                    try {
                        callback.onError("");
                    } catch (ENHOCallbackException e) {
                        e.printStackTrace();
                    }
                }
            } else if (actionName.equals("enhoSetBleAdapterStatus")) {
                // -1 when "state" is absent, which setBluetoothEnabled leaves unanswered like any other unknown value.
                int state = paramObj.has("state") ? paramObj.getInt("state") : -1;

                // Replies use createCallback with this request's ids, so the page hears back only
                // when setBluetoothEnabled calls that callback.
                BlePeripheral.setBluetoothEnabled(activity, state, createCallback(callbackContext, activity, errorCallbackId, successCallbackId));
                return true;
            } else if (actionName.equals("enhoGetBleAdapterStatus")) {
                // Uses the same routing as createCallback, differing only in its log text.
                BlePeripheral.checkBluetoothEnabled(activity, new CallbackGuard() {
                    @Override
                    public void onError(Object response) {
                        try {
                            super.onError(response);
                            if (callbackContext != null) {
                                String transformed = NativeBridge.base64Encode((String) response);
                                callbackContext.error(transformed);
                            } else {
                                String transformed = NativeBridge.base64Encode((String) response);
                                NativeBridge.getInstance(webView).evaluateOnUiThread(activity, errorCallbackId, transformed);
                            }
                        } catch (ENHOCallbackException e) {
                            e.printStackTrace();
                            Log.e(TAG, "Ble adapter check already handled", e);
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        try {
                            super.onSuccess(response);
                            if (callbackContext != null) {
                                String transformed = NativeBridge.base64Encode((String) response);
                                callbackContext.success(transformed);
                            } else {
                                String transformed = NativeBridge.base64Encode((String) response);
                                NativeBridge.getInstance(webView).evaluateOnUiThread(activity, successCallbackId, transformed);
                            }
                        } catch (ENHOCallbackException e) {
                            Log.e(TAG, "Ble adapter check already handled", e);
                        }
                    }
                });
                return true;
            } else if (actionName.equals("enhoConnectNABle")) {
                // Failures while connecting are logged and reported back as an error
                try {
                    LocationManager service = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                    // With GPS off, the page gets LOCATION_STATUS and the settings dialog opens.
                    // No connect attempt and no success or error reply follow on this path.
                    if (!service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        sendLocationStatus("LOCATION_STATUS", activity);
                        showLocationDialog(activity);
                        return true;
                    }

                    // Stays null when bleDeviceName is absent, and a null name never matches an
                    // existing session below.
                    String deviceName = null;
                    if (paramObj.has("bleDeviceName")) {
                        deviceName = paramObj.getString("bleDeviceName");
                    }
                    // Both outcomes send the encoded "{}" whatever response the session passes, so
                    // the page learns only whether the connect succeeded.
                    CallbackGuard callback = new CallbackGuard() {
                        @Override
                        public void onError(Object response) {
                            try {
                                super.onError(response);
                                if (callbackContext != null) {
                                    String transformed = NativeBridge.base64Encode("{}");
                                    callbackContext.error(transformed);
                                } else {
                                    String transformed = NativeBridge.base64Encode("{}");
                                    NativeBridge.getInstance(webView).evaluateOnUiThread(activity, errorCallbackId, transformed);
                                }
                            } catch (ENHOCallbackException e) {
                                e.printStackTrace();
                                Log.e(TAG, "Connection check already handled", e);
                            }
                        }

                        @Override
                        public void onSuccess(Object response) {
                            try {
                                super.onSuccess(response);
                                if (callbackContext != null) {
                                    String transformed = NativeBridge.base64Encode("{}");
                                    callbackContext.success(transformed);
                                } else {
                                    String transformed = NativeBridge.base64Encode("{}");
                                    NativeBridge.getInstance(webView).evaluateOnUiThread(activity, successCallbackId, transformed);
                                }
                            } catch (ENHOCallbackException e) {
                                Log.e(TAG, "Connection check already handled", e);
                            }
                        }
                    };

                    // With Bluetooth off, the error reply goes out at once and the shared session
                    // is left unchanged.
                    if (BlePeripheral.isBluetoothEnabled(activity)) {

                        // An existing session is considered only when its deviceNameFilter equals
                        // the requested name. For example, a session filtered on "A" and a request
                        // for "B" skip this block and go straight to a new session.
                        if (bleSession != null && bleSession.deviceNameFilter.equals(deviceName)) {
                            // Already connected to the same device: success goes out at once and
                            // no new search starts.
                            if (bleSession.getConnectionState() == BluetoothGatt.STATE_CONNECTED) {
                                try {
                                    callback.onSuccess("");
                                    return true;
                                } catch (ENHOCallbackException e) {
                                    // If the guard rejects that success reply, the method does not
                                    // return here and goes on to request a session and search
                                    // again.
                                    e.printStackTrace();
                                }
                            } else {
                                // Same device name but not connected, so the old session is
                                // released before a new one is requested.
                                XBeeWifiSetup.release();
                            }
                        }
                        // The shared field now holds whatever getInstance returns for this name.
                        // findDevice answers the connect callback later.
                        bleSession = XBeeWifiSetup.getInstance(webView, activity, deviceName);
                        bleSession.findDevice(callback);

                    } else {
                        try {
                            callback.onError("");
                        } catch (ENHOCallbackException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d(TAG, "connecting to ble device");
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        createCallback(callbackContext, activity, errorCallbackId, successCallbackId).onError("{}");
                    } catch (ENHOCallbackException ce) {
                        ce.printStackTrace();
                    }
                    return true;
                }
            } else if (actionName.equals("enhoListWifiNABle")) {
                // When hideLoader was true no dialog is shown, and the dismissProgress calls in
                // the callbacks then do nothing.
                if (!showLoader) {
                    showProgress(activity, R.string.ap_mode_fetch_networks);
                }
                // Each outcome calls dismissProgress after its try block, so the dialog closes
                // even when the guard rejects the reply.
                CallbackGuard wifiListenerCallback = new CallbackGuard() {
                    @Override
                    public void onError(Object response) {
                        try {
                            super.onError(response);
                            if (callbackContext != null) {
                                String transformed = NativeBridge.base64Encode((String) response);
                                callbackContext.error(transformed);
                            } else {
                                String transformed = NativeBridge.base64Encode((String) response);
                                NativeBridge.getInstance(webView).evaluateOnUiThread(activity, errorCallbackId, transformed);
                            }
                        } catch (ENHOCallbackException e) {
                            e.printStackTrace();
                            Log.e(TAG, "List wifi already handled", e);
                        }
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        try {
                            super.onSuccess(response);
                            if (callbackContext != null) {
                                String transformed = NativeBridge.base64Encode((String) response);
                                callbackContext.success(transformed);
                            } else {
                                String transformed = NativeBridge.base64Encode((String) response);
                                NativeBridge.getInstance(webView).evaluateOnUiThread(activity, successCallbackId, transformed);
                            }
                        } catch (ENHOCallbackException e) {
                            Log.e(TAG, "List wifi already handled", e);
                        }
                        dismissProgress();
                    }
                };
                // Needs the session created by an earlier enhoConnectNABle; without one the page gets an error.
                if (bleSession != null) {
                    // The network list reaches the page through wifiListenerCallback as the
                    // session returns it.
                    bleSession.listSsids(wifiListenerCallback);
                } else {
                    try {
                        wifiListenerCallback.onError("");
                    } catch (ENHOCallbackException e) {
                        e.printStackTrace();
                    }
                }
                Log.d(TAG, "Requesting Wifi List");
                return true;
            } else if (actionName.equals("enhoSetWifiNABle")) {
                // Unlike the listing branch, this branch shows its progress dialog whatever
                // hideLoader says.
                showProgress(activity, R.string.ap_mode_wifi_connect_message);
                // A missing ssid or pass is sent to the session as an empty string rather than
                // failing the request.
                String ssid = paramObj.has("ssid") ? paramObj.getString("ssid") : "";
                String pwd = paramObj.has("pass") ? paramObj.getString("pass") : "";
                CallbackGuard setWifiCallback = new CallbackGuard() {
                    @Override
                    public void onError(Object response) {
                        try {
                            super.onError(response);
                            if (callbackContext != null) {
                                String transformed = NativeBridge.base64Encode((String) response);
                                callbackContext.error(transformed);
                            } else {
                                String transformed = NativeBridge.base64Encode((String) response);
                                NativeBridge.getInstance(webView).evaluateOnUiThread(activity, errorCallbackId, transformed);
                            }
                        } catch (ENHOCallbackException e) {
                            e.printStackTrace();
                            Log.e(TAG, "Set wifi req already handled", e);
                        }
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        try {
                            super.onSuccess(response);
                            if (callbackContext != null) {
                                String transformed = NativeBridge.base64Encode((String) response);
                                callbackContext.success(transformed);
                            } else {
                                String transformed = NativeBridge.base64Encode((String) response);
                                NativeBridge.getInstance(webView).evaluateOnUiThread(activity, successCallbackId, transformed);
                            }
                        } catch (ENHOCallbackException e) {
                            Log.e(TAG, "Set wifi req already handled", e);
                        }
                        dismissProgress();
                    }
                };
                // Also needs a session from an earlier connect.
                if (bleSession != null) {
                    // The session answers setWifiCallback, which reports the result and closes the
                    // progress dialog.
                    bleSession.setWifiCredentials(ssid, pwd, setWifiCallback);
                } else {
                    try {
                        setWifiCallback.onError("");
                    } catch (ENHOCallbackException e) {
                        e.printStackTrace();
                    }
                }
                Log.d(TAG, "Requesting to set wifi");
            }
        } catch (JSONException e) {
            // Reached when a key holds a value of the wrong type, for example a non-numeric state
            // or a non-boolean hideLoader.
            e.printStackTrace();
            // The failure is reported through callbackContext, not through the callback ids read
            // from the request.
            ENHONative.respondWithException(e, callbackContext);
            return true;
        }
        // Reached after the device-name error path, the credential branch and any unknown action
        // name.
        return true;
    }

    /**
     * Builds the reply callback shared by several branches. The super call may throw
     * ENHOCallbackException, which stops the reply. Otherwise the String response is
     * base64-encoded and sent through callbackContext when present, or to the given callback id.
     * Passing the ids in keeps each reply tied to its own request.
     */
    public CallbackGuard createCallback(CallbackContext callbackContext, Activity activity, String errorCallbackId, String successCallbackId) {
        return new CallbackGuard() {
            @Override
            public void onError(Object response) {
                try {
                    super.onError(response);
                    if (callbackContext != null) {
                        String transformed = NativeBridge.base64Encode((String) response);
                        callbackContext.error(transformed);
                    } else {
                        String transformed = NativeBridge.base64Encode((String) response);
                        // webView is the outer field read when the reply fires, so a web view that
                        // getInstance swapped in since the request still receives it.
                        NativeBridge.getInstance(webView).evaluateOnUiThread(activity, errorCallbackId, transformed);
                    }
                } catch (ENHOCallbackException e) {
                    e.printStackTrace();
                    Log.e(TAG, "Ble adapter change state already handled", e);
                }
            }

            @Override
            public void onSuccess(Object response) {
                try {
                    super.onSuccess(response);
                    if (callbackContext != null) {
                        String transformed = NativeBridge.base64Encode((String) response);
                        callbackContext.success(transformed);
                    } else {
                        String transformed = NativeBridge.base64Encode((String) response);
                        NativeBridge.getInstance(webView).evaluateOnUiThread(activity, successCallbackId, transformed);
                    }
                } catch (ENHOCallbackException e) {
                    Log.e(TAG, "Ble adapter change state already handled", e);
                }
            }
        };
    }
}
