/*
 * Routes connectivity commands from a Cordova web view to a shared PesManager, which drives a PES
 * device over Bluetooth LE and Wi-Fi. The two entry points take the same action names.
 * performOfflineConnectivity reads its arguments from a JSONObject, and performPesConnectivity
 * reads them from URI query parameters, where an absent value is null and numbers must be parsed.
 * Each call first fetches the manager using the static web view and stores it in the controller
 * field. The private helpers and delayed tasks use that field, so a dispatch must run before them.
 * A screenLog action stores a message, and later calls read a timestamp from it to log elapsed
 * time.
 */
package NorveVel;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.mivinix.myenlighten.models.BleDevice;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Objects;

import org.apache.cordova.CordovaWebView;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Singleton that dispatches PES connectivity actions to the BLE manager.
 */
public class PesNativeBridge {

    /**
     * Static, so every bridge shares it. Each dispatch passes it to PesManager.getInstance to get
     * the controller.
     */
    private static CordovaWebView cordovaWebView = null;

    private static PesNativeBridge instance = null;

    /**
     * Reassigned at the start of each perform call. The private helpers and the delayed Runnables
     * read whatever manager it holds at the moment they run, not when they were scheduled.
     */
    private PesManager controller;

    /* ===============================
       BLE Objects
       =============================== */
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner leScanner;
    private List<ScanFilter> scanFilters;
    private ScanSettings scanSettings;
    private BluetoothGatt gatt;
    ScanCallback scanCallback;

    String emptyText = "";
    /**
     * Holds the last message from a screenLog action. It starts empty, so calculateElapsedTime
     * logs nothing until a screenLog action has stored text.
     */
    private String screenLogMessage = "";
    private int attemptCount = 1;

    private Activity activity;
    private static final long scanTimeoutMillis = 10000;
    private BleScanListener2 scanListener;
    private String pendingValue;

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * first calls getInstance. The delayed posts in this class create main-looper handlers of
     * their own instead.
     */
    private Handler handler = new Handler();

    private EvseSession offlineFlow;

    /**
     * Set by the sendNonce action from the ble_name argument and handed to initSession2.
     */
    private String bleName;

    /**
     * Opens the system details screen for this app through a package: URI built from the
     * activity's package name. The result comes back to the activity with request code 3000, while
     * permissionSettings opens the same screen with 4001.
     */
    private void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 3000);
    }

    /**
     * Reads a millisecond timestamp out of a log message and logs how long ago it was. The
     * returned text is only logged, since every caller in this class ignores the return value.
     */
    private String calculateElapsedTime(String start) {

        String[] arrayLogMessage, array1;
        long diff = 0, milliseconds, temp;
        long minutes, seconds;
        String timeTaken = "";
        String message;

        // A null or empty message skips all parsing and yields an empty string. This is the state
        // until a screenLog action has run.
        if ((start != null) && (!start.equals(""))) {
            // The message needs at least three parts split by "->", and the third part must
            // contain a ':' followed by a number; otherwise indexing or parsing throws. For
            // example, "a->b->t:1000" yields message "1000".
            arrayLogMessage = start.split("->");
            array1 = arrayLogMessage[2].split(":");
            message = array1[1];
            // The difference is the current clock in milliseconds minus the parsed stamp. A stamp
            // later than now gives a negative difference.
            diff = (Long.parseLong(String.valueOf(System.currentTimeMillis()))) - (Long.parseLong(String.valueOf(message)));
            Log.d("PesNative", "Difference in Milliseconds = " + diff);
            Timber.tag("PES").i("PesNative-Inside checkAPIExecutedTime method | Difference in Milliseconds = " + diff);

            seconds = diff / 1000;
            minutes = seconds / 60;

            // For diff 75500, seconds is 75 and the text is "15:75500". It combines the seconds
            // within the minute with the full millisecond difference.
            timeTaken = (seconds % 60) + ":" + diff;

            Log.d("PesNative", "Total Time Taken to complete API call[ss:mm] = " + timeTaken);
            Timber.tag("PES").i("PesNative-Inside checkAPIExecutedTime method | Total Time Taken to complete API call[ss:mm] = " + timeTaken);

        }
        return timeTaken;
    }

    /**
     * Creates the single bridge on the first call and returns that same object on every later
     * call.
     */
    public static PesNativeBridge getInstance() {
        if (instance == null)
            instance = new PesNativeBridge();
        return instance;
    }

    /**
     * Starts a BLE scan for a name made of prefix plus serial number; for example, "PES_" and
     * "1234" give "PES_1234". It relies on controller having been set by a perform call first.
     */
    private void scanDevice(Activity activity, String prefix, String serialNumber) {
        Log.d("PesNative", "Scanning for BLE Devices Nearby");
        Timber.tag("PES").i("PesNative-Inside scanDevice method | Scanning for BLE Devices Nearby");

        // TextUtils.isEmpty treats null and "" alike, so both fall back to the default prefix. The
        // JSON path passes "" when the prefix key is missing.
        if (TextUtils.isEmpty(prefix)) {
            prefix = "PES_";
        }
        controller.startBleScan(activity, prefix + serialNumber);

    }

    /**
     * Returns the URL-decoded value of the first query pair whose encoded name equals field. It
     * returns "" when the key appears without '=', and null when there is no query or no match.
     * Example: in "sn=12&flag&x=a%20b", field "flag" gives "" and field "x" gives "a b".
     */
    public String getQueryValue(Uri uri, String field) throws UnsupportedEncodingException {
        // A null field throws NullPointerException with the message "key" before the URI is read.
        field = Objects.requireNonNull(field, "key");
        String query = uri.getEncodedQuery();
        if (query == null)
            return null;
        String encodedKey;

        // The key is compared in encoded form against the raw encoded query, so a field with
        // reserved characters matches its escaped spelling in the query.
        encodedKey = Uri.encode(field, null);

        int searchStart = 0;
        int length = query.length();

        // Each pass examines one pair, running from searchStart to the next '&' or to the end of
        // the query.
        while (true) {
            int nextAmpersand = query.indexOf('&', searchStart);
            int end = nextAmpersand != -1 ? nextAmpersand : length;

            // The first '=' after the pair start may belong to a later pair. If it lies past this
            // pair's end, or there is none, the pair has a bare key. For "flag" starting at index
            // 6, the next '=' is at 12, past the '&' at 10, so separator becomes 10.
            int separator = query.indexOf('=', searchStart);
            if (separator > end || separator == -1) {
                separator = end;
            }

            // Both length and characters must match, so the pair "sn=12" does not match a field
            // "s". When duplicates exist, the first matching pair wins.
            if (separator - searchStart == encodedKey.length()
                    && query.regionMatches(searchStart, encodedKey, 0, encodedKey.length())) {
                if (separator == end) {
                    // Key has no value => empty string.
                    return "";
                } else {
                    String encodedValue = query.substring(separator + 1, end);
                    // URLDecoder also turns '+' into a space and throws IllegalArgumentException
                    // on a malformed percent escape.
                    return URLDecoder.decode(encodedValue, "UTF-8");
                }
            }

            // Ends after the last pair. The loop always terminates because searchStart moves past
            // each '&' it finds.
            if (nextAmpersand == -1) {
                break;
            }

            searchStart = nextAmpersand + 1;
        }

        return null;
    }

    /**
     * Reads wifiName and wifiPwd with getString, which throws when a key is missing. The exception
     * is only printed, so entries can stay null; for example, the result is [name, null] when only
     * wifiPwd is absent.
     */
    public String[] getWifiCredentials(JSONObject dataUri) {
        String[] wifiCredentials = new String[2];
        try {
            wifiCredentials[0] = dataUri.getString("wifiName");
            wifiCredentials[1] = dataUri.getString("wifiPwd");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return wifiCredentials;

    }

    /**
     * Hold the last credentials passed to provisionWifi by either entry point. They stay on the
     * singleton afterwards.
     */
    String wifiName, wifiPassword;

    /**
     * Offline Support related Connectivity.
     */
    public void performOfflineConnectivity(String action, JSONObject dataUri, Activity activity) {
        // JSON entry point. Every call refetches the manager and reinitialises its Bluetooth
        // adapter for the given activity before the action runs.
        controller = PesManager.getInstance(cordovaWebView);
        controller.initBluetoothAdapter(activity);

        Timber.tag("PES").i("Offline flow  running for PES");
        // The action name itself is passed to setWifiSsid before dispatch, for every action,
        // including those that do not touch Wi-Fi.
        controller.setWifiSsid(action);
        // optString and optInt return "" and 0 for missing keys. In this path, a missing argument
        // is therefore passed on as an empty or zero value instead of failing.
        switch (action) {
            case "ble":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method |Status BLE Api Executing...");
                String statusBleValue = dataUri.optString("val");
                // This path calls checkBluetoothStateAgain, while the URI path calls
                // checkBluetoothState for the same action.
                controller.checkBluetoothStateAgain(activity, statusBleValue);
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Completed Executing STATUS_BLE API call");
                calculateElapsedTime(screenLogMessage);
                break;
            case "camera":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Status Camera Api Executing...");
                String statusCameraValue = dataUri.optString("cam");
                controller.requestCameraPermission(activity, statusCameraValue);
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Completed Executing STATUS_CAMERA API call");
                calculateElapsedTime(screenLogMessage);
                break;
            case "scanwifi":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Status Wi-fi Scan Api Executing...");
                controller.startWifiScan();
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Completed Executing Wi-fi Scan Api Call");
                calculateElapsedTime(screenLogMessage);
                break;
            case "scan":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Status Bluetooth Scan Api Executing...");
                // A missing sn or prefix arrives as an empty string. An empty prefix then becomes
                // "PES_" inside scanDevice.
                String sn = dataUri.optString("sn");
                String prefix = dataUri.optString("prefix");
                scanDevice(activity, prefix, sn);
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Completed Executing Bluetooth Scan Api Call");
                calculateElapsedTime(screenLogMessage);
                break;
            case "sendNonce":
                controller.setWifiSsid(action);
                bleName = dataUri.optString("ble_name");
                // The session is initialised with the device name before the nonce is sent.
                // sendNonce is called with two empty arguments in both entry points.
                controller.initSession2(activity, bleName);
                controller.sendNonce("", "");
                break;
            case "networkselect":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Status Network Select Api Executing...");
                try {
                    // getWifiCredentials parses the JSON on each of its two calls. Only exceptions
                    // thrown by provisionWifi reach the catch, which prints them and lets the case
                    // break normally.
                    wifiName = getWifiCredentials(dataUri)[0];
                    wifiPassword = getWifiCredentials(dataUri)[1];
                    controller.provisionWifi(wifiName, wifiPassword);
                    Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Completed Executing Network Select Api Call");
                    calculateElapsedTime(screenLogMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "locationSettings":
                // Opens the system location settings screen. The activity receives the result with
                // request code 1001, and no elapsed time is logged.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivityForResult(intent, 1001);
                break;
            case "settings":
                openAppSettings(activity);
                calculateElapsedTime(screenLogMessage);
                break;
            case "permissionSettings":
                // Opens the same screen as the settings action, but the result returns with
                // request code 4001 and no elapsed time is logged.
                Intent intentPermission = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uriPermission = Uri.fromParts("package", activity.getPackageName(), null);
                intentPermission.setData(uriPermission);
                activity.startActivityForResult(intentPermission, 4001);
                break;

            case "cancelscan":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Status Bluetooth Cancel Scan Api Executing...");
                controller.stopBleScan2(activity);
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Completed Executing Bluetooth Cancel Scan Api Call");
                calculateElapsedTime(screenLogMessage);
                break;

            case "cancelProvision":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Status Bluetooth Cancel Scan Api Executing...");
                if (controller != null)
                    controller.disconnectEspDevice();
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Completed Executing Cancel Provision Api Call");
                calculateElapsedTime(screenLogMessage);
                break;

            case "permissionStatus":
                controller.requestBlePermissions(activity);
                break;
            // Without a controller these cases fall through to the next one.
            case "flashSupport":
                if (controller != null) {
                    controller.checkFlashLightSupport(activity);
                    calculateElapsedTime(screenLogMessage);
                    break;
                }

            case "turnFlashLightOnOrOff":
                if (controller != null) {
                    String flashStatus = dataUri.optString("flashStatus");
                    controller.setFlashLight(activity, flashStatus);
                    calculateElapsedTime(screenLogMessage);
                    break;
                }

            case "livevitals":
                if (controller != null) {
                    controller.getMqttDataViaBle();
                    calculateElapsedTime(screenLogMessage);
                    break;
                }

            case "screenLog":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Status Screen Logger Api Executing...");
                if (controller != null) {
                    // Stores the message that later calculateElapsedTime calls parse. A message
                    // without three "->" parts and a ':' with a number in the third part makes
                    // those later calls throw.
                    screenLogMessage = dataUri.optString("ui");
                    Log.e("PES", screenLogMessage);
                    Timber.tag("PES").i("PesNative | " + screenLogMessage);
                    Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Completed Executing Screen Logger Api Call");
                    break;
                }
            // End of the fall-through chain. With no controller, any of flashSupport,
            // turnFlashLightOnOrOff, livevitals or screenLog arrives here, logs a line and breaks
            // without acting.
            case "bleActiveConnection":
                Log.e("PES", "Active BLE Api Called...");
                break;

            case "connect":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Status Bluetooth Connect Api Executing...");
                // The decoded device string is parsed by Gson into a BleDevice, whose MAC address
                // and service UUID drive the connection below.
                String deviceBytes = EvseUtils.decodeBase64(dataUri.optString("device"));
                // A running scan is stopped first. Then the device is looked up by MAC through the
                // manager and connected with the service UUID from the same JSON.
                if (controller.isScanning()) {
                    cancelScan(activity);
                }
                BleDevice device = new Gson().fromJson(deviceBytes, BleDevice.class);
                BluetoothDevice targetDevice = controller.findDeviceByMac(device.getMacAddress());
                controller.connectBleDevice(targetDevice, device.getServiceUUid());
                calculateElapsedTime(screenLogMessage);
                break;

            /*send values to evse device*/
            case "brightness":
                // A missing val sends 0 in this path. The URI path throws NumberFormatException
                // for a missing or non-numeric val instead.
                int valueI = dataUri.optInt("val");
                controller.setDbri(valueI);
                break;
            case "lightMode":
                int valueH = dataUri.optInt("val");
                controller.setSlse(valueH);
                break;
            case "timeToDimDisplay":
                int valueG = dataUri.optInt("val");
                controller.setTtddValue(valueG);
                break;
            case "autoBrightness":
                int valueE = dataUri.optInt("val");
                controller.setDabr(valueE);
                break;
            case "powerSave":
                int valueO = dataUri.optInt("val");
                controller.setVitalsModeB(valueO);
                break;
            case "powerOff":
                int valueN = dataUri.optInt("val");
                controller.setVitalsModeA(valueN);
                break;
            case "passcode":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Status Passcode Api Executing...");
                String passcode = dataUri.optString("val");
                controller.setPassCode(passcode);
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Completed Executing Passcode Api Call");
                calculateElapsedTime(screenLogMessage);
                break;
            case "registrationFailureBLECommand":
                controller.reconnectWithDelay();
                break;
            case "gotoDashboardBLECommand":
                controller.connectForLiveVitals();
                break;
            case "registrationBLECommand":
                controller.setLiveVitalsOn();
                break;
            // In this path, 0 counts as absent, so a zero value cannot be sent. When exactly one
            // of the five fields is non-zero, it is sent at once by one of the single-field
            // branches.
            case "advancedSettings":
                int dtps = dataUri.optInt("ttps");
                int dttpo = dataUri.optInt("ttpo");
                int dgicl = dataUri.optInt("gicl");
                int daicl = dataUri.optInt("aicl");
                int dfchg = dataUri.optInt("fchg");
                if (dtps != 0 && dttpo == 0 && dgicl == 0 && daicl == 0 && dfchg == 0) {
                    controller.setTtps(dtps);
                } else if (dtps == 0 && dttpo != 0 && dgicl == 0 && daicl == 0 && dfchg == 0) {
                    controller.setTtpo(dttpo);
                } else if (dtps == 0 && dttpo == 0 && dgicl != 0 && daicl == 0 && dfchg == 0) {
                    controller.setGicl(dgicl);
                } else if (dtps == 0 && dttpo == 0 && dgicl == 0 && daicl != 0 && dfchg == 0) {
                    controller.setAicl(daicl);
                } else if (dtps == 0 && dttpo == 0 && dgicl == 0 && daicl == 0 && dfchg != 0) {
                    controller.setFchg(dfchg);
                } else {
                    // Any other mix, including all zeros, sends ttps at once if it is set. The
                    // rest are spread over 1, 2, 3 and 4 seconds on the main looper, one command
                    // per step, and each apply helper skips a zero. Example: ttps 5 with gicl 3
                    // gives setTtps(5) now and setGicl(3) after 2 seconds.
                    if (dtps != 0)
                        controller.setTtps(dtps);
                    Handler handler4 = new Handler(Looper.getMainLooper());
                    handler4.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            applyTtpo(dttpo);
                        }
                    }, 1000);

                    Handler handler5 = new Handler(Looper.getMainLooper());
                    handler5.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            applyGicl(dgicl);
                        }
                    }, 2000);

                    Handler handler6 = new Handler(Looper.getMainLooper());
                    handler6.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            applyAicl(daicl);
                        }
                    }, 3000);
                    // The four delayed tasks read controller when they fire. A perform call in
                    // between that stores a different manager would change their target.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> applyFchg(dfchg), 4000);


                }
                break;
            case "bleConnectionStatus":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method |Status BLE Api Executing...");
                // Waits 5 seconds on the main looper before checking location and Bluetooth. The
                // Runnable holds the activity reference until then.
                Handler handler4 = new Handler(Looper.getMainLooper());
                handler4.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshBleStatus(activity);
                    }
                }, 5000);
                // The completion log and the elapsed-time log run immediately, before the delayed
                // check has happened.
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Completed Executing STATUS_BLE API call");
                calculateElapsedTime(screenLogMessage);
                break;

            case "deregistration":
                controller.setLiveVitalsOff();
                break;

        }
    }

    /**
     * URI entry point for the same action names. Query parameters are null when absent, and
     * numeric ones go through Integer.parseInt, which throws NumberFormatException on null or
     * non-numeric text. Unlike the JSON path, this one does not call initBluetoothAdapter.
     */
    public void performPesConnectivity(String action, Uri dataUri, Activity activity) {
        controller = PesManager.getInstance(cordovaWebView);

        controller.setWifiSsid(action);
        Log.d("data uri", dataUri + "");
        switch (action) {
            case "advancedSettings":
                String dtps = dataUri.getQueryParameter("ttps");
                String dttpo = dataUri.getQueryParameter("ttpo");
                String dgicl = dataUri.getQueryParameter("gicl");
                String daicl = dataUri.getQueryParameter("aicl");
                String dfchg = dataUri.getQueryParameter("fchg");
                // Here presence, not a non-zero value, selects the branch, so an explicit 0 can be
                // sent. Example: ttps=5&fchg=2 sends setTtps(5) now and setFchg(2) after 4
                // seconds. The 1, 2 and 3 second tasks find null and do nothing.
                if (dtps != null && dttpo == null && dgicl == null && daicl == null && dfchg == null) {
                    int dsvalue = Integer.parseInt(dtps);
                    controller.setTtps(dsvalue);
                } else if (dtps == null && dttpo != null && dgicl == null && daicl == null && dfchg == null) {
                    int dtcvalue = Integer.parseInt(dttpo);
                    controller.setTtpo(dtcvalue);
                } else if (dtps == null && dttpo == null && dgicl != null && daicl == null && dfchg == null) {
                    int dbvalue = Integer.parseInt(dgicl);
                    controller.setGicl(dbvalue);
                } else if (dtps == null && dttpo == null && dgicl == null && daicl != null && dfchg == null) {
                    int dyvalue = Integer.parseInt(daicl);
                    controller.setAicl(dyvalue);
                } else if (dtps == null && dttpo == null && dgicl == null && daicl == null && dfchg != null) {
                    int davalue = Integer.parseInt(dfchg);
                    controller.setFchg(davalue);
                } else {
                    if (dtps != null) {
                        int dsvalue = Integer.parseInt(dtps);
                        controller.setTtps(dsvalue);
                    }

                    Handler HandlerDttpo = new Handler(Looper.getMainLooper());
                    HandlerDttpo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            applyTtpoText(dttpo);
                        }
                    }, 1000);

                    Handler HandlerDgicl = new Handler(Looper.getMainLooper());
                    HandlerDgicl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            applyGiclText(dgicl);
                        }
                    }, 2000);
                    Handler HandlerDaicl = new Handler(Looper.getMainLooper());
                    HandlerDaicl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            applyAiclText(daicl);
                        }
                    }, 3000);
                    Handler HandlerDfchg = new Handler(Looper.getMainLooper());
                    HandlerDfchg.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            applyFchgText(dfchg);
                        }
                    }, 4000);


                }

                break;

            case "camera":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | Status Camera Api Executing...");
                String cam = dataUri.getQueryParameter("cam");
                controller.requestCameraPermission(activity, cam);
                calculateElapsedTime(screenLogMessage);
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | Completed Executing STATUS_CAMERA API call");
                break;
            case "scanNativeBLE":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | Status Native Bluetooth Scan Api Executing...");
                // Before scanning, notifyEvseSession(false) is sent and the device is
                // disconnected. Unlike the scan action, this case does not call
                // EvseSession.closeInstance.
                PesManager.notifyEvseSession(false);
                controller.disconnectEspDevice();
                scanDevice(activity, "PES_", dataUri.getQueryParameter("sn"));
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | Completed Executing Native Bluetooth Scan Api Call");
                calculateElapsedTime(screenLogMessage);
                break;
            case "scanwifi":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | Status Wi-fi Scan Api Executing...");
                if (controller != null) {
                    controller.startWifiScan();
                    Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | Completed Executing Wi-fi Scan Api Call");
                    calculateElapsedTime(screenLogMessage);
                }
                break;
            case "scan":
                // Teardown runs in order: notify false, disconnect the device, then close the
                // EvseSession instance. Only after that does a scan with the fixed "PES_" prefix
                // start.
                PesManager.notifyEvseSession(false);
                controller.disconnectEspDevice();
                EvseSession.closeInstance();
                String serialNumber = dataUri.getQueryParameter("sn");
                String serviceDataPrefix = "PES_";
                scanDevice(activity, serviceDataPrefix, serialNumber);
                calculateElapsedTime(screenLogMessage);
                Log.d("Device", "Getting Serial Number ");

                break;
            case "cancelscan":
                cancelScan(activity);
                calculateElapsedTime(screenLogMessage);
                break;
            case "sendNonce":
                controller.setWifiSsid(action);
                bleName = dataUri.getQueryParameter("ble_name");
                controller.initSession2(activity, bleName);
                controller.sendNonce("", "");
                break;
            case "networkselect":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | Status Network Select Api Executing...");
                // The name and password parameters are decoded before the try block. Only failures
                // from provisionWifi are caught and printed.
                wifiName = EvseUtils.decodeBase64(dataUri.getQueryParameter("name"));
                wifiPassword = EvseUtils.decodeBase64(dataUri.getQueryParameter("password"));
                try {
                    controller.provisionWifi(wifiName, wifiPassword);
                    Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | Completed Executing Network Select Api Call");
                    calculateElapsedTime(screenLogMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case "ble":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method |Status BLE Api Executing...");
                String statusBleValue = dataUri.getQueryParameter("val");
                controller.checkBluetoothState(activity, statusBleValue);
                calculateElapsedTime(screenLogMessage);
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | Completed Executing STATUS_BLE API call");
                break;
            case "registrationFailureBLECommand":
                controller.reconnectWithDelay();
                break;
            case "gotoDashboardBLECommand":
                controller.connectForLiveVitals();
                break;
            case "registrationBLECommand":
                controller.setLiveVitalsOn();

                break;
            // Opens the app settings once, as in the JSON path.
            case "permissionSettings":
                // The launch opens the app details screen. Its result returns with request
                // code 4001.
                Intent intentPermission = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uriPermission = Uri.fromParts("package", activity.getPackageName(), null);
                intentPermission.setData(uriPermission);
                activity.startActivityForResult(intentPermission, 4001);
                break;
            case "settings":
                openAppSettings(activity);
                calculateElapsedTime(screenLogMessage);
                break;
            case "cancelProvision":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | Status Cancel Provision Api Executing...");
                if (controller != null) {
                    controller.disconnectEspDevice();
                    Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | Completed Executing Cancel Provision Api Call");
                    calculateElapsedTime(screenLogMessage);
                }
                break;
            case "permissionStatus":
                controller.requestBlePermissions(activity);
                break;
            case "connectNativeBLE":
                // Starts a session from the MAC address and name. The connect action instead looks
                // up the device and calls connectBleDevice.
                controller.setWifiSsid(action);
                String deviceStrBytes = EvseUtils.decodeBase64(dataUri.getQueryParameter("device"));
                if (controller.isScanning()) {
                    cancelScan(activity);
                }
                BleDevice bleDevice = new Gson().fromJson(deviceStrBytes, BleDevice.class);
                controller.startSession(activity, bleDevice.getMacAddress(), bleDevice.getName());
                calculateElapsedTime(screenLogMessage);
                break;
            // Without a controller these cases fall through to the next one.
            case "flashSupport":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | Status Check For FlashLight Support Api Executing...");
                if (controller != null) {
                    controller.checkFlashLightSupport(activity);
                    Timber.tag("PES").i("PesNative-Inside performPesConnectivity method |  Completed Executing Check For FlashLight Support Api Call");
                    calculateElapsedTime(screenLogMessage);
                    break;
                }

            case "turnFlashLightOnOrOff":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | Status Turn FlashLight ON_OFF Api Executing...");
                if (controller != null) {
                    String flashStatus = dataUri.getQueryParameter("flashStatus");
                    controller.setFlashLight(activity, flashStatus);
                    Timber.tag("PES").i("PesNative-Inside performPesConnectivity method |  Completed Executing Turn FlashLight ON_OFF Api Call");
                    calculateElapsedTime(screenLogMessage);
                    break;
                }

            case "livevitals":
                if (controller != null) {
                    controller.getMqttDataViaBle();
                    calculateElapsedTime(screenLogMessage);
                    break;
                }
            case "screenLog":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | Status Screen Logger Api Executing...");
                if (controller != null) {
                    // Stores the message that later elapsed-time calls parse for their timestamp.
                    screenLogMessage = dataUri.getQueryParameter("ui");
                    Log.e("PES", screenLogMessage);
                    Timber.tag("PES").i("PesNative | " + screenLogMessage);
                    Timber.tag("PES").i("PesNative-Inside performPesConnectivity method |  Completed Executing Screen Logger Api Call");
                    break;
                }
            // End of this path's fall-through chain, reached from flashSupport onward when there
            // is no controller. It only logs and breaks.
            case "bleActiveConnection":
                Log.e("PES", "Active BLE Api Called...");
                break;
            case "connect":
                String deviceJsonBytes = EvseUtils.decodeBase64(dataUri.getQueryParameter("device"));

                if (controller.isScanning()) {
                    cancelScan(activity);
                }
                Log.d("PESNative", "Device read is = " + deviceJsonBytes);
                BleDevice deviceJson = new Gson().fromJson(deviceJsonBytes, BleDevice.class);
                BluetoothDevice bleDevice2 = controller.findDeviceByMac(deviceJson.getMacAddress());
                controller.connectBleDevice(bleDevice2, deviceJson.getServiceUUid());
                calculateElapsedTime(screenLogMessage);

                break;

            /*send values to evse device*/
            case "brightness":
                // Integer.parseInt throws NumberFormatException when val is missing or not a
                // number, and nothing in this method catches it.
                String stringValue = dataUri.getQueryParameter("val");
                controller.setDbri(Integer.parseInt(stringValue));
                break;
            case "lightMode":
                String valueH = dataUri.getQueryParameter("val");
                controller.setSlse(Integer.parseInt(valueH));
                break;
            case "timeToDimDisplay":
                String valueG = dataUri.getQueryParameter("val");
                controller.setTtddValue(Integer.parseInt(valueG));
                break;
            case "autoBrightness":
                String valueE = dataUri.getQueryParameter("val");
                controller.setDabr(Integer.parseInt(valueE));
                break;
            case "powerSave":
                String valueO = dataUri.getQueryParameter("val");
                controller.setVitalsModeB(Integer.parseInt(valueO));
                break;
            case "powerOff":
                String valueN = dataUri.getQueryParameter("val");
                controller.setVitalsModeA(Integer.parseInt(valueN));
                break;

            case "passcode":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | Status Passcode Api Executing...");
                String passcodetwo = dataUri.getQueryParameter("val");
                controller.setPassCode(passcodetwo);
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | Completed Executing Passcode Api Call");
                calculateElapsedTime(screenLogMessage);
                break;

            // Schedules the same 5-second delayed check as the JSON path, through
            // refreshBleStatusFromUri.
            case "bleConnectionStatus":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method |Status BLE Api Executing...");
                Handler handler4 = new Handler(Looper.getMainLooper());
                handler4.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshBleStatusFromUri(activity);
                    }
                }, 5000);
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Completed Executing STATUS_BLE API call");
                calculateElapsedTime(screenLogMessage);
                break;
            case "deregistration":
                controller.setLiveVitalsOff();
                break;
        }

    }

    /**
     * Runs from the delayed bleConnectionStatus task of the JSON path. Like
     * refreshBleStatusFromUri, it calls checkLocationAndBluetooth on whatever controller holds at
     * that time.
     */
    private void refreshBleStatus(Activity activity) {

        controller.checkLocationAndBluetooth(activity);
    }

    /**
     * First delayed step of the JSON advancedSettings batch, run after 1 second. It sends nothing
     * when the field was 0.
     */
    private void applyTtpo(int dttpo) {
        if (dttpo != 0) {
            controller.setTtpo(dttpo);
        }
    }

    /**
     * Second step, run after 2 seconds. A zero value is skipped.
     */
    private void applyGicl(int dgicl) {
        if (dgicl != 0) {
            controller.setGicl(dgicl);
        }
    }

    /**
     * Third step, run after 3 seconds. A zero value is skipped.
     */
    private void applyAicl(int daicl) {
        if (daicl != 0) {
            controller.setAicl(daicl);
        }
    }

    /**
     * Last step, run after 4 seconds. A zero value is skipped.
     */
    private void applyFchg(int dfchg) {
        if (dfchg != 0) {
            controller.setFchg(dfchg);
        }
    }

    private void refreshBleStatusFromUri(Activity activity) {
        controller.checkLocationAndBluetooth(activity);
    }

    /**
     * First delayed step of the URI batch, run after 1 second. Null means the parameter was absent
     * and is skipped. Other text is parsed, and a non-numeric value throws on the main thread when
     * the task runs.
     */
    private void applyTtpoText(String dttpo) {
        if (dttpo != null) {
            int dttpovalue = Integer.parseInt(dttpo);
            controller.setTtpo(dttpovalue);
        }
    }

    /**
     * Second step, run after 2 seconds, with the same null and parse rules.
     */
    private void applyGiclText(String dgicl) {
        if (dgicl != null) {
            int dgiclvalue = Integer.parseInt(dgicl);
            controller.setGicl(dgiclvalue);
        }
    }

    /**
     * Third step, run after 3 seconds, with the same null and parse rules.
     */
    private void applyAiclText(String daicl) {
        if (daicl != null) {
            int daiclvalue = Integer.parseInt(daicl);
            controller.setAicl(daiclvalue);
        }
    }

    /**
     * Last step, run after 4 seconds, with the same null and parse rules.
     */
    private void applyFchgText(String dfchg) {
        if (dfchg != null) {
            int dfchgvalue = Integer.parseInt(dfchg);
            controller.setFchg(dfchgvalue);
        }
    }

    /**
     * Stops a scan through stopBleScan2. The connect and connectNativeBLE actions call it before
     * connecting whenever isScanning reports a scan.
     */
    private void cancelScan(Activity activity) {
        controller.stopBleScan2(activity);
    }

}
