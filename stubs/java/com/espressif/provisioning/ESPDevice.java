/*
 * Stand-in for the ESP provisioning library, which no registry serves: one provisioning device reached
 * over BLE (BluetoothDevice.connectGatt). Connection events (1 connected, 2 failed, 3 disconnected) are
 * posted on the default EventBus as DeviceConnectionEvent.
 *
 * Framing (defined by this stand-in; the device side is a stand-in too, nothing is encrypted): the
 * exchange characteristic is the first characteristic of the primary service that can be written and
 * read. A request is the endpoint name in UTF-8, a 0 byte and the payload; the device's answer is read
 * back from the same characteristic after the write. Endpoints: "proto-ver" (on connect; JSON version
 * info, capabilities in an optional "cap" array), "prov-session" (one byte, the session's security: 0 for
 * SECURITY_0, 1 for SECURITY_1, then the proof of possession, empty for SECURITY_0; answer "ok"), "prov-scan" (JSON array of {ssid, rssi, auth}), "prov-config" (JSON
 * {ssid, passphrase}; "ok"), "prov-apply" ("ok"), "prov-status" ("connected", "connecting" or a
 * ProvisionFailureReason name), and the caller's custom endpoints.
 */
package com.espressif.provisioning;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.espressif.provisioning.listeners.ProvisionListener;
import com.espressif.provisioning.listeners.ResponseListener;
import com.espressif.provisioning.listeners.WiFiScanListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.UUID;
import java.util.function.Consumer;

public class ESPDevice {

    private static final String TAG = "ESPDevice";
    private static final int STATUS_POLLS = 30;

    private interface Reply {
        void on(byte[] data) throws Exception;
    }

    private static class Request {
        final BluetoothGattCharacteristic characteristic;
        final byte[] frame; // null: read only
        final Reply reply;
        final Consumer<Exception> error;

        Request(BluetoothGattCharacteristic characteristic, byte[] frame, Reply reply, Consumer<Exception> error) {
            this.characteristic = characteristic;
            this.frame = frame;
            this.reply = reply;
            this.error = error;
        }
    }

    private final Context context;
    private final ESPConstants.SecurityType securityType;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<Request> queue = new ArrayDeque<>();
    private Request current;
    private BluetoothDevice bluetoothDevice;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic exchange;
    private int connectionStatus = BluetoothAdapter.STATE_DISCONNECTED;
    private boolean connected;
    private boolean sessionOpen;
    private String deviceName;
    private String primaryServiceUuid;
    private String proofOfPossession = "";
    private String versionInfo;
    private final ArrayList<String> deviceCapabilities = new ArrayList<>();

    ESPDevice(Context context, ESPConstants.TransportType transportType, ESPConstants.SecurityType securityType) {
        this.context = context;
        this.securityType = securityType;
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connectionStatus = BluetoothAdapter.STATE_CONNECTED;
                g.discoverServices();
                return;
            }
            if (newState != BluetoothProfile.STATE_DISCONNECTED) {
                return;
            }
            boolean wasConnected = connected;
            connectionStatus = BluetoothAdapter.STATE_DISCONNECTED;
            connected = false;
            sessionOpen = false;
            g.close();
            gatt = null;
            synchronized (ESPDevice.this) {
                queue.clear();
                if (current != null) {
                    Request r = current;
                    current = null;
                    handler.post(() -> r.error.accept(new IOException("Device disconnected")));
                }
            }
            EventBus.getDefault().post(new DeviceConnectionEvent((short) (wasConnected ? 3 : 2)));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(UUID.fromString(primaryServiceUuid));
            if (service != null) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    int rw = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE;
                    if ((c.getProperties() & rw) == rw) {
                        exchange = c;
                        break;
                    }
                }
            }
            if (exchange == null) {
                Log.e(TAG, "No exchange characteristic in service " + primaryServiceUuid);
                g.disconnect();
                return;
            }
            send("proto-ver", new byte[0], data -> {
                versionInfo = new String(data, StandardCharsets.UTF_8);
                // Here capabilities are read from a top-level "cap" array. The real library reads
                // the "cap" array inside the "prov" object of the version info.
                JSONArray cap = new JSONObject(versionInfo).optJSONArray("cap");
                deviceCapabilities.clear();
                for (int i = 0; cap != null && i < cap.length(); i++) {
                    deviceCapabilities.add(cap.getString(i));
                }
                connected = true;
                EventBus.getDefault().post(new DeviceConnectionEvent((short) 1));
            }, e -> disconnectDevice());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                finish(null, new IOException("Write failed, status " + status));
            } else if (!g.readCharacteristic(c)) {
                finish(null, new IOException("Read could not start"));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                finish(c.getValue(), null);
            } else {
                finish(null, new IOException("Read failed, status " + status));
            }
        }
    };

    /**
     * One exchange characteristic carries every endpoint here, with the endpoint named inside the
     * frame. The real library writes each endpoint to its own characteristic, found by the
     * endpoint name in that characteristic's user description descriptor, and its payloads are
     * protobuf messages, not the JSON and plain strings used in this stub.
     */
    private void send(String endpoint, byte[] data, Reply reply, Consumer<Exception> error) {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        byte[] name = endpoint.getBytes(StandardCharsets.UTF_8);
        frame.write(name, 0, name.length);
        frame.write(0);
        frame.write(data, 0, data.length);
        enqueue(new Request(exchange, frame.toByteArray(), reply, error));
    }

    private synchronized void enqueue(Request request) {
        queue.add(request);
        next();
    }

    private synchronized void next() {
        if (current != null || queue.isEmpty()) {
            return;
        }
        current = queue.poll();
        boolean started = false;
        if (gatt != null && current.characteristic != null) {
            if (current.frame == null) {
                started = gatt.readCharacteristic(current.characteristic);
            } else {
                current.characteristic.setValue(current.frame);
                started = gatt.writeCharacteristic(current.characteristic);
            }
        }
        if (!started) {
            finish(null, new IOException("Device not connected"));
        }
    }

    private void finish(byte[] data, Exception e) {
        Request r;
        synchronized (this) {
            r = current;
            current = null;
        }
        if (r != null) {
            handler.post(() -> {
                try {
                    if (e != null) {
                        r.error.accept(e);
                    } else {
                        r.reply.on(data);
                    }
                } catch (Exception ex) {
                    r.error.accept(ex);
                }
            });
        }
        next();
    }

    private static void expectOk(byte[] data) throws IOException {
        String answer = new String(data, StandardCharsets.UTF_8);
        if (!answer.equals("ok")) {
            throw new IOException(answer);
        }
    }

    /** Runs action once the session is open, opening it first when needed. */
    private void withSession(Runnable action, Consumer<Exception> error) {
        if (sessionOpen) {
            action.run();
            return;
        }
        // In the real library, SECURITY_1 never sends the proof of possession itself. It mixes the
        // proof's SHA-256 hash into a Curve25519 key exchange and then encrypts the session with
        // AES. This stub sends the proof as plain bytes.
        boolean secure = securityType == ESPConstants.SecurityType.SECURITY_1;
        ByteArrayOutputStream session = new ByteArrayOutputStream();
        session.write(secure ? 1 : 0);
        byte[] pop = secure ? proofOfPossession.getBytes(StandardCharsets.UTF_8) : new byte[0];
        session.write(pop, 0, pop.length);
        send("prov-session", session.toByteArray(), data -> {
            expectOk(data);
            sessionOpen = true;
            action.run();
        }, error);
    }

    public void connectBLEDevice(BluetoothDevice device, String primaryServiceUuid) {
        this.bluetoothDevice = device;
        this.primaryServiceUuid = primaryServiceUuid;
        this.deviceName = device.getName();
        exchange = null;
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    /** The stand-in carries BLE only: a device already connected over BLE stays so, any other fails. */
    public void connectWiFiDevice() {
        Log.d(TAG, "connectWiFiDevice: no Wi-Fi transport in this stand-in");
        if (gatt == null) {
            EventBus.getDefault().post(new DeviceConnectionEvent((short) 2));
        }
    }

    public void disconnectDevice() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public void initSession(ResponseListener listener) {
        sessionOpen = false;
        withSession(() -> listener.onSuccess(new byte[0]), listener::onFailure);
    }

    public void scanNetworks(WiFiScanListener listener) {
        withSession(() -> send("prov-scan", new byte[0], data -> {
            JSONArray networks = new JSONArray(new String(data, StandardCharsets.UTF_8));
            ArrayList<WiFiAccessPoint> list = new ArrayList<>();
            for (int i = 0; i < networks.length(); i++) {
                JSONObject n = networks.getJSONObject(i);
                WiFiAccessPoint ap = new WiFiAccessPoint();
                ap.setWifiName(n.getString("ssid"));
                ap.setRssi(n.optInt("rssi"));
                ap.setSecurity(n.optInt("auth"));
                list.add(ap);
            }
            listener.onWifiListReceived(list);
        }, listener::onWiFiScanFailed), listener::onWiFiScanFailed);
    }

    public void provision(String ssid, String passphrase, ProvisionListener listener) {
        withSession(() -> {
            byte[] config;
            try {
                config = new JSONObject().put("ssid", ssid).put("passphrase", passphrase).toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                listener.wifiConfigFailed(e);
                return;
            }
            send("prov-config", config, data -> {
                expectOk(data);
                listener.wifiConfigSent();
                // In the real library, the apply and status requests are commands sent to the
                // "prov-config" endpoint. This stub uses separate "prov-apply" and "prov-status"
                // endpoints instead.
                send("prov-apply", new byte[0], applied -> {
                    expectOk(applied);
                    listener.wifiConfigApplied();
                    pollStatus(listener, 0);
                }, listener::wifiConfigApplyFailed);
            }, listener::wifiConfigFailed);
        }, listener::createSessionFailed);
    }

    private void pollStatus(ProvisionListener listener, int polls) {
        send("prov-status", new byte[0], data -> {
            String state = new String(data, StandardCharsets.UTF_8);
            if (state.equals("connected")) {
                listener.deviceProvisioningSuccess();
            } else if (state.equals("connecting") && polls < STATUS_POLLS) {
                handler.postDelayed(() -> pollStatus(listener, polls + 1), 1000);
            } else if (state.equals("connecting")) {
                listener.onProvisioningFailed(new IOException("Device did not join the network in time"));
            } else {
                ESPConstants.ProvisionFailureReason reason = ESPConstants.ProvisionFailureReason.UNKNOWN;
                for (ESPConstants.ProvisionFailureReason r : ESPConstants.ProvisionFailureReason.values()) {
                    if (r.name().equals(state)) {
                        reason = r;
                    }
                }
                listener.provisioningFailedFromDevice(reason);
            }
        }, listener::onProvisioningFailed);
    }

    public void sendDataToCustomEndPoint(String path, byte[] data, ResponseListener listener) {
        withSession(() -> send(path, data, listener::onSuccess, listener::onFailure), listener::onFailure);
    }

    /** Reads the given characteristic; data is not sent (the characteristics read this way are read-only). */
    public void readDataFromDevice(String serviceUuid, String characteristicUuid, byte[] data, ResponseListener listener) {
        BluetoothGattService service = gatt != null ? gatt.getService(UUID.fromString(serviceUuid)) : null;
        BluetoothGattCharacteristic c = service != null ? service.getCharacteristic(UUID.fromString(characteristicUuid)) : null;
        enqueue(new Request(c, null, listener::onSuccess, listener::onFailure));
    }

    public void setBluetoothConnectionPriority(int priority) {
        if (gatt != null) {
            gatt.requestConnectionPriority(priority);
        }
    }

    public int getBluetoothConnectionStatus() {
        return connectionStatus;
    }

    public void setProofOfPossession(String proofOfPossession) {
        this.proofOfPossession = proofOfPossession;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getPrimaryServiceUuid() {
        return primaryServiceUuid;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public ArrayList<String> getDeviceCapabilities() {
        return deviceCapabilities;
    }
}
