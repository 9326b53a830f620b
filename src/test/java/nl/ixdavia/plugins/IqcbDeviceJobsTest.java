package nl.ixdavia.plugins;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.location.LocationManager;
import android.util.Base64;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import start.AppStart;
import stubs.BleDeviceStandIn;
import stubs.IqcbDeviceStandIn;

import static android.os.Looper.getMainLooper;
import static nl.ixdavia.plugins.JobUrls.SCHEME;
import static nl.ixdavia.plugins.JobUrls.args;
import static nl.ixdavia.plugins.JobUrls.calls;
import static nl.ixdavia.plugins.JobUrls.decode;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The IQCB jobs with boxes in range (IqcbDeviceStandIn), through iqcb?status=…. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppStart.PrintingWebView.class, BleDeviceStandIn.Gatt.class})
public class IqcbDeviceJobsTest {

    private ActivityController<MainActivity> app;
    /** In provisioning mode. */
    private IqcbDeviceStandIn box;
    /** Joined to HomeNet: its session face is in range. */
    private IqcbDeviceStandIn home;

    @Before
    public void setUp() {
        AppStart.newProcess();
        app = AppStart.launch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        box = new IqcbDeviceStandIn("24:0A:C4:00:10:01", "24:0A:C4:00:10:02", "77", "4321")
                .sees("HomeNet", "secret1").sees("Guest", "guest").advertise(RuntimeEnvironment.getApplication());
        home = new IqcbDeviceStandIn("24:0A:C4:00:10:03", "24:0A:C4:00:10:04", "78", "4321")
                .joined("HomeNet", "secret1").advertise(RuntimeEnvironment.getApplication());
    }

    private void url(String query) {
        AppStart.open(app, SCHEME + "://iqcb?status=" + query);
    }

    private void advance(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        AppStart.settle();
    }

    private static String b64(String text) {
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    /** Scans for the box in provisioning mode and connects to it through the provisioning stand-in. */
    private void connect() throws Exception {
        url("scan&sn=77");
        advance(11);
        url("connect&device=" + b64(new JSONArray(args("didFindEvsebox").get(0)).getJSONObject(0).toString()));
        advance(2);
    }

    /** Connects to the joined box's session face over GATT, as connectNativeBLE does. */
    private void session() throws Exception {
        url("scanNativeBLE&sn=78");
        advance(11);
        url("connectNativeBLE&device=" + b64(new JSONArray(args("didFindEvsebox").get(0)).getJSONObject(0).toString()));
        // Discovery runs again 3 s + 2 s later and marks the link active.
        advance(6);
    }

    @Test
    public void connectNativeBleReachesTheBoxSession() throws Exception {
        session();
        assertEquals(Collections.singletonList("1"), args("didChangeBleActiveConnection"));
        // The serial number, read 10 s after discovery, reports the connection.
        advance(10);
        assertEquals("1", args("didConnectToIQCBbox").get(0));
    }

    @Test
    public void connectReachesTheBoxAndCancelDropsIt() throws Exception {
        connect();
        assertEquals("IQBALCPROV_77", new JSONObject(args("didConnectToIQCBbox").get(0)).getString("deviceName"));

        url("cancelProvision");
        advance(1);
        assertEquals(Collections.singletonList("0"), args("didChangeBleActiveConnection"));
    }

    @Test
    public void wifiScanListsTheBoxNetworksAndProvisioningSucceeds() throws Exception {
        connect();
        url("passcode&val=4321");
        url("scanwifi");
        advance(2);
        JSONArray networks = new JSONArray(args("didFindEvseWifiNetworks").get(0));
        assertEquals(Arrays.asList("HomeNet", "Guest"), Arrays.asList(networks.getJSONObject(0).getString("wifiName"), networks.getJSONObject(1).getString("wifiName")));
        url("networkselect&name=" + b64("HomeNet") + "&password=" + b64("secret1"));
        advance(3);

        assertEquals("HomeNet", box.ssid);
        assertEquals("secret1", box.passphrase);
        assertEquals(Arrays.asList("Provisioned", "null"), args("evseProvision"));
    }

    @Test
    public void rebootSetsTheBoxMode() {
        url("reboot&sn=78");
        advance(15);

        assertEquals("rebooting", home.mode);
        assertEquals(Collections.singletonList("1"), args("didSetIQCBProvisioningMode"));
    }

    // The box already out of provisioning mode is reconnected and gets the nonce; the link then drops
    // and is not taken up again.
    @Test
    public void sendNonceReconnectsToTheJoinedBox() {
        url("sendNonce&ble_name=78&pop=4321");
        advance(35);

        assertEquals(1, calls("didWriteNonce").size());
        assertEquals(Collections.singletonList("1"), args("didWriteNonce"));
        assertEquals("", home.nonce);
        List<String> reconnect = new ArrayList<>();
        calls("didReconnectSendNonce").forEach(c -> reconnect.add(decode(c.split("\"")[1].replace("\\n", ""))));
        assertEquals(Arrays.asList("1", "0"), reconnect);
    }

    // The box in provisioning mode refuses an empty proof of possession; with its own it gets the Wi-Fi the
    // automation names, joins it and then takes the nonce.
    @Test
    public void sendNonceProvisionsTheBoxInProvisioningMode() {
        box.sees("FASTLRN", "WIFI_PASSWORD");
        url("sendNonce&ble_name=77&pop=");
        advance(40);
        assertEquals(Arrays.asList("null", "wrong proof of possession"), args("evseProvision"));
        assertEquals(null, box.ssid);

        url("sendNonce&ble_name=77&pop=4321");
        advance(31);
        assertEquals(Arrays.asList("Provisioned", "null"), args("evseProvision"));
        advance(10);

        assertEquals("FASTLRN", box.ssid);
        assertEquals(Collections.singletonList("1"), args("didWriteNonce"));
        assertEquals("", box.nonce);
    }

    // With the session connectNativeBLE opened, each setting is written as its JSON command.
    @Test
    public void settingsReachTheBox() throws Exception {
        session();
        url("advancedSettings&ttps=5&aicl=30");
        advance(5);
        url("brightness&val=40");
        url("powerSave&val=2");
        advance(1);

        assertEquals("{ttps=5, aicl=30, dbri=40}", home.settings.toString());
        assertEquals(2, home.measurementMode);
    }

    // registrationBLECommand asks the connected box for its vitals; they reach the page once livevitals subscribed.
    @Test
    public void liveVitalsComeFromTheBox() throws Exception {
        session();
        url("registrationBLECommand");
        advance(1);
        assertEquals(0, calls("didReceiveLiveVitals").size());
        url("livevitals");
        url("registrationBLECommand");
        advance(1);

        String packet = args("didReceiveLiveVitals").get(0);
        assertEquals(packet, new JSONObject(packet).toString());
        assertEquals(1200, new JSONObject(packet).getJSONObject("d").getInt("grid_import_W"));
    }
}
