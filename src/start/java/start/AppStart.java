package start;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.mivinix.myenlighten.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import NorveVel.ApModePlugin;
import NorveVel.DeviceSessionManager;
import NorveVel.EvseSession;
import NorveVel.IqcbProvisioningManager;
import NorveVel.NativeBlePlugin;
import NorveVel.NativeBridge;
import NorveVel.NsdHelper;
import NorveVel.PesManager;
import NorveVel.PesNative;
import NorveVel.PesNativeBridge;
import NorveVel.XBeeWifiSetup;
import com.espressif.provisioning.ESPProvisionManager;
import com.mivinix.evselib.EvseManager;
import org.greenrobot.eventbus.EventBus;
import stubs.AndroidKeyStoreStandIn;
import stubs.BleDeviceStandIn;
import stubs.EvseChargerStandIn;
import stubs.IqcbDeviceStandIn;
import stubs.PesDeviceStandIn;
import stubs.MediaStoreStandIn;
import stubs.XBeeModuleStandIn;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on the Robolectric host: the Application and MainActivity come up from the manifest
 * as Android makes them, each URL of the system property "urls" (blank-separated) reaches the activity
 * as a VIEW intent, one after another, and every javascript: URL the WebView is given is printed.
 * The system property "devices" (blank-separated TYPE:NAME:HOLDS) says which stand-in devices are in range
 * before the URLs run; with it the phone is ready to reach them (location on, Bluetooth permissions granted).
 * xbee:NAME:SSID=PASS,*SSID2=PASS2 is a gateway's XBee module advertising NAME and seeing those networks
 * (* marks the one it is joined to). evse:SERIAL:POP:SSID=PASS,…, pes:… and iqcb:… are a charger, a PES device or
 * an IQCB box with that serial and proof of possession, seeing those networks (an IQCB box joined to the one marked
 * * is out of provisioning mode). The system's Bluetooth enable request is accepted, as a user would. The property
 * "wait" (seconds) lets the clock run on after the last URL, for the app's delayed steps.
 * Run: mvn -B -q test -Dtest=AppStart -Ddevices="xbee:XBEE_GW:*Home=secret evse:2201:pop:Home=secret" -Durls="URL1 URL2".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppStart.PrintingWebView.class, BleDeviceStandIn.Gatt.class})
public class AppStart {

    /** The host's WebView, printing what the page would run. */
    @Implements(WebView.class)
    public static class PrintingWebView extends ShadowWebView {
        /** Every javascript: URL given to a WebView in this process, in order. */
        public static final List<String> SCRIPTS = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            if (url.startsWith("javascript:")) {
                System.out.println(url);
                SCRIPTS.add(url);
            }
            super.loadUrl(url);
        }
    }

    /** The app's URL scheme: the first android:scheme of the manifest. */
    public static final String SCHEME = readScheme();

    private static String readScheme() {
        try {
            Matcher m = Pattern.compile("android:scheme=\"([^\"]+)\"")
                    .matcher(new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8));
            m.find();
            return m.group(1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * For the tests, which share one JVM: forgets what the app's singletons, the event bus and the printed
     * scripts hold from earlier tests, as a new process would start without them.
     */
    public static void newProcess() {
        PrintingWebView.SCRIPTS.clear();
        EvseSession.closeInstance();
        EvseManager.deleteInstance();
        Object[][] singletons = {{NativeBridge.class, "sInstance"}, {PesManager.class, "instance"}, {PesManager.class, "evseSession"},
                {PesNativeBridge.class, "instance"}, {ESPProvisionManager.class, "instance"}, {PesNative.class, "instance"},
                {IqcbProvisioningManager.class, "iqcbInstance"}, {IqcbProvisioningManager.class, "deviceSession"},
                {DeviceSessionManager.class, "instance"}, {EvseManager.class, "evseDeviceV1"}, {EvseManager.class, "evseDeviceV2"},
                {NativeBlePlugin.class, "instance"}, {NativeBlePlugin.class, "bleSession"}, {XBeeWifiSetup.class, "instance"},
                {NsdHelper.class, "instance"}, {ApModePlugin.class, "instance"}, {EventBus.class, "defaultInstance"}};
        for (Object[] singleton : singletons) {
            ReflectionHelpers.setStaticField((Class<?>) singleton[0], (String) singleton[1], null);
        }
    }

    /** Starts MainActivity as the launcher does. */
    public static ActivityController<MainActivity> launch() {
        AndroidKeyStoreStandIn.install();
        MediaStoreStandIn.install();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    /** Hands the activity a URL as the page's link does, and lets the main thread run. */
    public static void open(ActivityController<MainActivity> app, String url) {
        app.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        settle();
        ShadowActivity.IntentForResult request = shadowOf(app.get()).peekNextStartedActivityForResult();
        if (request != null && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(request.intent.getAction())) {
            shadowOf(app.get()).getNextStartedActivityForResult();
            app.get().getSystemService(BluetoothManager.class).getAdapter().enable();
            shadowOf(app.get()).receiveResult(request.intent, Activity.RESULT_OK, null);
            settle();
        }
    }

    /** Puts the stand-in devices in range, as the property "devices" names them, and readies the phone to reach them. */
    public static List<XBeeModuleStandIn> devices(String devices) {
        List<XBeeModuleStandIn> inRange = new ArrayList<>();
        int count = 0;
        for (String spec : devices.trim().split("\\s+")) {
            String[] part = spec.split(":", 3);
            if (part.length < 2) {
                continue;
            }
            if (part[0].equals("xbee")) {
                String password = ReflectionHelpers.getStaticField(XBeeWifiSetup.class, "DEVICE_PASSWORD");
                XBeeModuleStandIn module = new XBeeModuleStandIn(String.format("00:11:22:33:44:%02X", ++count), password, part[1]);
                inRange.add(module);
                for (String network : part.length > 2 && !part[2].isEmpty() ? part[2].split(",") : new String[0]) {
                    String[] ssid = network.split("=", 2);
                    module.sees(ssid[0].replaceFirst("^\\*", ""), ssid.length > 1 ? ssid[1] : "", ssid[0].startsWith("*"));
                }
            } else if (part[0].equals("evse") || part[0].equals("pes")) {
                String[] holds = part.length > 2 ? part[2].split(":", 2) : new String[]{""};
                String address = String.format("00:11:22:33:44:%02X", ++count);
                EvseChargerStandIn charger = part[0].equals("evse") ? new EvseChargerStandIn(address, part[1], holds[0], "1.0.0") : null;
                PesDeviceStandIn pes = charger == null ? new PesDeviceStandIn(address, part[1], holds[0]) : null;
                for (String network : holds.length > 1 && !holds[1].isEmpty() ? holds[1].split(",") : new String[0]) {
                    String[] ssid = network.split("=", 2);
                    if (charger != null) {
                        charger.sees(ssid[0], ssid.length > 1 ? ssid[1] : "");
                    } else {
                        pes.sees(ssid[0], ssid.length > 1 ? ssid[1] : "");
                    }
                }
                if (charger != null) {
                    // Its v1 face (the command service) at the next address.
                    charger.advertise(RuntimeEnvironment.getApplication())
                            .advertiseV1(RuntimeEnvironment.getApplication(), String.format("00:11:22:33:44:%02X", ++count));
                } else {
                    pes.advertise(RuntimeEnvironment.getApplication());
                }
                // A charger or PES device is set up with the phone's Bluetooth on.
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
            } else if (part[0].equals("iqcb")) {
                String[] holds = part.length > 2 ? part[2].split(":", 2) : new String[]{""};
                String provisioning = String.format("00:11:22:33:44:%02X", ++count);
                IqcbDeviceStandIn box = new IqcbDeviceStandIn(provisioning, String.format("00:11:22:33:44:%02X", ++count), part[1], holds[0]);
                for (String network : holds.length > 1 && !holds[1].isEmpty() ? holds[1].split(",") : new String[0]) {
                    String[] ssid = network.split("=", 2);
                    if (ssid[0].startsWith("*")) {
                        box.joined(ssid[0].substring(1), ssid.length > 1 ? ssid[1] : "");
                    } else {
                        box.sees(ssid[0], ssid.length > 1 ? ssid[1] : "");
                    }
                }
                box.advertise(RuntimeEnvironment.getApplication());
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
            }
        }
        if (count > 0) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                    .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        }
        return inRange;
    }

    /** Lets the main thread run what the app posted, also from its worker threads. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    @Test
    public void start() {
        devices(System.getProperty("devices", ""));
        ActivityController<MainActivity> app = launch();
        for (String url : System.getProperty("urls", "").trim().split("\\s+")) {
            if (!url.isEmpty()) {
                open(app, url);
                // The page's next link comes a second later.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                settle();
            }
        }
        for (int i = 0; i < Integer.getInteger("wait", 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            settle();
        }
    }
}
