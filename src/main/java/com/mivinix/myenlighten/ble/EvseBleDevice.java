/*
 * Drives an EVSE BLE exchange from a Cordova web view and reports each result to JavaScript
 * through EvseHelper.jsFunction. One exchange writes a provisioning host and a nonce, then reads
 * the nonce back; the other writes a one-byte provisioning mode. When a connection already exists,
 * each operation writes at once. Otherwise it chains callbacks through scan, connect, forced
 * service discovery, the write and, for the nonce, the read-back. The single BluetoothGattCallback
 * and the scan listener methods pass events to five callback queues, which the nested
 * ENHOBleCallback objects fill as each step starts. A failed step runs the operation's failure
 * callback, which retries through a shared counter and clearCallbacks, then reports failure and
 * drops the singleton through deleteInstance.
 */
package com.mivinix.myenlighten.ble;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.net.Uri;
import android.util.Log;

import com.mivinix.myenlighten.EvseHelper;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import org.apache.cordova.CordovaWebView;

/*
 * All the platform/EVSE specific ble handling goes in the class.
 */
public class EvseBleDevice extends ENHOBleDeviceCommHandler {

    /**
     * Process-wide object handed out by getInstance. deleteInstance disconnects it and sets it to
     * null, so the next getInstance builds an object with empty queues, a zero retry count and
     * scanDelayRequired false.
     */
    private static EvseBleDevice instance = null;

    public static final String EVSE_DEVICE_CHARS_SERIAL_NUMBER_UUID = "00002A25-0000-1000-8000-00805f9b34fb";

    public static final String EVSE_DEVICE_SERVICE_UUID = "0000180a-0000-1000-8000-00805f9b34fb";
    /**
     * These characteristic UUIDs differ only in their second group. Every shown write passes
     * EVSE_DEVICE_SERVICE_COMMAND_UUID as the service, so each of them is looked up inside that
     * service once discovery has run.
     */
    public static final String EVSE_DEVICE_CHARS_PROVISIONING_URL_UUID = "6d1b33f8-0303-11eb-a8b3-0242ac130003";
    public static final String EVSE_DEVICE_CHARS_SET_NONCE_UUID = "6d1b33f8-0302-11eb-a8b3-0242ac130003";
    public static final String EVSE_DEVICE_CHARS_RESET_PROVISION_UUID = "6d1b33f8-0301-11eb-a8b3-0242ac130003";
    public static final String EVSE_DEVICE_SERVICE_COMMAND_UUID = "6d1b33f8-0003-11eb-a8b3-0242ac130003";

    //Callback queues
    private Queue<ENHOBleCallback> connectionStateChangeListenerQueue = new ArrayDeque<ENHOBleCallback>();
    /**
     * The services-discovered, read and scan queues are drained when their event fires. Each
     * callback is removed before it is called, so it answers at most one event and must be queued
     * again for the next one.
     */
    private Queue<ENHOBleCallback> servicesDiscoveredChangeListenerQueue = new ArrayDeque<ENHOBleCallback>();
    private Queue<ENHOBleCallback> characteristicReadListenerQueue = new ArrayDeque<ENHOBleCallback>();
    /**
     * Write callbacks are removed when a write completes, except when the completed characteristic
     * is the provisioning URL. That entry stays so the same callback also receives the nonce write
     * completion that follows.
     */
    private Queue<ENHOBleCallback> characteristicWriteListenerQueue = new ArrayDeque<ENHOBleCallback>();
    /**
     * sendNonce and changeProvisioningMode fill this before starting a scan. scanCompleted,
     * scanStartFailed and onFailure(Exception) each drain it.
     */
    private Queue<ENHOBleCallback> deviceScanListenerQueue = new ArrayDeque<ENHOBleCallback>();
    // flag to identify if a delay is required after a provisioning mode write
    private boolean scanDelayRequired = false;
    /**
     * Retry count shared by sendNonce and changeProvisioningMode. Failure handlers retry while it
     * is below 3 and reset it to 0 when they give up. Starting from 0, three retries take it to 1,
     * 2 and 3, and the fourth failure is reported to JavaScript. A failed scan sets it to 3, so
     * the next check gives up at once.
     */
    private int mRetries = 0;
    /**
     * One callback object is passed to every connectGatt call. Each of its methods hands the GATT
     * event to the matching queue and logs the status.
     */
    private final BluetoothGattCallback bluetoothGattCallback =
            new BluetoothGattCallback() {
                // Connection callbacks stay in their queue after being called, so every later
                // state change reaches them again until clearCallbacks runs. Only CONNECTED and
                // DISCONNECTED are passed on; other states are only logged, and the status
                // argument is not checked.
                @Override
                public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                                    int newState) {
                    Log.d("ENHO", "onConnectionStateChange, status : " + status + ";newState : " + newState);

                    Log.d("ENHO", "No. of listeneres : " + connectionStateChangeListenerQueue.size());
                    for (ENHOBleCallback cb : connectionStateChangeListenerQueue) {
                        if (newState == BluetoothProfile.STATE_CONNECTED) {
                            Log.d("ENHO", "Connected to Evse GATT server");
                            try {
                                cb.onSuccess(newState);
                            } catch (ENHOBleCallbackException e) {
                                e.printStackTrace();
                            }
                        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {

                            Log.d("ENHO", "Disconnected from Evse GATT server");
                            // The shared gatt handle is closed and cleared before the listener's
                            // onFailure runs, so any failure handling it starts sees bluetoothGatt
                            // as null.
                            bluetoothGatt.close();
                            bluetoothGatt = null;

                            try {
                                cb.onFailure(newState);
                            } catch (ENHOBleCallbackException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // New services discovered
                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {

                    // Each waiting discovery callback is removed and told the outcome. On
                    // GATT_SUCCESS isServiceDiscoveryComplete is set, which
                    // writeCharacteristicString and writeCharacteristicBytes require before they
                    // touch the gatt. A failed status leaves the flag as it was.
                    for (Iterator<ENHOBleCallback> iterator = servicesDiscoveredChangeListenerQueue.iterator(); iterator.hasNext(); ) {
                        ENHOBleCallback cb = iterator.next();
                        iterator.remove();
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            Log.w("ENHO", "onServicesDiscovered received: " + status);
                            isServiceDiscoveryComplete = true;
                            try {
                                cb.onSuccess(status);
                            } catch (ENHOBleCallbackException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.w("ENHO", "onServicesDiscovered received: " + status);
                            try {
                                cb.onFailure(status);
                            } catch (ENHOBleCallbackException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Every queued read callback is removed and given this same characteristic,
                // whatever its UUID. A non-success status reaches them as the raw status code
                // through onFailure.
                @Override
                public void onCharacteristicRead(BluetoothGatt gatt,
                                                 BluetoothGattCharacteristic characteristic,
                                                 int status) {

                    Log.d("ENHO", "onCharacteristicRead, UUID : " + characteristic.getUuid().toString() + ";status : " + status);
                    for (Iterator<ENHOBleCallback> iterator = characteristicReadListenerQueue.iterator(); iterator.hasNext(); ) {
                        ENHOBleCallback cb = iterator.next();
                        iterator.remove();
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            try {
                                cb.onSuccess(characteristic);
                            } catch (ENHOBleCallbackException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.w("ENHO", "failed to read characteristic | " + characteristic.getUuid().toString());
                            try {
                                cb.onFailure(status);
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
                    super.onCharacteristicWrite(gatt, characteristic, status);
                    Log.d("ENHO", "onCharacteristicWrite, UUID : " + characteristic.getUuid().toString() + ";status : " + status);

                    // All queued write callbacks receive this completion. The check uses
                    // UUID.toString, which is lowercase and so matches the lowercase constant. For
                    // any characteristic other than the provisioning URL each entry is removed.
                    // The URL entry is kept because lwriteNonceCb in sendNonce handles both the
                    // URL write and the nonce write after it.
                    for (Iterator<ENHOBleCallback> iterator = characteristicWriteListenerQueue.iterator(); iterator.hasNext(); ) {
                        ENHOBleCallback cb = iterator.next();
                        if (!characteristic.getUuid().toString().equals(EvseBleDevice.EVSE_DEVICE_CHARS_PROVISIONING_URL_UUID)) {
                            iterator.remove();
                        }
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            try {
                                cb.onSuccess(characteristic);
                            } catch (ENHOBleCallbackException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.w("ENHO", "failed to write characteristic | " + characteristic.getUuid().toString() +
                                    ";status = " + status);
                            try {
                                cb.onFailure(status);
                            } catch (ENHOBleCallbackException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            };

    /**
     * Private so that callers go through getInstance. The service UUID goes to the base
     * constructor, and getInstance later compares it through prefix.
     */
    private EvseBleDevice(CordovaWebView webView, Activity activity, String connectServiceUUID) {
        super(webView, activity, connectServiceUUID);
    }

    /**
     * Starts a direct connection (autoConnect false) to bleDevice and stores the handle in the
     * shared bluetoothGatt field. True only means the request was made; the outcome arrives later
     * through onConnectionStateChange and the connection queue. Returns false when no device is
     * set or the platform rejects the device with IllegalArgumentException.
     */
    @Override
    public boolean connectToGATTServer() {
        if (bleDevice == null || bluetoothGattCallback == null) {
            return false;
        }

        try {
            bluetoothGatt = bleDevice.connectGatt(activity, false, bluetoothGattCallback);
        } catch (IllegalArgumentException exception) {
            Log.w("ENHO", "Device not found with provided address.  Unable to connect.");
            return false;
        }
        return true;

    }

    public static EvseBleDevice getInstance(CordovaWebView webView, Activity activity, String connectServiceUUID) {
        // A new instance is built when none exists or when the requested UUID differs from the
        // current instance's prefix. connectServiceUUID must not be null, because equals is called
        // on it.
        if (EvseBleDevice.instance == null || !connectServiceUUID.equals(EvseBleDevice.instance.prefix)) {
            EvseBleDevice.instance = new EvseBleDevice(webView, activity, connectServiceUUID);
        }

        return EvseBleDevice.instance;
    }
    /**
     * Disconnects the current instance, if there is one, before clearing it. Code running inside
     * that instance's own callbacks keeps using that object and its fields afterwards.
     */
    public static void deleteInstance() {
        if (EvseBleDevice.instance!=null){
            EvseBleDevice.instance.disconnect();
        }
        EvseBleDevice.instance = null;
    }

    /*
     * ScanListener call backs
     */
    @Override
    public void scanCompleted() {
        // Each waiting scan callback is removed and called with an empty payload. It gets
        // onSuccess when isDeviceFound is set and onFailure when it is not.
        Log.d("ENHO", "scanCompleted: ");
        for (Iterator<ENHOBleCallback> iterator = deviceScanListenerQueue.iterator(); iterator.hasNext(); ) {
            ENHOBleCallback callback = iterator.next();
            iterator.remove();
            try {
                if (isDeviceFound) {
                    callback.onSuccess("");
                } else {
                    callback.onFailure("");
                }
            } catch (ENHOBleCallbackException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A scan that cannot start fails every queued scan callback. In sendNonce and
     * changeProvisioningMode that callback sets mRetries to 3, so failure is reported to
     * JavaScript without a retry.
     */
    @Override
    public void scanStartFailed() {
        Log.d("ENHO", "scanStartFailed: ");
        for (Iterator<ENHOBleCallback> iterator = deviceScanListenerQueue.iterator(); iterator.hasNext(); ) {
            ENHOBleCallback callback = iterator.next();
            iterator.remove();
            try {
                callback.onFailure("");
            } catch (ENHOBleCallbackException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A scan error delivered as an exception is handled like a failed scan start: the trace is
     * printed and every queued scan callback fails.
     */
    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        Log.d("ENHO", "onFailure: ");
        for (Iterator<ENHOBleCallback> iterator = deviceScanListenerQueue.iterator(); iterator.hasNext(); ) {
            ENHOBleCallback callback = iterator.next();
            iterator.remove();
            try {
                callback.onFailure("");
            } catch (ENHOBleCallbackException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes the provisioning host and the nonce, then checks the nonce by reading it back. When
     * already connected it writes only the nonce. Otherwise it queues a scan callback, and the
     * chain runs scan, connect, a 200 ms pause, forced discovery, the URL write, the nonce write
     * and the read-back. Returns false only when the direct nonce write cannot start, and true
     * otherwise. The real result goes to didWriteNonce later, as 1 or as 0 with a message.
     */
    public boolean sendNonce(String provUrl, String nonceStr) {
        /*
            Callback
                on read of CHAR_SET_NONCE char
         */
        ENHOBleCallback readNonceCb = new ENHOBleCallback() {
            // The read-back value is decoded with getStringValue(0), starting at the first byte. A
            // match ends the exchange: it disconnects, drops the singleton and calls didWriteNonce
            // with 1 on the UI thread through runOnUiThread. A mismatch goes to onFailure below
            // like any other failure. If super.onSuccess throws ENHOBleCallbackException, the
            // comparison is skipped and only a log line remains.
            @Override
            void onSuccess(Object response) {
                try {
                    super.onSuccess(response);
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) response;
                    String characteristicValue = characteristic.getStringValue(0);
                    Log.d("ENHO", "Nonce read back, matches : " + characteristicValue.equals(nonceStr));

                    // if nonce is equal to the string read from the characteristic then return success
                    if (characteristicValue.equals(nonceStr)) {
                        // disconnect connected device
                        disconnect();
                        EvseBleDevice.deleteInstance();
                        activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, "1","javascript:didWriteNonce("));
                    } else {
                        onFailure("");
                    }
                } catch (ENHOBleCallbackException e) {
                    Log.e("ENHO", "Connection check already handled", e);
                }
            }

            // Every failure in the nonce chain ends here. Below 3 it counts a retry, disconnects,
            // empties all queues so no stale step can fire, and calls sendNonce again with the
            // same arguments. At 3 it sends 0 and a message to didWriteNonce, drops the singleton
            // and resets the count. The retry call runs inside this callback, on whichever thread
            // delivered the failure.
            @Override
            void onFailure(Object failResult) {
                try {
                    if (mRetries >= 3) {
                        super.onFailure(failResult);
                        disconnect();
                        EvseBleDevice.deleteInstance();
                        activity.runOnUiThread(() ->
                                EvseHelper.jsFunction(webView,
                                        "0",
                                        "reset provision failed",
                                        "javascript:didWriteNonce("));
                        mRetries = 0;
                    } else {
                        mRetries++;
                        disconnect();
                        clearCallbacks();
                        sendNonce(provUrl, nonceStr);
                    }
                } catch (ENHOBleCallbackException e) {
                    Log.e("ENHO", "Connection check already handled", e);
                }
            }
        };

        /*
             Callback :
                 On write of CHAR_PROVISIONING_URL and CHAR_SET_NONCE
         */
        ENHOBleCallback lwriteNonceCb = new ENHOBleCallback() {
            // Picks the next step by which characteristic finished writing. After the provisioning
            // URL it starts the nonce write; after the nonce it starts a read of that same
            // characteristic and queues readNonceCb. A false result from writeCharacteristicString
            // means the write did not start and goes to the retry logic. Completions for other
            // characteristics are ignored.
            @Override
            void onSuccess(Object response) {
                try {
                    BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) response;
                    if (characteristic.getUuid().toString().equals(EvseBleDevice.EVSE_DEVICE_CHARS_PROVISIONING_URL_UUID)) {
                        Log.d("ENHO", "sendNonce : Writing characteristic for nonce");
                        // write nonce
                        boolean errorInWriteNonce = writeCharacteristicString(EvseBleDevice.EVSE_DEVICE_SERVICE_COMMAND_UUID, EvseBleDevice.EVSE_DEVICE_CHARS_SET_NONCE_UUID, nonceStr);
                        if (!errorInWriteNonce) {
                            Log.d("ENHO", "sendNonce : Failed to write nonce");
                            readNonceCb.onFailure("");
                        }
                    } else if (characteristic.getUuid().toString().equals(EvseBleDevice.EVSE_DEVICE_CHARS_SET_NONCE_UUID)) {
                        // The read is started before readNonceCb is queued. The read completion
                        // then removes readNonceCb from the queue and passes it the
                        // characteristic.
                        if (bluetoothGatt.readCharacteristic(characteristic)) {
                            characteristicReadListenerQueue.add(readNonceCb);
                        } else {
                            readNonceCb.onFailure("");
                        }
                    }
                } catch (ENHOBleCallbackException e) {
                    Log.e("ENHO", "Connection check already handled", e);
                }
            }

            // A failed write of either characteristic goes into readNonceCb's failure handling, so
            // every step shares one retry counter and one final report.
            @Override
            void onFailure(Object failResult) {
                try {
                    super.onFailure(failResult);
                    readNonceCb.onFailure("");
                } catch (ENHOBleCallbackException e) {
                    Log.e("ENHO", "Connection check already handled", e);
                }
            }
        };
        //  check if gatt is connected or not
        int connectionState = getConnectionState();
        // Connected case: only the nonce is written, with no URL write or discovery. The helper
        // still returns false unless discovery has completed on this object. lwriteNonceCb is
        // queued only after the write starts, and it then sees the nonce completion and issues the
        // read-back.
        if (connectionState == BluetoothProfile.STATE_CONNECTED) {
            boolean errorInWriteNonce = writeCharacteristicString(EvseBleDevice.EVSE_DEVICE_SERVICE_COMMAND_UUID, EvseBleDevice.EVSE_DEVICE_CHARS_SET_NONCE_UUID, nonceStr);
            if (!errorInWriteNonce) {
                try {
                    readNonceCb.onFailure("");
                } catch (ENHOBleCallbackException e) {
                    Log.e("ENHO", "Connection check already handled", e);
                }
                // An immediate write failure has already started the retry or final-report path
                // through readNonceCb. The false result tells the caller the write did not start.
                return false;
            } else {
                characteristicWriteListenerQueue.add(lwriteNonceCb);
                return true;
            }
        } else {
            /*
                callback :
                      On connected to gatt server
             */
            ENHOBleCallback connectedCb = new ENHOBleCallback() {
                // Runs on every CONNECTED event while it is queued. It pauses 200 ms, then calls
                // discoverServciesForced, which blocks about ten more seconds after a cache
                // refresh. Both waits hold the thread that delivered the connection event.
                @Override
                void onSuccess(Object response) {

                    try {
                        Log.d("ENHO", "sendNonce : Connected to GATT server");
                        // create callback for service discovery
                        ENHOBleCallback servicesCb = new ENHOBleCallback() {
                            // After discovery the services are passed to displayGattServices, and
                            // then the host part of provUrl is written to the provisioning URL
                            // characteristic. A null or empty provUrl uses a fixed default host
                            // instead.
                            @Override
                            void onSuccess(Object response) {

                                try {
                                    super.onSuccess(response);
                                    Log.d("ENHO", "sendNonce : Discovered services");
                                    List<BluetoothGattService> listOfServices = bluetoothGatt.getServices();
                                    displayGattServices(listOfServices);
                                    Log.d("ENHO", "sendNonce : Writing characteristic for provUrl");
                                    String serverhost = "";
                                    if(null==provUrl||provUrl.isEmpty()){
                                        serverhost = "https://qa2.provisioning.example";
                                    } else {
                                        // The host is found by deleting the URL's path text from
                                        // it, so the scheme, host, port and any query or fragment
                                        // remain. For a URL whose path is /api/v1 with nothing
                                        // after it, the written text is the URL without /api/v1.
                                        // String.replace removes every occurrence of that path
                                        // text.
                                        Uri uri= Uri.parse(provUrl);
                                        serverhost=provUrl.replace(uri.getPath(), "");
                                    }
                                    Log.d("ENHO", "sendNonce : Writing characteristic for provUrl : " + provUrl + " to " + serverhost);
                                    boolean errorInWriteNonce = writeCharacteristicString(EvseBleDevice.EVSE_DEVICE_SERVICE_COMMAND_UUID, EvseBleDevice.EVSE_DEVICE_CHARS_PROVISIONING_URL_UUID, serverhost);
                                    // True means the URL write started. lwriteNonceCb then stays
                                    // queued across that completion and handles the nonce write
                                    // and the read-back.
                                    if (errorInWriteNonce) {
                                        characteristicWriteListenerQueue.add(lwriteNonceCb);
                                    } else {
                                        Log.d("ENHO", "sendNonce : Failed to write nonce");
                                        readNonceCb.onFailure("");
                                    }
                                } catch (ENHOBleCallbackException e) {
                                    Log.e("ENHO", "Connection check already handled", e);
                                }

                            }

                            // A non-success discovery status, or a refresh failure reported by
                            // discoverServciesForced, ends in readNonceCb's retry logic.
                            @Override
                            void onFailure(Object failResult) {
                                try {
                                    super.onFailure(failResult);
                                    readNonceCb.onFailure("");
                                } catch (ENHOBleCallbackException e) {
                                    Log.e("ENHO", "Connection check already handled", e);
                                }
                            }
                        };

                        // wait 200ms before service discovery
                        Thread.sleep(200);
                        //call service discovery after clearing the cached services.
                        //only visible services will be discovered
                        discoverServciesForced(servicesCb);

                    } catch (InterruptedException e) {
                        Log.e("ENHO", "Connection check already handled", e);
                    }
                }

                // Called on every DISCONNECTED event while this callback is queued. Each such
                // event feeds readNonceCb's retry logic, and its clearCallbacks removes this
                // callback before the next attempt.
                @Override
                void onFailure(Object failResult) {
                    try {
                        Log.d("ENHO", "sendNonce, Failed to connect to device");
                        readNonceCb.onFailure("");
                    } catch (ENHOBleCallbackException e) {
                        Log.e("ENHO", "Connection check already handled", e);
                    }
                }
            };

            /*
            If the bluetooth is disconnected then
               once scan is completed, if device is found in scan, the
               connect to GATT using callback
             */

            ENHOBleCallback lCallback = new ENHOBleCallback() {

                // Device found: connectedCb is queued before connectToGATTServer, so a listener
                // already exists when the connection event arrives. If the connect request itself
                // is rejected, the retry logic runs.
                @Override
                void onSuccess(Object response) {
                    try {
                        super.onSuccess(response);
                        Log.d("ENHO", "sendNonce : Device found in scan");
                        connectionStateChangeListenerQueue.add(connectedCb);
                        boolean connectionResult = connectToGATTServer();
                        if (!connectionResult) {
                            readNonceCb.onFailure("");
                        }
                    } catch (ENHOBleCallbackException e) {
                        Log.e("ENHO", "Connection check already handled", e);
                    }
                }

                // No device found: mRetries is forced to 3, so readNonceCb reports failure to
                // JavaScript at once instead of retrying. That report resets the count to 0.
                @Override
                void onFailure(Object failResult) {
                    try {
                        super.onFailure(failResult);
                        mRetries = 3;
                        readNonceCb.onFailure("");
                        Log.d("ENHO", "failed to find device");
                    } catch (ENHOBleCallbackException e) {
                        Log.e("ENHO", "Connection check already handled", e);
                    }
                }
            };
            // The scan callback is queued before the scan starts, so scanCompleted,
            // scanStartFailed or onFailure(Exception) can find it.
            deviceScanListenerQueue.add(lCallback);
            startScan();
        }
        return true;
    }

    /**
     * Writes one byte to the reset-provision characteristic and reports the outcome to
     * didSetProvisioningMode. Modes 1, 2 and 3 select the byte values set in the switch; any other
     * mode returns false at once, with nothing sent or reported. As in sendNonce, it writes
     * directly when connected and otherwise chains scan, connect, a 200 ms pause, forced discovery
     * and the write.
     */
    public boolean changeProvisioningMode(int provisioningMode) {

        byte[] mode = new byte[1];
        switch (provisioningMode) {
            case 1:
                mode[0] = 0x00;
                break;
            case 2:
                mode[0] = (byte) 0xFF;
                break;
            case 3:
                mode[0] = (byte) 0xA5;
                break;
            default:
                Log.d("ENHO", "Invalid action");
                return false;

        }

        /*
            Callback
                   write of CHAR_RESET_PROVISION
         */
        ENHOBleCallback writeProvisioningModeCallback = new ENHOBleCallback() {

            // Runs for any queued write completion with GATT_SUCCESS, whatever the characteristic.
            // It disconnects and drops the singleton first. When the write went over a connection
            // this method opened, it then waits 10 seconds before telling JavaScript, which blocks
            // the thread that delivered the completion.
            @Override
            void onSuccess(Object response) {
                try {
                    // disconnect connected device
                    disconnect();
                    EvseBleDevice.deleteInstance();
                    // wait 10 seconds after a write made over a fresh connection
                    if (scanDelayRequired) {
                        Thread.sleep(10000);
                        scanDelayRequired = false;
                    }
                    activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, "1","javascript:didSetProvisioningMode("));
                } catch (InterruptedException e) {
                    Log.e("ENHO", "Caught exception : ", e);
                }
            }

            // Same retry scheme as readNonceCb in sendNonce, and it shares mRetries. Below 3 it
            // disconnects, counts a retry, empties the queues and calls changeProvisioningMode
            // with the same mode. At 3 it sends 0 and a message, drops the singleton and resets
            // the count. Failures arrive with 0 or an empty string, but the value is not read.
            @Override
            void onFailure(Object failResult) {
                try {
                    if (mRetries >= 3) {
                        Log.d("ENHO", "changeProvisioningMode, Failed to write provisioning mode");
                        // disconnect connected device
                        disconnect();
                        EvseBleDevice.deleteInstance();
                        activity.runOnUiThread(() ->
                                EvseHelper.jsFunction(webView,
                                        "0",
                                        "reset provision failed",
                                        "javascript:didSetProvisioningMode("));
                        mRetries = 0;
                    } else {
                        disconnect();
                        mRetries++;
                        clearCallbacks();
                        changeProvisioningMode(provisioningMode);
                    }
                } catch (Exception e) {
                    Log.e("ENHO", "Caught exception", e);
                }
            }
        };

        //  check if gatt is connected or not
        int connectionState = getConnectionState();
        // Connected case: the byte is written at once and scanDelayRequired is not set here. A
        // false result from the helper means the write did not start, so the retry path runs and
        // false is returned.
        if (connectionState == BluetoothProfile.STATE_CONNECTED) {
            // write mode to characteristic
            boolean errorInWriteNonce = writeCharacteristicBytes(EvseBleDevice.EVSE_DEVICE_SERVICE_COMMAND_UUID, EvseBleDevice.EVSE_DEVICE_CHARS_RESET_PROVISION_UUID, mode);
            if (!errorInWriteNonce) {
                try {
                    writeProvisioningModeCallback.onFailure("");
                } catch (ENHOBleCallbackException e) {
                    Log.e("ENHO", "Connection check already handled", e);
                }
                return false;
            } else {
                characteristicWriteListenerQueue.add(writeProvisioningModeCallback);
                return true;
            }

        } else {
            // create callback
            ENHOBleCallback connectedCb = new ENHOBleCallback() {
                @Override
                void onSuccess(Object response) {
                    try {
                        Log.d("ENHO", "changeProvisioningMode, connected to GATT server");
                        // create callback
                        ENHOBleCallback servicesCb = new ENHOBleCallback() {
                            @Override
                            void onSuccess(Object response) {

                                try {
                                    super.onSuccess(response);
                                    Log.d("ENHO", "changeProvisioningMode, discovered services");
                                    List<BluetoothGattService> listOfServices = bluetoothGatt.getServices();
                                    displayGattServices(listOfServices);
                                    // write mode to characteristic
                                    boolean errorInWriteNonce = writeCharacteristicBytes(EvseBleDevice.EVSE_DEVICE_SERVICE_COMMAND_UUID, EvseBleDevice.EVSE_DEVICE_CHARS_RESET_PROVISION_UUID, mode);
                                    // Marks the write as made over a fresh connection, so the
                                    // success handler waits before reporting. The flag is set
                                    // after the write starts and cleared once that wait is done.
                                    if (errorInWriteNonce) {
                                        characteristicWriteListenerQueue.add(writeProvisioningModeCallback);
                                        scanDelayRequired = true;
                                    } else {
                                        Log.d("ENHO", "changeProvisioningMode, write error in provisioning mode");
                                        writeProvisioningModeCallback.onFailure(0);
                                    }
                                } catch (ENHOBleCallbackException e) {
                                    Log.e("ENHO", "Connection check already handled", e);
                                }

                            }

                            @Override
                            void onFailure(Object failResult) {
                                try {
                                    super.onFailure(failResult);
                                    Log.d("ENHO", "changeProvisioningMode, Service discovery failed");
                                    writeProvisioningModeCallback.onFailure(0);
                                } catch (ENHOBleCallbackException e) {
                                    Log.e("ENHO", "Connection check already handled", e);
                                }
                            }
                        };

                        // wait 200ms before service discovery
                        Thread.sleep(200);
                        //call service discovery after clearing the cached services.
                        //only visible services will be discovered
                        discoverServciesForced(servicesCb);

                    } catch (InterruptedException e) {
                        Log.e("ENHO", "Connection check already handled", e);
                    }
                }

                @Override
                void onFailure(Object failResult) {
                    try {
                        Log.d("ENHO", "changeProvisioningMode, failed to connect to device");
                        writeProvisioningModeCallback.onFailure(0);
                    } catch (ENHOBleCallbackException e) {
                        Log.e("ENHO", "Connection check already handled", e);
                    }
                }
            };

            ENHOBleCallback lCallback = new ENHOBleCallback() {

                // Device found: the connection is requested first, and connectedCb is queued only
                // if the request was accepted. A rejected request goes straight to the retry
                // logic.
                @Override
                void onSuccess(Object response) {
                    try {
                        super.onSuccess(response);
                        Log.d("ENHO", "changeProvisioningMode, Device found in scan");

                        boolean connectionResult = connectToGATTServer();
                        if (connectionResult) {
                            connectionStateChangeListenerQueue.add(connectedCb);
                        } else {
                            writeProvisioningModeCallback.onFailure(0);
                        }
                    } catch (ENHOBleCallbackException e) {
                        Log.e("ENHO", "Connection check already handled", e);
                    }
                }

                // Scan failure forces mRetries to 3, so the onFailure that follows reports at once
                // and resets the count.
                @Override
                void onFailure(Object failResult) {
                    try {
                        super.onFailure(failResult);
                        mRetries = 3;
                        writeProvisioningModeCallback.onFailure("");
                        Log.d("ENHO", "failed to find device");
                    } catch (ENHOBleCallbackException e) {
                        Log.e("ENHO", "Connection check already handled", e);
                    }
                }
            };
            deviceScanListenerQueue.add(lCallback);
            startScan();
        }
        // The disconnected path always returns true; the outcome arrives later through
        // didSetProvisioningMode.
        return true;

    }

    /**
     * Empties all five queues. Retry handlers call it after disconnect, so the failed attempt's
     * callbacks cannot react to the next attempt's events. This matters most for the connection
     * listener, which is never removed otherwise.
     */
    public void clearCallbacks() {
        connectionStateChangeListenerQueue.clear();
        deviceScanListenerQueue.clear();
        servicesDiscoveredChangeListenerQueue.clear();
        characteristicWriteListenerQueue.clear();
        characteristicReadListenerQueue.clear();

    }

    /**
     * Writes an int as hex bytes, most significant first, after padding the hex text to an even
     * length. For example, 300 gives 12c, then 012c, then the bytes 0x01 0x2C; 0 gives one zero
     * byte; -1 gives four 0xFF bytes. Unlike the string and byte writers it does not check
     * isServiceDiscoveryComplete, and bluetoothGatt must not be null. True only means the write
     * was started.
     */
    public boolean writeCharacteristicInt(String serviceUUIDStr, String characteristicUUIDStr, int intData) {

        UUID serviceUUID;
        UUID characteristicUUID;
        try {
            serviceUUID = java.util.UUID.fromString(serviceUUIDStr);
            characteristicUUID = java.util.UUID.fromString(characteristicUUIDStr);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return false;
        }
        String hexData = Integer.toHexString((intData));
        byte[] byteData = hexStringToByteArray(hexData.length() % 2 == 0 ? hexData : "0" + hexData);

        BluetoothGattService SinkService = bluetoothGatt.getService(serviceUUID);
        if (SinkService == null) {
            return false;
        }

        BluetoothGattCharacteristic SinkCharsteristic = SinkService.getCharacteristic(characteristicUUID);
        if (SinkCharsteristic == null) {
            return false;
        }

        boolean status = SinkCharsteristic.setValue(byteData);
        if (status == false) {
            return false;
        }

        status = bluetoothGatt.writeCharacteristic(SinkCharsteristic);
        return status;
    }

    /**
     * Looks up the characteristic in the given service and starts a write of the string. Returns
     * false, writing nothing, if a UUID string is malformed, discovery has not succeeded on this
     * object, the service or characteristic is missing, or setValue fails. True only means the
     * request was started; the result comes through onCharacteristicWrite.
     */
    public boolean writeCharacteristicString(String serviceUUIDStr, String characteristicUUIDStr, String stringData) {

        UUID serviceUUID;
        UUID characteristicUUID;
        try {
            serviceUUID = java.util.UUID.fromString(serviceUUIDStr);
            characteristicUUID = java.util.UUID.fromString(characteristicUUIDStr);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return false;
        }
        if (!isServiceDiscoveryComplete) {
            return false;
        }

        BluetoothGattService SinkService = bluetoothGatt.getService(serviceUUID);
        if (SinkService == null) {
            return false;
        }

        BluetoothGattCharacteristic SinkCharsteristic = SinkService.getCharacteristic(characteristicUUID);
        if (SinkCharsteristic == null) {
            return false;
        }

        boolean status = SinkCharsteristic.setValue(stringData);
        if (status == false) {
            return false;
        }

        status = bluetoothGatt.writeCharacteristic(SinkCharsteristic);
        return status;
    }

    /**
     * Same checks and result as writeCharacteristicString, but the bytes are set as given and
     * logged in hex first, so the single byte 0xA5 is logged as A5.
     */
    public boolean writeCharacteristicBytes(String serviceUUIDStr, String characteristicUUIDStr, byte[] byteData) {

        UUID serviceUUID;
        UUID characteristicUUID;
        try {
            serviceUUID = java.util.UUID.fromString(serviceUUIDStr);
            characteristicUUID = java.util.UUID.fromString(characteristicUUIDStr);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return false;
        }
        if (!isServiceDiscoveryComplete) {
            return false;
        }

        BluetoothGattService SinkService = bluetoothGatt.getService(serviceUUID);
        if (SinkService == null) {
            return false;
        }

        BluetoothGattCharacteristic SinkCharsteristic = SinkService.getCharacteristic(characteristicUUID);
        if (SinkCharsteristic == null) {
            return false;
        }
        Log.d("ENHO", "Writing characteristic value : " + convertByteToHexadecimal(byteData));

        boolean status = SinkCharsteristic.setValue(byteData);
        if (status == false) {
            return false;
        }
        status = bluetoothGatt.writeCharacteristic(SinkCharsteristic);
        return status;
    }

    /*
     * Convert byte array to Hex
     * @params byteArray input bytes to encode
     * @return Hex encoded string
     */
    public static String convertByteToHexadecimal(byte[] byteArray) {
        // Each byte becomes two uppercase hex digits. A negative byte is formatted as its unsigned
        // value, so the bytes 0x01 and (byte) 0xFF give 01FF.
        String hex = "";

        // Iterating through each byte in the array
        for (byte i : byteArray) {
            hex += String.format("%02X", i);
        }

        return hex;
    }

    /*
     * Hex string to byte array
     * @params str input hex string
     * @return byte array
     */
    public byte[] hexStringToByteArray(String str) {
        // Reads two characters per output byte, high nibble first, so 012c gives 0x01 and 0x2C.
        // The input must have an even length, or the last charAt runs past the end and throws.
        // Non-hex characters are not rejected: Character.digit returns -1 for them, and that -1
        // goes into the shifted sum.
        int len = str.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4)
                    + Character.digit(str.charAt(i + 1), 16));
        }
        return data;
    }

    /*
     * Custom service discovery method.
     * This method provides another service discovery method,
     * This is where the cached service are cleared and then re-discover the visible service.
     */
    public void discoverServciesForced(ENHOBleCallback callback) {
        // If bluetoothGatt is null, the callback is neither queued nor called. If refresh returns
        // false or any step throws, the callback's onFailure is called.
        if (bluetoothGatt != null) {
            // refresh is a hidden BluetoothGatt method reached through reflection; true means the
            // cached services were cleared. Any reflection error, including the method not being
            // found, lands in the catch below and fails the callback.
            try {
                /*
                    Call the refresh method.
                    refresh method will clear the cached services.
                 */
                BluetoothGatt localBluetoothGatt = bluetoothGatt;
                Method localMethod = localBluetoothGatt.getClass().getMethod("refresh", new Class[0]);
                if (localMethod != null) {
                    boolean bool = (boolean) ((Boolean) localMethod.invoke(bluetoothGatt));
                    if (bool) {
                        /*
                            Wait 10 seconds before discovering services.
                         */
                        Log.d("ENHO", "Waiting " + 10000 + " milliseconds before discovering services");
                        // The 10-second sleep blocks the calling thread, which in the shown chains
                        // is the one that delivered the connection event. bluetoothGatt is read
                        // again afterwards because a disconnect during the wait sets it to null.
                        // In that case the callback is neither queued nor told.
                        Thread.sleep(10000);
                        if (bluetoothGatt != null) {
                            try {
                                // The callback is queued before discoverServices so that
                                // onServicesDiscovered finds it. The return value of
                                // discoverServices is not read; only a thrown exception takes the
                                // callback back out and fails it.
                                servicesDiscoveredChangeListenerQueue.add(callback);
                                bluetoothGatt.discoverServices();
                            } catch (Exception localException2) {
                                Log.e("ENHO", "refreshDeviceCache Failed after delay", localException2);
                                servicesDiscoveredChangeListenerQueue.remove(callback);
                                reportDiscoveryFailure(callback);
                            }
                        }
                    } else {
                        // refresh returned false, so discovery is not attempted and the callback
                        // fails.
                        reportDiscoveryFailure(callback);
                    }
                } else {
                    Log.w("ENHO", "Refresh method not found on gatt");
                    reportDiscoveryFailure(callback);
                }
            } catch (java.lang.Exception e) {
                Log.e("ENHO", "Refresh and service discovery Failed", e);
                reportDiscoveryFailure(callback);
            }
        }
    }

    /**
     * Fails a discovery callback with an empty payload. If the callback throws
     * ENHOBleCallbackException, it is logged and not rethrown.
     */
    private void reportDiscoveryFailure(ENHOBleCallback callback) {
        try {
            callback.onFailure("");
        } catch (ENHOBleCallbackException e) {
            Log.e("ENHO", "Connection check already handled", e);
        }
    }

    /**
     * Removes the bond with a device by calling its hidden removeBond method through reflection.
     * Any exception, including a missing method, is printed and ignored, and the method's return
     * value is not read.
     */
    private void unpairDevice(BluetoothDevice device) {
        try {
            Log.d("ENHO", "Trying to remove the pairing for : " + device.getName());
            Method m = device.getClass().getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
