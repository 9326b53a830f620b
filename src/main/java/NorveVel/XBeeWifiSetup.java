/*
 * Runs Wi-Fi setup of an XBee module over BLE and answers a JavaScript caller through
 * CallbackGuard callbacks. getInstance keeps one instance per device name filter. findDevice
 * queues a BleCallback and starts a scan; the scan hooks at the end resolve it, and a found device
 * is opened into xbeeDevice. listSsids and setWifiCredentials then frame a ControlMessage, arm the
 * shared two-minute TimeoutTimer, send the frame over the serial user-data relay, and wait in a
 * one-shot listener for one reassembled reply frame. Both requests share the timeoutTimer field,
 * so a new request supersedes the pending one.
 */
package NorveVel;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.JsonWriter;
import android.util.Log;

import com.pelviza.xbee.api.android.XBeeBLEDevice;
import com.pelviza.xbee.api.exceptions.BluetoothAuthenticationException;
import com.pelviza.xbee.api.exceptions.XBeeException;
import com.pelviza.xbee.api.models.XBeeLocalInterface;
import com.mivinix.myenlighten.ENHOCallbackException;
import com.google.android.gms.common.util.Hex;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

import org.apache.cordova.CordovaWebView;
import org.json.JSONObject;

public class XBeeWifiSetup extends BlePeripheral {

    private final static String TAG = "NorveVel.y5";
    private static final String DEVICE_ADDRESS = "00:00:5E:00:53:00";
    private static final String DEVICE_PASSWORD = "REPLACE_WITH_DEVICE_PASSWORD";

    /**
     * Set by openDevice on a worker thread and closed by closeDevice; null until the first open.
     */
    private XBeeBLEDevice xbeeDevice = null;
    /**
     * Timer of the latest request; cancelTimeout clears it, and reply listeners compare it with
     * their own timer to tell whether their request is still current.
     */
    private TimeoutTimer timeoutTimer;

    /**
     * Singleton that getInstance replaces when the name filter changes and that release clears.
     */
    private static XBeeWifiSetup instance;

    private XBeeWifiSetup(CordovaWebView view, Activity activity, String deviceNameFilter) {
        super(view, activity, deviceNameFilter);
    }

    /**
     * Nulling the field after cancelling makes any listener holding the old timer see itself as
     * superseded and drop its frame.
     */
    private void cancelTimeout() {
        if(timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Fails a request after 120000 ms; the 1000 ms ticks do nothing. While BLE is still connected
     * the caller gets onError("1"). Once disconnected, the error name picks the matching BLE error
     * JSON reply, and any other name falls back to "1".
     */
    private class TimeoutTimer extends CountDownTimer {

        private final CallbackGuard callback;
        private final String errorName;

        public TimeoutTimer(CallbackGuard callback, String errorName) {
            super(120 * 1000, 1000);
            this.callback = callback;
            this.errorName = errorName;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if(callback != null) {
                // The connection state is read when the timer fires, not when the request was
                // sent.
                if(getConnectionState() == BluetoothGatt.STATE_CONNECTED) {
                    try {
                        callback.onError("1");
                    } catch (ENHOCallbackException e) {
                        e.printStackTrace();
                    }
                } else {
                    if(errorName.equals("set_wireless_display_error_ble")) {
                        replySetBleError(callback);
                    } else if (errorName.equals("get_wireless_display_error_ble")) {
                        replyGetBleError(callback);
                    } else {
                        try {
                            callback.onError("1");
                        } catch (ENHOCallbackException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes the XBee device before dropping the BLE connection, then clears the singleton even if
     * none existed, so the next getInstance builds a fresh one.
     */
    public static void release() {
        if(instance != null) {
            instance.closeDevice();
            instance.disconnect();
        }
        instance = null;
    }

    private void closeDevice() {
        if (xbeeDevice != null) {
            xbeeDevice.close();
        }
    }

    /**
     * Replies through onError with a JSON object holding the current Bluetooth-enabled flag under
     * isBleEnable and the get error name under errorName; a JSON or callback failure is only
     * printed.
     */
    private void replyGetBleError(final CallbackGuard cb) {
        try {
            JSONObject resp = new JSONObject();
            resp.put("isBleEnable", isBluetoothEnabled(activity));
            resp.put("errorName", "get_wireless_display_error_ble");
            cb.onError(resp.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same JSON shape as replyGetBleError but with the set error name, used when a credentials
     * request cannot reach the device.
     */
    private void replySetBleError(final CallbackGuard cb) {
        try {
            JSONObject resp = new JSONObject();
            resp.put("isBleEnable", isBluetoothEnabled(activity));
            resp.put("errorName", "set_wireless_display_error_ble");
            cb.onError(resp.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A different name filter replaces the singleton, after the replaced instance is released.
     */
    public static XBeeWifiSetup getInstance(CordovaWebView view, Activity activity, String deviceNameFilter) {
        // When an instance already exists, a null deviceNameFilter throws NullPointerException
        // here, before the old instance is released.
        if (instance == null || !deviceNameFilter.equals(instance.deviceNameFilter)) {
            release();
            instance = new XBeeWifiSetup(view, activity, deviceNameFilter);
        }
        return instance;
    }

    /**
     * Opens on a new thread so the BLE connection and password check don't block the caller. A
     * successful open calls onSuccess(""); an authentication or other failure calls onError with
     * the stack trace.
     */
    protected void openDevice(final Context context, final CallbackGuard callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Closes any previously opened device first, so only one XBee connection is held.
                closeDevice();
                // device comes from the superclass; findDevice only calls openDevice when it is
                // non-null.
                xbeeDevice = new XBeeBLEDevice(context, device, DEVICE_PASSWORD);
                try {
                    xbeeDevice.open();
                    // If onSuccess itself throws ENHOCallbackException, the handler below only
                    // prints it and the open message is not logged.
                    callback.onSuccess("");
                    logDeviceMessage("Device open: " + xbeeDevice.toString());
                } catch (BluetoothAuthenticationException e) {
                    try {
                        callback.onError(JsBridgeUtils.stackTraceToString(e));
                    } catch (ENHOCallbackException enhoCallbackException) {
                        enhoCallbackException.printStackTrace();
                    }
                    logDeviceMessage("Invalid password: " + e.getMessage());
                } catch (ENHOCallbackException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    try {
                        callback.onError(JsBridgeUtils.stackTraceToString(e));
                    } catch (ENHOCallbackException enhoCallbackException) {
                        enhoCallbackException.printStackTrace();
                    }
                    logDeviceMessage("Could not open device: " + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Always returns true; the result arrives later through the BleCallback added to
     * pendingCallbacks, which the scan hooks remove and fire once. The outer callback gets
     * onError("") when no device turned up; for a found device, openDevice reports success or
     * failure.
     */
    public boolean findDevice(final CallbackGuard callback) {

        BleCallback child = new BleCallback() {
            @Override
            void onSuccess(Object o) {
                try {
                    // If super throws BleCallbackException, the catch only logs it and the outer
                    // callback is not called.
                    super.onSuccess(o);
                    callback.onError("");
                    Log.d(TAG, "failed to find device");
                } catch (BleCallbackException | ENHOCallbackException ignored) {
                    Log.e(TAG, "Connection check already handled", ignored);
                }
            }

            @Override
            void onError(Object o) {
                try {
                    // If super throws BleCallbackException, the catch only logs it and the device
                    // is not opened.
                    super.onError(o);
                    if (XBeeWifiSetup.this.device != null) {
                        openDevice(activity.getApplicationContext(), callback);
                    }
                } catch (BleCallbackException ignored) {
                    Log.e(TAG, "Connection check already handled", ignored);
                }
            }
        };
        pendingCallbacks.add(child);
        startScan();

        return true;
    }

    protected void getCurrentSsid(CallbackGuard callback) {
        try {
            String deviceName = "";
            // A non-empty name is reported through onSuccess. An empty name, or no connection, gives
            // onError("").
            if(getConnectionState() == BluetoothGatt.STATE_CONNECTED) {
                // getDeviceName comes from the superclass and is only asked while the link is
                // connected.
                deviceName = getDeviceName();
                if(!TextUtils.isEmpty(deviceName)) {
                    callback.onSuccess(deviceName);
                } else {
                    callback.onError(deviceName);
                }
             } else {
                callback.onError("");
            }

        } catch (ENHOCallbackException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks a connected device for its SSID list and answers with a JSON array of is_current_ssid
     * and name objects; without a connection it answers with the get BLE error JSON.
     */
    protected void listSsids(final CallbackGuard callback) {
        if(getConnectionState() == BluetoothGatt.STATE_CONNECTED) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // The request carries only the list-start status; msgId and protocolVersion are both
            // 0.
            StatusResponse rsp = StatusResponse.newBuilder().setStatus(ConfigCommand.WiFi_SSID_CONFIG_SSID_LIST_START).build();
            ControlMessage resp = ControlMessage.newBuilder().
                    setMsgType(ControlType.REPORT_CTRL).
                    setMsgId(0).
                    setProtocolVersion(0).
                    setWifiSsidListReq(rsp).
                    build();
            try {
                // Frame: 0x02 marker, 2-byte big-endian length, protobuf payload
                byte[] msgBytes = resp.toByteArray();
                // putInt writes the length big-endian into four bytes and only the last two are
                // sent, so the length field covers 0 to 65535. For example, a 300-byte payload
                // gives 00 00 01 2C, and the frame starts 02 01 2C followed by the payload.
                ByteBuffer msgLenBytes = ByteBuffer.allocate(4);
                msgLenBytes.putInt(msgBytes.length);
                os.write(2);
                os.write(msgLenBytes.array()[2]);
                os.write(msgLenBytes.array()[3]);
                msgBytes = resp.toByteArray();
                os.write(msgBytes);
                // Cancelling first means an older request's listener sees a different timer in the
                // field and ignores the next frame.
                cancelTimeout();
                // The listener captures requestTimer so it can compare it with the shared field
                // when its frame arrives.
                final TimeoutTimer requestTimer = new TimeoutTimer(callback, "get_wireless_display_error_ble");
                timeoutTimer = requestTimer;
                timeoutTimer.start();
                xbeeDevice.sendUserDataRelay(XBeeLocalInterface.SERIAL, os.toByteArray());
                // Each listener handles one frame. It unregisters itself and, unless a later request
                // has replaced its timer, cancels the timer before parsing, so later frames don't reach it.
                xbeeDevice.addUserDataRelayListener(new XbeeDataReassembler() {
                    @Override
                    public void onFrameComplete(byte[] frame) {
                        xbeeDevice.removeUserDataRelayListener(this);
                        if (timeoutTimer != requestTimer) {
                            return;
                        }
                        cancelTimeout();
                        Log.d(TAG, "Received Response from xbee Device");
                        Log.d(TAG, Hex.bytesToStringLowercase(frame));
                        try {
                            ControlMessage controlMessage = ControlMessage.parseFrom(frame);
                            // Payload case number 16 is taken as the SSID list reply; any other
                            // payload is reported as an invalid frame.
                            if (controlMessage.getPayloadCase().getNumber() == 16) {
                                // getSsidInfoList gives the entries in reply order, which
                                // ssidListToJson keeps.
                                List<CurrentSsidInfo> ssidList = controlMessage.getWifiSsidListRsp().getSsidInfoList();
                                // ssidListToJson can throw IOException, which the catch below
                                // reports through onError.
                                callback.onSuccess(ssidListToJson(ssidList));
                                Log.d(TAG, ssidListToJson(ssidList));
                            } else {
                                Log.d(TAG, "Received empty or invalid frame from XBee device");
                                try {
                                    callback.onError("Received empty or invalid frame from XBee device");
                                } catch (ENHOCallbackException e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (InvalidProtocolBufferException e) {
                            cancelTimeout();
                            e.printStackTrace();
                            try {
                                callback.onError(JsBridgeUtils.stackTraceToString(e));
                            } catch (ENHOCallbackException ex) {
                                ex.printStackTrace();
                            }
                            Log.d(TAG, "List ssid request sent Failed");
                        } catch (IOException e) {
                            cancelTimeout();
                            try {
                                callback.onError(JsBridgeUtils.stackTraceToString(e));
                            } catch (ENHOCallbackException ex) {
                                ex.printStackTrace();
                            }
                            Log.d(TAG, "List ssid request sent Failed");
                        } catch (ENHOCallbackException e) {
                            cancelTimeout();
                            e.printStackTrace();
                        }
                    }
                });

            } catch (XBeeException e) {
                // A failure while sending cancels the timer armed above, so it does not fire a
                // second error later.
                cancelTimeout();
                e.printStackTrace();
                Log.d(TAG, "List ssid request sent Failed");
                try {
                    callback.onError(JsBridgeUtils.stackTraceToString(e));
                } catch (ENHOCallbackException ex) {
                    ex.printStackTrace();
                }
            } catch (IOException e) {
                cancelTimeout();
                e.printStackTrace();
                Log.d(TAG, "List ssid request sent Failed");
                try {
                    callback.onError(JsBridgeUtils.stackTraceToString(e));
                } catch (ENHOCallbackException ex) {
                    ex.printStackTrace();
                }
            }
            Log.d(TAG, "List ssid request sent success");
        } else {
            replyGetBleError(callback);
        }
    }

    /**
     * Sends an SSID and pass key with the update-password status and maps the device's
     * acknowledgement to a result. Success needs payload case 18 with status 0 and passes the
     * message's text form to onSuccess.
     */
    protected void setWifiCredentials(String ssidName, String password, final CallbackGuard callback) {

        if(getConnectionState() == BluetoothGatt.STATE_CONNECTED) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            WifiCredentials.WifiCredentialsBuilder wifiCredentials;
            // The SSID name is wrapped in an SsidInfo, and the password goes in the pass key
            // field.
            wifiCredentials = WifiCredentials.newBuilder().setSsid(SsidInfo.newBuilder().setSsidName(ssidName)).setPassKey(password).setStatus(ConfigCommand.WiFi_SSID_CONFIG_SSID_UPDATE_PASSWORD);
            ControlMessage resp = ControlMessage.newBuilder().
                    setMsgType(ControlType.REPORT_CTRL).
                    setMsgId(0).
                    setProtocolVersion(0).
                    setWifiSsidSelect(wifiCredentials).
                    build();
            try {
                byte[] msgBytes = resp.toByteArray();
                ByteBuffer msgLenBytes = ByteBuffer.allocate(4);
                msgLenBytes.putInt(msgBytes.length);
                os.write(2);
                os.write(msgLenBytes.array()[2]);
                os.write(msgLenBytes.array()[3]);
                msgBytes = resp.toByteArray();
                os.write(msgBytes);
                cancelTimeout();
                final TimeoutTimer requestTimer = new TimeoutTimer(callback, "set_wireless_display_error_ble");
                timeoutTimer = requestTimer;
                timeoutTimer.start();
                // The listener is registered before the frame is sent, so it is in place when the
                // reply arrives.
                xbeeDevice.addUserDataRelayListener(new XbeeDataReassembler() {
                    @Override
                    public void onFrameComplete(byte[] frame) {
                        xbeeDevice.removeUserDataRelayListener(this);
                        if (timeoutTimer != requestTimer) {
                            return;
                        }
                        cancelTimeout();
                        Log.d(TAG, "Received Response from xbee Device");
                        Log.d(TAG, Hex.bytesToStringLowercase(frame));
                        try {
                            ControlMessage controlMessage = ControlMessage.parseFrom(frame);
                            if (controlMessage.getPayloadCase().getNumber() == 18 && controlMessage.getWifiSsidAck().getStatusValue() == 0) {
                                callback.onSuccess(controlMessage.toString());
                                Log.d(TAG, controlMessage.toString());
                            } else {
                                // The status is read from the ack even when the payload case is
                                // not 18. A reply with another payload reads the default ack,
                                // status 0, and lands in the default branch. Statuses 8, 2 and 9
                                // map to "2", "4" and "3".
                                switch (controlMessage.getWifiSsidAck().getStatusValue()) {
                                    case 8:
                                        callback.onError("2");
                                        break;
                                    case 2:
                                        callback.onError("4");
                                        break;
                                    case 9:
                                        callback.onError("3");
                                        break;
                                    default:
                                        // Anything else gives "1" while still connected, or the
                                        // set BLE error JSON once disconnected.
                                        if (getConnectionState() == BluetoothGatt.STATE_CONNECTED) {
                                            callback.onError("1");
                                        } else {
                                            replySetBleError(callback);
                                        }
                                        break;
                                }
                            }
                        } catch (InvalidProtocolBufferException | ENHOCallbackException e) {
                            // A parse or callback failure cancels the timer again and reports the
                            // stack trace; a failing onError here is only printed.
                            cancelTimeout();
                            e.printStackTrace();
                            try {
                                callback.onError(JsBridgeUtils.stackTraceToString(e));
                            } catch (ENHOCallbackException ex) {
                                ex.printStackTrace();
                            }
                            Log.d(TAG, "Set ssid request sent Failed");
                        }
                    }
                });
                // Sending comes last so the timer and listener are ready; an XBeeException cancels
                // the timer and reports the stack trace.
                xbeeDevice.sendUserDataRelay(XBeeLocalInterface.SERIAL, os.toByteArray());
            } catch (XBeeException e) {
                cancelTimeout();
                e.printStackTrace();
                try {
                    callback.onError(JsBridgeUtils.stackTraceToString(e));
                } catch (ENHOCallbackException ex) {
                    ex.printStackTrace();
                }
                Log.d(TAG, "Set ssid request sent Failed");
            } catch (IOException e) {
                cancelTimeout();
                e.printStackTrace();
                Log.d(TAG, "Set ssid request sent Failed");
                try {
                    callback.onError(JsBridgeUtils.stackTraceToString(e));
                } catch (ENHOCallbackException ex) {
                    ex.printStackTrace();
                }
            }
            Log.d(TAG, "Set ssid request sent success");
        } else {
            replySetBleError(callback);
        }
    }

    /**
     * Writes one object with the is_current_ssid flag and the name taken from the nested SsidInfo.
     */
    void writeSsidEntry(JsonWriter writer, CurrentSsidInfo ssidInfo) throws IOException {
        writer.beginObject();
        writer.name("is_current_ssid").value(ssidInfo.getIsCurrentSsid());
        writer.name("name").value(ssidInfo.getSsid().getSsidName());
        writer.endObject();
    }

    /**
     * Builds a JSON array with two-space indent, with entries in list order; an empty list gives
     * an empty array.
     */
    String ssidListToJson(List<CurrentSsidInfo> ssidInfoList) throws IOException {
        Iterator<CurrentSsidInfo> iterator = ssidInfoList.iterator();
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(new PrintWriter(stringWriter));
        writer.setIndent("  ");
        writer.beginArray();
        while (iterator.hasNext()){
            writeSsidEntry(writer, iterator.next());
        }
        writer.endArray();
        // Closing flushes the writer into the StringWriter before its text is read.
        writer.close();
        return stringWriter.toString();
    }

    private void logDeviceMessage(String message) {
    }

    /**
     * Logs the failure, then resolves every pending scan callback as not found with onSuccess("").
     * Each one is removed before it fires, so none fires twice and the list ends empty.
     */
    @Override
    public void onFailure(Exception ex) {
        ex.printStackTrace();

        Log.d(TAG, "onFailure: ");

        for(Iterator<BleCallback> iterator = pendingCallbacks.iterator(); iterator.hasNext();) {
            BleCallback callback = iterator.next();
            iterator.remove();
            try {
                callback.onSuccess("");
            } catch (BleCallbackException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void scanCompleted() {
        Log.d(TAG, "scanCompleted: ");
        for(Iterator<BleCallback> iterator = pendingCallbacks.iterator(); iterator.hasNext();) {
            BleCallback callback = iterator.next();
            iterator.remove();
            try {
                // deviceFound comes from the superclass scan. True goes to onError, which in
                // findDevice opens the device; false goes to onSuccess, which reports not found.
                if (deviceFound) {
                    callback.onError("");
                } else {
                    callback.onSuccess("");
                }
            } catch (BleCallbackException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A scan that never starts resolves pending callbacks the same way as onFailure, as not found.
     */
    @Override
    public void scanStartFailed() {
        Log.d(TAG, "scanStartFailed: ");
        for(Iterator<BleCallback> iterator = pendingCallbacks.iterator(); iterator.hasNext();) {
            BleCallback callback = iterator.next();
            iterator.remove();
            try {
                callback.onSuccess("");
            } catch (BleCallbackException e) {
                e.printStackTrace();
            }
        }
    }
}
