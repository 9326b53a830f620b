/*
 * Stand-in for a PES device, reached over Bluetooth LE (a BleDeviceStandIn named "PES_<serial>"). Its
 * first service is the ESP provisioning one: its exchange characteristic answers the ESP provisioning
 * stand-in's framed requests (endpoint name, 0 byte, payload; see stubs/java/com/espressif/provisioning/
 * ESPDevice) from its own state: the proof of possession it was built with, the Wi-Fi networks it sees and
 * their passphrases, the credentials it was given. The PES service takes JSON commands on its command
 * characteristic ({"t": 8, "s": key, "n": value} sets a setting, {"t": 5, "m": ...} the power mode,
 * {"t": 11, "m": ...} the live-vitals mode: 1 registration, 2 dashboard, 0 deregistered, -1 registration
 * failed) and, while live vitals are on, notifies its vitals with its settings, split in chunks, on its
 * notify characteristic. The provisioning service keeps the mode byte, nonce and nonce result written to
 * it; the Device Information service reads its serial number.
 */
package stubs;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PesDeviceStandIn extends EspProvisionedStandIn {

    public static final UUID ESP_SERVICE = UUID.fromString("021a9004-0382-4aea-bff4-6b3f1c5adfb5");
    private static final UUID EXCHANGE = UUID.fromString("021aff50-0382-4aea-bff4-6b3f1c5adfb5");
    private static final UUID COMMAND = UUID.fromString("6d1b33f8-0014-11eb-a8b3-0242ac130003");
    private static final UUID VITALS = UUID.fromString("6d1b33f8-0010-11eb-a8b3-0242ac130003");
    private static final UUID MODE = UUID.fromString("6d1b33f8-0301-11eb-a8b3-0242ac130003");
    private static final UUID NONCE = UUID.fromString("6d1b33f8-0302-11eb-a8b3-0242ac130003");
    private static final UUID NONCE_RESULT = UUID.fromString("6d1b33f8-0303-11eb-a8b3-0242ac130003");
    private static final UUID SERIAL = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");

    public final BleDeviceStandIn device;
    private final String serial;
    /** Null until a nonce is written; a read before that is refused. */
    public String nonce;
    public String nonceResult = "";
    public byte provisioningMode;
    public int powerMode;
    public int vitalsMode;
    public final Map<String, Integer> settings = new LinkedHashMap<>();
    /** Every JSON command received, in order. */
    public final List<JSONObject> commands = new ArrayList<>();

    public PesDeviceStandIn(String address, String serial, String pop) {
        super(pop);
        this.serial = serial;
        int rw = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE;
        device = new BleDeviceStandIn(address, "PES_" + serial, this)
                .service(ESP_SERVICE, EXCHANGE, rw)
                .service(UUID.fromString("6d1b33f8-0000-11eb-a8b3-0242ac130003"), COMMAND, BluetoothGattCharacteristic.PROPERTY_WRITE,
                        VITALS, BluetoothGattCharacteristic.PROPERTY_NOTIFY)
                .service(UUID.fromString("6d1b33f8-0003-11eb-a8b3-0242ac130003"), MODE, rw, NONCE, rw, NONCE_RESULT, rw)
                .service(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"), SERIAL, BluetoothGattCharacteristic.PROPERTY_READ);
    }

    /** A Wi-Fi network the device sees, joinable with the passphrase. */
    public PesDeviceStandIn sees(String ssid, String passphrase) {
        networks.put(ssid, passphrase);
        return this;
    }

    public PesDeviceStandIn advertise(Context context) {
        device.advertise(context);
        return this;
    }

    @Override
    public boolean written(UUID characteristic, byte[] value) {
        String text = new String(value, StandardCharsets.UTF_8);
        if (characteristic.equals(MODE)) {
            provisioningMode = value[0];
        } else if (characteristic.equals(NONCE)) {
            nonce = text;
        } else if (characteristic.equals(NONCE_RESULT)) {
            nonceResult = text;
        } else if (characteristic.equals(COMMAND)) {
            return command(text);
        } else if (characteristic.equals(EXCHANGE)) {
            exchange(value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public byte[] read(UUID characteristic) {
        if (characteristic.equals(SERIAL)) {
            return serial.getBytes(StandardCharsets.UTF_8);
        } else if (characteristic.equals(NONCE)) {
            return nonce == null ? null : nonce.getBytes(StandardCharsets.UTF_8);
        } else if (characteristic.equals(NONCE_RESULT)) {
            return nonceResult.getBytes(StandardCharsets.UTF_8);
        } else if (characteristic.equals(MODE)) {
            return new byte[]{provisioningMode};
        }
        return characteristic.equals(EXCHANGE) ? answer : null;
    }

    private boolean command(String text) {
        try {
            JSONObject c = new JSONObject(text);
            commands.add(c);
            switch (c.getInt("t")) {
                case 8:
                    settings.put(c.getString("s"), c.getInt("n"));
                    break;
                case 5:
                    powerMode = c.getInt("m");
                    break;
                case 11:
                    vitalsMode = c.getInt("m");
                    break;
                default:
                    return false;
            }
            if (vitalsMode > 0) {
                sendVitals();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** One vitals packet, in three notifications: the start chunk, the middle, the "}}" end. */
    private void sendVitals() throws Exception {
        JSONObject body = new JSONObject().put("grid_import_W", 1200 + 10 * commands.size()).put("pm", powerMode);
        for (Map.Entry<String, Integer> s : settings.entrySet()) {
            body.put(s.getKey(), s.getValue());
        }
        String packet = new JSONObject().put("vitals", body).toString();
        int split = packet.indexOf("grid_import_W") + 13;
        device.notify(VITALS, packet.substring(0, split).getBytes(StandardCharsets.UTF_8));
        device.notify(VITALS, packet.substring(split, packet.length() - 2).getBytes(StandardCharsets.UTF_8));
        device.notify(VITALS, "}}".getBytes(StandardCharsets.UTF_8));
    }
}
