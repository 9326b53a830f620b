package start;

import android.content.Intent;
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

import stubs.AndroidKeyStoreStandIn;
import stubs.MediaStoreStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on the Robolectric host: the Application and MainActivity come up from the manifest
 * as Android makes them, each URL of the system property "urls" (blank-separated) reaches the activity
 * as a VIEW intent, one after another, and every javascript: URL the WebView is given is printed.
 * Run: mvn -B -q test -Dtest=AppStart -Durls="URL1 URL2".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.PrintingWebView.class)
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
        ActivityController<MainActivity> app = launch();
        for (String url : System.getProperty("urls", "").trim().split("\\s+")) {
            if (!url.isEmpty()) {
                open(app, url);
            }
        }
    }
}
