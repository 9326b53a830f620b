/*
 * Helpers for a Cordova bridge: they decode Base64 input, turn Wi-Fi access point lists into
 * pretty-printed JSON with Jackson, and send Base64-encoded strings to the web view by calling
 * loadUrl with the action text, the quoted arguments and a closing parenthesis.
 */
package NorveVel;

import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.espressif.provisioning.WiFiAccessPoint;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;

public class EvseUtils {
    public static String decodeBase64(String str) {
        // Flag 0 is Base64.DEFAULT; malformed input makes decode throw IllegalArgumentException
        // rather than return null.
        byte[] data = Base64.decode(str, 0);
        if (data == null)
            return null;
        // The decoded bytes are read as UTF-8 and then percent-decoded, so "a%20b" becomes "a b".
        return Uri.decode(new String(data, StandardCharsets.UTF_8));
    }

    public static String wifiListToJson(List<WiFiAccessPoint> wifiList) {
        String wifiListString = null;
        ObjectMapper mapper = new ObjectMapper();
        ObjectWriter ow = mapper.writer().withDefaultPrettyPrinter();
        try {
            wifiListString = ow.writeValueAsString(wifiList);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        // If Jackson cannot serialize the list, the stack trace is printed and null is returned.
        return wifiListString;
    }

    public static void sendBase64Callback(@NonNull CordovaWebView cordovaWebView, @NonNull String msg, String action) {
        String jsonStr = "\"" + Base64.encodeToString(msg.getBytes(), 0) + "\"";
        // action must already end with an open call, such as a function name followed by "(". For
        // example, msg "hi" gives the argument "aGk=" inside quotes and then ")".
        cordovaWebView.loadUrl(action + jsonStr + ")");
    }

    public static void sendOptionalBase64Callback(CordovaWebView cordovaWebView, String msg1, String msg2, String action) {
        String msg1New = msg1 != null ? Base64.encodeToString(msg1.getBytes(), 0) : msg1;
        String msg2New = msg2 != null ? Base64.encodeToString(msg2.getBytes(), 0) : msg2;
        // A null argument is not encoded and reaches the script as the quoted text "null".
        msg1New = "\"" + msg1New + "\"";
        msg2New = "\"" + msg2New + "\"";
        cordovaWebView.loadUrl(action + msg1New + "," + msg2New + ")");
    }

    public static void sendJsonCallback(CordovaWebView cordovaWebView,@NonNull JSONArray msg1, String msg2, String action) {
        String msg1New = Base64.encodeToString(msg1.toString().getBytes(), 0);
        String msg2New = msg2 != null ? Base64.encodeToString(msg2.getBytes(), 0) : msg2;
        msg1New = "\"" + msg1New + "\"";
        msg2New = "\"" + msg2New + "\"";
        cordovaWebView.loadUrl(action + msg1New + "," + msg2New + ")");
    }

    public static int negateSign(int input) {
    switch (input) {
        case 1:
            return -1;
        case -1:
            return 1;
        case 0:
            return 0;
    }
    // 1 and -1 swap and 0 stays 0; any other value comes back unchanged, so 5 returns 5.
    return input;
}
}
