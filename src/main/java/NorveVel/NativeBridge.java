package NorveVel;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that calls JavaScript functions in a Cordova web view by loading "javascript:" URLs.
 */
public class NativeBridge {
  public static final String TAG = "JsNativeBridgeComm";
  private static final String ENCODING;
  
  private static NativeBridge sInstance;
  
  public CordovaWebView webView;
  
  private NativeBridge() {}
  
  private NativeBridge(CordovaWebView webView) {
    this.webView = webView;
  }
  
  private void executeScript(StringBuilder script) {
    this.webView.loadUrl(script.toString());
  }
  
  // Joins the arguments as double-quoted, comma-separated JavaScript arguments.
  private String joinQuoted(String... args) {
    StringBuilder stringBuilder = new StringBuilder();
    // quote escapes quotes and backslashes. String.valueOf turns a null argument into the text
    // "null".
    for (String str : args)
      stringBuilder.append(JSONObject.quote(String.valueOf(str))).append(',');
    // Drops the trailing comma. With no arguments nothing was appended, giving "f()".
    if (args.length > 0)
      stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
    return stringBuilder.toString();
  }
  
  public static String urlDecode(String value) {
    try {
      // UTF-8 is always available, so the catch is not expected to fire. Note that "+" decodes to
      // a space.
      return URLDecoder.decode(value, ENCODING);
    } catch (UnsupportedEncodingException unsupportedEncodingException) {
      throw new RuntimeException(unsupportedEncodingException);
    } 
  }
  
  /**
   * Not synchronized. One instance is kept, and each call hands it the web view given, so that
   * scripts reach a recreated activity's page.
   */
  public static NativeBridge getInstance(CordovaWebView webView) {
    if (sInstance == null)
      sInstance = new NativeBridge(webView); 
    sInstance.webView = webView;
    return sInstance;
  }
  
  // Base64-decodes and URL-decodes the input, then parses it as JSON; returns null if parsing fails.
  public static JSONObject decodeJson(String encoded) {
    // Example: the Base64 of "%7B%7D" decodes to "%7B%7D", which URL-decodes to "{}". Only JSON
    // errors are caught here.
    String request = urlDecode(new String(Base64.decode(encoded.getBytes(), Base64.DEFAULT)));
    JSONObject requestJson = null;
    try {
      requestJson = new JSONObject(request);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return requestJson;
  }
  
  public static String base64Encode(String value) {
    // Null is mapped to an empty value so getBytes cannot throw. DEFAULT inserts line breaks into
    // longer output.
    if (TextUtils.isEmpty(value))
      value = ""; 
    return Base64.encodeToString(value.getBytes(), Base64.DEFAULT);
  }
  
  // A function name must be a plain JavaScript name such as app.done. Names can come from a link,
  // which any app may open, so a call under another name is dropped rather than run as script.
  private static boolean isJsName(String function) {
    return String.valueOf(function).matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
  }

  public void evaluateOnUiThread(Activity activity, String function, String... args) {
    if (!isJsName(function))
      return;
    StringBuilder stringBuilder = new StringBuilder();
    String joinedArgs = joinQuoted(args);
    StringBuilder script = stringBuilder.append("javascript:").append(function).append("(").append(joinedArgs).append(")");
    // loadUrl must run on the UI thread, so the finished script is posted there.
    activity.runOnUiThread(() -> executeScript(script));
  }
  
  public void callJs(String function, String... args) {
    if (!isJsName(function))
      return;
    String joinedArgs = joinQuoted(args);
    // Loads on the calling thread, so this must only be called from the UI thread.
    this.webView.loadUrl("javascript:" + function + "(" + joinedArgs + ")");
  }
  
  public static void sendMessage(CordovaWebView webView, String first, String second) {
    JsBridgeUtils.sendJsCallback(webView, first, second);
  }
  
  public static void sendMessageWithArgs(CordovaWebView webView, String first, String second, String third) {
    JsBridgeUtils.sendJsCallbackWithArgs(webView, first, second, third);
  }
  
  public static void sendJsonResult(CordovaWebView webView, JSONArray array, String first, String second) {
    JsBridgeUtils.sendJsCallbackWithJson(webView, array, first, second);
  }
  
  static {
    // ENCODING is set here, before any static method can use it.
    Charset charset = StandardCharsets.UTF_8;
    ENCODING = charset.name();
  }
}
