/*
 * Checks how the activity passes launch intents, deep and universal links, the push token and push
 * messages to the page. Each test starts from AppStart.newProcess(). The activity is launched
 * either through AppStart.launch or built directly with a chosen intent, and later URLs reach it
 * through AppStart.open. The page's side is read from recorded javascript calls via calls and
 * lastArg, and LaunchMyApp's Cordova results as status:message strings. The push test runs a local
 * HTTP server for delivery receipts and follows a message through its notification and tap to a
 * cold start.
 */
package nl.ixdavia.plugins;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mivinix.myenlighten.ENHOFirebaseMessagingService;
import com.mivinix.myenlighten.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import NorveVel.NativeBridge;
import start.AppStart;
import stubs.AndroidKeyStoreStandIn;

import static nl.ixdavia.plugins.JobUrls.SCHEME;
import static nl.ixdavia.plugins.JobUrls.calls;
import static nl.ixdavia.plugins.JobUrls.exec;
import static nl.ixdavia.plugins.JobUrls.lastArg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Launch intents, deep and universal links, push token, push message to tap. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.PrintingWebView.class)
public class LaunchIntentJobsTest {

    @Before
    public void setUp() {
        AppStart.newProcess();
    }

    /**
     * setup() creates, starts and resumes the activity with this intent as its launch intent; the
     * key store install is done before each build.
     */
    private static ActivityController<MainActivity> launchWith(Intent intent) {
        AndroidKeyStoreStandIn.install();
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void launchIntentActionsAnswerThePage() throws Exception {
        String url = SCHEME + "://home?dp=%2Fsites";
        MainActivity activity = launchWith(new Intent(Intent.ACTION_VIEW, Uri.parse(url))).get();
        List<String> out = new ArrayList<>();

        // Seven calls but five expected results, so two of the calls send nothing to the callback.
        // The URL is reported whole, its %2F included.
        exec(activity, "LaunchMyApp", "getLastIntent", new JSONArray(), out);
        exec(activity, "LaunchMyApp", "checkIntent", new JSONArray(), out);
        exec(activity, "LaunchMyApp", "getLastIntent", new JSONArray(), out);
        exec(activity, "LaunchMyApp", "clearIntent", new JSONArray(), out);
        exec(activity, "LaunchMyApp", "checkIntent", new JSONArray(), out);
        // With the resetIntent preference, clearIntent drops the launch URL.
        ReflectionHelpers.setField(JobUrls.appView(activity).getPluginManager().getPlugin("LaunchMyApp"), "resetIntent", true);
        exec(activity, "LaunchMyApp", "clearIntent", new JSONArray(), out);
        exec(activity, "LaunchMyApp", "checkIntent", new JSONArray(), out);

        assertEquals(Arrays.asList("ERROR:No intent received so far.", "OK:" + url, "OK:" + url, "OK:" + url,
                "ERROR:App was not started via the launchmyapp URL scheme. Ignoring this errorcallback is the best approach."), out);
    }

    @Test
    public void deepAndUniversalLinksReachThePage() {
        ActivityController<MainActivity> app = launchWith(new Intent(Intent.ACTION_VIEW, Uri.parse(SCHEME + "://home?dp=%2Fstart")));

        AppStart.open(app, SCHEME + "://page?deeplink=checkLoadedAsDeepLink");
        // From the launch and three URLs only two appIsLoadedByDeepLink calls result: one with
        // "/start" and one with /a"b, whose quote is backslash-escaped inside the javascript
        // string.
        AppStart.open(app, SCHEME + "://page?dp=%2Fa%22b");
        AppStart.open(app, "https://example.org/x?y=1");

        assertEquals(Arrays.asList("javascript:appIsLoadedByDeepLink(\"/start\")", "javascript:appIsLoadedByDeepLink(\"/a\\\"b\")"),
                calls("appIsLoadedByDeepLink"));
        // After the links are handled, the activity's current intent carries no data.
        assertNull(app.get().getIntent().getData());
        assertEquals("https://example.org/x?y=1", lastArg("loadUniversalLink"));
    }

    @Test
    public void pushTokenReachesThePage() {
        ActivityController<MainActivity> app = AppStart.launch();

        AppStart.open(app, SCHEME + "://page?firebaseaction=getToken");

        // The token read here must be non-empty, match the page's argument and be sent exactly
        // once.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertFalse(token.isEmpty());
        assertEquals(token, lastArg("sendPushToken"));
        assertEquals(1, calls("sendPushToken").size());
    }

    /** The notification shown with that title, once the service's thread has posted it. */
    private static Notification shown(NotificationManager nm, String title) throws InterruptedException {
        // Up to 100 passes with a 20 ms sleep after each, about two seconds, matched on
        // EXTRA_TITLE.
        for (int i = 0; i < 100; i++, Thread.sleep(20)) {
            for (Notification n : shadowOf(nm).getAllNotifications()) {
                if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                    return n;
                }
            }
        }
        throw new AssertionError("no notification " + title);
    }

    @Test
    public void pushMessageIsReceiptedShownAndHandedToThePageOnTap() throws Exception {
        BlockingQueue<String> receipts = new ArrayBlockingQueue<>(4);
        // Port 0 lets the system pick a free loopback port; the receipt URL is built from the port
        // actually bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/receipt", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                receipts.add(exchange.getRequestMethod() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // Status 200 with length -1 sends no body; the handler queues "METHOD body" strings,
            // at most four.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            ActivityController<MainActivity> app = AppStart.launch();
            Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                    .putExtra("google.message_id", "m-1").putExtra("from", "sender")
                    .putExtra("title", "Storm").putExtra("body", "Charging now")
                    .putExtra("callbackUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/receipt");
            Robolectric.buildService(ENHOFirebaseMessagingService.class, push).create().startCommand(0, 1);

            // Waits up to ten seconds. The first five characters are the method and a space; the
            // rest is the JSON body.
            String receipt = receipts.poll(10, TimeUnit.SECONDS);
            assertEquals("POST ", receipt.substring(0, 5));
            JSONObject body = new JSONObject(receipt.substring(5));
            assertEquals("delivered", body.getString("modification"));
            assertEquals("m-1", body.getString("notificationId"));

            NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            Notification shown = shown(nm, "Storm");
            // The tap intent is the one saved in the notification's content PendingIntent;
            // newIntent hands it to the running activity.
            Intent tap = shadowOf(shown.contentIntent).getSavedIntent();

            app.newIntent(tap);
            AppStart.settle();
            JSONObject data = new JSONObject(lastArg("sendPushData"));
            assertEquals("Storm", data.getString("title"));
            assertEquals("m-1", data.getString("notificationId"));

            // A later message comes to a new service instance, as the system makes one; its tap hands on its own data.
            Robolectric.buildService(ENHOFirebaseMessagingService.class, new Intent(push).putExtra("google.message_id", "m-2")
                    .putExtra("title", "Evening report")).create().startCommand(0, 2);
            receipts.poll(10, TimeUnit.SECONDS);
            app.newIntent(shadowOf(shown(nm, "Evening report").contentIntent).getSavedIntent());
            AppStart.settle();
            assertEquals("Evening report", new JSONObject(lastArg("sendPushData")).getString("title"));

            // Cold start: the tap intent launches the app; the page asks for it once loaded.
            AppStart.PrintingWebView.SCRIPTS.clear();
            // Clearing the recorded scripts and NativeBridge's static instance makes the relaunch
            // start with no earlier page calls or bridge.
            ReflectionHelpers.setStaticField(NativeBridge.class, "sInstance", null);
            // The first message's tap intent, from m-1, is this new activity's launch intent.
            ActivityController<MainActivity> cold = launchWith(tap);
            AppStart.open(cold, SCHEME + "://page?firebaseaction=checkLoadedAsNotificationClick");
            AppStart.open(cold, SCHEME + "://page?firebaseaction=checkLoadedAsNotificationClick");
            // Asked twice, the page gets the push data once, with the first message's body.
            assertEquals(1, calls("sendPushData").size());
            assertEquals("Charging now", new JSONObject(lastArg("sendPushData")).getString("body"));
        } finally {
            // Stopped in finally, so the server's thread and port are released even when an
            // assertion fails.
            server.stop(0);
        }
    }
}
