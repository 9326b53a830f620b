/*
 * Connects the device to an open Wi-Fi network by SSID and reports to the web side whether it
 * joined. On Android 10 and above it files a network request whose WifiNetworkCallback binds the
 * process to the network, checks the SSID on each capability change, and hands the result to
 * ApModePlugin when the request fails. Below Android 10 it adds and enables a WifiConfiguration,
 * then polls the connection once a second. Both paths end in checkConnectedWifi, which sets the
 * shared connectedState and posts sendResult. A new call overwrites the shared requestedSsid and
 * networkCallback, replacing any earlier request. getSignalLevel and isSecured are independent
 * helpers for scan results.
 */
package NorveVel

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Network
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.util.Log
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaWebView
import java.util.Locale

object ApNotifier {

    /**
     * The one outstanding Android 10+ request. It is unregistered before a new one is filed, and
     * onUnavailable clears it only while it still points at that callback.
     */
    private var networkCallback : WifiNetworkCallback? = null
    /**
     * 1 when connectionInfo showed the requested SSID at the last check, else 0. Shared by all
     * calls and read by sendResult.
     */
    private var connectedState = 0
    /**
     * The SSID wrapped in double quotes, the form WifiInfo.ssid uses for UTF-8 names. For example,
     * MyAp is stored as "MyAp" with the quotes, so the comparison in checkConnectedWifi can
     * succeed.
     */
    private var requestedSsid = ""

    fun connectToWifi(
        activity: Activity,
        wifiSsid: String,
        appWebView: CordovaWebView,
        cbParam: String?,
        errCbParam: String?,
        callbackContext: CallbackContext?
    ) {
        // Network id returned by addNetwork, or -1 when it fails. It is only assigned on the
        // pre-Android-10 path.
        val channel: Int
        val toFWifiString = "\"%s\""
        // Set before either branch, so every later check compares against this call's SSID.
        requestedSsid = String.format(toFWifiString, wifiSsid)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {  // for Android 10 or above behaviour
            // Requests the given SSID through a specifier for an open network.
            val specifierBuilderNetwork = WifiNetworkSpecifier.Builder().setSsid(wifiSsid).build()
            val requestNetwork = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).setNetworkSpecifier(specifierBuilderNetwork).build()
            val cManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Drops the previous request so its callback can no longer report or rebind the
            // process after a new SSID is asked for.
            if (networkCallback != null) {
                networkCallback?.let {

                    cManager.unregisterNetworkCallback(it)
                    networkCallback = null

                }
            }

            // If the network is not found within 20 s, the system calls onUnavailable on the
            // callback.
            val timeoutInMilliSec = 20000
            networkCallback = WifiNetworkCallback(cManager, activity, appWebView, callbackContext, cbParam, errCbParam)
            cManager.requestNetwork(requestNetwork, networkCallback!!, timeoutInMilliSec)

        }
        else {  // for versions below Android 10
            val wifiConfig = WifiConfiguration()
            // WifiConfiguration.SSID expects the name in quotes for a plain-text SSID.
            wifiConfig.SSID = String.format(toFWifiString, wifiSsid)
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)  // open wifi

            val wifiManager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

            // The network is added only after Wi-Fi is switched on.
            if (!wifiManager.isWifiEnabled) {
                wifiManager.isWifiEnabled = true
            }
            channel = wifiManager.addNetwork(wifiConfig)

            // Disconnect, enable with attemptConnect true to prefer this network, then reconnect.
            // Keep this order. A refused network (-1) leaves the current connection alone.
            if (channel != -1) {
                wifiManager.disconnect()
                wifiManager.enableNetwork(channel, true)
                wifiManager.reconnect()
            }

            // The association ends after reconnect returns, so the SSID is checked each second for
            // up to 20 s, as long as the Q+ request waits.
            checkConnectedWifi(activity, appWebView, callbackContext, cbParam, errCbParam, 20)

        }
    }

    /**
     * Reads connectionInfo and records a match in connectedState. On a miss with tries left, it
     * re-posts itself 1 s later with one fewer try. Otherwise it posts a report. The default of 0
     * means one check and one report, which is how onCapabilitiesChanged calls it. With 20 tries,
     * as the pre-Android-10 path passes, it checks at 0, 1, …, 20 s, at most 21 times, and stops
     * early on a match.
     */
    private fun checkConnectedWifi(
        activity: Activity,
        webView: CordovaWebView,
        callbackContext: CallbackContext?,
        cbParam: String?,
        errCbParam: String?,
        triesLeft: Int = 0
    ) {
        val wifiManager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        Log.e("connectedWifiName", "connectedWifiName = $wifiInfo")
        // A null connectionInfo counts as not connected.
        connectedState = if (wifiInfo != null && wifiInfo.ssid == requestedSsid) 1 else 0
        if (connectedState == 0 && triesLeft > 0) {
            webView.getView().postDelayed({ checkConnectedWifi(activity, webView, callbackContext, cbParam, errCbParam, triesLeft - 1) }, 1000)
            return
        }

        // The report is sent on a miss as well, so every call that runs out of tries produces
        // exactly one result.
        webView.getView().post{
            sendResult(callbackContext, webView, activity, cbParam,
                errCbParam)
        }
    }

    /**
     * Passes "1" or "0" through NativeBridge.base64Encode. With a CallbackContext the value goes
     * to success or error. Otherwise it is handed to NativeBridge with cbParam on success or
     * errCbParam on failure.
     */
    private fun sendResult(
        callbackContext: CallbackContext?,
        appWebView: CordovaWebView,
        activity: Activity,
        cbParam: String?,
        errCbParam: String?
    ) {
        val result = NativeBridge.base64Encode(connectedState.toString())
        if (callbackContext != null) {
            if (connectedState == 1) {
                callbackContext.success(result)
            } else {
                callbackContext.error(result)
            }
        } else {
            if (connectedState == 1) {
                NativeBridge.getInstance(appWebView).evaluateOnUiThread(activity, cbParam, result)
            } else {
                NativeBridge.getInstance(appWebView).evaluateOnUiThread(activity, errCbParam, result)
            }
        }
    }

    class WifiNetworkCallback(private val manager: ConnectivityManager,
                              private val activity: Activity,
                              private val webView: CordovaWebView,
                              private val callbackContext: CallbackContext?,
                              private val cbParam: String?,
                              private val errCbParam: String?):
        ConnectivityManager.NetworkCallback(){
        /**
         * Binding routes this process's sockets over the requested network, which has no route
         * beyond the access point unless the system provides one.
         */
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                manager.bindProcessToNetwork(network)
            }
        }

        /**
         * Each capability change triggers one SSID check and one report, so a single request can
         * report more than once.
         */
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            checkConnectedWifi(activity, webView, callbackContext, cbParam, errCbParam)
        }

        /**
         * Called on timeout or when the request cannot be met. The shared field is cleared only if
         * it still holds this callback, so a newer request is not lost. The result here goes
         * through ApModePlugin, not sendResult.
         */
        override fun onUnavailable() {
            super.onUnavailable()
            manager.unregisterNetworkCallback(this)
            if (networkCallback === this) networkCallback = null
            ApModePlugin.getInstance(activity, webView)?.sendResult()
        }
    }

    /**
     * Maps RSSI in dBm to 0–4 bars. For example, -45 gives 4, -65 gives 3, -75 gives 2 and -90
     * gives 1. The value -80 hits the third branch first and gives 2. Zero, positive values and
     * anything below -100 give 0.
     */
    fun getSignalLevel(level: Int): Int {
        var result: Int
        result = when {
            level >= -50 && level < 0 -> {
                4
            }
            level >= -70 && level < -50 -> {
                3
            }
            level >= -80 && level < -70 -> {
                2
            }
            level >= -100 && level < -79 -> {
                1
            }
            else -> {
                0
            }
        }
        return result
    }

    /**
     * Case-insensitive substring test. For example, "[WPA2-PSK-CCMP][ESS]" is secured, while
     * "[ESS]" is not.
     */
    fun isSecured(capabilities: String): Boolean {
        val capabilityUpperCase = capabilities.uppercase(Locale.ROOT)
        return capabilityUpperCase.contains("WEP") || capabilityUpperCase.contains("WPA") || capabilityUpperCase.contains("WPA2")
    }

}
