/*
 * Drives the app's IQCB jobs through two entries, the scheme URL iqcb?status=… and the ENHONative
 * plugin's iqcb action, and checks what each writes back to the page as recorded javascript calls.
 * Each test starts from AppStart.newProcess() and a launched MainActivity. Helpers then set the
 * Robolectric shadows for permissions, location and Bluetooth, move the looper clock forward so
 * timed scans and retries finish, and drain intents started for a result. Page answers are read
 * with args, which Base64-decodes the quoted arguments of a function's last call, so every
 * asserted value is decoded text.
 */
package nl.ixdavia.plugins;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Base64;

import com.mivinix.myenlighten.MainActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import NorveVel.IqcbProvisioningManager;
import start.AppStart;

import static android.os.Looper.getMainLooper;
import static nl.ixdavia.plugins.JobUrls.SCHEME;
import static nl.ixdavia.plugins.JobUrls.b64;
import static nl.ixdavia.plugins.JobUrls.args;
import static nl.ixdavia.plugins.JobUrls.calls;
import static nl.ixdavia.plugins.JobUrls.decode;
import static nl.ixdavia.plugins.JobUrls.exec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The IQCB jobs that need no device in range, through iqcb?status=… and the Cordova action iqcb. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.PrintingWebView.class)
public class IqcbJobsTest {

    private ActivityController<MainActivity> app;
    private MainActivity activity;

    @Before
    public void setUp() {
        AppStart.newProcess();
        app = AppStart.launch();
        activity = app.get();
    }

    private void url(String query) {
        AppStart.open(app, SCHEME + "://iqcb?status=" + query);
    }

    /**
     * Sends the JSON as the only argument, URL-encoded and then Base64-encoded by b64, as the page
     * does. Plugin results go to a throwaway list, so only the javascript calls the action makes
     * are checked, after settle.
     */
    private void action(String json) throws Exception {
        exec(activity, "ENHONative", "iqcb", new JSONArray().put(b64(json)), new ArrayList<>());
        AppStart.settle();
    }

    /** Location on and permitted, Bluetooth on and permitted. */
    private void ready() {
        // Grants are made on the application, so the activity's checks see them; tests that skip
        // ready() have none of these granted or enabled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    private void advance(int seconds) {
        // Advances the main looper's clock, firing delayed tasks such as scan timeouts and the
        // paced settings writes, then settles whatever they post.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        AppStart.settle();
    }

    /**
     * Empties the queue of intents started for a result and inserts each code at the front, so the
     * list is reversed from the order the queue hands them out.
     */
    private List<Integer> requestCodes() {
        List<Integer> codes = new ArrayList<>();
        ShadowActivity.IntentForResult r;
        while ((r = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            codes.add(0, r.requestCode);
        }
        return codes;
    }

    @Test
    public void readinessOfAReadyPhoneReachesThePage() {
        ready();
        url("ble&val=1");
        AppStart.settle();

        assertEquals(Collections.singletonList("1"), args("didGotLocationPermissions"));
        assertEquals(Collections.singletonList("1"), args("didFindEvseBluetooth"));
    }

    @Test
    public void readinessOfAPhoneNotReady() {
        url("ble&val=1");
        assertEquals(Collections.singletonList("0"), args("didFindEvseBluetooth"));
        url("flashSupport");
        assertEquals(Arrays.asList("false", "null"), args("didFlashLightStatus"));
        url("bleConnectionStatus");
        assertEquals(Collections.singletonList("0"), args("didFindBleConnectionStatus"));
        // An empty cam value answers "0" and an unknown one adds an error text. Only "1" asks for
        // the camera with code 3000, and granting it (result 0) turns the answer to "1".
        url("camera&cam=");
        assertEquals(Collections.singletonList("0"), args("didGotCameraPermissions"));
        url("camera&cam=yes");
        assertEquals(Arrays.asList("0", "Incorrect parameter received from react"), args("didGotCameraPermissions"));
        url("camera&cam=1");
        assertEquals(3000, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(3000, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        AppStart.settle();
        assertEquals(Collections.singletonList("1"), args("didGotCameraPermissions"));
    }

    @Test
    public void settingsScreensAndTheirResults() throws Exception {
        url("settings");
        url("permissionSettings");
        // Two URLs and three actions start six screens, because the URL permissionSettings starts
        // two.
        action("{\"action\":\"permissionSettings\"}");
        action("{\"action\":\"settings\"}");
        action("{\"action\":\"locationSettings\"}");
        // The URL's permissionSettings falls through to settings: both screens open.
        assertEquals(Arrays.asList(3000, 4001, 3000, 4001, 3000, 1001), requestCodes());

        // onActivityResult is protected, so it is invoked by reflection with code 1001, RESULT_OK
        // and a null intent.
        ReflectionHelpers.callInstanceMethod(activity, "onActivityResult", ClassParameter.from(int.class, 1001),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, null));
        AppStart.settle();
        assertEquals(Collections.singletonList("1"), args("didLocationTurnedOn"));

        action("{\"action\":\"permissionStatus\"}");
        assertEquals(4001, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Passes back the permission array of the 4001 request itself, so names and the three -1
        // results line up.
        activity.onRequestPermissionsResult(4001, shadowOf(activity).getLastRequestedPermission().requestedPermissions, new int[]{-1, -1, -1});
        AppStart.settle();
        // Answered once, by the IQCB manager only.
        assertEquals(1, calls("didDenyPermission").size());
        assertEquals(Collections.singletonList("2,3"), args("didDenyPermission"));
    }

    /** An advertisement (a service UUID and the name) in the host's Bluetooth LE scan. */
    private static void advertise(String address, String name) {
        // Six header bytes come first, then the name from offset 6. "IQBALC_12" (9 bytes) gives a
        // 15-byte record whose fifth byte is 10, the name length plus one.
        byte[] n = name.getBytes();
        byte[] record = new byte[n.length + 6];
        System.arraycopy(new byte[]{3, 0x03, (byte) 0xFF, (byte) 0xFF, (byte) (n.length + 1), 0x09}, 0, record, 0, 6);
        System.arraycopy(n, 0, record, 6, n.length);
        // The result carries RSSI -50 and timestamp 0 and is queued on the shadow LE scanner that
        // the app's scans report from.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0));
    }

    // The URL's scan looks for the provisioning name, as the Cordova action's does; scanNativeBLE for the device name.
    @Test
    public void scanFindsTheProvisioningNames() throws Exception {
        ready();
        advertise("AA:BB:CC:DD:EE:01", "IQBALCPROV_12");
        advertise("AA:BB:CC:DD:EE:02", "IQBALC_12");
        advertise("AA:BB:CC:DD:EE:03", "ENVOY / 12");
        url("scan&sn=1");
        // Eleven seconds let the scan reach its end, when didFindEvsebox answers with a JSON array
        // of the devices it kept.
        advance(11);

        JSONArray found = new JSONArray(args("didFindEvsebox").get(0));
        assertEquals(1, found.length());
        assertEquals("IQBALCPROV_12", found.getJSONObject(0).getString("name"));
        url("scanNativeBLE&sn=1");
        advance(11);
        assertEquals("IQBALC_12", new JSONArray(args("didFindEvsebox").get(0)).getJSONObject(0).getString("name"));
    }

    // With no device in range
    @Test
    public void discoverAndConnectWithNoDeviceAnswerErrors() throws Exception {
        // The device value is Base64 JSON naming a MAC address. Before ready(), connect fails with
        // no clock advance.
        url("connect&device=" + Base64.encodeToString("{\"macAddress\":\"AA:BB:CC:DD:EE:01\"}".getBytes(), Base64.NO_WRAP));
        assertEquals(Arrays.asList("0", "JS_DID_FAILED_TO_CONNECT"), args("didFailedToConnectToIQCBbox"));

        ready();
        url("scan&sn=1");
        advance(11);
        // An empty device scan is "[]", while the Wi-Fi scan below answers "[ ]" with a space.
        assertEquals("[]", args("didFindEvsebox").get(0));
        url("passcode&val=abc");
        advance(1);
        assertEquals(Arrays.asList("0", "null"), args("getEvseProofOfPossesion"));
        url("scanwifi");
        advance(1);
        assertEquals(Arrays.asList("[ ]", "Device not connected"), args("didFindEvseWifiNetworks"));
        url("networkselect&name=" + Base64.encodeToString("Home".getBytes(), Base64.NO_WRAP) + "&password=" + Base64.encodeToString("pw".getBytes(), Base64.NO_WRAP));
        advance(1);
        assertEquals(Arrays.asList("null", "Device not connected"), args("evseProvision"));
    }

    // With no device in range
    @Test
    public void provisioningModeWithNoDeviceFailsAfterItsRetries() throws Exception {
        // Five 11-second advances, 55 seconds in all, let the retries run out to the answer "2".
        ready();
        url("reboot&sn=9");
        for (int i = 0; i < 5; i++) {
            advance(11);
        }
        assertEquals(Arrays.asList("2", "reset provision failed"), args("didSetIQCBProvisioningMode"));
    }

    // The settings reach the session's writers; only the keys sent are applied, one a second.
    @Test
    public void advancedSettingsApplyOnlyTheKeysSent() throws Exception {
        // Replaces the manager's static instance with one whose writers record key and value, so
        // the list shows which settings arrived and in what order.
        List<String> set = new ArrayList<>();
        ReflectionHelpers.setStaticField(IqcbProvisioningManager.class, "iqcbInstance", new IqcbProvisioningManager() {
            @Override public void setScanPhy(int v) { set.add("ttps " + v); }
            @Override public void setScanWindow(int v) { set.add("ttpo " + v); }
            @Override public void setScanInterval(int v) { set.add("gicl " + v); }
            @Override public void setSessionTimeout(int v) { set.add("aicl " + v); }
            @Override public void setScanTimeout(int v) { set.add("fchg " + v); }
        });
        // Right after the action only ttps has been written. aicl has arrived once five seconds of
        // looper time pass.
        action("{\"action\":\"advancedSettings\",\"ttps\":5,\"aicl\":30}");
        assertEquals(Collections.singletonList("ttps 5"), set);
        advance(5);
        url("advancedSettings&ttpo=7&fchg=1");
        advance(5);

        assertEquals(Arrays.asList("ttps 5", "aicl 30", "ttpo 7", "fchg 1"), set);
    }
}
