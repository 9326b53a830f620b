/*
 * Joins an open Wi-Fi network by SSID and reports the result to the JS layer. On Q and later it
 * files a NetworkRequest with a WifiNetworkSpecifier, binds the process to the network once it is
 * available, and reports on the first capabilities change or through ENHOWifiOperationsManager on
 * failure. Below Q it adds a WifiConfiguration, reconnects and polls. Both paths end in
 * callBackOfWifi, which compares the current SSID with requestedSsid and sends success or error
 * through the Cordova callback or the named JS functions. The object keeps one network callback
 * and the last requested SSID, so each connectWifi call replaces the previous request.
 */
package com.mivinix.myenlighten.wifi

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

import com.mivinix.myenlighten.JsNativeBridgeComm

import java.util.Locale

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaWebView

object WifiUtils {

    /**
     * Holds the single pending request; connectWifi unregisters it before registering a new one.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var requestedSsid = ""

    //Check for secure connection
    fun getSecureConnectionStatus(capabilities: String): Boolean {

        var capabilities = capabilities
        capabilities = capabilities.toUpperCase(Locale.ROOT)
        // Case-insensitive substring test: [WPA2-PSK-CCMP][ESS] gives true and [ESS] gives false.
        // Any string containing WPA2 already matches the WPA check.
        return capabilities.contains("WEP") || capabilities.contains("WPA") || capabilities.contains("WPA2")

    }

    fun connectWifi(
        activity: Activity,
        wifiSsid: String,
        appWebView: CordovaWebView,
        cbParam: String?,
        errCbParam: String?,
        callbackContext: CallbackContext?
    ) {

        // Stored quoted to match the format that WifiInfo.ssid returns, so an SSID of Home is
        // stored as "Home" with the quote marks included.
        requestedSsid = String.format("\"%s\"", wifiSsid)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // No passphrase is given, so the specifier asks for an open network.
            val specifier = WifiNetworkSpecifier.Builder()
                .setSsid(wifiSsid)
                .build()

            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(specifier)
                .build()

            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if(networkCallback!=null){
                // Unregistering first means a second connectWifi call never leaves the earlier
                // request active alongside the new one.
                connectivityManager.unregisterNetworkCallback(networkCallback!!)
                networkCallback=null
            }
            networkCallback=object : ConnectivityManager.NetworkCallback() {
                // Kept per callback object, so each new request reports again.
                private var reported = false

                override fun onAvailable(theNetwork: Network) {
                    super.onAvailable(theNetwork)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Routes this process's sockets over the requested network, so app traffic
                        // uses it even while the system default network differs.
                        connectivityManager.bindProcessToNetwork(theNetwork)
                    }
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    connectivityManager.unregisterNetworkCallback(this)
                    // Already unregistered, so a later request must not unregister it again
                    if (networkCallback === this) {
                        networkCallback = null
                    }
                    // Runs when the 20 s timeout passes without a match. getInstance returns the
                    // existing manager only for the same activity and web view; otherwise the new
                    // instance has no stored callbacks to report to.
                    val getInstaceClass = ENHOWifiOperationsManager.getInstance(activity, appWebView)
                    getInstaceClass?.failureCaseHandler()
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    // This can fire several times for one connection; status is reported only the
                    // first time.
                    if (reported) return
                    reported = true
                    // triesLeft defaults to 0, so the SSID is checked once here and reported
                    // immediately.
                    callBackOfWifi(activity, appWebView, callbackContext, cbParam, errCbParam)
                }
            }
            // The timeout is 20000 ms; if no matching network joins in that time, onUnavailable
            // runs.
            connectivityManager.requestNetwork(request,  networkCallback!!,20000)

        } else {

            var conf = WifiConfiguration()
            conf.SSID = String.format("\"%s\"", wifiSsid)
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)  // open wifi

            var wifiManager =
                activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (!wifiManager.isWifiEnabled) wifiManager.isWifiEnabled = true

            // addNetwork returns -1 on failure. No connect is then tried, but the polling below
            // still runs and reports 0 after its tries unless the phone is already on that SSID.
            val netId = wifiManager.addNetwork(conf)
            if (netId != -1) {
            wifiManager.disconnect()
            // Passing true disables the other saved networks so this one is chosen.
            wifiManager.enableNetwork(netId, true)
            wifiManager.reconnect()
            }
            // The association ends after reconnect returns, so the SSID is checked each second for
            // up to 20 s, as long as the Q+ request waits.
            callBackOfWifi(activity, appWebView, callbackContext, cbParam, errCbParam, 20)
        }

    }

    /**
     * Shared across calls. Each callBackOfWifi call overwrites it, and the posted Runnable reads
     * the field when it runs, not when it was posted.
     */
    private var wifiConnectedStatus = 0
    fun callBackOfWifi(
        activity: Activity,
        appWebView: CordovaWebView,
        callbackContext: CallbackContext?,
        cbParam: String?,
        errCbParam: String?,
        triesLeft: Int = 0
    ) {
        var wifiManager =
            activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectedWifiName = wifiManager.connectionInfo
        Log.e("connectedWifiName", "connectedWifiName = $connectedWifiName")
        // 1 only when the phone is on the requested SSID.
        wifiConnectedStatus = if (connectedWifiName != null && connectedWifiName.ssid == requestedSsid) 1 else 0
        // With triesLeft 20 and no match, the method reschedules itself after 1 s with 19, then
        // 18, and so on. At 0 it reports whatever status it finds, so the last report comes about
        // 20 s after connectWifi.
        if (wifiConnectedStatus == 0 && triesLeft > 0) {
            appWebView.view.postDelayed({ callBackOfWifi(activity, appWebView, callbackContext, cbParam, errCbParam, triesLeft - 1) }, 1000)
            return
        }

        // Posting moves the Cordova and bridge calls onto the view's thread, since NetworkCallback
        // methods run on a ConnectivityManager thread.
        appWebView.view.post(Runnable {
            val interpolatedPayload =
                JsNativeBridgeComm.urlReadyString(wifiConnectedStatus.toString())

            // The payload is the status digit, 1 on success and 0 on failure, and it goes to
            // success or error to match.
            if (callbackContext != null) {
                if (wifiConnectedStatus == 1) {
                    callbackContext!!.success(interpolatedPayload)
                } else {
                    callbackContext!!.error(interpolatedPayload)
                }
            } else {
                if (wifiConnectedStatus == 1) {
                    JsNativeBridgeComm.getInstance(appWebView)
                        .makeApiCallback(activity, cbParam, interpolatedPayload)
                } else {
                    JsNativeBridgeComm.getInstance(appWebView)
                        .makeApiCallback(activity, errCbParam, interpolatedPayload)
                }
            }
        })
    }

    /**
     * Maps an RSSI in dBm to 0–4 bars: -45 gives 4, -60 gives 3, -75 gives 2 and -90 gives 1. A
     * value of 0 or above, or below -100, gives 0.
     */
    fun getWifiSignalStrength(level: Int): Int {

        var signalStr = 0
        if (-50 <= level && level < 0) {
            signalStr = 4
        } else if (-70 <= level && level < -50) {
            signalStr = 3
        } else if (-80 <= level && level < -70) {
            signalStr = 2
        } else if (-100 <= level && level < -79) {
            signalStr = 1
        }
        return signalStr
    }
}
