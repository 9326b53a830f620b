/*
 * Connects a Cordova web view to Android Bluetooth LE, location, camera torch and ESP Wi-Fi
 * provisioning for a device reached over BLE. JavaScript-facing methods check permissions and
 * radio state, scan for peripherals, connect, set the proof of possession, scan Wi-Fi networks and
 * send credentials. Each result goes back by calling a named JavaScript function through
 * WebViewBridge. getInstance lazily builds a shared instance, stores the static web view, and
 * creates the static device list and map that onPeripheralFound fills. The listener callbacks post
 * their replies through the activity field, which startBleScan, startSession and initSession2 set.
 * Once an EvseSession exists, live-vitals and setting calls are forwarded to it.
 */
package NorveVel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mivinix.myenlighten.models.BleDevice;
import com.espressif.provisioning.ESPConstants;
import com.espressif.provisioning.ESPDevice;
import com.espressif.provisioning.ESPProvisionManager;
import com.espressif.provisioning.WiFiAccessPoint;
import com.espressif.provisioning.listeners.BleScanListener;
import com.espressif.provisioning.listeners.ProvisionListener;
import com.espressif.provisioning.listeners.ResponseListener;
import com.espressif.provisioning.listeners.WiFiScanListener;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements all three ESP listener interfaces itself, so this same object is passed as the
 * listener for BLE search, Wi-Fi network scan and provisioning, and their callbacks below share
 * its fields.
 */
@SuppressWarnings("MissingPermission")
public class PesManager implements BleScanListener, WiFiScanListener, ProvisionListener {
    private static final String TAG = "PesManager";
    /**
     * Assigned only in getInstance and never reset in this class, so the web view given on the
     * first call is the one every later callback uses.
     */
    private static PesManager instance = null;
    /**
     * Replaced by startSession and initSession2 after the previous EvseSession is closed; it stays
     * null until one of them runs, which is why the forwarding methods check it first.
     */
    private static EvseSession evseSession = null;
    protected static org.apache.cordova.CordovaWebView webView;
    /**
     * Peripherals from the current scan in discovery order, one entry per device; buildDevicesJson
     * reports them and findDeviceByMac searches them by address.
     */
    public static ArrayList<BleDevice> bleDevices;
    /**
     * Keyed by BluetoothDevice so that onPeripheralFound can skip a device it has already added to
     * bleDevices; stopBleScan2 clears this map but leaves the list intact.
     */
    public static HashMap<BluetoothDevice, String> bleDeviceMap = null;
    private BluetoothAdapter bluetoothAdapter;
    private ESPProvisionManager espProvisionManager;
    /**
     * Stops startBleScan from starting a second search; stopBleScan2, scanCompleted,
     * scanStartFailed and onFailure clear it.
     */
    private boolean scanning = false;
    private GoogleApiClient googleApiClient;
    protected Activity activity = null;
    private ArrayList<WiFiAccessPoint> wifiAccessPoints;
    private CameraManager cameraManager;
    private String cameraId;

    protected BluetoothGatt bluetoothGatt = null;
    private String wifiSsid;
    private String serialNumber = "";
    /**
     * Last state passed to updateBleConnectionStatus; sendBleConnectionStatusNow reports it again,
     * and it is 0 before any update.
     */
    protected int bleConnectionStatus = 0;
    static final int REQUEST_CODE = 199;

    /**
     * The provisioning callbacks that reach this through sendProvisionStatus pass a status text
     * with a null error, or a null status with an error message, never both.
     */
    private static void sendEvseProvision(String evseProvisionJson, String errorMessage) {
        WebViewBridge.evaluateCallbackWithArgs(webView, evseProvisionJson, errorMessage, "javascript:" + "evseProvision(");
    }
    private static void sendLiveVitalsData(String liveVitalsData){
        WebViewBridge.evaluateCallbackWithArgs(webView, liveVitalsData, "", "javascript:" + "didReceiveLiveVitals(");
    }
    private static void sendBleActiveConnectionChange(String BleActiveConnection){
        WebViewBridge.evaluateCallback(webView, BleActiveConnection, "javascript:" + "didChangePESBleActiveConnection(");
    }
    private static void sendReconnectedToPes(int bleConnectionStatus) {
        WebViewBridge.evaluateCallback(webView, String.valueOf(bleConnectionStatus), "javascript:" + "didReconnectToPES(");
    }

    /**
     * Reports feature support with a null message, while the on and off senders below use the same
     * JavaScript function but add a text message.
     */
    private static void sendFlashLightStatus(boolean status) {
        WebViewBridge.evaluateCallbackWithArgs(webView, String.valueOf(status), null, "javascript:" + "didFlashLightStatus(");
    }

    private static void sendFlashLightOn() {
        WebViewBridge.evaluateCallbackWithArgs(webView, String.valueOf(true), "FlashLight is On!", "javascript:" + "didFlashLightStatus(");
    }

    private static void sendFlashLightOff() {
        WebViewBridge.evaluateCallbackWithArgs(webView, String.valueOf(false), "Flashlight is Off!", "javascript:" + "didFlashLightStatus(");
    }

    /**
     * With a session, the disconnect goes through that session's GATT teardown. Without one,
     * sendNow makes the disconnected state go straight to JavaScript, and when it is false nothing
     * happens.
     */
    public static void notifyEvseSession(boolean sendNow) {
        if (evseSession != null) {
            evseSession.disconnectGatt();
        } else if (sendNow) {
            // getInstance is given the stored web view, so it returns the existing instance or
            // builds one bound to that same view.
            getInstance(webView).updateBleConnectionStatus(BluetoothGatt.STATE_DISCONNECTED);
        }
    }
    private static void sendReconnectNonce(int bleConnectionStatus) {
        WebViewBridge.evaluateCallback(webView, String.valueOf(bleConnectionStatus), "javascript:" + "didReconnectSendNonce(");
    }
    private static void sendBleFoundConnectionStatus(int connectionStatus){
        WebViewBridge.evaluateCallback(webView, String.valueOf(connectionStatus), "javascript:" + "didFindBleConnectionStatus(");
    }
    private static void sendBleActiveChangeInt(int connectionStatus){
        WebViewBridge.evaluateCallback(webView, String.valueOf(connectionStatus), "javascript:" + "didChangePESBleActiveConnection(");
    }

    private static void sendConnectedToEvsebox(int bleConnectionStatus) {
        WebViewBridge.evaluateCallback(webView, String.valueOf(bleConnectionStatus), "javascript:" + "didConnectToEvsebox(");
    }

    /**
     * Reads the field, not an argument, so it reports whatever updateBleConnectionStatus stored
     * last.
     */
    private void sendBleConnectionStatusNow() {
        WebViewBridge.evaluateCallback(webView, String.valueOf(bleConnectionStatus), "javascript:" + "didFindBleConnectionStatus(");
    }

    private void sendSerialNumber(){
        WebViewBridge.evaluateCallback(webView, serialNumber, "javascript:" + "didGetSerialNumber(");
    }
    /**
     * Sends the same callback as sendSerialNumber; receiveSerialNumber uses that one and
     * sendSerialNumberUpdate uses this one.
     */
    private void sendSerialNumberNow(){
        WebViewBridge.evaluateCallback(webView, serialNumber, "javascript:" + "didGetSerialNumber(");
    }

    /**
     * The web view argument is stored only when the instance is first built. Later calls ignore it
     * and return the existing object.
     */
    public static PesManager getInstance(CordovaWebView webView) {
        if (instance == null) {
            PesManager.webView = webView;
            // The device list and map are created only here, so they are null until the first
            // getInstance call.
            bleDevices = new ArrayList<BleDevice>();
            instance = new PesManager();
            bleDeviceMap = new HashMap<>();
        }
        return instance;
    }

    /**
     * JavaScript receives the value after EvseUtils.negateSign, not the raw argument. Callers
     * here pass 0, 3 and -1.
     */
    public void notifyEvseBluetoothFound(int bluetoothState) {
        int didFindEvseBluetoothState = EvseUtils.negateSign(bluetoothState);
        Log.d("BleDebug", String.valueOf(didFindEvseBluetoothState));
        WebViewBridge.evaluateCallback(webView, String.valueOf(didFindEvseBluetoothState), "javascript:" + "didFindEvseBluetooth(");
    }
    /**
     * Only logs, and only once an activity has been stored; nothing is sent to JavaScript.
     */
    public void logBleConnectionStatus(int status) {
        if (activity != null) {
            Log.e(TAG, "BLE connection Status Throught out the App if it gets disconnected " + status);
        }

    }
    /**
     * Forwards the status string unchanged to didChangePESBleActiveConnection on the UI thread.
     * Nothing is sent while no activity is stored.
     */
    public void notifyBleActiveConnection(String status){
        Log.e(TAG, "Ble Status received : " + status);
        Timber.tag("PES").i("PesManager-Inside bleStatusInDataMode method | Ble Status received : " + status);

        if (activity != null) {
            activity.runOnUiThread(() -> sendBleActiveConnectionChange(status));
            Log.e(TAG, "Serial Number of Device Sent Successfully " + status);
            Timber.tag("PES").i("PesManager-Inside sendSerialNumberOfDevice method | Serial Number of Device Sent Successfully " + status);
        }
    }
    /**
     * True if the GPS or the network provider is enabled. A provider whose check throws counts as
     * off. isLocationServiceOn gives the same result but prints those exceptions.
     */
    public boolean isLocationEnabled(Activity activity) {
        LocationManager locationManager;
        boolean gps_enabled = false;

        boolean network_enabled = false;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }
        return gps_enabled || network_enabled;
    }

    /**
     * The state is stored before anything is posted, so sendBleConnectionStatusNow sees it even
     * when no activity is set. The same integer then goes to two JavaScript functions:
     * didFindBleConnectionStatus and didChangePESBleActiveConnection.
     */
    public void updateBleConnectionStatus(int state) {
        bleConnectionStatus = state;

        if (this.activity != null) {
            activity.runOnUiThread(() -> sendBleFoundConnectionStatus(state));
            activity.runOnUiThread(() -> sendBleActiveChangeInt(state));
            Log.e(TAG, "BLE connection Status After Wi-fi provisioning  Sent Successfully " + state);
        }
    }

    /**
     * With a non-null activity, posts the stored bleConnectionStatus to didFindBleConnectionStatus
     * on the UI thread; with a null activity, nothing is done.
     */
    public void checkLocationAndBluetooth(Activity activity) {
        if (activity != null) {
            activity.runOnUiThread(() -> sendBleConnectionStatusNow());
            Timber.e("BLE connection Status After Wi-fi provisioning  Sent Successfully! " + bleConnectionStatus);
        } else if (activity != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> retryLocationSettings(activity), 5000);
        } else if (activity != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> retryBluetoothEnable(activity), 5000);
        }
    }
    private void retryLocationSettings(Activity activity) {
        checkLocationAndBluetooth(activity);
    }

    private void retryBluetoothEnable(Activity activity) {
        checkLocationAndBluetooth(activity);
    }


    /**
     * Reports the result of the camera-flash feature check to didFlashLightStatus.
     */
    public void checkFlashLightSupport(Activity activity) {
        Log.d(TAG, "Checking for flashLight Support...");
        Timber.tag("PES").i("PesManager-Inside checkForFlashLightSupport method | Checking for flashLight Support...");
        boolean flashLightSupported = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        Log.d(TAG, "Checking for flashLight Support- True for yes | No for false : received is = " + flashLightSupported);
        Timber.tag("PES").i("PesManager-Inside checkForFlashLightSupport method | Checking for flashLight Support- True for yes | No for false : received is = " + flashLightSupported);
        activity.runOnUiThread(() -> sendFlashLightStatus(flashLightSupported));
    }
    /**
     * Sends "1" when GPS or network location is on and "3" when both are off. The text goes to
     * JavaScript as given, with no sign change.
     */
    public void notifyLocationState(Activity activity) {
        boolean isLocationOn = isLocationServiceOn(activity);
        String state = "3";

        if (isLocationOn) {
            state = "1";
        }

        WebViewBridge.evaluateCallback(webView, state, "javascript:" + "didLocationTurnedOn(");
    }

    /**
     * Decision order: a state of "0" from JavaScript asks the system to enable Bluetooth, whatever
     * its current state. Otherwise a disabled adapter reports 0 to notifyEvseBluetoothFound and
     * stops. Otherwise missing BLE permissions are requested, and when all are granted the
     * location settings check follows. Example: state "1", Bluetooth on and permissions granted
     * ends in checkLocationSettings2.
     */
    public void checkBluetoothState(Activity activity, String state) {
        if (bluetoothAdapter == null) {
            // The adapter is looked up once and cached in the field that checkBleReady and
            // initBluetoothAdapter also use.
            final BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        }

        if (state != null && state.equals(String.valueOf(0))) {
            requestBluetoothEnable(activity);
        } else if (!bluetoothAdapter.isEnabled()) {
            notifyEvseBluetoothFound(0);
            return;
        } else if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            requestBluetoothEnable(activity);
        } else {

            if (!hasBlePermissions(activity)) {
                requestBlePermissions(activity);
            } else {
                checkLocationSettings2(activity);
            }
        }
    }
    /**
     * Runs the same steps as checkBluetoothState. Its only difference is that it writes the
     * adapter field through this.
     */
    public void checkBluetoothStateAgain(Activity activity, String state) {
        if (bluetoothAdapter == null) {
            final BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
            this.bluetoothAdapter = bluetoothManager.getAdapter();
        }

        if (state != null && state.equals(String.valueOf(0))) {
            requestBluetoothEnable(activity);
        } else if (!bluetoothAdapter.isEnabled()) {
            notifyEvseBluetoothFound(0);
            return;
        } else if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            requestBluetoothEnable(activity);
        } else {

            if (!hasBlePermissions(activity)) {
                requestBlePermissions(activity);
            } else {
                checkLocationSettings2(activity);
            }
        }
    }


    /**
     * On Android 12 (S) and later the enable request needs BLUETOOTH_CONNECT. Without it the
     * permissions are requested instead and the enable dialog is not shown; earlier versions show
     * the dialog directly. Request code 1 identifies the result in the activity.
     */
    private void requestBluetoothEnable(Activity activity) {
        final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                requestBlePermissions(activity);
            } else {
                activity.startActivityForResult(enableBtIntent, 1);
            }
        } else {
            activity.startActivityForResult(enableBtIntent, 1);
        }
    }

    /**
     * Needs the ESP device that startBleScan creates through createESPDevice. Without one,
     * JavaScript gets didFailedToConnectToEvsebox with "0" and an error name. Otherwise the
     * Bluetooth device is set on the ESP device, and the connect call gets it again with the
     * service UUID from the scan.
     */
    public void connectBleDevice(BluetoothDevice bluetoothDevice, String deviceServiceId) {
        if (getEspDevice() != null) {
            espProvisionManager.getEspDevice().setBluetoothDevice(bluetoothDevice);
            Log.d(TAG, "Connecting BLE Device...");
            Timber.tag("PES").i("PesManager-Inside connectBleDevices method | Connecting BLE Device...");
            espProvisionManager.getEspDevice().connectBLEDevice(bluetoothDevice, deviceServiceId);

            Log.d(TAG, "Connected BLE Device");
            Timber.tag("PES").i("PesManager-Inside connectBleDevices method | Connected BLE Device");

        } else {
            Log.d(TAG, "Failed to connect BLE Device");
            Timber.tag("PES").i("PesManager-Inside connectBleDevices method | Failed to connect BLE Device");
            WebViewBridge.evaluateCallbackWithArgs(webView, "0", "JS_DID_FAILED_TO_CONNECT", "javascript:" + "didFailedToConnectToEvsebox(");
        }
    }

    /**
     * Sends the credentials through the ESP device with this object as ProvisionListener. Progress
     * then arrives in wifiConfigSent, wifiConfigApplied and deviceProvisioningSuccess or in a
     * failure callback, and each is forwarded to evseProvision. An exception thrown by provision
     * itself is only printed, and no callback is sent for it.
     */
    public void provisionWifi(String ssid, String wifiPassword) {
        Log.e(TAG, "Password" + " : "  + espProvisionManager.getEspDevice().getDeviceName());
        Log.d(TAG, "Wifi provisioning started...");
        Timber.tag("PES").i("PesNative-Inside provision method | Wi-fi provisioning started...");
        try {
            espProvisionManager.getEspDevice().provision(ssid, wifiPassword, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Order matters: the activity is stored first for later callbacks, then any ESP provisioning
     * link is dropped, and the previous EvseSession is closed before a new one is made for this
     * serial number.
     */
    public void startSession(Activity activity, String eveseMacAddress, String serialNumber) {
        this.activity = activity;
        disconnectEspDevice();
        // to remove previous session.
        EvseSession.closeInstance();
        evseSession = EvseSession.getInstance(webView, activity, serialNumber);
        // The address is looked up among the last scan results, so an address not in bleDevices
        // gives null, and that null is what connectBluetoothDevice receives.
        evseSession.device = findDeviceByMac(eveseMacAddress);
        evseSession.connectBluetoothDevice(evseSession.device, this.activity);
    }
    /**
     * Does nothing when there is no provision manager or no ESP device yet, so it can be called
     * before any scan.
     */
    public void disconnectEspDevice() {
        if (espProvisionManager == null)
            return;
        if (espProvisionManager.getEspDevice() == null)
            return;
        espProvisionManager.getEspDevice().disconnectDevice();

    }

    /**
     * Four outcomes. If the permission is already held, 1 is sent. The argument "1" starts the
     * system request with code 3000, whose answer reaches the activity and not this method. Any
     * other non-empty argument sends 0 with an error message. A null or empty argument sends 0
     * alone.
     */
    public void requestCameraPermission(Activity activity,String requestCameraPermission ) {
        if (hasCameraPermission(activity)){
            Log.e(TAG, "Helioway app got the camera permission");
            Timber.tag("PES").i("PesManager-Inside requestCameraPermission method | Helioway app got the camera permission");
            WebViewBridge.evaluateCallback(webView, String.valueOf(1), "javascript:" + "didGotCameraPermissions(");
        } else if (requestCameraPermission != null && !requestCameraPermission.isEmpty()) {
            if (requestCameraPermission.equals("1")) {
                Log.e(TAG, "Helioway app requesting camera permission");
                Timber.tag("PES").i("PesManager-Inside requestCameraPermission method | Helioway app requesting camera permission");
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA},3000 );
            } else {
                Log.e(TAG, "Helioway app doesn't have camera permission");
                Timber.tag("PES").i("PesManager-Inside requestCameraPermission method(undefinedCase) | Helioway app doesn't have camera permission");
                WebViewBridge.evaluateCallbackWithArgs(webView, String.valueOf(0), "Incorrect parameter received from react", "javascript:" + "didGotCameraPermissions(");
            }
        } else {
            Log.e(TAG, "Helioway app doesn't have camera permission");
            Timber.tag("PES").i("PesManager-Inside requestCameraPermission method | Helioway app doesn't have camera permission");
            WebViewBridge.evaluateCallback(webView, String.valueOf(0), "javascript:" + "didGotCameraPermissions(");
        }
    }

    /**
     * In airplane mode the Play services check is skipped and only the providers are read.
     * Location off gives 3 to notifyEvseBluetoothFound; location on with BLE ready gives location
     * permission 1 and then -1. Outside airplane mode, the settings client is asked whether a
     * request of priority 102 can be met, and on success the same ready check runs.
     */
    public void checkLocationSettings2(Activity activity) {
        if (isAirplaneModeOn(activity)) {
            if (!isLocationServiceOn(activity)) {
                notifyEvseBluetoothFound(3);
            } else {
                if (checkBleReady(activity)) {
                    sendLocationPermissionStatus(1);
                    notifyEvseBluetoothFound(-1);
                } else {
                    requestBlePermissions(activity);
                }
            }

            return;
        }

        LocationRequest.Builder mLocationRequestBuilder = new LocationRequest.Builder(102);

        // Displaying the Setting dialog to ON the location settings.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequestBuilder.build());
        builder.setAlwaysShow(true);
        // The settings client answers asynchronously, so this method returns before either
        // listener runs.
        final Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build());

        // Listeners bound to an activity are removed by Play services when that activity stops, so
        // a result arriving after that is dropped.
        task.addOnSuccessListener(activity, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                Log.d("BleDebug", locationSettingsResponse+ "");
                if (checkBleReady(activity)) {
                    sendLocationPermissionStatus(1);
                    notifyEvseBluetoothFound(-1);
                } else {
                    requestBlePermissions(activity);
                }
            }
        });
        task.addOnFailureListener(activity, new OnFailureListener() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onFailure(@NonNull Exception e) {
                // A resolvable failure opens the system dialog with request code 5001, whose
                // result the activity routes back for PES. Any other failure sends nothing to JavaScript.
                if (e instanceof ResolvableApiException) {
                    /*
                     *  Location settings are NOT satisfied,  but this can be fixed
                     *  by showing the user a dialog.
                     */
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(activity, 5001);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });
    }

    /**
     * Writes the global airplane-mode flag as off, then broadcasts the change with state false.
     * Only a system app may do either; any other app opens the airplane-mode settings instead, for
     * the user to turn it off.
     */
    public void disableAirplaneMode(Activity activity) {
        try {
            Settings.Global.putInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON,
                    0);
            Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            intent.putExtra("state", false);
            activity.sendBroadcast(intent);
        } catch (SecurityException e) {
            // Only opens the settings screen; whether the user turns airplane mode off is not
            // reported to JavaScript here.
            activity.startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
        }
    }

    /**
     * Uses the first id in the camera list. "true" turns the torch on and any other value turns it
     * off, and the matching message goes to didFlashLightStatus. Any failure, including an empty
     * camera list, a null value or a torch error, is only logged, and nothing reaches JavaScript.
     */
    public void setFlashLight(Activity activity, String flashLightOnValue) {
        Log.d(TAG, "Requesting for flashLight permission ");
        Timber.tag("PES").i("PesNative-Inside requestFlashLightTurnON method | Requesting for flashLight permission");
        try {
            cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
            cameraId = cameraManager.getCameraIdList()[0];
            /* for turning on the flashlight
             */
            if (flashLightOnValue.equals("true")) {
                cameraManager.setTorchMode(cameraId, true);
                activity.runOnUiThread(() -> sendFlashLightOn());
            } else {
                cameraManager.setTorchMode(cameraId, false);
                activity.runOnUiThread(() -> sendFlashLightOff());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Timber.tag("PES").i("PesNative-Inside requestFlashLightTurnON method | Error = " + ex);
        }
    }

    /**
     * On Android 12 and later only the missing permissions among fine location, BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT are requested, with code 4001. When none are missing, didDenyPermission
     * gets the join of an empty array, that is, no permission names. Earlier versions request fine
     * location with the same code whether or not it is held.
     */
    public void requestBlePermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ArrayList<String> requiredPermissions = new ArrayList<>();
            Log.d("BleDebug", "requiredPermissions"+ requiredPermissions);
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (activity.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                requiredPermissions.add(Manifest.permission.BLUETOOTH_SCAN);
            }
            if (activity.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                requiredPermissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            }
            if (requiredPermissions.size() > 0) {
                activity.requestPermissions(requiredPermissions.toArray(new String[0]), 4001);
            } else {
                sendDeniedPermissions(new String[]{});
            }
        } else {
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4001);
        }
    }

    /**
     * Creates a new ESP device for BLE transport with Security 1 on every call, even while a scan
     * is running. It also caches the adapter before checkBleReady reads it. Only when BLE is ready
     * and no scan is running are the list and map cleared and the search started with the name
     * prefix. Results reach onPeripheralFound, and the end of the scan reaches scanCompleted.
     */
    public void startBleScan(Activity activity, String devicePrefix) {

        getProvisionManager(activity).createESPDevice(ESPConstants.TransportType.TRANSPORT_BLE, ESPConstants.SecurityType.SECURITY_1);
        initBluetoothAdapter(activity);
        if (checkBleReady(activity)) {
            if (!scanning) {
                scanning = true;
                bleDevices.clear();
                bleDeviceMap.clear();

                // Stored here because every scan callback posts its reply through this activity.
                this.activity = activity;
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    return;
                }
                getProvisionManager(this.activity).searchBleEspDevices(devicePrefix, this);
            }
        }
    }

    /**
     * Linear search where the first match wins. String.equals compares against the address stored
     * by onPeripheralFound, so the caller's text must match its case and format exactly. Returns
     * null when the list is null or has no match.
     */
    public BluetoothDevice findDeviceByMac(String macAddress) {
        if (bleDevices != null) {
            for (int i = 0; i < bleDevices.size(); i++) {
                if (bleDevices.get(i).getMacAddress().equals(macAddress))
                    return bleDevices.get(i).getBluetoothDevice();
            }
        }
        return null;
    }
    /**
     * Forwards the data to didReceiveLiveVitals on the UI thread. It is dropped while no activity
     * is stored.
     */
    public void sendLiveVitals(String liveVitalsData) {
        if (activity != null) {
            activity.runOnUiThread(() -> sendLiveVitalsData(liveVitalsData));
        }
    }

    /**
     * Null-safe accessor that connectBleDevice, setPassCode and startWifiScan use as their guard
     * before touching the ESP device.
     */
    public ESPDevice getEspDevice() {
        return espProvisionManager == null ? null : espProvisionManager.getEspDevice();
    }
    /**
     * Passes the nonce and key unchanged to the current EvseSession.
     */
    public void sendNonce(String nonce,String encyptionKey) {
        Log.d(TAG, "sendNonce api call started executing...");
        Timber.tag("PES").i("PesManager-Inside sendPesNonce method | sendNonce api call started executing...");
        evseSession.sendNonce(nonce,encyptionKey);
    }
    /**
     * Reports a reconnect state to didReconnectToPES on the UI thread; without a stored activity
     * only the log lines run.
     */
    public void sendReconnectBleStatus(int sendReconnectBleStatus){
        Log.e(TAG,"BLE connection Status Updated : "+sendReconnectBleStatus);
        Timber.tag("PES").i("PesManager-Inside sendReconnectBLEStatusSent method | BLE connection Status Updated : "+sendReconnectBleStatus);

            if (activity != null) {
                activity.runOnUiThread(()->sendReconnectedToPes(sendReconnectBleStatus));
                Log.e(TAG,"BLE connection Status After Wi-fi provisioning  Sent Successfully "+ sendReconnectBleStatus);
                Timber.tag("PES").i("PesManager-Inside sendReconnectBLEStatusSent method | BLE connection Status After Wi-fi provisioning  Sent Successfully "+ sendReconnectBleStatus);

            }

    }
    /**
     * Same as sendReconnectBleStatus but posts to didReconnectSendNonce.
     */
    public void sendReconnectNonceStatus(int sendReconnectNonceStatus){
        Log.e(TAG,"BLE connection Status Updated : "+sendReconnectNonceStatus);
        Timber.tag("PES").i("PesManager-Inside sendReconnectBLEStatusSent method | BLE connection Status Updated : "+sendReconnectNonceStatus);

            if (activity != null) {
                activity.runOnUiThread(()->sendReconnectNonce(sendReconnectNonceStatus));
                Log.e(TAG,"BLE connection Status After Wi-fi provisioning  Sent Successfully "+ sendReconnectNonceStatus);
                Timber.tag("PES").i("PesManager-Inside sendReconnectBLEStatusSent method | BLE connection Status After Wi-fi provisioning  Sent Successfully "+ sendReconnectNonceStatus);
            }

    }
    /**
     * Asks the current session for live vitals if it is connected; the data comes back later
     * through sendLiveVitals.
     */
    public void getMqttDataViaBle(){
        Timber.tag("PES").i("PesManager-Inside getMqttDataViaBLE method | get LiveVitals Api call started executing...");
        if (evseSession != null) evseSession.getLiveVitalsIfConnected();
    }

    /**
     * Reports the connect result to didConnectToEvsebox; nothing is sent while no activity is
     * stored.
     */
    public void sendBleConnectStatus(int sendBleConnectStatus){
        Log.e(TAG,"BLE connection Status Updated : "+sendBleConnectStatus);
        Timber.tag("PES").i("PesManager-Inside sendReconnectBLEStatusSentConnectBLE method | BLE connection Status Updated : "+sendBleConnectStatus);

        if (activity != null) {
            activity.runOnUiThread(()->sendConnectedToEvsebox(sendBleConnectStatus));
        }
    }

    /**
     * Fetched lazily with the application context rather than the activity; after the first call
     * the argument is ignored.
     */
    public ESPProvisionManager getProvisionManager(Activity activity) {
        if (espProvisionManager == null) {
            espProvisionManager = ESPProvisionManager.getInstance(activity.getApplicationContext());
        }
        return espProvisionManager;
    }


    //ProvisionListener methods


    @Override
    public void createSessionFailed(Exception e) {
        // A failed secure session setup during provisioning reaches JavaScript as evseProvision
        // with a null status and the exception's message.
        Log.d(TAG, "createSessionFailed");
        Timber.tag("PES").i("PesManager-Inside createSessionFailed method | createSessionFailed");
        sendProvisionStatus(null, e.getLocalizedMessage());

    }

    /**
     * Resends the stored serial number only when one has been received. The field starts empty, so
     * before receiveSerialNumber nothing is sent.
     */
    public void sendSerialNumberUpdate(){
        Log.e(TAG,"Serial Number of Device Updated : "+serialNumber);
          if (activity != null && !serialNumber.isEmpty()) {
            activity.runOnUiThread(()->sendSerialNumberNow());
            Log.e(TAG,"Serial Number of Device Sent Successfully "+ serialNumber);
            Timber.tag("PES").i("PesManager-Inside sendSerialNumberOfDevice method | Serial Number of Device Sent Successfully "+ serialNumber);
        }
    }
    /**
     * Stores the value first so that sendSerialNumberUpdate can repeat it later, then posts it to
     * didGetSerialNumber when an activity is stored. Unlike sendSerialNumberUpdate, this sends an
     * empty value too.
     */
    public void receiveSerialNumber(String ackToReceiveSerialNumber) {
            Log.e(TAG,"Serial Number of Device Received : "+ackToReceiveSerialNumber);
            Timber.tag("PES").i("PesManager-Inside sendSerialNumberOfDevice method | Serial Number of Device Received : "+ackToReceiveSerialNumber);
            serialNumber = ackToReceiveSerialNumber;
            if (activity != null) {
                activity.runOnUiThread(()->sendSerialNumber());
                Log.e(TAG,"Serial Number of Device Sent Successfully "+serialNumber);
                Timber.tag("PES").i("PesManager-Inside sendSerialNumberOfDevice method | Serial Number of Device Sent Successfully "+serialNumber);
            }
    }

    /**
     * Reports "Provisioned" and then disconnects the ESP device. The report is queued on the UI
     * thread, so it may reach JavaScript after the disconnect call has run.
     */
    @Override
    public void deviceProvisioningSuccess() {
        Log.d(TAG, "Wi-Fi provisioned successfully");
        Timber.tag("PES").i("PesManager-Inside deviceProvisioningSuccess method | Wi-Fi provisioned successfully");
        sendProvisionStatus("Provisioned", null);
        disconnectEspDevice();

    }
    /**
     * The proof of possession must be set before initSession, because the secured session uses it.
     * On success JavaScript is told only when the device lists the "wifi_scan" capability.
     * Otherwise no callback is sent. Without an ESP device, 0 is sent at once, as connectBleDevice does.
     */
    public void setPassCode(String proofOfPossession) {
        Log.e(TAG, "Proof Of Possession Received");
        Timber.tag("PES").i("PesManager-Inside setPassCode method | Proof Of Possession Received");
        if (getEspDevice() == null) {
            WebViewBridge.evaluateCallbackWithArgs(webView, "0", null, "javascript:" + "getEvseProofOfPossesion(");
            return;
        }
        espProvisionManager.getEspDevice().setProofOfPossession(proofOfPossession);

        espProvisionManager.getEspDevice().initSession(new ResponseListener() {
            @Override
            public void onSuccess(byte[] returnData) {
                ArrayList<String> deviceCapabilities = espProvisionManager.getEspDevice().getDeviceCapabilities();
                Log.e(TAG, "Device Capabilities Received =  " + deviceCapabilities.toString());
                Timber.tag("PES").i("PesManager-Inside setPassCode method->Inside onSuccess Method | Device Capabilities Received =  " + deviceCapabilities.toString());

                if (deviceCapabilities.contains("wifi_scan")) {
                    activity.runOnUiThread(() -> sendPopSuccess());
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "Error" + e);
                Timber.tag("PES").i("PesManager-Inside setPassCode method | Error" + e);
                activity.runOnUiThread(() -> sendPopFailure());
                e.printStackTrace();
            }
            private static void sendPopFailure() {
                WebViewBridge.evaluateCallbackWithArgs(webView, String.valueOf(0), null, "javascript:" + "getEvseProofOfPossesion(");
            }
            private static void sendPopSuccess() {
                WebViewBridge.evaluateCallbackWithArgs(webView, String.valueOf(1), "SuccessFully Set!!", "javascript:" + "getEvseProofOfPossesion(");
            }
        });
    }

    /**
     * Reads the airplane-mode key with a default of 0, so a missing setting counts as off and any
     * non-zero value counts as on.
     */
    @TargetApi(17)
    public boolean isAirplaneModeOn(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public boolean hasCameraPermission(Context context) {
        return (context.checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }
    /**
     * All three permissions are needed on Android 12 and later, and only fine location before
     * that. This is the same set that requestBlePermissions asks for.
     */
    public boolean hasBlePermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean fineLocation = context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            boolean bleScan = context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
            boolean bleConnect = context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
            return fineLocation && bleScan && bleConnect;
        }
        boolean fineLocation = context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return fineLocation;
    }

    public boolean isScanning() {
        return scanning;
    }

    /**
     * Clears scanning first, so startBleScan can run again even when the stop is skipped. The
     * library stop runs only with fine location granted. Only the map is cleared, which leaves
     * bleDevices for findDeviceByMac and buildDevicesJson.
     */
    public void stopBleScan2(Activity activity) {
        scanning = false;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getProvisionManager(activity).stopBleScan();
            bleDeviceMap.clear();
        } else {
            Log.e("TAG", "Not able to stop scan as Location permission is not granted.");
        }
    }

    /**
     * Has side effects: when it returns false it has already asked for the missing permissions or,
     * with permissions held, for Bluetooth to be enabled. The adapter is not looked up here, so a
     * null adapter counts as not ready and triggers the enable request.
     */
    public boolean checkBleReady(Activity activity) {
        if (!hasBlePermissions(activity)) {
            requestBlePermissions(activity);
            return false;
        }
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            requestBluetoothEnable(activity);
            return false;
        }
        return true;
    }


    /**
     * Does the same teardown as startSession but only creates the EvseSession, named with "PES_"
     * before the serial number, and connects nothing. Example: serial "123" gives "PES_123".
     */
    public void initSession2(Activity activity, String serialNumber) {
        this.activity = activity;
        disconnectEspDevice();
        EvseSession.closeInstance();
        evseSession = EvseSession.getInstance(webView, activity, "PES_" + serialNumber);
    }

    /**
     * Acts on the Bluetooth device of the current ESP device. A null device, a missing method or a
     * failed invoke throws inside the try, and the exception is printed and ignored.
     */
    public void removeBond() {
        if (espProvisionManager != null && espProvisionManager.getEspDevice() != null) {
            Log.d(TAG, "Removing bond with " + espProvisionManager.getEspDevice().getDeviceName());

            BluetoothDevice device = espProvisionManager.getEspDevice().getBluetoothDevice();

            try {
                // removeBond is hidden from the public API, so it is invoked via reflection
                Method method = device.getClass().getMethod("removeBond", (Class[]) null);
                method.invoke(device, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Looks the adapter up once; later calls keep the cached one.
     */
    public void initBluetoothAdapter(Activity activity) {
        if (bluetoothAdapter == null) {
            final BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
    }


    /**
     * The list is reset first, so a scan failure reports an empty list rather than the previous
     * one. Without an ESP device that failure is reported at once.
     */
    public void startWifiScan() {
        Log.d(TAG, "Wifi scanning started");
        Timber.tag("PES").i("PesManager-Inside wifiScan method | Wi-fi scanning started");
        wifiAccessPoints = new ArrayList<WiFiAccessPoint>();
        if (getEspDevice() == null) {
            sendWifiNetworksFailure(new Exception("JS_DID_FAILED_TO_CONNECT"));
            return;
        }
        espProvisionManager.getEspDevice().scanNetworks(this);
    }

    /**
     * Used by notifyLocationState and checkLocationSettings2. It returns the same result as
     * isLocationEnabled but prints provider exceptions.
     */
    public boolean isLocationServiceOn(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return gps_enabled || network_enabled;
    }


    //BleScanListener methods


    @Override
    public void onFailure(Exception e) {
        Log.d(TAG, "onFailure: ");
        Timber.tag("PES").i("PesManager-Inside onFailure method | onFailure = " + e.getLocalizedMessage().toString());
        scanning = false;
        activity.runOnUiThread(() -> sendScanFailure(e));
    }


    @Override
    public void onPeripheralFound(BluetoothDevice device, ScanResult scanResult) {
        Log.d(TAG, "====== onPeripheralFound ===== " + device.hashCode());
        Log.d(TAG, "====== Scan Results ===== " + scanResult);
        Timber.tag("PES").i("PesManager-Inside onPeripheralFound method | ====== onPeripheralFound ===== " + device.hashCode());
        Timber.tag("PES").i("PesManager-Inside onPeripheralFound method | ====== Scan Results ===== " + scanResult);

        String serviceUuid = "";
        if (scanResult.getScanRecord().getServiceUuids() != null && !scanResult.getScanRecord().getServiceUuids().isEmpty()) {
            serviceUuid = ((ParcelUuid) scanResult.getScanRecord().getServiceUuids().get(0)).toString();
        }
        Log.d(TAG, "Add service UUID : " + serviceUuid);
        Timber.tag("PES").i("PesManager-Inside onPeripheralFound method | Add service UUID : " + serviceUuid);
        if (serviceUuid.isEmpty()) {
            Log.d(TAG, "ERROR : Service UUID was not found in the scan record");
            Timber.tag("PES").i("PesManager-Inside onPeripheralFound method | ERROR : Service UUID was not found in the scan record");
            return;
        }

        // True when this device is already in the map from an earlier result of this scan.
        boolean insideall = false;
        if (bleDeviceMap.containsKey(device)) {
            Log.d(TAG, "Device already exists in the list");
            Log.d(TAG, "Device from the list are :" + device);
            Timber.tag("PES").i("PesManager-Inside onPeripheralFound method | Device already exists in the list");
            Timber.tag("PES").i("PesManager-Inside onPeripheralFound method | Device from the list are :" + device);
            insideall = true;
        }

        if (!insideall) {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setName(scanResult.getScanRecord().getDeviceName());
            bleDevice.setServiceUUid(serviceUuid);
            bleDevice.setBluetoothDevice(device);
            bleDevice.setMacAddress(device.getAddress());
            bleDevices.add(bleDevice);
            bleDeviceMap.put(device, serviceUuid);
        }


    }

    @Override
    public void onProvisioningFailed(Exception e) {
        Log.d(TAG, "onProvisioningFailed");
        Timber.tag("PES").i("PesManager-Inside onProvisioningFailed method | onProvisioningFailed");
        sendProvisionStatus(null, e.getLocalizedMessage());
    }



    //WiFiScanListener methods


    @Override
    public void onWifiListReceived(ArrayList<WiFiAccessPoint> wifiList) {
        wifiAccessPoints = wifiList;
        activity.runOnUiThread(this::sendWifiNetworks);
    }


    //WiFiScanListener methods


    @Override
    public void onWiFiScanFailed(Exception e) {
        activity.runOnUiThread(() -> sendWifiNetworksFailure(e));
    }

    @Override
    public void provisioningFailedFromDevice(ESPConstants.ProvisionFailureReason failureReason) {
        Log.d(TAG, "provisioningFailedFromDevice, failureReason : " + failureReason.toString());
        Timber.tag("PES").i("PesManager-Inside provisioningFailedFromDevice method | provisioningFailedFromDevice, failureReason : " + failureReason.toString());
        sendProvisionStatus(null, failureReason.toString());
    }


    @Override
    public void scanCompleted() {
        Log.d(TAG, "scanCompleted: ");
        Timber.tag("PES").i("PesManager-Inside scanCompleted method | scanCompleted");
        scanning = false;
        new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable already runs on the main looper, so runOnUiThread executes the send
                // at once.
                activity.runOnUiThread(() -> sendFoundEvseboxes());
            }

            private void sendFoundEvseboxes() {
                WebViewBridge.evaluateCallbackWithJson(webView, buildDevicesJson(), "null", "javascript:" + "didFindEvsebox(");
            }
        }, 500);
    }

    @Override
    public void scanStartFailed() {
        scanning = false;
        activity.runOnUiThread(() -> sendScanFailed());
        Log.d(TAG, "scanStartFailed: ");
        Timber.tag("PES").i("PesManager-Inside scanStartFailed method | scanStartFailed");
    }

    @Override
    public void wifiConfigApplied() {
        Log.d(TAG, "wifiConfigApplied");
        Timber.tag("PES").i("PesManager-Inside wifiConfigApplied method | wifiConfigApplied");
        sendProvisionStatus("Config Applied", null);
    }



    @Override
    public void wifiConfigApplyFailed(Exception e) {
        Log.d(TAG, "wifiConfigApplyFailed");
        Timber.tag("PES").i("PesManager-Inside wifiConfigApplyFailed method | wifiConfigApplyFailed");
        sendProvisionStatus(null, e.getLocalizedMessage());
    }

    @Override
    public void wifiConfigFailed(Exception e) {
        Log.d(TAG, "wifiConfigFailed");
        Timber.tag("PES").i("PesManager-Inside wifiConfigFailed method | wifiConfigFailed");
        sendProvisionStatus(null, e.getLocalizedMessage());
    }



    /**
     * Intermediate progress: "Config Sent" reaches evseProvision with a null error.
     */
    @Override
    public void wifiConfigSent() {
        Log.d(TAG, "wifiConfigSent");
        Timber.tag("PES").i("PesManager-Inside wifiConfigSent method | wifiConfigSent");
        sendProvisionStatus("Config Sent", null);
    }

    /**
     * Every ProvisionListener callback above ends here, and each posts through the stored activity
     * onto the UI thread.
     */
    public void sendProvisionStatus(String evseProvisionJson, String errorMessage) {
        activity.runOnUiThread(() -> sendEvseProvision(evseProvisionJson, errorMessage));
    }
    /**
     * Builds one object per scanned device with macAddress, name and serviceUUid keys. A null name
     * leaves out the name key, since JSONObject.put with null removes the mapping. A device whose
     * put throws is left out, and the rest of the array is still returned.
     */
    private JSONArray buildDevicesJson() {
        JSONArray devices = new JSONArray();

        for (int index = 0; index < bleDevices.size(); index++) {
            JSONObject device = new JSONObject();
            BleDevice bleDevice = bleDevices.get(index);
            try {
                device.put("macAddress", bleDevice.getMacAddress());
                device.put("name", bleDevice.getName());
                device.put("serviceUUid", bleDevice.getServiceUUid());
                devices.put(device);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return devices;
    }


    private void sendScanFailed() {
        WebViewBridge.evaluateCallbackWithJson(webView, buildDevicesJson(), "Scan Failed", "javascript:" + "didFindEvsebox(");
    }
    /**
     * Posts directly to didGotLocationPermissions on the calling thread; checkLocationSettings2
     * sends 1 through it.
     */
    public void sendLocationPermissionStatus(int state) {
        WebViewBridge.evaluateCallback(webView, String.valueOf(state), "javascript:" + "didGotLocationPermissions(");
    }
    private void sendWifiNetworks() {
        WebViewBridge.evaluateCallbackWithArgs(webView, EvseUtils.wifiListToJson(wifiAccessPoints), null, "javascript:" + "didFindEvseWifiNetworks(");
    }

    /**
     * Sends the current list alongside the message, so a failure still gives JavaScript an array.
     */
    private void sendWifiNetworksFailure(Exception e) {
        WebViewBridge.evaluateCallbackWithArgs(webView, EvseUtils.wifiListToJson(wifiAccessPoints), e.getLocalizedMessage(), "javascript:" + "didFindEvseWifiNetworks(");
    }

    private void sendScanFailure(Exception e) {
        WebViewBridge.evaluateCallbackWithJson(webView, buildDevicesJson(), e.getLocalizedMessage(), "javascript:" + "didFindEvsebox(");
    }
    /**
     * Joins with a comma and no spaces; two permission names become one string with a single comma
     * between them.
     */
    public void sendDeniedPermissions(String[] deniedPermissions) {
        String commaSeparatedPermissions = String.join(",", deniedPermissions);
        WebViewBridge.evaluateCallback(webView, commaSeparatedPermissions, "javascript:" + "didDenyPermission(");
    }
    /**
     * This and the setters below pass straight through to evseSession, and do nothing without one.
     */
    public void connectForLiveVitals() {
        if (evseSession != null) evseSession.connectForLiveVitals();
    }

    public void setLiveVitalsOn(){
        if (evseSession != null) evseSession.setLiveVitalsOn();
    }
    public void reconnectWithDelay(){
        if (evseSession != null) evseSession.reconnectWithDelay();
    }
    public void setLiveVitalsOff(){
        if (evseSession != null) evseSession.setLiveVitalsOff();
    }
    public void setFchg(int value) {
        if (evseSession != null) evseSession.setFchg(value);
    }
    /**
     * Returns the value set by setWifiSsid; provisionWifi takes its SSID as an argument and does
     * not read this field.
     */
    public String getWifiSsid(){
        return wifiSsid;
    }

    public void setGicl(int value){
        if (evseSession != null) evseSession.setGicl(value);
    }
    public void setTtpo(int value){
        if (evseSession != null) evseSession.setTtpo(value);
    }
    public void setTtps(int value){
        if (evseSession != null) evseSession.setTtps(value);
    }
    public void setDabr(int value){
        if (evseSession != null) evseSession.setDabr(value);
    }
    public void setTtddValue(int value){
        if (evseSession != null) evseSession.setTtddValue(value);
    }
    public void setSlse(int value){
        if (evseSession != null) evseSession.setSlse(value);
    }
    public void setDbri(int value){
        if (evseSession != null) evseSession.setDbri(value);
    }
    public void setVitalsModeA(int value){
        if (evseSession != null) evseSession.setVitalsModeA(value);
    }
    public void setVitalsModeB(int value){
        if (evseSession != null) evseSession.setVitalsModeB(value);
    }
    public void setAicl(int value){
        if (evseSession != null) evseSession.setAicl(value);
    }
    public void ignoreValue(int value){
        if (evseSession != null) evseSession.ignoreValue(value);
    }
    public void logBluetoothGatt(int value) {
        Log.d("GattDebug", "" + bluetoothGatt);
    }
    /**
     * Stores the SSID and returns the same value it was given.
     */
    public String setWifiSsid(String newSsid) {
        this.wifiSsid = newSsid;
        return newSsid;
    }

    /**
     * Posts to the same function as requestCameraPermission, directly on the calling thread and
     * not through runOnUiThread.
     */
    public void sendCameraPermissionStatus(int state) {
        WebViewBridge.evaluateCallback(webView, String.valueOf(state), "javascript:" + "didGotCameraPermissions(");
    }
}
