/*
 * Checks the file logging that the page starts with initLogger and feeds with nativeDebugLogger,
 * both through logger?action= links and through execute on the ENHONative Cordova plugin. Payloads
 * are Base64 JSON: initLogger carries email, siteId, username and module, which prefix later
 * lines, and nativeDebugLogger carries a type and a message. Types starting with api_ go to
 * logs/access/Access.0.log, the other types to files under logs/device, and Timber lines tagged
 * PES to PES_LOGS.0.log. Assertions poll the files with waitFor instead of reading them once.
 * initLogger also queues the log_upload_worker job, with or without a delay depending on the
 * stored failure status.
 */
package com.mivinix.myenlighten;

import android.util.Base64;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import NorveVel.BackgroundExecutor;
import NorveVel.JsBridgeUtils;
import NorveVel.PreferenceStore;
import start.AppStart;
import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** File logging started and fed from the page, through the URL and the Cordova actions. */
@RunWith(RobolectricTestRunner.class)
public class LoggingJobsTest {

    private static final String scheme = AppStart.SCHEME;
    private ActivityController<MainActivity> app;
    private File files;

    @Before
    public void setUp() throws Exception {
        AppStart.newProcess();
        // Work stays queued (the upload waits for a network the test driver never reports).
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        // Drops trees planted earlier, so no tree from another test adds lines to this test's
        // files.
        Timber.uprootAll();
        app = AppStart.launch();
        files = app.get().getFilesDir();
    }

    @After
    public void tearDown() {
        // Removes this test's trees so they stop writing once the test ends.
        Timber.uprootAll();
    }

    @Test
    public void initLoggerUrlWritesTheThreeLogsAndQueuesTheUpload() throws Exception {
        // The user data sets module M, username ann and siteId 7, which appear in that order in
        // the prefixes checked below.
        open("initLogger", "userData", "{\"email\":\"u@example.com\",\"siteId\":\"7\",\"username\":\"ann\",\"module\":\"M\"}");
        open("nativeDebugLogger", "loggerData", "{\"type\":\"info\",\"message\":\"page ready\"}");
        open("nativeDebugLogger", "loggerData", "{\"type\":\"api_info\",\"message\":\"GET /site\"}");
        // A Timber line tagged PES is logged to its own file.
        Timber.tag("PES").i("pes step");

        // A device line starts with the level padded to five characters, then the module, username
        // and siteId in brackets.
        assertTrue(waitFor(new File(files, "logs/device"), "[INFO ] [M] [ann] [7] ["));
        String device = read(new File(files, "logs/device"));
        assertTrue(device.contains("] : page ready"));
        // An api_ message goes only to the access log, and a plain message only to the device log.
        assertFalse(device.contains("GET /site"));
        assertTrue(waitFor(new File(files, "logs/access/Access.0.log"), "[M] [ann] [7] GET /site"));
        assertTrue(waitFor(new File(files, "logs/access/PES_LOGS.0.log"), "[M] [ann] [7] pes step"));
        assertFalse(read(new File(files, "logs/access/Access.0.log")).contains("page ready"));
        // initLogger stores the email that the upload worker uses in the object path.
        assertEquals("u@example.com", PreferenceStore.getInstance(app.get()).getString("prefAwsUserEmail"));
        List<WorkInfo> upload = WorkManager.getInstance(app.get()).getWorkInfosForUniqueWork("log_upload_worker").get();
        assertEquals(1, upload.size());
        // With no failure status stored yet, the upload is queued with no initial delay.
        assertEquals(0L, upload.get(0).getInitialDelayMillis());
    }

    @Test
    public void nativeDebugLoggerActionWritesEachTypeAtItsLevelToItsFile() throws Exception {
        CordovaPlugin plugin = enhoNative();
        assertTrue(plugin.execute("initLogger", args("{\"email\":\"u@example.com\",\"siteId\":\"7\",\"username\":\"ann\",\"module\":\"M\"}"), callback()));
        // other is none of the named levels and is expected at DEBUG.
        for (String type : new String[]{"error", "warn", "info", "other", "api_error", "api_warn", "api_debug"}) {
            assertTrue(plugin.execute("nativeDebugLogger", args("{\"type\":\"" + type + "\",\"message\":\"m-" + type + "\"}"), callback()));
        }

        File device = new File(files, "logs/device");
        File access = new File(files, "logs/access/Access.0.log");
        assertTrue(waitFor(device, "m-other"));
        assertTrue(waitFor(access, "m-api_debug"));
        String d = read(device);
        // The error line is checked for the full prefix; warn, info and other are checked by the
        // level on their own line.
        assertTrue(d.contains("[ERROR] [M] [ann] [7]") && d.contains("m-error"));
        assertTrue(line(d, "m-warn").contains("[WARN ]"));
        assertTrue(line(d, "m-info").contains("[INFO ]"));
        assertTrue(line(d, "m-other").contains("[DEBUG]"));
        assertFalse(d.contains("m-api_"));
        // The regex removes the first 27 characters and the following space from every access
        // line, leaving module, username, siteId and message; the three api_ lines come out in the
        // order they were sent.
        assertEquals("[M] [ann] [7] m-api_error\n[M] [ann] [7] m-api_warn\n[M] [ann] [7] m-api_debug\n",
                read(access).replaceAll("(?m)^.{27} ", ""));
    }

    @Test
    public void uploadIsImmediateAfterAFailureAndScheduledAfterASuccessNoneWithoutEmail() throws Exception {
        WorkManager wm = WorkManager.getInstance(app.get());
        // A stored "false", left by a successful upload, makes initLogger queue the next upload
        // with a delay.
        PreferenceStore.getInstance(app.get()).putString("logFileFailureStatus", "false");
        open("initLogger", "userData", "{\"email\":\"u@example.com\"}");
        assertTrue(wm.getWorkInfosForUniqueWork("log_upload_worker").get().get(0).getInitialDelayMillis() > 0);

        PreferenceStore.getInstance(app.get()).putString("logFileFailureStatus", "true");
        open("initLogger", "userData", "{\"email\":\"u@example.com\"}");
        // A stored "true" makes the upload queue with no delay, read again under the same unique
        // name.
        assertEquals(0L, wm.getWorkInfosForUniqueWork("log_upload_worker").get().get(0).getInitialDelayMillis());

        wm.cancelUniqueWork("log_upload_worker").getResult().get();
        // Cancelling and pruning clear the unique work's record, so the empty check below sees
        // only what the next initLogger does.
        wm.pruneWork().getResult().get();
        // Without an email, nothing is queued.
        open("initLogger", "userData", "{}");
        assertTrue(wm.getWorkInfosForUniqueWork("log_upload_worker").get().isEmpty());
    }

    @Test
    public void withoutSiteTheDeviceLineIsTagAndMessageAndASecondInitWritesEachLineOnce() throws Exception {
        CordovaPlugin plugin = enhoNative();
        // initLogger runs twice to check that the second call does not make each line appear
        // twice.
        plugin.execute("initLogger", args("{\"email\":\"u@example.com\"}"), callback());
        plugin.execute("initLogger", args("{\"email\":\"u@example.com\"}"), callback());
        plugin.execute("nativeDebugLogger", args("{\"type\":\"error\",\"message\":\"once\"}"), callback());
        plugin.execute("nativeDebugLogger", args("{\"type\":\"api_error\",\"message\":\"api once\"}"), callback());

        File access = new File(files, "logs/access/Access.0.log");
        // With no siteId, username or module, the access prefix shows each of them as null.
        assertTrue(waitFor(access, "[null] [null] [null] api once"));
        assertTrue(waitFor(new File(files, "logs/device"), "once"));
        // Gives a duplicate write, if there is one, time to land before the counting.
        Thread.sleep(300);
        String d = read(new File(files, "logs/device"));
        // With no site data, the device line holds the level, the ENHONative tag with a number,
        // the action name, and then the message.
        assertTrue(line(d, "once").matches(".*\\[ERROR\\] \\[ENHONative:\\d+\\]:\\[nativeDebugLogger\\] once"));
        // split with -1 keeps trailing empty parts, so the number of parts minus one counts
        // occurrences: "x once" splits into two parts, one occurrence.
        assertEquals(1, d.split("once", -1).length - 1);
        assertEquals(1, read(access).split("api once", -1).length - 1);
    }

    @Test
    public void aNewerTwoPartVersionIsNotOlder() {
        assertFalse(JsBridgeUtils.isVersionOlderThan("4.1"));
    }

    @Test
    public void aTaskFailingOnTheLoggingThreadReachesTheExceptionHandler() throws Exception {
        LinkedBlockingQueue<Exception> failures = new LinkedBlockingQueue<>();
        // Builds a named executor whose handler collects any exception a task throws.
        BackgroundExecutor executor = new BackgroundExecutor.Builder("file-logging-thread")
                .withExceptionHandler((connector, e) -> failures.add(e)).build();
        executor.scheduleNow(() -> {
            throw new IllegalStateException("disk full");
        });
        // poll waits up to 5 s and returns null on timeout, which then fails the test with a
        // NullPointerException.
        assertEquals("disk full", failures.poll(5, TimeUnit.SECONDS).getMessage());
        executor.shutdown();
    }

    private void open(String action, String key, String json) throws Exception {
        // Base64 output can contain +, / and =, so it is URL-encoded before going into the query
        // string.
        String encoded = URLEncoder.encode(Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "UTF-8");
        AppStart.open(app, scheme + "://logger?action=" + action + "&" + key + "=" + encoded);
    }

    private CordovaPlugin enhoNative() {
        // appView is a private field of the activity, read by reflection to reach Cordova's plugin
        // manager.
        CordovaWebView appView = ReflectionHelpers.getField(app.get(), "appView");
        return appView.getPluginManager().getPlugin("ENHONative");
    }

    private static JSONArray args(String json) {
        // The plugin takes a single argument: the payload as NO_WRAP Base64.
        return new JSONArray().put(Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    }

    private CallbackContext callback() {
        CordovaWebView appView = ReflectionHelpers.getField(app.get(), "appView");
        // Results sent back to the page are dropped; the tests read the log files instead.
        return new CallbackContext("id", appView) {
            @Override
            public void sendPluginResult(PluginResult r) {
            }
        };
    }

    private static String line(String text, String needle) {
        for (String l : text.split("\n")) if (l.contains(needle)) return l;
        // Returns an empty string when no line matches, so a contains check on it fails instead of
        // throwing.
        return "";
    }

    /** All of a file, or of every file in a folder. */
    private static String read(File f) throws Exception {
        // A missing file or folder reads as empty, so waitFor can start before logging has created
        // it.
        if (!f.exists()) return "";
        if (!f.isDirectory()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        StringBuilder all = new StringBuilder();
        // Joins the children in listFiles order, which the file system decides; the assertions
        // only look for substrings.
        for (File c : f.listFiles()) all.append(read(c));
        return all.toString();
    }

    /** The writes run on the trees' own threads. */
    private static boolean waitFor(File f, String text) throws Exception {
        // Polls every 20 ms, at most 250 times (about 5 s), then reports whether the text
        // appeared.
        for (int i = 0; i < 250 && !read(f).contains(text); i++) Thread.sleep(20);
        return read(f).contains(text);
    }
}
