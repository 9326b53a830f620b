package NorveVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothManager;
import android.location.LocationManager;
import android.util.Base64;
import android.webkit.WebView;

import com.mivinix.myenlighten.MainActivity;

import org.apache.cordova.CordovaWebView;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import start.AppStart;
import stubs.XBeeModuleStandIn;

/** The phone's Bluetooth and the gateway's Wi-Fi set-up over its XBee module, from the page's xbeeble links. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.PrintingWebView.class)
public class XBeeJobsTest {

    /**
     * Read from the manifest, so the links use the scheme MainActivity really handles.
     */
    private static final String scheme = AppStart.SCHEME;
    /**
     * Also holds modules a test adds by hand, so tearDown takes every one of them out of range.
     */
    private final List<XBeeModuleStandIn> modules = new ArrayList<>();
    private ActivityController<MainActivity> app;

    @Before
    public void setUp() throws Exception {
        // Clears the singletons, the event bus and the recorded scripts left by earlier tests in
        // this JVM.
        AppStart.newProcess();
    }

    @After
    public void tearDown() {
        modules.forEach(XBeeModuleStandIn::leave);
    }

    /** Puts a module in range (as the start's "devices" property does), Bluetooth on, and starts the app. */
    private void gateway(String devices, boolean bluetooth) {
        modules.addAll(AppStart.devices(devices));
        // AppStart.devices leaves the adapter alone for xbee entries, so this line alone decides
        // whether Bluetooth starts on or off.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(bluetooth);
        app = AppStart.launch();
    }

    /** Opens an xbeeble link and returns the page's answers to it: "ok PAYLOAD" or "err PAYLOAD", decoded. */
    private List<String> send(String json, int answers) throws Exception {
        // Only scripts recorded after this index count as answers to this link.
        int before = AppStart.PrintingWebView.SCRIPTS.size();
        // org.json accepts the tests' unquoted keys and values. Adding cb "ok" and errcb "err"
        // makes the app answer with javascript:ok("…") or javascript:err("…").
        AppStart.open(app, scheme + "://xbeeble?data=" + URLEncoder.encode(Base64.encodeToString(
                new JSONObject(json).put("cb", "ok").put("errcb", "err").toString().getBytes(), Base64.NO_WRAP), "UTF-8"));
        List<String> found = answersSince(before);
        // Settles up to 100 more times, about 200 ms of sleeps each, until the expected number of
        // answers appears; with answers 0 it returns right after opening.
        for (int i = 0; i < 100 && found.size() < answers; i++) {
            AppStart.settle();
            found = answersSince(before);
        }
        return found;
    }

    private static List<String> answersSince(int before) {
        List<String> found = new ArrayList<>();
        for (String script : AppStart.PrintingWebView.SCRIPTS.subList(before, AppStart.PrintingWebView.SCRIPTS.size())) {
            // DOTALL lets the quoted payload span lines.
            Matcher m = Pattern.compile("javascript:(ok|err)\\(\"(.*)\"\\)", Pattern.DOTALL).matcher(script);
            if (m.matches()) {
                // The payload's literal \n escapes are removed before the Base64 is decoded.
                found.add(m.group(1) + " " + new String(Base64.decode(m.group(2).replace("\\n", ""), Base64.DEFAULT)));
            }
        }
        return found;
    }

    private CordovaWebView page() {
        return ReflectionHelpers.getField(app.get(), "appView");
    }

    private String connect(String name) throws Exception {
        // get(0) throws if no answer arrived in time.
        return send("{action:enhoConnectNABle,bleDeviceName:" + name + "}", 1).get(0);
    }

    @Test
    public void bluetoothAdapterStatusAndTheEnableRequest() throws Exception {
        // The trailing colon gives the module an empty network list, and the adapter starts off.
        gateway("xbee:XBEE_GW:", false);
        assertEquals(List.of("err 0"), send("{action:enhoGetBleAdapterStatus}", 1));
        // state 1: the system's enable request (code 6) is accepted; its result reaches the page through MainActivity.
        assertEquals(List.of("ok "), send("{action:enhoSetBleAdapterStatus,state:1}", 1));
        // Each answer is read after the previous one, so this status reflects the enable request
        // just granted.
        assertEquals(List.of("ok "), send("{action:enhoGetBleAdapterStatus}", 1));
        assertEquals(List.of("ok "), send("{action:enhoSetBleAdapterStatus,state:0}", 1));
        assertEquals(List.of("err 0"), send("{action:enhoGetBleAdapterStatus}", 1));
    }

    @Test
    public void aRecreatedActivitysPageGetsTheAnswers() throws Exception {
        gateway("xbee:XBEE_GW:", true);
        send("{action:enhoGetBleAdapterStatus}", 1);
        // The activity is torn down and launched again without newProcess, so the app's singletons
        // survive while the page is a new one.
        app.pause().stop().destroy();
        app = AppStart.launch();
        assertEquals(List.of("ok "), send("{action:enhoGetBleAdapterStatus}", 1));
        // The answer must reach the new activity's WebView, not the destroyed one.
        assertTrue(shadowOf((WebView) page().getView()).getLastLoadedUrl().startsWith("javascript:ok("));
    }

    @Test
    public void connectsToTheModuleByItsName() throws Exception {
        gateway("xbee:XBEE_GW:Home=secret", true);
        assertEquals("ok {}", connect("XBEE_GW"));
    }

    @Test
    public void connectFailsForAnotherNameAWrongPasswordBluetoothOffOrLocationOff() throws Exception {
        gateway("xbee:XBEE_GW:", true);
        // Added directly with a different password and its own address, which does not collide
        // with the 00:11:22:33:44:01 that devices gave XBEE_GW.
        modules.add(new XBeeModuleStandIn("00:11:22:33:44:66", "another password", "XBEE_LOCKED"));
        // No name matches, so nothing is expected yet; the error only comes once the scan times
        // out.
        send("{action:enhoConnectNABle,bleDeviceName:XBEE_OTHER}", 0);
        ShadowLooper.idleMainLooper(BleScanner.SCAN_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        // Reads from index 0, so exactly one answer in the whole run proves the failed scan
        // answered once.
        assertEquals(List.of("err {}"), answersSince(0));
        assertEquals("err {}", connect("XBEE_LOCKED"));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(false);
        assertEquals("err {}", connect("XBEE_GW"));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Bluetooth is still off here as well, so when both are off the page gets the location
        // error.
        assertEquals("err LOCATION_STATUS", connect("XBEE_GW"));
    }

    @Test
    public void namesTheConnectedModule() throws Exception {
        gateway("xbee:XBEE_GW:", true);
        // Before any connection the name request fails with an empty payload.
        assertEquals(List.of("err "), send("{action:enhoGetConnectedBluetoothDeviceName}", 1));
        connect("XBEE_GW");
        assertEquals(List.of("ok XBEE_GW"), send("{action:enhoGetConnectedBluetoothDeviceName}", 1));
    }

    @Test
    public void networkListWithoutAConnectionOrWhenTheModuleGoesAway() throws Exception {
        gateway("xbee:XBEE_GW:Home=secret", true);
        assertEquals(List.of("err "), send("{action:enhoListWifiNABle,hideLoader:true}", 1));
        connect("XBEE_GW");
        // Out of range before it answers: after 120 s the link is down and the page gets the BLE error.
        int before = AppStart.PrintingWebView.SCRIPTS.size();
        // Started directly, without opening a link and settling, so the module can leave before
        // any list answer runs.
        NativeBlePlugin.getInstance(app.get(), page()).handleAction(app.get(), Base64.encodeToString(
                "{\"action\":\"enhoListWifiNABle\",\"hideLoader\":true,\"cb\":\"ok\",\"errcb\":\"err\"}".getBytes(), Base64.NO_WRAP), null);
        modules.get(0).leave();
        // Runs the clock 120 s ahead in one step, for the link to drop.
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        String error = "err {\"isBleEnable\":true,\"errorName\":\"get_wireless_display_error_ble\"}";
        assertEquals(List.of(error), answersSince(before));
        // Asked again, disconnected: the same error at once.
        assertEquals(List.of(error), send("{action:enhoListWifiNABle,hideLoader:true}", 1));
    }

    @Test
    public void aRequestWhileTheListIsPendingLeavesTheListItsOwnCallback() throws Exception {
        gateway("xbee:XBEE_GW:Home=secret", true);
        connect("XBEE_GW");
        List<String> scripts = AppStart.PrintingWebView.SCRIPTS;
        int before = scripts.size();
        // This request answers on its own callbacks, list and listErr, so its answer can be told
        // apart from send's ok and err.
        NativeBlePlugin.getInstance(app.get(), page()).handleAction(app.get(), Base64.encodeToString(
                "{\"action\":\"enhoListWifiNABle\",\"hideLoader\":true,\"cb\":\"list\",\"errcb\":\"listErr\"}".getBytes(), Base64.NO_WRAP), null);
        // The name request answers at once even while the list request is still pending.
        assertEquals(List.of("ok XBEE_GW"), send("{action:enhoGetConnectedBluetoothDeviceName}", 1));
        // Settles up to 100 times until the list answer appears.
        for (int i = 0; i < 100 && scripts.subList(before, scripts.size()).stream().noneMatch(s -> s.startsWith("javascript:list(")); i++) {
            AppStart.settle();
        }
        // answersSince matches only ok and err, so this shows the list answer did not come through
        // the name request's callback.
        assertEquals(List.of("ok XBEE_GW"), answersSince(before));
        assertTrue(scripts.subList(before, scripts.size()).stream().anyMatch(s -> s.startsWith("javascript:list(")));
    }

    @Test
    public void setsTheGatewayWifiAndMapsTheAcknowledgement() throws Exception {
        // Home is the network the module is joined to; Guest is seen with the password guest-pass.
        gateway("xbee:XBEE_GW:*Home=secret,Guest=guest-pass", true);
        connect("XBEE_GW");
        // A wrong password for a network the module sees and an SSID it does not see each give
        // their own error code.
        assertEquals(List.of("err 2"), send("{action:enhoSetWifiNABle,ssid:Guest,pass:wrong}", 1));
        assertEquals(List.of("err 4"), send("{action:enhoSetWifiNABle,ssid:Elsewhere,pass:x}", 1));
        String accepted = send("{action:enhoSetWifiNABle,ssid:Guest,pass:guest-pass}", 1).get(0);
        // The success payload names the acknowledgement and the SSID that was set.
        assertTrue(accepted, accepted.startsWith("ok ") && accepted.contains("wifi_ssid_ack") && accepted.contains("Guest"));
    }
}
