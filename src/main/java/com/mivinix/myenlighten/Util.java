/*
 * Static helpers that decode Base64 text that may also hold percent-escapes, turn a scanned Wi-Fi
 * access point list into pretty-printed JSON with Jackson, and call JavaScript in a Cordova web
 * view. Each JavaScript helper Base64-encodes its arguments, wraps each in double quotes and
 * appends them to a caller-supplied prefix. That prefix must already end in the function name and
 * its opening parenthesis, because only the closing one is added before loadUrl runs the string.
 */
package com.mivinix.myenlighten;

import android.net.Uri;
import android.util.Base64;

import com.espressif.provisioning.WiFiAccessPoint;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;

public class Util {

    /**
     * Decoding runs in three steps: Base64, then UTF-8, then percent-decoding, so input whose text
     * is a%20b yields a b.
     */
    public static String convertBase64ToString(String str){
        byte[] strArr=Base64.decode(str, Base64.DEFAULT);
        if(strArr==null)
            return null;
        return Uri.decode(new String(strArr, StandardCharsets.UTF_8));
    }

    /**
     * Jackson writes each access point through its getters. On a serialization error the stack
     * trace is printed and null is returned instead of JSON.
     */
    public static String convertObjectToString(List<WiFiAccessPoint> mWifiList){
        ObjectWriter objectWriter = new ObjectMapper().writer().withDefaultPrettyPrinter();
        String scanList;
        try {
            scanList = objectWriter.writeValueAsString(mWifiList);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            scanList=null;
        }
        return scanList;
    }

    public static void jsFunction(CordovaWebView appView,String receivedData,String jsFunction){
        // Base64 keeps any quotes or backslashes in the data from ending the JavaScript string
        // literal early.
        String encodeResp = "\"" +  Base64.encodeToString((receivedData).getBytes(), Base64.DEFAULT) + "\"";
        String notifyData=jsFunction+encodeResp+")";
        appView.loadUrl(notifyData);
    }

    public static void jsObjFunction(CordovaWebView appView,JSONArray receivedobjData,String response,String jsFunction){
        String encodeObjResp =Base64.encodeToString((receivedobjData.toString()).getBytes(), Base64.DEFAULT);
        // A null response is not encoded, so JavaScript receives the quoted text null instead of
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
