/*
 * Checks the app's start and where results come back. First it checks the crash handler and the
 * start-up work. Then it checks activity and permission results, which reach the manager of the
 * device host last used (pes or iqcb), whether a URL or a Cordova action chose it. setUp puts a
 * Noting manager into each of the LaunchMyApp plugin's two manager fields, so the shared log's
 * prefixes show which manager got each result and in what order. Share-sheet and malformed xbee
 * requests close the routing cases.
 */
package nl.ixdavia.plugins;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.util.Base64;

import androidx.work.WorkManager;

import com.mivinix.myenlighten.MainActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import NorveVel.IqcbProvisioningManager;
import start.AppStart;

import static nl.ixdavia.plugins.JobUrls.SCHEME;
import static nl.ixdavia.plugins.JobUrls.b64;
import static nl.ixdavia.plugins.JobUrls.calls;
import static nl.ixdavia.plugins.JobUrls.exec;
import static org.junit.Assert.assertEquals;

/** The app's start, and activity/permission results routed by request code to the device host last used. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.PrintingWebView.class)
public class ResultRoutingJobsTest {

    /** A device manager that notes what the results reach, named after the host it stands for. */
    static class Noting extends IqcbProvisioningManager {
        final String who;
        final List<String> log;

        Noting(String who, List<String> log) {
            this.who = who;
            this.log = log;
        }

        /**
         * Only these four callbacks are noted, each as who:event with its state; any other call
         * runs IqcbProvisioningManager's own code.
         */
        @Override public void notifyEvseBluetoothFound(int state) { log.add(who + ":bluetooth " + state); }
        @Override public void sendLocationPermissionStatus(int state) { log.add(who + ":location " + state); }
        @Override public void sendCameraPermissionStatus(int state) { log.add(who + ":camera " + state); }
        @Override public void notifyLocationState(Activity activity) { log.add(who + ":locationOn"); }
    }

    private final List<String> log = new ArrayList<>();
    private ActivityController<MainActivity> app;
    private MainActivity activity;

    @Before
    public void setUp() {
        AppStart.newProcess();
        app = AppStart.launch();
        activity = app.get();
        // The plugin exists only once the activity has launched, so both managers are swapped
        // after launch and before any result is delivered.
        Object lma = JobUrls.appView(activity).getPluginManager().getPlugin("LaunchMyApp");
        ReflectionHelpers.setField(lma, "pesManager", new Noting("pes", log));
        ReflectionHelpers.setField(lma, "iqcbManager", new Noting("iqcb", log));
    }

    private void activityResult(int requestCode, int resultCode) {
        // Called by reflection with a null Intent; no settle follows, because Noting writes to the
        // log during the call itself.
        ReflectionHelpers.callInstanceMethod(activity, "onActivityResult", ClassParameter.from(int.class, requestCode),
                ClassParameter.from(int.class, resultCode), ClassParameter.from(android.content.Intent.class, null));
    }

    private void permissionResult(int requestCode, int grant) {
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.CAMERA}, new int[]{grant});
    }

    @Test
    public void appStartInstallsTheCrashHandlerAndRunsTheInitializer() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        List<Throwable> passedOn = new ArrayList<>();
        // The earlier handler is replaced by a recorder, so the assert can see whether the app's
        // handler passes the crash on.
        ReflectionHelpers.setField(application, "previousExceptionHandler", (Thread.UncaughtExceptionHandler) (t, e) -> passedOn.add(e));
        RuntimeException crash = new RuntimeException("crash");

        // Invokes the default handler installed at start, as a crash on this thread would.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertEquals(Collections.singletonList(crash), passedOn);
        // get() waits for the WorkManager query; one work under that unique name means start-up
        // queued it once.
        assertEquals(1, WorkManager.getInstance(application).getWorkInfosForUniqueWork("log_upload_check_worker").get().size());
    }

    @Test
    public void resultsReachTheManagerOfTheHostLastUsed() {
        AppStart.open(app, SCHEME + "://pes");
        // 1001 gives locationOn, an accepted 5001 gives location 1 then bluetooth -1, and camera
        // grant 3000 with 0 gives camera 1, all to pes. After the iqcb URL the same three go to
        // iqcb, and 5000 refused with -1 gives bluetooth 0 then location 0.
        activityResult(1001, Activity.RESULT_OK);
        activityResult(5001, Activity.RESULT_OK);
        permissionResult(3000, 0);
        AppStart.open(app, SCHEME + "://iqcb");
        activityResult(1001, Activity.RESULT_OK);
        activityResult(5001, Activity.RESULT_OK);
        permissionResult(3000, 0);
        permissionResult(5000, -1);

        assertEquals(Arrays.asList("pes:locationOn", "pes:location 1", "pes:bluetooth -1", "pes:camera 1",
                "iqcb:locationOn", "iqcb:location 1", "iqcb:bluetooth -1", "iqcb:camera 1",
                "iqcb:bluetooth 0", "iqcb:location 0"), log);
    }

    @Test
    public void cordovaDeviceActionsSetTheHostLastUsed() throws Exception {
        AppStart.open(app, SCHEME + "://pes");
        // The action itself does nothing, yet this exec sends the next 1001 to iqcb although the
        // last URL was pes; the pes exec then moves it back.
        exec(activity, "ENHONative", "iqcb", new JSONArray().put(b64("{\"action\":\"none\"}")), new ArrayList<>());
        activityResult(1001, Activity.RESULT_OK);
        exec(activity, "ENHONative", "pes", new JSONArray().put(b64("{\"action\":\"none\"}")), new ArrayList<>());
        activityResult(1001, Activity.RESULT_OK);

        assertEquals(Arrays.asList("iqcb:locationOn", "pes:locationOn"), log);
    }

    @Test
    public void laterPermissionResultsDoNotReopenTheShareSheet() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 4x4 PNG as a data URL, URL-encoded into the share query.
        AppStart.open(app, SCHEME + "://page?share=1&data="
                + URLEncoder.encode("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP), "UTF-8"));

        // After a refused 1001 and a granted 4001, there is one shareSuccess in all, so these two
        // answers share at most once between them.
        permissionResult(1001, -1);
        permissionResult(4001, 0);
        assertEquals(1, calls("shareSuccess").size());
        // The storage permission's answer (123) still shares once on API 33 and later.
        permissionResult(123, -1);
        assertEquals(2, calls("shareSuccess").size());
    }

    @Test
    public void aMalformedXbeeRequestByUrlIsOnlyLogged() throws Exception {
        // hideLoader is neither true nor false, and the request runs no page script at all.
        AppStart.open(app, SCHEME + "://xbeeble?data=" + JobUrls.b64Param("{\"action\":\"enhoListWifiNABle\",\"hideLoader\":\"maybe\"}"));

        assertEquals(Collections.emptyList(), AppStart.PrintingWebView.SCRIPTS);
    }
}
