/*
 * Drives the native side of a bridge request to join a Wi-Fi network by SSID. handleWifiCommands
 * parses the payload, stores the SSID and the callback names, and starts doConnectWifi only for
 * the connect-desired action. That chain turns Wi-Fi on (through the system panel on Q and later),
 * asks for fine location permission, waits in scanWifi, checks that GPS is on, and finally hands
 * the SSID to WifiUtils.connectWifi. The fields are shared by every step, so a new command
 * overwrites the callbacks of the one before it. Failures go through failureCaseHandler, which
 * prefers the Cordova callback and falls back to the errcb function.
 */
package com.mivinix.myenlighten.wifi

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

import com.mivinix.myenlighten.JsNativeBridgeComm
import com.mivinix.myenlighten.R
import com.kotlin.mivinix.myenlighten.models.EventName

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaWebView
import org.json.JSONException

/**
 * getInstance reuses one instance while the same activity and web view are passed, so WifiUtils'
 * failure path reaches the callbacks stored here.
 */
class ENHOWifiOperationsManager(private val activity: Activity, private val webView: CordovaWebView) {

    /**
     * Left blank when the payload has no wifiSsid, and connectWifi then skips the connect.
     */
    private var ssidToConnect: String? = null
    private var connectivityManager: ConnectivityManager? = null
    private var wifiManager: WifiManager? = null
    /**
     * May be null; results then go to the JS functions named by cbParam and errCbParam through the
     * bridge.
     */
    private var callbackContext: CallbackContext? = null
    private var cbParam: String? = null
    private var errCbParam: String? = null

    /**
     * Always returns true, even for malformed JSON or an unknown action. A JSONException is only
     * printed, so fields read before the failing key keep their new values and later ones keep the
     * old values.
     */
    fun handleWifiCommands(activity: Activity, data: String, callbackContext: CallbackContext?): Boolean {
        this.callbackContext = callbackContext
        var jsonObject = JsNativeBridgeComm.getJsonFromuri(data)
        var action: String? = null
        try {
            if (jsonObject.has("action")) action = jsonObject.getString("action")
            cbParam = if (jsonObject.has("cb")) jsonObject.getString("cb") else null
            errCbParam = if (jsonObject.has("errcb")) jsonObject.getString("errcb") else null
            ssidToConnect = if (jsonObject.has("wifiSsid")) {
                jsonObject.getString("wifiSsid")
            } else ""
            // Any other action only records the parameters.
            if (action == EventName.NOTIFY_CONNECT_DESIRED_AVAILABLE_WIFI.value) {
                doConnectWifi()
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return true
    }

    private fun doConnectWifi() {
        connectivityManager = activity.applicationContext.getSystemService(
                Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        wifiManager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // With Wi-Fi on but no fine location permission, the request uses code 1001 and the method
        // stops there; nothing in this class resumes the flow when the user answers.
        if (!wifiManager!!.isWifiEnabled) {
            wifiManager?.setWifiEnabled(true)
            openWifiPopup()
        } else {
            if (ActivityCompat.checkSelfPermission(activity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        1001)
            } else {
                scanWifi()
            }
        }
    }

    private fun openWifiPopup() {
        // From Q the system Wi-Fi panel opens with request code 1011 and no polling starts here;
        // below Q Wi-Fi is enabled directly and scanWifi's one-second poll begins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
            activity.startActivityForResult(panelIntent, 1011)
        } else {
            wifiManager?.isWifiEnabled = true
            scanWifi()
        }
    }

    fun scanWifi() {
        // Waits one second for the radio to come up. Below Q, openWifiPopup calls scanWifi again,
        // so this repeats every second while Wi-Fi is still enabling, and fails otherwise.
        Handler(Looper.getMainLooper()).postDelayed({
            // Only with Wi-Fi on does the flow move to the GPS check. On Q and later the middle
            // branch never applies, so a radio that is still off reopens the panel.
            if (wifiManager?.isWifiEnabled == true) {
                enableGpsLocation()
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                    wifiManager?.wifiState != WifiManager.WIFI_STATE_ENABLING) {
                failureCaseHandler()
            } else {
                openWifiPopup()
            }
        }, 1000)
    }

    private fun connectWifi() {
        // A blank or missing SSID ends the flow with neither a success nor an error callback.
        if (!ssidToConnect.isNullOrEmpty()) {
            WifiUtils.connectWifi(activity, ssidToConnect!!, webView, cbParam, errCbParam, callbackContext)
        }
    }

    @JvmOverloads
    fun failureCaseHandler(type: String? = "") {
        val interpolatedPayload = JsNativeBridgeComm.urlReadyString(type)
        // The Cordova callback is used when present; the errcb function is used only when it is
        // null.
        if (callbackContext != null) {
            callbackContext?.error(interpolatedPayload)
        } else {
            JsNativeBridgeComm.getInstance(webView).makeApiCallback(activity, errCbParam, interpolatedPayload)
        }
    }

    private fun enableGpsLocation() {
        val manager = activity.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked. If it is off, the dialog takes over and connectWifi
        // waits on the user.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps()
        } else {
            connectWifi()
        }
    }

    private fun buildAlertMessageNoGps() {
        val builder = AlertDialog.Builder(this.activity)
        builder.setMessage(R.string.location_permission_connect_message).setCancelable(false).setPositiveButton(R.string.settings_name
        ) { _, _ ->
            webView.loadUrl("javascript:myAPModeDismissDialog('');")
            // Opens the location settings with request code 1002; nothing in this class continues
            // after that screen closes.
            activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1002)
        }.setNegativeButton(R.string.cancel_name) { dialog, _ ->
            webView.loadUrl("javascript:myAPModeDismissDialog('');")
            // Cancelling reports failure with the payload LOCATION_STATUS instead of the default
            // empty type.
            failureCaseHandler("LOCATION_STATUS")
            dialog.cancel()
        }

        val alert = builder.create()
        alert.show()
    }

    companion object {
        /**
         * A new instance is made whenever a different activity or webView is passed in.
         */
        private var self: ENHOWifiOperationsManager? = null
        fun getInstance(activity: Activity, webView: CordovaWebView): ENHOWifiOperationsManager? {
            // Uses identity (!==), so any other activity or web view object creates a fresh
            // instance, and the callbacks stored in the old one stop being reachable here.
            if (self == null || self?.activity !== activity || self?.webView !== webView) {
                self = ENHOWifiOperationsManager(activity, webView)
            }
            return self
        }

        private val TAG = ENHOWifiOperationsManager::class.java.name
    }
}
