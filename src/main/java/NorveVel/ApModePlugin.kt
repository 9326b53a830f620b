package NorveVel

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.mivinix.myenlighten.R

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaWebView
import org.json.JSONException

class ApModePlugin(private val activity: Activity, private val webView: CordovaWebView) {
    companion object {
        private val TAG = ApModePlugin::class.java.name
        private var instance: ApModePlugin? = null

        /**
         * Only the first call creates the handler. Later calls return it with the first activity
         * and webView and ignore the new arguments.
         */
        fun getInstance(activity: Activity, webView: CordovaWebView): ApModePlugin? {
            if (instance == null) {
                instance = ApModePlugin(activity, webView)
            }
            return instance
        }
    }

    private var wifiManager: WifiManager? = null
    private var connectivityManager: ConnectivityManager? = null
    private var callbackContext: CallbackContext? = null
    private var cbName: String? = null
    private var errCbName: String? = null
    private var wifiSsid: String? = null

    /**
     * This method is used to show the dialog for opening the location settings to the logged in user when location (GPS) is not enabled.
     */
    private fun showLocationDialog() {
        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setMessage(R.string.location_permission_connect_message)
            .setCancelable(false)
            .setPositiveButton(R.string.settings_name) { dialog, id ->
                webView.loadUrl("javascript:myAPModeDismissDialog('');")
                // 1002 identifies this return in the activity's result callback (MainActivity re-checks).
                activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1002)
            }
            .setNegativeButton(R.string.cancel_name) { dialog, id ->
                webView.loadUrl("javascript:myAPModeDismissDialog('');")
                // Declining is reported as "LOCATION_STATUS" through the error path of sendResult.
                sendResult("LOCATION_STATUS")
                dialog.cancel()
            }
        val alert = alertDialogBuilder.create()
        alert.show()
    }

    /**
     * This method is used to connect to the selected wifi.
     */
    private fun connectToWifi() {
        wifiSsid?.let { ssid ->
            if (ssid.isNotEmpty()) {
                ApNotifier.connectToWifi(activity, ssid, webView, cbName, errCbName, callbackContext)
            }
        }
    }

    /**
     * This method enables wifi automatically. If wifi is already enabled, it will check if location permission is enabled or not.
     */
    private fun enableWifiAndConnect() {
        // Both managers are fetched again on every call, replacing earlier values.
        connectivityManager = activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        wifiManager = activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        
        if (!wifiManager!!.isWifiEnabled) {
            wifiManager?.setWifiEnabled(true)
            openWifiSettings()
        } else {
            val locationPermission = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION)
            if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                // 1001 identifies this request in the permission result callback. Connecting waits
                // for that result (MainActivity re-checks).
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        1001)
            } else {
                scheduleRecheck()
            }
        }
    }
    
    private fun checkLocationAndConnect() {
        val locationManager = activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        
        if (!gpsStatus) {
            showLocationDialog()
        } else {
            connectToWifi()
        }
    }
    
    private fun openWifiSettings() {
        // From Android 10 on, apps cannot switch wifi on themselves, so the user gets the wifi
        // panel instead. Its return carries request code 1011 (MainActivity re-checks).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val intent = Intent(Settings.Panel.ACTION_WIFI)
            activity.startActivityForResult(intent, 1011)
        } else {
            wifiManager?.setWifiEnabled(true)
            // Before Android 10 this forms a loop: while wifi stays off, it is enabled again and
            // checked every second.
            scheduleRecheck()
        }
    }
    
    fun scheduleRecheck() {
        Handler(Looper.getMainLooper()).postDelayed({
            // wifiManager is null only if enableWifiAndConnect has not run yet, which leads back
            // to openWifiSettings.
            if (wifiManager != null && wifiManager!!.isWifiEnabled) {
                checkLocationAndConnect()
            } else {
                openWifiSettings()
            }
        }, 1000L)
    }

    /**
     * This method is used to encode the result and send it to the error callback.
     *
     * @param result result from the method
     */
    @JvmOverloads
    fun sendResult(result: String? = "") {
        val r = NativeBridge.base64Encode(result)

        when {
            // A callback from the latest execute takes priority over the JS error callback named
            // by "errcb".
            callbackContext != null -> callbackContext!!.error(r)
            else -> NativeBridge.getInstance(webView).evaluateOnUiThread(activity, errCbName, r)
        }
    }

    /**
     * This method is used to execute the selected wifi option by the logged in user
     *
     * @param data            JSON holding the action, the callback names and the wifi ssid
     * @param callbackContext callback used to report errors, if present
     */
    fun execute(activity: Activity, data: String, callbackContext: CallbackContext?): Boolean {
        // Every call overwrites the callback and names, so results go only to the most recent
        // request.
        this.callbackContext = callbackContext
        val params = NativeBridge.decodeJson(data)
        try {
            val action: String? = if (params.has("action")) params.getString("action") else null
            cbName = if (params.has("cb")) params.getString("cb") else null
            errCbName = if (params.has("errcb")) params.getString("errcb") else null
            wifiSsid = if (params.has("wifiSsid")) params.getString("wifiSsid") else ""

            // Any other action is ignored and still returns true.
            if (NotifyEvent.NOTIFY_CONNECT_DESIRED_AVAILABLE_WIFI.value == action) {
                enableWifiAndConnect()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The result is true even when a JSON field could not be read.
        return true
    }
}
