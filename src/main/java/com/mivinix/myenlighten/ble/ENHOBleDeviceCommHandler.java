/*
 * Wraps one Android Bluetooth LE peripheral for a Cordova web view: scanning for it, connecting to
 * its GATT server, and reading or writing characteristics, and reporting adapter and permission
 * state to JavaScript. A scan hit arrives in onPeripheralFound, which stores the device and stops
 * the scan; connectToGATTServer then opens a GATT link whose events land in bluetoothGattCallback.
 * Each callback method drains one listener queue, so a listener enqueued before an operation is
 * notified once by the next matching event. Reads and writes are refused until
 * isServiceDiscoveryComplete has been set by a successful discovery callback, and most Bluetooth
 * calls first check runtime permissions and request them when missing.
 */
package com.mivinix.myenlighten.ble;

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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mivinix.myenlighten.ENHOCallback;
import com.mivinix.myenlighten.ENHOCallbackException;
import com.mivinix.myenlighten.Utils;
import com.mivinix.myenlighten.models.BleDevice;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import org.apache.cordova.CordovaWebView;

public abstract class ENHOBleDeviceCommHandler implements ENHOBleScanListener {
    /**
     * Start of a javascript: call that bluetoothPermissionResult passes, with a status string, to
     * Utils.jsFunction.
     */
    final String JS_DID_FIND_BLUETOOTH = "javascript:didFindBluetooth(";


    protected CordovaWebView webView;
    protected Activity activity = null;
    /**
     * Advertised device name used as an exact-match scan filter; an empty prefix scans without a
     * name filter.
     */
    protected String prefix = "";
    protected static final String TAG = "ENHO";

    protected BleScanner bleScanner = null;

    /**
     * Set only by the first constructor or lazily by checkPermission; while null,
     * setBleDevice(String) fails and hasPermissions asks to enable Bluetooth.
     */
    private BluetoothAdapter bleAdapter;

    protected BluetoothDevice bleDevice = null;
    protected BluetoothGatt bluetoothGatt = null;
    /**
     * Guards startScan against starting twice; stopScan and onPeripheralFound clear it.
     */
    protected boolean isScanning = false;
    protected boolean isDeviceFound = false;
    /**
     * Set by a successful onServicesDiscovered and cleared by disconnect; readCharacteristic and
     * writeCharacteristic return false while it is unset.
     */
    protected boolean isServiceDiscoveryComplete = false;

    /**
     * One queue per GATT event kind; the matching callback removes every queued listener and
     * notifies each once, so a listener must be re-enqueued for every operation it wants to hear
     * about.
     */
    protected Queue<ENHOBleCallback> connectionStateChangeListenerQueue = new ArrayDeque();
    protected Queue<ENHOBleCallback> servicesDiscoveredChangeListenerQueue = new ArrayDeque();
    protected Queue<ENHOBleCallback> characteristicReadListenerQueue = new ArrayDeque();
    protected Queue<ENHOBleCallback> characteristicWriteListenerQueue = new ArrayDeque();
    protected Queue<ENHOBleCallback> deviceScanListenerQueue = new ArrayDeque();


    /**
     * Private so that every instance gets a web view, activity and prefix.
     */
    private ENHOBleDeviceCommHandler() {
    }

    /**
     * Uses this handler as the scan listener, so scan hits arrive in onPeripheralFound below.
     */
    public ENHOBleDeviceCommHandler(CordovaWebView webView, Activity activity, String prefix) {
        this.webView = webView;
        this.activity = activity;
        this.prefix = prefix;
        BluetoothManager bluetoothManager =
                (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        bleAdapter = bluetoothManager.getAdapter();

        this.bleScanner = new BleScanner(activity, this.prefix, this);
    }

    /**
     * Routes scan results to the given listener instead of this handler, and leaves bleAdapter
     * null until checkPermission looks it up.
     */
    public ENHOBleDeviceCommHandler(CordovaWebView webView, Activity activity, String prefix,ENHOBleScanListener listener) {
        this.webView = webView;
        this.activity = activity;
        this.prefix = prefix;
        this.bleScanner = new BleScanner(activity, listener);
    }

    // Device connect call back
    protected final BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {

            // Listeners are removed before the state is tested, so a state other than connected or
            // disconnected still empties the queue without notifying anyone.
            Iterator<ENHOBleCallback> iterator = connectionStateChangeListenerQueue.iterator();
            while (iterator.hasNext()) {
                ENHOBleCallback listener = iterator.next();
                iterator.remove();

                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    Log.d(TAG, "Connected to GATT server");
                    try {
                        listener.onSuccess(newState);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {

                    Log.d(TAG, "Disconnected from GATT server");
                    try {
                        listener.onFailure(newState);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Closes the GATT client after listeners have run so its resources are freed;
            // connectToGATTServer opens a new one for the next connection.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatt.close();
            }
        }

        @Override
        // New services discovered
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery still drains the queue, sending each listener the GATT status
            // code through onFailure and leaving the discovery flag unchanged.
            Iterator<ENHOBleCallback> iterator = servicesDiscoveredChangeListenerQueue.iterator();
            while (iterator.hasNext()) {
                ENHOBleCallback listener = iterator.next();
                iterator.remove();

                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.w(TAG, "onServicesDiscovered received: " + status);
                    isServiceDiscoveryComplete = true;
                    try {
                        listener.onSuccess(status);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.w(TAG, "onServicesDiscovered received: " + status);
                    try {
                        listener.onFailure(status);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            // On success each listener gets the characteristic object, whose value holds the bytes
            // just read; on failure it gets only the status code.
            Iterator<ENHOBleCallback> iterator = characteristicReadListenerQueue.iterator();
            while (iterator.hasNext()) {
                ENHOBleCallback listener = iterator.next();
                iterator.remove();

                if (status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        listener.onSuccess(characteristic);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                    }
                } else {
                    String msg = "failed to read characteristic | " +
                            characteristic.getUuid().toString();
                    Log.w(TAG, msg);
                    try {
                        listener.onFailure(status);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic,
                                          int status) {
            // Calls the base implementation first, then drains the write queue the same way the
            // read callback does.
            super.onCharacteristicWrite(gatt, characteristic, status);
            Iterator<ENHOBleCallback> iterator = characteristicWriteListenerQueue.iterator();
            while (iterator.hasNext()) {
                ENHOBleCallback listener = iterator.next();
                iterator.remove();

                if (status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        listener.onSuccess(characteristic);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                    }
                } else {
                    String msg = "failed to write characteristic | " +
                            characteristic.getUuid().toString();
                    Log.w(TAG, msg);
                    try {
                        listener.onFailure(status);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Initializes the device and makes a connection to the GATT server of
     * the device
     *
     * @return Return true if the connection is initiated successfully. The connection result
     * is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt,
     * int, int)} callback.
     */
    public boolean connectToGATTServer() {
        // Without a device (set by setBleDevice or onPeripheralFound) there is nothing to connect
        // to.
        if (bleDevice == null || bluetoothGattCallback == null) {
            return false;
        }

        try {
            // A missing permission only triggers the system request; the caller must try again
            // once the user has granted it.
            if (lacksConnectPermission()) {
                requestLocationPermission(activity);
                return false;
            }

            // Closes any earlier client first, because connectGatt creates a new client each time
            // and the old one would otherwise stay open.
            if (bluetoothGatt != null) {
                bluetoothGatt.close();
            }
            // autoConnect false makes a direct connection attempt; the outcome arrives later in
            // onConnectionStateChange, not in this return value.
            bluetoothGatt = bleDevice.connectGatt(activity, false, bluetoothGattCallback);
            return true;
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Device not found with provided address.  Unable to " + "connect.");
            return false;
        }
    }

    private boolean lacksConnectPermission() {
        // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (API 31, S) on, so older
        // releases never count as lacking it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Set the Device information
     *
     * @param bleDevice BleDevice object
     * @return Boolean, always true
     */
    public boolean setBleDevice(BluetoothDevice bleDevice) {
        this.bleDevice = bleDevice;
        return true;
    }

    /**
     * Set the device information
     *
     * @param address Address of the device
     * @return Boolean, true if the address is valid, else false
     */
    public boolean setBleDevice(String address) {
        // checkBluetoothAddress accepts only upper-case colon-separated hex such as
        // "00:11:22:33:AA:BB"; a lower-case address is rejected and the stored device is left
        // unchanged.
        if (bleAdapter != null && BluetoothAdapter.checkBluetoothAddress(address)) {
            this.bleDevice = bleAdapter.getRemoteDevice(address);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Name of the current device
     *
     * @return null without a device, an empty string when the connect permission is missing
     */
    String getName() {
        if (bleDevice == null) {
            return null;
        }
        if (lacksConnectPermission()) {
            requestLocationPermission(activity);
            // Empty rather than null, so callers can tell a missing permission apart from a
            // missing device.
            return "";
        }

        return bleDevice.getName();
    }

    ParcelUuid[] getUuid() {
        if (bleDevice == null) {
            return null;
        }
        // Unlike getName, a missing permission returns null here, the same as having no device.
        if (lacksConnectPermission()) {
            requestLocationPermission(activity);
            return null;
        }
        return bleDevice.getUuids();
    }

    String getAddress() {
        if (bleDevice == null) {
            return null;
        }
        // Needs no permission check, so it keeps working when getName and getUuid do not.
        return bleDevice.getAddress();
    }

    protected void disconnect() {
        // The device is cleared even when the GATT link below cannot be dropped for lack of
        // permission.
        if (bleDevice != null) {
            bleDevice = null;
        }

        if (bluetoothGatt != null) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission(activity);
            } else {
                // Only requests the disconnect; the client itself is closed later by
                // onConnectionStateChange when the disconnected state arrives.
                bluetoothGatt.disconnect();
                bluetoothGatt = null;
                isServiceDiscoveryComplete = false;
            }
        }
    }

    @Override
    public String toString() {
        if (bleDevice == null) {
            return "";
        }
        // With the connect permission missing, getName gives an empty string and
        // Arrays.toString(null) gives "null", so the result has the form "|null|" followed by the
        // address.
        return getName() + "|" + Arrays.toString(getUuid()) + "|" + getAddress();
    }

    public void startScan() {
        Log.e(TAG, "Searching for BLE devices");
        // hasPermissions also requests whatever is missing, so a denied check starts a permission
        // or enable prompt instead of a scan.
        if (hasPermissions(activity)) {
            if (this.isScanning) {
                return;
            }

            ScanFilter.Builder filterBuilder = new ScanFilter.Builder();
            // An empty prefix leaves the filter empty, which matches every advertising device.
            if (!this.prefix.isEmpty()) {
                filterBuilder.setDeviceName(this.prefix);
            }
            this.bleScanner.startScan(filterBuilder.build());
        }
    }

    public void stopScan(Activity activity) {
        // The flag is cleared before the permission check, so it reads false even when the scan
        // could not be stopped.
        this.isScanning = false;
        // Only fine location is checked here, not the Android 12 scan permission.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.bleScanner.stopScan();
        } else {
            Log.e("TAG", "Not able to stop scan as Location permission is not granted.");
        }

    }

    /**
     * Connection state of the device will be returned
     *
     * @return Int value representing the connection state
     */
    public int getConnectionState() {
        // No stored device is reported as disconnected without asking the system.
        if (bleDevice == null) {
            return BluetoothGatt.STATE_DISCONNECTED;
        }

        // Asks the system Bluetooth service rather than the GATT client, so the answer reflects
        // the link even when bluetoothGatt is null.
        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);

        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission(activity);
            // -1 is outside the BluetoothProfile STATE_ values (0 to 3), so callers can tell a
            // permission problem from a real state.
            return -1;
        }

        return manager.getConnectionState(bleDevice, BluetoothProfile.GATT);
    }

    /**
     * Read the BLE characteristic using service and characteristic UUID.
     *
     * @param serviceUuidString        service UUID
     * @param characteristicUuidString characteristic UUID
     */
    public boolean readCharacteristic(String serviceUuidString, String characteristicUuidString) {

        UUID characteristicUuid;
        UUID serviceUuid;
        // Both strings must be in canonical UUID form; a malformed one makes the call return false
        // before any Bluetooth work.
        try {
            serviceUuid = UUID.fromString(serviceUuidString);
            characteristicUuid = UUID.fromString(characteristicUuidString);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return false;
        }

        // This flag is checked before bluetoothGatt is used, because services are only known after
        // discovery.
        if (!isServiceDiscoveryComplete) {
            return false;
        }

        BluetoothGattService gattService = bluetoothGatt.getService(serviceUuid);
        if (gattService == null) {
            return false;
        }

        BluetoothGattCharacteristic gattCharacteristic = gattService.getCharacteristic(characteristicUuid);
        if (gattCharacteristic == null) {
            return false;
        }

        if (lacksConnectPermission()) {
            requestLocationPermission(activity);
            return false;
        } else {
            // True only means the read was queued; the value arrives in onCharacteristicRead,
            // which notifies the read listener queue.
            return bluetoothGatt.readCharacteristic(gattCharacteristic);
        }
    }

    /**
     * Write the BLE characteristic using service and characteristic UUID.
     *
     * @param serviceUuidString        service UUID
     * @param characteristicUuidString characteristic UUID
     */
    public boolean writeCharacteristic(String serviceUuidString, String characteristicUuidString) {

        UUID characteristicUuid;
        UUID serviceUuid;
        try {
            serviceUuid = UUID.fromString(serviceUuidString);
            characteristicUuid = UUID.fromString(characteristicUuidString);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return false;
        }

        if (!isServiceDiscoveryComplete) {
            return false;
        }

        // The value written is fixed here; the two string arguments select only where it goes.
        byte[] characteristicValue = {0x00, 0x00};

        BluetoothGattService gattService = bluetoothGatt.getService(serviceUuid);
        if (gattService == null) {
            return false;
        }

        BluetoothGattCharacteristic gattCharacteristic = gattService.getCharacteristic(characteristicUuid);
        if (gattCharacteristic == null) {
            return false;
        }

        // setValue stores the bytes in the local characteristic object; the write below sends that
        // stored value.
        if (!gattCharacteristic.setValue(characteristicValue)) {
            return false;
        }

        if (lacksConnectPermission()) {
            requestLocationPermission(activity);
            return false;
        } else {
            // As with reads, true only means the write was queued; the result comes through
            // onCharacteristicWrite and the write listener queue.
            return bluetoothGatt.writeCharacteristic(gattCharacteristic);
        }
    }

    /**
     * Logs the UUID of every discovered service and, under it, each of its characteristics,
     * between START and END markers.
     */
    protected void displayGattServices(List<BluetoothGattService> gattServices) {
        if (gattServices == null) return;
        // Reused for each service and characteristic in turn, so after the loops it holds the last
        // UUID seen.
        String uuid = null;
        String unknownServiceString = "UnknownSevice";
        String unknownCharaString = "UnknownCharacteristic";

        ArrayList<HashMap<String, String>> gattServiceData = new ArrayList<>();
        ArrayList<ArrayList<HashMap<String, String>>> gattCharacteristicData
                = new ArrayList<>();

        // getName may ask for the connect permission as a side effect of building this log line.
        Log.d(TAG, "Listing discovered Services : START" + getName());
        // Loops through available GATT Services.
        for (BluetoothGattService gattService : gattServices) {
            HashMap<String, String> currentServiceData = new HashMap<>();
            uuid = gattService.getUuid().toString();
            currentServiceData.put("name", unknownServiceString);
            currentServiceData.put("uuid", uuid);
            gattServiceData.add(currentServiceData);

            Log.d(TAG, "Service | " + uuid);

            ArrayList<HashMap<String, String>> gattCharacteristicGroupData =
                    new ArrayList<>();
            List<BluetoothGattCharacteristic> gattCharacteristics =
                    gattService.getCharacteristics();
            ArrayList<BluetoothGattCharacteristic> charas =
                    new ArrayList<>();

            // Loops through available Characteristics.
            for (final BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                charas.add(gattCharacteristic);
                HashMap<String, String> currentCharaData = new HashMap<String, String>();
                uuid = gattCharacteristic.getUuid().toString();
                currentCharaData.put("name", unknownCharaString);
                currentCharaData.put("uuid", uuid);

                Log.d(TAG, "chars | " + uuid);
                gattCharacteristicGroupData.add(currentCharaData);
            }
            gattCharacteristicData.add(gattCharacteristicGroupData);
        }
        Log.d(TAG, "Listing discovered Services : END");


    }


    @Override
    public void onPeripheralFound(BluetoothDevice bleDevice, ScanResult result) {
        Log.d(TAG, "====== onPeripheralFound ===== " + result.getScanRecord().getDeviceName());
        // Falls back to an empty string when the advertisement lists no service UUIDs; otherwise
        // only the first listed UUID is kept.
        String serviceUuidStr = "";
        if (result.getScanRecord().getServiceUuids() != null &&
                !result.getScanRecord().getServiceUuids().isEmpty()) {
            serviceUuidStr = result.getScanRecord().getServiceUuids().get(0).toString();
        }

        Log.d(TAG, "Add service UUID : " + serviceUuidStr);
        // The scan is treated as finished on the first hit, so later results are not compared with
        // this one.
        isScanning = false;
        isDeviceFound = true;
        // Replaces any previously stored device, so a later connectToGATTServer targets this
        // peripheral.
        setBleDevice(bleDevice);

        if (!isDeviceFound) {
            BleDevice deviceInfo = new BleDevice();
            deviceInfo.setName(result.getScanRecord().getDeviceName());
            deviceInfo.setServiceUUid(serviceUuidStr);
            deviceInfo.setBluetoothDevice(bleDevice);
            deviceInfo.setMacAddress(bleDevice.getAddress());
        }

        // Uses the activity stored at construction, not a caller-supplied one.
        stopScan(activity);

        try {
            // Blocks the thread that delivered the scan result for 1.5 seconds before returning.
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * state 0 turns the adapter off and 1 turns it on; any other value leaves result false and
     * reports failure.
     */
    public static void changeBleAdapterState(Activity activity, int state, final ENHOCallback callback) {

        final BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        boolean result = false;

        // Without the connect permission the method returns after requesting it, and the callback
        // is never called.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission(activity);
            return;
        }
        if (bluetoothAdapter != null) {
            if (state == 0) {
                // disable and enable return whether the change was started, not whether the
                // adapter has finished switching.
                result = bluetoothAdapter.disable();
            } else if (state == 1) {
                result = bluetoothAdapter.enable();
            }
        }
        // Success sends an empty string and failure sends "0", the same convention isBleEnabled
        // uses below.
        if (result) {
            try {
                callback.onSuccess("");
            } catch (ENHOCallbackException e) {
                e.printStackTrace();
            }
        } else {
            try {
                callback.onFailure("0");
            } catch (ENHOCallbackException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports through the callback instead of returning; a missing adapter counts as disabled.
     */
    public static void isBleEnabled(Activity activity, final ENHOCallback callback) {
        final BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();

        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            try {
                callback.onSuccess("");
            } catch (ENHOCallbackException e) {
                e.printStackTrace();
            }
        } else {
            try {
                callback.onFailure("0");
            } catch (ENHOCallbackException e) {
                e.printStackTrace();
            }
        }
    }

    public void checkPermission(Activity activity, String state) {

        if (bleAdapter == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
            bleAdapter = bluetoothManager.getAdapter();
        }

        // A state of "0" asks the user to turn Bluetooth on; every other value, including null,
        // reports the current state instead.
        if (state != null && state.equals(String.valueOf(0))) {
            requestBluetoothEnable(activity);
        } else {
            // With the adapter missing or off, JavaScript receives the status mapped from 0 and no
            // prompt is shown.
            if (bleAdapter == null || !bleAdapter.isEnabled()) {
                bluetoothPermissionResult(0);
            } else {
                if (bleAdapter == null || !bleAdapter.isEnabled()) {
                    requestBluetoothEnable(activity);
                } else if (!hasLocationPermissions(activity)) {
                    requestLocationPermission(activity);
                } else {
                    bluetoothPermissionResult(-1);
                }
            }

        }
    }

    /**
     * Permissions are checked before the adapter, so at most one prompt is started per call, and a
     * true result means a scan can begin right away.
     */
    public boolean hasPermissions(Activity activity) {

        if (!hasLocationPermissions(activity)) {
            requestLocationPermission(activity);
            return false;
        } else if (bleAdapter == null || !bleAdapter.isEnabled()) {
            requestBluetoothEnable(activity);
            return false;
        } else {
            return true;
        }

    }

    public void requestBluetoothEnable(Activity activity) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // From Android 12 on, the enable prompt needs the connect permission; without it the
        // permission request is made instead and the prompt is skipped.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission(activity);
            return;
        }

        // Request code 1 identifies this prompt's result in the activity's onActivityResult.
        activity.startActivityForResult(enableBtIntent, 1);
    }


    public boolean hasLocationPermissions(Context context) {
        boolean granted = false;
        // On Android 12 and later, fine location, scan and connect must all be granted; one
        // missing permission makes the result false.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            granted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED ||
                    context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) !=
                            PackageManager.PERMISSION_GRANTED ||
                    context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) !=
                            PackageManager.PERMISSION_GRANTED ?
                    false : true;
        } else {
            // Before Android 12 only fine location is needed for scanning, so it is the only
            // permission checked.
            granted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED ? false : true;
        }
        return granted;
    }


    /**
     * Request code 2 identifies the answer in the activity's onRequestPermissionsResult; whatever
     * the caller wanted is not retried automatically once it arrives.
     */
    private static void requestLocationPermission(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 2);
        } else {
            activity.requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
        }
    }


    public void bluetoothPermissionResult(int state) {
        // The raw state (0 or -1 in this class) is mapped to the value JavaScript expects before
        // being sent as a string.
        int btPermissionStatus = Utils.getBlePermissionStatus(state);
        Utils.jsFunction(webView, String.valueOf(btPermissionStatus), JS_DID_FIND_BLUETOOTH);
    }


    /**
     * Synchronous form of the callback-based isBleEnabled above, with the same rule that a missing
     * adapter counts as disabled.
     */
    public static boolean isBleEnabled(Activity activity) {
        final BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }


}
