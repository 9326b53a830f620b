/*
 * Android BLE client core that links a WebView page to one peripheral. It checks and requests
 * Bluetooth and location permissions, scans by device name, connects over GATT, and reads or
 * writes characteristics by UUID. A scan ends in onPeripheralFound, which stores the device,
 * appends it to the shared static deviceList and stops scanning; connectToGATTServer then opens
 * bluetoothGatt with bluetoothGattCallback. Each GATT event drains one of four callback queues, so
 * a callback must be queued before the matching operation starts. Reads and writes are refused
 * until a successful service discovery sets isServiceDiscoveryComplete.
 */
package com.mivinix.evselib.ble;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.Log;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.mivinix.myenlighten.ENHOCallback;
import com.mivinix.myenlighten.ENHOCallbackException;
import com.mivinix.evselib.Util;
import com.mivinix.myenlighten.models.BleDevice;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import NorveVel.BleScanner;
import NorveVel.ENHOBleCallbackException;
import NorveVel.EvseUtils;

/**
 * Abstract: of ENHOBleScanListener it implements only onPeripheralFound, so concrete subclasses
 * must supply scanStartFailed, scanCompleted and onFailure.
 */
public abstract class ENHOBleDeviceCommHandler implements ENHOBleScanListener {
    /**
     * Start of the javascript: call that carries permission status to the page; Util.jsFunction
     * receives it along with the value to pass.
     */
    final static String JS_DID_FIND_BLUETOOTH = "javascript:didFindBluetooth(";
    protected static final String TAG = "ENHO";
    /**
     * Static, so every handler instance shares it; startScan clears it and onPeripheralFound
     * appends one entry per found device.
     */
    public static ArrayList<BleDevice> deviceList = new ArrayList<>();
    /**
     * Target peripheral, set by setBleDevice or onPeripheralFound; while null, connectToGATTServer
     * returns false and getConnectionState reports disconnected.
     */
    protected BluetoothDevice bleDevice = null;
    /**
     * Blocks a second startScan while true; cleared by stopScan and when a device is found.
     */
    protected boolean isScanning = false;
    protected boolean isDeviceFound = false;
    /**
     * Set only by a successful onServicesDiscovered and gates readCharacteristic and
     * writeCharacteristic; disconnect does not clear it.
     */
    protected boolean isServiceDiscoveryComplete = false;
    protected Activity activity = null;
    protected WebView webView;
    /**
     * Empty means the scan filter has no name criterion; otherwise it is used as the exact device
     * name to match.
     */
    protected String prefix = "";
    protected BleScanner bleScanner = null;
    protected BluetoothAdapter bleAdapter;
    /**
     * GATT client opened by connectToGATTServer; disconnect closes it and sets it back to null.
     */
    protected BluetoothGatt bluetoothGatt = null;

    /**
     * One queue per GATT event type; each event removes every callback queued at that moment
     * before notifying it, so a queued callback is called at most once.
     */
    protected Queue<ENHOBleCallback> connectionStateChangeListenerQueue = new ArrayDeque<>();
    protected Queue<ENHOBleCallback> servicesDiscoveredChangeListenerQueue = new ArrayDeque<>();
    protected Queue<ENHOBleCallback> characteristicReadListenerQueue = new ArrayDeque<>();
    protected Queue<ENHOBleCallback> characteristicWriteListenerQueue = new ArrayDeque<>();

    /**
     * Private, so subclasses must chain to one of the public constructors.
     */
    private ENHOBleDeviceCommHandler() {
    }

    /**
     * Returns false when the device has no Bluetooth adapter or the adapter is off, and true
     * otherwise.
     */
    public static boolean isBleEnabled(Activity activity) {
        BluetoothAdapter bluetoothAdapter = null;
        final BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();

        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return false;
        }
        return true;
    }

    /**
     * Callback form: onFailure gets "0" when the adapter is missing or off, and onSuccess gets an
     * empty string otherwise; callback exceptions are logged and sent to Crashlytics, not
     * rethrown.
     */
    public static void isBleEnabled(Activity activity, ENHOCallback enhoCallback) {
        BluetoothAdapter bluetoothAdapter = null;
        final BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();

        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            try {
                enhoCallback.onFailure("0");
            } catch (ENHOCallbackException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            try {
                enhoCallback.onSuccess("");
            } catch (ENHOCallbackException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

    }

    /**
     * Any action other than 0 or 1, a missing adapter, or a false return from enable/disable ends
     * in onFailure("0"). On API 31+ without BLUETOOTH_CONNECT it only requests permissions and
     * calls neither callback.
     */
    public static void changeBleAdapterState(Activity activity, int action, ENHOCallback enhoCallback) {
        BluetoothAdapter bluetoothAdapter = null;
        final BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();


        boolean result = false;
        if (lacksConnectPermission(activity)) {
            requestLocationPermission(activity);
            return;
        }
        if (bluetoothAdapter != null) {
            // 0 turns the adapter off, 1 turns it on
            if (action == 0) {
                result = bluetoothAdapter.disable();
            } else if (action == 1) {
                result = bluetoothAdapter.enable();
            }
        }

        if (result) {
            try {
                enhoCallback.onSuccess("");
            } catch (ENHOCallbackException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            try {
                enhoCallback.onFailure("0");
            } catch (ENHOCallbackException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Request code 2 comes back to the activity's onRequestPermissionsResult. From API 31 (S) the
     * scan and connect permissions are requested along with fine location; below that, only fine
     * location.
     */
    public static void requestLocationPermission(Activity currentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            currentActivity.requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 2

            );
        } else {
            currentActivity.requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    2
            );
        }
    }

    /**
     * Maps the raw status through EvseUtils.negateSign and passes it to the page's didFindBluetooth function.
     */
    public void bluetoothPermissionResult(int status) {
        int stats = EvseUtils.negateSign(status);
        Util.jsFunction(webView, String.valueOf(stats), JS_DID_FIND_BLUETOOTH);
    }

    /**
     * Picks the single next step. A blePermissionResult of "0" goes straight to the enable prompt.
     * Otherwise, an adapter that is off reports 0 to the page, an adapter that is on without
     * permissions requests them, and an adapter that is on with permissions reports -1. For
     * example, adapter on, permissions granted and a null result lead to
     * bluetoothPermissionResult(-1).
     */
    public void checkPermission(Activity activity, String blePermissionResult) {
        // Fills bleAdapter lazily, which the four-argument constructor leaves null.
        if (null == bleAdapter) {
            bleAdapter = ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

        }
        if (blePermissionResult != null) {
            if (blePermissionResult.equals(String.valueOf(0))) {
                requestBluetoothEnable(activity);
                return;
            }
        }

        if (null != bleAdapter && !bleAdapter.isEnabled()) {
            //Bluetooth is disabled sending straight Bluetooth is disabled result
            bluetoothPermissionResult(0);
            return;
        }
        if (null != bleAdapter && bleAdapter.isEnabled()) {
            ///Bluetooth is ENABLED
            //Requesting location permission if it is not already granted
            if (!hasLocationPermissions(activity)) {
                requestLocationPermission(activity);
                return;
            }
            //Sending Success as both Bluetooth and location permission is success
            bluetoothPermissionResult(-1);
            return;
        } else {
            // Reached only when bleAdapter is still null, since both the enabled and disabled
            // cases returned above.
            requestBluetoothEnable(activity);
            return;
        }
    }

    /**
     * Shows the system enable-Bluetooth dialog with request code 1, whose answer goes to the
     * activity's onActivityResult; on API 31+ without BLUETOOTH_CONNECT it requests permissions
     * instead.
     */
    public void requestBluetoothEnable(Activity activity) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        if (lacksConnectPermission(activity)) {
            requestLocationPermission(activity);
            return;
        }
        activity.startActivityForResult(enableBtIntent, 1);
    }

    /**
     * True when every permission that requestLocationPermission asks for on this API level is
     * granted.
     */
    public boolean hasLocationPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    && (context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED)
                    && (context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED);
        } else {
            return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Main constructor: takes the adapter from BluetoothManager and hands BleScanner this handler
     * as its listener, together with the prefix.
     */
    public ENHOBleDeviceCommHandler(WebView webView, Activity activity, String prefix) {
        this.webView = webView;
        this.activity = activity;
        this.prefix = prefix;

        final BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        bleAdapter = bluetoothManager.getAdapter();
        bleScanner = new BleScanner(activity, this.prefix, this);
    }

    /**
     * Passes the given listener to BleScanner instead of this handler and does not fetch
     * bleAdapter. Until checkPermission fills the adapter, setBleDevice(String) returns false and
     * hasPermissions goes to the enable prompt.
     */
    public ENHOBleDeviceCommHandler(WebView webView, Activity activity, String prefix, ENHOBleScanListener listener) {
        this.webView = webView;
        this.activity = activity;
        this.prefix = prefix;
        bleScanner = new BleScanner(activity, listener);
    }

    /**
     * Checks permissions first, then whether the adapter is on. A failing step starts its own
     * request and returns false, so the caller must try again after the user answers.
     */
    public boolean hasPermissions(Activity activity) {
        if (!hasLocationPermissions(activity)) {
            requestLocationPermission(activity);
            return false;
        } else if (bleAdapter != null && bleAdapter.isEnabled()) {
            return true;
        } else {
            requestBluetoothEnable(activity);
            return false;
        }
    }

    /**
     * Does nothing while a scan is running, or when hasPermissions has just started a permission
     * or enable request.
     */
    public void startScan() {
        Log.e(TAG, "Searching for BLE devices");
        if (hasPermissions(activity)) {
            if (!isScanning) {
                ScanFilter.Builder scanFilterBuilder = new ScanFilter.Builder();
                if (!prefix.isEmpty()) {
                    scanFilterBuilder.setDeviceName(prefix);
                }
                isScanning = true;
                // Clearing the shared static list drops earlier results for every instance, not
                // only this one.
                ENHOBleDeviceCommHandler.deviceList.clear();
                bleScanner.startScan(scanFilterBuilder.build());
            }
        }
    }

    public void stopScan(Activity activity) {
        // Cleared before the permission check, so a scan left running for lack of fine location
        // still reads as stopped.
        isScanning = false;
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            bleScanner.stopScan();
        } else {
            Log.e("TAG", "Not able to stop scan as Location permission is not granted.");
        }
    }

    // Various callback methods defined by the BLE API.
    protected final BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {
        // Every queued connection callback is removed; STATE_CONNECTED calls onSuccess and
        // STATE_DISCONNECTED calls onFailure, both with the new state. Other states such as
        // connecting remove the callbacks without calling them, and status is not consulted.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            Iterator<ENHOBleCallback> iterator = connectionStateChangeListenerQueue.iterator();
            while (iterator.hasNext()) {

                ENHOBleCallback callbackHandler = (ENHOBleCallback) iterator.next();
                // Removing the callback before notifying it keeps it from being called again on a
                // later event.
                iterator.remove();

                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    Log.d(TAG, "Connected to GATT server");
                    try {
                        callbackHandler.onSuccess(newState);

                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    Log.d(TAG, "Disconnected from GATT server");
                    try {
                        callbackHandler.onFailure(newState);

                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

            }

        }


        // Every queued discovery callback gets the status: GATT_SUCCESS (0) calls onSuccess and
        // sets isServiceDiscoveryComplete, and any other status calls onFailure. The flag is set
        // inside the loop, so a successful discovery with an empty queue leaves reads and writes
        // refused.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {


            Iterator<ENHOBleCallback> iterator = servicesDiscoveredChangeListenerQueue.iterator();
            while (iterator.hasNext()) {

                ENHOBleCallback callbackHandler = (ENHOBleCallback) iterator.next();
                iterator.remove();

                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.w(TAG, "onServicesDiscovered received: " + status);
                    isServiceDiscoveryComplete = true;
                    try {
                        callbackHandler.onSuccess(status);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    Log.w(TAG, "onServicesDiscovered received: " + status);
                    try {
                        callbackHandler.onFailure(status);

                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }


        }

        // On success each queued read callback gets the characteristic itself, whose value holds
        // the bytes read; on failure it gets only the status code. All queued callbacks receive
        // this one result.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {

            Iterator<ENHOBleCallback> iterator = characteristicReadListenerQueue.iterator();

            while (iterator.hasNext()) {
                ENHOBleCallback callbackHandler = (ENHOBleCallback) iterator.next();
                iterator.remove();

                if (status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        callbackHandler.onSuccess(characteristic);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    Log.w(TAG, "failed to read characteristic | " + characteristic.getUuid().toString());
                    try {
                        callbackHandler.onFailure(status);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

            }

        }

        // Same shape as the read handler: each queued write callback gets the characteristic on
        // GATT_SUCCESS and the status code otherwise.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic,
                                          int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);

            Iterator<ENHOBleCallback> iterator = characteristicWriteListenerQueue.iterator();

            while (iterator.hasNext()) {
                ENHOBleCallback callbackHandler = (ENHOBleCallback) iterator.next();
                iterator.remove();

                if (status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        callbackHandler.onSuccess(characteristic);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    Log.w(TAG, "failed to write characteristic | " + characteristic.getUuid().toString());
                    try {
                        callbackHandler.onFailure(status);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

            }

        }
    };


    /**
     * Takes the first reported device as the target: stores it as bleDevice, appends a BleDevice
     * record and stops the scan. Only the first advertised service UUID is kept; with none, the
     * record holds an empty string.
     */
    @Override
    public void onPeripheralFound(BluetoothDevice serialPortFinder, ScanResult scanResult) {
        Log.d(TAG, "====== onPeripheralFound ===== " + scanResult.getScanRecord().getDeviceName());
        String serviceUuid = "";
        if (null != scanResult.getScanRecord().getServiceUuids() && !scanResult.getScanRecord().getServiceUuids().isEmpty()) {
            serviceUuid = scanResult.getScanRecord().getServiceUuids().get(0).toString();
        }
        Log.d(TAG, "Add service UUID : " + serviceUuid);
        isScanning = false;
        isDeviceFound = true;
        setBleDevice(serialPortFinder);
        BleDevice device = new BleDevice();
        device.setName(scanResult.getScanRecord().getDeviceName());
        device.setServiceUUid(serviceUuid);
        device.setBluetoothDevice(serialPortFinder);
        device.setMacAddress(serialPortFinder.getAddress());
        deviceList.add(device);
        stopScan(activity);

    }

    public boolean isScanning() {
        return isScanning;
    }

    /**
     * Accepts only a well-formed address in upper-case hex such as "00:11:22:AA:BB:CC"; a
     * lower-case address or a missing adapter returns false and leaves bleDevice unchanged.
     */
    public boolean setBleDevice(String deviceIdOrAddress) {

        if ((bleAdapter == null) || (!BluetoothAdapter.checkBluetoothAddress(deviceIdOrAddress))) {
            return false;
        }

        bleDevice = bleAdapter.getRemoteDevice(deviceIdOrAddress);
        return true;
    }

    /**
     * Returns true even for null, which leaves no device selected.
     */
    public boolean setBleDevice(BluetoothDevice peripheral) {
        bleDevice = peripheral;
        return true;
    }

    /**
     * autoConnect is false, so this is a direct connection attempt. The outcome arrives later in
     * onConnectionStateChange, so true here only means the attempt started.
     */
    public boolean connectToGATTServer() {

        if (bleDevice == null || bluetoothGattCallback == null) {
            return false;
        }

        try {
            if (lacksConnectPermission(activity)) {
                requestLocationPermission(activity);
                return false;
            }
            bluetoothGatt = bleDevice.connectGatt(activity, false, bluetoothGattCallback);
        } catch (IllegalArgumentException exception) {
            Log.w(TAG, "Device not found with provided address.  Unable to connect.");
            FirebaseCrashlytics.getInstance().recordException(exception);
            return false;
        }
        return true;
    }

    /**
     * The device is dropped first, so even when missing permission leaves the GATT open,
     * connectToGATTServer fails until setBleDevice is called again.
     */
    protected void disconnect() {

        if (bleDevice != null) {
            bleDevice = null;
        }

        if (bluetoothGatt != null) {
            if (lacksConnectPermission(activity)) {
                requestLocationPermission(activity);
                return;
            }
            // close follows disconnect to release the client; nulling bluetoothGatt makes later
            // reads and writes return false.
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }

    /**
     * BLUETOOTH_CONNECT exists from API 31 on; earlier it always reads as denied, and BLE calls
     * need no such permission.
     */
    private static boolean lacksConnectPermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request to get BLE Connect status for the peripheral
     */
    public int getConnectionState() {
        if (this.bleDevice == null) {
            return BluetoothProfile.STATE_DISCONNECTED;
        }

        BluetoothManager mgr = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        if (lacksConnectPermission(activity)) {
            requestLocationPermission(activity);
            // -1 lies outside the BluetoothProfile states 0 to 3, so callers can tell a permission
            // request apart from a real state.
            return -1;
        }
        return mgr.getConnectionState(bleDevice, BluetoothProfile.GATT);
    }

    String getAddress() {
        if (bleDevice == null) {
            return null;
        }
        return bleDevice.getAddress();
    }

    /**
     * Returns null without a device, and "" when BLUETOOTH_CONNECT is missing on API 31+, after
     * starting a permission request.
     */
    String getName() {
        if (bleDevice == null) {
            return null;
        }
        if (lacksConnectPermission(activity)) {
            requestLocationPermission(activity);
            return "";
        }
        return bleDevice.getName();
    }

    ParcelUuid[] getUuid() {
        if (bleDevice == null) {
            return null;
        }
        if (lacksConnectPermission(activity)) {
            requestLocationPermission(activity);
            return null;
        }
        return bleDevice.getUuids();
    }

    /**
     * Joins name, UUID array and address with "|". With BLUETOOTH_CONNECT missing on API 31+,
     * getName gives "" and getUuid gives null, so the result reads "|null|" plus the address, and
     * two permission requests are started.
     */
    public String toString() {
        if (bleDevice == null) return "";
        return getName() + "|" + Arrays.toString(getUuid()) + "|" + getAddress();
    }

    /**
     * Debug logging of each discovered service UUID and its characteristic UUIDs; a null list is
     * ignored.
     */
    protected void displayGattServices(List<BluetoothGattService> gattServices) {
        if (gattServices == null) return;

        Log.d(TAG, "Listing discovered Services : START" + getName());
        for (BluetoothGattService service : gattServices) {
            Log.d(TAG, "Service | " + service.getUuid().toString());
            List<BluetoothGattCharacteristic> gattCharacteristics =
                    service.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : gattCharacteristics) {
                Log.d(TAG, "chars | " + characteristic.getUuid().toString());
            }
        }
        Log.d(TAG, "Listing discovered Services : END");
    }

    /**
     * Checks run in order: UUID syntax, discovery done, service present, characteristic present,
     * then permission. Any failure returns false without touching the callback queues. true only
     * means the read started; the data arrives in onCharacteristicRead.
     */
    public boolean readCharacteristic(String serviceUUID, String characteristicUUID) {

        UUID uuidFoService = null;
        UUID uuidForCharachCompatibility = null;
        try {
            uuidFoService = UUID.fromString(serviceUUID);
            uuidForCharachCompatibility = UUID.fromString(characteristicUUID);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        if (!isServiceDiscoveryComplete || bluetoothGatt == null) {
            return false;
        }
        BluetoothGattService Service = bluetoothGatt.getService(uuidFoService);
        if (Service == null) {
            return false;
        }
        BluetoothGattCharacteristic charachCompatibility = Service.getCharacteristic(uuidForCharachCompatibility);
        if (charachCompatibility == null) {
            return false;
        }
        //Read charachter compatibility status.
        if (lacksConnectPermission(activity)) {
            requestLocationPermission(activity);
            return false;
        }
        return bluetoothGatt.readCharacteristic(charachCompatibility);
    }

    /**
     * Runs the same checks as readCharacteristic, but writes a fixed two-byte payload of zeros
     * that the caller cannot choose; the outcome arrives in onCharacteristicWrite.
     */
    public boolean writeCharacteristic(String serviceUUID, String characteristicUUID) {
        UUID uuidFoService = null;
        UUID uuidForCharachCompatibility = null;
        try {
            uuidFoService = UUID.fromString(serviceUUID);
            uuidForCharachCompatibility = UUID.fromString(characteristicUUID);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        if (!isServiceDiscoveryComplete || bluetoothGatt == null) {
            return false;
        }
        byte[] value = new byte[2];
        value[0] = (byte) 00;
        value[1] = (byte) 00;
        BluetoothGattService Service = bluetoothGatt.getService(uuidFoService);
        if (Service == null) {
            return false;
        }
        BluetoothGattCharacteristic charachCompatibility = Service.getCharacteristic(uuidForCharachCompatibility);
        if (charachCompatibility == null) {
            return false;
        }
        // setValue stores the bytes on the local characteristic object; a false return stops the
        // method before any write is sent.
        boolean status = charachCompatibility.setValue(value);
        if (status == false) {
            return false;
        }
        if (lacksConnectPermission(activity)) {
            requestLocationPermission(activity);
            return false;
        }
        return bluetoothGatt.writeCharacteristic(charachCompatibility);
    }
}
