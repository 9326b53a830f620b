/*
 * A Cordova plugin that routes JavaScript bridge calls to native features by action name. These
 * cover HTTP requests through a local API client, key-value storage, network service discovery,
 * BLE and Wi-Fi helpers, offline device connectivity and file-backed logging. execute takes the
 * first argument as a string, parses it with NativeBridge.decodeJson and dispatches on the action.
 * Results and errors go back through the CallbackContext, mostly as strings passed through
 * NativeBridge.base64Encode. Network calls finish asynchronously in Retrofit callbacks, while the
 * field mNsdHelper carries discovery state between separate nsdServices calls.
 */
package com.mivinix.myenlighten;

import NorveVel.FileLogTree;
import NorveVel.FileLoggingTree;
import NorveVel.ApModePlugin;
import NorveVel.JsBridgeUtils;
import NorveVel.LogExporter;
import NorveVel.NativeBlePlugin;
import NorveVel.NativeBridge;
import NorveVel.NsdHelper;
import NorveVel.PesNative;
import NorveVel.PesNativeBridge;
import NorveVel.PreferenceStore;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.kotlin.mivinix.myenlighten.models.LogUploadWorker;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import nl.ixdavia.plugins.LaunchMyApp;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ENHONative extends CordovaPlugin {
    public static final String TAG = "ENHONative";
    /**
     * Assigned only by the discover action, so stop and getServices do nothing until discover has
     * run on this plugin instance.
     */
    NsdHelper mNsdHelper;

    /**
     * Reads each request field with a default when it is absent, then picks the HTTP helper by
     * method. Exactly "POST" or "PUT" (case-sensitive) select those helpers; anything else,
     * including a missing method, becomes a GET. The helper answers the callback later, and this
     * method returns true even after reporting a JSONException.
     */
    private boolean envoyApi(String arg, CallbackContext callbackContext) {
        JSONObject obj = NativeBridge.decodeJson(arg);
        try {
            String sn = null;
            String url = "";
            String method = "";
            String cb = "getEnvoyApiResponse";
            String errcb = "getEnvoyApiResponse";
            String auth = "";
            String token = "";
            // Empty object by default, so a POST or PUT without a body field sends {}.
            JSONObject body = new JSONObject();

            if(obj.has("sn")) {
                sn = obj.getString("sn");
            }
            if(obj.has("url")) {
                url = obj.getString("url");
            }
            if(obj.has("method")) {
                method = obj.getString("method");
            }
            if(obj.has("cb")) {
                cb = obj.getString("cb");
            }
            if(obj.has("errcb")) {
                errcb = obj.getString("errcb");
            }
            if(obj.has("auth")) {
                auth = obj.getString("auth");
            }
            if(obj.has("token")) {
                token = obj.getString("token");
            }
            if(obj.has("body")) {
                body = obj.getJSONObject("body");
            }

            if(method.equals("POST")) {
                postEnvoyApiData(url, body, sn, cb, errcb, method, auth, token, callbackContext);
            } else if(method.equals("PUT")){
                putEnvoyApiData(url, body, sn, cb, errcb, method, auth, token, callbackContext);
            } else {
                getEnvoyApiData(url, sn, cb, errcb, method, auth, token, callbackContext);
            }
        } catch(JSONException e) {
            e.printStackTrace();
            respondWithException(e, callbackContext);
        }
        return true;
    }

    /**
     * Handles get and post against PreferenceStore, keyed by the site field. A get answers with
     * the decoded stored value, or with the base64 form of {} when decoding yields null. A post
     * encodes data and stores it without calling the callback, and a missing or unknown action
     * also leaves the callback unanswered.
     */
    private boolean nativeStorage(String arg, CallbackContext callbackContext) {
        JSONObject obj = NativeBridge.decodeJson(arg);
        try {
            String action = null;
            String site = null;
            String data;

            if(obj.has("action")) {
                action = obj.getString("action");
            }
            if(obj.has("site")) {
                site = obj.getString("site");
            }

            if (action != null) {
                PreferenceStore preferenceStore = PreferenceStore.getInstance(cordova.getActivity().getApplicationContext());
                if (action.equals("get")) {
                    if (preferenceStore != null) {
                        // site stays null when the argument has no site field, and that null is
                        // passed to the store lookup as is.
                        String storedValue = MainActivity.decodeStoredValue(preferenceStore.getString(site));
                        if (storedValue != null) {
                            callbackContext.success(storedValue);
                        } else {
                            Log.d(TAG, "value not found");
                            callbackContext.success(NativeBridge.base64Encode("{}"));
                        }
                    }
                } else if (action.equals("post")) {
                    data = null;
                    if(obj.has("data")) {
                        data = obj.getString("data");
                    }
                    // A missing data field passes null to encodeStoredValue.
                    String value = MainActivity.encodeStoredValue(data);

                    if (preferenceStore != null) {
                        preferenceStore.putString(site, value);
                    }
                }
            }
        } catch(JSONException e) {
            e.printStackTrace();
            respondWithException(e, callbackContext);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return true;
    }

    /**
     * Drives service discovery through the NsdHelper singleton. Call order matters: discover must
     * come first, because it is the only place mNsdHelper is assigned. getServices answers with
     * the discovered services as a base64-encoded JSON array, while discover and stop send no
     * callback. A missing action returns false, but execute ignores that result.
     */
    private boolean nsdServices(String arg, CallbackContext callbackContext) {
        JSONObject obj = NativeBridge.decodeJson(arg);
        try {
            String action = null;
            if(obj.has("action")) {
                action = obj.getString("action");
            }
            if (action == null) {
                return false;
            }

            Context context = cordova.getActivity().getApplicationContext();

            if (action.equals("discover")) {
                mNsdHelper = NsdHelper.getInstance(context);
                if (mNsdHelper != null) {
                    mNsdHelper.discoverServices();
                }
            } else if (action.equals("stop")) {
                if (mNsdHelper != null) {
                    mNsdHelper.stopDiscovery();
                }
            } else if (action.equals("getServices")) {
                if (mNsdHelper != null) {
                    callbackContext.success(NativeBridge.base64Encode((new JSONArray(mNsdHelper.getDiscoveredServices())).toString()));
                }
            }
        } catch(JSONException e) {
            e.printStackTrace();
            respondWithException(e, callbackContext);
        }
        return true;
    }

    /**
     * Entry point for every bridge call. args.getString(0) throws JSONException when the first
     * argument is missing, and Cordova reports that to the caller. Returning false for an
     * unrecognised action tells Cordova that the action is invalid.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // These flag updates run in addition to the later pes and iqcb branches. Each sets its own
        // LaunchMyApp flag and clears the other two, so exactly one of the three is true after
        // such a call.
        if (action.equals("pes")) {
            LaunchMyApp.checkForPesDevice = true;
            LaunchMyApp.checkForIqcbDevice = LaunchMyApp.checkForEvseDevice = false;
        }
        if(action.equals("iqcb")){
            LaunchMyApp.checkForIqcbDevice = true;
            LaunchMyApp.checkForPesDevice = LaunchMyApp.checkForEvseDevice = false;
        }
        if (action.equals("envoyapi")) {
            return envoyApi(args.getString(0), callbackContext);

        } else if (action.equals("nativeStorage")) {
            return nativeStorage(args.getString(0), callbackContext);
        } else if (action.equals("nsdServices")) {
            // The boolean from nsdServices is dropped, so this action always reports as handled.
            nsdServices(args.getString(0), callbackContext);
            return true;
        }else if (action.equals("xbeeBleService")) {
            // BLE and Wi-Fi actions are delegated whole: the helper receives the raw first
            // argument and the callback, and its return value becomes execute's result.
            return NativeBlePlugin.getInstance((AppCompatActivity) cordova.getActivity(), webView)
                    .handleAction((AppCompatActivity)cordova.getActivity(), args.getString(0), callbackContext);
        }else if(action.equals("nativeDebugLogger")) {
            // Both logging actions do their work only when
            // JsBridgeUtils.isVersionOlderThan("3.7.0") is true. Otherwise the call is still
            // acknowledged with true and does nothing.
            if (JsBridgeUtils.isVersionOlderThan("3.7.0")) {
                nativeDebugLogger(args.getString(0));
            }
            return true;
        }else if(action.equals("initLogger")) {
            if (JsBridgeUtils.isVersionOlderThan("3.7.0")) {
                initLogger(args.getString(0));
            }
            return true;
        }else if(action.equals("wifiService")){
            return ApModePlugin.Companion.getInstance((AppCompatActivity)cordova.getActivity(), webView)
                    .execute((AppCompatActivity) cordova.getActivity(), args.getString(0), callbackContext);
        } else if(action.equals("pes")){
            // The pes and iqcb branches pass the decoded argument, its action field (null when
            // absent) and the host activity. They send no callback from here, since
            // callbackContext is not handed on.
            String action1 = null;
            AppCompatActivity appCompatActivity = (AppCompatActivity) cordova.getActivity();
            JSONObject arg =  NativeBridge.decodeJson(args.getString(0));
            if(arg.has("action")){
                action1 = arg.getString("action");
            }
            /*
            Sending all the Api Action in additional arg
             */
            Timber.tag("PES").i("Starting Pes Offline Api Call.");
            PesNativeBridge.getInstance().performOfflineConnectivity(action1,arg,appCompatActivity);
            return true;
        }
        else if(action.equals("iqcb")){
            // Same shape as the pes branch, but routed to PesNative.offlinePerformPesConnectivity;
            // the log line still uses the PES tag.
            String action1 = null;
            AppCompatActivity appCompatActivity = (AppCompatActivity) cordova.getActivity();
            JSONObject arg =  NativeBridge.decodeJson(args.getString(0));
            if(arg.has("action")){
                action1 = arg.getString("action");
            }
            Timber.tag("PES").i("Starting Pes Offline Api Call.");
            PesNative.getInstance().offlinePerformPesConnectivity(action1,arg,appCompatActivity);
            return true;
        }
        return false;
    }


    /**
     * Replaces the logging setup for a user session. It records the email for LogUploadWorker and
     * in PreferenceStore under prefAwsUserEmail, then builds a device log tree and two named
     * trees. Missing fields stay null and are passed on as null, and a JSONException is only
     * printed.
     */
    public void initLogger(String arg){
        JSONObject obj = NativeBridge.decodeJson(arg);
        try {
            String userEmail = null;
            String siteId = null;
            String userName = null;
            String module = null;

            if(obj.has("email")) {
                userEmail = obj.getString("email");
            }
            if(obj.has("siteId")) {
                siteId = obj.getString("siteId");
            }
            if(obj.has("username")) {
                userName = obj.getString("username");
            }
            if(obj.has("module")) {
                module = obj.getString("module");
            }

            LogUploadWorker.setUserEmail(userEmail);

            PreferenceStore.getInstance(cordova.getContext()).putString("prefAwsUserEmail", userEmail);

            // The access path is shared by the access and PES trees, which differ in name, size
            // string and final tag.
            String filePath = LogExporter.getLogDirPath(cordova.getContext(), "/logs/device");
            String accessLogsFileName = LogExporter.getLogDirPath(cordova.getContext(), "/logs/access");

            FileLogTree fL = new FileLogTree(filePath, "10MB" , LogExporter.createExecutor(), siteId, userName, module);

            FileLoggingTree accessApiLog = new FileLoggingTree("Access", accessLogsFileName , "1MB", LogExporter.createExecutor(), siteId, userName, module, "API_CALL");

            FileLoggingTree pesLog = new FileLoggingTree("PES_LOGS", accessLogsFileName , "10MB", LogExporter.createExecutor(), siteId, userName, module, "PES");

            // uprootAll removes earlier trees first, so a second initLogger call does not make
            // every log line be written twice.
            Timber.uprootAll();
            Timber.plant(fL);
            Timber.plant(accessApiLog);
            Timber.plant(pesLog);

        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one message from JavaScript through Timber at the level named by type. The api_ types
     * use the API_CALL tag, the same tag the request callbacks below log under. A missing or
     * unknown type logs at debug level.
     */
    public void nativeDebugLogger(String arg) {
        JSONObject obj = NativeBridge.decodeJson(arg);
        try {
            String type = null;
            String message = null;

            if(obj.has("type")) {
                type = obj.getString("type");
            }
            if(obj.has("message")) {
                message = obj.getString("message");
            }
            if(type != null) {
                switch (type){
                    case "info":
                        Timber.i(message);
                        break;
                    case "error":
                        Timber.e(message);
                        break;
                    case "warn":
                        Timber.w(message);
                        break;
                    case "api_info":
                        Timber.tag("API_CALL").i(message);
                        break;
                    case "api_error":
                        Timber.tag("API_CALL").e(message);
                        break;
                    case "api_warn":
                        Timber.tag("API_CALL").w(message);
                        break;
                    case "api_debug":
                        Timber.tag("API_CALL").d(message);
                        break;
                    default:
                        Timber.d(message);
                        break;
                }
            }else{
                Timber.d(message);
            }

        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a GET for the given path through EnvoyApiClient, built on a localhost base URL with
     * the auth, token and sn values. The callback is answered asynchronously from Retrofit's
     * callback.
     */
    private void getEnvoyApiData(String url, String sn, String cb, String errcb, String method, String auth, String token, final CallbackContext callbackContext){
        String baseUrl = "http://localhost/";

        EnvoyApiClient.create(baseUrl, auth, token, sn,false).get(url).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // Transport failures such as a refused connection or a timeout arrive here.
                // JavaScript receives the full stack trace, base64-encoded, while the API_CALL log
                // keeps only the exception's string form.
                Timber.tag("API_CALL").e("[METHOD: GET] : [URL: "+url+"] : "+throwable);
                throwable.printStackTrace();
                Log.d(TAG, call.toString());
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                throwable.printStackTrace(pw);
                String stackTrace = sw.toString();
                stackTrace = NativeBridge.base64Encode(stackTrace);
                callbackContext.error(stackTrace);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                    // Retrofit leaves body() null for non-2xx responses, so an HTTP error status
                    // takes the else branch. JavaScript then gets only a fixed base64 message,
                    // while the status code and reason go to the log.
                    if(response != null && response.body() != null){
                        // string() reads the whole body and closes it, so the body is read once;
                        // an I/O error while reading lands in the catch below.
                        String message = NativeBridge.base64Encode(response.body().string());
                        // Round-trip time from OkHttp's raw response timestamps: a request sent at
                        // 1000 ms and answered at 1240 ms logs 240ms.
                        long timeTaken = response.raw().receivedResponseAtMillis() - response.raw().sentRequestAtMillis();
                        Timber.tag("API_CALL").i("[CODE: "+response.code()+"] : [Time: "+timeTaken+"ms] : [METHOD: GET] : [URL: "+url+"]");
                        callbackContext.success(message);
                    }else{
                        String error = NativeBridge.base64Encode("Error happend");
                        Timber.tag("API_CALL").e("[Code "+response.code()+"] : [METHOD: GET] : [URL: "+url+"] : "+response.message());
                        callbackContext.error(error);
                    }
                }catch(IOException e){
                    Timber.tag("API_CALL").e("[METHOD: GET] : [URL: "+url+"] : "+e);
                    e.printStackTrace();
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    String stackTrace = sw.toString();
                    stackTrace = NativeBridge.base64Encode(stackTrace);
                    callbackContext.error(stackTrace);
                }
            }
        });
    }

    /**
     * Same flow as getEnvoyApiData, but serialises body to JSON text and sends it as a POST; the
     * log lines carry METHOD: POST.
     */
    private void postEnvoyApiData(String url, JSONObject body, String sn, String cb, String errcb, String method, String auth, String token, final CallbackContext callbackContext){
        String baseUrl = "http://localhost/";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),body.toString());

        EnvoyApiClient.create(baseUrl, auth, token, sn, false).post(url, requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                Timber.tag("API_CALL").e("[METHOD: POST] : [URL: "+url+"] : "+throwable);
                throwable.printStackTrace();
                Log.d(TAG, call.toString());
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                throwable.printStackTrace(pw);
                String stackTrace = sw.toString();
                stackTrace = NativeBridge.base64Encode(stackTrace);
                callbackContext.error(stackTrace);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                    if(response != null && response.body() != null){
                        String message = NativeBridge.base64Encode(response.body().string());
                        long timeTaken = response.raw().receivedResponseAtMillis() - response.raw().sentRequestAtMillis();
                        Timber.tag("API_CALL").i("[CODE: "+response.code()+"] : [Time: "+timeTaken+"ms] : [METHOD: POST] : [URL: "+url+"]");
                        callbackContext.success(message);
                    }else{
                        String error = NativeBridge.base64Encode("Error happend");
                        Timber.tag("API_CALL").e("[Code "+response.code()+"] : [METHOD: POST] : [URL: "+url+"] : "+response.message());
                        callbackContext.error(error);
                    }
                }catch(IOException e){
                    Timber.tag("API_CALL").e("[METHOD: POST] : [URL: "+url+"] : "+e);
                    e.printStackTrace();
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    String stackTrace = sw.toString();
                    stackTrace = NativeBridge.base64Encode(stackTrace);
                    callbackContext.error(stackTrace);
                }
            }
        });
    }

    /**
     * PUT counterpart of postEnvoyApiData, with identical callback handling and logging apart from
     * the method label.
     */
    private void putEnvoyApiData(String url, JSONObject body, String sn, String cb, String errcb, String method, String auth, String token, final CallbackContext callbackContext){
        String baseUrl = "http://localhost/";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),body.toString());
        EnvoyApiClient.create(baseUrl, auth, token, sn, false).put(url, requestBody).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                Timber.tag("API_CALL").e("[METHOD: PUT] : [URL: "+url+"] : "+throwable);
                throwable.printStackTrace();
                Log.d(TAG, call.toString());
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                throwable.printStackTrace(pw);
                String stackTrace = sw.toString();
                stackTrace = NativeBridge.base64Encode(stackTrace);
                callbackContext.error(stackTrace);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                    if(response != null && response.body() != null){
                        String message = NativeBridge.base64Encode(response.body().string());
                        long timeTaken = response.raw().receivedResponseAtMillis() - response.raw().sentRequestAtMillis();
                        Timber.tag("API_CALL").i("[CODE: "+response.code()+"] : [Time: "+timeTaken+"ms] : [METHOD: PUT] : [URL: "+url+"]");
                        callbackContext.success(message);
                    }else{
                        String error = NativeBridge.base64Encode("Error happend");
                        Timber.tag("API_CALL").e("[Code "+response.code()+"] : [METHOD: PUT] : [URL: "+url+"] : "+response.message());
                        callbackContext.error(error);
                    }
                }catch(IOException e){
                    Timber.tag("API_CALL").e("[METHOD: PUT] : [URL: "+url+"] : "+e);
                    e.printStackTrace();
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    String stackTrace = sw.toString();
                    stackTrace = NativeBridge.base64Encode(stackTrace);
                    callbackContext.error(stackTrace);
                }
            }
        });
    }

    /**
     * Shared error path for synchronous failures: it sends the exception's full stack trace,
     * base64-encoded, to the error callback. A null callback only skips the reply.
     */
    public static void respondWithException(Exception e, CallbackContext callbackContext) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        String stackTrace = sw.toString();
        stackTrace = NativeBridge.base64Encode(stackTrace);
        if (callbackContext != null) callbackContext.error(stackTrace);
    }
}
