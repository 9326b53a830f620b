package NorveVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.location.LocationManager;
import android.util.Base64;

import com.mivinix.myenlighten.MainActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import start.AppStart;
import stubs.XBeeModuleStandIn;

/** Job 22: the gateway's networks as its XBee module reports them, asked for through the page's BLE actions. */
@RunWith(RobolectricTestRunner.class)
public class NativeBlePluginTest {

    private static final String ADDRESS = "00:11:22:33:44:55";
    private final XBeeModuleStandIn module = new XBeeModuleStandIn(ADDRESS, "REPLACE_WITH_DEVICE_PASSWORD");

    @After
    public void tearDown() {
        module.leave();
    }

    @Test
    public void listsTheNetworksTheModuleSees() throws Exception {
        module.sees("HomeNet", true);
        module.sees("Guest", false);
        MainActivity activity = AppStart.launch().get();
        Field appView = CordovaActivity.class.getDeclaredField("appView");
        appView.setAccessible(true);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothManager manager = activity.getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = manager.getAdapter();
        shadowOf(adapter).setEnabled(true);
        NativeBlePlugin plugin = NativeBlePlugin.getInstance(activity, (CordovaWebView) appView.get(activity));

        // The module advertises its name; the scan the connect starts sees it.
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        byte[] advertisement = {8, 0x09, 'X', 'B', 'E', 'E', '_', 'G', 'W'};
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(advertisement), -50, 0));
        Page connect = new Page();
        plugin.handleAction(activity, request(new JSONObject().put("action", "enhoConnectNABle").put("bleDeviceName", "XBEE_GW")), connect);
        ShadowLooper.idleMainLooper(BleScanner.SCAN_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        assertEquals("success {}", connect.answer());

        shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
        Page list = new Page();
        plugin.handleAction(activity, request(new JSONObject().put("action", "enhoListWifiNABle").put("hideLoader", true)), list);
        String answer = list.answer();
        assertTrue(answer, answer.startsWith("success "));
        JSONArray networks = new JSONArray(answer.substring("success ".length()));
        assertEquals(2, networks.length());
        assertEquals("HomeNet", networks.getJSONObject(0).getString("name"));
        assertTrue(networks.getJSONObject(0).getBoolean("is_current_ssid"));
        assertEquals("Guest", networks.getJSONObject(1).getString("name"));
        assertFalse(networks.getJSONObject(1).getBoolean("is_current_ssid"));
    }

    private static String request(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP);
    }

    /** The page's side of one call: its first answer, decoded. */
    private static class Page extends CallbackContext {
        private final BlockingQueue<String> answers = new ArrayBlockingQueue<>(4);

        Page() {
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
            for (long waited = 0; waited < 5000; waited += 50) {
                ShadowLooper.idleMainLooper();
                String answer = answers.poll(50, TimeUnit.MILLISECONDS);
                if (answer != null) {
                    return answer;
                }
            }
            return "none";
        }
    }
}
