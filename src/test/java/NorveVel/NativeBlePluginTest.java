/*
 * Runs the app's ENHONative plugin inside a launched MainActivity and asks it for the networks of
 * an XBee module in range. The test first connects to the module by name and then lists its
 * networks. The Page callback collects each answer, decodes it from Base64, and hands the first
 * one to the test while pumping the main looper.
 */
package NorveVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothManager;
import android.util.Base64;

import com.mivinix.myenlighten.MainActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import start.AppStart;
import stubs.XBeeModuleStandIn;

/** The gateway's networks as its XBee module reports them, asked for through the host's xbeeBleService action. */
@RunWith(RobolectricTestRunner.class)
public class NativeBlePluginTest {

    /**
     * Set by the test and emptied by tearDown, so the module leaves range before the next test
     * starts.
     */
    private List<XBeeModuleStandIn> modules;

    @Before
    public void setUp() {
        // All tests share one JVM, so the app's singletons and event bus are reset here as a fresh
        // process would have them.
        AppStart.newProcess();
    }

    @After
    public void tearDown() {
        modules.forEach(XBeeModuleStandIn::leave);
    }

    @Test
    public void listsTheNetworksTheModuleSees() throws Exception {
        // The module advertises its name; the scan the connect starts sees it.
        modules = AppStart.devices("xbee:XBEE_GW:*HomeNet=home-pass,Guest=guest-pass");
        MainActivity activity = AppStart.launch().get();
        // The plugin is reached through the activity's CordovaWebView, which is read from
        // CordovaActivity's appView field by reflection.
        Field appView = CordovaActivity.class.getDeclaredField("appView");
        appView.setAccessible(true);
        // AppStart.devices turns the adapter on only for evse, pes and iqcb entries, so for an
        // xbee module Bluetooth has to be switched on here.
        shadowOf(activity.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        CordovaPlugin plugin = ((CordovaWebView) appView.get(activity)).getPluginManager().getPlugin("ENHONative");

        Page connect = new Page();
        // The action takes one argument: the JSON request as a single Base64 string.
        plugin.execute("xbeeBleService", new JSONArray().put(request(new JSONObject().put("action", "enhoConnectNABle").put("bleDeviceName", "XBEE_GW"))), connect);
        assertEquals("success {}", connect.answer());

        Page list = new Page();
        plugin.execute("xbeeBleService", new JSONArray().put(request(new JSONObject().put("action", "enhoListWifiNABle").put("hideLoader", true))), list);
        String answer = list.answer();
        assertTrue(answer, answer.startsWith("success "));
        // After the "success " prefix comes the decoded JSON array, one object per network, in the
        // order the module reported them.
        JSONArray networks = new JSONArray(answer.substring("success ".length()));
        assertEquals(2, networks.length());
        assertEquals("HomeNet", networks.getJSONObject(0).getString("name"));
        assertTrue(networks.getJSONObject(0).getBoolean("is_current_ssid"));
        assertEquals("Guest", networks.getJSONObject(1).getString("name"));
        assertFalse(networks.getJSONObject(1).getBoolean("is_current_ssid"));
    }

    private static String request(JSONObject json) {
        // NO_WRAP keeps the encoding on one line, with no line breaks inside the argument.
        return Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP);
    }

    /** The page's side of one call: its first answer, decoded. */
    private static class Page extends CallbackContext {
        /**
         * Holds at most four answers; if a fifth arrives before any is taken, add throws.
         */
        private final BlockingQueue<String> answers = new ArrayBlockingQueue<>(4);

        Page() {
            // The web view is null; the overridden success and error never touch it.
            super("page", null);
        }

        @Override
        public void success(String message) {
            answers.add("success " + new String(Base64.decode(message, Base64.DEFAULT)));
        }

        @Override
        public void error(String message) {
            answers.add("error " + new String(Base64.decode(message, Base64.DEFAULT)));
        }

        String answer() throws InterruptedException {
            // Waits at most 5 s: 100 rounds, each one idles the main looper so any posted answer
            // runs, then polls for 50 ms.
            for (long waited = 0; waited < 5000; waited += 50) {
                ShadowLooper.idleMainLooper();
                String answer = answers.poll(50, TimeUnit.MILLISECONDS);
                if (answer != null) {
                    return answer;
                }
            }
            // A fixed value, so an assertion on a missing answer fails with readable text.
            return "none";
        }
    }
}
