package com.mivinix.evselib;

import android.util.Base64;
import android.webkit.WebView;

import org.json.JSONArray;

/**
 * Page calls for the EVSE classes, which hold an android.webkit.WebView. Each jsFunction argument
 * must end with the opening parenthesis; the quoted Base64 arguments and ")" are appended. A null
 * argument is not encoded and reaches the script as the string "null".
 */
public class Util {

    public static void jsFunction(WebView appView, String receivedData, String jsFunction) {
        if (receivedData != null)
            receivedData = Base64.encodeToString((receivedData).getBytes(), Base64.DEFAULT);
        String notifyData = jsFunction + "\"" + receivedData + "\"" + ")";
        appView.loadUrl(notifyData);
    }

    public static void jsObjFunction(WebView appView, JSONArray receivedobjData, String response, String jsFunction) {
        String encodeObjResp = Base64.encodeToString((receivedobjData.toString()).getBytes(), Base64.DEFAULT);
        if (response != null)
            response = Base64.encodeToString((response).getBytes(), Base64.DEFAULT);
        response = "\"" + response + "\"";
        encodeObjResp = "\"" + encodeObjResp + "\"";

        String notifyData = jsFunction + encodeObjResp + "," + response + ")";
        appView.loadUrl(notifyData);
    }

    public static void jsFunction(WebView appView, String emissionCode, String errorCode, String jsFunction) {
        if (emissionCode != null)
            emissionCode = Base64.encodeToString((emissionCode).getBytes(), Base64.DEFAULT);
        emissionCode = "\"" + emissionCode + "\"";
        if (errorCode != null)
            errorCode = Base64.encodeToString((errorCode).getBytes(), Base64.DEFAULT);
        errorCode = "\"" + errorCode + "\"";
        String notifyData = jsFunction + emissionCode + "," + errorCode + ")";
        appView.loadUrl(notifyData);
    }
}
