package nl.ixdavia.plugins;

import android.util.Base64;

import com.mivinix.myenlighten.MainActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import start.AppStart;

/** What the page sends and reads in the issue-5 job tests: the app's URL scheme, b64 JSON, page calls and Cordova results. */
final class JobUrls {

    /** The app's URL scheme, the first android:scheme of the manifest. */
    static final String SCHEME = AppStart.SCHEME;

    /** Base64(encodeURIComponent(json)), percent-encoded for a query value. */
    static String b64Param(String json) throws Exception {
        return URLEncoder.encode(b64(json), "UTF-8");
    }

    static String b64(String json) throws Exception {
        return Base64.encodeToString(URLEncoder.encode(json, "UTF-8").replace("+", "%20").getBytes(), Base64.DEFAULT);
    }

    static String decode(String b64) {
        return new String(Base64.decode(b64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** The recorded javascript: calls of function fn. */
    static List<String> calls(String fn) {
        return AppStart.PrintingWebView.SCRIPTS.stream().filter(s -> s.startsWith("javascript:" + fn + "(")).collect(java.util.stream.Collectors.toList());
    }

    /** The arguments of the last call of fn, each Base64-decoded ("null" as it is). */
    static List<String> args(String fn) {
        List<String> c = calls(fn);
        Matcher m = Pattern.compile("\"([^\"]*)\"").matcher(c.get(c.size() - 1).replace("\\n", ""));
        List<String> out = new java.util.ArrayList<>();
        while (m.find()) {
            out.add(m.group(1).equals("null") ? "null" : decode(m.group(1)));
        }
        return out;
    }

    /** The first quoted argument of the last call of fn, Base64-decoded. */
    static String lastArg(String fn) {
        List<String> c = calls(fn);
        String s = c.get(c.size() - 1);
        return decode(s.substring(s.indexOf('"') + 1, s.indexOf('"', s.indexOf('"') + 1)).replace("\\n", "\n").replace("\\/", "/"));
    }

    static CordovaWebView appView(MainActivity activity) {
        return ReflectionHelpers.getField(activity, "appView");
    }

    /** Runs a plugin action as the page's Cordova call does; each result is added to out as "status:message". */
    static void exec(MainActivity activity, String service, String action, JSONArray args, List<String> out) throws Exception {
        CordovaWebView appView = appView(activity);
        CordovaPlugin plugin = appView.getPluginManager().getPlugin(service);
        plugin.execute(action, args, new CallbackContext("id", appView) {
            @Override
            public void sendPluginResult(PluginResult r) {
                out.add((r.getStatus() == PluginResult.Status.OK.ordinal() ? "OK" : "ERROR") + ":" + r.getStrMessage());
            }
        });
    }
}
