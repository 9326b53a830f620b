/*
 * Static helpers for a Cordova app that apply a typeface across a view tree, decode Base64 text
 * that may also hold percent-escapes, format an exception's stack trace as text, and compare the
 * app version against a fixed threshold. They also call JavaScript in the web view: each
 * JavaScript helper Base64-encodes its arguments, quotes them and appends them to a
 * caller-supplied prefix. That prefix must already end in the function name and an opening
 * parenthesis, and loadUrl then runs the finished string.
 */
package com.mivinix.myenlighten;

import android.graphics.Typeface;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;

import NorveVel.JsBridgeUtils;

public class Utils {

    /**
     * Walks the tree depth first: text views get the typeface directly, containers recurse into
     * each child, and any other view is left as it is.
     */
    public static void setCustomTypeface(View v, Typeface customTypeface) {
        if (v instanceof TextView) {
            ((TextView) v).setTypeface(customTypeface);
        } else if (v instanceof EditText ) {
            ((EditText) v).setTypeface(customTypeface);
        } else if (v instanceof ViewGroup) {
            for (int i = 0, cnt = ((ViewGroup)v).getChildCount(); i < cnt; ++i) {
                setCustomTypeface(((ViewGroup)v).getChildAt(i), customTypeface);
            }
        }
    }

    public static String convertBase64ToString(String str){
        byte[] strArr=Base64.decode(str, Base64.DEFAULT);
        if(strArr==null)
            return null;
        // Percent-decoding runs after UTF-8 decoding, so an escape like %20 in the decoded text
        // becomes a space.
        return Uri.decode(new String(strArr, StandardCharsets.UTF_8));
    }

    public static void jsFunction(CordovaWebView appView,String receivedData,String jsFunction){
        String encodeResp = "\"" +  Base64.encodeToString((receivedData).getBytes(), Base64.DEFAULT) + "\"";
        // With the prefix javascript:onData( the loaded URL is javascript:onData( followed by the
        // quoted Base64 and a closing parenthesis.
        String notifyData=jsFunction+encodeResp+")";
        appView.loadUrl(notifyData);
    }

    public static void jsObjFunction(CordovaWebView appView,JSONArray receivedobjData,String response,String jsFunction){
        String encodeObjResp =Base64.encodeToString((receivedobjData.toString()).getBytes(), Base64.DEFAULT);
        // A null response skips encoding, so JavaScript receives the quoted text null instead of
        // Base64.
        if(response!=null)
            response=Base64.encodeToString((response).getBytes(), Base64.DEFAULT);
        response = "\"" +response + "\"";
        encodeObjResp="\""+encodeObjResp+ "\"";

        String notifyData=jsFunction+encodeObjResp+","+response+")";
        appView.loadUrl(notifyData);
    }

    public static void jsFunction(CordovaWebView appView,String emissionCode,String errorCode,String jsFunction){
        if(emissionCode!=null)
            emissionCode=Base64.encodeToString((emissionCode).getBytes(), Base64.DEFAULT);
        emissionCode = "\"" +emissionCode + "\"";
        if(errorCode!=null)
            errorCode=Base64.encodeToString((errorCode).getBytes(), Base64.DEFAULT);
        errorCode = "\"" +errorCode + "\"";
        String notifyData=jsFunction+emissionCode+","+errorCode+")";
        appView.loadUrl(notifyData);
    }

    /**
     * The PrintWriter feeds the StringWriter, so the returned text is what printStackTrace prints,
     * cause chain included.
     */
    public static String convertExceptionsToString(Exception exception){
        StringWriter outError = new StringWriter();
        PrintWriter writerError = new PrintWriter(outError);
        exception.printStackTrace(writerError);
        return outError.toString();
    }

    public static boolean isLogFeatureAvailable(String currentAppVersion){
        // Example: "3.7.0" is below 3.8.1, so this returns true; "4.1" returns false. A version
        // with non-digit parts, such as "3.8.1-rc", makes parseInt throw NumberFormatException.
        return JsBridgeUtils.isVersionOlder(currentAppVersion, "3.8.1");
    }

    // Swaps -1 and 1; any other value is returned unchanged.
    public static int getBlePermissionStatus(int bleStatus){
        switch(bleStatus) {
            case -1: return 1;
            case 0: return 0;
            case 1: return -1;
            default: return bleStatus;
        }
    }
}
