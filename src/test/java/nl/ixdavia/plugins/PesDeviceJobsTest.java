/*
 * Drives the PES device jobs end to end against PesDeviceStandIn, which advertises on the host's
 * Bluetooth with serial 1234, proof of possession 5678 and one visible network, HomeNet. Each test
 * reaches the plugin the two ways the page does: status URLs opened on the app (url) and Base64
 * JSON actions sent through the Cordova bridge (action). Both helpers then move the main looper's
 * clock, so work posted by the call gets its turn. Results are read back through lastArg, args and
 * calls, and from the fields PesDeviceStandIn keeps.
 */
package nl.ixdavia.plugins;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.location.LocationManager;

import com.mivinix.myenlighten.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import start.AppStart;
import stubs.BleDeviceStandIn;
import stubs.PesDeviceStandIn;

import static android.os.Looper.getMainLooper;
import static nl.ixdavia.plugins.JobUrls.SCHEME;
import static nl.ixdavia.plugins.JobUrls.args;
import static nl.ixdavia.plugins.JobUrls.b64;
import static nl.ixdavia.plugins.JobUrls.b64Param;
import static nl.ixdavia.plugins.JobUrls.calls;
import static nl.ixdavia.plugins.JobUrls.exec;
import static nl.ixdavia.plugins.JobUrls.lastArg;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The PES jobs with a device on the host's Bluetooth (PesDeviceStandIn). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppStart.PrintingWebView.class, BleDeviceStandIn.Gatt.class})
public class PesDeviceJobsTest {

    // device() lists this same address, so connect and connectNativeBLE aim at the device that
    // advertises in setUp.
    private static final String ADDRESS = "24:0A:C4:00:00:10";
    private ActivityController<MainActivity> app;
    private MainActivity activity;
    // Holds what reached the device: the ssid, passphrase, nonce, settings, powerMode and commands
    // that the asserts read.
    private PesDeviceStandIn pes;

    @Before
    public void setUp() {
        AppStart.newProcess();
        app = AppStart.launch();
        activity = app.get();
        // The phone is made ready before the device advertises; PesJobsTest shows that with
        // Bluetooth or location off the PES jobs answer differently.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(activity.getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(activity.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        // Serial 1234 and proof of possession 5678 match the scan query and the passcode action
        // below; sees gives the network a Wi-Fi scan reports, and advertise puts the device on the
        // activity's Bluetooth.
        pes = new PesDeviceStandIn(ADDRESS, "1234", "5678").sees("HomeNet", "secret1").advertise(activity);
    }

    private void url(String query) {
        AppStart.open(app, SCHEME + "://pes?status=" + query);
        idle(1);
    }

    private void action(JSONObject json) throws Exception {
        // The JSON goes Base64-encoded as the only argument of the pes action; the results list
        // passed last is left unread here.
        exec(activity, "ENHONative", "pes", new JSONArray().put(b64(json.toString())), new ArrayList<>());
        idle(1);
    }

    private static void idle(int seconds) {
        // Advances the looper clock, so delayed posts inside the window run, and then calls
        // AppStart.settle.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        AppStart.settle();
    }

    private String device() throws Exception {
        // The device as the page passes it back: the advertised address, the name PES_1234 and the
        // service UUID of PesDeviceStandIn; it is Base64-encoded once more wherever it is sent.
        return new JSONObject().put("macAddress", ADDRESS).put("name", "PES_1234").put("serviceUUid", PesDeviceStandIn.ESP_SERVICE.toString()).toString();
    }

    /** Scan for the device and connect to it through ESP provisioning with its proof of possession. */
    private void scanConnectAndPasscode() throws Exception {
        url("scan&sn=1234");
        // With url's own second, the scan gets twelve seconds of looper time before connect is
        // sent.
        idle(11);
        action(new JSONObject().put("action", "connect").put("device", b64(device())));
        action(new JSONObject().put("action", "passcode").put("val", "5678"));
    }

    @Test
    public void discoverAndConnect() throws Exception {
        scanConnectAndPasscode();
        // didFindEvsebox carries a JSON array of the found devices, and the first one is taken.
        JSONObject found = new JSONArray(lastArg("didFindEvsebox")).getJSONObject(0);
        assertEquals(ADDRESS + " PES_1234", found.getString("macAddress") + " " + found.getString("name"));
        assertEquals("1", lastArg("didConnectToEvsebox"));
        assertEquals("1", lastArg("getEvseProofOfPossesion"));

        // Cleared so the two asserts below can only be met by calls made after connectNativeBLE;
        // without this, the didConnectToEvsebox of the earlier ESP connect would already read 1.
        AppStart.PrintingWebView.SCRIPTS.clear();
        url("connectNativeBLE&device=" + b64Param(device()));
        idle(12);
        assertEquals("1234", lastArg("didGetSerialNumber"));
        assertEquals("1", lastArg("didConnectToEvsebox"));
    }

    // A device that holds a proof of possession refuses an empty or wrong one, and nothing is listed or provisioned.
    @Test
    public void emptyOrWrongPasscodeIsRefused() throws Exception {
        url("scan&sn=1234");
        idle(11);
        action(new JSONObject().put("action", "connect").put("device", b64(device())));
        for (String passcode : new String[]{"", "1111"}) {
            // Cleared on each round, so the 0 must come from this passcode's answer and not from
            // the round before.
            AppStart.PrintingWebView.SCRIPTS.clear();
            action(new JSONObject().put("action", "passcode").put("val", passcode));
            assertEquals("0", lastArg("getEvseProofOfPossesion"));
        }
        // The Wi-Fi scan and the network choice are still sent after the refusals: no networks are
        // listed and the device's ssid stays null.
        action(new JSONObject().put("action", "scanwifi"));
        url("networkselect&name=" + b64Param("HomeNet") + "&password=" + b64Param("secret1"));

        assertEquals(0, new JSONArray(lastArg("didFindEvseWifiNetworks")).length());
        assertEquals(null, pes.ssid);
    }

    @Test
    public void wifiScanAndProvisioning() throws Exception {
        scanConnectAndPasscode();
        action(new JSONObject().put("action", "scanwifi"));
        assertEquals("HomeNet", new JSONArray(lastArg("didFindEvseWifiNetworks")).getJSONObject(0).getString("wifiName"));

        url("networkselect&name=" + b64Param("HomeNet") + "&password=" + b64Param("secret1"));
        // Each evseProvision call holds one quoted Base64 argument. Splitting on quotes gives it
        // as element 1, the escaped \n is turned back into a newline, and decoding gives the
        // status, so three statuses must arrive in this order.
        assertEquals("[Config Sent, Config Applied, Provisioned]", calls("evseProvision").stream()
                .map(c -> JobUrls.decode(c.split("\"")[1].replace("\\n", "\n"))).collect(java.util.stream.Collectors.toList()).toString());
        assertEquals("HomeNet secret1", pes.ssid + " " + pes.passphrase);
    }

    @Test
    public void reconnectWithNonce() throws Exception {
        url("sendNonce&ble_name=1234");
        // Looper time for the reconnect and the nonce exchange, on top of the URL's own second.
        idle(25);
        assertEquals("1", lastArg("didChangePESBleActiveConnection"));
        assertEquals("1", lastArg("didWriteNonce"));
        assertEquals("", pes.nonce);
        // The session closes once the nonce reads back: no failure is reported and the nonce is not sent again.
        assertEquals(0, calls("didReconnectSendNonce").size());
        assertEquals(1, calls("didWriteNonce").size());
    }

    @Test
    public void nonceForADeviceNotInRangeFails() throws Exception {
        // 9999 is not the serial PesDeviceStandIn advertises (1234), so no device is found.
        url("sendNonce&ble_name=9999");
        idle(12);
        assertEquals("2", lastArg("didReconnectSendNonce"));
        // args gives the arguments of the last didWriteNonce call; joined by spaces they read 0
        // followed by the failure text.
        assertEquals("0 reset provision failed", String.join(" ", args("didWriteNonce")));
    }

    /** Connects the PES session (GATT) to the device, as the page does after provisioning. */
    private void session() throws Exception {
        url("scan&sn=1234");
        idle(11);
        // There is no passcode step: the session reaches the device through connectNativeBLE
        // alone, after a scan has seen it.
        url("connectNativeBLE&device=" + b64Param(device()));
        idle(12);
    }

    @Test
    public void settingsReachTheDeviceAsJsonCommands() throws Exception {
        session();
        // Action names with their values; the asserts below find four of them stored as dbri,
        // slse, ttdd and dabr, while powerSave lands in powerMode and not in the settings map.
        String[][] set = {{"brightness", "70"}, {"lightMode", "2"}, {"timeToDimDisplay", "30"}, {"autoBrightness", "1"}, {"powerSave", "3"}};
        for (String[] s : set) {
            action(new JSONObject().put("action", s[0]).put("val", Integer.parseInt(s[1])));
        }
        action(new JSONObject().put("action", "advancedSettings").put("ttps", 5).put("ttpo", 6).put("gicl", 16).put("aicl", 32).put("fchg", 1));
        idle(5);

        // The four single settings come first in the order sent, then the five advanced keys under
        // their own names; powerSave's 3 is not among them.
        assertEquals("{dbri=70, slse=2, ttdd=30, dabr=1, ttps=5, ttpo=6, gicl=16, aicl=32, fchg=1}", pes.settings.toString());
        assertEquals(3, pes.powerMode);
        // The first command written is the brightness one, with its key in s and the value 70 in
        // n.
        assertEquals("{\"i\":1,\"v\":1,\"t\":8,\"s\":\"dbri\",\"n\":70}", pes.commands.get(0).toString());
    }

    @Test
    public void registrationCommandsSetTheVitalsMode() throws Exception {
        session();
        action(new JSONObject().put("action", "registrationBLECommand"));
        action(new JSONObject().put("action", "gotoDashboardBLECommand"));
        action(new JSONObject().put("action", "deregistration"));
        action(new JSONObject().put("action", "registrationFailureBLECommand"));
        idle(4);

        List<Integer> modes = new ArrayList<>();
        for (JSONObject c : pes.commands) {
            // Commands of type 11 add their m value and any other command adds null. So [1, 2, 0,
            // -1] means exactly four commands, all of type 11: registration 1, gotoDashboard 2,
            // deregistration 0, registrationFailure -1.
            modes.add(c.getInt("t") == 11 ? c.getInt("m") : null);
        }
        assertEquals("[1, 2, 0, -1]", modes.toString());
    }

    @Test
    public void liveVitalsReachThePage() throws Exception {
        session();
        action(new JSONObject().put("action", "registrationBLECommand"));
        // Registration alone sends the page no vitals until livevitals is asked for.
        assertEquals(0, calls("didReceiveLiveVitals").size());
        action(new JSONObject().put("action", "livevitals"));
        // Brightness is changed after live vitals have started; the last vitals show dbri 40, so
        // they follow the setting.
        action(new JSONObject().put("action", "brightness").put("val", 40));

        JSONObject vitals = new JSONObject(lastArg("didReceiveLiveVitals")).getJSONObject("vitals");
        assertEquals(40, vitals.getInt("dbri"));
        // 1220 is the grid import value that PesDeviceStandIn reports.
        assertEquals(1220, vitals.getInt("grid_import_W"));
    }
}
