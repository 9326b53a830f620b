/*
 * Loads the Cordova launch page, subscribes to EventBus for the activity's lifetime, and passes
 * each activity result, permission result and device connection event to whichever
 * PermissionCallback is set at that moment. Results with codes 1001, 1002 and 1011 also make
 * ApModePlugin schedule a recheck before the callback runs. The storage helpers encrypt and
 * decrypt with a new KeyStoreCipher for one fixed alias on each call.
 */
package com.mivinix.myenlighten;

import android.content.Intent;
import android.os.Bundle;

import com.espressif.provisioning.DeviceConnectionEvent;

import org.apache.cordova.CordovaActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import NorveVel.ApModePlugin;
import NorveVel.KeyStoreCipher;
import NorveVel.PermissionCallback;

/**
 * The app's only screen: the Cordova host of the web app. It hands activity and permission results
 * and the provisioning library's connection events to the plugin that asked for them, and keeps the
 * sites' stored values encrypted with a key of the Android keystore.
 */
public class MainActivity extends CordovaActivity {

    private static final String STORAGE_KEY_ALIAS = "siteDataKey";

    /**
     * Set from outside; when it is null, events and results go no further than the ApModePlugin
     * recheck.
     */
    public PermissionCallback permissionCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            // The page is still loaded below; only the task moves behind the others.
            moveTaskToBack(true);
        }
        loadUrl(launchUrl);
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onDeviceConnectionEvent(DeviceConnectionEvent event) {
        if (permissionCallback != null) {
            // EventBus delivers on the posting thread by default, so the callback is moved to the
            // UI thread.
            runOnUiThread(() -> permissionCallback.onDeviceConnectionEvent(event));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The Wi-Fi set-up (ApModePlugin) checks again when the user returns from location settings (1002) or the Wi-Fi panel (1011).
        if (requestCode == 1002 || requestCode == 1011) ApModePlugin.Companion.getInstance(this, appView).scheduleRecheck();
        if (permissionCallback != null) {
            try {
                permissionCallback.onPermissionResult(requestCode, resultCode);
            } catch (ENHOCallbackException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission result 1001 triggers the same recheck.
        if (requestCode == 1001) ApModePlugin.Companion.getInstance(this, appView).scheduleRecheck();
        if (permissionCallback != null) {
            try {
                permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback.getPermissionCallback());
            } catch (ENHOCallbackException e) {
                e.printStackTrace();
            }
        }
    }

    public static String encryptData(String value) throws Exception {
        // null passes through unchanged; every call uses the same key alias.
        return value == null ? null : new KeyStoreCipher(STORAGE_KEY_ALIAS).encrypt(value);
    }

    public static String decryptData(String value) throws Exception {
        return value == null ? null : new KeyStoreCipher(STORAGE_KEY_ALIAS).decrypt(value);
    }

    public static String encodeStoredValue(String value) {
        try {
            // Failures are logged and become null, which looks the same as a null input.
            return encryptData(value);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decodeStoredValue(String value) {
        try {
            return decryptData(value);
        } catch (Exception e) {
            // A value that cannot be decrypted also becomes null, so callers cannot tell it apart
            // from a null input.
            e.printStackTrace();
            return null;
        }
    }
}
