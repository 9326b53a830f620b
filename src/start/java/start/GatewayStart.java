package start;

import android.Manifest;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.mivinix.myenlighten.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import NorveVel.NetworkMonitor;
import stubs.GatewayStandIn;
import stubs.NsdServiceStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start with the phone on a gateway's access point: the gateway stand-in (Digest user "envoy", password
 * "123456", seeing the network "HomeNet") answers at the system property gateway.address, the phone's Wi-Fi is
 * on and joined to "ENVOY_123456", location is on and permitted, and the gateway advertises itself on DNS-SD
 * (serial 122233445566). Each URL reaches MainActivity as in AppStart; then the system answers the app's Wi-Fi
 * questions and requests, and the javascript: URLs are printed.
 * Run: mvn -B -q test -Dtest=GatewayStart -Durls="URL1 URL2".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppStart.PrintingWebView.class, NsdServiceStandIn.class})
public class GatewayStart {

    @Test
    public void start() throws Exception {
        GatewayStandIn gateway = new GatewayStandIn("envoy", "123456");
        gateway.sees("HomeNet", "aa:bb:cc:dd:ee:01", 6, "wpa2", 3);
        System.setProperty("gateway.address", gateway.address());
        try {
            ActivityController<MainActivity> app = AppStart.launch();
            MainActivity activity = app.get();
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            activity.getSystemService(WifiManager.class).setWifiEnabled(true);
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID("ENVOY_123456");
            shadowOf(activity.getSystemService(WifiManager.class)).setConnectionInfo(info);
            NsdServiceInfo service = new NsdServiceInfo();
            service.setServiceName("gateway-122233445566");
            service.setServiceType("_http._tcp");
            service.setPort(80);
            service.setAttribute("serialnum", "122233445566");
            service.setAttribute("protovers", "7.0.1");
            activity.getSystemService(NsdManager.class).registerService(service, NsdManager.PROTOCOL_DNS_SD, new NsdManager.RegistrationListener() {
                public void onRegistrationFailed(NsdServiceInfo s, int e) { }
                public void onUnregistrationFailed(NsdServiceInfo s, int e) { }
                public void onServiceRegistered(NsdServiceInfo s) { }
                public void onServiceUnregistered(NsdServiceInfo s) { }
            });
            for (String url : System.getProperty("urls", "").trim().split("\\s+")) {
                if (!url.isEmpty()) {
                    AppStart.open(app, url);
                    answerWifi(activity.getSystemService(ConnectivityManager.class));
                    // The Wi-Fi join checks again after a second before it asks for the network.
                    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                    answerWifi(activity.getSystemService(ConnectivityManager.class));
                }
            }
        } finally {
            System.clearProperty("gateway.address");
            gateway.stop();
        }
    }

    /** The system's Wi-Fi callbacks: the network the app asked about or for is up; then the app's calls come back. */
    private static void answerWifi(ConnectivityManager cm) throws InterruptedException {
        Network network = ShadowNetwork.newInstance(1);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (!(callback instanceof NetworkMonitor)) {
                callback.onAvailable(network);
                callback.onCapabilitiesChanged(network, ShadowNetworkCapabilities.newInstance());
            }
        }
        int printed = AppStart.PrintingWebView.SCRIPTS.size();
        for (int i = 0; i < 15 && AppStart.PrintingWebView.SCRIPTS.size() == printed; i++) {
            AppStart.settle();
        }
        AppStart.settle();
    }
}
