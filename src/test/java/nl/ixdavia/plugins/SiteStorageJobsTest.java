/*
 * Checks that a site's data written through one entry point reads back through the other: a
 * data_storage URL on the page, or the nativeStorage action on the Cordova bridge. The bridge
 * answers into out and the URL answers by a didReceiveSiteData page call.
 */
package nl.ixdavia.plugins;

import com.mivinix.myenlighten.MainActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import NorveVel.NativeBridge;
import NorveVel.PreferenceStore;
import start.AppStart;

import static nl.ixdavia.plugins.JobUrls.SCHEME;
import static nl.ixdavia.plugins.JobUrls.b64;
import static nl.ixdavia.plugins.JobUrls.calls;
import static nl.ixdavia.plugins.JobUrls.exec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Per-site encrypted storage, by URL and by the Cordova nativeStorage action. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.PrintingWebView.class)
public class SiteStorageJobsTest {

    @Before
    public void setUp() {
        AppStart.newProcess();
    }

    @Test
    public void valueStoredByOnePathReadsBackByTheOther() throws Exception {
        ActivityController<MainActivity> app = AppStart.launch();
        MainActivity activity = app.get();
        List<String> out = new ArrayList<>();

        // Site 101 is written by URL as URL-encoded JSON and read through the bridge, which
        // answers OK: with the same JSON text.
        AppStart.open(app, SCHEME + "://page?data_storage=post&site=101&data=" + URLEncoder.encode("{\"tariff\":2}", "UTF-8"));
        exec(activity, "ENHONative", "nativeStorage", new JSONArray().put(b64("{\"action\":\"get\",\"site\":\"101\"}")), out);

        // Site 202 goes the other way: written by the bridge, it is read by URL as
        // didReceiveSiteData("night").
        exec(activity, "ENHONative", "nativeStorage", new JSONArray().put(b64("{\"action\":\"post\",\"site\":\"202\",\"data\":\"night\"}")), out);
        AppStart.open(app, SCHEME + "://page?data_storage=get&site=202");
        // Site 303 is never written: both paths answer the Base64 of {} rather than an error, as
        // emptyB64 below shows.
        AppStart.open(app, SCHEME + "://page?data_storage=get&site=303");
        exec(activity, "ENHONative", "nativeStorage", new JSONArray().put(b64("{\"action\":\"get\",\"site\":\"303\"}")), out);

        String emptyB64 = NativeBridge.base64Encode("{}");
        assertEquals(Arrays.asList("OK:{\"tariff\":2}", "OK:" + emptyB64), out);
        // JSONObject.quote gives emptyB64 the same quoting it has inside the page script.
        assertEquals(Arrays.asList("javascript:didReceiveSiteData(\"night\")",
                "javascript:didReceiveSiteData(" + org.json.JSONObject.quote(emptyB64) + ")"), calls("didReceiveSiteData"));
        // Kept encrypted.
        assertFalse(PreferenceStore.getInstance(activity).getString("101").contains("tariff"));
    }
}
