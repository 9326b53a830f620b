package nl.ixdavia.plugins;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.location.LocationManager;

import com.espressif.provisioning.ESPProvisionManager;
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
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import NorveVel.EvseSession;
import NorveVel.NativeBridge;
import NorveVel.PesManager;
import NorveVel.PesNativeBridge;
import start.AppStart;
import stubs.BleDeviceStandIn;
import stubs.PesDeviceStandIn;

import static android.os.Looper.getMainLooper;
import static nl.ixdavia.plugins.JobUrls.SCHEME;
import static nl.ixdavia.plugins.JobUrls.b64;
import static nl.ixdavia.plugins.JobUrls.b64Param;
import static nl.ixdavia.plugins.JobUrls.calls;
import static nl.ixdavia.plugins.JobUrls.exec;
import static nl.ixdavia.plugins.JobUrls.lastArg;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10 with a PES device on the host's Bluetooth (PesDeviceStandIn): jobs 34-39. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppStart.PrintingWebView.class, BleDeviceStandIn.Gatt.class})
public class PesDeviceJobsTest {

    private static final String ADDRESS = "24:0A:C4:00:00:10";
    private ActivityController<MainActivity> app;
    private MainActivity activity;
    private PesDeviceStandIn pes;

    @Before
    public void setUp() {
        AppStart.PrintingWebView.SCRIPTS.clear();
        ReflectionHelpers.setStaticField(NativeBridge.class, "sInstance", null);
        ReflectionHelpers.setStaticField(PesManager.class, "instance", null);
        ReflectionHelpers.setStaticField(PesManager.class, "evseSession", null);
        ReflectionHelpers.setStaticField(PesNativeBridge.class, "instance", null);
        ReflectionHelpers.setStaticField(ESPProvisionManager.class, "instance", null);
        EvseSession.closeInstance();
        app = AppStart.launch();
        activity = app.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(activity.getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(activity.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        pes = new PesDeviceStandIn(ADDRESS, "1234", "5678").sees("HomeNet", "secret1").advertise(activity);
    }

    private void url(String query) {
        AppStart.open(app, SCHEME + "://pes?status=" + query);
        idle(1);
    }

    private void action(JSONObject json) throws Exception {
        exec(activity, "ENHONative", "pes", new JSONArray().put(b64(json.toString())), new ArrayList<>());
        idle(1);
    }

    private static void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        AppStart.settle();
    }

    /** Argument i of the last call of fn, Base64-decoded. */
    private static String arg(String fn, int i) {
        List<String> c = calls(fn);
        return JobUrls.decode(c.get(c.size() - 1).split("\"")[2 * i + 1].replace("\\n", "\n"));
    }

    private String device() throws Exception {
        return new JSONObject().put("macAddress", ADDRESS).put("name", "PES_1234").put("serviceUUid", PesDeviceStandIn.ESP_SERVICE.toString()).toString();
    }

    /** Scan for the device and connect to it through ESP provisioning with its proof of possession. */
    private void scanConnectAndPasscode() throws Exception {
        url("scan&sn=1234");
        idle(11);
        action(new JSONObject().put("action", "connect").put("device", b64(device())));
        action(new JSONObject().put("action", "passcode").put("val", "5678"));
    }

    // Job 34
    @Test
    public void discoverAndConnect() throws Exception {
        scanConnectAndPasscode();
        JSONObject found = new JSONArray(lastArg("didFindEvsebox")).getJSONObject(0);
        assertEquals(ADDRESS + " PES_1234", found.getString("macAddress") + " " + found.getString("name"));
        assertEquals("1", lastArg("didConnectToEvsebox"));
        assertEquals("1", lastArg("getEvseProofOfPossesion"));

        AppStart.PrintingWebView.SCRIPTS.clear();
        url("connectNativeBLE&device=" + b64Param(device()));
        idle(12);
        assertEquals("1234", lastArg("didGetSerialNumber"));
        assertEquals("1", lastArg("didConnectToEvsebox"));
    }
}
