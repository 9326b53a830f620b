/*
 * Receives BLE requests from the web page, parses each request URI into JSON, and routes it by its
 * action string to the adapter helper ENHOBleDeviceCommHandler or to the single shared ENHOXBee
 * device. Each result goes back to the page by one of two paths. When a Cordova CallbackContext is
 * given, the result goes through it. Otherwise JsNativeBridgeComm calls the page function named by
 * the request's cb or errcb. enhoConnectNABle is the only action that creates the static device,
 * so the device-name, enhoListWifiNABle and enhoSetWifiNABle actions fail with an empty payload
 * until a connect request has run. A non-cancelable progress dialog covers the two Wi-Fi actions,
 * and their callbacks remove it.
 */
package com.mivinix.myenlighten.ble;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import com.mivinix.myenlighten.CustomProgressDialog;
import com.mivinix.myenlighten.ENHOCallback;
import com.mivinix.myenlighten.ENHOCallbackException;
import com.mivinix.myenlighten.ENHONative;
import com.mivinix.myenlighten.JsNativeBridgeComm;
import com.mivinix.myenlighten.R;
import com.kotlin.mivinix.myenlighten.models.EventName;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kept as one process-wide instance through getInstance, since the constructor is private.
 */
public class ENHOBleMananger {
    private static final String TAG = ENHOBleMananger.class.getName();
    /**
     * Created on the first getInstance call and never cleared here.
     */
    private static ENHOBleMananger self;
    /**
     * The inline callbacks read this field when they fire, not when they are built. A result that
     * arrives after a newer getInstance call therefore goes through the newer web view.
     */
    CordovaWebView webView = null;
    /**
     * Static and shared by all requests. Only enhoConnectNABle assigns it. The device-name, Wi-Fi
     * and rescan paths treat null as no device instead of throwing.
     */
    private static ENHOXBee xbeeDevice;
    /**
     * Taken from the first activity's application context, which outlives that activity. Later
     * getInstance calls do not change it.
     */
    @SuppressWarnings("FieldCanBeLocal")
    Context mContext;
    /**
     * The single progress dialog this manager owns, or null. showProgressDialog replaces it and
     * hideProgressDialog clears it.
     */
    private CustomProgressDialog dialog;
    /**
     * Set from each request's cb and errcb, and reset to null when either is absent. The inline
     * callbacks in handleBleCommands use local copies taken when they are built.
     */
    String cbParam, errCbParam;

    private ENHOBleMananger(Activity a, CordovaWebView webView){
        mContext = a.getApplicationContext();
        this.webView = webView;
    }


    /**
     * One instance is kept, and each call hands it the web view given, so that callbacks reach a
     * recreated activity's page.
     */
    public static ENHOBleMananger getInstance(Activity activity, CordovaWebView webView){
        if(self == null){
            self = new ENHOBleMananger(activity, webView);
        }
        // Runs on every call, including the first, so the field matches the caller's web view.
        self.webView = webView;
        return self;
    }

    /**
     * Starts asynchronous work for the request's action and builds the callbacks that later reply
     * to the page. Whenever it returns normally it returns true, even for a missing or unknown
     * action, and those two cases send no reply at all. A JSONException from a wrongly typed field
     * goes to ENHONative.respondWithException with the given CallbackContext.
     */
    @SuppressWarnings("Unused")
    public boolean handleBleCommands(final Activity activity, String requestUri, final CallbackContext callbackContext){
        // The parsed object must be non-null, because has() is called on it directly. Every key
        // read below is optional.
        JSONObject jsonToReturn = JsNativeBridgeComm.getJsonFromuri(requestUri);
        try {
            String action = null;
            if (jsonToReturn.has("action"))
                action = jsonToReturn.getString("action");
            // cb and errcb are written to the shared fields on every request, whatever its action,
            // so the fields always hold the values from the latest request.
            if (jsonToReturn.has("cb")) {
                cbParam = jsonToReturn.getString("cb");
            } else {
                cbParam = null;
            }
            if (jsonToReturn.has("errcb")) {
                errCbParam = jsonToReturn.getString("errcb");
            } else {
                errCbParam = null;
            }
            // Local copies, so a later request cannot redirect this request's results.
            final String cbParam = this.cbParam, errCbParam = this.errCbParam;
            // A missing hideLoader means false, so the Wi-Fi list shows its dialog by default. A
            // non-boolean value throws JSONException, which the outer catch handles.
            boolean hideLoader =  jsonToReturn.has("hideLoader") ?  jsonToReturn.getBoolean("hideLoader") :  false;

            if (action != null) {
                // Asks the current device for the name of its connected BLE device. With no
                // device, the request fails at once with an empty string.
                if(action.equals(EventName.NOTIFY_GET_CONNECTED_BLUETOOTH_DEVICE_NAME.getValue())){
                    // Like every inline callback here, this one calls the ENHOCallback super
                    // method first. If that throws ENHOCallbackException, nothing is sent and the
                    // case is only logged. The result object must be a String, because it is cast
                    // directly.
                    ENHOCallback callback = (new ENHOCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            try {
                                super.onSuccess(object);
                                if(callbackContext != null) {
                                    String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                                    callbackContext.success(callbackPayload);
                                }else {
                                    String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                                    JsNativeBridgeComm.getInstance(webView)
                                            .makeApiCallback(activity, cbParam, callbackPayload);
                                }
                            } catch (ENHOCallbackException e) {
                                Log.e(TAG, "Ble adapter change state already handled", e);
                            }
                        }

                        @Override
                        public void onFailure(Object object) {
                            try {
                                super.onFailure(object);
                                if(callbackContext != null){
                                    String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                                    callbackContext.error(callbackPayload);
                                }else {
                                    String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                                    JsNativeBridgeComm.getInstance(webView)
                                            .makeApiCallback(activity, errCbParam, callbackPayload);
                                }
                            } catch (ENHOCallbackException e) {
                                e.printStackTrace();
                                Log.e(TAG, "Ble adapter change state already handled", e);
                            }
                        }
                    });
                    if(xbeeDevice != null) {
                        xbeeDevice.getConnectedBleDevice(callback);
                    }else{
                        try {
                            // Runs synchronously, so the failure reply is sent before
                            // handleBleCommands returns.
                            callback.onFailure("");
                        } catch (ENHOCallbackException e) {
                            e.printStackTrace();
                        }
                    }
                }else if (action.equals("enhoSetBleAdapterStatus")) {
                    // Stays null when the request has no state, and is passed on without any range
                    // check.
                    Integer state = null;
                    if (jsonToReturn.has("state"))
                        state = jsonToReturn.getInt("state");

                    // callOnce takes errcb before cb, matching its parameter order. Swapping the
                    // two arguments would send successes to the error function.
                    ENHOBleDeviceCommHandler.changeBleAdapterState(activity, state, callOnce(callbackContext, activity, errCbParam, cbParam));
                }else if(action.equals("enhoGetBleAdapterStatus")){
                    // Uses the callback form of isBleEnabled. The connect branch uses the form
                    // that returns a boolean.
                    ENHOBleDeviceCommHandler.isBleEnabled(activity, (new ENHOCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            try {
                                super.onSuccess(object);
                                if(callbackContext != null) {
                                    String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                                    callbackContext.success(callbackPayload);
                                }else {
                                    String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                                    JsNativeBridgeComm.getInstance(webView)
                                            .makeApiCallback(activity, cbParam, callbackPayload);
                                }
                            } catch (ENHOCallbackException e) {
                                Log.e(TAG, "Ble adapter check already handled", e);
                            }
                        }

                        @Override
                        public void onFailure(Object object) {
                            try {
                                super.onFailure(object);
                                if(callbackContext != null){
                                    String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                                    callbackContext.error(callbackPayload);
                                }else {
                                    String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                                    JsNativeBridgeComm.getInstance(webView)
                                            .makeApiCallback(activity, errCbParam, callbackPayload);
                                }
                            } catch (ENHOCallbackException e) {
                                e.printStackTrace();
                                Log.e(TAG, "Ble adapter check already handled", e);
                            }
                        }
                    }));
                }else if (action.equals("enhoConnectNABle")) {

                        //checking for location status
                        try {
                            // Any exception in this branch, including a JSONException from a
                            // non-string bleDeviceName, is caught by the catch below and only
                            // printed. The outer handler never sees it, and the page may get no
                            // reply.
                            LocationManager lm = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                            // With the GPS provider off, LOCATION_STATUS goes to the CallbackContext
                            // when one is given, otherwise to errcb through the bridge. The dialog
                            // then asks the user to turn location on.
                            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                if (callbackContext != null) {
                                    callbackContext.error(JsNativeBridgeComm.urlReadyString("LOCATION_STATUS"));
                                } else {
                                    failureCaseHandler("LOCATION_STATUS", activity);
                                }
                                // The dialog is shown after the status report, so the page has the
                                // status even if the user never answers.
                                buildAlertMessageNoGps(activity);
                            } else {

                                // Null when absent. A null name never equals the current device's
                                // prefix, so the reuse check below is skipped.
                                String bleDeviceName = null;
                                if (jsonToReturn.has("bleDeviceName"))
                                    bleDeviceName = jsonToReturn.getString("bleDeviceName");

                                // reports the connection result with an empty JSON payload
                                ENHOCallback scanCallback = (new ENHOCallback() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        try {
                                            super.onSuccess(object);
                                            if(callbackContext != null) {
                                                String callbackPayload = JsNativeBridgeComm.urlReadyString("{}");
                                                callbackContext.success(callbackPayload);
                                            }else {
                                                String callbackPayload = JsNativeBridgeComm.urlReadyString("{}");
                                                JsNativeBridgeComm.getInstance(webView)
                                                        .makeApiCallback(activity, cbParam, callbackPayload);
                                            }
                                        } catch (ENHOCallbackException e) {
                                            Log.e(TAG, "Connection check already handled", e);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Object object) {
                                        try {
                                            super.onFailure(object);
                                            if(callbackContext != null) {
                                                String callbackPayload = JsNativeBridgeComm.urlReadyString("{}");
                                                callbackContext.error(callbackPayload);
                                            }else {
                                                String callbackPayload = JsNativeBridgeComm.urlReadyString("{}");
                                                JsNativeBridgeComm.getInstance(webView)
                                                        .makeApiCallback(activity, errCbParam, callbackPayload);
                                            }
                                        } catch (ENHOCallbackException e) {
                                            e.printStackTrace();
                                            Log.e(TAG, "Connection check already handled", e);
                                        }
                                    }
                                });

                                // The boolean form of isBleEnabled. With the adapter off, the
                                // connect fails at once with an empty payload and no device is
                                // created.
                                if(ENHOBleDeviceCommHandler.isBleEnabled(activity)) {
                                    // Only a device whose prefix equals the requested name is
                                    // reused or deleted. For a different name, control goes
                                    // straight to getInstance and deleteInstance is not called.
                                    if(xbeeDevice != null && xbeeDevice.prefix.equals(bleDeviceName)) {
                                        // 2 = connected
                                        if (xbeeDevice.getConnectionState() == 2) {
                                            //checking if already connected
                                            try {
                                                // Replies with success without scanning. If the
                                                // callback throws, the return is skipped and control
                                                // goes on to getInstance and findDevice below.
                                                scanCallback.onSuccess("");
                                                return true;
                                            } catch (ENHOCallbackException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // Same name but not connected, so the old instance is
                                            // deleted before getInstance is asked for one with
                                            // this name.
                                            ENHOXBee.deleteInstance();
                                        }
                                    }
                                    // The result replaces the static field. findDevice then
                                    // reports the outcome through scanCallback.
                                    xbeeDevice = ENHOXBee.getInstance(webView, activity, bleDeviceName);
                                    xbeeDevice.findDevice(scanCallback);

                                }else{
                                    try {
                                        scanCallback.onFailure("");
                                    } catch (ENHOCallbackException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Logged on every path past the location check, including when BLE
                                // is off.
                                Log.d(TAG, "connecting to ble device");
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }

                } else if (action.equals("enhoListWifiNABle")) {
                    // Skipped when hideLoader is true. The callbacks still call
                    // hideProgressDialog, which then dismisses whatever dialog is current, if any.
                    if(!hideLoader){
                        showProgressDialog(activity, R.string.ap_mode_fetch_networks);
                    }

                    // hideProgressDialog runs after each try block, so the dialog closes even when
                    // delivery is skipped because the super call threw.
                    ENHOCallback callback = new ENHOCallback(){
                        @Override
                        public void onSuccess(Object object) {
                            try {
                                super.onSuccess(object);
                                if(callbackContext != null) {
                                    String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                                    callbackContext.success(callbackPayload);
                                }else {
                                    String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                                    JsNativeBridgeComm.getInstance(webView)
                                            .makeApiCallback(activity, cbParam, callbackPayload);
                                }
                            } catch (ENHOCallbackException e) {
                                Log.e(TAG, "List wifi already handled", e);
                            }
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Object object) {
                            try {
                                super.onFailure(object);
                                if(callbackContext != null) {
                                    String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                                    callbackContext.error(callbackPayload);
                                }else {
                                    String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                                    JsNativeBridgeComm.getInstance(webView)
                                            .makeApiCallback(activity, errCbParam, callbackPayload);
                                }
                            } catch (ENHOCallbackException e) {
                                e.printStackTrace();
                                Log.e(TAG, "List wifi already handled", e);
                            }
                            hideProgressDialog();
                        }
                    };
                    // With no device, the failure runs synchronously and closes the dialog that
                    // was just shown.
                    if (xbeeDevice != null) {
                        xbeeDevice.getWifiList(callback);
                    } else {
                        try {
                            callback.onFailure("");
                        } catch (ENHOCallbackException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d(TAG, "Requesting Wifi List");
                }else if(action.equals("enhoSetWifiNABle")) {
                    // Unlike the list action, this one ignores hideLoader and always shows the
                    // dialog.
                    showProgressDialog(activity,R.string.ap_mode_wifi_connect_message);
                    // A missing ssid or pass becomes an empty string and is passed on unchecked.
                    String ssid =  jsonToReturn.has("ssid") ? jsonToReturn.getString("ssid") : "";
                    String pass =  jsonToReturn.has("pass") ? jsonToReturn.getString("pass") : "";

                    ENHOCallback callback = new ENHOCallback(){
                        @Override
                        public void onSuccess(Object object) {
                            try {
                                super.onSuccess(object);
                                if(callbackContext != null) {
                                    String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                                    callbackContext.success(callbackPayload);
                                }else {
                                    String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                                    JsNativeBridgeComm.getInstance(webView)
                                            .makeApiCallback(activity, cbParam, callbackPayload);
                                }
                            } catch (ENHOCallbackException e) {
                                Log.e(TAG, "Set wifi req already handled", e);
                            }
                            hideProgressDialog();
                        }

                        @Override
                        public void onFailure(Object object) {
                            try {
                                super.onFailure(object);
                                if (callbackContext != null) {
                                    String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                                    callbackContext.error(callbackPayload);
                                } else {
                                    String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                                    JsNativeBridgeComm.getInstance(webView)
                                            .makeApiCallback(activity, errCbParam, callbackPayload);
                                }
                            } catch (ENHOCallbackException e) {
                                e.printStackTrace();
                                Log.e(TAG, "Set wifi req already handled", e);
                            }
                            hideProgressDialog();
                        }
                    };
                    // The credentials reach the device only when one exists; otherwise the request
                    // fails at once and the dialog closes.
                    if (xbeeDevice != null) {
                        xbeeDevice.setWifi(ssid, pass, callback);
                    } else {
                        try {
                            callback.onFailure("");
                        } catch (ENHOCallbackException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d(TAG, "Requesting to set wifi");
                }
            }else{
                Log.d(TAG, "action is null");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached only from JSON reads outside the connect branch, which has its own catch.
            ENHONative.respondWithException(e, callbackContext);
        }

        return true;
    }

    /**
     * Builds a callback with the same two-path delivery as the inline callbacks. Here the
     * CallbackContext and the function names come from the parameters instead of captured locals.
     * webView is still read from the field when the callback fires.
     */
    public ENHOCallback callOnce(final CallbackContext cb, final Activity activity, final String errCb, final String Cb){
        return new ENHOCallback(){
            @Override
            public void onSuccess(Object object) {
                try {
                    super.onSuccess(object);
                    if(cb != null) {
                        String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                        cb.success(callbackPayload);
                    }else {
                        String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                        JsNativeBridgeComm.getInstance(webView)
                                .makeApiCallback(activity, Cb, callbackPayload);
                    }
                } catch (ENHOCallbackException e) {
                    Log.e(TAG, "Ble adapter change state already handled", e);
                }
            }

            @Override
            public void onFailure(Object object) {
                try {
                    super.onFailure(object);
                    if(cb != null) {
                        String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                        cb.error(callbackPayload);
                    }else {
                        String callbackPayload = JsNativeBridgeComm.urlReadyString((String) object);
                        JsNativeBridgeComm.getInstance(webView)
                                .makeApiCallback(activity, errCb, callbackPayload);
                    }
                } catch (ENHOCallbackException e) {
                    e.printStackTrace();
                    Log.e(TAG, "Ble adapter change state already handled", e);
                }
            }
        };
    }

    /**
     * Asks the user to turn on location. Each button first runs myAPModeDismissDialog in the page
     * through the web view.
     */
    private void buildAlertMessageNoGps(final Activity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.location_permission_connect_message);
        // Back presses and outside taps cannot close it, so it closes only through one of the two
        // buttons below.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.settings_name,
                (dialog, id) -> {
                    webView.loadUrl("javascript:myAPModeDismissDialog('');");
                // Opens the system location settings. No status is sent to the page on this path.
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });
        builder.setNegativeButton(R.string.cancel_name,
                (dialog, id) -> {
            webView.loadUrl("javascript:myAPModeDismissDialog('');");
            // errcb receives LOCATION_STATUS again; on the bridge path this follows the report
            // sent before the dialog was shown.
            failureCaseHandler("LOCATION_STATUS", activity);
            dialog.cancel();
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Always uses the bridge path, never a CallbackContext. It reads the errCbParam field when it
     * runs, so it reaches the errcb of the most recent request at that moment. From the Cancel
     * button, that can be a later request than the one that showed the dialog.
     */
    private void failureCaseHandler(String status, Activity activity) {
        String callbackPayload = JsNativeBridgeComm.urlReadyString(status);
        JsNativeBridgeComm.getInstance(webView).makeApiCallback(activity, errCbParam, callbackPayload);
    }

    /**
     * The message is the string resource followed by three dots. For example, a resource reading
     * Loading is shown as Loading...
     */
    private void showProgressDialog(Activity activity, int message) {
        // Any earlier dialog is hidden first, since hideProgressDialog can only reach the newest one.
        hideProgressDialog();
        dialog = new CustomProgressDialog(activity);
        dialog.setIndeterminate(true);
        dialog.setMessage(activity.getString(message) + "...");
        // Not cancelable, so only hideProgressDialog removes it, normally from the Wi-Fi
        // callbacks.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Clears the field even when the dialog was already dismissed, so every call after the first
     * does nothing.
     */
    private void hideProgressDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialog = null;
    }

    /**
     * Restarts scanning on the current device. Does nothing until a connect request has created
     * one.
     */
    public void doScanAgain(){
        if(xbeeDevice != null) {
            xbeeDevice.startScan();
        }
    }

}
