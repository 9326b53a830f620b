/*
 * Keeps one BLE link to a charger for a Cordova web view. It connects over GATT and reads the
 * device information serial number. It writes provisioning-mode bytes and a nonce to the
 * provisioning service, sends small JSON commands to a vitals characteristic, and rebuilds vitals
 * notifications into packets for PesManager. Asynchronous steps are chained through five callback
 * queues: pendingCallbacks2 for scan results, listeners for connection changes, and one queue each
 * for discovery, read and write completions, each drained by the matching gattCallback2 method.
 * Multi-step operations such as sendNonce and changeProvisioningMode queue the callback for the
 * next step around the step it waits for. Several paths close and null the inherited gatt handle,
 * so each use checks it again.
 */
package NorveVel;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import org.apache.cordova.CordovaWebView;

import timber.log.Timber;

public class EvseSession extends BlePeripheral {
    /**
     * The session handed out by getInstance. closeInstance disconnects it and sets it to null, so
     * the next getInstance call builds a new session.
     */
    private static EvseSession sInstance;
    private static PesNativeBridge sBleHelper;

    /**
     * UUIDs are matched against UUID.toString(), which gives lowercase hex. Constants written with
     * uppercase digits, such as SERIAL_NUMBER_CHAR_UUID, match only through equalsIgnoreCase,
     * while lowercase ones like PES_SERVICE_UUID also match with equals.
     */
    public static final String PES_SERVICE_UUID = "6d1b33f8-0000-11eb-a8b3-0242ac130003";
    public static final String VITALS_WRITE_UUID = "6d1b33f8-0014-11eb-a8b3-0242ac130003";
    public static final String VITALS_NOTIFY_UUID = "6d1b33f8-0010-11eb-a8b3-0242ac130003";
    public static final String SERIAL_NUMBER_SHORT_UUID = "0x2A25";
    public static final String DEVICE_INFO_SERVICE_UUID = "0000180a-0000-1000-8000-00805f9b34fb";
    public static final String SERIAL_NUMBER_CHAR_UUID = "00002A25-0000-1000-8000-00805f9b34fb";
    public static final String PROVISION_SERVICE_UUID = "6d1b33f8-0003-11eb-a8b3-0242ac130003";
    public static final String PROVISION_MODE_CHAR_UUID = "6d1b33f8-0301-11eb-a8b3-0242ac130003";
    public static final String NONCE_CHAR_UUID = "6d1b33f8-0302-11eb-a8b3-0242ac130003";
    public static final String NONCE_RESULT_CHAR_UUID = "6d1b33f8-0303-11eb-a8b3-0242ac130003";
    /**
     * The standard Client Characteristic Configuration descriptor. getLiveVitalsData writes the
     * enable-notification value to it so that vitals notifications start.
     */
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * GATT_ERROR_CODE picks the failure branches for a serial number read in onCharacteristicRead.
     * DISCONNECT_STATUS_CODE picks the provisioning-failure branch on disconnect in
     * onConnectionStateChange.
     */
    public static final Integer GATT_ERROR_CODE = 137;
    public static final Integer DISCONNECT_STATUS_CODE = 22;

    /**
     * Connection-state callbacks. onConnectionStateChange walks them without removing any, so each
     * one sees every later connect and disconnect until clearQueues or a nonce match clears the
     * queue. While the queue is empty, state changes are not reported to PesManager at all.
     */
    Queue<BleCallback> listeners = new ArrayDeque<>();
    /**
     * Drained by onServicesDiscovered: each queued callback is removed and given that discovery's
     * status.
     */
    Queue<BleCallback> discoveryCallbacks = new ArrayDeque<>();
    /**
     * Drained on every read completion, whatever characteristic was read, including the delayed
     * serial number read that each discovery schedules.
     */
    private Queue<BleCallback> readCallbacks2 = new ArrayDeque<>();
    /**
     * Write completion callbacks. onCharacteristicWrite gives every queued entry the result,
     * including the results of vitals command writes, which also use write-with-response.
     */
    Queue<BleCallback> writeCallbacks2 = new ArrayDeque<>();
    /**
     * Callbacks waiting for a scan result. scanCompleted, scanStartFailed and onFailure drain this
     * queue.
     */
    private Queue<BleCallback> pendingCallbacks2 = new ArrayDeque<>();
    /**
     * Set by ServiceDiscoveryCallback when the provisioning write went through the scan and
     * connect path. The provisioning callback then sleeps 2 s before notifying the web view and
     * clears the flag.
     */
    boolean needsDelay = false;
    /**
     * Retry counter shared by sendNonce and changeProvisioningMode. Their error handlers retry
     * while it is below 3 and give up at 3, so an operation gets at most four attempts. Scan
     * failures set it to 3 to give up at once, and giving up resets it to 0.
     */
    int retryCount = 0;

    /**
     * Set by markToDisconnect; within this class it is only logged.
     */
    private static Boolean toDisconnect = false;
    /**
     * The last JSON command built by a setter. The delayed resend methods write whatever it holds
     * when they run, so a setter called in the meantime replaces the command. A setter called
     * while gatt is null leaves the old value in place.
     */
    private String payload = "";
    /**
     * Collects vitals notification chunks until a chunk containing "}}" completes the packet.
     */
    private String packetBuffer = "";

    /**
     * Set by an empty notification chunk. The next completed packet is then dropped instead of
     * sent, and both the flag and the buffer are reset.
     */
    private Boolean skipPacket = false;

    private EvseSession(CordovaWebView webView, Activity activity, String deviceNameFilter) {
        super(webView, activity, deviceNameFilter);
    }

    /**
     * Drops the current link and the stored singleton first, then opens a new connection to the
     * given device through connectDevice.
     */
    private void startConnection(BluetoothDevice device, Activity activity){
        disconnect();
        closeInstance();
        connectDevice(device, activity);
    }

    /**
     * Asks the system to forget the pairing with the device. From API 31 on it needs
     * BLUETOOTH_CONNECT and returns silently without it. Any failure to find or invoke the method
     * is only printed.
     */
    private void removeBond(BluetoothDevice device){
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            Log.d("ENHO", "Trying to remove the pairing for : " + device.getName());
            // removeBond is a hidden API, so it is invoked via reflection
            Method m = device.getClass().getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each byte becomes two uppercase hex digits with no separator. %02X formats a negative byte
     * as its unsigned value, so {0x0A, (byte) 0xFF} gives "0AFF". Only the log in
     * writeCharacteristicBytes uses it.
     */
    public static String bytesToHex(byte[] in) {
        final StringBuilder builder = new StringBuilder();
        for(byte b : in) {
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }

    /**
     * Disconnects the stored session, if there is one, and clears the static reference in both
     * cases.
     */
    public static void closeInstance() {
        if (sInstance != null) {
            sInstance.disconnect();
        } else {
            Log.d("PesBleDevice", "instance of device is null");
        }
        sInstance = null;
    }

    /**
     * A differing name filter replaces the session after disconnecting the previous one.
     * deviceNameFilter must not be null, because equals is called on it.
     */
    public static EvseSession getInstance(CordovaWebView webView, Activity activity, String deviceNameFilter) {
        if (sInstance == null || !deviceNameFilter.equals(sInstance.deviceNameFilter)) {
            closeInstance();
            sInstance = new EvseSession(webView, activity,deviceNameFilter);
        }
        return sInstance;
    }

    /**
     * If discovery fails to start, the active connection is reported as "-1".
     */
    private void discoverServicesIfConnected() {
        if (getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
            // The result only tells whether discovery started. The services arrive later in
            // onServicesDiscovered, which also schedules the serial number read.
            boolean result = gatt.discoverServices();
            Log.d("PesBleDevice", "Discover Services started: " + result);
            if (!result) {
                PesManager.getInstance(webView).notifyBleActiveConnection("-1");
            }

            Log.d("PesBleDevice","Discover Services started: "+ result);

        }else{
            Log.d("PesBleDevice","Service is not discovered");
        }
    }

    /**
     * The permission is checked from API 31 on. If it is missing, this returns without
     * connecting or reporting anything.
     */
    private void connectDevice(BluetoothDevice device, Activity activity){
        if (lacksConnectPermission(activity)) {
            return;
        }
        // autoConnect false requests a direct connection attempt. Unlike connect(), this call
        // gives no transport. All events go to gattCallback2.
        gatt = device.connectGatt(activity, false, gattCallback2);
        if (gatt != null){
            Log.d("PesBleDevice"," Timmer Connecting bluetooth");
            gatt.connect();
            Log.d("PesBleDevice","Timmer getConnectionState value = "+getConnectionState());
        }
    }

    /**
     * The single GATT callback for every connection this session opens. Each method drains its
     * matching queue, so the order in which callbacks were queued decides who gets a result. These
     * methods run off the main thread, so work on the web view and toasts goes through
     * runOnUiThread.
     */
    private final BluetoothGattCallback gattCallback2 = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, final int status, int newState) {
            Log.d("PesBleDevice", "No. of listeners : "+listeners.size());
            // Requested on every state change, disconnects included; requestMtu does nothing once
            // gatt is null. A completed MTU change reaches onMtuChanged, which starts another
            // discovery.
            requestMtu(256);
            // The whole body runs once per listener. With no listener, a state change is neither
            // reported nor acted on. With two listeners, each status is reported twice.
            for (BleCallback cb : listeners) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    Log.d("PesBleDevice", "Connected to Pes GATT server");
                    Timber.tag("PES").i("PesBleDevice-> Inside onConnectionStateChange method | Connected to Pes GATT server");
                    PesManager.getInstance(webView).updateBleConnectionStatus(1);
                    // Discovery starts whether or not the listener throws. Its result goes to
                    // onServicesDiscovered and the queued discovery callbacks.
                    try {
                        cb.onSuccess(newState);
                        Log.d("PesBleDevice", "Sending BLE connection status to PesManager after Wifi Provisioning | connected");
                        Timber.tag("PES").i("PesBleDevice-> Inside onConnectionStateChange method | Sending BLE connection status to PesManager after Wifi Provisioning | connected");
                        gatt.discoverServices();
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                        gatt.discoverServices();
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    Log.d("PesBleDevice", "Disconnected from Pes GATT server");
                    PesManager.getInstance(webView).updateBleConnectionStatus(0);

                    Log.d("PesBleDevice", "Ble Active connection value = " + newState);
                    PesManager.getInstance(webView).logBleConnectionStatus(newState);
                    Timber.tag("PES").i("PesBleDevice-> Inside onConnectionStateChange method | Disconnected from Pes GATT server");
                    Log.d("PesBleDevice", "Sending BLE connection status to PesManager after Wifi Provisioning | Disconnected");
                    Timber.tag("PES").i("PesBleDevice-> Inside onConnectionStateChange method | Sending BLE connection status to PesManager after Wifi Provisioning | Disconnected");
                    // The value from getWifiSsid is compared with process names. During
                    // "sendNonce" a disconnect reports nonce status 0 instead of taking the
                    // provisioning-failure path.
                    String currentProcess = PesManager.getInstance(webView).getWifiSsid();
                    if (currentProcess != null && currentProcess.equals("sendNonce")) {
                        if (EvseSession.this.gatt != null) EvseSession.this.gatt.close();
                        PesManager.getInstance(webView).sendReconnectNonceStatus(0);
                    }else if(status == DISCONNECT_STATUS_CODE){
                        activity.runOnUiThread(this::resetProvisionFailedOnDisconnect);
                        PesManager.getInstance(webView).stopBleScan2(activity);
                        if (EvseSession.this.gatt != null) EvseSession.this.gatt.close();
                        EvseSession.this.gatt = null;
                    }

                    // Every disconnect ends with the session's gatt closed and set to null. Later
                    // listeners in this loop, and later calls, find no handle.
                    if(EvseSession.this.gatt != null){
                        EvseSession.this.gatt.close();
                        EvseSession.this.gatt = null;
                    }

                    // Listeners learn of the disconnect through onError, with the new state as the
                    // failure value.
                    try {
                        cb.onError(newState);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            // The connection state is taken from BluetoothManager for the inherited device, not
            // from this callback. Discovery restarts only while that device is connected.
            BluetoothManager bleManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
            int connectionState = bleManager.getConnectionState(device, BluetoothProfile.GATT);
            if (connectionState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
                Log.e("PesBleDevice","gattServices size is : "+gatt.getServices().size());
                Log.e("PesBleDevice","Inside onConnectionStateChange, connection state should be 2 = "+connectionState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // On API 31 and later without BLUETOOTH_CONNECT, the discovery result is dropped. No
            // serial read is scheduled, and queued discovery callbacks stay in the queue.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // Every discovery, including the repeats started by onConnectionStateChange and
            // onMtuChanged, schedules its own serial number read 10 s later on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(() -> readSerialNumberDelayed(gatt),10000);

            Iterator<BleCallback> it = discoveryCallbacks.iterator();
            while (it.hasNext()) {
                BleCallback cb = it.next();
                it.remove();
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.w("ENHO", "onServicesDiscovered received: "+status);
                    // servicesDiscovered, which the write helpers require, is set only here and
                    // only when at least one callback was queued. A successful discovery with an
                    // empty queue leaves it unchanged.
                    servicesDiscovered = true;
                    try {
                        cb.onSuccess(status);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.w("ENHO", "onServicesDiscovered received: "+status);
                    try {
                        cb.onError(status);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Runs on the main thread from the 10 s delay, using the gatt passed to
        // onServicesDiscovered rather than the current field.
        private void readSerialNumberDelayed(BluetoothGatt gatt){
            readSerialNumber(gatt);
            Log.d("ENHO","Getting Serial Number ");
        }
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            Log.e("onCharacteristicChanged Method", "Inside"+characteristic);
            // Live vitals arrive split over several notifications: a chunk with "grid_import_W"
            // starts a new packet and a chunk with "}}" completes it.
            if (characteristic.getUuid().toString().equals(VITALS_NOTIFY_UUID)) {
                // The bytes are decoded with the platform default charset, unlike the serial
                // number, which is decoded as UTF-8.
                byte[] packetBytes = characteristic.getValue();
                String packet = new String(packetBytes);
                // An empty chunk adds nothing to the buffer. It only marks the packet being built
                // as one to drop.
                if (packet.isEmpty()) {
                    skipPacket = true;
                }
                // The start check comes first. A chunk holding both "grid_import_W" and "}}"
                // restarts the buffer and is sent as a complete packet.
                if (packet.contains("grid_import_W")) {
                    packetBuffer = "";
                }
                // Example: a chunk containing grid_import_W but no "}}" clears the buffer and is
                // then appended. A following chunk containing "}}" is appended, and the joined
                // text is sent. The buffer is not cleared after sending, so only the next start
                // chunk resets it.
                if (packet.contains("}}")) {
                    packetBuffer += packet;
                    Log.e("onCharacteristicChanged", "Live Vital Data complete packet = " + packetBuffer);
                    Timber.tag("PES").i("PesBleDevice-> Inside onCharacteristicChanged method | Live Vital Data complete packet = " + packetBuffer);

                        try {
                            // If an empty chunk arrived since the last drop, this completed packet
                            // is discarded and both the flag and the buffer are reset.
                            if (!skipPacket) {
                                PesManager.getInstance(webView).sendLiveVitals(packetBuffer);
                            } else
                            {
                                skipPacket = false;
                                packetBuffer ="";
                            }

                        } catch (Exception ex) {
                            // If sending fails, PesManager receives the exception's message
                            // through the same call in place of the packet.
                            Log.e("PesBleDevice", "Unable to Send Data from onCharacteristicChanged to method in PesManager File");
                            Timber.tag("PES").i("PesBleDevice-> Inside onCharacteristicChanged method | Unable to Send Data from onCharacteristicChanged to method in PesManager File");
                            PesManager.getInstance(webView).sendLiveVitals(ex.getLocalizedMessage());
                            ex.printStackTrace();
                        }

                } else {
                    packetBuffer += packet;
                }
            }
        }
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic
                characteristic, int status) {
            Log.d("PesBleDevice","onCharacteristicRead, UUID : "+ characteristic.getUuid().toString() + ";status : " + status);

            String currentProcess = PesManager.getInstance(webView).getWifiSsid();
            // Only the serial number characteristic gets this status reporting. Reads of any other
            // characteristic reach only the queued read callbacks below.
            if(characteristic.getUuid().toString().equalsIgnoreCase(SERIAL_NUMBER_CHAR_UUID)) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        byte[] serial = characteristic.getValue();
                        String serialNumber = new String(serial, StandardCharsets.UTF_8);
                        Log.e("PesBleDevice", "onCharacteristicRead : Serial Number Read = " + serialNumber);
                        Timber.tag("PES").i("PesBleDevice-> Inside onCharacteristicRead method | Serial Number Read = " + serialNumber);

                        Log.d("PesbleDevice", "Updated Value of toDisconnect is = " + toDisconnect);
                        // The serial number goes to PesManager before any status is reported.
                        PesManager.getInstance(webView).receiveSerialNumber(serialNumber);


                        // The process name chooses the report: "sendNonce" sends a reconnect nonce
                        // status, "connectNativeBLE" a connect status, and any other value a
                        // reconnect status, each with 1.
                        if (currentProcess.equals("sendNonce")) {
                            PesManager.getInstance(webView).sendReconnectNonceStatus(1);
                        } else {
                            if (currentProcess.equals("connectNativeBLE")) {
                                PesManager.getInstance(webView).sendBleConnectStatus(1);
                            } else {
                                PesManager.getInstance(webView).sendReconnectBleStatus(1);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (status == GATT_ERROR_CODE && "sendNonce".equals(currentProcess)) {
                    EvseSession.this.gatt.close();
                    PesManager.getInstance(webView).updateBleConnectionStatus(0);
                    PesManager.getInstance(webView).sendReconnectNonceStatus(-1);
                }else if (status == GATT_ERROR_CODE && "connectNativeBLE".equals(currentProcess)) {
                    EvseSession.this.gatt.close();
                    PesManager.getInstance(webView).updateBleConnectionStatus(0);
                    PesManager.getInstance(webView).sendBleConnectStatus(-1);
                }else if(status == GATT_ERROR_CODE){
                    activity.runOnUiThread(this::resetProvisionFailedOnUi);
                    PesManager.getInstance(webView).stopBleScan2(activity);
                    PesManager.getInstance(webView).updateBleConnectionStatus(0);
                    EvseSession.this.gatt.close();
                    EvseSession.this.gatt = null;
                }
            }
            // Every queued read callback is removed and gets this result, whichever characteristic
            // completed. A failed read also shows a short toast on the UI thread.
            Iterator<BleCallback> it = readCallbacks2.iterator();
            while (it.hasNext()) {
                BleCallback cb = it.next();
                it.remove();
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        cb.onSuccess(characteristic);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.w("ENHO", "failed to read characteristic | " + characteristic.getUuid().toString());
                    activity.runOnUiThread(() -> Toast.makeText(activity, "POP Cancelled", Toast.LENGTH_SHORT).show());

                    try {
                        cb.onError(status);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        // Reports -1 with a failure message to the web view's didSetProvisioningMode handler.
        // Callers run it through runOnUiThread.
        private void resetProvisionFailedOnUi(){
            WebViewBridge.evaluateCallbackWithArgs(webView, "-1", "reset provision failed", "javascript:didSetProvisioningMode(");
        }

        // The same report as resetProvisionFailedOnUi, used by the disconnect path.
        private void resetProvisionFailedOnDisconnect(){
            WebViewBridge.evaluateCallbackWithArgs(webView, "-1", "reset provision failed", "javascript:didSetProvisioningMode(");
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // Every queued write callback gets this result, not only the oldest. Entries stay
            // queued when the completed write was to NONCE_RESULT_CHAR_UUID. So after
            // nonceWriteCallback answers such a write by writing the nonce, it is still queued to
            // see that second write.
            Iterator<BleCallback> it = writeCallbacks2.iterator();
            while (it.hasNext()) {
                BleCallback cb = it.next();
                if (!characteristic.getUuid().toString().equals(NONCE_RESULT_CHAR_UUID)) {
                    it.remove();
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        cb.onSuccess(characteristic);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.w("ENHO", "failed to write characteristic | " + characteristic.getUuid().toString()+";status = "+status);

                    try {
                        cb.onError(status);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Starts a read of the serial number characteristic in the device information service; the
     * value arrives in onCharacteristicRead. Before discovery, getServices is empty, so nothing is
     * read.
     */
    public void readSerialNumber(BluetoothGatt gatt) {
        if (gatt != null) {
            List<BluetoothGattService> gattServices = gatt.getServices();
            Log.e("PesBleDevice","gattServices size is : "+gattServices.size());
            Log.e("PesBleDevice","Inside readSerialNumber, connection state should be 2 = "+getConnectionState());
            Log.e("PesBleDevice","Inside if of getConnectionState");
            for (int i = 0; i < gattServices.size(); i++) {
                String serviceUUID = gattServices.get(i).getUuid().toString();
                Log.e("PesBleDevice","serviceUUID read upon when connected state is 2 = "+serviceUUID);
                Timber.tag("PES").i("PesBleDevice-Inside readSerialNumber| serviceUUID read upon when connected state is 2 = " + serviceUUID);
                if(serviceUUID.equalsIgnoreCase(DEVICE_INFO_SERVICE_UUID)) {
                    Log.e("PesBleDevice", "SendNonce | Services read is: " + serviceUUID);
                    Timber.tag("PES").i("PesBleDevice-Inside readSerialNumber| SendNonce | Services read is: " + serviceUUID);
                    List<BluetoothGattCharacteristic> gattCharacteristics = gattServices.get(i).getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : gattCharacteristics) {
                        String characteristicUUID = characteristic.getUuid().toString();
                        Log.e("PesBleDevice", "SendNonce| characteristic = " + characteristicUUID);
                        Timber.tag("PES").i("PesBleDevice-Inside readSerialNumber| characteristic = " + characteristicUUID);
                        if (characteristicUUID.equalsIgnoreCase(SERIAL_NUMBER_CHAR_UUID)) {
                            Log.e("PesBleDevice", "UUID read is: " + characteristicUUID);
                            gatt.readCharacteristic(characteristic);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the command with t 11 and m 1 to the vitals characteristic. reconnectWithDelay sends
     * the same command with m -1, connectForLiveVitals with m 2, and setLiveVitalsOff with m 0.
     */
    public void setLiveVitalsOn() {
        if(gatt != null) {
            payload = "{\"i\": 1, \"v\": 1, \"t\": 11, \"ts\": 1, \"m\": " + 1 + " }";
        }
        writeToVitalsCharacteristic(gatt,payload);
    }

    /**
     * Opens a new LE connection and writes the m -1 command 3 s later. If services are not
     * discovered by then, that write only starts discovery. Without a device nothing happens.
     */
    public void reconnectWithDelay() {
        if (device == null) return;
        gatt = device.connectGatt(activity, false, gattCallback2, BluetoothDevice.TRANSPORT_LE);
        if(gatt != null){
            gatt.connect();
            // Stored in payload so resendPayloadAfterConnect writes it after the 3 s delay, once
            // discovery may have run.
            payload = "{\"i\": 1, \"v\": 1, \"t\": 11, \"ts\": 1, \"m\": " + -1 + " }";
            new Handler(Looper.getMainLooper()).postDelayed(this::resendPayloadAfterConnect,3000);
            Log.d("PesBleDevice","Timmer getConnectionState value = "+getConnectionState());

        }

    }

    /**
     * Without gatt (a dropped link) nothing is requested. The result arrives in onMtuChanged.
     */
    public void requestMtu(int mtuSize){
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        if (gatt != null) gatt.requestMtu(mtuSize);
    }

    /**
     * Writes the nonce to NONCE_CHAR_UUID, reads it back and compares. When connected, the write
     * starts at once, and the result of starting it is returned. Otherwise the chain runs scan,
     * connect, a 200 ms pause, discovery, write, then read; each callback queues the next step,
     * and true is returned once the scan starts. A match disconnects, drops the singleton and
     * reports 1 to didWriteNonce. A mismatch or any failure goes through
     * nonceReadCallback.onError, which retries the whole method up to the shared retry limit.
     */
    public boolean sendNonce(String deviceNameId, String nonce) {

        BleCallback nonceReadCallback = new BleCallback() {
            @Override
            void onSuccess(Object result) {
                try {
                    super.onSuccess(result);
                    // The value read back is decoded as a string from offset 0 and must equal the
                    // nonce exactly. A mismatch counts as a failure and takes the retry path.
                    String sentNonce = ((BluetoothGattCharacteristic) result).getStringValue(0);
                    Log.d("ENHO", "Nonce : " + nonce + "; Characteristic value : " + sentNonce);
                    if (sentNonce.equals(nonce)) {
                        // Listeners are cleared before disconnecting, so this exchange's
                        // connection callbacks do not react to the disconnect that follows.
                        listeners.clear();
                        disconnect();
                        closeInstance();
                        activity.runOnUiThread(this::notifySuccess);
                    } else {
                        onError("");
                    }
                } catch (ENHOBleCallbackException e) {
                    Log.e("ENHO", "Connection check already handled", e);
                }
            }

            @Override
            void onError(Object failure) {
                try {
                    // Example: the first three failures raise retryCount to 1, 2 and 3. Each one
                    // disconnects, clears all queues and calls sendNonce again. The fourth failure
                    // finds 3, disconnects, reports 0 to didWriteNonce and resets the counter.
                    if (retryCount >= 3) {
                        super.onError(failure);
                        disconnect();
                        closeInstance();
                        activity.runOnUiThread(this::notifyFailure);
                        retryCount = 0;
                    } else {
                        retryCount++;
                        disconnect();
                        clearQueues();
                        sendNonce(deviceNameId, nonce);
                    }
                } catch (ENHOBleCallbackException e) {
                    Log.e("ENHO", "Connection check already handled", e);
                }
            }

            private void notifyFailure() {
                WebViewBridge.evaluateCallbackWithArgs(webView, "0", "reset provision failed", "javascript:didWriteNonce(");
            }

            private void notifySuccess() {
                WebViewBridge.evaluateCallback(webView, "1", "javascript:didWriteNonce(");
            }

        };

        BleCallback nonceWriteCallback = new BleCallback() {
            @Override
            void onSuccess(Object result) {
                try {
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) result;
                    // A completed write to NONCE_RESULT_CHAR_UUID is answered by writing the
                    // nonce. A completed write to NONCE_CHAR_UUID is answered by reading that
                    // characteristic back.
                    if (characteristic.getUuid().toString().equals(NONCE_RESULT_CHAR_UUID)){
                        Log.d("ENHO", "sendNonce : Writing characteristic for nonce");
                        if (!writeCharacteristicString(PROVISION_SERVICE_UUID, NONCE_CHAR_UUID, nonce)){
                            Log.d("ENHO", "sendNonce : Failed to write nonce");
                            nonceReadCallback.onError("");
                        }
                    } else if (characteristic.getUuid().toString().equals(NONCE_CHAR_UUID)){
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                        }
                        // The read callback is queued only once the read has started. If starting
                        // fails, the exchange goes straight to the retry path.
                        boolean result_value = gatt.readCharacteristic(characteristic);
                        if (result_value){
                            readCallbacks2.add(nonceReadCallback);
                        } else {
                            nonceReadCallback.onError("");
                        }

                    }
                } catch (ENHOBleCallbackException e) {
                    Log.e("ENHO", "Connection check already handled", e);
                }
            }

            @Override
            void onError(Object failure) {
                try {
                    super.onError(failure);
                    nonceReadCallback.onError("");
                } catch (ENHOBleCallbackException e) {
                    Log.e("ENHO", "Connection check already handled", e);
                }

            }
        };

        // Not connected: the exchange starts with a scan, whose result arrives through
        // scanCompleted, scanStartFailed or onFailure.
        if (getConnectionState() != BluetoothProfile.STATE_CONNECTED){
            BleCallback scanCb = new BleCallback() {
                @Override
                void onError(Object error) {
                    try {
                        super.onError(error);
                        // Setting the counter to 3 makes nonceReadCallback give up on this failure
                        // instead of retrying. PesManager then receives nonce status 2.
                        retryCount = 3;
                        nonceReadCallback.onError("");
                        Log.d("ENHO", "failed to find device");
                        Timber.tag("PES").i("PesBleDevice-Inside sendNonce method ->onFailure | Failed to find device(Device not Found)");
                        PesManager.getInstance(webView).sendReconnectNonceStatus(2);
                    } catch (ENHOBleCallbackException e) {
                        Log.e("ENHO", "Connection check already handled" , e);
                        Timber.tag("PES").i("PesBleDevice-Inside sendNonce->onFailure ->ENHOBleCallbackException | Connection check already handled" + e);
                    }

                }

                @Override
                void onSuccess(Object result) {
                    try {
                        super.onSuccess(result);
                        Log.d("PesBleDevice", "sendNonce : Device found in scan");
                        Log.d("PesBleDevice", "sendNonce : connecting ble device if not connected... ");
                        // gatt is replaced only when a device is known. Without one, an existing
                        // handle is asked to connect again.
                        if (device != null) {
                            Log.d("PesBleDevice", "sendNonce : inside if ");
                            gatt = device.connectGatt(activity, false, gattCallback2);
                        }
                        if (gatt != null) {
                            gatt.connect();
                            Log.d("PesBleDevice", "sendNonce : Ble Connected !! ");
                        }
                        Timber.tag("PES").i("PesBleDevice-Inside sendNonce-> onSuccess ->(Bluetooth Connected) | sendNonce : Device found in scan");
                           // Queued in listeners, so onConnectionStateChange calls onSuccess on
                           // connect and onError on disconnect. It stays queued until cleared, so
                           // any disconnect during the exchange reports nonce status 0 and counts
                           // as a failure.
                           BleCallback connCb = new BleCallback() {
                                @Override
                                void onError(Object result) {
                                    try {
                                        Log.d("ENHO", "sendNonce, Failed to connect to device");
                                        Timber.tag("PES").i("PesBleDevice-Inside sendNonce method ->onFailure | sendNonce, Failed to connect to device(Device not connected)");
                                        PesManager.getInstance(webView).sendReconnectNonceStatus(0);
                                        nonceReadCallback.onError("");
                                    } catch (ENHOBleCallbackException e) {
                                        Log.e("ENHO", "Connection check already handled" , e);
                                        Timber.tag("PES").i("PesBleDevice-Inside sendNonce->onFailure ->ENHOBleCallbackException | Connection check already handled" + e);
                                    }
                                }

                                @Override
                                void onSuccess(Object result) {
                                    try {
                                        Log.d("ENHO", "sendNonce : Connected to GATT server");
                                        Timber.tag("PES").i("PesBleDevice-Inside sendNonce->onSuccess ->(Bluetooth Connected) | sendNonce : Connected to GATT server");
                                        BleCallback discoveryCb = new BleCallback() {
                                            @Override
                                            void onError(Object result) {
                                                try {
                                                    super.onError(result);
                                                    nonceReadCallback.onError("");
                                                } catch (ENHOBleCallbackException e) {
                                                    Log.e("ENHO", "Connection check already handled" , e);
                                                    Timber.tag("PES").i("PesBleDevice-Inside sendNonce->onFailure ->ENHOBleCallbackException | Connection check already handled" + e);
                                                }
                                            }

                                            @Override
                                            void onSuccess(Object result) {
                                                try {
                                                    super.onSuccess(result);
                                                    Log.d("ENHO", "After Successful Gatt connection established");
                                                    Timber.tag("PES").i("PesBleDevice-Inside sendNonce->onSuccess ->(Bluetooth Connected)| After Successful Gatt connection established");
                                                    gatt.getServices();
                                                    // servicesDiscovered was set by the discovery that
                                                    // called this, so the write can now find the
                                                    // provisioning service.
                                                    if (writeCharacteristicString(PROVISION_SERVICE_UUID, NONCE_CHAR_UUID, nonce)) {
                                                        writeCallbacks2.add(nonceWriteCallback);
                                                    } else {
                                                        nonceReadCallback.onError("");
                                                    }
                                                } catch (ENHOBleCallbackException e) {
                                                    Log.e("ENHO", "Connection check already handled" , e);
                                                    Timber.tag("PES").i("PesBleDevice-Inside sendNonce->onSuccess ->(Bluetooth Connected)->ENHOBleCallbackException | Connection check already handled" + e);
                                                }
                                            }
                                        };
                                        // Sleeps 200 ms on the thread that delivered the
                                        // connection event, then queues the discovery callback and
                                        // starts discovery.
                                        Thread.sleep(200);
                                        discoverServicesAndQueue(discoveryCb);
                                    } catch (InterruptedException e) {
                                        Log.e("ENHO", "Connection check already handled" , e);
                                        Timber.tag("PES").i("PesBleDevice-Inside sendNonce->onFailure ->InterruptedException | Connection check already handled" + e);
                                    }
                                }
                            };
                            listeners.add(connCb);
                    } catch (ENHOBleCallbackException e) {
                        Log.e("ENHO", "Connection check already handled" , e);
                        Timber.tag("PES").i("PesBleDevice-Inside sendNonce->onFailure ->ENHOBleCallbackException | Connection check already handled" + e);
                    }
                }
           };
            pendingCallbacks2.add(scanCb);
            startScan();
        }else {
            Log.e("PesBleDevice","device not connected | on connection state should be 2 = "+getConnectionState());
            Timber.tag("PES").i("PesBleDevice-Inside sendNonce->device not connected | on connection state shoulde be 2 = " + getConnectionState());
            // Connected: the write starts now. If it cannot start, the exchange goes to the retry
            // path and false is returned.
            if (writeCharacteristicString(PROVISION_SERVICE_UUID, NONCE_CHAR_UUID, nonce)){
                writeCallbacks2.add(nonceWriteCallback);
                return true;
            } else {
                try {
                    nonceReadCallback.onError("");
                } catch (ENHOBleCallbackException e) {
                    Log.e("ENHO", "Connection check already handled" , e);
                    Timber.tag("PES").i("PesBleDevice-Inside sendNonce->onFailure ->ENHOBleCallbackException | Connection check already handled" + e);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Setting commands share one shape: t 8, the setting name in s and the value in n. For
     * example, setTtddValue(30) writes {"i": 1, "v": 1, "t": 8, "s": "ttdd", "n": 30} to the
     * vitals characteristic.
     */
    public void setTtddValue(int ttddVal){
        if(gatt != null) {
            payload = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"ttdd\", \"n\": " + ttddVal + "}";
        }
        writeToVitalsCharacteristic(gatt, payload);
    }


    /**
     * Returns false for a malformed UUID, before discovery, for an unknown service or
     * characteristic, or when the value cannot be set. Otherwise it returns the result of starting
     * the write, whose completion goes to onCharacteristicWrite and the queued write callbacks.
     */
    public boolean writeCharacteristicBytes(String serviceUUID, String UUID, byte[] data) {
        UUID characteristicUUID;
        UUID serviceUUIDToSend;
        try {
            serviceUUIDToSend = java.util.UUID.fromString(serviceUUID);
            characteristicUUID = java.util.UUID.fromString(UUID);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }

        // servicesDiscovered comes from onServicesDiscovered. Before discovery, getService would
        // find no service.
        if (!servicesDiscovered){
            return false;
        }

        BluetoothGattService service = gatt.getService(serviceUUIDToSend);
        if (service == null) {
            return false;
        }

        // Get the characteristic directly by its UUID
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUUID);
        if (characteristic == null) {
            return false;
        }
        Log.d("ENHO",  "Writing characteristic value : " + bytesToHex(data));

        if (!characteristic.setValue(data)) {
            return false;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

        return gatt.writeCharacteristic(characteristic);
    }

    /**
     * Sends an int as the bytes of its hex form, high byte first. Example: 300 gives "12c", padded
     * to "012c", which becomes {0x01, 0x2C}. 0 gives {0x00}, and -1 gives the four bytes of
     * "ffffffff".
     */
    public boolean writeCharacteristicHex(String serviceUUID, String UUID, int data) {
        UUID characteristicUUID;
        UUID serviceUUIDToSend;
        try {
            serviceUUIDToSend = java.util.UUID.fromString(serviceUUID);
            characteristicUUID = java.util.UUID.fromString(UUID);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }

        String hexData = Integer.toHexString(data);
        // hexToBytes needs whole bytes, so pad an odd number of digits
        if (hexData.length() % 2 != 0) {
            hexData = "0" + hexData;
        }
        byte[] byteData = hexToBytes(hexData);
        BluetoothGattService service = gatt.getService(serviceUUIDToSend);
        if (service == null) {
            return false;
        }

        // Get the characteristic directly by its UUID
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUUID);
        if (characteristic == null) {
            return false;
        }

        if (!characteristic.setValue(byteData)) {
            return false;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

        return gatt.writeCharacteristic(characteristic);
    }

    /**
     * Follows the same checks and return rules as writeCharacteristicBytes but sets a string
     * value; sendNonce uses it for the nonce.
     */
    public boolean writeCharacteristicString(String serviceUUID, String UUID, String data) {
        UUID characteristicUUID;
        UUID serviceUUIDToSend;
        try {
            serviceUUIDToSend = java.util.UUID.fromString(serviceUUID);
            characteristicUUID = java.util.UUID.fromString(UUID);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }

        if (!servicesDiscovered) {
            return false;
        }

        BluetoothGattService service = gatt.getService(serviceUUIDToSend);
        if (service == null) {
            return false;
        }

        // Get the characteristic directly by its UUID
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUUID);
        if (characteristic == null) {
            return false;
        }

        if (!characteristic.setValue(data)) {
            return false;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

        return gatt.writeCharacteristic(characteristic);
    }

    /**
     * Writes the text's bytes to the vitals write characteristic in the PES service, with
     * response, so the completion reaches onCharacteristicWrite and every queued write callback.
     * If no services are known, it only starts discovery and writes nothing; the delayed resend
     * methods then send again later. Only the first matching characteristic is written.
     */
    public void writeToVitalsCharacteristic(BluetoothGatt gatt, String data) {
        if (gatt != null) {
            List<BluetoothGattService> gattServices = gatt.getServices();
            if(gattServices.isEmpty()){
                gatt.discoverServices();
            }
            for (int i = 0; i < gattServices.size(); i++) {
                String serviceUUID = gattServices.get(i).getUuid().toString();
                if (serviceUUID.equalsIgnoreCase(PES_SERVICE_UUID)) {
                    List<BluetoothGattCharacteristic> gattCharacteristics = gattServices.get(i).getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : gattCharacteristics) {
                        String characteristicUUID = characteristic.getUuid().toString();
                        if (characteristicUUID.equalsIgnoreCase(VITALS_WRITE_UUID)) {
                            boolean writeValueStatus = characteristic.setValue(data.getBytes());
                            Log.d("data uri","writeValueStatus" + writeValueStatus);
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                            }
                            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                            boolean writeStatus = gatt.writeCharacteristic(characteristic);
                            Log.d("data uri","writeStatus" + writeStatus);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Like setTtddValue, writes a t 8 command with the name as it stands in s and the given value
     * in n; the other setters below follow the same pattern.
     */
    public void setAicl(int aiclVal){
        if(gatt != null) {
            payload = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"aicl\", \"n\": " + aiclVal + "}";
        }
        writeToVitalsCharacteristic(gatt,payload);
    }

    public void setFchg(int fchgVal){
        if(gatt != null) {
            payload = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"fchg\", \"n\": " + fchgVal + "}";
        }
        writeToVitalsCharacteristic(gatt,payload);
    }

    public void setGicl(int giclVal){
        if(gatt != null) {
            payload = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"gicl\", \"n\": " + giclVal + "}";
        }
        writeToVitalsCharacteristic(gatt,payload);
    }

    public void setTtpo(int ttpoVal){
        if(gatt != null) {
            payload = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"ttpo\", \"n\": " + ttpoVal + "}";
        }
        writeToVitalsCharacteristic(gatt,payload);
    }

    public void setTtps(int ttpsVal){
        if(gatt != null) {
            payload = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"ttps\", \"n\": " + ttpsVal + "}";
        }
        writeToVitalsCharacteristic(gatt,payload);
    }
    public void setDabr(int dabrVal){
        if(gatt != null) {
            payload = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"dabr\", \"n\": " + dabrVal + "}";
        }
        writeToVitalsCharacteristic(gatt,payload);
    }

    public void markToDisconnect(){
        toDisconnect = true;
        Log.d("PesbleDevice", " updated toDisconnect Value is = " + toDisconnect);
    }

    public void setDbri(int dbriVal){
        if(gatt != null) {
            payload = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"dbri\", \"n\": " + dbriVal + "}";
        }
        writeToVitalsCharacteristic(gatt,payload);
    }

    /**
     * setVitalsModeA and setVitalsModeB build the same t 5 command, with the given mode in m.
     */
    public void setVitalsModeA(int mode){
        if(gatt != null) {
            payload = "{\"i\": 1, \"v\": 1, \"t\": 5, \"ts\": 1, \"m\": " + mode + "}";
        }
        writeToVitalsCharacteristic(gatt,payload);
    }

    public void setVitalsModeB(int mode){
        if(gatt != null) {
            payload = "{\"i\": 1, \"v\": 1, \"t\": 5, \"ts\": 1, \"m\": " + mode + "}";
        }
        writeToVitalsCharacteristic(gatt,payload);
    }

    public void setSlse(int slseVal){
        if(gatt != null) {
            payload = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"slse\", \"n\": " + slseVal + "}";
        }
        writeToVitalsCharacteristic(gatt,payload);
    }


    /**
     * Maps mode 1, 2 or 3 to the single byte 0x00, 0xFF or 0xA5 and writes it to the provisioning
     * mode characteristic. Any other mode returns false and does nothing. When not connected, the
     * write goes through ProvisioningScanCallback, GattConnectCallback and
     * ServiceDiscoveryCallback, and true only means the scan started.
     */
    public boolean changeProvisioningMode(int mode) {
        byte[] modeBytes = new byte[1];
        switch(mode) {
            case 1:
                modeBytes[0] = 0;
                break;
            case 2:
                modeBytes[0] = (byte) 0xFF;
                break;
            case 3:
                modeBytes[0] = (byte) 0xA5;
                break;
            default:
                Log.d("ENHO", "Invalid action");
                return false;
        }

        // Handles both outcomes of the mode write, whatever its name says. Success turns live
        // vitals on, disconnects, drops the singleton and reports 1 to didSetProvisioningMode.
        // Failure retries the whole method as sendNonce does. On giving up it reports the failure
        // value's text, such as 2 when the device was not found, 0 for a connect, discovery or
        // write error, or "" when a direct write could not start.
        BleCallback writeFailed = new BleCallback() {
            @Override
            void onError(Object failure) {
                try {
                    if (retryCount >= 3) {
                        super.onError(failure);
                        Log.d("PesBleDevice", "Reading Failure object = " + failure.toString());
                        Log.d("ENHO", "changeProvisioningMode, Failed to write provisioning mode");
                        disconnect();
                        closeInstance();
                        // The 2 s sleep happens only after a write made through the scan path. It
                        // runs on the calling thread before the UI is notified.
                        if (needsDelay) { Thread.sleep(2000); needsDelay = false; }
                        activity.runOnUiThread(() -> notifyFailure(failure));
                        retryCount = 0;
                    } else {
                        disconnect();
                        retryCount++;
                        clearQueues();
                        changeProvisioningMode(mode);
                    }
                } catch (Exception e) {
                    Log.e("ENHO", "Caught exception", e);
                }
            }

            @Override
            void onSuccess(Object result) {

                try {
                    setLiveVitalsOn();
                    Log.d("PesBleDevice", "Inside writeProvisioningMode callback");
                    Log.d("PesBleDevice", "Reading Success object = " + result.toString());
                    disconnect();
                    closeInstance();
                    if (needsDelay) { Thread.sleep(2000); needsDelay = false; }
                    activity.runOnUiThread(this::notifySuccess);
                } catch (InterruptedException e) {
                    Log.e("ENHO", "Caught exception : ", e);
                }

            }

            private void notifyFailure(Object error ){
                WebViewBridge.evaluateCallbackWithArgs(webView, error.toString(), "reset provision failed", "javascript:didSetProvisioningMode(");
            }

            private void notifySuccess(){
                WebViewBridge.evaluateCallback(webView, "1", "javascript:didSetProvisioningMode(");
            }

        };

        // Not connected: the scan callback carries the mode bytes and writeFailed through the
        // connect and discovery stages.
        if (getConnectionState() != BluetoothProfile.STATE_CONNECTED) {
            ProvisioningScanCallback scanCb = new ProvisioningScanCallback(this, modeBytes, writeFailed);
            pendingCallbacks2.add(scanCb);
            startScan();
        } else {
            // Connected: the write starts now, and writeFailed waits in writeCallbacks2 for its
            // completion. needsDelay is left as it was.
            if (writeCharacteristicBytes(PROVISION_SERVICE_UUID, PROVISION_MODE_CHAR_UUID, modeBytes)) {
                writeCallbacks2.add(writeFailed);
            } else {
                try {
                    writeFailed.onError("");
                } catch (ENHOBleCallbackException e) {
                    Log.e("ENHO", "Connection check already handled", e);
                    Timber.tag("PES").i("PesBleDevice| Connection check already handled" + e);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Opens an LE connection with gattCallback2 and stores the handle. True only means the attempt
     * started; the outcome reaches the listeners through onConnectionStateChange. Returns false
     * without a device, when connectGatt returns null, or when the device address is rejected.
     */
    @Override
    public boolean connect() {
        if (device == null || gattCallback2 == null) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                // Without this permission the connection cannot be made.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }

            Log.d("PesBleDevice", "bleDevice = " + device.toString());
            gatt = device.connectGatt(activity, false, gattCallback2, BluetoothDevice.TRANSPORT_LE);
            Log.d("PesBleDevice", "bleDevice = " + gatt);
            if (gatt == null) {
                return false;
            }

            Log.d("PesBleDevice","Connecting bluetooth");
            gatt.connect();
            Log.d("PesBleDevice","getConnectionState value = "+ String.valueOf(getConnectionState()));

        } catch (IllegalArgumentException exception) {
            Log.w("ENHO", "Device not found with provided address.  Unable to connect.");
            return false;
        }

        return true;
    }

    /**
     * Drops every waiting callback in all five queues. The retry paths call it after
     * disconnecting, so callbacks from the failed attempt do not run during the next one.
     */
    public void clearQueues() {
        listeners.clear();
        pendingCallbacks2.clear();
        discoveryCallbacks.clear();
        writeCallbacks2.clear();
        readCallbacks2.clear();
    }

    /**
     * Connects to the given device, without storing it, and adds a plain BleCallback to listeners
     * so that onConnectionStateChange runs its body and reports status. Each call adds one more
     * listener, so repeated calls repeat each report. Any exception gives false.
     */
    public boolean connectBluetoothDevice(final BluetoothDevice device, Activity activity) {
        if (device == null || gattCallback2 == null) {
            return false;
        }
        try {
            Log.d("PesBleDevice", "New method of connection is called with transport value of 2..");
            gatt = device.connectGatt(activity, false, gattCallback2, BluetoothDevice.TRANSPORT_LE);
            listeners.add(new BleCallback());
            Log.d("PesBleDevice", "Ble Connected");

        } catch (Exception e) {
            Log.d("PesBleDevice", "Unable to connect.");
            return false;
        }
        return true;
    }

    public void setLiveVitalsOff() {
        if(gatt != null) {
            payload = "{\"i\": 1, \"v\": 1, \"t\": 11, \"ts\": 1, \"m\": " + 0 + " }";
        }
        writeToVitalsCharacteristic(gatt,payload);
    }

    /**
     * Reports status 0 to PesManager even when there is no link, then disconnects, closes and
     * clears the handle.
     */
    public void disconnectGatt() {
        PesManager.getInstance(webView).updateBleConnectionStatus(0);
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
            Log.d("PesBleDevice", "scanBle : Ble disConnected !! ");
        }
    }

    /**
     * Queues the callback first and then starts discovery; the result reaches it through
     * onServicesDiscovered. On API 31 and later without BLUETOOTH_CONNECT, the callback stays
     * queued and no discovery starts. With gatt null, nothing is queued.
     */
    public void discoverServicesAndQueue(BleCallback discoveryCb) {
        if (gatt != null){
            try {
                discoveryCallbacks.add(discoveryCb);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                gatt.discoverServices();
            }catch(Exception e){
                try {
                    Log.e("ENHO", "refreshDeviceCache Failed after delay", e);
                }catch(Exception ex){
                    Log.e("ENHO", "Refresh and service discovery Failed", ex);
                }
            }
        }
    }

    /**
     * On API 30 and below, the active connection is reported as 1 at once and no discovery starts.
     * From API 31 on, discovery is tried 2 s later through discoverServicesIfConnected.
     */
    public void scheduleServiceDiscovery() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            PesManager.getInstance(webView).notifyBleActiveConnection("1");
            return;
        }

        new Handler(Looper.getMainLooper()).postDelayed(this::discoverServicesIfConnected, 2000);
    }

    /**
     * Needs discovered services and a connected link. In the PES service it reads the serial
     * number characteristic if it is there, and turns on vitals notifications, which then arrive
     * in onCharacteristicChanged. Turning on notifications takes both steps:
     * setCharacteristicNotification enables delivery on the phone, and the descriptor write asks
     * the charger to send.
     */
    public void getLiveVitalsData(BluetoothGatt gatt) {

        if(gatt != null) {
            List<BluetoothGattService> gattServices = gatt.getServices();
            if (getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
                Log.e("PesBleDevice", "Inside SendNonce, connection state should be 2 = " + getConnectionState());
                Timber.tag("PES").i("PesBleDevice-Inside getLiveVitalsData| connection state should be 2 = " + getConnectionState());

                for (int i = 0; i < gattServices.size(); i++) {
                    String serviceUUID = gattServices.get(i).getUuid().toString();
                    Log.e("PesBleDevice", "serviceUUID read upon when connected state is 2 = " + serviceUUID);
                    Timber.tag("PES").i("PesBleDevice-Inside getLiveVitalsData| serviceUUID read upon when connected state is 2 = " + serviceUUID);
                    // This comparison is exact, which matches because the constant is lowercase
                    // like UUID.toString().
                    if (serviceUUID.equals(PES_SERVICE_UUID)) {
                        Log.e("PesBleDevice", "SendNonce | Services read is: " + serviceUUID);
                        Timber.tag("PES").i("PesBleDevice-Inside getLiveVitalsData| SendNonce | Services read is: " + serviceUUID);
                        List<BluetoothGattCharacteristic> gattCharacteristics = gattServices.get(i).getCharacteristics();
                        for (BluetoothGattCharacteristic characteristic : gattCharacteristics) {
                            String characteristicUUID = characteristic.getUuid().toString();
                            Log.e("PesBleDevice", "SendNonce| characteristic = " + characteristicUUID);
                            Timber.tag("PES").i("PesBleDevice-Inside getLiveVitalsData| SendNonce| characteristic = " + characteristicUUID);
                            if (characteristicUUID != null && characteristicUUID.equalsIgnoreCase(SERIAL_NUMBER_CHAR_UUID)) {
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                }
                                gatt.readCharacteristic(characteristic);
                            }

                            if (characteristicUUID != null && characteristicUUID.equals(VITALS_NOTIFY_UUID)) {
                                Log.e("PesBleDevice", "SendNonce| Notifying Characteristics");
                                Timber.tag("PES").i("PesBleDevice-Inside getLiveVitalsData| SendNonce| Notifying Characteristics");
                                gatt.setCharacteristicNotification(characteristic, true);
                                UUID clientCharacteristicConfigUUID = CLIENT_CONFIG_UUID;
                                BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(UUID.fromString(String.valueOf(clientCharacteristicConfigUUID)));
                                clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                gatt.writeDescriptor(clientConfig);
                            }
                        }
                    }
                }
            }
        }
    }

    public void ignoreValue(int ignore) {
        // does nothing
    }

    /**
     * A scan failure fails every callback waiting for a scan, so sendNonce and
     * changeProvisioningMode take their device-not-found paths.
     */
    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        Log.d("ENHO", "onFailure: ");
        Iterator<BleCallback> it = pendingCallbacks2.iterator();
        while (it.hasNext()) {
            BleCallback cb = it.next();
            it.remove();
            try {
                cb.onError("");
            } catch (ENHOBleCallbackException e1) {
                e1.printStackTrace();
            }
        }
    }

    public void getLiveVitalsIfConnected() {
        if (gatt != null) {
            getLiveVitalsData(gatt);
        }
    }

    /**
     * When connected, the m 2 command is written now. Otherwise the method connects, writes 3 s
     * later, and disconnects after 20 s. The 20 s disconnect is scheduled even if connectGatt
     * returned null. Without a link or a device nothing happens.
     */
    public void connectForLiveVitals() {
        if (gatt != null){
            payload = "{\"i\": 1, \"v\": 1, \"t\": 11, \"ts\": 1, \"m\": " + 2 + " }";
            writeToVitalsCharacteristic(gatt,payload);
        }else if (device != null) {
            gatt = device.connectGatt(activity, false, gattCallback2, BluetoothDevice.TRANSPORT_LE);
            if(gatt != null) {
                gatt.connect();
                payload = "{\"i\": 1, \"v\": 1, \"t\": 11, \"ts\": 1, \"m\": " + 2 + " }";
                // After 3 s, resendPayload writes whatever payload then holds: this m 2 command
                // unless another setter ran in between.
                new Handler(Looper.getMainLooper()).postDelayed(this::resendPayload,3000);
                Log.d("PesBleDevice","Timmer getConnectionState value = "+getConnectionState());
            }
            // The 20 s disconnect goes through disconnectGatt, which reports status 0 and drops
            // whatever handle gatt holds at that time.
            new Handler(Looper.getMainLooper()).postDelayed(this::disconnectAfterDelay,20000);
        }
    }
    private void resendPayload(){
        writeToVitalsCharacteristic(gatt, payload);
    }

    /**
     * Reads two hex digits per byte, high digit first: "1f" gives {0x1F} and "012c" gives {0x01,
     * 0x2C}. The string must have an even length, because an odd length makes charAt(i+1) run past
     * the end on the last pair. That is why writeCharacteristicHex pads an odd number of digits.
     */
    public byte[] hexToBytes(String hexString) {

            int len = hexString.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i+1), 16));
            }
            return data;
    }

    private void disconnectAfterDelay() { disconnectGatt(); }
    /**
     * Same write as resendPayload, scheduled by reconnectWithDelay.
     */
    private void resendPayloadAfterConnect(){
        writeToVitalsCharacteristic(gatt, payload);
    }

    @Override
    public void scanCompleted() {
        Log.d("PesBleDevice", "scanCompleted: ");
        // Each waiting scan callback is removed and told the outcome through the inherited
        // deviceFound flag: onSuccess if found, onError otherwise.
        Iterator<BleCallback> it = pendingCallbacks2.iterator();
        while (it.hasNext()) {
            BleCallback cb = it.next();
            it.remove();
            try {
                if (deviceFound) {
                    cb.onSuccess("");
                } else {
                    cb.onError("");
                }
            } catch (ENHOBleCallbackException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void scanStartFailed() {
        Log.d("ENHO", "scanStartFailed: ");
        // A scan that never started fails every waiting scan callback, the same way onFailure
        // does.
        Iterator<BleCallback> it = pendingCallbacks2.iterator();
        while (it.hasNext()) {
            BleCallback cb = it.next();
            it.remove();
            try {
                cb.onError("");
            } catch (ENHOBleCallbackException e) {
                e.printStackTrace();
            }
        }
    }


}
