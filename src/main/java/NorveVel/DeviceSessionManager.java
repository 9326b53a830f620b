/*
 * Runs one BLE GATT session: it scans for and connects the device, discovers services, writes JSON
 * commands, provision-mode bytes and a nonce, and reassembles notification fragments for
 * IqcbProvisioningManager. Requests are chained through five callback queues that the
 * gattCallback3 events drain, so each step runs only when its event arrives: connectQueue at scan
 * end, connectedQueue on connection changes, discoveryQueue on discovery, characteristicQueue on
 * reads and writes, and nonceQueue on writes. sendProvisionMode and sendNonce share retryCount and
 * retry a failed chain up to three times. A static field holds one shared instance per device-name
 * filter.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import org.apache.cordova.CordovaWebView;

import timber.log.Timber;

public class DeviceSessionManager extends BlePeripheral {

    /**
     * The UUID text constants are compared with UUID.toString(), which is lowercase. The
     * all-lowercase constants therefore match with plain equals.
     */
    public static final String PROVISION_SERVICE_UUID = "6d1b33f8-0000-11eb-a8b3-0242ac130003";
    public static final String WRITE_CHARACTERISTIC_UUID = "6d1b33f8-0014-11eb-a8b3-0242ac130003";
    public static final String NOTIFY_CHARACTERISTIC_UUID = "6d1b33f8-0010-11eb-a8b3-0242ac130003";
    public static final String SERIAL_NUMBER_ID_STRING = "0x2A25";
    public static final String DEVICE_INFO_SERVICE_UUID = "0000180a-0000-1000-8000-00805f9b34fb";
    /**
     * This constant has uppercase digits, so it matches toString() output only through
     * equalsIgnoreCase, which is how every lookup here compares it.
     */
    public static final String SERIAL_NUMBER_CHARACTERISTIC_UUID = "00002A25-0000-1000-8000-00805f9b34fb";
    public static final String NONCE_SERVICE_UUID = "6d1b33f8-0003-11eb-a8b3-0242ac130003";
    public static final String NONCE_CHARACTERISTIC_UUID = "6d1b33f8-0301-11eb-a8b3-0242ac130003";
    public static final String NONCE_RESPONSE_UUID =  "6d1b33f8-0302-11eb-a8b3-0242ac130003";
    public static final String NONCE_REQUEST_UUID =  "6d1b33f8-0303-11eb-a8b3-0242ac130003";

    /**
     * This is the standard client configuration descriptor. enableNotifications writes
     * ENABLE_NOTIFICATION_VALUE to it, so the peripheral starts sending notifications.
     */
    public static final UUID CLIENT_CONFIG_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * The read and write callbacks test for this status. Being an Integer, it is unboxed, so
     * status == GATT_ERROR_CODE compares numbers, not references.
     */
    public static final Integer GATT_ERROR_CODE = 137;
    /**
     * getInstance replaces this when the filter changes, releaseInstance sets it to null, and
     * resetAndConnect assigns it directly.
     */
    private static DeviceSessionManager instance;
    private static PesNative settings;
    private static Boolean toDisconnect = false;
    private static boolean connecting = false;
    /**
     * Holds callbacks waiting for a connection state change. onConnectionStateChange walks this
     * queue without removing entries, so each entry also sees later state changes until
     * clearAllQueues empties it.
     */
    Queue<BleCallback> connectedQueue = new ArrayDeque<BleCallback>();
    /**
     * Holds callbacks for the next service discovery result. onServicesDiscovered removes each one
     * before running it, so each gets exactly one result.
     */
    Queue<BleCallback> discoveryQueue = new ArrayDeque<BleCallback>();
    /**
     * Holds callbacks for the next characteristic read or write result. sendNonce parks its finish
     * callback here after it starts the read-back.
     */
    private Queue<BleCallback> characteristicQueue = new ArrayDeque<BleCallback>();
    /**
     * Holds callbacks for the result of a nonce or provision-mode write. onCharacteristicWrite
     * polls them all, after it has drained characteristicQueue.
     */
    Queue<BleCallback> nonceQueue = new ArrayDeque<BleCallback>();
    /**
     * Holds callbacks for the end of a scan. scanCompleted, scanStartFailed and onFailure each
     * empty it.
     */
    private Queue<BleCallback> connectQueue = new ArrayDeque<BleCallback>();


    /**
     * ServicesReadStep sets this after the provision write on the scan path. The provision finish
     * callback then sleeps 2 s once before notifying the page, and clears it.
     */
    boolean needsDelay = false;
    /**
     * Shared by the sendProvisionMode and sendNonce chains. A chain retries while this is below 3
     * and resets it to 0 when it gives up. Connect-failure callbacks set it to 3 to stop retries
     * at once.
     */
    int retryCount = 0;
    /**
     * Holds the JSON text of the most recent command. It is rebuilt only when gatt is non-null, so
     * with no connection the old text stays.
     */
    private String lastCommand = "";
    /**
     * Reassembly state for onCharacteristicChanged. An empty notification sets packetComplete, and
     * the next closing fragment is then discarded instead of forwarded.
     */
    private String receivedData = "";
    private Boolean packetComplete = false;


    /**
     * Private, so sessions come only from getInstance or reuse through resetAndConnect.
     */
    private DeviceSessionManager(CordovaWebView webView, Activity activity, String deviceNameFilter) {
        super(webView, activity, deviceNameFilter);
    }

    /**
     * Formats each byte as two uppercase hex digits. %02X on a byte gives its unsigned value, so
     * {0x0A, (byte) 0xA5} becomes 0AA5. An empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /**
     * The current instance is disconnected before the field is dropped, so the next getInstance
     * call builds a new session object.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.disconnect();
        } else {
            Log.d("PesBleDevice", "instance of device is null");
        }
        instance = null;
    }

    /**
     * The shared instance is reused only while its deviceNameFilter equals the requested one. For
     * example, filter X and then Y creates a second object, and a later call with Y returns that
     * object. deviceNameFilter must not be null, since equals is called on it.
     */
    public static DeviceSessionManager getInstance(CordovaWebView webView, Activity activity, String deviceNameFilter) {
        if (instance == null || !deviceNameFilter.equals(instance.deviceNameFilter)) {
            instance = new DeviceSessionManager(webView, activity, deviceNameFilter);
        }
        return instance;
    }

    /**
     * Acts only while connected. It reports status 1 to the page, then -1 if discoverServices
     * could not be started. The discovery result itself arrives in onServicesDiscovered.
     */
    private void retryServiceDiscovery() {
        if (getConnectionState() == BluetoothGatt.STATE_CONNECTED) {
            IqcbProvisioningManager.getInstance(webView).sendBleStatus("1");
            boolean status= gatt.discoverServices();
            if (!status)
                IqcbProvisioningManager.getInstance(webView).sendBleStatus("-1");
        }
    }

    /**
     * Opens a GATT client with autoConnect false and no transport argument, then calls connect on
     * it. It does nothing without connect permission.
     */
    private void connectGatt(BluetoothDevice bleDevice, Activity activity) {
        if (lacksConnectPermission(activity)) {
            return;
        }
        gatt = bleDevice.connectGatt(activity, false, gattCallback3);
        if (gatt != null)
            gatt.connect();
    }

    /**
     * Order matters: this session is dropped, then the shared instance, then this object becomes
     * the shared instance again and opens a new GATT. The new connection belongs to this object,
     * which getInstance returns next for the same filter.
     */
    private void resetAndConnect(BluetoothDevice bleDevice, Activity activity) {
        disconnect();
        DeviceSessionManager.releaseInstance();
        instance = this;
        connectGatt(bleDevice, activity);
    }

    /**
     * Calls BluetoothDevice's non-public removeBond method through reflection. Any failure, such
     * as the method being absent, is printed and swallowed.
     */
    private void removeBond(BluetoothDevice device) {
        try {
            if (lacksConnectPermission(activity)) {
                return;
            }
            Method m = device.getClass().getMethod("removeBond", (Class<?>[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns data into big-endian bytes through its hex text, padded to an even length. For
     * example, 5 gives 05, one byte, and 300 gives 12c, padded to 012c, which becomes 0x01 0x2C. A
     * negative value gives eight hex digits, so four bytes. It returns false on a bad UUID, a
     * missing service or characteristic, a refused value or missing permission; otherwise it
     * returns whether the write was started.
     */
    public boolean writeIntValue(String serviceUuid, String characteristicUuid, int data) {
        UUID serviceUUID;
        UUID characteristicUUID;
        try {
            serviceUUID = UUID.fromString(serviceUuid);
            characteristicUUID = UUID.fromString(characteristicUuid);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
        String hex = Integer.toHexString(data);
        byte[] intBytes = hexToBytes(hex.length() % 2 == 0 ? hex : "0" + hex);
        BluetoothGattService txService = this.gatt.getService(serviceUUID);
        if (txService == null) return false;
        BluetoothGattCharacteristic rxCharacteristic = txService.getCharacteristic(characteristicUUID);
        if (rxCharacteristic == null) return false;
        if (!rxCharacteristic.setValue(intBytes)) return false;
        if (lacksConnectPermission(activity)) {
            return false;
        }
        return this.gatt.writeCharacteristic(rxCharacteristic);
    }


    /**
     * Returns false until servicesDiscovered is true, and onServicesDiscovered sets that only
     * while a discovery callback is queued. A true result only means the write started; its
     * outcome arrives in onCharacteristicWrite.
     */
    public boolean writeStringValue(String serviceUuid, String characteristicUuid, String data) {
        UUID serviceUUID;
        UUID characteristicUUID;
        try {
            serviceUUID = UUID.fromString(serviceUuid);
            characteristicUUID = UUID.fromString(characteristicUuid);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
        if (!this.servicesDiscovered) {
            return false;
        }
        BluetoothGattService txService = this.gatt.getService(serviceUUID);
        if (txService == null) return false;
        BluetoothGattCharacteristic rxCharacteristic = txService.getCharacteristic(characteristicUUID);
        if (rxCharacteristic == null) return false;
        if (!rxCharacteristic.setValue(data)) return false;
        if (lacksConnectPermission(activity)) {
            return false;
        }
        return this.gatt.writeCharacteristic(rxCharacteristic);
    }

    /**
     * Finds PROVISION_SERVICE_UUID and WRITE_CHARACTERISTIC_UUID case-insensitively and writes
     * sendString's bytes, in the default charset, to every match. The write's return value is not
     * checked, and the result arrives in onCharacteristicWrite. A null gatt does nothing.
     */
    public void writeCommand(BluetoothGatt bleDevice, String sendString) {
        if (bleDevice != null) {
            List<BluetoothGattService> services = bleDevice.getServices();
            for (int i = 0; i < services.size(); i++) {
                String batteryServiceUuid = services.get(i).getUuid().toString();
                if (batteryServiceUuid.equalsIgnoreCase(PROVISION_SERVICE_UUID)) {
                    List<BluetoothGattCharacteristic> characteristics = services.get(i).getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristics) {
                        String writeCharacteristic = characteristic.getUuid().toString();
                        if (writeCharacteristic.equalsIgnoreCase(WRITE_CHARACTERISTIC_UUID)) {
                            characteristic.setValue(sendString.getBytes());
                            if (lacksConnectPermission(activity)) {
                                return;
                            }
                            bleDevice.writeCharacteristic(characteristic);
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, maxAmperage 16 sends {"i": 1, "v": 1, "t": 8, "s": "aicl", "n": 16}. With gatt
     * null, lastCommand keeps its old text and writeCommand returns without writing.
     */
    public void sendAutoChargeLimit(int maxAmperage) {
        if (gatt != null) {
            lastCommand = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"aicl\", \"n\": " + maxAmperage + "}";
        }
        writeCommand(gatt, lastCommand);
    }

    /**
     * Uses the same type 8 shape with key fchg. The int is appended as plain decimal, so 1 gives
     * "n": 1 and -1 gives "n": -1.
     */
    public void sendFastChargeState(int fastCharge) {
        if (gatt != null) {
            lastCommand = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"fchg\", \"n\": " + fastCharge + "}";
        }
        writeCommand(gatt, lastCommand);
    }

    /**
     * Uses the same type 8 shape with key gicl, sent through writeCommand only while gatt is set.
     */
    public void sendGridInputLimit(int amperage) {
        if (gatt != null) {
            lastCommand = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"gicl\", \"n\": " + amperage + "}";
        }
        writeCommand(gatt, lastCommand);
    }

    public void sendTtpOnMode(int state) {
        if (gatt != null) {
            lastCommand = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"ttpo\", \"n\": " + state + "}";
        }
        writeCommand(gatt, lastCommand);
    }

    public void sendTtpStatus(int status) {
        if (gatt != null) {
            lastCommand = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"ttps\", \"n\": " + status + "}";
        }
        writeCommand(gatt, lastCommand);
    }

    public void sendDabrMode(int mode) {
        if (gatt != null) {
            lastCommand = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"dabr\", \"n\": " + mode + "}";
        }
        writeCommand(gatt, lastCommand);
    }

    /**
     * Uses the same type 8 shape with key dbri. For example, 40 sends {"i": 1, "v": 1, "t": 8,
     * "s": "dbri", "n": 40}.
     */
    public void sendDisplayBrightness(int brightness) {
        if (gatt != null) {
            lastCommand = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"dbri\", \"n\": " + brightness + "}";
        }
        writeCommand(gatt, lastCommand);
    }

    /**
     * Maps mode 1, 2 or 3 to the single byte 0x00, 0xFF or 0xA5, and rejects any other mode with
     * false before anything is sent. When not connected, it queues the ConnectAndWriteStep chain,
     * starts a scan and returns true at once. When connected, it writes the byte to the nonce
     * characteristic and waits in nonceQueue for the write result.
     */
    public boolean sendProvisionMode(final int provisionMode) {
        byte[] data = new byte[1];
        switch (provisionMode) {
            case 1:
                data[0] = (byte) 0x00;
                break;
            case 2:
                data[0] = (byte) 0xFF;
                break;
            case 3:
                data[0] = (byte) 0xA5;
                break;
            default:
                return false;
        }
        // Ends the provision chain. On error it disconnects, clears the queues and calls
        // sendProvisionMode again while retryCount is below 3. Starting from 0, attempts run with
        // counts 0, 1, 2 and 3, so four tries in all before the page hears of the failure.
        final BleCallback finishCallback = new BleCallback() {
            @Override
            void onError(Object status) {
                try {
                    if (retryCount >= 3) {
                        super.onError(status);
                        disconnect();
                        DeviceSessionManager.releaseInstance();
                        // needsDelay is set only on the scan path, by ServicesReadStep, so only
                        // that path pauses 2 s. The sleep blocks whichever thread delivered this
                        // callback.
                        if (needsDelay) {
                            Thread.sleep(2000);
                            needsDelay = false;
                        }
                        // The page gets the status as text on the UI thread. For example, status 2
                        // from ConnectAndWriteStep becomes "2", and a write that could not start
                        // gives an empty string.
                        activity.runOnUiThread(() -> notifyProvisionFailure(status));
                        retryCount = 0;
                    } else {
                        disconnect();
                        retryCount++;
                        // The queues are emptied before the retry so that steps left from the
                        // failed attempt cannot run on the new attempt's events.
                        clearAllQueues();
                        sendProvisionMode(provisionMode);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            void onSuccess(Object result) {
                try {
                    // On success the session is closed and the shared instance dropped before the
                    // page is told, with the same optional 2 s pause.
                    disconnect();
                    DeviceSessionManager.releaseInstance();
                    if (needsDelay) {
                        Thread.sleep(2000);
                        needsDelay = false;
                    }
                    activity.runOnUiThread(() -> notifyProvisionSuccess());
                } catch (InterruptedException ignored) {
                }
            }

            private void notifyProvisionFailure(Object status) {
                WebViewBridge.evaluateCallbackWithArgs(webView, status.toString(), "reset provision failed", "javascript:didSetIQCBProvisioningMode(");
            }

            private void notifyProvisionSuccess() {
                WebViewBridge.evaluateCallback(webView, "1", "javascript:didSetIQCBProvisioningMode(");
            }
        };

        // On the scan path, scanCompleted later passes success or failure to the
        // ConnectAndWriteStep, which continues the chain.
        if (getConnectionState() != BluetoothGatt.STATE_CONNECTED) {
            ConnectAndWriteStep connectToDeviceStep = new ConnectAndWriteStep(this, data, finishCallback);
            this.connectQueue.add(connectToDeviceStep);
            this.startScan();
        } else {
            if (this.writeBytesValue(NONCE_SERVICE_UUID, NONCE_CHARACTERISTIC_UUID, data))
                this.nonceQueue.add(finishCallback);
            else {
                // A write that cannot be started goes straight to the error path with status "".
                // That may start a retry before this call returns false.
                try {
                    finishCallback.onError("");
                } catch (BleCallbackException ignored) {
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Drops every pending callback without calling it, so any chain still in flight ends silently.
     */
    public void clearAllQueues() {
        connectedQueue.clear();
        connectQueue.clear();
        discoveryQueue.clear();
        nonceQueue.clear();
        characteristicQueue.clear();
    }


    /**
     * Opens an LE-only GATT client and stores it in gatt. Unlike connect, it does not call
     * gatt.connect afterwards. Any exception from connectGatt gives false.
     */
    public boolean connectToDevice(BluetoothDevice device, Activity activity) {
        if (device == null || gattCallback3 == null) {
            return false;
        }
        try {
            gatt = device.connectGatt(activity, false, gattCallback3, BluetoothDevice.TRANSPORT_LE);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Returns false without a device, a callback or permission, or on IllegalArgumentException;
     * otherwise true, even when connectGatt returned null. The outcome arrives in
     * onConnectionStateChange, where the connectedQueue callbacks run.
     */
    @Override
    public boolean connect() {
        if (device == null || gattCallback3 == null) {
            return false;
        }
        try {
            if (lacksConnectPermission(activity)) {
                return false;
            }
            gatt = device.connectGatt(activity, false, gattCallback3, BluetoothDevice.TRANSPORT_LE);
            Log.d("PesBleDevice", "bleDevice = " + gatt);
            if (gatt != null) {
                Log.d("PesBleDevice", "Connecting bluetooth");
                gatt.connect();
                Log.d("PesBleDevice", "getConnectionState value = " + getConnectionState());
            }

        } catch (
                IllegalArgumentException e) {
            return false;
        }
        return true;
    }

    /**
     * One callback object serves every GATT client this class opens. Each event below drains or
     * walks one of the queues.
     */
    private final BluetoothGattCallback gattCallback3 = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // An MTU of 256 is requested on every state change through the gatt field. requestMtu
            // does nothing when that field is null.
            requestMtu(256);

            // All page reporting sits inside this loop. With an empty connectedQueue a state
            // change only requests the MTU, and with several callbacks the page is notified once
            // per callback.
            for (BleCallback callback : connectedQueue) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    Log.d("PesBleDevice", "Connected to Pes GATT server");
                    IqcbProvisioningManager.getInstance(webView).notifyProvisioningStatus(1);
                    try {
                        callback.onSuccess(newState);
                        if (IqcbProvisioningManager.getInstance(webView).getDeviceId().equals("sendNonce")) {
                            IqcbProvisioningManager.getInstance(webView).sendReconnectNonceStatus(1);
                        } else {
                            IqcbProvisioningManager.getInstance(webView).sendReconnectStatus(1);
                        }
                        // Discovery runs on the gatt passed to this event. onMtuChanged may start
                        // another one, and each completed discovery drains discoveryQueue.
                        gatt.discoverServices();

                    } catch (BleCallbackException e) {
                        e.printStackTrace();
                        // If the connected callback throws BleCallbackException, discovery and
                        // then a full reconnect through resetAndConnect follow 6 s later on the
                        // main thread.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            discoverThenReconnect(gatt);
                        }, 6000);
                    }

                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    IqcbProvisioningManager.getInstance(webView).notifyProvisioningStatus(0);
                    IqcbProvisioningManager.getInstance(webView).onConnectionStatusChanged(newState);
                    if (IqcbProvisioningManager.getInstance(webView).getDeviceId().equals("sendNonce"))
                        IqcbProvisioningManager.getInstance(webView).sendReconnectNonceStatus(0);
                    else
                        IqcbProvisioningManager.getInstance(webView).sendReconnectStatus(0);

                    // The field is closed and cleared on the first callback, so later callbacks in
                    // the same loop see it null.
                    if (DeviceSessionManager.this.gatt != null) {
                        DeviceSessionManager.this.gatt.close();
                        DeviceSessionManager.this.gatt = null;
                    }
                    try {
                        callback.onError(newState);
                    } catch (BleCallbackException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        @Override
        public void onServicesDiscovered(@NonNull BluetoothGatt gatt, int status) {
            // Without permission, neither the serial read is scheduled nor do the queued callbacks
            // run, so they stay in discoveryQueue.
            if (lacksConnectPermission(activity)) {
                return;
            }
            // As the PES session does, the serial number is read 10 s after discovery; its result
            // reports the connection to the page.
            new Handler(Looper.getMainLooper()).postDelayed(() -> readSerialNumber(gatt), 10000);
            // servicesDiscovered is set only here and only while a callback is queued, so a
            // discovery with an empty discoveryQueue leaves it unchanged. A failed discovery
            // passes its status to each callback's onError.
            Iterator<BleCallback> iterator = discoveryQueue.iterator();
            while (iterator.hasNext()) {
                BleCallback callback = iterator.next();
                iterator.remove();
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.w("ENHO", "onServicesDiscovered received: " + status);
                    servicesDiscovered = true;
                    try {
                        callback.onSuccess(status);
                    } catch (BleCallbackException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        callback.onError(status);
                    } catch (BleCallbackException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        // Reassembly order matters. A fragment containing "grid_import_W" restarts the buffer.
        // A fragment with "}}", the same one or a later one, closes and forwards the packet, and
        // anything else is appended. For example A, B, C"}}" forwards A+B+C.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            // UUID.toString() is lowercase, so equals matches the all-lowercase notify constant.
            if (characteristic.getUuid().toString().equals(NOTIFY_CHARACTERISTIC_UUID)) {
                byte[] dataValue = characteristic.getValue();
                // The bytes are decoded with the platform default charset.
                String data = new String(dataValue);
                // After an empty fragment, the next closing fragment clears the buffer instead of
                // forwarding it, and resets the flag. For example, A, then empty, then B"}}"
                // forwards nothing.
                if (data.isEmpty()) {
                    packetComplete = true;
                }
                if (data.contains("grid_import_W")) {
                    receivedData = "";
                }
                if (data.contains("}}")) {
                    receivedData = receivedData + data;
                    Log.e("onCharacteristicChanged", "Live Vital Data complete packet = " + receivedData);
                    Timber.tag("PES").i("PesBleDevice-> Inside onCharacteristicChanged method | Live Vital Data complete packet = " + receivedData);
                    try {
                        if (!packetComplete)
                            IqcbProvisioningManager.getInstance(webView).sendLiveVitals(receivedData);
                        else {
                            packetComplete = false;
                            receivedData = "";
                        }
                    } catch (Exception e) {
                        // If forwarding throws, the exception message is sent to the page in place
                        // of the packet.
                        IqcbProvisioningManager.getInstance(webView).sendLiveVitals(e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                    // The buffer is cleared on every closing fragment, whichever branch ran, so
                    // each packet starts from an empty buffer unless restarted earlier.
                    receivedData = "";
                } else {
                    receivedData = receivedData + data;
                }

            }
        }

        @Override
        public void onCharacteristicRead(@NonNull final BluetoothGatt gatt, @NonNull BluetoothGattCharacteristic characteristic, int status) {
            // The serial-number read reports to the page by getDeviceId mode. "sendNonce",
            // "connectNativeBLE" and any other value each use a different status call, with 1 on
            // success.
            if (characteristic.getUuid().toString().equalsIgnoreCase(SERIAL_NUMBER_CHARACTERISTIC_UUID)) {
                String deviceId = IqcbProvisioningManager.getInstance(webView).getDeviceId();

                // On GATT_ERROR_CODE, the sendNonce mode closes gatt and reports -1. The other two
                // modes stop the scan and close and clear gatt, and the default mode also shows a
                // reset failure to the page on the UI thread. Any other failing status reports
                // nothing here.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        if (deviceId.equals("sendNonce"))
                            IqcbProvisioningManager.getInstance(webView).sendReconnectNonceStatus(1);
                        else if (deviceId.equals("connectNativeBLE"))
                            IqcbProvisioningManager.getInstance(webView).sendConnectBleStatus(1);
                        else
                            IqcbProvisioningManager.getInstance(webView).sendReconnectStatus(1);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (status == GATT_ERROR_CODE && deviceId.equals("sendNonce")) {
                    if (lacksConnectPermission(activity)) {
                        return;
                    }
                    DeviceSessionManager.this.gatt.close();
                    IqcbProvisioningManager.getInstance(webView).sendReconnectNonceStatus(-1);
                } else if (status == GATT_ERROR_CODE && deviceId.equals("connectNativeBLE")) {
                    IqcbProvisioningManager.getInstance(webView).stopBleScan3(activity);
                    DeviceSessionManager.this.gatt.close();
                    DeviceSessionManager.this.gatt = null;
                    IqcbProvisioningManager.getInstance(webView).sendConnectBleStatus(-1);

                } else if (status == GATT_ERROR_CODE) {
                    activity.runOnUiThread(() -> notifyResetFailed());
                    IqcbProvisioningManager.getInstance(webView).stopBleScan3(activity);
                    DeviceSessionManager.this.gatt.close();
                    DeviceSessionManager.this.gatt = null;
                }
            }
            // characteristicQueue is drained on every read, not only serial-number reads. Each
            // callback gets the characteristic on success and the status otherwise.
            Iterator<BleCallback> iterator = characteristicQueue.iterator();
            while (iterator.hasNext()) {
                BleCallback callback = iterator.next();
                iterator.remove();
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        callback.onSuccess(characteristic);
                    } catch (BleCallbackException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        callback.onError(status);
                    } catch (BleCallbackException e) {
                        e.printStackTrace();
                    }

                }
            }

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // A serial-number write reports like the read path, but only in the sendNonce and
            // default modes. GATT_ERROR_CODE closes gatt and reports through
            // sendReconnectNonceStatus(-1) whatever the mode.
            if (characteristic.getUuid().toString().equalsIgnoreCase(SERIAL_NUMBER_CHARACTERISTIC_UUID)) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        Log.d("PesbleDevice", "Updated Value of toDisconnect is = " + String.valueOf(toDisconnect));
                        if (IqcbProvisioningManager.getInstance(webView).getDeviceId().equals("sendNonce"))
                            IqcbProvisioningManager.getInstance(webView).sendReconnectNonceStatus(1);
                        else
                            IqcbProvisioningManager.getInstance(webView).sendReconnectStatus(1);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (status == GATT_ERROR_CODE) {
                    if (lacksConnectPermission(activity)) {
                        return;
                    }
                    DeviceSessionManager.this.gatt.close();
                    IqcbProvisioningManager.getInstance(webView).sendReconnectNonceStatus(-1);
                }
            }
            // This drain runs before the nonceQueue loop below. In sendNonce, the read callback
            // polled there adds finishCallback to characteristicQueue, and this order keeps that
            // callback for the coming read instead of giving it this write's result.
            Iterator<BleCallback> iterator = characteristicQueue.iterator();
            while (iterator.hasNext()) {
                BleCallback callback = iterator.next();
                iterator.remove();
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        callback.onSuccess(characteristic);
                    } catch (BleCallbackException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        callback.onError(status);
                    } catch (BleCallbackException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The nonce and provision-mode writes wait in nonceQueue for their own write result.
            while (!nonceQueue.isEmpty()) {
                // poll keeps going until the queue is empty, so a callback added while one runs
                // also receives this write's status. A retry's clearAllQueues ends the loop.
                try {
                    if (status == BluetoothGatt.GATT_SUCCESS) nonceQueue.poll().onSuccess(characteristic);
                    else nonceQueue.poll().onError(status);
                } catch (BleCallbackException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            // After an MTU result, discovery starts again if the system reports the stored device
            // connected, so each MTU change can also drain discoveryQueue.
            BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
            if (lacksConnectPermission(activity)) {
                return;
            }
            if (bluetoothManager.getConnectionState(device, BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
                gatt.getServices();
            }
        }

        // Reports -1 to the page's provisioning-mode handler. Only the default-mode error branch
        // of the serial read calls it.
        private void notifyResetFailed() {
            WebViewBridge.evaluateCallbackWithArgs(webView, "-1", "reset provision failed", "javascript:didSetIQCBProvisioningMode(");
        }

        // Starts discovery on the old gatt, then discards the session and reconnects through
        // resetAndConnect.
        private void discoverThenReconnect(BluetoothGatt gatt) {
            if (lacksConnectPermission(activity)) {
                return;
            }
            gatt.discoverServices();
            resetAndConnect(device, activity);

        }
    };

    /**
     * The callback is queued before the permission check, so without permission it stays in
     * discoveryQueue until a later discovery or clearAllQueues. An exception from discoverServices
     * is only logged and also leaves the callback queued.
     */
    public void queueServiceDiscovery(BleCallback callback) {
        if (gatt == null || gatt == null) return;

        try {
            discoveryQueue.add(callback);
            if (lacksConnectPermission(activity)) {
                return;
            }
            gatt.discoverServices();
        } catch (Exception e) {
            try {
                Log.e("ENHO", "refreshDeviceCache Failed after delay", e);
            } catch (Exception ex) {
                Log.e("ENHO", "Refresh and service discovery Failed", ex);
            }
        }
    }

    /**
     * At API level 30 and lower, status 1 is reported at once. On newer levels, it waits 2 s on
     * the main thread and goes through retryServiceDiscovery, which reports only while connected.
     */
    public void finishProvisioning() {
        if (Build.VERSION.SDK_INT <= 30) {
            IqcbProvisioningManager.getInstance(webView).sendBleStatus("1");
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                retryServiceDiscovery();
            }, 2000);
        }
    }

    /**
     * Acts only when gatt is non-null and connected. Inside the provision service, it starts a
     * read of any serial-number characteristic and turns on notifications for
     * NOTIFY_CHARACTERISTIC_UUID, both locally and by writing the client configuration descriptor.
     * Notifications then arrive in onCharacteristicChanged.
     */
    public void enableNotifications(BluetoothGatt gatt) {
        if (gatt != null) {
            List<BluetoothGattService> services = gatt.getServices();
            if (getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
                for (int i = 0; i < services.size(); i++) {
                    String str = services.get(i).getUuid().toString();
                    if (str.equals(DeviceSessionManager.PROVISION_SERVICE_UUID)) {
                        Log.e("PesBleDevice", "SendNonce | Services read is: " + str);
                        Timber.tag("PES").i("PesBleDevice-Inside getLiveVitalsData| SendNonce | Services read is: " + str);

                        List<BluetoothGattCharacteristic> characteristics = services.get(i).getCharacteristics();

                        for (BluetoothGattCharacteristic characteristic : characteristics) {
                            String characteristicString = characteristic.getUuid().toString();
                            Log.e("PesBleDevice", "SendNonce| characteristic = " + characteristicString);
                            Timber.tag("PES").i("PesBleDevice-Inside getLiveVitalsData| SendNonce| characteristic = " + characteristicString);
                            if (characteristicString != null && characteristicString.equalsIgnoreCase(DeviceSessionManager.SERIAL_NUMBER_CHARACTERISTIC_UUID)) {
                                if (lacksConnectPermission(activity)) {
                                    return;
                                }
                                gatt.readCharacteristic(characteristic);
                            }

                            if (characteristicString != null && characteristicString.equals(DeviceSessionManager.NOTIFY_CHARACTERISTIC_UUID)) {
                                Log.e("PesBleDevice", "SendNonce| Notifying Characteristics");
                                Timber.tag("PES").i("PesBleDevice-Inside getLiveVitalsData| SendNonce| Notifying Characteristics");
                                gatt.setCharacteristicNotification(characteristic, true);
                                // The descriptor UUID is turned into text and parsed back, which
                                // gives an equal UUID.
                                BluetoothGattDescriptor suffer = characteristic.getDescriptor(UUID.fromString(String.valueOf(CLIENT_CONFIG_DESCRIPTOR_UUID)));
                                suffer.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                gatt.writeDescriptor(suffer);
                            }
                        }
                    }
                }
            }
        }
    }

    public void enableConnectedNotifications() {
        if (gatt != null)
            enableNotifications(gatt);
    }

    /**
     * Expects an even-length hex string, and writeIntValue pads to that first. Each pair becomes
     * one byte: "0A1F" gives 0x0A 0x1F, and "ff" gives (byte) 0xFF. Character.digit returns -1 for
     * a non-hex character.
     */
    public byte[] hexToBytes(String string) {
        int len = string.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(string.charAt(i), 16) << 4) + Character.digit(string.charAt(i+1), 16));
        }
        return data;
    }

    public void sendNoop(int noop) {
        return;
    }

    /**
     * Uses the type 8 shape with key slse. It is built and sent only while gatt is set.
     */
    public void sendSleepSetting(int sleepSetting) {
        if (gatt != null) {
            lastCommand = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"slse\", \"n\": " + sleepSetting + "}";
        }
        writeCommand(gatt, lastCommand);
    }

    /**
     * Each waiting connect callback is removed and gets an error with status "". The provision and
     * nonce connect callbacks set retryCount to 3, so both chains end without retrying.
     */
    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        Log.d("ENHO", "onFailure: ");
        Iterator<BleCallback> iterator = connectQueue.iterator();
        while (iterator.hasNext()) {
            BleCallback callback = iterator.next();
            iterator.remove();
            try {
                callback.onError("");
            } catch (BleCallbackException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * For example, mode 2 sends {"i": 1, "v": 1, "t": 5, "ts": 1, "m": 2}. sendMeasurementModeAlt
     * builds the same text.
     */
    public void sendMeasurementMode(int mode) {
        if (gatt != null) {
            lastCommand = "{\"i\": 1, \"v\": 1, \"t\": 5, \"ts\": 1, \"m\": " + mode + "}";
        }
        writeCommand(gatt, lastCommand);
    }

    public void sendMeasurementModeAlt(int mode) {
        if (gatt != null) {
            lastCommand = "{\"i\": 1, \"v\": 1, \"t\": 5, \"ts\": 1, \"m\": " + mode + "}";
        }
        writeCommand(gatt, lastCommand);
    }

    /**
     * Starts a read of every serial-number characteristic under DEVICE_INFO_SERVICE_UUID. The
     * result, and the page report that depends on getDeviceId, arrive in onCharacteristicRead.
     * onServicesDiscovered calls this 10 s after each discovery.
     */
    public void readSerialNumber(BluetoothGatt bleDevice) {
        if (bleDevice != null) {
            List<BluetoothGattService> services = bleDevice.getServices();
            for (int i = 0; i < services.size(); i++) {
                String serviceUuid = services.get(i).getUuid().toString();
                if (serviceUuid.equalsIgnoreCase(DEVICE_INFO_SERVICE_UUID)) {
                    List<BluetoothGattCharacteristic> characteristics = services.get(i).getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristics) {
                        String characteristicUuid = characteristic.getUuid().toString();
                        if (characteristicUuid.equalsIgnoreCase(SERIAL_NUMBER_CHARACTERISTIC_UUID)) {
                            if (lacksConnectPermission(activity)) {
                                return;
                            }
                            bleDevice.readCharacteristic(characteristic);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each waiting connect callback is removed and then gets success or failure from the
     * deviceFound flag, with "" as the value.
     */
    @Override
    public void scanCompleted() {
        Iterator<BleCallback> iterator = connectQueue.iterator();
        while (iterator.hasNext()) {
            BleCallback callback = iterator.next();
            iterator.remove();
            try {
                if (deviceFound)
                    callback.onSuccess("");
                else
                    callback.onError("");
            } catch (BleCallbackException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every waiting connect callback is removed and gets an error with status "", as in onFailure.
     */
    @Override
    public void scanStartFailed() {
        Iterator<BleCallback> iterator = connectQueue.iterator();
        while (iterator.hasNext()) {
            BleCallback callback = iterator.next();
            iterator.remove();
            try {
                callback.onError("");
            } catch (BleCallbackException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a fixed type 11 request with no parameter, only while gatt is set.
     */
    public void sendVitalsRequest() {
        if (gatt != null) {
            lastCommand = "{\"i\": 1, \"v\": 1, \"t\": 11, \"ts\": 1, \"m\": 1 }";
        }
        writeCommand(gatt, lastCommand);
    }

    /**
     * The negotiated size arrives in onMtuChanged, which may start service discovery again.
     */
    public void requestMtu(int mtu) {
        if (lacksConnectPermission(activity)) {
            return;
        }
        if (gatt != null) gatt.requestMtu(mtu);
    }

    /**
     * Writes suffix to the nonce response characteristic, reads it back, and succeeds only if the
     * value read equals suffix. On success it tears the session down and calls the page's
     * didWriteNonce. When not connected, it scans, connects and discovers services before writing;
     * when connected, it writes at once. It returns false only when the connected-path write
     * cannot be started.
     */
    public boolean sendNonce(final String prefix, final String suffix) {
        final BleCallback finishCallback = new BleCallback() {
            @Override
            void onSuccess(Object result) {
                try {
                    super.onSuccess(result);
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) result;
                    // getStringValue(0) must equal suffix exactly. Any other value counts as a
                    // failure and goes through the same retry path as an error.
                    if (characteristic.getStringValue(0).equals(suffix)) {
                        disconnect();
                        DeviceSessionManager.releaseInstance();
                        activity.runOnUiThread(() -> notifyNonceWritten());
                    } else
                        onError("");
                } catch (BleCallbackException ignored) {
                }
            }

            // While retryCount is below 3, it disconnects, clears the queues and runs sendNonce
            // again, so four attempts in all starting from 0. After that it reports 0 to the page
            // and resets the counter.
            @Override
            void onError(Object status) {
                try {
                    if (retryCount >= 3) {
                        super.onError(status);
                        disconnect();
                        DeviceSessionManager.releaseInstance();
                        activity.runOnUiThread(() -> notifyNonceFailed());
                        retryCount = 0;
                    } else {
                        retryCount++;
                        disconnect();
                        clearAllQueues();
                        sendNonce(prefix, suffix);
                    }
                } catch (BleCallbackException ignored) {
                }
            }

            private void notifyNonceWritten() {
                WebViewBridge.evaluateCallback(webView, "1", "javascript:didWriteNonce(");
            }

            private void notifyNonceFailed() {
                WebViewBridge.evaluateCallbackWithArgs(webView, "0", "reset provision failed", "javascript:didWriteNonce(");
            }
        };

        // handles the nonce characteristic results: writes the nonce, then reads it back
        final BleCallback readCallback = new BleCallback() {
            // The write result of the response characteristic, polled from nonceQueue, starts the
            // read-back and parks finishCallback in characteristicQueue for the read result.
            @Override
            void onSuccess(Object result) {
                try {
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) result;
                    // A result from the request characteristic writes suffix to the response
                    // characteristic again. Nothing is queued for that write.
                    if (characteristic.getUuid().toString().equals(NONCE_REQUEST_UUID)) {
                        Log.d("ENHO", "sendNonce : Writing characteristic for nonce");
                        boolean status = writeStringValue(NONCE_SERVICE_UUID, NONCE_RESPONSE_UUID, suffix);
                        if (!status) {
                            Log.d("ENHO", "sendNonce : Failed to write nonce");
                            finishCallback.onError("");
                        }
                    } else if (characteristic.getUuid().toString().equals(NONCE_RESPONSE_UUID)) {
                        if (lacksConnectPermission(activity)) {
                            return;
                        }
                        boolean status = gatt.readCharacteristic(characteristic);
                        if (status) {
                            characteristicQueue.add(finishCallback);
                        } else finishCallback.onError("");
                    }
                } catch (BleCallbackException ignored) {
                }
            }

            @Override
            void onError(Object status) {
                try {
                    super.onError(status);
                    finishCallback.onError("");
                } catch (BleCallbackException ignored) {
                }
            }
        };

        // On the scan path, four nested steps run in turn on scanCompleted,
        // onConnectionStateChange, onServicesDiscovered and onCharacteristicWrite, and
        // finishCallback then gets the read result.
        if (getConnectionState() != BluetoothProfile.STATE_CONNECTED) {
            BleCallback connectCallback = new BleCallback() {
                @Override
                void onError(Object status) {
                    try {
                        super.onError(status);
                        // Setting retryCount to 3 makes finishCallback give up at once. The page
                        // also gets reconnect status 2 after the failure report.
                        retryCount = 3;
                        finishCallback.onError("");
                        IqcbProvisioningManager.getInstance(webView).sendReconnectStatus(2);
                    } catch (BleCallbackException ignored) {
                    }
                }

                @Override
                void onSuccess(Object result) {
                    try {
                        super.onSuccess(result);
                        // Connects directly through connectGatt with autoConnect false and no
                        // transport argument, not through connect().
                        if (device != null)
                            gatt = device.connectGatt(activity, false, gattCallback3);
                        if (gatt != null)
                            gatt.connect();
                        Timber.tag("PES").i("PesBleDevice-Inside sendNonce-> onSuccess ->(Bluetooth Connected) | sendNonce : Device found in scan");

                        BleCallback connectedCheck = new BleCallback() {
                            @Override
                            void onError(Object status) {
                                try {
                                    super.onError(status);
                                    IqcbProvisioningManager.getInstance(webView).sendReconnectStatus(0);
                                    finishCallback.onError("");
                                } catch (BleCallbackException ignored) {
                                }
                            }

                            @Override
                            void onSuccess(Object result) {
                                try {
                                    super.onSuccess(result);
                                    BleCallback finishDiscovery = new BleCallback() {
                                        @Override
                                        void onError(Object status) {
                                            try {
                                                super.onError(status);
                                                finishCallback.onError("");
                                            } catch (BleCallbackException ignored) {
                                            }
                                        }

                                        @Override
                                        void onSuccess(Object result) {
                                            try {
                                                super.onSuccess(result);
                                                Log.d("ENHO", "After Successful Gatt connection established");
                                                Timber.tag("PES").i("PesBleDevice-Inside sendNonce->onSuccess ->(Bluetooth Connected)| After Successful Gatt connection established");
                                                gatt.getServices();
                                                // writeStringValue needs servicesDiscovered, which
                                                // the discovery that delivered this callback has
                                                // just set.
                                                if (writeStringValue(NONCE_SERVICE_UUID, NONCE_RESPONSE_UUID, suffix))
                                                    nonceQueue.add(readCallback);
                                                else
                                                    finishCallback.onError("");
                                            } catch (BleCallbackException ignored) {
                                            }
                                        }
                                    };
                                    // Waits 200 ms on the callback thread before queuing
                                    // discovery. finishDiscovery then runs from
                                    // onServicesDiscovered.
                                    Thread.sleep(200);
                                    queueServiceDiscovery(finishDiscovery);
                                } catch (InterruptedException | BleCallbackException e) {
                                    Log.e("ENHO", "Connection check already handled", e);
                                    Timber.tag("PES").i("PesBleDevice-Inside sendNonce->onFailure ->InterruptedException | Connection check already handled" + e);
                                }
                            }
                        };
                        connectedQueue.add(connectedCheck);
                    } catch (BleCallbackException ignored) {
                    }
                }
            };
            connectQueue.add(connectCallback);
            startScan();
        } else {
            // On the connected path, the write result polls readCallback from nonceQueue. A write
            // that cannot start goes to finishCallback with status "", which may retry before
            // false is returned.
            if (writeStringValue(NONCE_SERVICE_UUID, NONCE_RESPONSE_UUID, suffix))
                nonceQueue.add(readCallback);
            else {
                try {
                    finishCallback.onError("");
                } catch (BleCallbackException e) {
                    Log.e("ENHO", "Connection check already handled", e);
                    Timber.tag("PES").i("PesBleDevice-Inside sendNonce->onFailure ->ENHOBleCallbackException | Connection check already handled" + e);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the type 8 shape with key ttdd, sent only while gatt is set.
     */
    public void sendTtdSetting(int ttdSetting) {
        if (gatt != null) {
            lastCommand = "{\"i\": 1, \"v\": 1, \"t\": 8, \"s\": \"ttdd\", \"n\": " + ttdSetting + "}";
        }
        writeCommand(gatt, lastCommand);
    }

    /**
     * Returns false until servicesDiscovered is true, and logs the bytes as hex first; for
     * example, {(byte) 0xA5} logs A5. True only means the write started. Its result reaches
     * nonceQueue callbacks in onCharacteristicWrite.
     */
    public boolean writeBytesValue(String serviceUuid, String characteristicUuid, byte[] data) {
        UUID serviceUUID;
        UUID characteristicUUID;
        try {
            serviceUUID = UUID.fromString(serviceUuid);
            characteristicUUID = UUID.fromString(characteristicUuid);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
        if (!servicesDiscovered) {
            return false;
        }
        BluetoothGattService txService = this.gatt.getService(serviceUUID);
        if (txService == null) return false;
        BluetoothGattCharacteristic rxCharacteristic = txService.getCharacteristic(characteristicUUID);
        if (rxCharacteristic == null) return false;
        Log.d("ENHO", "Writing characteristic value : " + bytesToHex(data));
        if (!rxCharacteristic.setValue(data)) return false;

        return this.gatt.writeCharacteristic(rxCharacteristic);
    }

    /**
     * The flag is static, so it is shared across instances and outlives releaseInstance.
     */
    public void setToDisconnect() {
        toDisconnect = true;
    }

}
