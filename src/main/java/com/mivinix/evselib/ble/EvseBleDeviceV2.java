package com.mivinix.evselib.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.mivinix.evselib.EvseHelper;
import com.mivinix.evselib.EvseLocalControl;
import com.mivinix.evselib.EvseProtoMessageHandler;
import com.mivinix.myenlighten.models.BleDevice;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Arrays;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvseBleDeviceV2 extends ENHOBleDeviceCommHandler {
    private static final String TAG = EvseBleDeviceV2.class.getSimpleName();

    /**
     * The single live object. getInstance replaces it when the prefix changes, and deleteInstance
     * sets it to null so that the next getInstance call builds a fresh one.
     */
    private static EvseBleDeviceV2 instance = null;

    /**
     * The service and characteristic below carry both the outgoing command writes and the incoming
     * response notifications.
     */
    private static final UUID COMMAND_BLE_LOCAL_CONTROL_CHARACTERISTICS_UUID = UUID.fromString("6D1B33F8-1001-11EB-A8B3-0242AC130003");
    private static final UUID COMMAND_SERVICE_UUID = UUID.fromString("6D1B33F8-1000-11EB-A8B3-0242AC130003");
    /**
     * This is the standard Client Characteristic Configuration descriptor. Writing it switches
     * notifications or indications on the remote side.
     */
    public static final UUID CCC_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * The comparisons with nrTries differ by path: retryCommand gives up at nrTries >= 3,
     * onDescriptorWrite gives up only when nrTries > 3, and the bonding paths allow one more
     * attempt while nrTries <= 3.
     */
    private static final int MAX_TRIES = 3;

    /**
     * Shared attempt counter. Command writes and reads, failed notification setup, descriptor
     * rewrites and connection retries all increment it. It is reset on every successful
     * connection-state change, when a report of final failure is made, and by nextCommand whenever
     * a new command starts rather than a retry.
     */
    private int nrTries;
    /**
     * Set by retryCommand just before it calls nextCommand again, so that nextCommand keeps the
     * current nrTries instead of resetting it; nextCommand clears the flag right away.
     */
    private boolean isRetrying;

    /**
     * Holds the pending delayed discovery task and is set back to null once that task has run.
     */
    @Nullable
    private Runnable discoverServicesRunnable;

    @NotNull
    private final Queue<Runnable> commandQueue = new ConcurrentLinkedQueue<>();

    /**
     * Command runnables, retries and delayed discovery are all posted here, so their GATT calls
     * run on the main thread and not on the callback thread.
     */
    @NotNull
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The queue that actually drives GATT writes. A command is peeked to run it and is polled only
     * after a successful write callback, so a retry reruns the same head.
     */
    private final CommandQueue queue = new CommandQueue();

    /**
     * Volatile because it is set both from GATT callback threads and from main-thread runnables.
     */
    private volatile boolean commandQueueBusy = false;

    /**
     * Holds the newState from the latest onConnectionStateChange; isConnected reads it before each
     * command runs.
     */
    private volatile int state = BluetoothProfile.STATE_DISCONNECTED;

    /**
     * Pairs a command with a caller label. On failure, the label "reboot" makes the code report
     * through a different JavaScript function.
     */
    public static class CommandWrapper {
        private final Runnable command;
        private final String callerInfo;

        public CommandWrapper(Runnable command, String callerInfo) {
            this.command = command;
            this.callerInfo = callerInfo;
        }

        public void execute() {
            System.out.println("Executing command from: " + callerInfo);
            command.run();
        }

        /**
         * Returning "" instead of null lets callers run equals("reboot") on the result without a
         * null check.
         */
        public String getCallerInfo() {
            return callerInfo != null ? callerInfo : "";
        }

        public Runnable getCommand() {
            return command != null ? command : null;
        }
    }

    /**
     * A thin FIFO over a ConcurrentLinkedQueue, so that binder callbacks and the main thread can
     * add and remove commands concurrently; peek and poll return null when it is empty.
     */
    public static class CommandQueue {

        private final ConcurrentLinkedQueue<CommandWrapper> queue = new ConcurrentLinkedQueue<>();

        public void addCommand(Runnable command, String callerInfo) {
            CommandWrapper cmd = new CommandWrapper(command, callerInfo);
            queue.add(cmd);
        }

        public CommandWrapper peekQueue() {
            if (!queue.isEmpty()) {
                return queue.peek();
            }
            return null;
        }

        public CommandWrapper pollQueue() {
            if (!queue.isEmpty()) {
                return queue.poll();
            }
            return null;
        }

        /**
         * Drops every pending command. This happens on teardown, on a reported failure, and when a
         * scan finds no device.
         */
        public void clearQueue() {
            queue.clear();
        }
    }

    /**
     * Finishes setup when createBondWithDevice had to call createBond: after the bond completes,
     * notifications are enabled from here instead of from onServicesDiscovered.
     */
    private final BroadcastReceiver bondingBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                final String action = intent.getAction();
                BluetoothDevice bondedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // The address check ignores bond changes for other devices, and it also does
                // nothing when no device has been chosen yet.
                if (bleDevice != null && bondedDevice != null && (bondedDevice.getAddress().equals(bleDevice.getAddress()))) {
                    if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                        if (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR) == BluetoothDevice.BOND_BONDED) {
                            Log.d(TAG, "broadcast receiver bonded success");
                            boolean isSuccess = setNotifications(true);
                            if (!isSuccess) {
                                // setNotifications increments nrTries on each failure, so a first
                                // failure starting from 0 leaves the counter at 1 and one further
                                // attempt is made. Once the counter is above MAX_TRIES, the link
                                // is torn down instead.
                                if (nrTries <= MAX_TRIES) {
                                    setNotifications(true);
                                } else {
                                    nrTries = 0;
                                    successfullyDisconnected(BluetoothProfile.STATE_CONNECTED);
                                }
                            }
                        } else {
                            // A bond state other than BOND_BONDED, such as bonding in progress or
                            // bonding failed, is only logged here.
                            Log.d(TAG, "broadcast receiver bonded fail");
                        }
                    }
                }
            } catch (Exception e2) {
                Log.d(TAG, "broadcast receiver bonded fail");
            }
        }
    };

    /**
     * The receiver is unregistered before it is registered, so it is never registered twice. The
     * IllegalArgumentException thrown when it was not registered is caught and only logged.
     */
    private EvseBleDeviceV2(WebView webView, Activity activity, String prefix) {
        super(webView, activity, prefix);

        try {
            this.webView.getContext().unregisterReceiver(bondingBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "bluetooth receiver not registered");
        }
        webView.getContext().registerReceiver(bondingBroadcastReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
    }

    /**
     * Returns the existing object for the same prefix. A different prefix disconnects the old
     * object and unregisters its receiver before a new object is built, for example "a" followed
     * by "b". prefix must not be null, because equals is called on it. Synchronized so that two
     * concurrent callers cannot create two objects.
     */
    public static synchronized EvseBleDeviceV2 getInstance(WebView webView, Activity activity, String prefix) {

        if (instance == null || !prefix.equals(instance.prefix)) {
            if (instance != null) {
                instance.disconnect();
                instance.unregisterBondReceiver();
            }
            instance = new EvseBleDeviceV2(webView, activity, prefix);
        }

        return instance;
    }

    /**
     * Besides disconnecting and unregistering, this clears the shared deviceList, so the next scan
     * starts from an empty list.
     */
    public static void deleteInstance() {
        if (instance != null) {
            instance.disconnect();
            instance.unregisterBondReceiver();
            deviceList.clear();
        }

        instance = null;
    }

    private void unregisterBondReceiver() {
        try {
            webView.getContext().unregisterReceiver(bondingBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "bluetooth receiver not registered");
        }
    }

    /**
     * Reacts only when the adapter state is STATE_OFF: it stops any scan and runs the full
     * disconnect teardown. The context must be an Activity because of the cast, and any exception
     * is recorded and swallowed.
     */
    public void notifyBluetoothStateChange(Context context) {
        try {
            int blState = bleAdapter.getState();
            if (blState == BluetoothAdapter.STATE_OFF) {
                stopScan((Activity) context);
                successfullyDisconnected(BluetoothProfile.STATE_CONNECTED);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.d(TAG, "exception" + e);
        }
    }

    @Override
    public boolean connectToGATTServer() {
        Log.d(TAG, "inside connect to gatt server");
        // Both the chosen device and the callback must exist. Otherwise the method returns false,
        // and scanCompleted then reports a failed connection.
        if (bleDevice == null || bluetoothGattCallback == null) {
            return false;
        }

        try {
            // autoConnect is true and the transport is LE only. A true return means only that the
            // attempt started; the result arrives in onConnectionStateChange. The status-133 path
            // also calls this method again.
            bluetoothGatt = bleDevice.connectGatt(activity, true, bluetoothGattCallback, BluetoothDevice.TRANSPORT_LE);
            return true;
        } catch (IllegalArgumentException exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            Log.w(TAG, "Device not found with provided address.  Unable to connect.");
            return false;
        }
    }

    /**
     * Builds an array of {macAddress, name, serviceUUid} objects in list order. An entry whose put
     * throws is recorded and left out, while the others are kept.
     */
    private JSONArray convertDeviceListToJson() {
        JSONArray devices = new JSONArray();
        for (int i = 0; i < deviceList.size(); i++) {
            JSONObject deviceObj = new JSONObject();
            BleDevice device = deviceList.get(i);
            try {
                deviceObj.put("macAddress", device.getMacAddress());
                deviceObj.put("name", device.getName());
                deviceObj.put("serviceUUid", device.getServiceUUid());
                devices.put(deviceObj);
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
        return devices;
    }

    /**
     * The characteristic is looked up when the command runs, not when it is queued, because
     * services exist only after discovery. A started write counts one attempt and then waits for
     * onCharacteristicWrite. A refused write counts one attempt and schedules retryCommand. If the
     * characteristic is missing, the runnable returns without writing or retrying.
     */
    private void addWriteToCommandQueue(@NotNull final UUID serviceUUID, @NotNull final UUID characteristicUUID, final byte[] value, String callerInfo) {
        Log.d(TAG, "inside writiing new auth command to command queue");
        queue.addCommand(new Runnable() {
            @Override
            public void run() {
                BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUUID, characteristicUUID);
                if (characteristic != null) {
                    Log.d(TAG, "characteristic UUID:" + characteristic.getUuid());
                    final boolean result = internalWriteCharacteristic(characteristic, value, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    if (result) {
                        Log.d(TAG, "writing to characteristic");
                        nrTries++;
                    } else {
                        Log.d(TAG, "writeCharacteristic failed for characteristic: %s");
                        nrTries++;
                        retryCommand(BluetoothGatt.GATT_FAILURE);
                    }
                }
            }
        }, callerInfo);
    }

    /**
     * Returns null if there is no GATT object, if the service has not been discovered, or if the
     * service lacks that characteristic.
     */
    @Nullable
    public BluetoothGattCharacteristic getCharacteristic(@NotNull final UUID serviceUUID, @NotNull final UUID characteristicUUID) {
        BluetoothGattService service = getService(serviceUUID);
        if (service != null) {
            Log.d(TAG, "service is not null");
            return service.getCharacteristic(characteristicUUID);
        }
        return null;
    }


    /**
     * From API 33 the value is passed directly and the returned status code is compared with
     * SUCCESS. Below API 33, the write type and value are first stored on the characteristic
     * object and then the boolean write call is used. Returns false when there is no GATT object.
     */
    private boolean internalWriteCharacteristic(@NotNull BluetoothGattCharacteristic characteristic, @NotNull byte[] value, @NotNull int writeType) {
        final BluetoothGatt gatt = bluetoothGatt;
        if (gatt == null) return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return gatt.writeCharacteristic(characteristic, value, writeType) == BluetoothStatusCodes.SUCCESS;
        } else {
            characteristic.setWriteType(writeType);
            characteristic.setValue(value);

            return gatt.writeCharacteristic(characteristic);
        }
    }


    /**
     * Both conditions are needed: a GATT object may exist while the link is still connecting or
     * has already dropped.
     */
    private boolean isConnected() {
        return bluetoothGatt != null
                && state == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * Runs the queue head if no write is outstanding. The check of commandQueueBusy, the peek and
     * the setting of commandQueueBusy all happen inside one lock, so two threads cannot start two
     * writes. The command itself runs later on the main thread.
     */
    private void nextCommand() {
        Log.d(TAG, "inside next command");
        // If there is still a command being executed then bail out
        synchronized (this) {
            // The busy flag keeps only one GATT operation outstanding at a time. It is cleared
            // when onCharacteristicWrite reports a successful write, or by retryCommand.
            if (commandQueueBusy) {
                Log.d(TAG, "command queue busy");
                return;
            }
            // Check if there is something to do at all
            CommandWrapper bluetoothCommand = queue.peekQueue();

            if (queue.peekQueue() != null && bluetoothCommand != null) {

                Runnable runnable = bluetoothCommand.getCommand();
                // A null runnable returns without setting commandQueueBusy and leaves the head in
                // place.
                if (runnable == null) {
                    Log.d(TAG, "bluetooth command is null");
                    return;
                }

                // With no GATT object the pending commands cannot run, so they are all dropped.
                if (bluetoothGatt == null) {
                    Log.d(TAG, "next command bluetoothgatt is null");
                    queue.clearQueue();
                    commandQueueBusy = false;
                    return;
                }
                commandQueueBusy = true;
                // Example: a new command starts with nrTries reset to 0. The retry after one
                // failed write arrives with isRetrying true and keeps nrTries at 1.
                if (!this.isRetrying) {
                    nrTries = 0;
                }
                this.isRetrying = false;

                Log.d(TAG, "next command: command came from:" + queue.peekQueue().getCallerInfo());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The link is checked again when the task runs, because it may drop
                            // between posting and running. If it has dropped, commandQueueBusy is
                            // cleared but the command is not removed.
                            if (isConnected()) {
                                runnable.run();
                            } else {
                                commandQueueBusy = false;
                            }
                        } catch (Exception ex) {
                            // A thrown exception counts as one attempt. The retry reports error
                            // code 1 if the limit is reached.
                            FirebaseCrashlytics.getInstance().recordException(ex);
                            Log.d(TAG, "command exception for device");
                            nrTries++;
                            retryCommand(1);
                        }
                    }
                });
            }
        }
    }

    /**
     * Clears commandQueueBusy so that nextCommand can run again, then waits 500 ms on the main
     * thread before it decides. Example: three refused writes raise nrTries to 1, 2 and 3 in turn;
     * the first two checks rerun the command, and the third finds 3 >= MAX_TRIES and reports the
     * error. Nothing happens if the queue was emptied during the delay.
     */
    private void retryCommand(int error) {
        Log.d(TAG, "inside retry command with retry value:" + nrTries);

        commandQueueBusy = false;

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CommandWrapper cwrapper = queue.peekQueue();
                if (cwrapper != null && cwrapper.getCommand() != null) {
                    if (nrTries >= MAX_TRIES) {
                        // Max retries reached, report the failure
                        Log.d(TAG, "max number of tries reached, not retrying operation anymore");
                        nrTries = 0;
                        sendFailureUpdateToUI(error);
                    } else {
                        isRetrying = true;
                        nextCommand();
                    }
                }
            }
        }, 500);
    }

    /**
     * Reports on behalf of the command at the head of the queue. The "reboot" command sends 0 to
     * didSetProvisioningMode. Any other command sends the error code to didFailBleLocalControl and
     * tears the link down. The queue is cleared in both cases, and no JavaScript call is made if
     * it was already empty.
     */
    private void sendFailureUpdateToUI(int error) {
        if (queue.peekQueue() != null) {
            if (queue.peekQueue().getCallerInfo().equals("reboot")) {
                activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, String.valueOf(0), "javascript:didSetProvisioningMode("));
            } else {
                nrTries = 0;
                activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, String.valueOf(error), "javascript:didFailBleLocalControl("));
                successfullyDisconnected(BluetoothProfile.STATE_CONNECTED);
            }
        }
        queue.clearQueue();
    }

    /**
     * These callbacks run on a binder thread, not on the main thread; any JavaScript call made
     * from them passes through runOnUiThread.
     */
    private final BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onCharacteristicChanged(@NotNull BluetoothGatt gatt,
                                            @NotNull BluetoothGattCharacteristic characteristic) {

            Log.d(TAG, "inside on characteristic changed");
            // Below API 33 the platform calls only this overload, so it forwards the cached value
            // to the three-argument overload. From API 33 the platform calls the three-argument
            // overload itself.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(@NotNull BluetoothGatt gatt, @NotNull BluetoothGattCharacteristic characteristic, @Nullable byte[] value) {
            Log.d(TAG, "inside on characteristic changed");
            // The notified bytes are copied before parsing, so the buffer does not change if the
            // characteristic is updated during processing.
            byte[] finalBuf = new byte[value.length];
            System.arraycopy(value, 0, finalBuf, 0, value.length);
            Log.d(TAG, "oncharacteristic changed byte value:" + Arrays.toString(finalBuf));
            // Parsing and dispatch run on the callback thread; the process methods move only the
            // final JavaScript call to the UI thread.
            processLocalControlResponse(characteristic, finalBuf);
        }

        @Override
        public void onCharacteristicRead(@NotNull BluetoothGatt gatt,
                                         @NotNull BluetoothGattCharacteristic characteristic,
                                         int status) {
            // Same forwarding as for notifications: only below API 33 is the cached value passed
            // on.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            onCharacteristicRead(gatt, characteristic, characteristic.getValue(), status);
        }

        @Override
        public void onCharacteristicRead(@NotNull BluetoothGatt gatt,
                                         @NotNull BluetoothGattCharacteristic characteristic, @Nullable byte[] value,
                                         int status) {
            // A successful read is not acted on, and its value is not used. A failed read counts
            // one attempt and goes through retryCommand.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, "read failed for characteristic:'" +
                        characteristic.getUuid() + "and status:" + status);
                nrTries++;
                retryCommand(status);
            }
        }

        @Override
        public void onCharacteristicWrite(@NotNull BluetoothGatt gatt,
                                          @NotNull BluetoothGattCharacteristic characteristic, int status) {

            // No increment here: the command runnable already counted this attempt when it started
            // the write.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, "write failed for characteristic:'" +
                        characteristic.getUuid() + "and status:" + status);
                retryCommand(status);
            } else {
                // A successful write removes the finished command and starts the following one.
                queue.pollQueue();
                commandQueueBusy = false;
                nextCommand();
            }
        }

        // This callback triggers whenever the connection state changes, e.g. from CONNECTED to DISCONNECTED
        @Override
        public void onConnectionStateChange(@NotNull BluetoothGatt gatt,
                                            int status,
                                            int newState) {
            Log.d(TAG, "inside on connection state change with status" + status + "and new state:" + newState);

            // The previous state is saved before it is replaced, because successfullyDisconnected
            // uses it to choose its log message.
            super.onConnectionStateChange(gatt, status, newState);
            int previousState = state;
            state = newState;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Any successful connection-state change starts a fresh count for the steps that
                // follow.
                nrTries = 0;
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        Log.d(TAG, "connected to GATT");
                        successfullyConnected();
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        successfullyDisconnected(previousState);
                        break;
                }
            } else if (status == 133 && nrTries <= 6) {
                // Status 133: close the connection, wait and retry
                Log.d(TAG, "on connection - status 133");
                // The condition nrTries <= 6 allows reconnect attempts with the counter at 0
                // through 6, seven in all. An eighth status 133 falls through to the general error
                // path and tears the link down.
                nrTries++;
                bluetoothGatt.disconnect();
                bluetoothGatt.close();
                // Setting the GATT object to null after close makes connectToGATTServer create a
                // new one instead of reusing the closed object.
                bluetoothGatt = null;
                try {
                    // The sleep blocks the callback thread for the whole delay. If it is
                    // interrupted, no reconnect is attempted.
                    Thread.sleep(500);
                    connectToGATTServer();
                } catch (InterruptedException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.d(TAG, "exception" + e);
                }
                return;
            } else {
                // Any other failing status resets the counter and runs the full teardown.
                Log.d(TAG, "on connection - error");
                nrTries = 0;
                successfullyDisconnected(previousState);
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, "descriptor read success");
            } else {
                Log.d(TAG, "descriptor read failure");
                // Fails the command at the head of the queue, if there is one, and clears the
                // queue either way.
                sendFailureUpdateToUI(status);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Only the descriptor of the command characteristic releases the queue. Commands
                // that were queued before the connection run for the first time here.
                if (descriptor.getCharacteristic().getUuid().toString().equals(COMMAND_BLE_LOCAL_CONTROL_CHARACTERISTICS_UUID.toString())) {
                    Log.d(TAG, "descriptor write successful for char" + descriptor.getCharacteristic().getUuid());
                    nextCommand();
                }
            } else if (nrTries > MAX_TRIES) {
                Log.d(TAG, "descriptor write failed for char" + descriptor.getCharacteristic().getUuid());
                sendFailureUpdateToUI(status);
            } else {
                // Retry writing the CCCD
                Log.d(TAG, "descriptor write failed with retry:" + nrTries);
                nrTries++;
                // The descriptor object still holds the value that setNotifications stored on it,
                // so the same bytes are written again.
                bluetoothGatt.writeDescriptor(descriptor);
            }
        }

        @Override
        public void onServicesDiscovered(@NotNull BluetoothGatt gatt, int status) {
            Log.d(TAG, "services discovered");
            // A failed discovery goes straight to teardown, because no command can run without the
            // service.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, "service discovery failed due to internal error: " + status);
                successfullyDisconnected(BluetoothProfile.STATE_CONNECTED);
                return;
            }

            // Make sure we are bonded before we proceed
            createBondWithDevice();
        }
    };

    /**
     * Tells JavaScript that the link is up before services are known; commands still wait for the
     * setup that follows.
     */
    private void successfullyConnected() {
        Log.d(TAG, "connected to the GATT server");
        activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, "", "javascript:didConnectToEvsebox("));

        // call delayed service discovery
        delayedDiscoverServices(1000);
    }

    /**
     * The task runs on the main thread and reads the current GATT object at that moment. If there
     * is no object, or discovery fails to start, the link is torn down. Otherwise the result
     * arrives in onServicesDiscovered.
     */
    private void delayedDiscoverServices(long delayMillis) {
        Log.d(TAG, "service discovery started");
        discoverServicesRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "discovering services with delay");
                BluetoothGatt gatt = bluetoothGatt;
                if (gatt == null || !gatt.discoverServices()) {
                    Log.d(TAG, "discoverServices failed to Start");
                    successfullyDisconnected(BluetoothProfile.STATE_CONNECTED);
                }
                discoverServicesRunnable = null;
            }
        };
        mainHandler.postDelayed(discoverServicesRunnable, delayMillis);
    }

    /**
     * A device that is already bonded goes straight to enabling notifications. Otherwise
     * createBond is called, and bondingBroadcastReceiver continues once the bond state reaches
     * BOND_BONDED.
     */
    private void createBondWithDevice() {
        if (bleDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
            boolean isSuccess = setNotifications(true);
            if (!isSuccess) {
                // The same single extra attempt as in the bond receiver, based on the counter that
                // setNotifications raised.
                if (nrTries <= MAX_TRIES) {
                    setNotifications(true);
                } else {
                    nrTries = 0;
                    successfullyDisconnected(BluetoothProfile.STATE_CONNECTED);
                }
            }
        } else {
            bleDevice.createBond();
        }
    }

    /**
     * Returns true only when local notification has been enabled and the descriptor write has
     * started; the result of that write arrives in onDescriptorWrite. Each failure path increments
     * nrTries, and the bond paths use that count to decide whether to try again.
     */
    public boolean setNotifications(boolean enable) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(COMMAND_SERVICE_UUID, COMMAND_BLE_LOCAL_CONTROL_CHARACTERISTICS_UUID);
        if (characteristic == null) {
            Log.d(TAG, "set notifications: characteristic is null");
            nrTries++;
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(String.valueOf(CCC_DESCRIPTOR_UUID)));
        if (descriptor == null) {
            Log.d(TAG, "set notifications: descriptor is null");
            nrTries++;
            return false;
        }

        int chProperties = characteristic.getProperties();
        byte[] value;
        // When a characteristic supports both notify and indicate, notify is chosen because it is
        // tested first.
        if ((chProperties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
            value = enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
        } else if ((chProperties & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
            value = enable ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
        } else {
            Log.d(TAG, "ERROR: Characteristic does not have notify or indicate property");
            nrTries++;
            return false;
        }

        // Android delivers changes for a characteristic only after it is enabled locally; the
        // descriptor write then turns delivery on at the remote end.
        if (!bluetoothGatt.setCharacteristicNotification(characteristic, enable)) {
            Log.d(TAG, "Notifications failed to set for characteristic");
            nrTries++;
            return false;
        }

        // The value is stored on the descriptor object before writing, so the retry in
        // onDescriptorWrite can write the same object again.
        descriptor.setValue(value);
        boolean result = bluetoothGatt.writeDescriptor(descriptor);
        if (!result) {
            Log.d(TAG, "failed to write descriptor for notifications");
            nrTries++;
            return false;
        }

        return true;
    }

    /**
     * The parameter is a previous connection state and is used only to choose a log message. The
     * teardown and the didFailedToConnectToEvsebox call happen for every value.
     */
    private void successfullyDisconnected(int success) {

        if (success == BluetoothGatt.STATE_CONNECTED || success == BluetoothGatt.STATE_DISCONNECTING) {
            Log.d(TAG, "disconnected on request");
        } else if (success == BluetoothGatt.STATE_CONNECTING) {
            Log.d(TAG, "cancelling connect attempt");
        }

        Log.d(TAG, "inside successfully disconnected");
        activity.runOnUiThread(() -> {
            // Inside this runnable the device name is read before deviceList is cleared, so
            // JavaScript receives the name of the device that was connected.
            EvseHelper.jsFunction(webView, getConnectedDevice(), "EVENT_DEVICE_DISCONNECTED", "javascript:didFailedToConnectToEvsebox(");
            deviceList.clear();
        });
        completeDisconnect(true, 0);
    }

    /**
     * The queue and commandQueueBusy are reset first, so no pending runnable can start a write
     * after the disconnect. deleteInstance then drops the singleton, and the final unregister call
     * is tolerated by the catch if deleteInstance already removed the receiver.
     */
    private void completeDisconnect(boolean disconnectGatt, @NotNull int status) {
        Log.d(TAG, "inside complete disconnect");
        queue.clearQueue();
        commandQueueBusy = false;

        disconnect();
        deleteInstance();
        try {
            webView.getContext().unregisterReceiver(bondingBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "bluetooth receiver not registered");
        }

    }

    /**
     * Returns null without a GATT object, or when services have not been discovered or do not
     * include this UUID.
     */
    @Nullable
    public BluetoothGattService getService(@NotNull final UUID uuid) {
        if (bluetoothGatt != null) {
            return bluetoothGatt.getService(uuid);
        }
        return null;
    }


    /**
     * Tears everything down and reports to didFindEvsebox with the exception message. The device
     * list is converted inside the UI runnable, after deleteInstance has already cleared it.
     */
    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        Log.d(TAG, "onFailure: ");
        isScanning = false;
        disconnect();
        deleteInstance();
        queue.clearQueue();
        activity.runOnUiThread(() -> EvseHelper.jsObjFunction(webView, convertDeviceListToJson(), e.getLocalizedMessage(), "javascript:didFindEvsebox("));
    }

    @Override
    public void scanCompleted() {
        Log.d(TAG, "scanCompleted: ");
        isScanning = false;
        // isDeviceFound is consumed here and reset, so a later scan must set it again.
        if (isDeviceFound) {
            isDeviceFound = false;
            Log.d(TAG, "device found:" + getConnectedDevice());
            activity.runOnUiThread(() -> EvseHelper.jsObjFunction(webView, convertDeviceListToJson(), "null", "javascript:didFindEvsebox("));
            // The connection is attempted after the found-device report has been queued on the UI
            // thread. If the attempt cannot start, JavaScript is also told that connecting failed.
            boolean connected = connectToGATTServer();
            if (!connected) {
                activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, getConnectedDevice(), "EVENT_DEVICE_DISCONNECTED", "javascript:didFailedToConnectToEvsebox("));
            }
        } else {
            Log.d(TAG, "device not found");
            Log.d(TAG, convertDeviceListToJson().toString());
            // Which JavaScript function receives the "not found" result depends on the command at
            // the head of the queue. With an empty queue, no call is made.
            if (queue.peekQueue() != null) {
                if (queue.peekQueue().getCallerInfo().equals("reboot")) {
                    activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, "0", "javascript:didSetProvisioningMode("));
                } else {
                    activity.runOnUiThread(() -> EvseHelper.jsObjFunction(webView, convertDeviceListToJson(), "device not found", "javascript:didFindEvsebox("));
                }
            }

            // The queued commands are dropped, because no link will be made for them.
            queue.clearQueue();
        }
    }

    /**
     * Reports the current list with no error text. Commands that are already queued are left in
     * place.
     */
    @Override
    public void scanStartFailed() {
        Log.d(TAG, "scanStartFailed: ");
        isScanning = false;
        activity.runOnUiThread(() -> EvseHelper.jsObjFunction(webView, convertDeviceListToJson(), "null", "javascript:didFindEvsebox("));
    }

    /**
     * Returns the name of the first discovered device, or the literal string "null" when the list
     * is empty. That string is what JavaScript receives in the JSON replies and disconnect events.
     */
    public String getConnectedDevice() {
        Log.d(TAG, "inside get connected device");
        if (!deviceList.isEmpty()) {
            return deviceList.get(0).getName();
        }
        return "null";
    }

    /**
     * Mirrors the write path, but calls readCharacteristic on bluetoothGatt directly. A started
     * read counts one attempt, and the outcome is checked in onCharacteristicRead.
     */
    private void addReadToCommandQueue(@NotNull final UUID serviceUUID, @NotNull final UUID characteristicUUID, String callerInfo) {
        queue.addCommand(new Runnable() {
            @Override
            public void run() {
                BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUUID, characteristicUUID);
                if (characteristic != null) {
                    boolean result = bluetoothGatt.readCharacteristic(characteristic);
                    if (result) {
                        Log.d(TAG, "reading characteristic");
                        nrTries++;
                    } else {
                        // Handle immediate failure
                        Log.d(TAG, "readCharacteristic failed for characteristic");
                        retryCommand(BluetoothGatt.GATT_FAILURE);
                    }
                }
            }
        }, callerInfo);
    }

    /**
     * The connector id goes into the protobuf payload, and the label is used only for logging and
     * failure routing.
     */
    public void sendStartCommandToDevice(int connectorId) {
        byte[] bleMessage = EvseProtoMessageHandler.prepareEvseStartChargerMessage(connectorId);
        sendCommandToDevice(bleMessage, "startCharge");
    }

    public void sendStopCommandToDevice(int connectorId) {
        byte[] bleMessage = EvseProtoMessageHandler.prepareEvseStopChargeMessage(connectorId);
        sendCommandToDevice(bleMessage, "stopCharge");
    }

    public void sendEvseCommandToDevice(int connectorId) {
        byte[] bleMessage = EvseProtoMessageHandler.prepareEvseStateMessage(connectorId);
        Log.d(TAG, Arrays.toString(bleMessage));
        sendCommandToDevice(bleMessage, "getEvseDeviceState");
    }

    /**
     * callerInfo is passed into the message builder, while the queue label is the fixed string
     * "evseLocalAuth".
     */
    public void sendAuthCommandToDevice(int connectorId, String callerInfo) {
        byte[] bleMessage = EvseProtoMessageHandler.prepareEvseAuthMessage(connectorId, callerInfo);
        Log.d(TAG, Arrays.toString(bleMessage));
        sendCommandToDevice(bleMessage, "evseLocalAuth");
    }

    /**
     * The general entry point for any prepared payload. Of the labels, only "reboot" changes how a
     * failure or a missed scan is reported.
     */
    public void sendCommandToDevice(byte[] bytes, String callerInfo) {
        addWriteToCommandQueue(COMMAND_SERVICE_UUID, COMMAND_BLE_LOCAL_CONTROL_CHARACTERISTICS_UUID, bytes, callerInfo);

        // The command is queued first. If the link is not connected, a scan starts and the command
        // waits for this chain: connect, service discovery, bonding, CCCD write, and then nextCommand.
        if (getConnectionState() != BluetoothProfile.STATE_CONNECTED) {
            startScan();
        } else {
            nextCommand();
        }
    }

    /**
     * A payload that fails to parse is recorded and then dropped without any JavaScript call.
     * Command types other than the five handled here are ignored.
     */
    public void processLocalControlResponse(@NotNull final BluetoothGattCharacteristic characteristic, @Nullable final byte[] payload) {
        EvseLocalControl.LocalControlResponse response = null;
        try {
            response = EvseLocalControl.LocalControlResponse.parseFrom(payload);
        } catch (InvalidProtocolBufferException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        if (response == null) {
            return;
        }

        Log.d(TAG, "payload command:" + response.getCommandType().toString());
        if (response.getCommandType() == EvseLocalControl.EvseCommandType.LOCAL_AUTHENTICATION) {
            // Received auth command
            processLocalControlAuthResponse(response);
        } else if (response.getCommandType() == EvseLocalControl.EvseCommandType.EVSE_STATE) {
            // Received evse State
            processLocalControlEvseStateResponse(response);
        } else if (response.getCommandType() == EvseLocalControl.EvseCommandType.START_CHARGING) {
            processLocalControlStartChargeResponse(response);
        } else if (response.getCommandType() == EvseLocalControl.EvseCommandType.STOP_CHARGING) {
            processLocalControlStopChargeResponse(response);
        } else if (response.getCommandType() == EvseLocalControl.EvseCommandType.REBOOT) {
            processLocalControlRebootResponse(response);
        }
    }

    /**
     * The status sent to JavaScript is 1 minus the protobuf status value: 0 becomes "1", 1 becomes
     * "0", and 2 would become "-1". All JSON values are strings.
     */
    public void processLocalControlStartChargeResponse(EvseLocalControl.LocalControlResponse response) {
        JSONObject startChargeObj = new JSONObject();
        int startChargeStatus = (1 - response.getStatusValue());
        int connectorId = response.getStartChargingResponse().getConnectorId();

        try {
            startChargeObj.put("name", getConnectedDevice());
            startChargeObj.put("status", String.valueOf(startChargeStatus));
            startChargeObj.put("connectorId", String.valueOf(connectorId));

        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        Log.d(TAG, "get start charge state:" + startChargeObj.toString());
        activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, startChargeObj.toString(), "javascript:didStartCharging("));

    }

    /**
     * Uses the same inversion as start charging, for example status value 0 becomes "1".
     */
    public void processLocalControlStopChargeResponse(EvseLocalControl.LocalControlResponse response) {
        JSONObject stopChargeObj = new JSONObject();
        int stopChargeStatus = (1 - response.getStatusValue());
        int connectorId = response.getStopChargingResponse().getConnectorId();

        try {
            stopChargeObj.put("name", getConnectedDevice());
            stopChargeObj.put("status", String.valueOf(stopChargeStatus));
            stopChargeObj.put("connectorId", String.valueOf(connectorId));

        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        Log.d(TAG, "get stop charge state:" + stopChargeObj.toString());
        activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, stopChargeObj.toString(), "javascript:didStopCharging("));

    }

    /**
     * Uses the same 1 - status inversion, so a status value of 0 sends 1; a failed "reboot"
     * command sends 0 through sendFailureUpdateToUI.
     */
    public void processLocalControlRebootResponse(EvseLocalControl.LocalControlResponse response) {
        int status = (1 - response.getStatusValue());

        activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, String.valueOf(status), "javascript:didSetProvisioningMode("));

    }

    /**
     * With status value 0, the auth result enum number and the connector id are read from the
     * response. An enum number of 0 returns without calling JavaScript. Any other status value
     * sends the fixed status 2 with connector 0.
     */
    public void processLocalControlAuthResponse(EvseLocalControl.LocalControlResponse response) {
        JSONObject authObj = new JSONObject();
        int authStatus;
        int connectorId = 0;

        if (response.getStatusValue() == 0) {
            EvseLocalControl.LocalAuthenticationResponse authResponse = response.getLocalAuthenticationResponse();
            authStatus = authResponse.getResponse().getNumber();
            Log.d(TAG, "auth status:" + authStatus);
            connectorId = authResponse.getConnectorId();
            if (authStatus == 0) {
                return;
            }
        } else {
            authStatus = 2;
        }

        try {
            authObj.put("name", getConnectedDevice());
            authObj.put("status", String.valueOf(authStatus));
            authObj.put("connectorId", String.valueOf(connectorId));

        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        Log.d(TAG, "get local control state:" + authObj.toString());
        activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, authObj.toString(), "", "javascript:didSetAuth("));

    }

    /**
     * With status value 0, the reply carries the numeric EVSE state value and the connector id.
     * Otherwise it carries the fixed value 15 and connector 0. The reply goes to didFindEvseState
     * with the error text "null".
     */
    public void processLocalControlEvseStateResponse(EvseLocalControl.LocalControlResponse response) {
        JSONObject evseStateObj = new JSONObject();
        int evseState;
        int connectorId = 0;

        if (response.getStatusValue() == 0) {
            EvseLocalControl.EVSEStateResponse stateResponse = response.getEvseStateResponse();
            evseState = stateResponse.getData().getEvseStateValue();
            connectorId = stateResponse.getData().getConnectorId();
        } else {
            evseState = 15;
        }

        try {
            evseStateObj.put("name", getConnectedDevice());
            evseStateObj.put("status", String.valueOf(evseState));
            evseStateObj.put("connectorId", String.valueOf(connectorId));

        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        Log.d(TAG, "get evse state:" + evseStateObj.toString());
        activity.runOnUiThread(() -> EvseHelper.jsFunction(webView, evseStateObj.toString(), "null", "javascript:didFindEvseState("));

    }

}
