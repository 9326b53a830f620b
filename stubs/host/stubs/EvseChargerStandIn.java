/*
 * Stand-in for an EV charger in provisioning mode, reached over Bluetooth LE (a BleDeviceStandIn named
 * "EVSE_<serial>"): it answers the ESP provisioning stand-in's framed requests (endpoint name, 0 byte,
 * payload; see stubs/java/com/espressif/provisioning/ESPDevice) on its exchange characteristic from its own
 * state: the proof of possession it was built with, the Wi-Fi networks it sees and their passphrases, the
 * credentials, onboarding URL/nonce and environment frame it was given, and its provisioning mode. Its firmware version is
 * read from the Device Information service (0x180A/0x2A28). On its local-control characteristic it takes
 * EvseLocalControl requests and notifies the responses: authentication succeeds for its own token only,
 * the charging state follows start/stop, a reboot changes its mode. A v1 charger also advertises as
 * "ENPH_<serial>" (advertiseV1) with the v1 command service: a mode byte written to -0301 sets its mode,
 * the nonce (-0302) and URL (-0303) read back, -0304 takes the environment frame in chunks, -0307 reads its
 * cellular status.
 */
package stubs;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.mivinix.evselib.EvseLocalControl.LocalControlRequest;
import com.mivinix.evselib.EvseLocalControl.LocalControlResponse;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class EvseChargerStandIn extends EspProvisionedStandIn {

    public static final UUID PROVISIONING_SERVICE = UUID.fromString("021a9004-0382-4aea-bff4-6b3f1c5adfb4");
    private static final UUID EXCHANGE = UUID.fromString("021aff50-0382-4aea-bff4-6b3f1c5adfb4");
    private static final UUID LOCAL_CONTROL = UUID.fromString("6D1B33F8-1001-11EB-A8B3-0242AC130003");
    private static final UUID FIRMWARE = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");

    public final BleDeviceStandIn device;
    private final String serial;
    private final String firmware;
    public String provisioningUrl;
    public String nonce;
    public String mode = "provisioning";
    public String token;
    public String cellular = "1";
    public final ByteArrayOutputStream environment = new ByteArrayOutputStream();
    public boolean charging;

    /** pop is the proof of possession a SECURITY_1 session must send (a SECURITY_0 session sends none). */
    public EvseChargerStandIn(String address, String serial, String pop, String firmware) {
        super(pop);
        this.serial = serial;
        this.firmware = firmware;
        int rw = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE;
        device = new BleDeviceStandIn(address, "EVSE_" + serial, this)
                .service(PROVISIONING_SERVICE, EXCHANGE, rw)
                .service(UUID.fromString("6D1B33F8-1000-11EB-A8B3-0242AC130003"), LOCAL_CONTROL,
                        BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY)
                .service(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"), FIRMWARE, BluetoothGattCharacteristic.PROPERTY_READ);
    }

    /** A Wi-Fi network the charger sees, joinable with the passphrase. */
    public EvseChargerStandIn sees(String ssid, String passphrase) {
        networks.put(ssid, passphrase);
        return this;
    }

    /** In range and already paired with the phone (a bond the phone can remove), as a charger under local control is. */
    public EvseChargerStandIn advertise(Context context) {
        org.robolectric.shadows.ShadowBluetoothDevice phoneSide = org.robolectric.Shadows.shadowOf(device.advertise(context));
        phoneSide.setBondState(BluetoothDevice.BOND_BONDED);
        phoneSide.setCreatedBond(true);
        return this;
    }

    /** The v1 face at its own address; both faces share this charger's state. */
    public EvseChargerStandIn advertiseV1(Context context, String address) {
        int rw = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE;
        new BleDeviceStandIn(address, "ENPH_" + serial, this)
                .service(UUID.fromString("6d1b33f8-0003-11eb-a8b3-0242ac130003"), v1(1), rw, v1(2), rw, v1(3), rw, v1(4), rw, v1(7), rw)
                .service(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"), FIRMWARE, BluetoothGattCharacteristic.PROPERTY_READ)
                .advertise(context);
        return this;
    }

    private static UUID v1(int characteristic) {
        return UUID.fromString(String.format("6d1b33f8-03%02x-11eb-a8b3-0242ac130003", characteristic));
    }

    @Override
    public boolean written(UUID characteristic, byte[] value) {
        if (characteristic.equals(v1(1))) {
            mode = value[0] == 0 ? "provisioning" : value[0] == (byte) 0xFF ? "rebooting" : value[0] == (byte) 0xA5 ? "identity reset" : mode;
            return true;
        } else if (characteristic.equals(v1(2)) || characteristic.equals(v1(3))) {
            String text = new String(value, StandardCharsets.UTF_8);
            nonce = characteristic.equals(v1(2)) ? text : nonce;
            provisioningUrl = characteristic.equals(v1(3)) ? text : provisioningUrl;
            return true;
        } else if (characteristic.equals(v1(4))) {
            environment.write(value, 0, value.length);
            return true;
        }
        if (characteristic.equals(LOCAL_CONTROL)) {
            try {
                device.notify(LOCAL_CONTROL, localControl(LocalControlRequest.getDefaultInstance().getParserForType().parseFrom(value)));
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        if (!characteristic.equals(EXCHANGE)) {
            return false;
        }
        exchange(value);
        return true;
    }

    @Override
    public byte[] read(UUID characteristic) {
        if (characteristic.equals(FIRMWARE)) {
            return firmware.getBytes(StandardCharsets.UTF_8);
        } else if (characteristic.equals(v1(2)) || characteristic.equals(v1(3)) || characteristic.equals(v1(7))) {
            String text = characteristic.equals(v1(2)) ? nonce : characteristic.equals(v1(3)) ? provisioningUrl : cellular;
            return (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
        }
        return characteristic.equals(EXCHANGE) ? answer : null;
    }

    @Override
    protected String deviceAnswer(String endpoint, byte[] raw) throws Exception {
        String payload = new String(raw, StandardCharsets.UTF_8);
        switch (endpoint) {
            case "prov-url":
                provisioningUrl = payload;
                return "ok";
            case "prov-nonce":
                nonce = payload;
                return "ok";
            case "prov-env-details":
                environment.reset();
                environment.write(raw);
                return "ok";
            case "prov-device-details":
                return new JSONObject().put("serial", serial).put("mode", mode).toString();
            case "prov-network-info":
                return new JSONObject().put("ssid", ssid == null ? "" : ssid).toString();
            case "prov-reset-identity":
                mode = "identity reset";
                return "ok";
            default:
                return super.deviceAnswer(endpoint, raw);
        }
    }

    /** The LocalControlResponse (fields by their numbers) to one request. */
    private byte[] localControl(LocalControlRequest request) throws IOException {
        boolean ok;
        int field;
        byte[] body;
        switch (request.getCommandType()) {
            case LOCAL_AUTHENTICATION:
                boolean accepted = request.getLocalAuthenticationCommand().getData().getToken().equals(token);
                ok = true;
                field = LocalControlResponse.LOCAL_AUTHENTICATION_RESPONSE_FIELD_NUMBER;
                body = message(1, accepted ? 1 : 2, 2, request.getLocalAuthenticationCommand().getData().getConnectorId());
                break;
            case EVSE_STATE:
                ok = true;
                field = LocalControlResponse.EVSE_STATE_RESPONSE_FIELD_NUMBER;
                body = nested(1, message(1, charging ? 3 : 1, 2, request.getEvseStateCommand().getConnectorId()));
                break;
            case START_CHARGING:
                ok = !charging;
                charging = true;
                field = LocalControlResponse.START_CHARGING_RESPONSE_FIELD_NUMBER;
                body = message(1, request.getStartChargingCommand().getConnectorId());
                break;
            case STOP_CHARGING:
                ok = charging;
                charging = false;
                field = LocalControlResponse.STOP_CHARGING_RESPONSE_FIELD_NUMBER;
                body = message(1, request.getStopChargingCommand().getConnectorId());
                break;
            default:
                ok = true;
                mode = "rebooting";
                field = 0;
                body = null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(message(LocalControlResponse.COMMAND_TYPE_FIELD_NUMBER, request.getCommandTypeValue(),
                LocalControlResponse.STATUS_FIELD_NUMBER, ok ? 0 : 1));
        if (body != null) {
            out.write(nested(field, body));
        }
        return out.toByteArray();
    }

    /** Varint fields given as number, value pairs. */
    private static byte[] message(int... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (int i = 0; i < fields.length; i += 2) {
            out.writeInt32(fields[i], fields[i + 1]);
        }
        out.flush();
        return bytes.toByteArray();
    }

    private static byte[] nested(int field, byte[] body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeBytes(field, ByteString.copyFrom(body));
        out.flush();
        return bytes.toByteArray();
    }
}
