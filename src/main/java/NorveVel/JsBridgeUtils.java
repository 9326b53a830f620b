/*
 * Collects helpers for a Cordova web view: decoding of Base64 text that is URI-encoded, stack
 * trace capture, dotted version comparison, recursive typeface setting, and a swap of -1 and 1.
 * The three callback senders Base64-encode each argument, wrap it in double quotes, append it to
 * callbackName and close with ')'. callbackName must therefore supply everything up to and
 * including the opening parenthesis before the result is passed to loadUrl.
 */
package NorveVel;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;

public class JsBridgeUtils {
    public static String decodeBase64Uri(String base64) {
        // Null or empty input is replaced by an empty string, so Base64.decode is never handed
        // null. Malformed Base64 throws IllegalArgumentException from Base64.decode.
        if (TextUtils.isEmpty(base64)) {
            base64 = "";
        }
        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        if (null == data) {
            return null;
        }
        String decoded = new String(data, StandardCharsets.UTF_8);
        // The UTF-8 text is then percent-decoded, so "a%20b" becomes "a b".
        return Uri.decode(decoded);
    }

    public static String stackTraceToString(Exception e) {
        StringWriter errors = new StringWriter();
        e.printStackTrace(new PrintWriter(errors));
        return errors.toString();
    }

    public static boolean isVersionOlderThan(String currentVersion) {
        // Compares against the fixed version 4.0.4, so "4.0.3" gives true and "4.0.4" gives false.
        return isVersionOlder(currentVersion, "4.0.4");
    }

    /**
     * The dot-separated numbers are compared in turn, a missing one counting as 0: 4.1 and 4.0.10
     * are newer than 4.0.4, 3.7.0 is older. Non-digit parts throw NumberFormatException.
     */
    public static boolean isVersionOlder(String version, String than) {
        String[] parts = version.split("\\."), thanParts = than.split("\\.");
        for (int i = 0; i < Math.max(parts.length, thanParts.length); i++) {
            int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            int thanPart = i < thanParts.length ? Integer.parseInt(thanParts[i]) : 0;
            if (part != thanPart) {
                return thanPart > part;
            }
        }
        // Equal parts throughout, as with 4.0 against 4.0.0, mean not older.
        return false;
    }

    public static void sendJsCallback(
            @NonNull final CordovaWebView webView,
            @NonNull final String jsonResult,
            final String callbackName
    ) {
        // Base64.DEFAULT inserts line breaks into longer output and ends it with a newline.
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        final String url =
                callbackName + '"' + Base64.encodeToString(jsonResult.getBytes(), Base64.DEFAULT) + '"' + ')';
        // Posting to the main looper runs loadUrl on the UI thread whichever thread calls this.
        // The two senders below call loadUrl directly on the caller's thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

    public static void sendJsCallbackWithArgs(
            final CordovaWebView webView,
            final String jsonResult1,
            final String jsonResult2,
            final String callbackName
    ) {
        // A null argument is concatenated as the text null, so the script receives "null" in
        // quotes rather than an empty string.
        final String results1 =
                "\"" + (null == jsonResult1 ? null : Base64.encodeToString(jsonResult1.getBytes(), Base64.DEFAULT)) + "\"";
        final String results2 =
                "\"" + (null == jsonResult2 ? null : Base64.encodeToString(jsonResult2.getBytes(), Base64.DEFAULT)) + "\"";

        final String url = callbackName + results1 + ',' + results2 + ')';
        webView.loadUrl(url);
    }

    /**
     * @param jsonError nullable
     */
    public static void sendJsCallbackWithJson(
            final CordovaWebView webView,
            @NonNull final JSONArray jsonResult,
            final String jsonError,
            final String callbackName
    ) {
        final String results =
                "\"" + Base64.encodeToString(jsonResult.toString().getBytes(), Base64.DEFAULT) + "\"";
        final String errors =
                "\"" + (null == jsonError ? null : Base64.encodeToString(jsonError.getBytes(), Base64.DEFAULT)) + "\"";

        final String url = callbackName + results + ',' + errors + ')';
        webView.loadUrl(url);
    }

    public static void applyTypefaceRecursively(View root, Typeface typeface) {
        // EditText is a TextView subclass, so it is caught by this first branch. Any other
        // ViewGroup is walked depth-first, with children visited in index order.
        if (root instanceof TextView) {
            ((TextView) root).setTypeface(typeface);
        } else if (root instanceof EditText) {
            ((EditText) root).setTypeface(typeface);
        } else if (root instanceof ViewGroup) {
            int childCount = ((ViewGroup) root).getChildCount();
            for (int index = 0; index < childCount; index++) {
                View child = ((ViewGroup) root).getChildAt(index);
                applyTypefaceRecursively(child, typeface);
            }
        }
    }

    // Swaps -1 and 1; any other value is returned unchanged.
    public static int flipTriState(int value) {
        switch (value) {
            case -1:
                value = 1;
                break;
            case 1:
                value = -1;
                break;
        }
        return value;
    }
}
