/*
 * Robolectric tests that start MainActivity through AppStart, check what a launch sets up, and
 * check that the stored-value encryption pairs read each other's output. The launch test reads the
 * theme, the WebView, the Cordova plugin manager (reached by reflection) and WorkManager.
 */
package com.mivinix.myenlighten;

import android.util.TypedValue;
import android.webkit.WebView;

import androidx.work.WorkManager;

import org.apache.cordova.CordovaWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import nl.ixdavia.plugins.LaunchMyApp;
import start.AppStart;
import stubs.AndroidKeyStoreStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsTheCordovaHostWithTheLaunchPage() throws Exception {
        MainActivity activity = AppStart.launch().get();

        TypedValue value = new TypedValue();
        // resolveAttribute returns true when the theme defines windowActionBar at all, so this
        // checks that the attribute is present, not what it is set to.
        assertTrue(activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.windowActionBar, value, true));
        WebView webView = activity.findViewById(100);
        assertEquals("https://localhost/index.html", shadowOf(webView).getLastLoadedUrl());
        // appView is not public, so the field is read by name; renaming it in MainActivity breaks
        // this line.
        CordovaWebView appView = ReflectionHelpers.getField(activity, "appView");
        assertTrue(appView.getPluginManager().getPlugin("LaunchMyApp") instanceof LaunchMyApp);
        assertTrue(appView.getPluginManager().getPlugin("ENHONative") instanceof ENHONative);
        // Exactly one entry under this unique work name, so a launch enqueues the check once.
        assertEquals(1, WorkManager.getInstance(activity).getWorkInfosForUniqueWork("log_upload_check_worker").get().size());
    }

    @Test
    public void storedValuesReadBackThroughEitherPair() throws Exception {
        AndroidKeyStoreStandIn.install();
        String stored = MainActivity.encryptData("{\"site\":1}");

        assertNotEquals("{\"site\":1}", stored);
        // Each encoder is read back by the other pair's decoder, so both pairs must share one
        // stored format.
        assertEquals("{\"site\":1}", MainActivity.decodeStoredValue(stored));
        assertEquals("{\"a\":2}", MainActivity.decryptData(MainActivity.encodeStoredValue("{\"a\":2}")));
        // Null in gives null out from both decoders rather than an exception.
        assertNull(MainActivity.decodeStoredValue(null));
        assertNull(MainActivity.decryptData(null));
    }
}
