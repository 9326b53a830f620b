/*
 * Host-side part shared by the ESP-provisioned device stand-ins (EV charger, PES, IQCB) for the tests and the
 * start: the proof of possession, the Wi-Fi networks the device sees and the credentials it was given, and the
 * answers to the ESP provisioning stand-in's framed requests (endpoint name, 0 byte, payload) from that state.
 */
package stubs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class EspProvisionedStandIn implements BleDeviceStandIn.Peer {
    protected final String pop;
    protected final Map<String, String> networks = new LinkedHashMap<>();
    public String ssid;
    public String passphrase;
    /** The answer to the last request written to the exchange characteristic, read back next. */
    protected byte[] answer = new byte[0];

    protected EspProvisionedStandIn(String pop) {
        this.pop = pop;
    }

    /** Takes a framed request written to the exchange characteristic and keeps its answer. */
    protected void exchange(byte[] value) {
        int zero = 0;
        while (zero < value.length && value[zero] != 0) {
            zero++;
        }
        String endpoint = new String(value, 0, zero, StandardCharsets.UTF_8);
        byte[] raw = zero < value.length ? Arrays.copyOfRange(value, zero + 1, value.length) : new byte[0];
        String text;
        try {
            text = provisioningAnswer(endpoint, new String(raw, StandardCharsets.UTF_8));
            if (text == null) {
                text = deviceAnswer(endpoint, raw);
            }
        } catch (Exception e) {
            text = e.toString();
        }
        answer = text.getBytes(StandardCharsets.UTF_8);
    }

    /** The answer to an endpoint of the device's own. */
    protected String deviceAnswer(String endpoint, byte[] payload) throws Exception {
        return "unknown endpoint " + endpoint;
    }

    /** The answer to a provisioning endpoint, or null for another endpoint. */
    protected String provisioningAnswer(String endpoint, String payload) throws JSONException {
        switch (endpoint) {
            case "proto-ver":
                return new JSONObject().put("ver", "v1.1").put("cap", new JSONArray().put("wifi_scan")).toString();
            case "prov-session":
                // The first byte is the session's security: 0 goes without a proof, 1 must send this device's.
                return payload.equals("\0") || payload.equals("\1" + pop) ? "ok" : "wrong proof of possession";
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
            default:
                return null;
        }
    }
}
