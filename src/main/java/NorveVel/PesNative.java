/*
 * Turns named commands from a Cordova web view into calls on the shared IqcbProvisioningManager
 * and its device session. The commands cover Bluetooth LE scanning and connecting, Wi-Fi
 * provisioning, device settings and system settings screens. There are two entry points with
 * largely the same command names: offlinePerformPesConnectivity reads parameters from a
 * JSONObject, and performPesConnectivity reads them from a Uri query. Each call first refreshes
 * deviceController and bleHelper, then a switch on the command name runs one case; some cases post
 * delayed tasks on the main looper that read these fields later. The screenLog command stores a
 * string that logApiDuration parses on later commands, and sendNonce keeps its own scan callback
 * in fields so the next sendNonce can stop it.
 */
package NorveVel;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.mivinix.myenlighten.models.BleDevice;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.apache.cordova.CordovaWebView;
import org.json.JSONObject;

import timber.log.Timber;

public class PesNative {
    private ScanSettings scanSettings;
    private List<ScanFilter> scanFilters;

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static PesNative instance;
    /**
     * Static, so every instance shares one value; it is passed to
     * IqcbProvisioningManager.getInstance on every command and from inside the sendNonce scan
     * callbacks.
     */
    private static CordovaWebView webView;
    /**
     * Reassigned from IqcbProvisioningManager.getInstance at the start of every command; delayed
     * tasks and scan callbacks read this field when they run, not when they were posted.
     */
    private IqcbProvisioningManager deviceController;
    /**
     * Session returned by getDeviceSession for the current command name; the connect cases store
     * the chosen device in its device field, and the delayed finishProvisioning calls use
     * whichever session is in this field when they fire.
     */
    private DeviceSessionManager bleHelper;
    private BleScanListener2 connectionHelper;
    /**
     * Fetched fresh by sendNonce from the BluetoothManager; getAdapter gives null on hardware
     * without Bluetooth.
     */
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothGatt gatt;
    /**
     * Scanner used by the last sendNonce scan, kept so the next sendNonce can stop that scan
     * before starting its own.
     */
    private BluetoothLeScanner leScanner;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this instance; the sendNonce scan timeout is posted here.
     */
    private Handler handler = new Handler();

    /**
     * Time after which the sendNonce scan is stopped: 10 * 1000 = 10000 ms, i.e. 10 s.
     */
    private static final long scanTimeout = (10) * 1000;

    /**
     * Callback of the most recent sendNonce scan; each sendNonce stops the previous one with it
     * before replacing it.
     */
    ScanCallback scanCallback;

    /**
     * Created empty by getInstance on the first call only; static, so it belongs to the class
     * rather than to one instance.
     */
    public static ArrayList<BleDevice> bleDevices;
    private Activity activity;

    /**
     * Request code passed with the enable-Bluetooth prompt started by sendNonce.
     */
    private int requestCode=1;
    /**
     * Created empty by getInstance on the first call, together with bleDevices.
     */
    public static HashMap<BluetoothDevice, String> deviceNames;
    /**
     * bleName and proofOfPossession are written by sendNonce and read later by its scan callback
     * and delayed tasks; screenLog holds the last value sent with the screenLog command and starts
     * empty, so logApiDuration logs nothing until one arrives.
     */
    private String bleName, proofOfPossession, screenLog = "";
    /**
     * wifiName and wifiPassword hold the last credentials that networkselect passed to
     * provisionWifi.
     */
    String wifiName;
    String wifiPassword;
    /**
     * First advertised service UUID of the last matching sendNonce result; when a result
     * advertises none, the earlier value, initially empty, is passed to connectBleDevice.
     */
    String deviceUuid = "";


    /**
     * Builds the name filter by appending sn to the prefix and hands it to
     * deviceController.startBleScan. An empty or null prefix falls back to the default prefix, so
     * prefix "" with sn "123" gives the default prefix followed by "123". deviceController must
     * already be set, which both entry points do before their switch.
     */
    private void scanDevice(final Activity activity, String prefix, String sn) {
        Log.d("PesNative", "Scanning for BLE Devices Nearby");
        Timber.tag("PES").i("PesNative-Inside scanDevice method | Scanning for BLE Devices Nearby");
        if(TextUtils.isEmpty(prefix)) {
            prefix = "IQBALCPROV_";
        }

        String filter = prefix + sn;


        deviceController.startBleScan(activity, filter);
    }

    /**
     * Opens the system details screen for this app's package with request code 3000, so the result
     * comes back to the activity under that code.
     */
    private void openAppSettings(Activity activity) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent,3000);
    }

    // The screen log carries a start timestamp after ':' in its third "->" segment
    private String logApiDuration(String screenLogValue){
        // Returns "" without logging when screenLogValue is null or empty.
        String secString = "";
        if(screenLogValue!= null && !screenLogValue.equals("")){
            // The value needs at least three "->" segments, and the third needs a ':' followed by
            // a decimal millisecond count, or the array index or parseLong throws; only the text
            // between the first and second ':' is used.
            String[] values = screenLogValue.split("->");
            String[] time = values[2].split(":");

            long currentTime = Long.parseLong(String.valueOf(System.currentTimeMillis()));
            // Elapsed wall-clock time since that start value, in milliseconds.
            long diff = currentTime - Long.parseLong(String.valueOf(time[1]));
            Log.d("PesNative", "Difference in Milliseconds = " + diff);
            Timber.tag("PES").i("PesNative-Inside checkAPIExecutedTime method | Difference in Milliseconds = " + diff);
            // Convert milliseconds to seconds
            long seconds = diff / 1000;

            // Calculate minutes and remaining seconds
            long minutes = seconds / 60;
            // Example: start 1000 and current time 76500 give diff 75500, seconds 75, minutes 1
            // and remainingSeconds 15, so the method returns "15:75500".
            long remainingSeconds = seconds % 60;

            // Remaining seconds followed by the elapsed milliseconds
            secString = remainingSeconds + ":" + diff;
            Log.d("PesNative", "Total Time Taken to complete API call[ss:mm] = " + secString);
            Timber.tag("PES").i("PesNative-Inside checkAPIExecutedTime method | " + "Total Time Taken to complete API call[ss:mm] = " + secString);
        }
        return secString;
    }

    /**
     * Creates the instance on the first call and, only then, new empty deviceNames and bleDevices;
     * later calls return the same instance and leave both collections as they are.
     */
    public static PesNative getInstance() {
        if (instance == null) {
            instance = new PesNative();
            deviceNames = new HashMap<>();
            bleDevices = new ArrayList<>();
        }

        return instance;
    }

    /**
     * Runs one command whose parameters come from a JSONObject. optString and optInt give "" and 0
     * for missing keys, so absent values reach the manager as empty strings or zero rather than
     * null. host must not be null, because switching on a null String throws NullPointerException.
     * A name with no case does nothing.
     */
    public void offlinePerformPesConnectivity(String host, JSONObject hostname, Activity activity) {
        deviceController = IqcbProvisioningManager.getInstance(webView);
        bleHelper = deviceController.getDeviceSession(activity, host);
        // Only this entry point initialises the Bluetooth adapter before running a command.
        deviceController.initBluetoothAdapter(activity);
        Log.d("Device", "Data Uri : " + hostname.toString());
        Timber.tag("PES").i("Offline flow  running for PES");
        // The command name itself is recorded as the device id before any case runs.
        deviceController.setDeviceId(host);
        switch (host) {
            // The three reset-style commands share one shape: open a session for the serial number
            // from sn with initSession3, then call setPowerLevel with 1, 2 or 3 respectively.
            case "resetProvision":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | Status Reset Provision Api Executing...");
                if(deviceController != null) {
                    String resetProvisionSn2 = hostname.optString("sn");
                    deviceController.initSession3(activity, resetProvisionSn2);
                    deviceController.setPowerLevel(1);
                    Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Completed Executing Reset Provision  Api Call");
                    logApiDuration(screenLog);
                }
                break;

            case "reboot":
                if(deviceController != null) {
                    String resetProvisionSn = hostname.optString("sn");
                    deviceController.initSession3(activity, resetProvisionSn);
                    deviceController.setPowerLevel(2);
                    logApiDuration(screenLog);
                }
                break;

            case "resetIdentity":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Status Reset Identity Api Executing...");
                if(deviceController != null) {
                    String resetProvisionSn3 = hostname.optString("sn");
                    deviceController.initSession3(activity, resetProvisionSn3);
                    deviceController.setPowerLevel(3);
                    Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + " Completed Executing Reset Identity Api Call");
                    logApiDuration(screenLog);
                }
                break;

            // Keys missing from the JSON read as 0 through optInt, so zero means not given. When
            // exactly one key is non-zero, its setter runs at once; any other mix, including all
            // zero, goes to the else branch.
            case "advancedSettings":
                int timeToPairSession = hostname.optInt("ttps");
                int timeToPairSessionOff = hostname.optInt("ttpo");
                int gap_in_connection_to_launch = hostname.optInt("gicl");
                int auto_idle_connection_limit = hostname.optInt("aicl");
                int firmMatchCheckTimer = hostname.optInt("fchg");

                // Example: a request with only ttpo=200 fails this test, and the next branch calls
                // setScanWindow(200) immediately.
                if ((timeToPairSession != 0) && (timeToPairSessionOff == 0) && (gap_in_connection_to_launch == 0) && (auto_idle_connection_limit == 0) && (firmMatchCheckTimer == 0)) {
                    deviceController.setScanPhy(timeToPairSession);
                } else if ((timeToPairSession == 0) && (timeToPairSessionOff != 0) && (gap_in_connection_to_launch == 0) && (auto_idle_connection_limit == 0) && (firmMatchCheckTimer == 0)) {
                    deviceController.setScanWindow(timeToPairSessionOff);
                } else if ((timeToPairSession == 0) && (timeToPairSessionOff == 0) && (gap_in_connection_to_launch != 0) && (auto_idle_connection_limit == 0) && (firmMatchCheckTimer == 0)) {
                    deviceController.setScanInterval(gap_in_connection_to_launch);
                } else if ((timeToPairSession == 0) && (timeToPairSessionOff == 0) && (gap_in_connection_to_launch == 0) && (auto_idle_connection_limit != 0) && (firmMatchCheckTimer == 0)) {
                    deviceController.setSessionTimeout(auto_idle_connection_limit);
                } else if ((timeToPairSession == 0) && (timeToPairSessionOff == 0) && (gap_in_connection_to_launch == 0) && (auto_idle_connection_limit == 0) && (firmMatchCheckTimer != 0)) {
                    deviceController.setScanTimeout(firmMatchCheckTimer);
                } else {
                    // ttps is applied at once. The other four follow in the delayed tasks below.
                    // Example: ttps=5, aicl=30 sets 5 now, skips ttpo and gicl, and sets 30 at 3 s.
                    if (timeToPairSession != 0)
                        deviceController.setScanPhy(timeToPairSession);

                    // Apply the remaining settings one second apart
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Each delayed task calls the int overload of its apply method, which skips
                    // zero; the lambdas capture the values read now, but deviceController is read
                    // when each task runs.
                    handler.postDelayed(() -> {
                        applyTtpo(timeToPairSessionOff);
                    }, 1000);
                    Handler handler2 = new Handler(Looper.getMainLooper());
                    handler2.postDelayed(() -> {
                        applyGicl(gap_in_connection_to_launch);
                    }, 2000);
                    Handler handler3 = new Handler(Looper.getMainLooper());
                    handler3.postDelayed(() -> {
                        applyAicl(auto_idle_connection_limit);
                    }, 3000);
                    Handler handler4 = new Handler(Looper.getMainLooper());
                    handler4.postDelayed(() -> {
                        applyFchg(firmMatchCheckTimer);
                    }, 4000);

                }
                break;

            // Opens the system location settings screen with request code 1001; no parameters are
            // read.
            case "locationSettings":
                activity.startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1001);

                break;

            // Opens this app's details settings screen with request code 4001, the same screen
            // openAppSettings opens with 3000.
            case "permissionSettings":
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivityForResult(intent, 4001);
                break;

            // Hands the Bluetooth permission request to deviceController; no parameters are read.
            case "permissionStatus":
                deviceController.requestBlePermissions(activity);
                break;

            // flashStatus is passed on as a string, "" when the key is missing.
            case "turnFlashLightOnOrOff":
                if(deviceController != null) {
                    String status1 = hostname.optString("flashStatus");
                    deviceController.setFlashlight(activity, status1);
                    logApiDuration(screenLog);
                }
                break;

            case "flashSupport":
                if(deviceController != null) {
                    deviceController.checkFlashlightSupport(activity);
                    logApiDuration(screenLog);
                }
                break;

            // The cam value, "" when missing, is passed unchanged to requestCameraPermission.
            case "camera":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Status Camera Api Executing...");
                String sendCameraPermission = hostname.optString("cam");
                deviceController.requestCameraPermission(activity, sendCameraPermission);
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Completed Executing STATUS_CAMERA API call");
                logApiDuration(screenLog);
                break;

            // The JSON scan takes both prefix and sn from the request, and an empty prefix makes
            // scanDevice use its default.
            case "scan":
                //Scan BLE Devices
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Status Bluetooth Scan Api Executing...");
                String sn = hostname.optString("sn");
                if (sn == null) sn = "";
                scanDevice(activity, hostname.optString("prefix"), sn);
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Completed Executing Bluetooth Scan Api Call");
                logApiDuration(screenLog);
                break;

            // Drops the current BLE link through deviceController.disconnectBle.
            case "cancelProvision":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Status Bluetooth Cancel Scan Api Executing...");
                if (deviceController != null) {
                    deviceController.disconnectBle();
                }
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Completed Executing Cancel Provision Api Call");
                logApiDuration(screenLog);

                break;

            // device carries a Base64 string that EvseUtils.decodeBase64 turns into BleDevice
            // JSON. A running scan is stopped first; the device is then looked up with
            // findDeviceByMac and connected both through the manager, with the service UUID from
            // the JSON, and through the session.
            case "connect":
                //Connect with a BLE Device
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Status Bluetooth Connect Api Executing...");
                String jsonData = hostname.optString("device");
                jsonData = EvseUtils.decodeBase64(jsonData);
                if (deviceController.getScanning()) {
                    cancelBleScan(activity);
                }


                // Gson fills a BleDevice from the decoded JSON; if the text is not valid JSON,
                // Gson throws and the command ends there.
                BleDevice device = new Gson().fromJson(jsonData, BleDevice.class);
                // The looked-up device is stored on the session so that connectToDevice and later
                // session calls use the same object.
                bleHelper.device = deviceController.findDeviceByMac(device.getMacAddress());
                deviceController.connectBleDevice(bleHelper.device, device.getServiceUUid());
                bleHelper.connectToDevice(bleHelper.device, activity);

                Handler handler6 = new Handler(Looper.getMainLooper());
                // bleHelper is read when the task runs, 3 s after the connect calls are issued,
                // whether or not they have completed. A later initSession3 that replaces the
                // session changes which manager gets finishProvisioning.
                handler6.postDelayed(() -> {
                    disconnectDevice();
                }, 3000);
                // Runs right after posting, so the logged time covers issuing the connect calls,
                // not the 3-second task.
                logApiDuration(screenLog);
                break;


            // Calls cancelBleScan without first checking getScanning, unlike the connect case.
            case "cancelscan":
                //Cancel Bluetooth Scanning
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Status Bluetooth Cancel Scan Api Executing...");
                cancelBleScan(activity);
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Completed Executing Bluetooth Cancel Scan Api Call");
                logApiDuration(screenLog);
                break;



            // Reads ble_name and pop, then looks for the device by name with two scans at once:
            // the manager's scan started by scanDevice, and a scan on the adapter's LE scanner
            // with the callback below. filter4 is the default prefix plus bleName; with no
            // ble_name key, optString gives "" and filter4 is the bare prefix.
            case "sendNonce":
                deviceController.setDeviceId(host);
                if (deviceController != null) {
                    bleName = hostname.optString("ble_name");
                    proofOfPossession = hostname.optString("pop");
                    String filter4 = "IQBALCPROV_" + bleName;

                    // getSystemService supplies the BluetoothManager, whose getAdapter is null on
                    // hardware without Bluetooth.
                    BluetoothManager managers = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
                    bluetoothAdapter = managers.getAdapter();
                    // The enable request only opens the system prompt, and the command ends there
                    // without waiting for the user's answer.
                    if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        activity.startActivityForResult(enableBtIntent, requestCode);
                        // break leaves the whole switch, so no scan starts and the command has to
                        // be sent again once Bluetooth is on.
                        break;
                    }
                    BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
                    // Starts the manager's scan with the same prefix and name before this class
                    // starts its own.
                    scanDevice(activity, "IQBALCPROV_", bleName);
                    // Stops the scan left by an earlier sendNonce, using the scanner and callback
                    // stored then, so only the newest of this class's callbacks keeps receiving
                    // results.
                    if (leScanner != null && scanCallback != null) {
                        leScanner.stopScan(scanCallback);
                    }
                    // The field now points at this scanner so the next sendNonce can stop this
                    // scan.
                    leScanner = scanner;
                    try {
                        // Assigned before startScan so that the timeout task and the next
                        // sendNonce find this callback in the field.
                        scanCallback = new ScanCallback() {
                            @Override
                            public void onScanResult(int callbackType, ScanResult result) {
                                // Results with no device or an empty advertised name go to the
                                // else branch and report reconnect-nonce status 2.
                                String deviceName = result.getScanRecord().getDeviceName();
                                try {
                                    if (result.getDevice() != null && !TextUtils.isEmpty(deviceName)) {

                                        // On Android 12 (API 31) and later, the callback returns
                                        // without acting when BLUETOOTH_SCAN has not been granted.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(activity,
                                                Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }

                                        if (TextUtils.isEmpty(filter4)) {
                                            deviceController.onPeripheralFound(result.getDevice(), result);
                                            scanner.stopScan(scanCallback);
                                        } else {

                                            // Two names are told apart. A device advertising the
                                            // shorter prefix plus bleName ends provisioning at
                                            // once, while one whose name starts with filter4 goes
                                            // through connect, Wi-Fi setup and a delayed finish.
                                            // Example with bleName "42": the shorter prefix plus
                                            // "42" takes this branch, and the longer prefix plus
                                            // "42" or "421" takes the next one.
                                            if (deviceName.equals("IQBALC_" + bleName)) {
                                                // stopScan(scanCallback) reads the scanCallback
                                                // field when the result arrives, so it stops
                                                // whichever callback the latest sendNonce stored.
                                                scanner.stopScan(scanCallback);
                                                deviceController.finishProvisioning(activity, bleName);
                                                // sendNonce gets two empty strings here and in the
                                                // delayed finish below.
                                                deviceController.sendNonce("", "");
                                                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Completed Executing sendNonce Api Call");
                                                logApiDuration(screenLog);
                                            } else if (deviceName.startsWith(filter4)) {
                                                // Reports the found device to the manager and stops
                                                // the scan before starting the connect sequence.
                                                deviceController.onPeripheralFound(result.getDevice(), result);
                                                scanner.stopScan(scanCallback);

                                                // Takes the first advertised service UUID when there
                                                // is at least one; otherwise deviceUuid keeps its
                                                // earlier value.
                                                if (result.getScanRecord().getServiceUuids() != null && !result.getScanRecord().getServiceUuids().isEmpty()) {
                                                    deviceUuid = result.getScanRecord().getServiceUuids().get(0).toString();
                                                }

                                                deviceController.connectBleDevice(result.getDevice(), deviceUuid);
                                                //Connect to Wifi

                                                deviceController.getEspDevice().connectWiFiDevice();
                                                // The proof of possession from pop is set after
                                                // connectWiFiDevice; getEspDevice is called twice,
                                                // and an exception from either call is caught by the
                                                // outer try.
                                                deviceController.getEspDevice().setProofOfPossession(proofOfPossession);
                                                try {

                                                    // Provision Wi-Fi after 30 s, then finish provisioning 8 s later
                                                    Handler handler6 = new Handler(Looper.getMainLooper());
                                                    // Timing: provisionWifi runs 30 s after the match
                                                    // with the credentials written in the call, and
                                                    // finishProvisioning plus sendNonce run 8 s after
                                                    // that, 38 s in total; both tasks read
                                                    // deviceController and bleName when they fire.
                                                    handler6.postDelayed(() -> {
                                                        deviceController.provisionWifi("FASTLRN", "WIFI_PASSWORD");
                                                        Handler handler5 = new Handler(Looper.getMainLooper());
                                                        handler5.postDelayed(() -> {
                                                            deviceController.finishProvisioning(activity, bleName);
                                                            deviceController.sendNonce("", "");
                                                        }, 8000);
                                                    }, 30000);



                                                } catch (Exception ee) {
                                                    ee.printStackTrace();
                                                }

                                            }
                                        }
                                    } else {
                                        // Sent through a fresh getInstance(webView) call rather
                                        // than through the deviceController field.
                                        IqcbProvisioningManager.getInstance(webView).sendReconnectNonceStatus(2);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                            // Batch results and scan failures get only the base class behaviour; a
                            // scan started without settings reports each advertisement through
                            // onScanResult.
                            @Override
                            public void onBatchScanResults(List<ScanResult> results) {
                                super.onBatchScanResults(results);
                            }

                            @Override
                            public void onScanFailed(int errorCode) {
                                super.onScanFailed(errorCode);
                            }
                        };
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Started without filters or settings, so every advertisement reaches the
                    // callback, which does its own name matching.
                    scanner.startScan(scanCallback);
                    // The callback started here is captured in a final local, so the 10-second
                    // timeout stops this scan even if a later sendNonce has replaced the field by
                    // then.
                    final ScanCallback startedCallback = scanCallback;
                    handler.postDelayed(() -> scanner.stopScan(startedCallback), scanTimeout);
                }
                break;


            // Asks deviceController for live vitals; no parameters are read.
            case "livevitals":
                if (deviceController != null) {
                    deviceController.getLiveVitals();
                    logApiDuration(screenLog);
                }
                break;


            // val is passed unchanged to ensureBluetoothReady, whereas the Uri entry calls
            // setBleStatus for the same command.
            case "ble":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method |"+ "Status BLE Api Executing...");
                String status = hostname.optString("val");
                deviceController.ensureBluetoothReady(activity, status);
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Completed Executing STATUS_BLE API call");
                logApiDuration(screenLog);

                break;


            // This and the next five commands each read val with optInt, which gives 0 when the
            // key is missing or not convertible. Each value goes to one manager setter:
            // setScanFilter, setSessionMode, setBleRetries, setBleMode, setBleRxGain and
            // setBleTxPower, in that order.
            case "autoBrightness":
                int autoBrigtness = hostname.optInt("val");
                deviceController.setScanFilter(autoBrigtness);
                break;


            case "timeToDimDisplay":
                int timeTodim = hostname.optInt("val");
                deviceController.setSessionMode(timeTodim);
                break;

            case "brightness":
                int brigntness = hostname.optInt("val");
                deviceController.setBleRetries(brigntness);
                break;

            case "lightMode":
                int light = hostname.optInt("val");
                deviceController.setBleMode(light);
                break;

            case "powerSave":
                int power = hostname.optInt("val");
                deviceController.setBleRxGain(power);
                break;
            case "powerOff":
                int power2 = hostname.optInt("val");
                deviceController.setBleTxPower(power2);
                break;
            // Starts a Wi-Fi scan through the manager; no parameters are read.
            case "scanwifi":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | "+ "Status Wi-fi Scan Api Executing...");
                deviceController.startWifiScan();
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Completed Executing Wi-fi Scan Api Call");
                logApiDuration(screenLog);
                break;

            // Reads wifiName and wifiPwd through getWifiCredentials, which is called once for each
            // part; a missing key leaves null in the returned array, and that null reaches
            // provisionWifi.
            case "networkselect":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Status Network Select Api Executing...");
                try {
                    wifiName = getWifiCredentials(hostname)[0];
                    wifiPassword = getWifiCredentials(hostname)[1];
                    deviceController.provisionWifi(wifiName, wifiPassword);
                    Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Completed Executing Network Select Api Call");
                    logApiDuration(screenLog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Opens the app details screen with request code 3000 through openAppSettings.
            case "settings":
                openAppSettings(activity);
                logApiDuration(screenLog);
                break;

            // The val string, "" when missing, is handed to setProofOfPossession2; it is not
            // stored in the proofOfPossession field.
            case "passcode":
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Status Passcode Api Executing...");
                String proofOfPossession1 = hostname.optString("val");
                deviceController.setProofOfPossession2(proofOfPossession1);
                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Completed Executing Passcode Api Call");
                logApiDuration(screenLog);
                break;

            // Sends the vitals request on the session that getDeviceSession returned for this
            // command name.
            case "registrationBLECommand":
                bleHelper.sendVitalsRequest();
                break;

            // Only logs; nothing is sent to the device.
            case "bleActiveConnection":
                Log.e("PES", "Active BLE Api Called...");
                break;

            // Stores ui, "" when missing, as the screen log that later logApiDuration calls parse;
            // this case does not log a duration itself.
            case "screenLog":
                    Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Status Screen Logger Api Executing...");
                if(deviceController != null) {
                    screenLog = hostname.optString("ui");
                    Log.e("PES", screenLog );
                    Timber.tag("PES").i("PesNative | " + screenLog);
                    Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Completed Executing Screen Logger Api Call");
                }
                break;

            // Passes the activity to checkBleConnectionStatus; no parameters are read.
            case "bleConnectionStatus":
                deviceController.checkBleConnectionStatus(activity);
                break;

        }
    }

    /**
     * Runs commands whose parameters come from a Uri query. getQueryParameter returns null for
     * missing keys, and the numeric commands call Integer.parseInt, which throws
     * NumberFormatException for null or non-numeric text. Unlike the JSON entry, this one does not
     * call initBluetoothAdapter. Some cases also differ: resetProvision reads ble_name rather than
     * sn, scan always uses the default prefix, and connect schedules no finishProvisioning.
     */
    public void performPesConnectivity(String host, Uri hostname, Activity activity) {
        deviceController = IqcbProvisioningManager.getInstance(webView);
        // bleHelper is looked up by command name on every call, so connect and connectNativeBLE
        // store their device on the session returned for their own name.
        bleHelper = deviceController.getDeviceSession(activity, host);
        Log.d("Device", "Data Uri iqcp : " + hostname.toString());
        Timber.tag("PES").i("Online flow  running for PES");
        deviceController.setDeviceId(host);
        switch (host) {
            // resetProvision opens the session with the ble_name parameter, whereas reboot and
            // resetIdentity use sn.
            case "resetProvision":
                if(deviceController != null) {
                    String resetProvisionSn2 = hostname.getQueryParameter("ble_name");
                    deviceController.initSession3(activity, resetProvisionSn2);
                    deviceController.setPowerLevel(1);
                    logApiDuration(screenLog);
                }
                break;

            case "reboot":
                if(deviceController != null) {
                    String resetProvisionSn = hostname.getQueryParameter("sn");
                    deviceController.initSession3(activity, resetProvisionSn);
                    deviceController.setPowerLevel(2);
                    logApiDuration(screenLog);
                }
                break;

            case "resetIdentity":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Status Reset Identity Api Executing...");
                if(deviceController != null) {
                    String resetProvisionSn3 = hostname.getQueryParameter("sn");
                    deviceController.initSession3(activity, resetProvisionSn3);
                    deviceController.setPowerLevel(3);
                    Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + " Completed Executing Reset Identity Api Call");
                    logApiDuration(screenLog);
                }
                break;

            // A missing query parameter is null, so null rather than zero marks a setting as not
            // given; when exactly one is present its setter runs at once, and any other mix goes
            // to the else branch.
            case "advancedSettings":
                String timeToPairSession = hostname.getQueryParameter("ttps");
                String timeToPairSessionOff = hostname.getQueryParameter("ttpo");
                String gap_in_connection_to_launch = hostname.getQueryParameter("gicl");
                String auto_idle_connection_limit = hostname.getQueryParameter("aicl");
                String firmMatchCheckTimer = hostname.getQueryParameter("fchg");

                if ((timeToPairSession != null) && (timeToPairSessionOff == null) && (gap_in_connection_to_launch == null) && (auto_idle_connection_limit == null) && (firmMatchCheckTimer == null)) {
                    deviceController.setScanPhy(Integer.parseInt(timeToPairSession));
                } else if ((timeToPairSession == null) && (timeToPairSessionOff != null) && (gap_in_connection_to_launch == null) && (auto_idle_connection_limit == null) && (firmMatchCheckTimer == null)) {
                    deviceController.setScanWindow(Integer.parseInt(timeToPairSessionOff));
                } else if ((timeToPairSession == null) && (timeToPairSessionOff == null) && (gap_in_connection_to_launch != null) && (auto_idle_connection_limit == null) && (firmMatchCheckTimer == null)) {
                    deviceController.setScanInterval(Integer.parseInt(gap_in_connection_to_launch));
                } else if ((timeToPairSession == null) && (timeToPairSessionOff == null) && (gap_in_connection_to_launch == null) && (auto_idle_connection_limit != null) && (firmMatchCheckTimer == null)) {
                    deviceController.setSessionTimeout(Integer.parseInt(auto_idle_connection_limit));
                } else if ((timeToPairSession == null) && (timeToPairSessionOff == null) && (gap_in_connection_to_launch == null) && (auto_idle_connection_limit == null) && (firmMatchCheckTimer != null)) {
                    deviceController.setScanTimeout(Integer.parseInt(firmMatchCheckTimer));
                } else {
                    // ttps is applied at once when present, and the other four follow at 1, 2, 3
                    // and 4 s through the String overloads, which skip null. Example: ttps=5 and
                    // aicl=30 set 5 now and 30 at 3 s.
                    if (timeToPairSession != null)
                        deviceController.setScanPhy(Integer.parseInt(timeToPairSession));

                    // Apply the remaining settings one second apart
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The lambdas capture the String values; parsing happens inside the apply
                    // methods when each task fires on the main looper, so a non-numeric value
                    // throws there rather than here.
                    handler.postDelayed(() -> {
                        applyTtpo(timeToPairSessionOff);
                    }, 1000);
                    Handler handler2 = new Handler(Looper.getMainLooper());
                    handler2.postDelayed(() -> {
                        applyGicl(gap_in_connection_to_launch);
                    }, 2000);
                    Handler handler3 = new Handler(Looper.getMainLooper());
                    handler3.postDelayed(() -> {
                        applyAicl(auto_idle_connection_limit);
                    }, 3000);
                    Handler handler4 = new Handler(Looper.getMainLooper());
                    handler4.postDelayed(() -> {
                        applyFchg(firmMatchCheckTimer);
                    }, 4000);
                }

                break;

            // Starts the app details screen with 4001, then falls through into settings, which
            // starts it again with 3000 and logs the duration once.
            case "permissionSettings":
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivityForResult(intent, 4001);
                // falls through to "settings"
            case "settings":
                openAppSettings(activity);
                logApiDuration(screenLog);
                break;

            case "permissionStatus":
                deviceController.requestBlePermissions(activity);
                break;

            case "turnFlashLightOnOrOff":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Status Turn FlashLight ON_OFF Api Executing...");
                if(deviceController != null) {
                    String status1 = hostname.getQueryParameter("flashStatus");
                    deviceController.setFlashlight(activity, status1);
                    Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + " Completed Executing Turn FlashLight ON_OFF Api Call");
                    logApiDuration(screenLog);
                }
                // Both flashlight cases check deviceController before using it and log the
                // duration only when it is set.
                break;

            case "flashSupport":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Status Check For FlashLight Support Api Executing...");
                if(deviceController != null) {
                    deviceController.checkFlashlightSupport(activity);
                    Timber.tag("PES").i("PesNative-Inside performPesConnectivity method |  Completed Executing Check For FlashLight Support Api Call");
                    logApiDuration(screenLog);
                }
                break;

            case "camera":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Status Camera Api Executing...");
                String sendCameraPermission = hostname.getQueryParameter("cam");
                deviceController.requestCameraPermission(activity, sendCameraPermission);
                logApiDuration(screenLog);
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Completed Executing STATUS_CAMERA API call");
                break;

            // Scans with the shorter prefix and sn; a missing sn is null and reaches scanDevice,
            // where string concatenation turns it into the text "null".
            case "scanNativeBLE":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Status Native Bluetooth Scan Api Executing...");
                String sn4 = hostname.getQueryParameter("sn");

                scanDevice(activity, "IQBALC_", sn4);
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Completed Executing Native Bluetooth Scan Api Call");
                logApiDuration(screenLog);
                break;

            case "scan":
                //Scan BLE Devices
                String sn = hostname.getQueryParameter("sn");
                if (sn == null) sn = "";
                // The online scan always uses the provisioning prefix. Only sn comes from the request.
                scanDevice(activity, "IQBALCPROV_", sn);
                logApiDuration(screenLog);
                break;

            // Same decoding and lookup as the JSON connect, but the device is connected only
            // through deviceController.connectBleDevice; no session connect or delayed finish is
            // scheduled.
            case "connect":
                //Connect with a BLE Device
                String jsonData = hostname.getQueryParameter("device");
                jsonData = EvseUtils.decodeBase64(jsonData);
                if (deviceController.getScanning()) {
                    cancelBleScan(activity);
                }

                Log.d("PESNative", "Device read is = " + jsonData);

                BleDevice device = new Gson().fromJson(jsonData, BleDevice.class);
                bleHelper.device = deviceController.findDeviceByMac(device.getMacAddress());
                deviceController.connectBleDevice(bleHelper.device, device.getServiceUUid());
                logApiDuration(screenLog);

                break;

            // Connects only through the session's connectToDevice, without the manager's
            // connectBleDevice, and calls disconnectNativeDevice 3 s later; that task reads
            // bleHelper when it fires.
            case "connectNativeBLE":
                String jsonData1 = hostname.getQueryParameter("device");
                jsonData1 = EvseUtils.decodeBase64(jsonData1);
                if (deviceController.getScanning()) {
                    cancelBleScan(activity);
                }

                BleDevice device2 = new Gson().fromJson(jsonData1, BleDevice.class);
                bleHelper.device = deviceController.findDeviceByMac(device2.getMacAddress());
                bleHelper.connectToDevice(bleHelper.device, activity);

                Handler handler6 = new Handler(Looper.getMainLooper());
                handler6.postDelayed(() -> {
                    disconnectNativeDevice();
                }, 3000);
                logApiDuration(screenLog);
                break;

            // Stops the manager's scan without first checking getScanning.
            case "cancelscan":
                //Cancel Bluetooth Scanning
                cancelBleScan(activity);

                logApiDuration(screenLog);
                break;

            case "cancelProvision":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Status Cancel Provision Api Executing...");
                if (deviceController != null) {
                    deviceController.disconnectBle();
                    Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Completed Executing Cancel Provision Api Call");
                    logApiDuration(screenLog);
                }

                break;

            case "registrationBLECommand":
                bleHelper.sendVitalsRequest();
                break;

            // Asks the current session to setToDisconnect; no parameters are read.
            case "serialNumberNativeBLE":
                bleHelper.setToDisconnect();
                break;

            case "bleActiveConnection":
                Log.e("PES", "Active BLE Api Called...");
                break;

            case "screenLog":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Status Screen Logger Api Executing...");

                if(deviceController != null) {
                    screenLog = hostname.getQueryParameter("ui");
                    Log.e("PES", screenLog );
                    Timber.tag("PES").i("PesNative | " + screenLog);
                    Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + " Completed Executing Screen Logger Api Call");
                }
                break;

            // Same scan-and-match flow as the JSON sendNonce, with ble_name and pop taken from the
            // query; a missing ble_name is null and makes filter4 end in the text "null".
            case "sendNonce":
                deviceController.setDeviceId(host);
                if (deviceController != null) {
                    bleName = hostname.getQueryParameter("ble_name");
                    proofOfPossession = hostname.getQueryParameter("pop");
                    String filter4 = "IQBALCPROV_" + bleName;

                    BluetoothManager managers = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
                    bluetoothAdapter = managers.getAdapter();
                    // Without an enabled adapter, only the enable prompt is started, and break
                    // leaves the switch.
                    if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        activity.startActivityForResult(enableBtIntent, requestCode);
                        break;
                    }
                    BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
                    scanDevice(activity, "IQBALCPROV_", bleName);
                    // Stops the scan from any earlier sendNonce, whichever entry point started it,
                    // since both share the leScanner and scanCallback fields.
                    if (leScanner != null && scanCallback != null) {
                        leScanner.stopScan(scanCallback);
                    }
                    leScanner = scanner;
                    try {
                        scanCallback = new ScanCallback() {
                            @Override
                            public void onScanResult(int callbackType, ScanResult result) {
                                String deviceName = result.getScanRecord().getDeviceName();
                                try {
                                    if (result.getDevice() != null && !TextUtils.isEmpty(deviceName)) {

                                        // Returns early on API 31 and later when BLUETOOTH_SCAN
                                        // has not been granted.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(activity,
                                                Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }

                                        if (TextUtils.isEmpty(filter4)) {
                                            deviceController.onPeripheralFound(result.getDevice(), result);
                                            scanner.stopScan(scanCallback);
                                        } else {

                                            // A name with the shorter prefix finishes at once; a
                                            // name starting with filter4 goes through connect,
                                            // Wi-Fi setup and the 30 s plus 8 s delayed finish.
                                            if (deviceName.equals("IQBALC_" + bleName)) {
                                                scanner.stopScan(scanCallback);
                                                deviceController.finishProvisioning(activity, bleName);
                                                deviceController.sendNonce("", "");
                                                Timber.tag("PES").i("PesNative-Inside offlinePerformPesConnectivity method | " + "Completed Executing sendNonce Api Call");
                                                logApiDuration(screenLog);
                                            } else if (deviceName.startsWith(filter4)) {
                                                deviceController.onPeripheralFound(result.getDevice(), result);
                                                scanner.stopScan(scanCallback);

                                                if (result.getScanRecord().getServiceUuids() != null && !result.getScanRecord().getServiceUuids().isEmpty()) {
                                                    deviceUuid = result.getScanRecord().getServiceUuids().get(0).toString();
                                                }

                                                deviceController.connectBleDevice(result.getDevice(), deviceUuid);
                                                //Connect to Wifi

                                                deviceController.getEspDevice().connectWiFiDevice();
                                                deviceController.getEspDevice().setProofOfPossession(proofOfPossession);
                                                try {

                                                    // Provision Wi-Fi after 30 s, then finish provisioning 8 s later
                                                    Handler handler6 = new Handler(Looper.getMainLooper());
                                                    // Both delayed tasks read deviceController and
                                                    // bleName when they fire, so a later command that
                                                    // reassigns these fields changes what the calls use.
                                                    handler6.postDelayed(() -> {
                                                        deviceController.provisionWifi("FASTLRN", "WIFI_PASSWORD");
                                                        Handler handler5 = new Handler(Looper.getMainLooper());
                                                        handler5.postDelayed(() -> {
                                                            deviceController.finishProvisioning(activity, bleName);
                                                            deviceController.sendNonce("", "");
                                                        }, 8000);
                                                    }, 30000);



                                                } catch (Exception ee) {
                                                    ee.printStackTrace();
                                                }

                                            }
                                        }
                                    } else {
                                        // Results with no device or an empty name report
                                        // reconnect-nonce status 2.
                                        IqcbProvisioningManager.getInstance(webView).sendReconnectNonceStatus(2);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onBatchScanResults(List<ScanResult> results) {
                                super.onBatchScanResults(results);
                            }

                            @Override
                            public void onScanFailed(int errorCode) {
                                super.onScanFailed(errorCode);
                            }
                        };
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Started after the manager's scan from scanDevice, so both scans can run at
                    // the same time.
                    scanner.startScan(scanCallback);
                    final ScanCallback startedCallback = scanCallback;
                    // The final copy ties the timeout to this scan even if the field is replaced
                    // within the 10 s.
                    handler.postDelayed(() -> scanner.stopScan(startedCallback), scanTimeout);
                }
                break;

            case "livevitals":
                if (deviceController != null) {
                    deviceController.getLiveVitals();
                    logApiDuration(screenLog);
                }
                break;

            // val is passed to setBleStatus; the JSON entry calls ensureBluetoothReady for this
            // command.
            case "ble":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method |" + "Status BLE Api Executing...");
                String status = hostname.getQueryParameter("val");
                deviceController.setBleStatus(activity, status);
                logApiDuration(screenLog);
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Completed Executing STATUS_BLE API call");
                break;

            // This and the next five commands parse val with Integer.parseInt, so a missing or
            // non-numeric val throws NumberFormatException out of this method. Each value goes to
            // the same manager setter as in the JSON entry.
            case "autoBrightness":
                String autoBrightness = hostname.getQueryParameter("val");
                deviceController.setScanFilter(Integer.parseInt(autoBrightness));
                break;

            case "timeToDimDisplay":
                String timeTodim = hostname.getQueryParameter("val");
                deviceController.setSessionMode(Integer.parseInt(timeTodim));
                break;

            case "brightness":
                String brigntness = hostname.getQueryParameter("val");
                deviceController.setBleRetries(Integer.parseInt(brigntness));
                break;

            case "lightMode":
                String light = hostname.getQueryParameter("val");
                deviceController.setBleMode(Integer.parseInt(light));
                break;

            case "powerSave":
                String power = hostname.getQueryParameter("val");
                deviceController.setBleRxGain(Integer.parseInt(power));
                break;

            case "powerOff":
                String power2 = hostname.getQueryParameter("val");
                deviceController.setBleTxPower(Integer.parseInt(power2));
                break;

            case "passcode":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Status Passcode Api Executing...");
                String proofOfPossession1 = hostname.getQueryParameter("val");
                deviceController.setProofOfPossession2(proofOfPossession1);
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Completed Executing Passcode Api Call");
                logApiDuration(screenLog);
                break;

            // name and password are Base64-decoded with EvseUtils.decodeBase64 before they are
            // stored and passed to provisionWifi; only exceptions from provisionWifi and the
            // logging are caught here.
            case "networkselect":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Status Network Select Api Executing...");
                wifiName = hostname.getQueryParameter("name");
                wifiName = EvseUtils.decodeBase64(wifiName);
                wifiPassword = hostname.getQueryParameter("password");
                wifiPassword = EvseUtils.decodeBase64(wifiPassword);
                try {
                    deviceController.provisionWifi(wifiName, wifiPassword);
                    Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Completed Executing Network Select Api Call");
                    logApiDuration(screenLog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Starts a Wi-Fi scan only when deviceController is set.
            case "scanwifi":
                Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Status Wi-fi Scan Api Executing...");
                if(deviceController != null) {
                    deviceController.startWifiScan();
                    Timber.tag("PES").i("PesNative-Inside performPesConnectivity method | " + "Completed Executing Wi-fi Scan Api Call");
                    logApiDuration(screenLog);
                }
                break;

            case "bleConnectionStatus":
                deviceController.checkBleConnectionStatus(activity);
                break;

            // Unknown command names do nothing.
            default:
                break;
        }

    }

    /**
     * Finds the first parameter named key in the raw query and URL-decodes its value. It returns
     * null when there is no query or no parameter matches, and "" when the key appears without
     * '='. The key is percent-encoded with Uri.encode and compared against the still-encoded
     * names. Example: for a=1&key=x%20y&key=z and key "key", the first pair fails the length
     * check, the second matches at positions 4 to 7, and the result is "x y"; the later key=z is
     * never read.
     */
    public String getQueryValue(Uri uri, String key) throws UnsupportedEncodingException {
        Objects.requireNonNull(key, "key");
        String query = uri.getEncodedQuery();
        if (query == null) {
            return null;
        }
        String keyEQ = Uri.encode(key, null);
        int keyLen = keyEQ.length();
        int queryLen = query.length();
        int aIndex = 0;
        int bIndex;
        int cIndex;
        do {
            // bIndex ends the current pair at the next '&', or at the end of the query.
            bIndex = query.indexOf('&', aIndex);
            if (bIndex == -1)
                bIndex = queryLen;

            // cIndex is the '=' inside this pair; an '=' past the pair's end, or none at all,
            // means the pair has no value, and cIndex is set to bIndex.
            cIndex = query.indexOf('=', aIndex);
            if (cIndex > bIndex || cIndex == -1)
                cIndex = bIndex;

            // A name matches only when both its length and its characters equal the encoded key's,
            // so key matches neither keys nor ke.
            if (cIndex - aIndex == keyLen && query.regionMatches(aIndex, keyEQ, 0, keyLen)) {
                if (cIndex == bIndex)
                    return "";
                // URLDecoder also turns '+' into a space, and throws IllegalArgumentException for
                // a malformed percent escape.
                return URLDecoder.decode(query.substring(cIndex + 1, bIndex), "UTF-8");
            }
            // Moves past the '&'; the loop stops once the pair just checked ended at the end of
            // the query.
            aIndex = bIndex + 1;
        } while (bIndex != queryLen);
        return null;
    }

    /**
     * Returns wifiName and wifiPwd from the JSON in a two-element array. Both reads share one try,
     * so a missing wifiName leaves both elements null, and a missing wifiPwd leaves only the
     * second null.
     */
    public String[] getWifiCredentials(JSONObject hostname){
        String[] parts = new String[2];
        try {
            parts[0] = hostname.getString("wifiName");
            parts[1] = hostname.getString("wifiPwd");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return parts;
    }

    /**
     * The String overloads serve the Uri entry: null means not given and is skipped, and any other
     * value must parse as an int, or Integer.parseInt throws NumberFormatException inside the
     * posted task.
     */
    private void applyTtpo(String window) {
        if (window != null) {
            deviceController.setScanWindow(Integer.parseInt(window));
        }
    }

    private void applyGicl(String interval) {
        if (interval != null) {
            deviceController.setScanInterval(Integer.parseInt(interval));
        }
    }

    private void applyAicl(String idle) {
        if (idle != null) {
            deviceController.setSessionTimeout(Integer.parseInt(idle));
        }
    }

    private void applyFchg(String timeout) {
        if (timeout != null) {
            deviceController.setScanTimeout(Integer.parseInt(timeout));
        }
    }

    /**
     * Stops the manager's scan through stopBleScan3; called by cancelscan, and by the connect
     * cases when getScanning reports a scan in progress.
     */
    private void cancelBleScan(Activity activity) {
        deviceController.stopBleScan3(activity);
    }

    /**
     * Finishes provisioning on whatever session bleHelper holds at call time; the JSON connect
     * runs it 3 s after connecting.
     */
    private void disconnectDevice() {
        bleHelper.finishProvisioning();
    }

    /**
     * The int overloads serve the JSON entry, where optInt yields 0 for a missing key, so 0 means
     * not given and is skipped.
     */
    private void applyTtpo(int window) {
        if (window != 0) {
            deviceController.setScanWindow(window);
        }
    }

    private void applyGicl(int interval) {
        if (interval != 0) {
            deviceController.setScanInterval(interval);
        }
    }

    private void applyAicl(int idle) {
        if (idle != 0) {
            deviceController.setSessionTimeout(idle);
        }
    }

    private void applyFchg(int timeout) {
        if (timeout != 0) {
            deviceController.setScanTimeout(timeout);
        }
    }

    /**
     * Same call as disconnectDevice, run 3 s after connectNativeBLE; it also reads bleHelper at
     * call time.
     */
    private void disconnectNativeDevice() {
        bleHelper.finishProvisioning();
    }
}
