/*
 * Stand-in for an IQCB box reached over Bluetooth LE, with two faces sharing its state. In provisioning
 * mode it advertises as "IQBALCPROV_<serial>" and answers the ESP provisioning stand-in's framed requests
 * (endpoint name, 0 byte, payload; see stubs/java/com/espressif/provisioning/ESPDevice) on its exchange
 * characteristic: the proof of possession it was built with, the Wi-Fi networks it sees and their
 * passphrases, the credentials it was given. Once joined to a network (provisioned, or built joined) it
 * advertises as "IQBALC_<serial>" with the session services the app's
 * DeviceSessionManager uses: a mode byte written to the nonce service's -0301 sets its mode (0x00
 * provisioning, 0xFF rebooting, 0xA5 identity reset), -0302 keeps the nonce written and reads it back,
 * 0x180A/0x2A25 reads its serial number; the JSON commands written to -0014 set its settings ("t": 8, the
 * setting "s" to "n"), its measurement mode ("t": 5) or, for "t": 11, notify its live vitals on -0010 (to an app subscribed to it).
 */
package stubs;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class IqcbDeviceStandIn extends EspProvisionedStandIn {

    private static final UUID PROVISIONING_SERVICE = UUID.fromString("021a9004-0382-4aea-bff4-6b3f1c5adfb4");
    private static final UUID EXCHANGE = UUID.fromString("021aff50-0382-4aea-bff4-6b3f1c5adfb4");
    private static final UUID COMMAND = UUID.fromString("6d1b33f8-0014-11eb-a8b3-0242ac130003");
    private static final UUID VITALS = UUID.fromString("6d1b33f8-0010-11eb-a8b3-0242ac130003");
    private static final UUID MODE = UUID.fromString("6d1b33f8-0301-11eb-a8b3-0242ac130003");
    private static final UUID NONCE = UUID.fromString("6d1b33f8-0302-11eb-a8b3-0242ac130003");
    private static final UUID NONCE_REQUEST = UUID.fromString("6d1b33f8-0303-11eb-a8b3-0242ac130003");
    private static final UUID SERIAL = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");

    public final BleDeviceStandIn provisioning;
    public final BleDeviceStandIn session;
    private final String serial;
    private Context air;
    public String nonce;
    public String mode = "provisioning";
    public final Map<String, Integer> settings = new LinkedHashMap<>();
    public int measurementMode;
    public int gridImportW = 1200;

    public IqcbDeviceStandIn(String provisioningAddress, String sessionAddress, String serial, String pop) {
        super(pop);
        this.serial = serial;
        int rw = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE;
        provisioning = new BleDeviceStandIn(provisioningAddress, "IQBALCPROV_" + serial, this)
                .service(PROVISIONING_SERVICE, EXCHANGE, rw);
        session = new BleDeviceStandIn(sessionAddress, "IQBALC_" + serial, this)
                .service(UUID.fromString("6d1b33f8-0000-11eb-a8b3-0242ac130003"), COMMAND, BluetoothGattCharacteristic.PROPERTY_WRITE,
                        VITALS, BluetoothGattCharacteristic.PROPERTY_NOTIFY)
                .service(UUID.fromString("6d1b33f8-0003-11eb-a8b3-0242ac130003"), MODE, rw, NONCE, rw, NONCE_REQUEST, rw)
                .service(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"), SERIAL, BluetoothGattCharacteristic.PROPERTY_READ);
    }

    /** A Wi-Fi network the box sees, joinable with the passphrase. */
    public IqcbDeviceStandIn sees(String ssid, String passphrase) {
        networks.put(ssid, passphrase);
        return this;
    }

    /**
     * In range under the face of its state: in provisioning mode as "IQBALCPROV_<serial>" until it has joined a
     * network it sees (then "IQBALC_<serial>" comes up), joined (see joined) as "IQBALC_<serial>".
     */
    public IqcbDeviceStandIn advertise(Context context) {
        air = context;
        if (ssid != null && networks.containsKey(ssid) && networks.get(ssid).equals(passphrase)) {
            session.advertise(air);
        } else {
            provisioning.advertise(context);
        }
        return this;
    }

    /** Already provisioned: joined to a network it sees. */
    public IqcbDeviceStandIn joined(String ssid, String passphrase) {
        this.ssid = ssid;
        this.passphrase = passphrase;
        mode = "joined";
        return sees(ssid, passphrase);
    }

    @Override
    public boolean written(UUID characteristic, byte[] value) {
        if (characteristic.equals(MODE)) {
            mode = value[0] == 0 ? "provisioning" : value[0] == (byte) 0xFF ? "rebooting" : value[0] == (byte) 0xA5 ? "identity reset" : mode;
            return true;
        } else if (characteristic.equals(NONCE)) {
            nonce = new String(value, StandardCharsets.UTF_8);
            return true;
        } else if (characteristic.equals(COMMAND)) {
            return command(new String(value, StandardCharsets.UTF_8));
        } else if (!characteristic.equals(EXCHANGE)) {
            return false;
        }
        exchange(value);
        return true;
    }

    @Override
    public byte[] read(UUID characteristic) {
        if (characteristic.equals(NONCE)) {
            return (nonce == null ? "" : nonce).getBytes(StandardCharsets.UTF_8);
        } else if (characteristic.equals(SERIAL)) {
            return serial.getBytes(StandardCharsets.UTF_8);
        }
        return characteristic.equals(EXCHANGE) ? answer : null;
    }

    private boolean command(String text) {
        try {
            JSONObject c = new JSONObject(text);
            switch (c.getInt("t")) {
                case 8:
                    settings.put(c.getString("s"), c.getInt("n"));
                    return true;
                case 5:
                    measurementMode = c.getInt("m");
                    return true;
                case 11:
                    String vitals = new JSONObject().put("t", 11).put("d", new JSONObject().put("grid_import_W", gridImportW)
                            .put("mode", measurementMode).put("settings", new JSONObject(settings))).toString();
                    int half = vitals.indexOf("\"mode\"");
                    session.notify(VITALS, vitals.substring(0, half).getBytes(StandardCharsets.UTF_8));
                    session.notify(VITALS, vitals.substring(half).getBytes(StandardCharsets.UTF_8));
                    return true;
                default:
                    return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected String provisioningAnswer(String endpoint, String payload) throws JSONException {
        String provisioning = super.provisioningAnswer(endpoint, payload);
        if ("connected".equals(provisioning) && mode.equals("provisioning")) {
            // Joined: the box leaves provisioning mode and offers its session.
            mode = "joined";
            session.advertise(air);
        }
        return provisioning;
    }
}
