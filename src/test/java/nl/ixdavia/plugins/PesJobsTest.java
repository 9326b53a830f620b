/*
 * Checks how the PES jobs answer the page when no device is on the air. It covers the phone's
 * readiness (Bluetooth, location, camera and permissions), the timing that the screen log writes,
 * and the failure answers of device actions that have nothing to connect to. Actions go through
 * the Cordova bridge by pes() and status URLs through AppStart.open. pes() moves no looper time,
 * so the tests that need delayed work idle the main looper themselves. Activity results are fed in
 * directly by reflection.
 */
package nl.ixdavia.plugins;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.AppStart;

import static android.os.Looper.getMainLooper;
import static nl.ixdavia.plugins.JobUrls.SCHEME;
import static nl.ixdavia.plugins.JobUrls.b64;
import static nl.ixdavia.plugins.JobUrls.calls;
import static nl.ixdavia.plugins.JobUrls.exec;
import static nl.ixdavia.plugins.JobUrls.lastArg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The PES jobs without a device on the air: phone readiness, screen-log timing and the error paths. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.PrintingWebView.class)
public class PesJobsTest {

    private ActivityController<MainActivity> app;
    private MainActivity activity;

    @Before
    public void setUp() {
        AppStart.newProcess();
        app = AppStart.launch();
        activity = app.get();
    }

    private void pes(String json) throws Exception {
        // The raw JSON is Base64-encoded and sent as the only argument; no clock time passes, only
        // AppStart.settle runs.
        exec(activity, "ENHONative", "pes", new JSONArray().put(b64(json)), new ArrayList<>());
        AppStart.settle();
    }

    private void readyPhone(boolean locationOn) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(activity.getSystemService(LocationManager.class)).setLocationEnabled(locationOn);
        // Bluetooth is switched on by the adapter's enable(); readinessBranches skips readyPhone
        // to see Bluetooth off.
        activity.getSystemService(BluetoothManager.class).getAdapter().enable();
    }

    private void activityResult(int requestCode, int resultCode) {
        // onActivityResult is protected in Activity, so it is called by reflection, with a null
        // Intent as the result data.
        ReflectionHelpers.callInstanceMethod(activity, "onActivityResult", ClassParameter.from(int.class, requestCode),
                ClassParameter.from(int.class, resultCode), ClassParameter.from(Intent.class, null));
        AppStart.settle();
    }

    /** Argument i of the last call of fn, Base64-decoded. */
    private static String arg(String fn, int i) {
        List<String> c = calls(fn);
        // Quoted arguments sit at odd indexes after a split on quotes. For javascript:f("a","b")
        // the pieces are javascript:f(, a, the comma, b and ), so i = 1 picks index 3, which is b.
        // The escaped \n is restored before Base64 decoding. This throws an index error if fn was
        // never called.
        return JobUrls.decode(c.get(c.size() - 1).split("\"")[2 * i + 1].replace("\\n", "\n"));
    }

    @Test
    public void readinessAnswersThePage() throws Exception {
        readyPhone(true);
        AppStart.open(app, SCHEME + "://pes?status=ble&val=1");
        pes("{\"action\":\"camera\",\"cam\":\"1\"}");
        // The camera permission is answered under request code 3000, and grant 0 is
        // PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(3000, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        AppStart.settle();
        AppStart.open(app, SCHEME + "://pes?status=bleConnectionStatus");
        // With no device on the air, the connection status read after five seconds is 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals("1", lastArg("didGotLocationPermissions"));
        assertEquals("1", lastArg("didFindEvseBluetooth"));
        assertEquals("1", lastArg("didGotCameraPermissions"));
        assertEquals("0", lastArg("didFindBleConnectionStatus"));
    }

    @Test
    public void readinessBranches() throws Exception {
        // Unlike readyPhone, nothing is granted here and the adapter stays off.
        shadowOf(activity.getSystemService(LocationManager.class)).setLocationEnabled(false);
        // Bluetooth off: reported as 0.
        AppStart.open(app, SCHEME + "://pes?status=ble&val=1");
        assertEquals("0", lastArg("didFindEvseBluetooth"));
        // A camera argument other than "1" is refused.
        pes("{\"action\":\"camera\",\"cam\":\"2\"}");
        assertEquals("Incorrect parameter received from react", arg("didGotCameraPermissions", 1));
        // No camera flash on the host.
        pes("{\"action\":\"flashSupport\"}");
        assertEquals("false", lastArg("didFlashLightStatus"));
        // Location settings: the page learns whether location came on.
        pes("{\"action\":\"locationSettings\"}");
        // The location settings screen is started for a result; answering 1001 with
        // RESULT_CANCELED makes the page get 3.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        activityResult(1001, Activity.RESULT_CANCELED);
        assertEquals("3", lastArg("didLocationTurnedOn"));
        // By URL, as by JSON, permissionSettings opens the app details once, with 4001.
        AppStart.open(app, SCHEME + "://pes?status=permissionSettings");
        assertEquals(4001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // getNextStartedActivityForResult removes what it returns, so the null proves that only
        // one activity was started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void locationResolutionResultReachesThePesPage() throws Exception {
        // With location off but Bluetooth on and permissions granted, the ble status asks for
        // location through an intent sender under 5001.
        readyPhone(false);
        AppStart.open(app, SCHEME + "://pes?status=ble&val=1");
        assertEquals(5001, shadowOf(activity).getLastIntentSenderRequest().requestCode);

        // Accepting that request is enough for the page to get 1 for both location and Bluetooth.
        activityResult(5001, Activity.RESULT_OK);

        assertEquals("1", lastArg("didGotLocationPermissions"));
        assertEquals("1", lastArg("didFindEvseBluetooth"));
    }

    @Test
    public void screenLogTimesTheNextAction() throws Exception {
        // A screen start stamped 61 seconds ago in epoch milliseconds, appended to the ui path
        // after a colon.
        long start = System.currentTimeMillis() - 61000;
        pes(new JSONObject().put("action", "screenLog").put("ui", "home->pes->scan:" + start).toString());
        pes("{\"action\":\"flashSupport\"}");

        // The timing line goes out under the PesNative tag when the next action arrives; the regex
        // wants 1, a colon, then a number from 61000 to 61999.
        assertTrue(ShadowLog.getLogsForTag("PesNative").stream()
                .anyMatch(l -> l.msg.matches(".*\\[ss:mm\\] = 1:61\\d{3}")));
    }

    @Test
    public void actionsWithNoDeviceAnswerOrStayQuiet() throws Exception {
        // Nothing advertises this address, so connect has nothing to reach.
        String device = new JSONObject().put("macAddress", "00:11:22:33:44:55").put("name", "PES_1").put("serviceUUid", "x").toString();
        pes(new JSONObject().put("action", "connect").put("device", b64(device)).toString());
        // Both decoded arguments of the failure call: the state 0 and the failure key.
        assertEquals(Arrays.asList("0", "JS_DID_FAILED_TO_CONNECT"),
                Arrays.asList(arg("didFailedToConnectToEvsebox", 0), arg("didFailedToConnectToEvsebox", 1)));
        AppStart.open(app, SCHEME + "://pes?status=networkselect&name=" + JobUrls.b64Param("HomeNet") + "&password=" + JobUrls.b64Param("pw"));
        AppStart.open(app, SCHEME + "://pes?status=cancelProvision");
        // Without a connected device, neither the network choice nor the cancel leads to any
        // evseProvision call.
        assertEquals(0, calls("evseProvision").size());
        // With no ESP device, the proof of possession and the Wi-Fi scan answer their failure.
        pes("{\"action\":\"passcode\",\"val\":\"5678\"}");
        assertEquals("0", lastArg("getEvseProofOfPossesion"));
        pes("{\"action\":\"scanwifi\"}");
        // The failed Wi-Fi scan answers an empty list, written [ ], with the same failure key as
        // connect.
        assertEquals("[ ] JS_DID_FAILED_TO_CONNECT", arg("didFindEvseWifiNetworks", 0) + " " + arg("didFindEvseWifiNetworks", 1));
        // Session commands with no session, then with a session whose device was never found, write nothing.
        String[] commands = {"livevitals", "brightness", "lightMode", "timeToDimDisplay", "autoBrightness", "powerSave", "powerOff",
                "advancedSettings", "registrationBLECommand", "gotoDashboardBLECommand", "registrationFailureBLECommand", "deregistration"};
        for (String a : commands) {
            // Every command carries val, ttps and ttpo, so each one finds any of these values it
            // reads.
            pes(new JSONObject().put("action", a).put("val", 1).put("ttps", 5).put("ttpo", 6).toString());
        }
        // ble_name 1 matches no advertised device, so the session that opens never finds one.
        AppStart.open(app, SCHEME + "://pes?status=sendNonce&ble_name=1");
        for (String a : commands) {
            pes(new JSONObject().put("action", a).put("val", 1).put("ttps", 5).put("ttpo", 6).toString());
        }
        // Twenty-five seconds for any delayed reads of that session; still no vitals reach the
        // page.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals(0, calls("didReceiveLiveVitals").size());
    }
}
