/*
 * Stand-in for an EV charger in provisioning mode, reached over Bluetooth LE (a BleDeviceStandIn named
 * "EVSE_<serial>"): it answers the ESP provisioning stand-in's framed requests (endpoint name, 0 byte,
 * payload; see stubs/java/com/espressif/provisioning/ESPDevice) on its exchange characteristic from its own
 * state: the proof of possession it was built with, the Wi-Fi networks it sees and their passphrases, the
 * credentials and onboarding URL/nonce it was given, and its provisioning mode. Its firmware version is
 * read from the Device Information service (0x180A/0x2A28).
 */
package stubs;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class EvseChargerStandIn implements BleDeviceStandIn.Peer {

    public static final UUID PROVISIONING_SERVICE = UUID.fromString("021a9004-0382-4aea-bff4-6b3f1c5adfb4");
    private static final UUID EXCHANGE = UUID.fromString("021aff50-0382-4aea-bff4-6b3f1c5adfb4");
    private static final UUID FIRMWARE = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");

    public final BleDeviceStandIn device;
    private final String pop;
    private final String firmware;
    private final Map<String, String> networks = new LinkedHashMap<>();
    private byte[] answer = new byte[0];
    public String ssid;
    public String passphrase;
    public String provisioningUrl;
    public String nonce;
    public String mode = "provisioning";

    /** pop is the proof of possession a SECURITY_1 session must send (a SECURITY_0 session sends none). */
    public EvseChargerStandIn(String address, String serial, String pop, String firmware) {
        this.pop = pop;
        this.firmware = firmware;
        int rw = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE;
        device = new BleDeviceStandIn(address, "EVSE_" + serial, this)
                .service(PROVISIONING_SERVICE, EXCHANGE, rw)
                .service(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"), FIRMWARE, BluetoothGattCharacteristic.PROPERTY_READ);
    }

    /** A Wi-Fi network the charger sees, joinable with the passphrase. */
    public EvseChargerStandIn sees(String ssid, String passphrase) {
        networks.put(ssid, passphrase);
        return this;
    }

    public EvseChargerStandIn advertise(Context context) {
        device.advertise(context);
        return this;
    }

    @Override
    public boolean written(UUID characteristic, byte[] value) {
        if (!characteristic.equals(EXCHANGE)) {
            return false;
        }
        int zero = 0;
        while (zero < value.length && value[zero] != 0) {
            zero++;
        }
        String endpoint = new String(value, 0, zero, StandardCharsets.UTF_8);
        String payload = zero < value.length ? new String(Arrays.copyOfRange(value, zero + 1, value.length), StandardCharsets.UTF_8) : "";
        answer = answer(endpoint, payload).getBytes(StandardCharsets.UTF_8);
        return true;
    }

    @Override
    public byte[] read(UUID characteristic) {
        if (characteristic.equals(FIRMWARE)) {
            return firmware.getBytes(StandardCharsets.UTF_8);
        }
        return characteristic.equals(EXCHANGE) ? answer : null;
    }

    private String answer(String endpoint, String payload) {
        try {
            switch (endpoint) {
                case "proto-ver":
                    return new JSONObject().put("ver", "v1.1").put("cap", new JSONArray().put("wifi_scan")).toString();
                case "prov-session":
                    return payload.isEmpty() || payload.equals(pop) ? "ok" : "wrong proof of possession";
                case "prov-scan":
                    JSONArray list = new JSONArray();
                    for (String name : networks.keySet()) {
                        list.put(new JSONObject().put("ssid", name).put("rssi", -40 - list.length()).put("auth", 3));
                    }
                    return list.toString();
                case "prov-config":
                    JSONObject config = new JSONObject(payload);
                    ssid = config.getString("ssid");
                    passphrase = config.getString("passphrase");
                    return "ok";
                case "prov-apply":
                    return ssid != null ? "ok" : "no configuration";
                case "prov-status":
                    if (!networks.containsKey(ssid)) {
                        return "NETWORK_NOT_FOUND";
                    }
                    return networks.get(ssid).equals(passphrase) ? "connected" : "AUTH_FAILED";
                case "prov-url":
                    provisioningUrl = payload;
                    return "ok";
                case "prov-nonce":
                    nonce = payload;
                    return "ok";
                case "prov-reset-identity":
                    mode = "identity reset";
                    return "ok";
                default:
                    return "unknown endpoint " + endpoint;
            }
        } catch (Exception e) {
            return e.toString();
        }
    }
}
