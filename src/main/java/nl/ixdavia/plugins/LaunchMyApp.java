package nl.ixdavia.plugins;

import NorveVel.NativeBridge;
import NorveVel.PesManager;
import NorveVel.IqcbProvisioningManager;
import NorveVel.PermissionCallback;
import NorveVel.WebViewBridge;
import NorveVel.JsBridgeUtils;
import NorveVel.NsdHelper;
import NorveVel.BlePeripheral;
import NorveVel.NativeBlePlugin;
import NorveVel.FileLogTree;
import NorveVel.LogExporter;
import NorveVel.WifiNetwork;
import NorveVel.NetworkMonitor;
import NorveVel.FileLoggingTree;
import NorveVel.ApModePlugin;
import NorveVel.PesNativeBridge;
import NorveVel.PesNative;
import NorveVel.PreferenceStore;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.mivinix.evselib.EVSENative;
import com.mivinix.evselib.EvseHelper;
import com.mivinix.evselib.EvseManager;
import com.mivinix.myenlighten.ENHOCallbackException;
import com.mivinix.myenlighten.InAppWebView;
import com.mivinix.myenlighten.MainActivity;
import com.mivinix.myenlighten.R;
import com.mivinix.myenlighten.LoadingDialog;
import com.mivinix.myenlighten.EnvoyApiClient;
import com.mivinix.myenlighten.models.Device;
import com.espressif.provisioning.DeviceConnectionEvent;
import com.espressif.provisioning.ESPDevice;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kotlin.mivinix.myenlighten.models.LogUploadWorker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LaunchMyApp extends CordovaPlugin implements PermissionCallback {
  private static final String ACTION_GETLASTINTENT = "getLastIntent";
  private static final String ACTION_CHECKINTENT = "checkIntent";
  private static final String ACTION_CLEARINTENT = "clearIntent";
  private static final int MY_PERMISSIONS_REQUEST_LOCATION = 456;
  private static final int DOWNLOAD_STOARGE_PERMISSIONS = 789;
  private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 123;
  private static final String DOWNLOAD_DIRECORY = "Download";
  Bitmap shareBitmap = null;
  private boolean resetIntent;
  private Uri filePath = null;
  private String downloadURL = null;
  private String lastIntentString = null;
  private String token = null;
  private int permissionCallback = -1;
  public static boolean checkForEvseDevice = false;
  public static boolean checkForPesDevice = false;
  public static boolean checkForIqcbDevice = false;
  private EvseManager evseManager;
  private PesManager pesManager;
  private IqcbProvisioningManager iqcbManager;
  private ESPDevice espDevice;
  private ESPDevice espDevice_iqcb;
  private EVSENative evseNative;
  private PesNativeBridge pesNative;
  private PesNative iqcbNative;
  NsdHelper mNsdHelper;
  private String _entrezToken = "";
  private NativeBlePlugin enhoBleManager;
  private ProgressDialog dialog;

  interface SSIDListener {
    void prepareSsid(String ssid);
  }

  public NetworkMonitor mENHONetworkMonitoringUtil;

  private boolean checkPermission(String permission, String permissionName, int REQUEST_CODE, int callbackRequestType) {
    AppCompatActivity activity = (AppCompatActivity) this.cordova.getActivity();
    if (activity.getClass() == MainActivity.class) {
      ((MainActivity) activity).permissionCallback = this;
    }

    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
      setPermissionCallback(callbackRequestType);
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
              permission)) {
        displayLocationAlert();
      } else {

        ActivityCompat.requestPermissions(activity,
                new String[]{permission},
                REQUEST_CODE);
      }
      return false;
    }
    return true;
  }

  public static void deleteCache(Context context) {
    try {
      File dir = context.getCacheDir();
      deleteDir(dir);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static boolean deleteDir(File dir) {
    if (dir != null && dir.isDirectory()) {
      String[] children = dir.list();
      for (int i = 0; i < children.length; i++) {
        boolean success = deleteDir(new File(dir, children[i]));
        if (!success) {
          return false;
        }
      }
      return dir.delete();
    } else if (dir != null && dir.isFile()) {
      return dir.delete();
    } else {
      return false;
    }
  }

  private void downloadImage(String filePath2) {
    try {
      showProgressDialog(R.string.downloading);
      Activity activity = this.cordova.getActivity();
      String remoteUri = filePath2;
      Uri source = Uri.parse(remoteUri);
      String fileName = source.getLastPathSegment();
      activity.registerReceiver(onComplete,
              new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
      activity.getExternalFilesDir(DOWNLOAD_DIRECORY).mkdirs();
      File destination = new File(activity.getExternalFilesDir(DOWNLOAD_DIRECORY), fileName);
      DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
      downloadManager.enqueue(new DownloadManager.Request(source)
              .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
              .setTitle(fileName)
              .setDestinationInExternalFilesDir(activity, DOWNLOAD_DIRECORY, fileName));
      this.filePath = Uri.fromFile(destination);
    } catch (Exception e) {
      e.printStackTrace();
      hideProgressDialog();
    }
  }

  private static void escapeJavaStyleString(Writer out, String str, boolean escapeSingleQuotes, boolean escapeForwardSlash) throws IOException {
    if (out == null) {
      throw new IllegalArgumentException("The Writer must not be null");
    } else if (str == null) {
    } else {
      int sz = str.length();

      for (int i = 0; i < sz; ++i) {
        char ch = str.charAt(i);
        if (ch > 4095) {
          out.write("\\u" + hex(ch));
        } else if (ch > 255) {
          out.write("\\u0" + hex(ch));
        } else if (ch > 127) {
          out.write("\\u00" + hex(ch));
        } else if (ch < 32) {
          switch (ch) {
            case '\b':
              out.write(92);
              out.write(98);
              break;
            case '\t':
              out.write(92);
              out.write(116);
              break;
            case '\n':
              out.write(92);
              out.write(110);
              break;
            case '\f':
              out.write(92);
              out.write(102);
              break;
            case '\r':
              out.write(92);
              out.write(114);
              break;
            default:
              if (ch > 15) {
                out.write("\\u00" + hex(ch));
              } else {
                out.write("\\u000" + hex(ch));
              }
              break;
          }
        } else {
          switch (ch) {
            case '"':
              out.write(92);
              out.write(34);
              break;
            case '\'':
              if (escapeSingleQuotes) {
                out.write(92);
              }

              out.write(39);
              break;
            case '/':
              if (escapeForwardSlash) {
                out.write(92);
              }

              out.write(47);
              break;
            case '\\':
              out.write(92);
              out.write(92);
              break;
            default:
              out.write(ch);
          }
        }
      }

    }
  }

  // Escapes a value for use inside a double-quoted JavaScript string literal in a javascript: URL
  private static String escapeJsString(String value) {
    StringWriter writer = new StringWriter(value.length() * 2);
    try {
      escapeJavaStyleString(writer, value, true, false);
    } catch (IOException e) {
      return "";
    }
    return writer.toString().replace("%", "\\u0025");
  }

  private void getCurrentSsid(SSIDListener ssidListener) {
    Activity context = this.cordova.getActivity();
    android.content.Context applicationContext = context.getApplicationContext();

    String permission = Manifest.permission.ACCESS_FINE_LOCATION;
    String permissionName = "Location Service";
    final int REQUEST_CODE = MY_PERMISSIONS_REQUEST_LOCATION;
    final int callbackRequestType = 1;

    if (this.checkPermission(permission, permissionName, REQUEST_CODE, callbackRequestType)) {
      if (isLocnEnabled(applicationContext)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                  .getSystemService(Context.WIFI_SERVICE);
          if (!wifiManager.isWifiEnabled()) {
            String valtmp = "WIFI_ERROR";
            String val = NativeBridge.base64Encode(valtmp);
            NativeBridge.getInstance(webView).callJs("errgetssid", val);
            ssidListener.prepareSsid("");
          } else {
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();
            ConnectivityManager connectivityManager = applicationContext.getSystemService(ConnectivityManager.class);
            final Handler connectionTimeoutHandler = new Handler(Looper.getMainLooper());

            final ConnectivityManager.NetworkCallback[] networkCallbackHolder = new ConnectivityManager.NetworkCallback[1];
            Runnable connectionNetworkCallbackTimeOut = () -> {
              try {
                connectivityManager.unregisterNetworkCallback(networkCallbackHolder[0]);
              } catch (IllegalArgumentException e) {
                Log.d("wifi", "network callback already unregistered");
              }
              ssidListener.prepareSsid("");
            };

            connectionTimeoutHandler.postDelayed(connectionNetworkCallbackTimeOut, 1000);

            connectivityManager.registerNetworkCallback(request, networkCallbackHolder[0] = new ConnectivityManager.NetworkCallback() {

              @Override
              public void onAvailable(@NonNull Network network) {
                connectionTimeoutHandler.removeCallbacks(connectionNetworkCallbackTimeOut);
                connectivityManager.unregisterNetworkCallback(this);

              }

              @Override
              public void onCapabilitiesChanged(@NonNull Network network, NetworkCapabilities networkCapabilities) {

                WifiManager wifiManager = ((WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String ssid = "";

                if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID())) {
                  ssid = wifiInfo.getSSID();
                  Log.d("wifi", "ssid is" + ssid);
                }
                final String finalSsid = (ssid == null || ssid.equals("<unknown ssid>")) ? "" : ssid;

                context.runOnUiThread(() -> ssidListener.prepareSsid(finalSsid));

                if (connectivityManager != null) {
                  connectivityManager.unregisterNetworkCallback(this);
                  connectionTimeoutHandler.removeCallbacks(connectionNetworkCallbackTimeOut);
                }

              }

            });
          }
        } else {
          ConnectivityManager connManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
          NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
          String ssid1 = "";
          if (networkInfo != null && networkInfo.isConnected()) {
            Log.d("wifi", "is connected");
            WifiManager wifiManager = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID())) {
              ssid1 = wifiInfo.getSSID();
              Log.d("wifi", "ssid is" + ssid1);
            }
          }
          final String finalSsid = (ssid1 == null || ssid1.equals("<unknown ssid>")) ? "" : ssid1;
          ssidListener.prepareSsid(finalSsid);
        }

      } else {
        String valtmp = "LOCATION_STATUS";
        String val = NativeBridge.base64Encode(valtmp);
        NativeBridge.getInstance(webView).callJs("errgetssid", val);
        this.displayLocationAlert();
      }
    }
  }

  private void getFirebaseToken() {
    Log.d("LaunchMyApp", "Getting firebase token");
    FirebaseInstanceId.getInstance().getInstanceId()
            .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
              @Override
              public void onComplete(@NonNull Task<InstanceIdResult> task) {
                Log.d("LaunchMyApp", "token task succeeded");
                if (!task.isSuccessful()) {
                  token = task.getException().getMessage();
                  Log.w("FCM TOKEN Failed", task.getException());
                } else {
                  // Get new Instance ID token
                  token = task.getResult().getToken();
                  StringBuilder returnString = new StringBuilder()
                          .append("\"")
                          .append(Base64.encodeToString(token.getBytes(), Base64.DEFAULT))
                          .append("\"")
                          .append(",")
                          .append("\"")
                          .append("")
                          .append("\"");
                  String finalString = "javascript:sendPushToken(" + returnString + ")";
                  webView.loadUrl(finalString);
                }
              }
            });

  }

  private boolean haveStoragePermission() {
    AppCompatActivity activity = (AppCompatActivity) this.cordova.getActivity();
    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      return true;
    } else {
      if (activity.getClass() == MainActivity.class) {
        ((MainActivity) activity).permissionCallback = this;
      }
      ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, DOWNLOAD_STOARGE_PERMISSIONS);
      return true;
    }
  }

  private void hideProgressDialog() {

    if (!cordova.getActivity().isFinishing() && this.dialog != null && this.dialog.isShowing()) {
      this.dialog.dismiss();
    }

    this.dialog = null;
  }

  public static boolean isLocnEnabled(Context context) {
    boolean isEnabled = false;
    try {
      LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

      isEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      Log.d("Device", "Location services disabled");
    }
    return isEnabled;
  }

  private void sendSsid() {
    this.getCurrentSsid(ssid -> {
      JSONObject jsonObj = new JSONObject();
      try {
        jsonObj.put("ssid", JSONObject.wrap(ssid));
        String valtmp = jsonObj.toString();
        String val = NativeBridge.base64Encode(valtmp);
        NativeBridge.getInstance(webView).callJs("getssid", val);
      } catch (JSONException e) {
        String valtmp = "{}";
        String val = NativeBridge.base64Encode(valtmp);
        NativeBridge.getInstance(webView).callJs("errgetssid", val);
      }
      Log.d("LanunchMyApp ssid is ", ssid);
    });
  }

  private void setWifiNetwork(String wifiNetworkData, String token) {
    getCurrentSsid(currentSsid -> {
      try {
        WifiNetwork wifiNetwork = new Gson().fromJson(wifiNetworkData, WifiNetwork.class);
        String currentSsidFinal = currentSsid.replace("\"", "");
        String envoySerialNumber = currentSsidFinal.replace("ENVOY_", "");
        if (!(currentSsidFinal.startsWith("ENVOY_") && envoySerialNumber.length() == 6)) {
          sendAPModeErrorToReactApp("set_wireless_display_error");
          return;
        }

        showProgressDialog(R.string.ap_mode_wifi_connect_message);

        Call<ResponseBody> call = (token != null && !token.isEmpty()
                ? EnvoyApiClient.createClient("https://172.30.1.1/", "bearer", token, envoySerialNumber, false)
                : EnvoyApiClient.createLocalClient("172.30.1.1", envoySerialNumber, "envoy", envoySerialNumber))
                .setWifiNetwork("backbone_manual_form", wifiNetwork.getMac(), 0,
                wifiNetwork.getSsid(), 0, wifiNetwork.getSecurityMode(), wifiNetwork.getEncryptionType(),
                wifiNetwork.getPassword(), "doit");

        call.enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
              if (response.code() == 200 || response.code() == 500) {
                String responseBodyString;
                if (response.code() == 500) {
                  responseBodyString = response.errorBody().string();
                } else {
                  responseBodyString = response.body().string();
                }
                String b64String = "\"" + Base64.encodeToString(responseBodyString.getBytes(), Base64.DEFAULT) + "\"" + ",\"\",\"" + "1" + "\"";
                String finalString = "javascript:myAPModeNetworkSetupResult(" + b64String + ")";
                webView.loadUrl(finalString);
              } else {
                if (currentSsidFinal.equals("ENVOY_" + envoySerialNumber)) {
                  String b64String = "\"" + Base64.encodeToString(call.toString().getBytes(), Base64.DEFAULT) + "\"" + ",\"error\",\"" + "1" + "\"";
                  String finalString = "javascript:myAPModeNetworkSetupResult(" + b64String + ")";
                  webView.loadUrl(finalString);
                } else {
                  sendAPModeErrorToReactApp("set_wireless_display_error");
                }
              }
            } catch (IOException e) {
              Log.d("Device", e.toString());
              sendAPModeErrorToReactApp("set_wireless_display_error");
            } finally {
              hideProgressDialog();
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable t) {
            Log.d("Device", call.toString());
            if (currentSsidFinal.equals("ENVOY_" + envoySerialNumber)) {
              String b64String = "\"" + Base64.encodeToString(call.toString().getBytes(), Base64.DEFAULT) + "\"" + ",\"error\",\"" + "1" + "\"";
              String finalString = "javascript:myAPModeNetworkSetupResult(" + b64String + ")";
              webView.loadUrl(finalString);
            } else {
              sendAPModeErrorToReactApp("set_wireless_display_error");
            }
            hideProgressDialog();
          }
        });
      } catch (Exception e) {
        sendAPModeErrorToReactApp("set_wireless_display_error");
      }
    });

  }

  private void moveFile(File file, File dir) throws IOException {
    File newFile = new File(dir, file.getName());
    FileChannel outputChannel = null;
    FileChannel inputChannel = null;
    try {
      outputChannel = new FileOutputStream(newFile).getChannel();
      inputChannel = new FileInputStream(file).getChannel();
      if (inputChannel.size() > 0 && outputChannel != null) {
        inputChannel.transferTo(0, inputChannel.size(), outputChannel);
      }
      inputChannel.close();
      outputChannel.close();
      file.delete();
    } finally {
      if (inputChannel != null) inputChannel.close();
      if (outputChannel != null) outputChannel.close();

    }

  }

  private void onNotificationClickHandler(Bundle notifBundle) {
    JSONObject filteredNotifData = new JSONObject();
    for (String key : notifBundle.keySet()) {
      try {
        filteredNotifData.put(key, JSONObject.wrap(notifBundle.get(key)));
      } catch (JSONException e) {
      }
    }
    String paramStr = "\"" + Base64.encodeToString(filteredNotifData.toString().getBytes(), Base64.DEFAULT) + "\"" + "," + "\"" + "\"";
    String finalString = "javascript:sendPushData(" + paramStr + ")";
    webView.loadUrl(finalString);
  }

  private void openURL(String URL, String external) {
    try {
      Uri URI = Uri.parse(URL);
      if (URI != null) {
        if (external != null && external.equals("true")) {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(URI);
          this.cordova.getActivity().startActivity(intent);
        } else {
          Activity activity = this.cordova.getActivity();
          Intent inaBrowser = new Intent(activity, InAppWebView.class);
          inaBrowser.putExtra("InAppBrowser", URL);
          activity.startActivity(inaBrowser);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void postEnvoyApiData(String URL, String serialNumber, String callback, String errcb, String method, String auth, String token, JSONObject body) {

    String rawBody = body.toString();
    RequestBody postBody = RequestBody.create(MediaType.parse("application/json"), rawBody);
    Call<ResponseBody> call = EnvoyApiClient.createClient("http://localhost/", auth, token, serialNumber, false).post(URL, postBody);

    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          if (response != null && response.body() != null) {

            String finalVal = NativeBridge.base64Encode(response.body().string());
            NativeBridge.getInstance(webView).callJs(callback, finalVal);

          } else {
            String finalVal = NativeBridge.base64Encode("Error happend");
            NativeBridge.getInstance(webView).callJs(errcb, finalVal);
          }
        } catch (IOException e) {
          e.printStackTrace();
          String finalVal = NativeBridge.base64Encode("Error happend");
          NativeBridge.getInstance(webView).callJs(errcb, finalVal);
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        Log.d("Device", call.toString());
        String finalVal = NativeBridge.base64Encode(call.toString());
        NativeBridge.getInstance(webView).callJs(errcb, finalVal);

      }
    });
  }

  private boolean routeScreenOrientation(int orientation) {

    // 4 selects landscape, 1 selects portrait
    Activity activity = this.cordova.getActivity();
    if (4 == orientation) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else if (1 == orientation) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    return true;
  }

  private void sendAPModeErrorToReactApp(String error) {
    String returnString = "\"" + error + "\"";
    String finalString = "javascript:myAPModeErrorHandling(" + returnString + ")";
    webView.loadUrl(finalString);
    hideProgressDialog();
  }

  private void sendGetWifiNetworkError() {
    StringBuilder returnString = new StringBuilder();
    // get_wireless_display_error
    returnString.append(68).append(",")
            .append("\"")
            .append("get_wireless_display_error")
            .append("")
            .append("\"")
            .append(",")
            .append("\"")
            .append(1)
            .append("\"");
    String finalString = "javascript:myAPModeNetworks(" + returnString + ")";
    webView.loadUrl(finalString);
    hideProgressDialog();
  }

  private void shareImageAndroid(Bitmap bitmap) {
    try {
      Activity context = this.cordova.getActivity();

      Intent share = new Intent(Intent.ACTION_SEND);
      share.setType("image/jpeg");
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
      String timeStamp = SimpleDateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
      String imageStringPath = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, timeStamp, null);
      if (imageStringPath == null) {
        return;
      }
      Uri imageUri = Uri.parse(imageStringPath);
      share.putExtra(Intent.EXTRA_STREAM, imageUri);

      try {
        context.startActivity(Intent.createChooser(share, "Screen Share"));
      } catch (android.content.ActivityNotFoundException ex) {
        ex.printStackTrace();
      }
      webView.loadUrl("javascript:shareSuccess('');");
    } catch (android.content.ActivityNotFoundException ex) {
      ex.printStackTrace();
    }
  }

  private void shareText(String base64Data) {
    if (base64Data == null) {
      return;
    }
    try {
      byte[] data = Base64.decode(base64Data, Base64.DEFAULT);
      if (data == null) return;
      String text = Uri.decode(new String(data, StandardCharsets.UTF_8));
      Gson gson = new Gson();

      Type referralObjectType = new TypeToken<HashMap<String, Object>>() {
      }.getType();

      HashMap<String, Object> hash = gson.fromJson(text, referralObjectType);

      String title = (String) hash.get("title");
      String url = (String) hash.get("text") + " " + (String) hash.get("url");
      Intent intent = new Intent();
      intent.putExtra(Intent.EXTRA_TITLE, title);
      intent.putExtra(Intent.EXTRA_SUBJECT, title);
      intent.setAction(Intent.ACTION_SEND); // Action to perform

      intent.putExtra(Intent.EXTRA_TEXT, url); // URL to share
      intent.setType("text/plain");
      Activity context = this.cordova.getActivity();
      context.startActivity(Intent.createChooser(intent, title));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void shareURI(Uri filePath) {
    try {
      Intent i = new Intent();
      i.setAction(Intent.ACTION_VIEW);
      i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

      String ext = MimeTypeMap.getFileExtensionFromUrl(filePath.getLastPathSegment());

      String mimeType = "*/*";
      if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("jpeg")) {
        mimeType = "image/*";
      } else if (ext.equalsIgnoreCase("pdf")) {
        mimeType = "application/pdf";
      }

      Activity context = this.cordova.getActivity();
      i.setDataAndType(filePath, mimeType);
      try {
        context.startActivity(Intent.createChooser(i, "Open with"));
      } catch (android.content.ActivityNotFoundException ex) {
        Toast.makeText(context, "Failed to open", Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  BroadcastReceiver onComplete = new BroadcastReceiver() {
    @Override
    public void onReceive(Context ctxt, Intent intent) {
      Activity activity = cordova.getActivity();
      activity.unregisterReceiver(this);
      if (filePath != null) {
        hideProgressDialog();
        try {
          File sourceFile = new File(filePath.getPath());
          File destinationDirectory = new File(activity.getFilesDir(), "images");
          destinationDirectory.mkdirs();
          moveFile(sourceFile, destinationDirectory);
          String lastPathSegment = filePath.getLastPathSegment();
          Uri sourceUri = FileProvider.getUriForFile(activity, "com.mivinix.myenlighten.shareprovider", new File(destinationDirectory, lastPathSegment));
          shareURI(sourceUri);
        } catch (Exception e) {
          e.printStackTrace();
        }

      }
    }
  };

  private void showProgressDialog(int name) {
    Activity context = this.cordova.getActivity();

    this.dialog = new LoadingDialog(context);
    this.dialog.setIndeterminate(true);
    this.dialog.setMessage(context.getString(name) + "...");
    this.dialog.setCancelable(false);
    this.dialog.show();
  }

  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
    if (ACTION_CLEARINTENT.equalsIgnoreCase(action)) {
      Intent received = ((CordovaActivity) this.webView.getContext()).getIntent();
      if (resetIntent) {
        received.setData(null);
      }
      return true;
    } else if (ACTION_CHECKINTENT.equalsIgnoreCase(action)) {
      Intent receivedIntent = ((CordovaActivity) this.webView.getContext()).getIntent();
      String dataString = receivedIntent.getDataString();
      if (dataString == null || receivedIntent.getScheme() == null) {
        callbackContext.error("App was not started via the launchmyapp URL scheme. Ignoring this errorcallback is the best approach.");
      } else {
        lastIntentString = receivedIntent.getDataString();
        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, receivedIntent.getDataString()));
      }
      return true;
    } else if (ACTION_GETLASTINTENT.equalsIgnoreCase(action)) {
      if (lastIntentString == null) {
        callbackContext.error("No intent received so far.");
      } else {
        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, lastIntentString));
      }
      return true;
    } else {
      callbackContext.error("This plugin only responds to the checkIntent action.");
      return false;
    }
  }

  public void initLogger(String argumentsAsJson) {
    JSONObject arguments = NativeBridge.decodeJson(argumentsAsJson);
    try {
      String email = arguments.has("email") ? arguments.getString("email") : null;
      String siteId = arguments.has("siteId") ? arguments.getString("siteId") : null;
      String username = arguments.has("username") ? arguments.getString("username") : null;
      String module = arguments.has("module") ? arguments.getString("module") : null;
      LogUploadWorker.setUserEmail(email);
      PreferenceStore.getInstance(this.cordova.getContext()).putString("prefAwsUserEmail", email);
      String deviceLogFilePath = LogExporter.getLogDirPath(this.cordova.getContext(), "/logs/device");
      String accessLogFilePath = LogExporter.getLogDirPath(this.cordova.getContext(), "/logs/access");
      FileLogTree fileLogTree = new FileLogTree(deviceLogFilePath, "10MB", LogExporter.createExecutor(), siteId, username, module);
      FileLoggingTree apiLogTree = new FileLoggingTree("Access", accessLogFilePath, "1MB", LogExporter.createExecutor(), siteId, username, module, "API_CALL");
      FileLoggingTree pesLogTree = new FileLoggingTree("PES_LOGS", accessLogFilePath, "10MB", LogExporter.createExecutor(), siteId, username, module, "PES");
      Timber.uprootAll();
      Timber.plant(fileLogTree);
      Timber.plant(apiLogTree);
      Timber.plant(pesLogTree);
      if (!TextUtils.isEmpty(PreferenceStore.getInstance(this.cordova.getContext()).getString("prefAwsUserEmail"))) {
        String logFileFailureStatus = PreferenceStore.getInstance(this.cordova.getContext()).getString("logFileFailureStatus");
        if (!TextUtils.isEmpty(logFileFailureStatus)) {
          LogUploadWorker.enqueueUpload(this.cordova.getContext(), !logFileFailureStatus.equals("true") ? true : false);
        } else {
          LogUploadWorker.enqueueUpload(this.cordova.getContext(), false);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void initialize(CordovaInterface cordova, CordovaWebView webView) {
    this.resetIntent = this.preferences.getBoolean("resetIntent", false)
            || this.preferences.getBoolean(
            "CustomURLSchemePluginClearsAndroidIntent", false);
    this.evseManager = EvseManager.getInstance((WebView) webView.getView());
    this.evseNative = EVSENative.getInstance((WebView) webView.getView());
    this.pesManager = PesManager.getInstance(webView);
    this.pesNative = PesNativeBridge.getInstance();
    this.iqcbManager = IqcbProvisioningManager.getInstance(webView);
    this.iqcbNative = PesNative.getInstance();

    AppCompatActivity activity = (AppCompatActivity) cordova.getActivity();
    mENHONetworkMonitoringUtil = new NetworkMonitor(activity);
    mENHONetworkMonitoringUtil.register();
    mENHONetworkMonitoringUtil.refresh();

    if (activity.getClass() == MainActivity.class) {
      ((MainActivity) activity).permissionCallback = this;
    }
  }

  public void nativeDebugLogger(String argumentsAsJson) {
    JSONObject arguments = NativeBridge.decodeJson(argumentsAsJson);
    try {
      String logType = arguments.has("type") ? arguments.getString("type") : null;
      String logMessage = arguments.has("message") ? arguments.getString("message") : null;
      if (logType != null) {
        switch (logType) {
          case "error": {
            Timber.e(logMessage);
            break;
          }
          case "info": {
            Timber.i(logMessage);
            break;
          }
          case "warn": {
            Timber.w(logMessage);
            break;
          }
          case "api_info": {
            Timber.tag("API_CALL").i(logMessage);
            break;
          }
          case "api_error": {
            Timber.tag("API_CALL").e(logMessage);
            break;
          }
          case "api_warn": {
            Timber.tag("API_CALL").w(logMessage);
            break;
          }
          case "api_debug": {
            Timber.tag("API_CALL").d(logMessage);
            break;
          }
          default: {
            Timber.d(logMessage);
          }
        }
      } else {
        Timber.d(logMessage);
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mENHONetworkMonitoringUtil != null) {
      mENHONetworkMonitoringUtil.unregister();
    }
    if (evseManager != null) {
      evseManager.disConnectDevice();
      EvseManager.deleteInstance();
    }
  }

  @Override
  public void onDeviceConnectionEvent(DeviceConnectionEvent event) {

    if (LaunchMyApp.checkForPesDevice) {
      espDevice = this.pesManager.getEspDevice();
    } else if (LaunchMyApp.checkForIqcbDevice) {
      espDevice = this.iqcbManager.getEspDevice();
    } else if (LaunchMyApp.checkForEvseDevice) {
      espDevice = this.evseManager.getEspDevice();
    }

    String deviceRecordString = null;
    Device device = null;

    if (espDevice != null) {
      device = new Device();
      device.setDeviceCapabilities(espDevice.getDeviceCapabilities());
      device.setDeviceName(espDevice.getDeviceName());
      device.setPrimaryServiceUuid(espDevice.getPrimaryServiceUuid());
      device.setVersionInfo(espDevice.getVersionInfo());
      deviceRecordString = new Gson().toJson(device);
    }

    switch (event.getEventType()) {
      case 1:
        if (LaunchMyApp.checkForPesDevice) {
          WebViewBridge.evaluateCallback(this.webView, String.valueOf(1), "javascript:didConnectToEvsebox(");
        } else if (LaunchMyApp.checkForIqcbDevice) {
          WebViewBridge.evaluateCallback(this.webView, deviceRecordString, "javascript:didConnectToIQCBbox(");
        } else {
          EvseHelper.jsFunction((WebView) webView.getView(), deviceRecordString, "javascript:didConnectToEvsebox(");
        }
        break;
      case 2:
        if (LaunchMyApp.checkForPesDevice) {
          WebViewBridge.evaluateCallbackWithArgs(this.webView, deviceRecordString, "JS_DID_FAILED_TO_CONNECT", "javascript:didFailedToConnectToEvsebox(");
        } else if (LaunchMyApp.checkForIqcbDevice) {
          WebViewBridge.evaluateCallbackWithArgs(this.webView, deviceRecordString, "JS_DID_FAILED_TO_CONNECT", "javascript:didFailedToConnectToIQCBbox(");
        } else {
          EvseHelper.jsFunction((WebView) this.webView.getView(), deviceRecordString, "JS_DID_FAILED_TO_CONNECT", "javascript:didFailedToConnectToEvsebox(");
        }
        break;
      case 3:
        if (LaunchMyApp.checkForPesDevice) {
          WebViewBridge.evaluateCallback(this.webView, String.valueOf(0), "javascript:didChangePESBleActiveConnection(");
        } else if (LaunchMyApp.checkForIqcbDevice) {
          WebViewBridge.evaluateCallback(this.webView, String.valueOf(0), "javascript:didChangeBleActiveConnection(");
        } else {
          EvseHelper.jsFunction((WebView) this.webView.getView(), deviceRecordString, "EVENT_DEVICE_DISCONNECTED", "javascript:didFailedToConnectToEvsebox(");
        }
        break;
    }

  }

  @Override
  public void onNewIntent(Intent intent) {
    String dataString = intent.getDataString();
    Bundle notifBundle = intent.getExtras();
    if (notifBundle != null && notifBundle.containsKey("title")) {
      JSONObject filteredNotifData = new JSONObject();
      for (String key : notifBundle.keySet()) {
        try {
          filteredNotifData.put(key, JSONObject.wrap(notifBundle.get(key)));
        } catch (JSONException e) {
        }
      }
      Log.d("LanunchMyApp", Base64.encodeToString(filteredNotifData.toString().getBytes(), Base64.DEFAULT));
      String paramStr = "\"" + Base64.encodeToString(filteredNotifData.toString().getBytes(), Base64.DEFAULT) + "\"" + "," + "\"" + "\"";
      String finalString = "javascript:sendPushData(" + paramStr + ")";
      webView.loadUrl(finalString);
    } else {
      if (dataString == null || intent.getScheme() == null) {

      } else {

        if (intent.getScheme().equals("enphase")) {
          final Uri data = Uri.parse(dataString);
          String screenOrientation = data.getQueryParameter("orientation");
          String networkSwitch = data.getQueryParameter("network");
          String imageToShare = data.getQueryParameter("share");
          String clearCache = data.getQueryParameter("clear");
          String referralLink = data.getQueryParameter("referral");
          String URL = data.getQueryParameter("url");
          String downloadPath = data.getQueryParameter("download");
          String appExit = data.getQueryParameter("exit");
          String firebaseAction = data.getQueryParameter("firebaseaction");
          String appIsLoadedByDeepLink = data.getQueryParameter("deeplink");
          String dp = data.getQueryParameter("dp");
          String nsd = data.getQueryParameter("nsd");
          String data_storage = data.getQueryParameter("data_storage");
          String deviceStatus = data.getQueryParameter("status");
          if (data.getHost().equals("pes")) {
            LaunchMyApp.checkForPesDevice = true;
          } else {
            LaunchMyApp.checkForPesDevice = false;
          }

          if (data.getHost().equals("iqcb")) {
            LaunchMyApp.checkForIqcbDevice = true;
          } else {
            LaunchMyApp.checkForIqcbDevice = false;
          }

          if (data.getHost().equals("evse")) {
            LaunchMyApp.checkForEvseDevice = true;
          } else {
            LaunchMyApp.checkForEvseDevice = false;
          }

          if (data.getHost().equals("xbeeble")) {
            String requestParam = data.getQueryParameter("data");
            AppCompatActivity activity = (AppCompatActivity) cordova.getActivity();
            NativeBlePlugin.getInstance(activity, webView)
                    .handleAction(activity, requestParam, null);
            return;
          } else if (data.getHost().equals("wifiService")) {
            String requestParam = data.getQueryParameter("data");
            AppCompatActivity activity = (AppCompatActivity) cordova.getActivity();
            ApModePlugin.Companion.getInstance(activity, webView)
                    .execute(activity, requestParam, null);
            return;
          } else if (data.getHost().equals("logger")) {
            String action = data.getQueryParameter("action");
            if (action.equals("initLogger")) {
              if (JsBridgeUtils.isVersionOlderThan("3.7.0")) {
                String userData = data.getQueryParameter("userData");
                initLogger(userData);
              }
            } else if (action.equals("nativeDebugLogger")) {
              if (JsBridgeUtils.isVersionOlderThan("3.7.0")) {
                String loggerData = data.getQueryParameter("loggerData");
                nativeDebugLogger(loggerData);
              }
            }
            return;
          } else if (deviceStatus != null && data.getHost().equals("evse")) {

            Activity context = this.cordova.getActivity();
            this.evseNative.performEvseConnectivity(deviceStatus, data, (AppCompatActivity) context);
          }

          if (data.getHost().equals("pes") && !TextUtils.isEmpty(deviceStatus)) {
            Activity context = this.cordova.getActivity();
            this.pesNative.performPesConnectivity(deviceStatus, data, (AppCompatActivity) context);
          }

          if (data.getHost().equals("iqcb") && !TextUtils.isEmpty(deviceStatus)) {
            Activity context = this.cordova.getActivity();
            this.iqcbNative.performPesConnectivity(deviceStatus, data, (AppCompatActivity) context);
          }

          if (data.getHost().equals("envoyapi")) {
            String urlData = data.getQueryParameter("apiurl");
            // apiurl holds a JSON object with sn, url, method, cb, errcb, auth, token and body
            JSONObject urlOBj = NativeBridge.decodeJson(urlData);
            String cb;
            String errcb;
            String uri;
            String serialNumber;
            String method;
            String auth;
            String token;
            JSONObject body;
            try {
              serialNumber = urlOBj.has("sn") ? urlOBj.getString("sn") : null;
              uri = urlOBj.has("url") ? urlOBj.getString("url") : "";
              method = urlOBj.has("method") ? urlOBj.getString("method") : "";
              cb = urlOBj.has("cb") ? urlOBj.getString("cb") : "getEnvoyApiResponse";
              errcb = urlOBj.has("errcb") ? urlOBj.getString("errcb") : "getEnvoyApiResponse";
              auth = urlOBj.has("auth") ? urlOBj.getString("auth") : "";
              token = urlOBj.has("token") ? urlOBj.getString("token") : "";
              body = urlOBj.has("body") ? urlOBj.getJSONObject("body") : new JSONObject();

              if (method.equals("POST")) {
                postEnvoyApiData(uri, serialNumber, cb, errcb, method, auth, token, body);
              } else {
                getEnvoyApiData(uri, serialNumber, cb, errcb, method, auth, token);
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
            return;
          }

          if (firebaseAction != null) {
            if (firebaseAction.equals("getToken")) {
              getFirebaseToken();
            }
          }
          if (dp != null && !dp.isEmpty()) {
            String finalString = "javascript:appIsLoadedByDeepLink(\"" + escapeJsString(dp) + "\")";
            webView.loadUrl(finalString);

          }
          if (appIsLoadedByDeepLink != null && appIsLoadedByDeepLink.equals("checkLoadedAsDeepLink")) {
            Intent receivedIntent = ((CordovaActivity) this.webView.getContext()).getIntent();
            Uri uri = receivedIntent.getData();
            if (uri != null) {
              String scheme = uri.getScheme();
              String dp1 = uri.getQueryParameter("dp");
              if (scheme != null && dp1 != null && !dp1.isEmpty() && scheme.equals("enphase")) {
                receivedIntent.setData(null);
                String finalString = "javascript:appIsLoadedByDeepLink(\"" + escapeJsString(dp1) + "\")";
                webView.loadUrl(finalString);
              } else if (scheme != null) {
                if (scheme.equals("http") || scheme.equals("https")) {
                  String fromScheme = uri.toString();
                  String paramStr = "\"" + Base64.encodeToString(fromScheme.getBytes(), Base64.DEFAULT) + "\"";
                  String finalString = "javascript:loadUniversalLink(" + paramStr + ")";
                  receivedIntent.setData(null);
                  webView.loadUrl(finalString);
                }
              }
            }
          }
          if (firebaseAction != null) {
            if (firebaseAction.equals("checkLoadedAsNotificationClick")) {
              Activity activity = this.cordova.getActivity();
              Intent receivedIntent = ((CordovaActivity) this.webView.getContext()).getIntent();
              Bundle receivedBundle = receivedIntent.getExtras();
              if (receivedBundle != null && receivedBundle.containsKey("title")) {
                receivedIntent.setData(null);
                for (String key : receivedBundle.keySet()) {
                  receivedIntent.removeExtra(key);
                }
                this.onNotificationClickHandler(receivedBundle);
              }
            }
          }
          if (screenOrientation != null) {
            routeScreenOrientation(Integer.valueOf(screenOrientation));
          }
          if (networkSwitch != null && networkSwitch.equals("1")) {
            AppCompatActivity activity = (AppCompatActivity) this.cordova.getActivity();
            this._entrezToken = data.getQueryParameter("token");
            String permission = Manifest.permission.ACCESS_FINE_LOCATION;
            String permissionName = "Location Service";
            final int REQUEST_CODE = MY_PERMISSIONS_REQUEST_LOCATION;
            final int callbackRequestType = -1;
            if (this.checkPermission(permission, permissionName, REQUEST_CODE, callbackRequestType)) {
              if (isLocnEnabled(activity)) {
                getAllNetworks(this._entrezToken);
              } else {
                displayLocationAlert();
              }
            }
          }
          if (clearCache != null) {
            deleteCache(this.cordova.getActivity());
          }

          if (networkSwitch != null && networkSwitch.equals("2")) {
            String wifiNetworkData = data.getQueryParameter("data");
            String token = data.getQueryParameter("token");
            if (wifiNetworkData != null) {
              setWifiNetwork(wifiNetworkData, token);
            }
          }
          if (imageToShare != null && imageToShare.equals("1")) {
            String imageBase64String = data.getQueryParameter("data");
            if (imageBase64String != null) {
              imageBase64String = imageBase64String.replace(" ", "+");
              int startOfDataIndex = imageBase64String.indexOf(",") + 1;
              imageBase64String = imageBase64String.substring(startOfDataIndex);
              byte[] decodedString = Base64.decode(imageBase64String, Base64.DEFAULT);
              Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
              shareBitmap = decodedByte;
              this.shareImageAndroid(shareBitmap);
            }

          }
          if (referralLink != null) {
            shareText(referralLink);
          }
          if (downloadPath != null) {
            downloadURL = downloadPath;
            if (haveStoragePermission()) {
              downloadImage(downloadURL);
              downloadURL = null;
            }
          }
          if (URL != null) {
            String external = data.getQueryParameter("external");
            String eluEnc = data.getQueryParameter("eluEnc");
            if (eluEnc != null) {
              URL = new String(Base64.decode(URL.getBytes(), Base64.DEFAULT));
            }
            openURL(URL, external);
          }
          if (appExit != null) {
            Activity activity = this.cordova.getActivity();
            activity.finishAffinity();
            System.exit(0);
          }
          if (networkSwitch != null) {
            if (networkSwitch.equals("getssid")) {
              sendSsid();
            }
          }
          if (nsd != null) {
            Activity activity = this.cordova.getActivity();
            Context context = activity.getApplicationContext();
            if (nsd.equals("discover")) {
              Log.d("LanunchMyApp", "discovering.");
              mNsdHelper = NsdHelper.getInstance(context);
              if (mNsdHelper != null) {
                mNsdHelper.startDiscovery();
              }
            } else if (nsd.equals("stop")) {
              Log.d("LanunchMyApp", "stoping.");
              if (mNsdHelper != null) {
                mNsdHelper.stopDiscovery();
              }
            } else if (nsd.equals("getServices")) {
              if (mNsdHelper != null) {
                Log.d("LanunchMyApp", "getting list");
                JSONArray arr = new JSONArray(mNsdHelper.getServices());
                String jsonstr = arr.toString();
                Log.d("LanunchMyApp", "jsonstr : " + jsonstr);
                String encoded = NativeBridge.base64Encode(jsonstr);
                NativeBridge.getInstance(webView).callJs("didReceiveDNSSDServices", encoded);
              }
            }
          }
          if (data_storage != null) {
            Activity activity = this.cordova.getActivity();
            Context context = activity.getApplicationContext();
            String key = data.getQueryParameter("site");
            PreferenceStore store = PreferenceStore.getInstance(context);
            if (data_storage.equals("post")) {
              String value = data.getQueryParameter("data");
              try {
                value = MainActivity.encryptData(value);
              } catch (Exception e) {
                e.printStackTrace();
              }
              if (store != null) {
                store.putString(key, value);
              }
            } else if (data_storage.equals("get")) {
              if (store != null) {
                String value = store.getString(key);
                try {
                  value = MainActivity.decryptData(value);
                } catch (Exception e) {
                  e.printStackTrace();
                }
                if (value != null) {
                  NativeBridge.getInstance(webView).callJs("didReceiveSiteData", value);
                } else {
                  Log.d("LanunchMyApp", "value not found");
                  String encoded = NativeBridge.base64Encode("{}");
                  NativeBridge.getInstance(webView).callJs("didReceiveSiteData", encoded);
                }
              }
            }
          }
        } else if (intent.getScheme().equals("http") || intent.getScheme().equals("https")) {
          String paramStr = "\"" + Base64.encodeToString(dataString.getBytes(), Base64.DEFAULT) + "\"";
          String finalString = "javascript:loadUniversalLink(" + paramStr + ")";
          webView.loadUrl(finalString);
        }
        if (resetIntent) {
          intent.setData(null);
        }


        try {
          escapeJavaStyleString(new StringWriter(dataString.length() * 2), dataString, true, false);
        } catch (IOException e) {
        }

      }
    }

  }

  @Override
  public void onPermissionResult(int requestCode, int resultCode) {

    Log.i("LaunchMyApp", "onPermissionResult " + requestCode + " " + resultCode + "checkForPesDevice :" + LaunchMyApp.checkForPesDevice + "checkForIqcbDevice :" + LaunchMyApp.checkForIqcbDevice + "checkForEvseDevice :" + LaunchMyApp.checkForEvseDevice);

    if (requestCode == 100) {
      if (LaunchMyApp.checkForPesDevice) {
        this.pesManager.notifyEvseBluetoothFound(3);
      }
      if (LaunchMyApp.checkForIqcbDevice) {
        this.iqcbManager.notifyBluetoothFound(3);
      }

    }

    if(requestCode == 6){
      BlePeripheral.notifyResult(resultCode == Activity.RESULT_OK);
      return;
    }

    if (requestCode == 3000) {

      if (LaunchMyApp.checkForPesDevice) {
        this.pesManager.requestCameraPermission(this.cordova.getActivity(), "");
      }
      return;

    } else if (requestCode == 1) {
      if (resultCode == 0 || resultCode == 1) {

        if (LaunchMyApp.checkForEvseDevice) {
          this.evseManager.bluetoothPermissionResult(resultCode);
        }

        if (LaunchMyApp.checkForPesDevice) {
          this.pesManager.notifyEvseBluetoothFound(resultCode);
        }

        if (LaunchMyApp.checkForIqcbDevice) {
          this.iqcbManager.notifyBluetoothFound(resultCode);
        }

      } else {

        AppCompatActivity activity = (AppCompatActivity) this.cordova.getActivity();
        if (LaunchMyApp.checkForEvseDevice) {

          if ((!this.evseManager.hasLocationPermissions(activity))) {
            this.evseManager.requestLocationPermission(activity);
          }

          if (resultCode == -1) {
            this.evseManager.requestDeviceLocationSettings(activity);
          }

        }

        if (LaunchMyApp.checkForPesDevice) {

          if ((!this.pesManager.hasBlePermissions(activity))) {
            this.pesManager.requestBlePermissions(activity);
          }

          if (resultCode == -1) {
            this.pesManager.checkBluetoothState(this.cordova.getActivity(), "");
          }

        }

        if (LaunchMyApp.checkForIqcbDevice) {

          if ((!this.iqcbManager.hasLocationPermissions(activity))) {
            this.iqcbManager.requestBlePermissions(activity);
          }

          if (resultCode == -1) {
            this.iqcbManager.ensureBluetoothReady(this.cordova.getActivity(), "");
          }
        }

      }

    } else if (requestCode == 1001) {
      if (LaunchMyApp.checkForPesDevice) {
        this.pesManager.notifyLocationState(cordova.getActivity());
      }

      if (LaunchMyApp.checkForIqcbDevice) {
        this.iqcbManager.sendLocationTurnedOn(cordova.getActivity());
      }
    } else if (requestCode == 4 && LaunchMyApp.checkForEvseDevice) {

      AppCompatActivity activity = (AppCompatActivity) this.cordova.getActivity();
      if (resultCode == -1) {
        this.evseManager.requestDeviceLocationSettings(activity);
      } else {
        this.evseManager.requestLocationPermission(activity);
      }

    } else if (LaunchMyApp.checkForEvseDevice && requestCode == 5) {
      if (resultCode == -1) {
        this.evseManager.locationPermissionResult(1);
        this.evseManager.bluetoothPermissionResult(-1);

      } else {
        AppCompatActivity activity = (AppCompatActivity) this.cordova.getActivity();
        this.evseManager.requestDeviceLocationSettings(activity);
      }

    } else if (LaunchMyApp.checkForPesDevice && (requestCode == 4001 || requestCode == 5001)) {
      if (resultCode == -1) {
        this.pesManager.sendLocationPermissionStatus(1);
        this.pesManager.notifyEvseBluetoothFound(resultCode);
      } else {
        AppCompatActivity activity = (AppCompatActivity) this.cordova.getActivity();
        this.pesManager.checkLocationSettings2(activity);
      }


    } else if (LaunchMyApp.checkForIqcbDevice && (requestCode == 4001 || requestCode == 5001)) {
      if (resultCode == -1) {
        this.iqcbManager.notifyLocationGranted(1);
        this.iqcbManager.notifyBluetoothFound(resultCode);
      } else {
        AppCompatActivity activity = (AppCompatActivity) this.cordova.getActivity();
        this.iqcbManager.requestLocationSettings(activity);
      }
    } else {
      if (resultCode == -1) {

        if (LaunchMyApp.checkForPesDevice) {
          this.pesManager.notifyEvseBluetoothFound(resultCode);
        } else if (LaunchMyApp.checkForIqcbDevice) {
          this.iqcbManager.notifyBluetoothFound(resultCode);
        }

      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, int requestType) throws ENHOCallbackException {
    int currentapiVersion = Build.VERSION.SDK_INT;
    if (permissions.length == 0) {
      this._entrezToken = "";
    }

    if (grantResults.length > 0 && requestType == -1) {
      Log.i("LaunchMyApp", "onRequestPermissionsResult: requestCode : " + requestCode + ", granted : " + grantResults[0]);

      if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        //enanling network switch
        getAllNetworks(this._entrezToken);

      } else if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        if (this.shareBitmap != null) {
          this.shareImageAndroid(this.shareBitmap);
        }

      } else if (requestCode == DOWNLOAD_STOARGE_PERMISSIONS && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        if (this.downloadURL != null) {
          downloadImage(this.downloadURL);
        }
      } else if (requestCode == 4001) {
        AppCompatActivity activity = (AppCompatActivity) this.cordova.getActivity();
        try {
          NativeBlePlugin.getInstance(this.cordova.getActivity(), this.webView)
                  .createCallback(null, activity, "errenhoSetBleAdapterStatus", "enhoSetBleAdapterStatus")
                  .onSuccess(String.valueOf(0));
        } catch (ENHOCallbackException e) {
          e.printStackTrace();
          Log.e("Device", "Ble adapter change state already handled", e);
        }

        if (LaunchMyApp.checkForPesDevice && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String permission = "2,3";
            String[] permissionNumberArr = permission.split(",");

            this.pesManager.sendDeniedPermissions(permissionNumberArr);

          } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String permission = "2";
            String[] permissionNumberArr = permission.split(",");

            this.pesManager.sendDeniedPermissions(permissionNumberArr);
          } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            String permission = "3";
            String[] permissionNumberArr = permission.split(",");

            this.pesManager.sendDeniedPermissions(permissionNumberArr);
          } else {

            String[] permissionNumberArr = new String[0];

            this.pesManager.sendDeniedPermissions(permissionNumberArr);
          }

        } else if (LaunchMyApp.checkForPesDevice) {

          if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String permission = "2";
            String[] permissionNumberArr = permission.split(",");

            this.pesManager.sendDeniedPermissions(permissionNumberArr);
          } else {

            String[] permissionNumberArr = new String[0];

            this.pesManager.sendDeniedPermissions(permissionNumberArr);

          }

        }

        if (!LaunchMyApp.checkForPesDevice && currentapiVersion >= Build.VERSION_CODES.S) {
          if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String permission = "2,3";
            String[] permissionNumberArr = permission.split(",");

            this.iqcbManager.notifyPermissionDenied(permissionNumberArr);

          } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String permission = "2";
            String[] permissionNumberArr = permission.split(",");

            this.iqcbManager.notifyPermissionDenied(permissionNumberArr);
          } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            String permission = "3";
            String[] permissionNumberArr = permission.split(",");

            this.iqcbManager.notifyPermissionDenied(permissionNumberArr);
          } else {

            String[] permissionNumberArr = new String[0];

            this.iqcbManager.notifyPermissionDenied(permissionNumberArr);
          }

        } else if (!LaunchMyApp.checkForPesDevice) {

          if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String permission = "2";
            String[] permissionNumberArr = permission.split(",");

            this.iqcbManager.notifyPermissionDenied(permissionNumberArr);
          } else {

            String[] permissionNumberArr = new String[0];

            this.iqcbManager.notifyPermissionDenied(permissionNumberArr);

          }

        }

      } else if ((requestCode == 2 || requestCode == 4) && grantResults[0] == -1) {
        AppCompatActivity activity = (AppCompatActivity) this.cordova.getActivity();

        NativeBlePlugin.getInstance(this.cordova.getActivity(), this.webView)
                .createCallback(null, activity, "errenhoSetBleAdapterStatus", "enhoSetBleAdapterStatus")
                .onSuccess(String.valueOf(0));

        //Detect permission checking

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String permission = "2,3";
            String[] permissionNumberArr = permission.split(",");

            this.evseManager.onDenyPermission(permissionNumberArr);
          } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String permission = "2";
            String[] permissionNumberArr = permission.split(",");

            this.evseManager.onDenyPermission(permissionNumberArr);
          } else {

            String permission = "3";
            String[] permissionNumberArr = permission.split(",");

            this.evseManager.onDenyPermission(permissionNumberArr);
          }

        } else {
          String permission = "2";
          String[] permissionNumberArr = permission.split(",");

          this.evseManager.onDenyPermission(permissionNumberArr);
        }


      } else if ((requestCode == 2 || requestCode == 4) && grantResults[0] == 0) {
        AppCompatActivity activity = (AppCompatActivity) this.cordova.getActivity();
        if ((this.evseManager.hasPermissions(activity))) {
          this.evseManager.requestDeviceLocationSettings(activity);
        }

        if (requestCode == 2) {
          NativeBlePlugin.getInstance(this.cordova.getActivity(), this.webView).disconnectBle();
        }

        NativeBlePlugin.getInstance(this.cordova.getActivity(), this.webView)
                .createCallback(null, activity, "errenhoSetBleAdapterStatus", "enhoSetBleAdapterStatus")
                .onError("");
      } else if (requestCode == 3 && grantResults[0] == 0) {
        this.evseManager.cameraPermissionResult(1);
      } else if (requestCode == 3 && grantResults[0] == -1) {
        String permission = "1";
        String[] permissionNumberArr = permission.split(",");

        this.evseManager.onDenyPermission(permissionNumberArr);

      } else if (LaunchMyApp.checkForPesDevice && requestCode == 5000 && grantResults[0] == -1) {

        this.pesManager.notifyEvseBluetoothFound(0);

        this.pesManager.sendLocationPermissionStatus(0);

      } else if (LaunchMyApp.checkForPesDevice && requestCode == 5000 && grantResults[0] == 0) {

        this.pesManager.checkBluetoothState(this.cordova.getActivity(), String.valueOf(0));

      } else if (LaunchMyApp.checkForPesDevice && requestCode == 3000 && grantResults[0] == 0) {
        this.pesManager.sendCameraPermissionStatus(1);

      } else if (LaunchMyApp.checkForPesDevice && requestCode == 3000 && grantResults[0] == -1) {

        this.pesManager.sendCameraPermissionStatus(0);

      } else if (requestCode == 5000 && grantResults[0] == -1) {

        this.iqcbManager.notifyBluetoothFound(0);

        this.iqcbManager.notifyLocationGranted(0);

      } else if (requestCode == 5000 && grantResults[0] == 0) {

        this.iqcbManager.ensureBluetoothReady(this.cordova.getActivity(), String.valueOf(0));

      } else if (requestCode == 3000 && grantResults[0] == 0) {
        this.iqcbManager.notifyCameraPermission(1);

      } else if (requestCode == 3000 && grantResults[0] == -1) {

        this.iqcbManager.notifyCameraPermission(0);

      } else {

        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE && currentapiVersion >= Build.VERSION_CODES.TIRAMISU && this.shareBitmap != null) {
          this.shareImageAndroid(this.shareBitmap);

        }
      }


    } else {
      if (requestType == 1) {
        try {
          if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.sendSsid();
          } else {
            this.displayLocationAlert();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      setPermissionCallback(-1);
    }
  }

  public void showDialog(String msg, final Context context,
                         final String permission, final int REQUEST_CODE) {
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
    alertBuilder.setCancelable(true);
    alertBuilder.setTitle("Permission Needed");
    alertBuilder.setMessage(msg + " permission is necessary");
    alertBuilder.setPositiveButton(android.R.string.yes,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{permission}, REQUEST_CODE);
              }
            });
    AlertDialog alert = alertBuilder.create();
    alert.show();
  }

  private void getAllNetworks(String token) {
    this.getCurrentSsid(currentSsid -> {
      this._entrezToken = "";
      try {
        String finalSsid = currentSsid.replace("\"", "");
        String envoySerialNumber = finalSsid.replace("ENVOY_", "");
        if (!(finalSsid.startsWith("ENVOY_") && envoySerialNumber.length() == 6)) {
          sendGetWifiNetworkError();
          return;
        }

        showProgressDialog(R.string.ap_mode_fetch_networks);

        Call<ResponseBody> call = (token != null && !token.isEmpty()
                ? EnvoyApiClient.createClient("https://172.30.1.1/", "bearer", token, envoySerialNumber, false)
                : EnvoyApiClient.createLocalClient("172.30.1.1", envoySerialNumber, "envoy", envoySerialNumber))
                .fetchNetworks();
        call.enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
              if (response != null && response.body() != null) {
                String b64String = "\"" + Base64.encodeToString(response.body().string().getBytes(), Base64.DEFAULT) + "\"" + ",\"\",\"" + "1" + "\"";
                String finalString = "javascript:myAPModeNetworks(" + b64String + ")";
                webView.loadUrl(finalString);
              } else {
                if (finalSsid.equals("ENVOY_" + envoySerialNumber)) {
                  String b64String = "\"" + Base64.encodeToString(call.toString().getBytes(), Base64.DEFAULT) + "\"" + ",\"error\",\"" + "1" + "\"";
                  String finalString = "javascript:myAPModeNetworks(" + b64String + ")";
                  webView.loadUrl(finalString);
                } else {
                  sendGetWifiNetworkError();
                }
                hideProgressDialog();

              }
            } catch (IOException e) {
              e.printStackTrace();
              getCurrentSsid(newSsid -> {
                if (newSsid.equals(finalSsid)) {
                  String b64String = "\"" + Base64.encodeToString(call.toString().getBytes(), Base64.DEFAULT) + "\"" + ",\"error\",\"" + "1" + "\"";
                  String finalString = "javascript:myAPModeNetworks(" + b64String + ")";
                  webView.loadUrl(finalString);
                } else {
                  sendGetWifiNetworkError();
                }
              });
              hideProgressDialog();

            } finally {
              hideProgressDialog();

            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable t) {
            Log.d("Device", call.toString());
            if (finalSsid.equals("ENVOY_" + envoySerialNumber)) {
              String b64String = "\"" + Base64.encodeToString(call.toString().getBytes(), Base64.DEFAULT) + "\"" + ",\"error\",\"" + "1" + "\"";
              String finalString = "javascript:myAPModeNetworks(" + b64String + ")";
              webView.loadUrl(finalString);
            } else {
              sendGetWifiNetworkError();
            }

            hideProgressDialog();
          }
        });
      } catch (Exception e) {
        sendGetWifiNetworkError();
      }
    });
  }

  private void getEnvoyApiData(String URL, String serialNumber, String callback, String errcb, String method, String auth, String token) {
    Call<ResponseBody> call = EnvoyApiClient.createClient("http://localhost/", auth, token, serialNumber, false).get(URL);
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          if (response != null && response.body() != null) {

            String finalVal = NativeBridge.base64Encode(response.body().string());
            NativeBridge.getInstance(webView).callJs(callback, finalVal);

          } else {
            String finalVal = NativeBridge.base64Encode("Error happend");
            NativeBridge.getInstance(webView).callJs(errcb, finalVal);
          }
        } catch (IOException e) {
          e.printStackTrace();
          String finalVal = NativeBridge.base64Encode("Error happend");
          NativeBridge.getInstance(webView).callJs(errcb, finalVal);
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        Log.d("Device", call.toString());
        String finalVal = NativeBridge.base64Encode(call.toString());
        NativeBridge.getInstance(webView).callJs(errcb, finalVal);

      }
    });
  }

  public void displayLocationAlert() {
    final Activity context = this.cordova.getActivity();
    android.app.AlertDialog.Builder alertBuilder = new android.app.AlertDialog.Builder(context);
    alertBuilder.setMessage(R.string.location_permission_connect_message);
    alertBuilder.setCancelable(false);
    alertBuilder.setPositiveButton(R.string.settings_name,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                webView.loadUrl("javascript:myAPModeDismissDialog('');");
                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                dialog.cancel();
              }
            });
    alertBuilder.setNegativeButton(R.string.cancel_name, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int id) {
        webView.loadUrl("javascript:myAPModeDismissDialog('');");
        dialog.cancel();
        webView.loadUrl("javascript:myAPModeDismissDialog('');");
      }
    });
    android.app.AlertDialog alert = alertBuilder.create();
    alert.show();
  }

  public void displayBleAlert() {
    AppCompatActivity context = (AppCompatActivity) this.cordova.getActivity();
    android.app.AlertDialog.Builder alertBuilder = new android.app.AlertDialog.Builder(context);
    alertBuilder.setMessage(R.string.nearbydevices_permission_connect_message);
    alertBuilder.setCancelable(false);
    alertBuilder.setPositiveButton("OK",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
              }
            });
    android.app.AlertDialog alert = alertBuilder.create();
    alert.show();

  }

  protected static void handleError(String errorMessage) {
    Log.e("Device", errorMessage);
  }

  protected static void handleException(String message, Exception e) {
    handleError(message + ": " + e.toString());
  }


  private static String hex(char ch) {
    return Integer.toHexString(ch).toUpperCase(Locale.ENGLISH);
  }

  @Override
  public int getPermissionCallback() {
    return permissionCallback;
  }

  @Override
  public void setPermissionCallback(int callback) {
    this.permissionCallback = callback;
  }
}
