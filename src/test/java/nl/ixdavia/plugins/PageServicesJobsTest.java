/*
 * Checks the small services the page asks for through scheme URLs: screen orientation, cache
 * clearing, exit, opening links, sharing, downloads and the Wi-Fi name. Each test launches
 * MainActivity after AppStart.newProcess() and sends one or more URLs with AppStart.open. It then
 * reads the intents the activity started, from its Robolectric shadow, or the javascript calls
 * recorded for the page. Sharing and file opening go through a chooser, which chosen() unwraps.
 * The SSID tests drive the shadow location, Wi-Fi and connectivity services and the permission
 * result by hand.
 */
package nl.ixdavia.plugins;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Base64;

import com.mivinix.myenlighten.InAppWebView;
import com.mivinix.myenlighten.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.security.Permission;
import java.time.Duration;
import java.util.Collections;

import start.AppStart;

import static android.os.Looper.getMainLooper;
import static nl.ixdavia.plugins.JobUrls.SCHEME;
import static nl.ixdavia.plugins.JobUrls.calls;
import static nl.ixdavia.plugins.JobUrls.lastArg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page's small system services, asked for by URL. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.PrintingWebView.class)
public class PageServicesJobsTest {

    private ActivityController<MainActivity> app;
    private MainActivity activity;

    @Before
    public void setUp() {
        AppStart.newProcess();
        app = AppStart.launch();
        activity = app.get();
    }

    /**
     * Each call consumes one started intent, which must be a chooser, and returns the intent it
     * wraps.
     */
    private Intent chosen() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void orientationFollowsThePage() {
        AppStart.open(app, SCHEME + "://page?orientation=4");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        AppStart.open(app, SCHEME + "://page?orientation=1");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void clearDeletesTheCache() throws Exception {
        // The file sits in a subfolder of the cache directory, so the check shows that nested
        // content is removed too.
        File cached = new File(new File(activity.getCacheDir(), "pages"), "a.bin");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();

        AppStart.open(app, SCHEME + "://page?clear=1");

        assertFalse(cached.exists());
    }

    // System.exit is refused here so the test JVM lives; the task is finished first.
    @Test
    public void exitFinishesTheTaskThenExits() {
        // Starts at -1, so reading 0 afterwards proves exit was called with status 0.
        int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        // Every other permission check passes, so only exit is stopped: checkExit records the
        // status and throws.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            // SecurityException is a RuntimeException, so the refused exit is caught here; the
            // previous manager is restored whatever happens.
            AppStart.open(app, SCHEME + "://page?exit=1");
        } catch (RuntimeException expected) {
            // the refused exit
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(0, status[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void urlsOpenInTheBrowserOrInTheAppsOwnView() throws Exception {
        AppStart.open(app, SCHEME + "://page?external=true&url=" + URLEncoder.encode("https://example.org/a?b=1", "UTF-8"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/a?b=1", browser.getDataString());

        // With eluEnc=1 the url value is Base64 of the address. The app decodes it and starts its
        // own InAppWebView with the address in the InAppBrowser extra.
        String encoded = Base64.encodeToString("https://example.org/help".getBytes(), Base64.NO_WRAP);
        AppStart.open(app, SCHEME + "://page?eluEnc=1&url=" + URLEncoder.encode(encoded, "UTF-8"));
        Intent inApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(InAppWebView.class.getName(), inApp.getComponent().getClassName());
        assertEquals("https://example.org/help", inApp.getStringExtra("InAppBrowser"));
    }

    @Test
    public void imageIsSharedAndThePageTold() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 4×4 PNG becomes a data URL sent percent-encoded. The app shares it as a stream through
        // a chooser and calls shareSuccess once with an empty string.
        String data = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);

        AppStart.open(app, SCHEME + "://page?share=1&data=" + URLEncoder.encode(data, "UTF-8"));

        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(Collections.singletonList("javascript:shareSuccess('');"), calls("shareSuccess"));
    }

    @Test
    public void referralTextIsShared() throws Exception {
        AppStart.open(app, SCHEME + "://page?referral="
                + JobUrls.b64Param("{\"title\":\"Join\",\"text\":\"Try it\",\"url\":\"https://example.org/r\"}"));

        Intent send = chosen();
        assertEquals("text/plain", send.getType());
        // The shared text is the JSON's text and url joined by one space.
        assertEquals("Try it https://example.org/r", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Join", send.getStringExtra(Intent.EXTRA_TITLE));
    }

    // The platform's DownloadManager is not run here; the file it would fetch is put in place.
    @Test
    public void downloadIsMovedAndOpenedThroughTheFileProvider() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppStart.open(app, SCHEME + "://page?download=" + URLEncoder.encode("https://files.example.org/doc/plan.pdf", "UTF-8"));

        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow DownloadManager only records requests; the first one must carry the exact
        // URL.
        assertEquals("https://files.example.org/doc/plan.pdf", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        // plan.pdf is the URL's last path segment. Writing it here and then broadcasting
        // ACTION_DOWNLOAD_COMPLETE sets off the app's completion handling.
        File fetched = new File(activity.getExternalFilesDir("Download"), "plan.pdf");
        try (FileOutputStream out = new FileOutputStream(fetched)) {
            out.write("%PDF-1.4".getBytes());
        }
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        AppStart.settle();

        // The file is moved, not copied. It is opened with a content URI under the share
        // provider's files/images path.
        assertFalse(fetched.exists());
        assertTrue(new File(new File(activity.getFilesDir(), "images"), "plan.pdf").exists());
        Intent view = chosen();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content://com.mivinix.myenlighten.shareprovider/files/images/plan.pdf", view.getDataString());
    }

    @Test
    public void currentSsidReachesThePage() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(wifi).setConnectionInfo(info);

        AppStart.open(app, SCHEME + "://page?network=getssid");
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // Only callbacks whose class name starts with LaunchMyApp's, inner classes included, get a
        // capabilities change, after which the page receives the SSID.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            if (cb.getClass().getName().startsWith(LaunchMyApp.class.getName())) {
                cb.onCapabilitiesChanged(ShadowNetwork.newInstance(1), ShadowNetworkCapabilities.newInstance());
            }
        }
        AppStart.settle();

        // The SSID arrives wrapped in double quotes inside a JSON object.
        assertEquals("\"Home\"", new JSONObject(lastArg("getssid")).getString("ssid"));
    }

    @Test
    public void ssidErrorsAndThePermissionPath() throws Exception {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // No permission yet: asked for with 456; granting it answers the page (here no Wi-Fi network within 1 s: "").
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppStart.open(app, SCHEME + "://page?network=getssid");
        // Location is on but not permitted, so getssid asks with code 456 and gives no answer yet.
        assertEquals(456, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(456, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", new JSONObject(lastArg("getssid")).getString("ssid"));

        // With permission now granted, Wi-Fi off gives WIFI_ERROR.
        wifi.setWifiEnabled(false);
        AppStart.open(app, SCHEME + "://page?network=getssid");
        assertEquals("WIFI_ERROR", lastArg("errgetssid"));

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        AppStart.open(app, SCHEME + "://page?network=getssid");
        // Wi-Fi is still off here, yet the answer is LOCATION_STATUS, so the location check wins
        // when both fail. Two errgetssid calls in all mean the permission path sent none.
        assertEquals("LOCATION_STATUS", lastArg("errgetssid"));
        assertEquals(2, calls("errgetssid").size());
    }
}
