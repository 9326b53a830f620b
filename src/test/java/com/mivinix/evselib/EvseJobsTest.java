/*
 * Drives the charger features end to end. Each test opens an evse?status=<command> link in
 * MainActivity, lets the main looper and AppStart.settle carry the Bluetooth exchange with an
 * EvseChargerStandIn, and reads back the javascript: calls the activity printed for the page. The
 * arguments of those calls are Base64 text, which last decodes, so answers are compared as plain
 * strings. The version set by setProvVersion changes the path: v1 sends the passcode after
 * connect, some v1 commands run against the charger advertised again through advertiseV1, and v2
 * commands authenticate with a stored token. The helpers discoverAndConnect and
 * v2ChargerWithItsToken give tests a connected or token-holding starting state.
 */
package com.mivinix.evselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.mivinix.myenlighten.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import start.AppStart;
import stubs.BleDeviceStandIn;
import stubs.EvseChargerStandIn;

/** The charger over BLE, through evse?status=... URLs handed to MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppStart.PrintingWebView.class, BleDeviceStandIn.Gatt.class})
public class EvseJobsTest {

    // The charger's Bluetooth address; scanFindsTheChargerBySerial expects it back as macAddress,
    // and the unpair check reads the bond state at it.
    private static final String ADDRESS = "24:0A:C4:00:00:01";
    // Every command is this prefix plus the command name and its query parameters, e.g. evse +
    // "scan&sn=2201".
    private static final String evse = AppStart.SCHEME + "://evse?status=";
    private ActivityController<MainActivity> app;
    private MainActivity activity;
    private EvseChargerStandIn charger;

    @Before
    public void setUp() throws Exception {
        AppStart.newProcess();
        app = AppStart.launch();
        activity = app.get();
        // Scans and connects run with these three permissions granted;
        // wifiScanAfterARefusedScanAnswersTheError revokes BLUETOOTH_SCAN to test the refusal.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // The adapter starts enabled; readinessReportsBluetoothOffAndGrantedCamera switches it off
        // to check the report.
        shadowOf(activity.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter()).setEnabled(true);
        // The tests use these arguments as the address, the serial 2201 sent in every sn=
        // parameter, the passcode 4321 that v1 sessions send, and the firmware 1.4.2 read back by
        // getFwVersion; sees adds the two networks scanwifi lists, HomeNet with secret1 and Guest.
        charger = new EvseChargerStandIn(ADDRESS, "2201", "4321", "1.4.2").sees("HomeNet", "secret1").sees("Guest", "guest");
    }

    /** Opens the URL, lets the device answer, and returns the decoded arguments of the last call of fn. */
    private List<String> call(String url, String fn) {
        // Runs the command, then advances the paused main looper by one second and runs the tasks
        // due in that span, and AppStart.settle waits out the rest, so the charger's replies are
        // printed before the scripts are read.
        AppStart.open(app, evse + url);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        AppStart.settle();
        // With "none" as fn the command is only run, and callers ignore the result.
        return last(fn);
    }

    private static List<String> last(String fn) {
        // Stays null when no printed script calls fn; cancelScanReportsWhatWasFound asserts
        // exactly that for a scan that finds nothing.
        List<String> args = null;
        // SCRIPTS holds the test's scripts in order, so each later match replaces args and the
        // last call wins.
        for (String s : AppStart.PrintingWebView.SCRIPTS) {
            if (s.startsWith("javascript:" + fn + "(")) {
                args = new ArrayList<>();
                // Skips "javascript:" (11 characters) plus the name and "(", and drops the closing
                // ")": for javascript:f("X") with fn "f", reading starts at index 13 and gives "X"
                // in quotes, which the next line strips; splitting on commas works because Base64
                // has no comma.
                for (String a : s.substring(fn.length() + 12, s.length() - 1).split(",")) {
                    String v = a.replace("\"", "").trim();
                    // Only a bare null literal becomes a Java null; anything else is decoded, so
                    // an argument whose decoded text is "null" comes back as the string "null",
                    // which the connection-status checks expect.
                    args.add(v.equals("null") ? null : new String(Base64.decode(v, Base64.DEFAULT)));
                }
            }
        }
        return args;
    }

    private JSONObject discoverAndConnect(String version) throws Exception {
        // Set first, so the scan and connect that follow run under this version.
        call("setProvVersion&val=" + version, "none");
        // The charger has to be advertising before the scan by serial can find it.
        charger.advertise(activity);
        List<String> found = call("scan&sn=2201", "didFindEvsebox");
        // didFindEvsebox passes a JSON array of found devices; the first one is taken.
        JSONObject box = new JSONArray(found.get(0)).getJSONObject(0);
        // connect takes the device object back as NO_WRAP Base64, which keeps newlines out of the
        // URL.
        String device = Base64.encodeToString(box.toString().getBytes(), Base64.NO_WRAP);
        call("connect&device=" + device, "none");
        // Only v1 sends the passcode; 4321 matches the one given to the charger in setUp.
        if (version.equals("v1")) {
            call("passcode&val=4321", "none");
        }
        return box;
    }

    @Test
    public void scanFindsTheChargerBySerial() throws Exception {
        JSONObject box = discoverAndConnect("v2");
        assertEquals(ADDRESS, box.getString("macAddress"));
        assertEquals("EVSE_2201", box.getString("name"));
        assertEquals(EvseChargerStandIn.PROVISIONING_SERVICE.toString(), box.getString("serviceUUid"));
        // Cleared so that the next last can see only evsescan's answer, not the didFindEvsebox
        // already printed by the scan above.
        AppStart.PrintingWebView.SCRIPTS.clear();
        assertEquals("EVSE_2201", new JSONArray(call("evsescan&sn=2201", "didFindEvsebox").get(0)).getJSONObject(0).getString("name"));
    }

    @Test
    public void cancelScanReportsWhatWasFound() throws Exception {
        charger.advertise(activity);
        // No charger has serial 9999, so the scan prints no didFindEvsebox and last returns null.
        assertNull(call("scan&sn=9999", "didFindEvsebox"));
        // Cancelling then reports the found list, which is empty here.
        assertEquals(0, new JSONArray(call("cancelscan", "didFindEvsebox").get(0)).length());
    }

    @Test
    public void connectReportsTheDeviceThenItsDisconnect() throws Exception {
        discoverAndConnect("v2");
        // The connect inside the helper already printed didConnectToEvsebox; last reads it without
        // sending another command.
        List<String> connected = last("didConnectToEvsebox");
        JSONObject device = new JSONObject(connected.get(0));
        assertEquals("EVSE_2201", device.getString("deviceName"));
        assertEquals("wifi_scan", device.getJSONArray("deviceCapabilities").getString(0));

        List<String> dropped = call("cancelProvision", "didFailedToConnectToEvsebox");
        // The reason comes in the second argument; the first is not checked.
        assertEquals("EVENT_DEVICE_DISCONNECTED", dropped.get(1));
    }

    @Test
    public void connectWithoutAScanFails() {
        // No scan ever found a device at address x, so the connect fails with
        // JS_DID_FAILED_TO_CONNECT.
        List<String> failed = call("connect&device=" + Base64.encodeToString("{\"macAddress\":\"x\"}".getBytes(), Base64.NO_WRAP), "didFailedToConnectToEvsebox");
        assertEquals("JS_DID_FAILED_TO_CONNECT", failed.get(1));
    }

    @Test
    public void priorityDisconnectAndUnpairReachTheCharger() throws Exception {
        discoverAndConnect("v2");
        call("setBleConnectionPriority&connectionPriority=1", "none");
        // Reads the charger's private connection field to confirm that the priority reached its
        // Gatt object.
        assertEquals(1, ((BleDeviceStandIn.Gatt) ReflectionHelpers.getField(charger.device, "connection")).getConnectionPriority());
        charger.token = "tok-9";
        // The token map is keyed by serial and is URL-encoded because its JSON holds quotes and
        // braces.
        call("storeToken&auth_token=" + android.net.Uri.encode("{\"2201\":\"tok-9\"}"), "none");
        call("evseLocalAuth&sn=2201&connectorId=1", "didSetAuth");
        assertEquals("EVSE_2201", call("checkDeviceConnectionStatus", "didFindConnectedDevice").get(0));
        call("disconnectEvDevice", "none");
        // After the disconnect the charger holds no connection, and the status check answers the
        // text null.
        assertNull(ReflectionHelpers.getField(charger.device, "connection"));
        assertEquals("null", call("checkDeviceConnectionStatus", "didFindConnectedDevice").get(0));
        call("unpairdevice", "none");
        // After unpairing, the address has no bond.
        assertEquals(android.bluetooth.BluetoothDevice.BOND_NONE, activity.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter().getRemoteDevice(ADDRESS).getBondState());
    }

    @Test
    public void wifiScanThenProvisionWithTheChargersNetwork() throws Exception {
        discoverAndConnect("v1");
        // Both networks given to the charger in setUp are listed.
        JSONArray networks = new JSONArray(call("scanwifi", "didFindEvseWifiNetworks").get(0));
        assertEquals(2, networks.length());
        // The page sends the chosen network as Base64 JSON with name and psk.
        String network = Base64.encodeToString("{\"name\":\"HomeNet\",\"psk\":\"secret1\"}".getBytes(), Base64.NO_WRAP);
        assertEquals("Provisioned", call("networkselect&data=" + network, "evseProvision").get(0));
        // The passphrase the charger received is the psk from that JSON.
        assertEquals("secret1", charger.passphrase);
    }

    @Test
    public void wrongPassphraseOrNoDataFails() throws Exception {
        discoverAndConnect("v2");
        String network = Base64.encodeToString("{\"name\":\"HomeNet\",\"psk\":\"nope\"}".getBytes(), Base64.NO_WRAP);
        // The psk does not match secret1, so the charger refuses and AUTH_FAILED comes in the
        // second argument.
        assertEquals("AUTH_FAILED", call("networkselect&data=" + network, "evseProvision").get(1));
        // With no data parameter, the answer carries this error text in the second argument.
        assertEquals("Invalid request parameters", call("networkselect", "evseProvision").get(1));
    }

    @Test
    public void readinessReportsBluetoothOffAndGrantedCamera() {
        shadowOf(activity.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter()).setEnabled(false);
        // With Bluetooth off, the ble readiness check answers 0.
        assertEquals("0", call("ble&val=1", "didFindEvseBluetooth").get(0));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With CAMERA granted, the check answers 1.
        assertEquals("1", call("camera", "didGotCameraPermissions").get(0));
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        call("camera", "none");
        // Feeds the activity a denial for CAMERA (-1 is PackageManager.PERMISSION_DENIED), which
        // the page then hears about through didDenyPermission.
        activity.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals("1", last("didDenyPermission").get(0));

        shadowOf(activity.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter()).setEnabled(true);
        // With Bluetooth back on and GPS enabled, the same ble check reports location readiness
        // and Bluetooth on in two separate calls.
        shadowOf(activity.getSystemService(android.location.LocationManager.class)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        assertEquals("1", call("ble&val=1", "didGotLocationPermissions").get(0));
        assertEquals("1", last("didFindEvseBluetooth").get(0));
    }

    @Test
    public void v1OpensTheSessionWithThePasscodeOnly() throws Exception {
        call("setProvVersion&val=v1", "none");
        charger.advertise(activity);
        JSONObject box = new JSONArray(call("scan&sn=2201", "didFindEvsebox").get(0)).getJSONObject(0);
        call("connect&device=" + Base64.encodeToString(box.toString().getBytes(), Base64.NO_WRAP), "none");
        // 1111 is not the charger's passcode 4321.
        call("passcode&val=1111", "none");
        // The wrong passcode shows up on the next command, scanwifi, as this error.
        assertEquals("wrong proof of possession", call("scanwifi", "didFindEvseWifiNetworks").get(1));
    }

    @Test
    public void connectionStatusWithoutALocalControlLink() {
        // With no link to the charger, the connection state is 0 and no connected device is named.
        assertEquals("0", call("getDeviceConnectionStatus&sn=2201", "gotDeviceConnectionState").get(0));
        assertEquals("null", call("checkDeviceConnectionStatus", "didFindConnectedDevice").get(0));
    }

    @Test
    public void nonceAndUrlReachTheCharger() throws Exception {
        discoverAndConnect("v2");
        // sendNonce writes both the provisioning URL and the nonce to the charger and answers 1.
        assertEquals("1", call("sendNonce&sn=2201&provUrl=https://prov.example/evse&nonce=n-77", "didWriteNonce").get(0));
        assertEquals("https://prov.example/evse", charger.provisioningUrl);
        assertEquals("n-77", charger.nonce);
        // On success sendEnvDetails answers 1 with an empty second argument.
        assertEquals(Arrays.asList("1", ""), call("sendEnvDetails&ocurl=wss://oc.example&nonce=n-78&root_ca=CA&scheme=ocpp", "didSendEnvDetails"));
        byte[] frame = charger.environment.toByteArray();
        assertEquals(0x1E, frame[0]);
        // The JSON sits between the 1-byte start marker and 5 trailing bytes (4 of CRC, 1 end
        // marker): a 100-byte frame holds 94 bytes of JSON starting at index 1.
        assertEquals("n-78", new JSONObject(new String(frame, 1, frame.length - 6)).getString("nonce"));
    }

    @Test
    public void firmwareVersionIsRead() throws Exception {
        discoverAndConnect("v2");
        // The firmware comes back as the version given to the charger in setUp, with an empty
        // second argument.
        assertEquals(Arrays.asList("1.4.2", ""), call("getFwVersion&sn=2201", "didFindDeviceFwInfo"));
        assertEquals("2201", new JSONObject(call("getBeforeProvStatus", "didGetBeforeProvStatus").get(0)).getString("serial"));
        assertTrue(call("getNetworkInfo", "didFindNetworkInfo").get(0).contains("ssid"));
        // Switches to v1; the cellular status is then read from the charger advertised again at a
        // second address through advertiseV1.
        call("setProvVersion&val=v1", "none");
        charger.advertiseV1(activity, "24:0A:C4:00:00:02");
        assertEquals("1", call("getCellularStatus&sn=2201", "didGotCellStatus").get(0));
    }

    @Test
    public void resetIdentityOverTheProvisioningLink() throws Exception {
        // Under v3 the helper sends no passcode.
        discoverAndConnect("v3");
        assertEquals("1", call("resetIdentity&sn=2201", "didSetProvisioningMode").get(0));
        // After resetIdentity the charger's mode reads identity reset.
        assertEquals("identity reset", charger.mode);
        // The same test then sends a reboot under v2.
        call("setProvVersion&val=v2", "none");
        assertEquals("1", call("reboot&sn=2201", "didSetProvisioningMode").get(0));
        assertEquals("rebooting", charger.mode);
    }

    @Test
    public void v1RebootThenEnvironmentOverTheCommandService() throws Exception {
        // Each v1 command scans, connects and waits 10 s before service discovery; reboot and resetProvision
        // (mode byte 0x00) also wait 10 s before answering.
        call("setProvVersion&val=v1", "none");
        charger.advertiseV1(activity, "24:0A:C4:00:00:02");
        // Under v1 the command reaches the charger at the advertiseV1 address without a
        // discoverAndConnect first.
        assertEquals("1", call("reboot&sn=2201", "didSetProvisioningMode").get(0));
        assertEquals("rebooting", charger.mode);
        assertEquals(Arrays.asList("1", ""), call("sendEnvDetails&ocurl=wss://oc.example&nonce=n-78&root_ca=CA&scheme=ocpp", "didSendEnvDetails"));
        byte[] frame = charger.environment.toByteArray();
        // The environment reaches the charger in the same framed form that EvseHelperTest checks.
        assertEquals("wss://oc.example", new JSONObject(new String(frame, 1, frame.length - 6)).getString("target_url"));
        // On v1 the charger also records the nonce sent with the environment details.
        assertEquals("n-78", charger.nonce);
    }

    @Test
    public void wifiScanAfterARefusedScanAnswersTheError() {
        // With BLUETOOTH_SCAN denied the scan connects nothing, so scanwifi then answers Device
        // not connected.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN);
        call("scan&sn=2201", "none");
        assertEquals("Device not connected", call("scanwifi", "didFindEvseWifiNetworks").get(1));
    }

    @Test
    public void slipsReplacedActivityCellularOnV2AndPriorityWithoutAScan() {
        // The page's next activity comes up before the old one is destroyed (EvseManager.deleteInstance).
        ActivityController<MainActivity> first = app;
        // The new activity is launched before the first is destroyed, so the first one's teardown
        // happens while the second already serves the links.
        app = AppStart.launch();
        first.pause().stop().destroy();
        assertEquals("0", call("getDeviceConnectionStatus&sn=2201", "gotDeviceConnectionState").get(0));
        call("setProvVersion&val=v2", "none");
        // No charger is connected under v2, so the cellular read answers 0 with this reason.
        assertEquals(Arrays.asList("0", "read cellular failed"), call("getCellularStatus&sn=2201", "didGotCellStatus"));
        // This line has no assertion: the test needs only that the priority command runs without a
        // scanned device and without throwing.
        call("setBleConnectionPriority&connectionPriority=1", "none");
    }

    /** A v2 charger in range that holds the token the app stores for it. */
    private void v2ChargerWithItsToken() {
        charger.token = "tok-9";
        charger.advertise(activity);
        call("setProvVersion&val=v2", "none");
        // The stored token matches charger.token, so later local-control commands can
        // authenticate.
        call("storeToken&auth_token=" + Uri.encode("{\"2201\":\"tok-9\"}"), "none");
    }

    @Test
    public void localControlAuthStateAndCharging() throws Exception {
        v2ChargerWithItsToken();
        // The first local command connects and authenticates with the stored token, then answers
        // with the device name and status 1.
        JSONObject auth = new JSONObject(call("evseLocalAuth&sn=2201&connectorId=1", "didSetAuth").get(0));
        assertEquals("EVSE_2201", auth.getString("name"));
        assertEquals("1", auth.getString("status"));
        JSONObject started = new JSONObject(call("chargeOverBle&sn=2201&chargeStatus=true", "didStartCharging").get(0));
        assertEquals("1", started.getString("status"));
        // While charging, the charger reports state 3 for connector 1.
        assertEquals("3", new JSONObject(call("getEvseDeviceState&sn=2201&connectorId=1", "didFindEvseState").get(0)).getString("status"));
        assertEquals("1", new JSONObject(call("chargeOverBle&sn=2201&chargeStatus=false", "didStopCharging").get(0)).getString("status"));
        // The first command connected; the others ran on the open link.
        assertEquals(1, AppStart.PrintingWebView.SCRIPTS.stream().filter(s -> s.startsWith("javascript:didConnectToEvsebox(")).count());
    }

    // Two links that arrive together, before the charger's link is up, both run once it is.
    @Test
    public void commandsQueuedBeforeTheLinkAllRun() throws Exception {
        v2ChargerWithItsToken();
        // Both intents are delivered before the looper is idled, so the second arrives while the
        // link for the first is not yet up.
        app.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(evse + "evseLocalAuth&sn=2201&connectorId=1")));
        app.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(evse + "chargeOverBle&sn=2201&chargeStatus=true")));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        AppStart.settle();

        // Each queued command produced its own answer once the link came up.
        assertEquals("1", new JSONObject(last("didSetAuth").get(0)).getString("status"));
        assertEquals("1", new JSONObject(last("didStartCharging").get(0)).getString("status"));
    }
}
