/*
 * Lets native code call JavaScript functions in a Cordova page and decode data the page sends
 * back. makeApiCallback quotes each argument through argsListtoParam and appendJsString, then
 * loads a javascript: URL in the shared webView, either directly or on the activity's UI thread.
 * Incoming payloads are Base64 decoded, URL decoded and then parsed as JSON in getJsonFromuri;
 * urlReadyString does the Base64 step for outgoing text.
 */
package com.mivinix.myenlighten;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsNativeBridgeComm {
    public static final String TAG = "JsNativeBridgeComm";

    private static JsNativeBridgeComm self = null;
    private static final String CHARSET = StandardCharsets.UTF_8.name();
    public CordovaWebView webView;

    private JsNativeBridgeComm(){}

    private JsNativeBridgeComm(CordovaWebView wView){

        webView = wView;
    }


    /**
     * One instance is kept, and each call hands it wView, so that scripts reach a recreated
     * activity's page.
     */
    public static JsNativeBridgeComm getInstance( CordovaWebView wView){
        if(self == null){
            self = new JsNativeBridgeComm(wView);
        }
        self.webView = wView;

        return self;
    }


    public void makeApiCallback(String funcName, String... params){

        String p = argsListtoParam(params);
        // Calls loadUrl on the current thread, so the caller must already be on the UI thread; the
        // other overload posts the load to the activity's UI thread instead.
        webView.loadUrl("javascript:" + funcName + "(" + p + ")");
    }

    public void makeApiCallback(Activity activity, String funcName, String... params){

        StringBuilder cb = new StringBuilder();
        String p = argsListtoParam(params);
        cb.append("javascript:").append(funcName).append("(").append(p).append(")");

        activity.runOnUiThread(()->webView.loadUrl(cb.toString()));

    }

    private String argsListtoParam(String... params){
        StringBuilder p = new StringBuilder();
        for(String s : params){
            appendJsString(p, String.valueOf(s));
            p.append(',');
        }
        // Drops the trailing comma left by the loop; this is skipped when there are no arguments,
        // since the builder is then empty.
        if(params.length > 0) {
            p.delete(p.length()-1, p.length());
        }

        return p.toString();
    }

    private static void appendJsString(StringBuilder out, String s){
        out.append('\"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == '_' || c == '.' || c == ',' || c == '=' || c == '+'
                    || c == '/' || c == '-' || c == ':') {
                out.append(c);
            } else {
                out.append(String.format("\\u%04x", (int) c));
            }
        }
        out.append('\"');
    }

    public static String urlReadyString(String str){
        // Null and empty input both encode as an empty string.
        if ( TextUtils.isEmpty(str)) {
            str = "";
        }

        // base64
        return Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
    }


    public static String decodeURIComponent(String str) {

        try {
            // URLDecoder also turns each '+' into a space.
            return URLDecoder.decode(str, CHARSET);

        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static JSONObject getJsonFromuri(String bytes){
        byte[] encodedData = bytes.getBytes();
        String decoded = new String(Base64.decode(encodedData, Base64.DEFAULT));

        JSONObject obj = null;
        decoded = JsNativeBridgeComm.decodeURIComponent(decoded);
        // On malformed JSON the stack trace is printed and null is returned, so callers must check
        // for null.
        try {
            obj = new JSONObject(decoded);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    public static void jsFunction(CordovaWebView webView, String fName, String rVal){
        Utils.jsFunction(webView, fName, rVal);
    }

    public static void jsObjFunction(CordovaWebView webView, JSONArray pJsonArray, String fName, String rVal){
        Utils.jsObjFunction(webView, pJsonArray, fName, rVal);
    }

    public static void jsFunction(CordovaWebView webView, String fName, String rVal, String last){
        Utils.jsFunction(webView, fName, rVal, last);
    }
}
