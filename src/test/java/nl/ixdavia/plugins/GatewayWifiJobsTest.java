package nl.ixdavia.plugins;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Base64;

import com.mivinix.myenlighten.MainActivity;
import com.mivinix.myenlighten.NativeClass;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import NorveVel.ApNotifier;
import NorveVel.NetworkMonitor;
import start.AppStart;
import stubs.GatewayStandIn;
import stubs.NsdServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gateway's HTTP API, gateway discovery, access-point mode and the phone's Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppStart.PrintingWebView.class, NsdServiceStandIn.class})
public class GatewayWifiJobsTest {

    private static final String scheme = AppStart.SCHEME;
    private GatewayStandIn gateway;
    private ActivityController<MainActivity> app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppStart.newProcess();
        NsdServiceStandIn.reset();
        // AP mode: user "envoy", password = the 6 characters of the gateway's SSID after "ENVOY_".
        gateway("envoy", "123456");
        // The gateway reports HomeNet with MAC aa:bb:cc:dd:ee:01 and channel 6, the values the
        // AP-mode join sends back; apModeErrors uses a MAC it does not list.
        gateway.sees("HomeNet", "aa:bb:cc:dd:ee:01", 6, "wpa2", 3);
        app = AppStart.launch();
        activity = app.get();
    }

    @After
    public void tearDown() {
        // Cleared so this stopped gateway's address does not stay in the JVM's system properties
        // after the test.
        System.clearProperty("gateway.address");
        gateway.stop();
    }

    // Through the URL: a POST with a bearer token, then a GET with Digest reads it back.
    @Test
    public void proxiesTheGatewayApiFromTheUrl() throws Exception {
        // Swaps in a gateway whose installer password comes from NativeClass for serial
        // 122233445566; the Digest read below passes that serial as sn, so the app must derive the
        // same password.
        gateway("installer", NativeClass.emupwGetMobilePasswd("122233445566", "installer"));
        // Only requests bearing this token are accepted; the Cordova test shows "old" being
        // refused.
        gateway.acceptsToken("jwt-1");
        String url = "http://" + gateway.address() + "/ivp/ss/dpel";
        // The spec names the target url, method, auth kind, token, body, and the page functions
        // for the result (cb) and for an error (errcb).
        open("envoyapi?apiurl=" + b64(new JSONObject().put("url", url).put("method", "POST").put("auth", "bearer")
                .put("token", "jwt-1").put("body", new JSONObject().put("enable", true)).put("cb", "saved").put("errcb", "failed")));
        // The stored body comes back Base64-encoded as the first argument of saved(...).
        assertEquals("{\"enable\":true}", first(script("saved")));

        open("envoyapi?apiurl=" + b64(new JSONObject().put("url", url).put("sn", "122233445566").put("auth", "digest")
                .put("cb", "read").put("errcb", "failed")));
        // No method is given here, yet the read returns what the POST stored, this time under
        // Digest instead of a token.
        assertEquals("{\"enable\":true}", first(script("read")));
    }

    // Through Cordova (PUT); errors: nothing at the path, a refused token, both to the error callbacks.
    @Test
    public void proxiesTheGatewayApiFromCordovaAndReportsErrors() throws Exception {
        gateway.acceptsToken("jwt-1");
        String url = "http://" + gateway.address() + "/ivp/tariff";
        Page put = execute("ENHONative", "envoyapi", new JSONObject().put("url", url).put("method", "PUT")
                .put("auth", "bearer").put("token", "jwt-1").put("body", new JSONObject().put("rate", 2)));
        // Page.answer decodes the plugin result and prefixes "success" or "error" by its status.
        assertEquals("success {\"rate\":2}", put.answer());

        // The token "old" is refused, and the app's fixed error text reaches the Cordova error
        // callback.
        Page refused = execute("ENHONative", "envoyapi", new JSONObject().put("url", url).put("auth", "bearer").put("token", "old"));
        assertEquals("error Error happend", refused.answer());

        // The spec has no cb or errcb, so the error goes to the default page function
        // getEnvoyApiResponse.
        open("envoyapi?apiurl=" + b64(new JSONObject().put("url", "http://" + gateway.address() + "/ivp/none").put("auth", "")));
        assertEquals("Error happend", first(script("getEnvoyApiResponse")));

        // A callback name that is no plain name, as any app's link could give, is not run as script.
        open("envoyapi?apiurl=" + b64(new JSONObject().put("url", "http://" + gateway.address() + "/ivp/none").put("auth", "")
                .put("errcb", "alert(1);x")));
        // A second request with the default callback gives the first one time to answer before the
        // check.
        open("envoyapi?apiurl=" + b64(new JSONObject().put("url", "http://" + gateway.address() + "/ivp/none").put("auth", "")));
        script("getEnvoyApiResponse");
        // About another half second, 25 rounds of 20 ms, lets any late script from the first
        // request arrive before SCRIPTS is searched.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // SCRIPTS holds every script not yet taken by script(), so any call containing alert(1)
        // would still be found here.
        assertFalse(AppStart.PrintingWebView.SCRIPTS.toString().contains("alert(1)"));
    }

    // A gateway advertised on the LAN is discovered, resolved and listed; other HTTP services are left out.
    @Test
    public void discoversGatewaysOnTheLan() throws Exception {
        NsdManager nsd = activity.getSystemService(NsdManager.class);
        // Two HTTP services are registered. Only envoy-1 carries the serialnum and protovers
        // attributes that service() sets for a gateway.
        nsd.registerService(service("envoy-1", true), NsdManager.PROTOCOL_DNS_SD, new Registration());
        nsd.registerService(service("printer", false), NsdManager.PROTOCOL_DNS_SD, new Registration());

        // Discovery is opened first; getServices then reports the gateways found, Base64-encoded
        // as a JSON array.
        open("x?nsd=discover");
        open("x?nsd=getServices");
        JSONArray found = new JSONArray(first(script("didReceiveDNSSDServices")));
        assertEquals(1, found.length());
        assertEquals("122233445566", found.getJSONObject(0).getString("envoy_sn"));
        assertEquals("7.0.1", found.getJSONObject(0).getString("envoy_version"));
        // envoy_id is host:port, where 80 is the port set in service().
        assertEquals("127.0.0.1:80", found.getJSONObject(0).getString("envoy_id"));

        execute("ENHONative", "nsdServices", new JSONObject().put("action", "discover"));
        // settle lets the Cordova-started discovery finish before the list is asked for.
        AppStart.settle();
        Page list = execute("ENHONative", "nsdServices", new JSONObject().put("action", "getServices"));
        // substring(8) drops the eight-character "success " prefix that Page.answer adds, leaving
        // the JSON array.
        assertEquals("122233445566", new JSONArray(list.answer().substring(8)).getJSONObject(0).getString("envoy_sn"));
    }

    // On the gateway's access point, list the networks it sees and join it to one.
    @Test
    public void listsAndJoinsTheGatewaysNetworksInApMode() throws Exception {
        // ENVOY_123456 gives the access-point password 123456 that setUp's gateway was made with,
        // so the gateway accepts the app's requests.
        phoneOn("ENVOY_123456", true);
        // network=1 asks the gateway for the networks it sees; the app first waits on a network
        // callback for the phone's SSID, which ssidAnswered fires.
        open("x?network=1");
        ssidAnswered();
        String networks = script("myAPModeNetworks");
        assertEquals("HomeNet", new JSONArray(first(networks)).getJSONObject(0).getString("ssid"));
        // The script ends with an empty error slot and "1"; the refused case in apModeErrors puts
        // "error" in that slot.
        assertTrue(networks, networks.endsWith("\",\"\",\"1\")"));

        // network=2 sends the chosen network, URL-encoded in the data parameter, for the gateway
        // to join.
        open("x?network=2&data=" + Uri.encode("{\"mac\":\"aa:bb:cc:dd:ee:01\",\"ssid\":\"HomeNet\",\"security_mode\":\"wpa2\","
                + "\"encryption_type\":\"aes\",\"password\":\"secret\",\"channel\":\"6\"}"));
        ssidAnswered();
        JSONObject joined = new JSONArray(first(script("myAPModeNetworkSetupResult"))).getJSONObject(0);
        // The setup result marks HomeNet as the gateway's current network.
        assertTrue(joined.getBoolean("is_current_ssid"));
    }

    // AP mode errors: a network the gateway does not see (its 500 body), the wrong gateway (refused: the call),
    // and a phone not on a gateway's access point.
    @Test
    public void apModeErrors() throws Exception {
        phoneOn("ENVOY_123456", true);
        // Neither this MAC nor Elsewhere is among the networks setUp gave the gateway, so it
        // answers with an error.
        open("x?network=2&data=" + Uri.encode("{\"mac\":\"aa:bb:cc:dd:ee:09\",\"ssid\":\"Elsewhere\",\"security_mode\":\"none\"}"));
        ssidAnswered();
        String unknown = script("myAPModeNetworkSetupResult");
        // The gateway's error body is passed through as the first argument, and the error slot
        // stays empty.
        assertEquals("{\"error\":\"no such network\"}", first(unknown));
        assertTrue(unknown, unknown.endsWith("\",\"\",\"1\")"));

        // ENVOY_654321 gives the password 654321, which this gateway does not accept, so the call
        // is refused.
        phoneOn("ENVOY_654321", true);
        open("x?network=1");
        ssidAnswered();
        String refused = script("myAPModeNetworks");
        assertTrue(refused, refused.endsWith("\",\"error\",\"1\")"));

        phoneOn("HomeNet", true);
        open("x?network=1");
        ssidAnswered();
        // Off an ENVOY_ access point the page gets a fixed error script instead of a network list;
        // its first argument is a bare number, not Base64.
        assertEquals("javascript:myAPModeNetworks(68,\"get_wireless_display_error\",\"1\")", script("myAPModeNetworks"));
        open("x?network=2&data=" + Uri.encode("{\"ssid\":\"HomeNet\"}"));
        ssidAnswered();
        // Off the access point, a join attempt reports through myAPModeErrorHandling instead of
        // myAPModeNetworkSetupResult.
        assertEquals("javascript:myAPModeErrorHandling(\"set_wireless_display_error\")", script("myAPModeErrorHandling"));
    }

    // Location permission granted after network=1 asked for it: the networks are fetched once.
    @Test
    public void grantingTheLocationPermissionFetchesTheNetworksOnce() throws Exception {
        // The phone is on the access point without the location permission, so network=1 must ask
        // for it first.
        phoneOn("ENVOY_123456", false);
        open("x?network=1");
        // onRequestPermissionsResult below must be called with this same request code, 456.
        assertEquals(456, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Robolectric does not deliver a permission result by itself, so the grant is set on the
        // shadow and the callback is called by hand.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(456, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ssidAnswered();
        // Exactly one myAPModeNetworks script must arrive; script() removes it from SCRIPTS.
        script("myAPModeNetworks");
        AppStart.settle();
        // After settling, no second copy is left, so the grant led to one fetch only.
        assertEquals(0, AppStart.PrintingWebView.SCRIPTS.stream().filter(s -> s.startsWith("javascript:myAPModeNetworks(")).count());
    }

    // Through the URL: the phone joins the gateway's access point and the process is bound to it.
    @Test
    public void joinsThePhoneToAnSsid() throws Exception {
        // The phone starts on HomeNet, and join() asks for ENVOY_123456.
        phoneOn("HomeNet", true);
        open("wifiService?data=" + b64(join()));
        // A second of looper time lets the app file its Wi-Fi request before joinRequested looks
        // for it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Network network = joinRequested("ENVOY_123456");
        assertEquals("1", first(script("joined")));
        // The network handed to onAvailable must become the process's bound network.
        assertEquals(network, activity.getSystemService(ConnectivityManager.class).getBoundNetworkForProcess());
    }

    // Through Cordova: the network that came up is another one ("0"); no network at all: errcb "".
    @Test
    public void joinFromCordovaReportsAnotherNetworkAndTheTimeout() throws Exception {
        phoneOn("HomeNet", true);
        Page page = execute("ENHONative", "wifiService", join());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The network that comes up reports HomeNet rather than the requested SSID, so the plugin
        // answers error with "0".
        joinRequested("HomeNet");
        assertEquals("error 0", page.answer());

        open("wifiService?data=" + b64(join()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // onUnavailable plays the case where no network comes up; errcb then gets an empty
        // argument.
        wifiRequest().onUnavailable();
        assertEquals("", first(script("notJoined")));
    }

    // Wi-Fi off (panel, 1011), no location permission (1001), location off (settings, 1002; Cancel).
    @Test
    public void joinWaitsForWifiPermissionAndLocation() throws Exception {
        phoneOn("HomeNet", true);
        WifiManager wifi = activity.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(false);
        open("wifiService?data=" + b64(join()));
        ShadowActivity.IntentForResult panel = shadowOf(activity).getNextStartedActivityForResult();
        // With Wi-Fi off the app starts a panel for result under code 1011 and goes on with the
        // join only once that result is delivered.
        assertEquals(1011, panel.requestCode);
        shadowOf(activity).receiveResult(panel.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        joinRequested("ENVOY_123456");
        assertEquals("1", first(script("joined")));

        // With the permission denied and GPS off, the app asks for the permission (1001) first;
        // the location prompt comes only after the grant.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        open("wifiService?data=" + b64(join().put("cb", "joined2")));
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Consumed here so that the next lookup returns the location-settings intent instead.
        shadowOf(activity).getNextStartedActivityForResult(); // the permission request's own
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the location-off dialog opens location settings under code 1002.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, settings.requestCode);
        // GPS is turned on before the settings result is delivered, so the app finds location on
        // when it resumes the join.
        shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        joinRequested("ENVOY_123456");
        assertEquals("1", first(script("joined2")));

        shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        open("wifiService?data=" + b64(join()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("LOCATION_STATUS", first(script("notJoined")));
    }

    // The monitor LaunchMyApp.initialize registers releases the process's network when Wi-Fi is lost.
    @Test
    public void losingWifiReleasesTheProcesssNetwork() {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        Network network = ShadowNetwork.newInstance(7);
        cm.bindProcessToNetwork(network);
        // The list is copied because a callback may unregister while it runs; only the
        // NetworkMonitor is told the bound network was lost.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (callback instanceof NetworkMonitor) {
                callback.onLost(network);
            }
        }
        // After onLost the process must no longer be bound to any network.
        assertNull(cm.getBoundNetworkForProcess());
    }

    private void gateway(String user, String password) throws Exception {
        if (gateway != null) {
            gateway.stop();
        }
        gateway = new GatewayStandIn(user, password);
        System.setProperty("gateway.address", gateway.address());
    }

    // Each call builds a new object, so a test can change cb on it without affecting later joins.
    private static JSONObject join() throws Exception {
        return new JSONObject().put("action", "enhoConnectDesiredAvailableWifi").put("cb", "joined")
                .put("errcb", "notJoined").put("wifiSsid", "ENVOY_123456");
    }

    /** The phone's Wi-Fi is on and connected to ssid; location is on; the permission granted or not. */
    private void phoneOn(String ssid, boolean locationPermission) {
        if (locationPermission) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        shadowOf(activity.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiManager wifi = activity.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        connectedTo(ssid);
    }

    // The shadow WifiManager then reports ssid for the current connection.
    private void connectedTo(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(activity.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    /** The system's Wi-Fi callbacks answer the app's question for the phone's SSID. */
    private void ssidAnswered() {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // Every callback except the NetworkMonitor and the join's WifiNetworkCallback is taken as
        // the app's SSID query; the copy allows callbacks to unregister during the loop.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (!(callback instanceof NetworkMonitor) && !(callback instanceof ApNotifier.WifiNetworkCallback)) {
                callback.onCapabilitiesChanged(ShadowNetwork.newInstance(1), ShadowNetworkCapabilities.newInstance());
            }
        }
        AppStart.settle();
    }

    // Returns the app's pending Wi-Fi join request; the AssertionError means the app never filed
    // one.
    private ConnectivityManager.NetworkCallback wifiRequest() {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            if (callback instanceof ApNotifier.WifiNetworkCallback) {
                return callback;
            }
        }
        throw new AssertionError("no Wi-Fi network requested");
    }

    /** The system brings up the requested Wi-Fi; the phone ends up on ssid. */
    private Network joinRequested(String ssid) {
        ConnectivityManager.NetworkCallback callback = wifiRequest();
        Network network = ShadowNetwork.newInstance(2);
        // The SSID is set before onAvailable so that the app sees the phone on ssid when it
        // handles the callback.
        connectedTo(ssid);
        callback.onAvailable(network);
        callback.onCapabilitiesChanged(network, ShadowNetworkCapabilities.newInstance());
        AppStart.settle();
        return network;
    }

    // Only gateways get the serialnum and protovers attributes; without them the service must be
    // left out of the list.
    private static NsdServiceInfo service(String name, boolean gateway) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        info.setServiceType("_http._tcp");
        info.setPort(80);
        if (gateway) {
            info.setAttribute("serialnum", "122233445566");
            info.setAttribute("protovers", "7.0.1");
        }
        return info;
    }

    private void open(String hostAndQuery) {
        AppStart.open(app, scheme + "://" + hostAndQuery);
    }

    // Base64 text can contain +, / and =, so it is Uri-encoded again for use in a query string.
    private static String b64(JSONObject json) throws Exception {
        return Uri.encode(b64raw(json));
    }

    /** The first javascript: call of fn the page got, waiting for it a while. */
    private static String script(String fn) throws InterruptedException {
        // Polls up to 250 rounds with 20 ms sleeps, about five seconds, idling the main looper
        // between rounds so posted work can produce the script.
        for (int i = 0; i < 250; i++) {
            for (String s : AppStart.PrintingWebView.SCRIPTS) {
                if (s.startsWith("javascript:" + fn + "(")) {
                    // Removed so that a later wait for the same function gets the next script, not
                    // this one.
                    AppStart.PrintingWebView.SCRIPTS.remove(s);
                    return s;
                }
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        throw new AssertionError("no " + fn + " in " + AppStart.PrintingWebView.SCRIPTS);
    }

    /** The script's first quoted argument, Base64-decoded. */
    private static String first(String script) throws Exception {
        // Matches the first double-quoted string, allowing backslash escapes inside it.
        Matcher m = Pattern.compile("\"(?:[^\"\\\\]|\\\\.)*\"").matcher(script);
        assertTrue(script, m.find());
        // Parsing it as a one-element JSON array undoes the escapes before the Base64 text is
        // decoded as UTF-8.
        String quoted = new JSONArray("[" + m.group() + "]").getString(0);
        return new String(Base64.decode(quoted, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private Page execute(String plugin, String action, JSONObject arg) throws Exception {
        CordovaWebView appView = ReflectionHelpers.getField(activity, "appView");
        Page page = new Page(appView);
        // The plugin is called directly with the encoded spec as the only array element, and Page
        // collects what it sends back.
        appView.getPluginManager().getPlugin(plugin).execute(action, new JSONArray().put(b64raw(arg)), page);
        return page;
    }

    private static String b64raw(JSONObject json) throws Exception {
        // The argument format for both paths: JSON text, URL-encoded as UTF-8, then Base64 without
        // line breaks.
        return Base64.encodeToString(URLEncoder.encode(json.toString(), "UTF-8").getBytes(), Base64.NO_WRAP);
    }

    /** The page's side of a Cordova call: "success <decoded>" or "error <decoded>". */
    private static class Page extends CallbackContext {
        /**
         * A blocking queue holds results that may be sent from threads other than the test's.
         */
        private final LinkedBlockingQueue<String> answers = new LinkedBlockingQueue<>();

        Page(CordovaWebView webView) {
            super("id", webView);
        }

        @Override
        public void sendPluginResult(PluginResult result) {
            // getStatus returns an int, so it is compared with the OK ordinal; the message is
            // Base64-decoded first.
            String text = new String(Base64.decode(result.getStrMessage(), Base64.DEFAULT), StandardCharsets.UTF_8);
            answers.add((result.getStatus() == PluginResult.Status.OK.ordinal() ? "success " : "error ") + text);
        }

        String answer() throws InterruptedException {
            // Waits up to 250 rounds of 20 ms, about five seconds, for a first result; each call
            // then takes one answer in arrival order.
            for (int i = 0; i < 250 && answers.isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            String answer = answers.poll();
            // A null poll means no result arrived in time.
            assertFalse("no answer", answer == null);
            return answer;
        }
    }

    private static class Registration implements NsdManager.RegistrationListener {
        public void onRegistrationFailed(NsdServiceInfo info, int errorCode) { }
        public void onUnregistrationFailed(NsdServiceInfo info, int errorCode) { }
        public void onServiceRegistered(NsdServiceInfo info) { }
        public void onServiceUnregistered(NsdServiceInfo info) { }
    }
}
