/*
 * Drives one EVSE charger over Bluetooth LE on behalf of a web page: it changes the provisioning
 * mode, reads the cellular status and the firmware version, and sends a provisioning URL, optional
 * environment data and a nonce. Each public command either acts at once on an open connection or
 * registers a chain of callbacks: scan, connect, forced service discovery, then the characteristic
 * read or write. The GATT callback and the scan hooks move that chain forward by draining
 * per-event listener queues, so each next step runs only when its matching event arrives. Results
 * reach the page through EvseHelper.jsFunction on the UI thread. Failures rerun the whole command
 * while the shared mRetries counter is below three, and after that report 0 to the page. Except
 * after a successful version read, the end of a command disconnects and discards the single static
 * instance.
 */
package com.mivinix.evselib.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.mivinix.evselib.EvseHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.UUID;

import NorveVel.ENHOBleCallbackException;

/**
 * Extends the scan and connection handler whose fields (bluetoothGatt, bleDevice, activity,
 * webView, prefix, isScanning, isDeviceFound, bleAdapter) this class reads and writes directly.
 * All listener queues and flags are per instance, so a fresh instance from getInstance starts with
 * empty queues, a zero retry count and no discovered services.
 */
public class EvseBleDeviceV1 extends ENHOBleDeviceCommHandler {

    static final String TAG = "ENHO:" + EvseBleDeviceV1.class.getSimpleName();

    // Bluetooth characteristic UUIDs to manage the EVSE BLE service
    public static final String EVSE_DEVICE_SERVICE_UUID = "0000180a-0000-1000-8000-00805f9b34fb";
    /**
     * Service that holds the provisioning, nonce, environment and cell-status characteristics
     * below. Every characteristic write in this class targets a characteristic of this service.
     */
    public static final String EVSE_DEVICE_SERVICE_COMMAND_UUID = "6d1b33f8-0003-11eb-a8b3-0242ac130003";
    /**
     * Target of changeProvisioningMode, which writes a single mode byte to it.
     */
    public static final String EVSE_DEVICE_CHARS_RESET_PROVISION_UUID = "6d1b33f8-0301-11eb-a8b3-0242ac130003";
    /**
     * sendNonce writes the nonce string here and then reads it back, comparing the read text with
     * the nonce to confirm the device stored it.
     */
    public static final String EVSE_DEVICE_CHARS_SET_NONCE_UUID = "6d1b33f8-0302-11eb-a8b3-0242ac130003";
    /**
     * Receives the scheme-and-host part of the provisioning URL. onCharacteristicWrite keeps its
     * write listener queued because sendNonce continues the sequence from that listener.
     */
    public static final String EVSE_DEVICE_CHARS_PROVISIONING_URL_UUID = "6d1b33f8-0303-11eb-a8b3-0242ac130003";
    /**
     * Receives the environment details in chunks of at most packetSize bytes. Like the URL
     * characteristic, its write listener stays queued so that each chunk completion can send the
     * next one.
     */
    public static final String EVSE_DEVICE_CHARS_SET_ENV_UUID = "6d1b33f8-0304-11eb-a8b3-0242ac130003";
    /**
     * getCellNetworkStatus reads this characteristic as a string and decides its toast text from
     * it.
     */
    public static final String EVSE_DEVICE_CHARS_CELL_NETWORK_STATUS_UUID = "6d1b33f8-0307-11eb-a8b3-0242ac130003";
    public static final String EVSE_DEVICE_CHARS_SERIAL_NUMBER_UUID = "00002A25-0000-1000-8000-00805f9b34fb";
    /**
     * Holds the same value as EVSE_DEVICE_SERVICE_UUID, so getVersion addresses the same service
     * under either name.
     */
    public static final String EVSE_DEVICE_INFORMATION_SERVICE_UUID = "0000180a-0000-1000-8000-00805f9b34fb";
    /**
     * getVersion reads this characteristic and turns the raw value bytes into a String using the
     * platform default charset.
     */
    public static final String EVSE_DEVICE_INFO_SWVERSION_CHAR_UUID = "00002a28-0000-1000-8000-00805f9b34fb";

    /**
     * Single shared instance. getInstance replaces it when the prefix differs and deleteInstance
     * sets it to null; access to it is not synchronized.
     */
    private static EvseBleDeviceV1 instance = null;

    /**
     * Unlike the other queues, this one does not remove listeners when they are notified. Each
     * connect listener that a command adds stays until clearCallbacks runs, so every later
     * connection change on this instance reaches it again, including a disconnect, which calls its
     * onFailure.
     */
    Queue<ENHOBleCallback> connectionStateChangeListenerQueue = new ArrayDeque<>(); // Realtime bluetoothGatt connection updates
    /**
     * onServicesDiscovered drains this queue, removing each listener before notifying it whatever
     * the status. discoverServciesForced fills it just before it starts discovery.
     */
    private Queue<ENHOBleCallback> servicesDiscoveredChangeListenerQueue = new ArrayDeque<>(); // Realtime bluetoothGatt services discovery updates
    /**
     * getCellNetworkStatus, getVersion and sendNonce fill this queue after a read has started.
     * Every queued listener receives the same characteristic, whichever read completed.
     */
    private Queue<ENHOBleCallback> characteristicReadListenerQueue = new ArrayDeque<>(); // Listeners for characteristic reads; each is removed once notified
    /**
     * onCharacteristicWrite drains this queue, except while the written characteristic is the
     * provisioning URL or the environment one. In those cases the listeners remain for the next
     * write of the chain.
     */
    Queue<ENHOBleCallback> characteristicWriteListenerQueue = new ArrayDeque<>(); // Listeners for characteristic writes
    /**
     * scanCompleted, scanStartFailed and onFailure(Exception) each report to every listener here
     * and remove it, so a scan listener fires once per scan.
     */
    private Queue<ENHOBleCallback> deviceScanListenerQueue = new ArrayDeque<>(); // Listeners for scan results; each is removed once notified
    /**
     * The write-success handler of changeProvisioningMode resets this flag to false after its 10
     * second sleep.
     */
    boolean scanDelayRequired = false; // Set when provisioning mode was written after a scan; adds a delay before the result is reported.
    /**
     * The first successful discovery that has a listener queued sets this flag; nothing in this
     * class resets it. writeCharacteristicBytes and writeCharacteristicString refuse to write
     * while it is false. readCharacteristicString and writeCharacteristicInt do not check it.
     */
    private boolean isServiceDiscoveryComplete = false;
    /**
     * Retry counter shared by all commands. A failure at 0, 1 or 2 increments it and reruns the
     * command, which gives up to four attempts. At 3 or above the failure is reported to the page
     * and the counter returns to 0. A scan that finds no device sets it to 3 so that no retry
     * happens.
     */
    int mRetries = 0;
    /**
     * Index into the environment data of the next byte sendChunkData will send. sendChunkData
     * advances it by one chunk each call and sendNonce resets it to 0.
     */
    private int offset = 0;
    /**
     * Maximum number of bytes per environment chunk. For example, 450 bytes go out as chunks of
     * 200, 200 and 50.
     */
    private int packetSize = 200;

    // Bluetooth GATT callback which dispatches connection, service discovery,
    // characteristic read and write events to the queued listeners.
    // Async
    private final BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {

        // Hands the read value to every queued read listener and empties the queue. A non-success
        // status turns each notification into onFailure with that status code. Exceptions thrown
        // by listeners are printed and recorded, so one failing listener does not stop the rest.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.d(TAG, "onCharacteristicRead, UUID : " + characteristic.getUuid().toString() + ";status : " + status);
            // An explicit iterator lets listeners be removed while the queue is walked without a
            // ConcurrentModificationException from the loop itself.
            Iterator<ENHOBleCallback> iterator = characteristicReadListenerQueue.iterator();
            while (iterator.hasNext()) {
                ENHOBleCallback characteristicListener = iterator.next();
                // Removing the listener before calling it means that each listener queued at the
                // time of the read is notified at most once for that read.
                iterator.remove();
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        characteristicListener.onSuccess(characteristic);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    Log.w(TAG, "failed to read characteristic | " + characteristic.getUuid().toString());
                    try {
                        characteristicListener.onFailure(status);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        }

        //This method will be called only from characteristic write
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.d(TAG, "onCharacteristicWrite, UUID : " + characteristic.getUuid().toString() + ";status : " + status);
            Iterator<ENHOBleCallback> iterator = characteristicWriteListenerQueue.iterator();
            while (iterator.hasNext()) {
                ENHOBleCallback characteristicListener = iterator.next();
                // Listeners stay queued after a provisioning URL or environment write, so
                // lwriteNonceCb in sendNonce can follow the chain URL, then environment chunks,
                // then nonce. After any other characteristic, such as the nonce or the
                // provisioning mode, they are removed. Either way each listener is notified.
                if (!characteristic.getUuid().toString().equals(EVSE_DEVICE_CHARS_PROVISIONING_URL_UUID)
                        && !characteristic.getUuid().toString().equals(EVSE_DEVICE_CHARS_SET_ENV_UUID)) {
                    iterator.remove();
                }
                // On success a listener receives the written characteristic, so it can branch on
                // its UUID. On failure it receives the raw GATT status code instead.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        characteristicListener.onSuccess(characteristic);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    Log.w(TAG, "failed to write characteristic | " + characteristic.getUuid().toString() + ";status = " + status);
                    try {
                        characteristicListener.onFailure(status);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        }

        // This method will be called when a connection is established or broken.
        // All connection listeners are notified of the connection update and remain subscribed until clearCallbacks()
        // Async
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.d(TAG, "onConnectionStateChange, status : " + status + ";newState : " + newState);
            Log.d(TAG, "No. of listeneres : " + connectionStateChangeListenerQueue.size());
            // Every listener sees each change, and only newState decides the outcome; the status
            // argument is only logged. STATE_CONNECTED calls onSuccess with the new state and
            // STATE_DISCONNECTED calls onFailure. Other states, such as connecting, notify nobody.
            for (ENHOBleCallback connectionStateChangeListener : connectionStateChangeListenerQueue) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    Log.d(TAG, "Connected to Evse GATT server");
                    try {
                        connectionStateChangeListener.onSuccess(newState);
                    } catch (ENHOBleCallbackException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    Log.d(TAG, "Disconnected from Evse GATT server");
                    // On disconnect the GATT handle is closed and cleared inside the loop before
                    // the listener runs, so no listener can use bluetoothGatt afterwards. For the
                    // second and later listeners the handle is already null, and the check skips
                    // close.
                    if (bluetoothGatt != null) {
                        bluetoothGatt.close();
                    }
                    bluetoothGatt = null;
                    try {
                        connectionStateChangeListener.onFailure(newState);
                    } catch (ENHOBleCallbackException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
            }
        }

        // Will notify all services for which discovery is requested
        // Async
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Each listener is removed and then notified once. On GATT_SUCCESS the discovery flag
            // is also set, and the write helpers need that flag before they will write.
            Iterator<ENHOBleCallback> iterator = servicesDiscoveredChangeListenerQueue.iterator();
            while (iterator.hasNext()) {
                ENHOBleCallback serviceDiscoveredListener = iterator.next();
                iterator.remove();
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.w(TAG, "onServicesDiscovered received: " + status);
                    // The flag is set inside the loop, so a successful discovery with no queued
                    // listener leaves it false.
                    isServiceDiscoveryComplete = true;
                    try {
                        serviceDiscoveredListener.onSuccess(status);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    Log.w(TAG, "onServicesDiscovered received: " + status);
                    try {
                        serviceDiscoveredListener.onFailure(status);
                    } catch (ENHOBleCallbackException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        }
    };

    // Returns the hexadecimal String of the byte array passed to the method
    public static String convertByteToHexadecimal(byte[] byteArray) {
        // Produces two lowercase hex digits per byte; %02x on a byte prints it unsigned. For
        // example, {0x0A, (byte) 0xFF} gives "0aff" and an empty array gives an empty string. It
        // is used only to log values before a write.
        StringBuilder hex = new StringBuilder();
        for (byte b : byteArray) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // Deletes the only instance of the EvseBleDeviceV1 object.
    public static void deleteInstance() {
        // Disconnects the current instance first and then forgets it, so the next getInstance
        // builds a fresh one with empty queues, offset 0 and cleared flags.
        if (instance != null)
            instance.disconnect();
        instance = null;
    }

    // Gets the only instance of the EVSE bluetooth device
    public static EvseBleDeviceV1 getInstance(WebView webView, Activity activity, String prefix) {
        // Create a new instance if none exists or the prefix changed.
        if (instance == null || !prefix.equals(instance.prefix)) {
            // prefix must not be null, because prefix.equals is called on it. When an instance
            // exists with the same prefix, the webView and activity arguments are ignored and the
            // existing instance is returned unchanged.
            instance = new EvseBleDeviceV1(webView, activity, prefix);
        }
        return instance;
    }

    // Helper to remove the pairing (bond) state of a bluetooth device
    private void unpairDevice(BluetoothDevice device) {
        // Uses reflection to call removeBond, which is not part of the public BluetoothDevice API.
        // Any failure, including the method being absent, is recorded and swallowed, and the
        // caller learns nothing of it.
        try {
            Log.d(TAG, "Trying to remove the pairing for : " + device.getName());
            Method m = device.getClass().getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    // Private constructor to avoid random instantiation
    private EvseBleDeviceV1(WebView webView, Activity activity, String prefix) {
        super(webView, activity, prefix);
    }

    /**
     * Writes a one-byte mode to the reset-provision characteristic and reports 1 or 0 to
     * didSetProvisioningMode on the page. It returns false only for an unknown mode or for a write
     * that fails to start on an open connection. On the scan path it returns true at once and the
     * outcome arrives later through the page callback.
     */
    public boolean changeProvisioningMode(int mode) {
        // Map the requested action to the provisioning mode byte
        byte[] provMode = new byte[1];
        // Mode 1 maps to 0x00, 2 to 0xFF and 3 to 0xA5. For example, mode 3 stores (byte) 0xA5,
        // which is -91 as a Java byte. Any other value logs and returns false without touching the
        // device or the retry counter.
        switch (mode) {
            case 0x01:
                provMode[0] = 0x00;
                break;
            case 0x02:
                provMode[0] = (byte) 0xFF;
                break;
            case 0x03:
                provMode[0] = (byte) 0xA5;
                break;
            default:
                Log.d(TAG, "Invalid action");
                return false;
        }
        // Final outcome handler shared by both paths. Every step of the scan chain routes its
        // failures here, so each failed step counts as one retry.
        ENHOBleCallback callback = new ENHOBleCallback() {
            @Override
            void onSuccess(Object position) {
                try {
                    // The connection and instance are dropped before the page is told, so the next
                    // command starts over with a new instance and a scan.
                    disconnect();
                    deleteInstance();
                    // Only when the write followed a fresh scan does the thread running this
                    // callback sleep 10 seconds before the page is notified. That blocks this
                    // callback for the whole delay.
                    if (scanDelayRequired) {
                        Thread.sleep(10000);
                        scanDelayRequired = false;
                    }
                    // The page call is posted to the UI thread because WebView must be used there
                    // and GATT callbacks arrive off the main thread.
                    activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, "1", "javascript:didSetProvisioningMode("));
                } catch (InterruptedException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e(TAG, "Caught exception : ", e);
                }
            }

            @Override
            void onFailure(Object position) {
                try {
                    // Trace: failures at mRetries 0, 1 and 2 disconnect, clear every queue and
                    // call changeProvisioningMode again with the same mode. The fourth failure
                    // reports 0 with a message and resets the counter to 0.
                    if (mRetries >= 3) {
                        Log.d(TAG, "changeProvisioningMode, Failed to write provisioning mode");
                        disconnect();
                        deleteInstance();
                        activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, "0", "reset provision failed", "javascript:didSetProvisioningMode("));
                        mRetries = 0;
                    } else {
                        disconnect();
                        mRetries++;
                        // The queues are cleared before the retry so that listeners from this
                        // attempt do not react to the next connection's events.
                        clearCallbacks();
                        changeProvisioningMode(mode);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e(TAG, "Caught exception", e);
                }
            }
        };

        // On an open connection the write starts directly without discovery. It only succeeds if
        // an earlier discovery on this instance set isServiceDiscoveryComplete; otherwise
        // writeCharacteristicBytes returns false and the retry path runs.
        if (getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
            if (writeCharacteristicBytes(EVSE_DEVICE_SERVICE_COMMAND_UUID, EVSE_DEVICE_CHARS_RESET_PROVISION_UUID, provMode)) {
                // The listener is queued only when the write started, so onCharacteristicWrite
                // later reports this write to callback.
                characteristicWriteListenerQueue.add(callback);
            } else {
                try {
                    // A write that could not start goes through the same retry logic as an
                    // asynchronous failure. The retry may already have begun a new attempt by the
                    // time false is returned.
                    callback.onFailure("");
                } catch (ENHOBleCallbackException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e(TAG, "Connection check already handled", e);
                }
                return false;
            }
            return true;
        } else {
            // Scan path: the scan listener connects, the connect listener waits 200 ms and forces
            // discovery, and the discovery listener writes the mode. A failed step calls
            // callback.onFailure, except a failed scan, which first sets the counter so that no
            // retry follows.
            ENHOBleCallback scanCallback = new ENHOBleCallback() {
                @Override
                void onSuccess(Object result) {
                    try {
                        super.onSuccess(result);
                        Log.d(TAG, "changeProvisioningMode, Device found in scan");
                        ENHOBleCallback deviceConnectedCallback = new ENHOBleCallback() {
                            @Override
                            void onSuccess(Object result) {
                                try {
                                    Log.d(TAG, "changeProvisioningMode, connected to GATT server");
                                    ENHOBleCallback discoverServiceCallback = new ENHOBleCallback() {
                                        @Override
                                        void onSuccess(Object result) {
                                            try {
                                                super.onSuccess(result);
                                                Log.d(TAG, "changeProvisioningMode, discovered services");
                                                // Checking which service and characteristic is available on evse
                                                List<BluetoothGattService> gattServices = bluetoothGatt.getServices();
                                                // The service list is only passed to
                                                // displayGattServices. The write below looks up its
                                                // service and characteristic itself.
                                                displayGattServices(gattServices);

                                                if (writeCharacteristicBytes(EVSE_DEVICE_SERVICE_COMMAND_UUID, EVSE_DEVICE_CHARS_RESET_PROVISION_UUID, provMode)) {
                                                    characteristicWriteListenerQueue.add(callback);
                                                    // Marks that the device was reached through a scan,
                                                    // so the success handler adds its 10 second delay
                                                    // before reporting.
                                                    scanDelayRequired = true;
                                                } else {
                                                    Log.d(TAG, "changeProvisioningMode, write error in provisioning mode");
                                                    callback.onFailure(0);
                                                }
                                            } catch (ENHOBleCallbackException e) {
                                                FirebaseCrashlytics.getInstance().recordException(e);
                                                Log.e(TAG, "Connection check already handled", e);
                                            }
                                        }

                                        @Override
                                        void onFailure(Object result) {
                                            try {
                                                super.onFailure(result);
                                                Log.d(TAG, "changeProvisioningMode, Service discovery failed");
                                                callback.onFailure(0);
                                            } catch (ENHOBleCallbackException e) {
                                                FirebaseCrashlytics.getInstance().recordException(e);
                                                Log.e(TAG, "Connection check already handled", e);
                                            }
                                        }
                                    };
                                    // Short pause between the connection report and the cache
                                    // refresh. It blocks the thread that delivers the connection
                                    // callback.
                                    Thread.sleep(200);
                                    // The result arrives through the discovery listener more than
                                    // 10 seconds later, because discoverServciesForced sleeps that
                                    // long after a successful refresh. If the refresh returns
                                    // false, no discovery listener is ever called.
                                    discoverServciesForced(discoverServiceCallback);
                                } catch (InterruptedException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    Log.e(TAG, "Connection check already handled", e);
                                }
                            }

                            @Override
                            void onFailure(Object result) {
                                try {
                                    Log.d(TAG, "changeProvisioningMode, failed to connect to device");
                                    callback.onFailure(0);
                                } catch (ENHOBleCallbackException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    Log.e(TAG, "Connection check already handled", e);
                                }
                            }
                        };
                        // The connect listener is queued only when connectGatt was called. It
                        // stays in the queue after firing, so any later disconnect on this
                        // instance also reaches its onFailure and therefore callback.onFailure.
                        if (connectToGATTServer()) {
                            connectionStateChangeListenerQueue.add(deviceConnectedCallback);
                        } else {
                            callback.onFailure(0);
                        }
                    } catch (ENHOBleCallbackException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Log.e(TAG, "Connection check already handled", e);
                    }
                }

                @Override
                void onFailure(Object result) {
                    try {
                        super.onFailure(result);
                        // A device not found in the scan skips retries: setting the counter to 3
                        // makes callback.onFailure report failure to the page at once and then
                        // reset the counter.
                        mRetries = 3;
                        callback.onFailure("");
                        Log.d(TAG, "failed to find device");
                    } catch (ENHOBleCallbackException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Log.e(TAG, "Connection check already handled", e);
                    }
                }
            };
            // The listener is queued before the scan starts, so whichever scan end hook runs
            // (completion, start failure or scan failure) notifies it.
            deviceScanListenerQueue.add(scanCallback);
            startScan();
        }
        // The scan path always returns true. Success or failure is reported later through
        // didSetProvisioningMode.
        return true;
    }

    /**
     * Empties all five listener queues but leaves the connection, mRetries, offset and the
     * discovery flag as they are. The retry paths and sendNonce call it so that only the new
     * attempt's listeners react to events.
     */
    public void clearCallbacks() {
        connectionStateChangeListenerQueue.clear();
        deviceScanListenerQueue.clear();
        servicesDiscoveredChangeListenerQueue.clear();
        characteristicWriteListenerQueue.clear();
        characteristicReadListenerQueue.clear();
    }

    // Will attempt to connect to the bluetooth device GATT server.  The status of any attempt will be communicated to the listener
    @Override
    public boolean connectToGATTServer() {
        // Returns false when no device is held; bleDevice is not assigned anywhere in this class.
        if (bleDevice == null || bluetoothGattCallback == null) {
            return false;
        }
        try {
            // autoConnect is false, so the platform makes a direct connection attempt rather than
            // waiting in the background for the device. true here only means the attempt started;
            // the result arrives in onConnectionStateChange.
            bluetoothGatt = bleDevice.connectGatt(activity, false, bluetoothGattCallback);
            return true;
        } catch (IllegalArgumentException exception) {
            Log.w(TAG, "Device not found with provided address.  Unable to connect.");
            FirebaseCrashlytics.getInstance().recordException(exception);
            return false;
        }
    }

    // Forces a clear of the service cache, then discovers services
    public void discoverServciesForced(ENHOBleCallback callback) {
        // Calls the non-public BluetoothGatt.refresh method by reflection to drop the cached
        // service table. It then waits 10 seconds on the calling thread before starting discovery.
        Method localMethod;
        if (bluetoothGatt != null) {
            try {
                localMethod = bluetoothGatt.getClass().getMethod("refresh");
                if (localMethod != null) {
                    // If refresh returns false, nothing is queued and discovery never starts, so
                    // the passed callback is not called.
                    boolean result = (Boolean) localMethod.invoke(bluetoothGatt);
                    if (result) {
                        // Wait some time to clear the cache and discoverServices.
                        Log.d(TAG, "Waiting 10000 milliseconds before discovering services");
                        Thread.sleep(10000L);
                        // The handle is checked again after the wait because a disconnect during
                        // the sleep sets bluetoothGatt to null in onConnectionStateChange.
                        if (bluetoothGatt != null) {
                            try {
                                // The listener is queued before discoverServices is called, so the
                                // discovery event finds it in the queue.
                                servicesDiscoveredChangeListenerQueue.add(callback);
                                bluetoothGatt.discoverServices();
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                Log.e(TAG, "refreshDeviceCache Failed after delay", e);
                            }
                        }
                    }
                } else {
                    Log.w(TAG, "Refresh method not found on gatt");
                }
            } catch (Exception e) {
                // Any reflection failure, a missing refresh method or an interrupted sleep is
                // recorded here, and the callback is not called.
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e(TAG, "Refresh and service discovery Failed", e);
            }
        }
    }

    /**
     * Reads the cell network status characteristic as a string, shows a toast for it and passes
     * the raw string to didGotCellStatus on the page. It follows the same connected and scan
     * paths, return values and retry rules as changeProvisioningMode, but with a read instead of a
     * write.
     */
    public boolean getCellNetworkStatus() {
        ENHOBleCallback readCellNetworkStatusCb = new ENHOBleCallback() {
            @Override
            void onSuccess(Object result) {
                try {
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) result;
                    // getStringValue(0) decodes the whole value from offset 0. If it returns null,
                    // the toast says disconnected and the page receives the text "null" from
                    // String.valueOf.
                    String cellularStatus = characteristic.getStringValue(0);
                    Log.d(TAG, "Cellular Status value: " + cellularStatus);

                    // Toasts have to be shown from the main looper, so the message is posted
                    // there. "1" shows connected, "0" shows connecting, and any other value shows
                    // disconnected.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (Objects.equals(cellularStatus, "1")) {
                                Toast.makeText(activity.getApplicationContext(), "Cellular Status connected", Toast.LENGTH_LONG).show();
                            } else if (Objects.equals(cellularStatus, "0")) {
                                Toast.makeText(activity.getApplicationContext(), "Cellular Status connecting", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity.getApplicationContext(), "Cellular Status Disconnected", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                    // The connection and instance are dropped before the page is told. The value
                    // was already captured in cellularStatus, so the page still receives it.
                    disconnect();
                    deleteInstance();
                    activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, String.valueOf(cellularStatus), "javascript:didGotCellStatus("));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e(TAG, "Caught exception:", e);
                }
            }

            @Override
            void onFailure(Object result) {
                try {
                    // Same retry trace as the other commands: failures at 0, 1 and 2 rerun
                    // getCellNetworkStatus from scratch after clearing the queues. The fourth
                    // failure reports 0 and resets the counter.
                    if (mRetries >= 3) {
                        Log.d(TAG, "getCellularStatus, Failed to read Cellular status");
                        disconnect();
                        deleteInstance();
                        activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, "0", "read cellular failed", "javascript:didGotCellStatus("));
                        mRetries = 0;
                    } else {
                        disconnect();
                        mRetries++;
                        clearCallbacks();
                        getCellNetworkStatus();
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e(TAG, "Caught exception", e);
                }
            }
        };

        // The connected path reads without checking the discovery flag, because
        // readCharacteristicString only needs the service to be present in bluetoothGatt.
        if (getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
            if (readCharacteristicString(EVSE_DEVICE_SERVICE_COMMAND_UUID, EVSE_DEVICE_CHARS_CELL_NETWORK_STATUS_UUID)) {
                characteristicReadListenerQueue.add(readCellNetworkStatusCb);
            } else {
                try {
                    readCellNetworkStatusCb.onFailure("");
                } catch (ENHOBleCallbackException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e(TAG, "Connection check already satisfied", e);
                }
                return false;
            }
            return true;
        } else {
            ENHOBleCallback scanCallback = new ENHOBleCallback() {
                @Override
                void onSuccess(Object result) {
                    try {
                        super.onSuccess(result);
                        Log.d(TAG, "getCellularStatus, Device found in scan");
                        ENHOBleCallback deviceConnectedCallback = new ENHOBleCallback() {
                            @Override
                            void onSuccess(Object result) {
                                try {
                                    Log.d(TAG, "getCellularStatus, connected to GATT server");
                                    ENHOBleCallback servicesDiscoveredCallback = new ENHOBleCallback() {
                                        @Override
                                        void onSuccess(Object result) {
                                            try {
                                                super.onSuccess(result);
                                                Log.d(TAG, "getCellularStatus, discovered services");
                                                // On this path the read runs only after a fresh
                                                // forced discovery, so the service table reflects
                                                // the device as it is now.
                                                List<BluetoothGattService> gattServices = bluetoothGatt.getServices();
                                                displayGattServices(gattServices);
                                                Log.d(TAG, "getCellularStatus, Reading Characteristic");
                                                if (readCharacteristicString(EVSE_DEVICE_SERVICE_COMMAND_UUID, EVSE_DEVICE_CHARS_CELL_NETWORK_STATUS_UUID)) {
                                                    characteristicReadListenerQueue.add(readCellNetworkStatusCb);
                                                } else {
                                                    Log.d(TAG, "getCellularStatus, failed to read characteristic");
                                                    readCellNetworkStatusCb.onFailure("");
                                                }
                                            } catch (ENHOBleCallbackException e) {
                                                FirebaseCrashlytics.getInstance().recordException(e);
                                                Log.e(TAG, "Connection check already handled", e);
                                            }
                                        }

                                        @Override
                                        void onFailure(Object result) {
                                            try {
                                                super.onFailure(result);
                                                Log.d(TAG, "getCellularStatus, Service discovery failed");
                                                readCellNetworkStatusCb.onFailure("");
                                            } catch (ENHOBleCallbackException e) {
                                                FirebaseCrashlytics.getInstance().recordException(e);
                                                Log.e(TAG, "Connection check already satisfied", e);
                                            }
                                        }
                                    };
                                    // The same 200 ms pause on the connection callback thread as
                                    // in the other commands, followed by the forced refresh and
                                    // its 10 second wait.
                                    Thread.sleep(200);
                                    discoverServciesForced(servicesDiscoveredCallback);
                                } catch (InterruptedException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    Log.e(TAG, "Connection check already satisfied", e);
                                }
                            }

                            @Override
                            void onFailure(Object result) {
                                try {
                                    Log.d(TAG, "getCellularStatus, failed to connect to device");
                                    readCellNetworkStatusCb.onFailure("");
                                } catch (ENHOBleCallbackException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    Log.e(TAG, "Connection check already satisfied", e);
                                }
                            }
                        };
                        // As in changeProvisioningMode, the connect listener is queued only after
                        // connectGatt was called and stays in the queue until clearCallbacks.
                        if (connectToGATTServer()) {
                            connectionStateChangeListenerQueue.add(deviceConnectedCallback);
                        } else {
                            readCellNetworkStatusCb.onFailure("");
                        }
                    } catch (ENHOBleCallbackException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Log.e(TAG, "Connection check already handled", e);
                    }
                }

                @Override
                void onFailure(Object result) {
                    try {
                        super.onFailure(result);
                        // Setting the counter to 3 makes the next onFailure report "read cellular
                        // failed" with no retry when the scan found no device.
                        mRetries = 3;
                        readCellNetworkStatusCb.onFailure("");
                        Log.d(TAG, "failed to find device");
                    } catch (ENHOBleCallbackException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Log.e(TAG, "Connection check already handled", e);
                    }
                }
            };
            deviceScanListenerQueue.add(scanCallback);
            startScan();
        }
        return true;
    }

    // Used to read the FW version of the device
    public boolean getVersion() {
        // Reads the software version characteristic and passes its text to didFindDeviceFwInfo.
        // Unlike the other commands, a successful read leaves the connection and the instance in
        // place; only the final failure disconnects and deletes the instance.
        ENHOBleCallback readVersionStatusCb = new ENHOBleCallback() {
            @Override
            void onSuccess(Object result) {
                try {
                    super.onSuccess(result);
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) result;
                    // new String(byte[]) uses the platform default charset; for example, {0x31,
                    // 0x2E, 0x32} becomes "1.2". A null value throws inside the try and is caught
                    // below, and then the page gets no reply.
                    String fwVersion = new String(characteristic.getValue());
                    // Success passes the version with an empty second argument, whereas failures
                    // pass "0" and a message as their first two arguments.
                    activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, fwVersion, "", "javascript:didFindDeviceFwInfo("));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e(TAG, "Caught exception:", e);
                }
            }

            @Override
            void onFailure(Object result) {
                try {
                    if (mRetries >= 3) {
                        Log.d(TAG, "getFwVersion, Failed to read FW version");
                        disconnect();
                        deleteInstance();
                        activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, "0", "read Fw version failed", "javascript:didFindDeviceFwInfo("));
                        mRetries = 0;
                    } else {
                        disconnect();
                        mRetries++;
                        clearCallbacks();
                        getVersion();
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e(TAG, "Caught exception", e);
                }
            }
        };

        // Uses EVSE_DEVICE_SERVICE_UUID here and the information-service name on the scan path.
        // Both names hold the same value.
        if (getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
            if (readCharacteristicString(EVSE_DEVICE_SERVICE_UUID, EVSE_DEVICE_INFO_SWVERSION_CHAR_UUID)) {
                characteristicReadListenerQueue.add(readVersionStatusCb);
            } else {
                try {
                    readVersionStatusCb.onFailure("");
                } catch (ENHOBleCallbackException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e(TAG, "Connection check already satisfied", e);
                }
                return false;
            }
            return true;
        } else {
            ENHOBleCallback scanCallback = new ENHOBleCallback() {
                @Override
                void onSuccess(Object result) {
                    try {
                        super.onSuccess(result);
                        Log.d(TAG, "getFwVersion, Device found in scan");
                        ENHOBleCallback deviceConnectedCallback = new ENHOBleCallback() {
                            @Override
                            void onSuccess(Object result) {
                                try {
                                    Log.d(TAG, "getFwVersion, connected to GATT server");
                                    ENHOBleCallback servicesDiscoveredCallback = new ENHOBleCallback() {
                                        @Override
                                        void onSuccess(Object result) {
                                            try {
                                                super.onSuccess(result);
                                                Log.d(TAG, "getFwVersion, discovered services");
                                                List<BluetoothGattService> gattServices = bluetoothGatt.getServices();
                                                BluetoothGattService service = bluetoothGatt.getService(UUID.fromString(EVSE_DEVICE_INFORMATION_SERVICE_UUID));
                                                displayGattServices(gattServices);
                                                Log.d(TAG, "getFwVersion, Reading Characteristic");
                                                // A device without this characteristic gets a
                                                // CHAR_NOT_EXIST reply and no retry, and the
                                                // connection stays open.
                                                if (service.getCharacteristic(UUID.fromString(EVSE_DEVICE_INFO_SWVERSION_CHAR_UUID)) != null) {
                                                    Log.d(TAG, "getFwVersion : Read fw version characteristic");
                                                    if (readCharacteristicString(EVSE_DEVICE_INFORMATION_SERVICE_UUID, EVSE_DEVICE_INFO_SWVERSION_CHAR_UUID)) {
                                                        characteristicReadListenerQueue.add(readVersionStatusCb);
                                                    } else {
                                                        Log.d(TAG, "getFwVersion : Failed to read version");
                                                        readVersionStatusCb.onFailure("");
                                                    }
                                                } else {
                                                    Log.d(TAG, "getFwVersion : Characteristic doesn't exist");
                                                    activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, "0", "CHAR_NOT_EXIST", "javascript:didFindDeviceFwInfo("));
                                                }
                                            } catch (ENHOBleCallbackException e) {
                                                FirebaseCrashlytics.getInstance().recordException(e);
                                                Log.e(TAG, "Connection check already handled", e);
                                            }
                                        }

                                        @Override
                                        void onFailure(Object result) {
                                            try {
                                                super.onFailure(result);
                                                Log.d(TAG, "getFwVersion, Service discovery failed");
                                                readVersionStatusCb.onFailure("");
                                            } catch (ENHOBleCallbackException e) {
                                                FirebaseCrashlytics.getInstance().recordException(e);
                                                Log.e(TAG, "Connection check already satisfied", e);
                                            }
                                        }
                                    };
                                    // Same pause and forced discovery as in the other commands, so
                                    // the version read starts more than 10 seconds after the
                                    // connection.
                                    Thread.sleep(200);
                                    discoverServciesForced(servicesDiscoveredCallback);
                                } catch (InterruptedException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    Log.e(TAG, "Connection check already satisfied", e);
                                }
                            }

                            @Override
                            void onFailure(Object result) {
                                try {
                                    Log.d(TAG, "getFwVersion, failed to connect to device");
                                    readVersionStatusCb.onFailure("");
                                } catch (ENHOBleCallbackException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    Log.e(TAG, "Connection check already satisfied", e);
                                }
                            }
                        };
                        // The connect listener is queued only after connectGatt was called. It
                        // stays in the queue until clearCallbacks, which the retry path runs.
                        if (connectToGATTServer()) {
                            connectionStateChangeListenerQueue.add(deviceConnectedCallback);
                        } else {
                            readVersionStatusCb.onFailure("");
                        }
                    } catch (ENHOBleCallbackException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Log.e(TAG, "Connection check already handled", e);
                    }
                }

                @Override
                void onFailure(Object result) {
                    try {
                        super.onFailure(result);
                        // A device not found in the scan reports "read Fw version failed" at once,
                        // because the counter is set to the limit.
                        mRetries = 3;
                        readVersionStatusCb.onFailure("");
                        Log.d(TAG, "failed to find device");
                    } catch (ENHOBleCallbackException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Log.e(TAG, "Connection check already handled", e);
                    }
                }
            };
            deviceScanListenerQueue.add(scanCallback);
            startScan();
        }
        return true;
    }

    //Convert Hexadecimal string to byte array
    public byte[] hexStringToByteArray(String s) {
        // Two hex digits make one byte, high nibble first: "0a1F" gives {0x0A, 0x1F}, and upper
        // and lower case digits both work. s must have an even length, since each step reads the
        // characters at i and i + 1.
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // The shifted sum can exceed 127; for example, "ff" gives 255, which the byte cast
            // turns into -1.
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    // Stops scanning and notifies the web view when the system bluetooth adapter is turned off.
    // Note:  It doesn't monitor for state changes in the bluetoothGatt.
    public void notifyBluetoothStateChange(Context context) {
        // Acts only when the adapter is fully off; turning on, turning off and on states do
        // nothing. context has to be an Activity, because a failed cast is caught here and then
        // neither stopScan nor the page call runs.
        try {
            if (bleAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                // call stop scan to flush properly
                stopScan((Activity) context);
                // send disconnect broadcast event to callee
                EvseHelper.jsFunction(webView, "", "EVENT_DEVICE_DISCONNECTED", "javascript:didFailedToConnectToEvsebox(");
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.d(TAG, "exception" + e);
        }
    }

    // Callback for if the scan has a failure.
    // Notifies and removes every scan listener.
    // Async
    @Override
    public void onFailure(Exception e) {
        // The scan listeners of all commands route to their scan-failure branch, which sets
        // mRetries to 3, so a scan failure reaches the page as a final failure without retries.
        e.printStackTrace();
        Log.d(TAG, "onFailure: ");
        // Clear scan flag.
        isScanning = false;
        // Listeners are removed as they are notified, so the queue is empty when this returns.
        Iterator<ENHOBleCallback> iterator = deviceScanListenerQueue.iterator();
        while (iterator.hasNext()) {
            ENHOBleCallback callback = iterator.next();
            iterator.remove();
            try {
                callback.onFailure("");
            } catch (ENHOBleCallbackException e1) {
                e1.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    // Initiates a read for a characteristic on the GATT server of the connected device.
    // Requires the ServiceUUID and CharacteristicUUID that was found before.
    // The success and failure of the characteristic read are reported to the bluetoothGattCallback object
    // Returns a bool representing success or failure of initiating the read.
    public boolean readCharacteristicString(String service, String characteristic) {
        // Validate the parameter string to ensure they are proper UUIDs
        UUID serviceUUID;
        UUID characteristicUUID;
        // Malformed UUID strings make the method return false instead of throwing.
        try {
            serviceUUID = UUID.fromString(service);
            characteristicUUID = UUID.fromString(characteristic);
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return false;
        }

        // Get the serviceObject of the device
        BluetoothGattService serviceObj = this.bluetoothGatt.getService(serviceUUID);
        // Returns false when services have not been discovered or the device lacks the service.
        // bluetoothGatt must not be null here, because it is used without a check.
        if (serviceObj == null) {
            return false;
        }

        // Get the characteristic of the device
        BluetoothGattCharacteristic characteristicObj = serviceObj.getCharacteristic(characteristicUUID);
        // A true result from readCharacteristic only means the read was started; the value arrives
        // in onCharacteristicRead.
        if (characteristicObj == null) {
            return false;
        }

        //Boolean to tell if read was successful is the return value
        return bluetoothGatt.readCharacteristic(characteristicObj);
    }

    // Notifies the listener that bluetooth discovery has stopped.
    // Listeners get onSuccess when isDeviceFound is set, else onFailure
    // Async
    @Override
    public void scanCompleted() {
        // isDeviceFound, a base-class flag, decides the result for all listeners at once. Each one
        // gets onSuccess or onFailure with an empty-string argument and is then removed.
        Log.d(TAG, "scanCompleted: ");
        // Clear scan flag.
        isScanning = false;
        Iterator<ENHOBleCallback> iterator = deviceScanListenerQueue.iterator();
        while (iterator.hasNext()) {
            ENHOBleCallback callback = iterator.next();
            iterator.remove();
            try {
                // Listeners do not get the device itself, only this signal; connectToGATTServer
                // then uses the bleDevice held by the base class.
                if (isDeviceFound) {
                    callback.onSuccess("");
                } else {
                    callback.onFailure("");
                }
            } catch (ENHOBleCallbackException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    // Called when the scan failed to start
    // Async
    @Override
    public void scanStartFailed() {
        // Behaves like the scan failure hook: clears isScanning, then fails and removes every scan
        // listener. Each command therefore reports a final failure to the page without retries.
        Log.d(TAG, "scanStartFailed: ");
        isScanning = false;
        Iterator<ENHOBleCallback> iterator = deviceScanListenerQueue.iterator();
        while (iterator.hasNext()) {
            ENHOBleCallback callback = iterator.next();
            iterator.remove();
            try {
                callback.onFailure("");
            } catch (ENHOBleCallbackException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Sends the next slice of provData, from offset up to packetSize bytes, and advances offset.
     * It does not wait for the write, so sendNonce calls it again only from the write-complete
     * listener. Trace with 450 bytes: offset 0 becomes 200, 200 becomes 400, and 400 becomes 450.
     * A call with offset already at the end would write an empty chunk.
     */
    public void sendChunkData(byte[] provData, BluetoothGattCharacteristic characteristic) {
        // Math.min keeps the last chunk inside the array; for example, offset 400 with 450 bytes
        // ends the chunk at 450, not 600.
        int chunkEnd = Math.min((this.offset + this.packetSize), provData.length);

        // Arrays.copyOfRange takes a fresh array, so the characteristic holds only the chunk.
        byte[] chunkData = Arrays.copyOfRange(provData, this.offset, chunkEnd);

        // Set the value of the characteristic to the chunk data
        characteristic.setValue(chunkData);

        // Write the characteristic to the EV charger
        bluetoothGatt.writeCharacteristic(characteristic);

        // Update the offset for the next chunk
        this.offset = chunkEnd;
    }

    /**
     * Writes the provisioning root URL, then any environment details in chunks, then the nonce. It
     * then reads the nonce back and compares it with nonceStr. Success calls didSendEnvDetails
     * when envDetails is non-empty and otherwise didWriteNonce. envDetails must not be null,
     * because its length is read on every branch.
     */
    public boolean sendNonce(String provUrl, String nonceStr, byte[] envDetails) {
        // The chunk offset is shared by the class, so it is reset for each call. sendEnvDetails
        // reuses the device of an earlier command, whose listeners would fire on this connection.
        this.offset = 0;
        clearCallbacks();

        // Final check and retry handler. The nonce read back must equal nonceStr exactly, and
        // every failure anywhere in the chain ends in its onFailure.
        ENHOBleCallback readSetNounceCb = new ENHOBleCallback() {
            @Override
            void onSuccess(Object result) {
                try {
                    super.onSuccess(result);
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) result;
                    String readNonceStr = characteristic.getStringValue(0);
                    Log.d(TAG, "Nonce : " + nonceStr + "; Characteristic value : " + readNonceStr);
                    // A mismatch is handled like any other failure and goes through the same retry
                    // count.
                    if (readNonceStr.equals(nonceStr)) {
                        disconnect();
                        deleteInstance();
                        // Example: empty envDetails selects didWriteNonce, while 12 bytes of
                        // environment data select didSendEnvDetails. The failure branch below
                        // makes the same choice.
                        String funcName = (envDetails.length != 0) ? "javascript:didSendEnvDetails(" : "javascript:didWriteNonce(";
                        activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, "1", "", funcName));
                    } else {
                        onFailure("");
                    }
                } catch (ENHOBleCallbackException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e(TAG, "Connection check already handled", e);
                }
            }

            @Override
            void onFailure(Object result) {
                try {
                    // Retries rerun the whole sequence from the URL onward, because sendNonce
                    // resets offset and clears the queues. That gives up to four attempts before
                    // "0" is reported.
                    if (mRetries >= 3) {
                        super.onFailure(result);
                        disconnect();
                        deleteInstance();
                        String funcName = (envDetails.length != 0) ? "javascript:didSendEnvDetails(" : "javascript:didWriteNonce(";
                        activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, "0", "reset provision failed", funcName));
                        mRetries = 0;
                    } else {
                        mRetries++;
                        disconnect();
                        clearCallbacks();
                        sendNonce(provUrl, nonceStr, envDetails);
                    }
                } catch (ENHOBleCallbackException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e(TAG, "Connection check already handled", e);
                }
            }
        };

        // Write-complete listener that moves the chain forward by the UUID of the characteristic
        // just written. It stays queued across the URL and environment writes (see
        // onCharacteristicWrite) and is removed once the nonce write completes.
        ENHOBleCallback lwriteNonceCb = new ENHOBleCallback() {
            @Override
            void onSuccess(Object result) {
                try {
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) result;
                    if (characteristic.getUuid().toString().equals(EVSE_DEVICE_CHARS_PROVISIONING_URL_UUID)) {
                        Log.d(TAG, "sendNonce : Writing characteristic for nonce");
                        // The environment characteristic is looked up from the command service so
                        // that sendChunkData can set its value and write it directly.
                        BluetoothGattCharacteristic Charsetenv = bluetoothGatt.getService(UUID.fromString(EVSE_DEVICE_SERVICE_COMMAND_UUID))
                                .getCharacteristic(UUID.fromString(EVSE_DEVICE_CHARS_SET_ENV_UUID));
                        // Non-empty environment data is sent before the nonce. Its first chunk is
                        // written here, and the remaining chunks follow from the SET_ENV branch
                        // below.
                        if (envDetails.length != 0) {
                            sendChunkData(envDetails, Charsetenv);
                        } else if (writeCharacteristicString(EVSE_DEVICE_SERVICE_COMMAND_UUID, EVSE_DEVICE_CHARS_SET_NONCE_UUID, nonceStr)) {
                            return;
                        } else {
                            Log.d(TAG, "sendNonce : Failed to write nonce");
                            readSetNounceCb.onFailure("");
                        }
                    } else if (characteristic.getUuid().toString().equals(EVSE_DEVICE_CHARS_SET_NONCE_UUID)) {
                        // The nonce write completed, so the same characteristic is read back. The
                        // read listener is queued only when the read started; otherwise the
                        // failure counts as a retry.
                        if (bluetoothGatt.readCharacteristic(characteristic)) {
                            characteristicReadListenerQueue.add(readSetNounceCb);
                        } else {
                            readSetNounceCb.onFailure("");
                        }
                    } else if (characteristic.getUuid().toString().equals(EVSE_DEVICE_CHARS_SET_ENV_UUID)) {
                        // Trace with 450 bytes: the URL completion sends bytes 0 to 200, SET_ENV
                        // completions send 200 to 400 and 400 to 450, and the completion after
                        // that finds offset 450 equal to the length and writes the nonce.
                        if (offset < envDetails.length) {
                            sendChunkData(envDetails, characteristic);
                        } else if (writeCharacteristicString(EVSE_DEVICE_SERVICE_COMMAND_UUID, EVSE_DEVICE_CHARS_SET_NONCE_UUID, nonceStr)) {
                            return;
                        } else {
                            Log.d(TAG, "sendNonce : Failed to write nonce");
                            readSetNounceCb.onFailure("");
                        }
                    }
                } catch (ENHOBleCallbackException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e(TAG, "Connection check already handled", e);
                }
            }

            // A failed write at any step, reported with its GATT status, counts as one retry
            // through readSetNounceCb.
            @Override
            void onFailure(Object result) {
                try {
                    super.onFailure(result);
                    readSetNounceCb.onFailure("");
                } catch (ENHOBleCallbackException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e(TAG, "Connection check already handled", e);
                }
            }
        };

        // On an open connection the URL write starts at once. It needs isServiceDiscoveryComplete
        // from an earlier discovery on this instance, or the write helper returns false and the
        // retry path runs.
        if (getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
            Log.d(TAG, "sendNonce : Writing characteristic for provUrl");
            String rootUrl;
            if (provUrl != null && !provUrl.isEmpty()) {
                Uri uri = Uri.parse(provUrl);
                String path = uri.getPath();
                rootUrl = provUrl.replace(path, "");
            } else {
                // A null or empty URL is replaced by a fixed default root.
                rootUrl = "https://qa2.example";
            }
            Log.d(TAG, "sendNonce : Writing characteristic for provUrl : " + provUrl + " to " + rootUrl);
            // The write listener is added only when the URL write started. From then on the rest
            // of the chain runs inside lwriteNonceCb.
            if (writeCharacteristicString(EVSE_DEVICE_SERVICE_COMMAND_UUID, EVSE_DEVICE_CHARS_PROVISIONING_URL_UUID, rootUrl)) {
                characteristicWriteListenerQueue.add(lwriteNonceCb);
            } else {
                try {
                    readSetNounceCb.onFailure("");
                } catch (ENHOBleCallbackException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e(TAG, "Connection check already handled", e);
                }
                return false;
            }
            return true;
        } else {
            // Scan path: the scan, connect and discovery listeners mirror the other commands.
            // After discovery, the URL step below repeats the connected path's URL handling.
            ENHOBleCallback scanCallback = new ENHOBleCallback() {
                @Override
                void onSuccess(Object result) {
                    try {
                        super.onSuccess(result);
                        Log.d(TAG, "sendNonce : Device found in scan");
                        ENHOBleCallback deviceConnectedCallback = new ENHOBleCallback() {
                            @Override
                            void onSuccess(Object result) {
                                try {
                                    Log.d(TAG, "sendNonce : Connected to GATT server");
                                    ENHOBleCallback servicesDiscoveredCallback = new ENHOBleCallback() {
                                        @Override
                                        void onSuccess(Object result) {
                                            try {
                                                super.onSuccess(result);
                                                Log.d(TAG, "sendNonce : Discovered services");
                                                List<BluetoothGattService> gattServices = bluetoothGatt.getServices();
                                                displayGattServices(gattServices);
                                                Log.d(TAG, "sendNonce : Writing characteristic for provUrl");
                                                String rootUrl;
                                                // Same root-URL reduction as the connected path,
                                                // repeated here because this runs only after
                                                // discovery has finished.
                                                if (provUrl != null && !provUrl.isEmpty()) {
                                                    Uri uri = Uri.parse(provUrl);
                                                    String path = uri.getPath();
                                                    rootUrl = provUrl.replace(path, "");
                                                } else {
                                                    rootUrl = "https://qa2.example";
                                                }
                                                Log.d(TAG, "sendNonce : Writing characteristic for provUrl : " + provUrl + " to " + rootUrl);
                                                if (writeCharacteristicString(EVSE_DEVICE_SERVICE_COMMAND_UUID, EVSE_DEVICE_CHARS_PROVISIONING_URL_UUID, rootUrl)) {
                                                    characteristicWriteListenerQueue.add(lwriteNonceCb);
                                                } else {
                                                    Log.d(TAG, "sendNonce : Failed to write nonce");
                                                    readSetNounceCb.onFailure("");
                                                }
                                            } catch (ENHOBleCallbackException e) {
                                                FirebaseCrashlytics.getInstance().recordException(e);
                                                Log.e(TAG, "Connection check already handled", e);
                                            }
                                        }

                                        @Override
                                        void onFailure(Object result) {
                                            try {
                                                super.onFailure(result);
                                                readSetNounceCb.onFailure("");
                                            } catch (ENHOBleCallbackException e) {
                                                FirebaseCrashlytics.getInstance().recordException(e);
                                                Log.e(TAG, "Connection check already handled", e);
                                            }
                                        }
                                    };
                                    // Same 200 ms pause and forced discovery as the other commands
                                    // before the URL write.
                                    Thread.sleep(200);
                                    discoverServciesForced(servicesDiscoveredCallback);
                                } catch (InterruptedException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    Log.e(TAG, "Connection check already handled", e);
                                }
                            }

                            @Override
                            void onFailure(Object result) {
                                try {
                                    Log.d(TAG, "sendNonce, Failed to connect to device");
                                    readSetNounceCb.onFailure("");
                                } catch (ENHOBleCallbackException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    Log.e(TAG, "Connection check already handled", e);
                                }
                            }
                        };
                        // Unlike the other commands, the connect listener is queued before
                        // connectGatt is called. It stays queued even if the connection attempt
                        // cannot start.
                        connectionStateChangeListenerQueue.add(deviceConnectedCallback);
                        if (!connectToGATTServer()) {
                            readSetNounceCb.onFailure("");
                        }
                    } catch (ENHOBleCallbackException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Log.e(TAG, "Connection check already handled", e);
                    }
                }

                @Override
                void onFailure(Object result) {
                    try {
                        super.onFailure(result);
                        // Setting the counter to the limit makes the next onFailure report "reset
                        // provision failed" to the page at once.
                        mRetries = 3;
                        readSetNounceCb.onFailure("");
                        Log.d(TAG, "failed to find device");
                    } catch (ENHOBleCallbackException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Log.e(TAG, "Connection check already handled", e);
                    }
                }
            };
            // The listener is queued before startScan, so whichever scan end hook runs finds it.
            deviceScanListenerQueue.add(scanCallback);
            startScan();
        }
        return true;
    }

    // Initiates a write for a characteristic on the GATT server of the connected device.
    // Requires the ServiceUUID and CharacteristicUUID that was found before.
    // The success and failure of the write is reported to the bluetoothGattCallback object
    // Returns a bool representing success or failure of initiating the write.
    public boolean writeCharacteristicBytes(String service, String characteristic, byte[] value) {

        // Validate the parameter string to ensure they are proper UUIDs
        UUID serviceUUID;
        UUID characteristicUUID;
        try {
            serviceUUID = UUID.fromString(service);
            characteristicUUID = UUID.fromString(characteristic);
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return false;
        }

        // Checked after UUID parsing and before bluetoothGatt is used. Until a successful
        // discovery with a queued listener has set the flag, this returns false even for a
        // connected device.
        if (!isServiceDiscoveryComplete) {
            return false;
        }

        // Get the serviceObject of the device
        BluetoothGattService serviceObj = this.bluetoothGatt.getService(serviceUUID);
        // A missing service or characteristic returns false rather than throwing, so callers route
        // it into their retry logic.
        if (serviceObj == null) {
            return false;
        }

        // Get the characteristic of the device
        BluetoothGattCharacteristic characteristicObj = serviceObj.getCharacteristic(characteristicUUID);
        if (characteristicObj == null) {
            return false;
        }

        // Set the characteristic to the value requested.
        // This writes to the cache of the characteristic
        Log.d(TAG, "Writing characteristic value : " + convertByteToHexadecimal(value));
        // A false from setValue ends the call before anything is sent. A true from
        // writeCharacteristic below only means the write was started, and its result arrives in
        // onCharacteristicWrite.
        if (!characteristicObj.setValue(value)) {
            return false;
        }

        // Write the new cache value to the bluetoothGatt device
        return bluetoothGatt.writeCharacteristic(characteristicObj);
    }

    /**
     * Encodes value as big-endian bytes using only as many bytes as its hex text needs. For
     * example, 5 becomes "5", is padded to "05" and gives {0x05}; 300 becomes "12c", then "012c",
     * and gives {0x01, 0x2C}. Unlike the byte and string helpers, it does not check the discovery
     * flag.
     */
    public boolean writeCharacteristicInt(String service, String characteristic, int value) {

        // Validate the parameter string to ensure they are proper UUIDs
        UUID serviceUUID;
        UUID characteristicUUID;
        try {
            serviceUUID = UUID.fromString(service);
            characteristicUUID = UUID.fromString(characteristic);
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return false;
        }
        // Integer.toHexString treats the int as unsigned, so -1 gives "ffffffff", which is four
        // bytes of 0xFF. 0 gives "0", which padding turns into one zero byte.
        String hexValue = Integer.toHexString(value);
        // Pad to an even number of digits so every byte has two
        if (hexValue.length() % 2 != 0) {
            // Adding one leading zero to an odd-length string keeps hexStringToByteArray from
            // reading past the end.
            hexValue = "0" + hexValue;
        }
        // The padded text always has an even length, as hexStringToByteArray requires.
        byte[] valueBytes = hexStringToByteArray(hexValue);

        // Get the serviceObject of the device
        BluetoothGattService serviceObj = this.bluetoothGatt.getService(serviceUUID);
        if (serviceObj == null) {
            return false;
        }

        // Get the characteristic of the device
        BluetoothGattCharacteristic characteristicObj = serviceObj.getCharacteristic(characteristicUUID);
        if (characteristicObj == null) {
            return false;
        }

        // Set the characteristic to the value requested.
        // This writes to the cache of the characteristic
        if (!characteristicObj.setValue(valueBytes)) {
            return false;
        }

        // Write the new cache value to the bluetoothGatt device
        return bluetoothGatt.writeCharacteristic(characteristicObj);
    }

    /**
     * Runs the same checks as writeCharacteristicBytes, including the discovery flag.
     * setValue(String) stores the string's bytes, and the write sends them; sendNonce uses it for
     * the root URL and the nonce.
     */
    public boolean writeCharacteristicString(String service, String characteristic, String value) {

        // Validate the parameter string to ensure they are proper UUIDs
        UUID serviceUUID;
        UUID characteristicUUID;
        try {
            serviceUUID = UUID.fromString(service);
            characteristicUUID = UUID.fromString(characteristic);
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return false;
        }

        // This is the same guard as in writeCharacteristicBytes. sendNonce's connected path
        // depends on it having been set by an earlier discovery.
        if (!isServiceDiscoveryComplete) {
            return false;
        }

        // Get the serviceObject of the device
        BluetoothGattService serviceObj = this.bluetoothGatt.getService(serviceUUID);
        if (serviceObj == null) {
            return false;
        }

        // Get the characteristic of the device
        BluetoothGattCharacteristic characteristicObj = serviceObj.getCharacteristic(characteristicUUID);
        if (characteristicObj == null) {
            return false;
        }

        // Set the characteristic to the value requested.
        // This writes to the cache of the characteristic
        if (!characteristicObj.setValue(value)) {
            // A false from setValue ends the call before any write is attempted, and the caller
            // treats that as a failure.
            return false;
        }

        // Write the new cache value to the bluetoothGatt device
        return bluetoothGatt.writeCharacteristic(characteristicObj);
    }
}
