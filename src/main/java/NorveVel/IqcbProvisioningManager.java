/*
 * Gives the IQCB pages a singleton that reuses PesManager's provisioning code and adds a device
 * session. getInstance sets up PesManager before making its own instance. initSession3 stores the
 * activity, closes the ESP link, releases the old session and builds a new one. The static
 * deviceSession is then used by setPowerLevel, sendNonce, getLiveVitals and the int setters. One
 * of initSession3 or getDeviceSession must run before any of these. Status reports go to named
 * JavaScript functions on the UI thread and are dropped while no activity is set.
 */
package NorveVel;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import org.apache.cordova.CordovaWebView;

/**
 * The IQCB twin of PesManager: scanning, permissions, location, flashlight and ESP provisioning are
 * PesManager's, under the names the IQCB callers use. The session is a DeviceSessionManager instead
 * of an EvseSession, and the connect and active-connection callbacks carry the IQCB page names.
 */
@SuppressWarnings("MissingPermission")
public class IqcbProvisioningManager extends PesManager {
    /**
     * This is a separate singleton from PesManager's, created once by getInstance.
     */
    private static IqcbProvisioningManager iqcbInstance = null;
    /**
     * It is static, so one session is shared by every forwarding method and outlives any single
     * call.
     */
    private static DeviceSessionManager deviceSession = null;

    /**
     * The web view and the shared scan lists are bound through PesManager.getInstance.
     */
    public static IqcbProvisioningManager getInstance(CordovaWebView webView) {
        if (iqcbInstance == null) {
            // The returned PesManager is discarded, and this call runs before the constructor so
            // that binding is in place first.
            PesManager.getInstance(webView);
            iqcbInstance = new IqcbProvisioningManager();
        }
        return iqcbInstance;
    }

    /**
     * The old session is dropped before a new one is created for the device named "IQBALC_" + serial.
     */
    public void initSession3(Activity activity, String serialNumber) {
        // The activity is stored first because the status callbacks below only reach the page
        // while this field is non-null.
        this.activity = activity;
        // The ESP link is closed and the shared session released before getInstance, so the new
        // session is built for the new name. For example, serial 1234 gives IQBALC_1234.
        disconnectEspDevice();
        DeviceSessionManager.releaseInstance();
        deviceSession = DeviceSessionManager.getInstance(webView, activity, "IQBALC_" + serialNumber);
    }

    /**
     * The session the dispatcher connects and commands: the shared one for the current device name (from
     * initSession3), renewed once released; the first is made under deviceNameFilter.
     */
    public DeviceSessionManager getDeviceSession(Activity activity, String deviceNameFilter) {
        // Once a session exists, its own deviceNameFilter wins over the argument. So after
        // initSession3 with 1234, any filter passed here still yields IQBALC_1234.
        deviceSession = DeviceSessionManager.getInstance(webView, activity, deviceSession == null ? deviceNameFilter : deviceSession.deviceNameFilter);
        return deviceSession;
    }

    public void finishProvisioning(Activity activity, String bleName) {
        // bleName is passed as the serial number, so the session name becomes "IQBALC_" + bleName.
        initSession3(activity, bleName);
    }

    @Override
    public void connectBleDevice(BluetoothDevice bluetoothDevice, String deviceServiceId) {
        // Without an ESP device object the connect is not attempted, and the page gets "0" through
        // didFailedToConnectToIQCBbox.
        if (getEspDevice() != null) {
            super.connectBleDevice(bluetoothDevice, deviceServiceId);
        } else {
            WebViewBridge.evaluateCallbackWithArgs(webView, "0", "JS_DID_FAILED_TO_CONNECT", "javascript:" + "didFailedToConnectToIQCBbox(");
        }
    }

    public void sendConnectBleStatus(int status) {
        // The status is evaluated on the UI thread, as web view calls require.
        if (activity != null) {
            activity.runOnUiThread(() -> WebViewBridge.evaluateCallback(webView, String.valueOf(status), "javascript:" + "didConnectToIQCBbox("));
        }
    }

    public void sendBleStatus(String status) {
        if (activity != null) {
            activity.runOnUiThread(() -> WebViewBridge.evaluateCallback(webView, status, "javascript:" + "didChangeBleActiveConnection("));
        }
    }

    /**
     * Stored for checkBleConnectionStatus, then sent as PesManager.updateBleConnectionStatus does.
     */
    public void notifyProvisioningStatus(int state) {
        bleConnectionStatus = state;
        if (activity != null) {
            activity.runOnUiThread(() -> WebViewBridge.evaluateCallback(webView, String.valueOf(state), "javascript:" + "didFindBleConnectionStatus("));
            // The same state also goes to didChangeBleActiveConnection, so the page gets two calls
            // per state.
            sendBleStatus(String.valueOf(state));
        }
    }

    /**
     * 1 resets provisioning, 2 reboots, 3 resets the identity; the answer reaches
     * didSetIQCBProvisioningMode. Needs a session from initSession3.
     */
    public void setPowerLevel(int provisionMode) {
        deviceSession.sendProvisionMode(provisionMode);
    }

    @Override
    public void sendNonce(String nonce, String encyptionKey) {
        // This overrides PesManager without calling super, so the nonce and key travel over the
        // IQCB session.
        deviceSession.sendNonce(nonce, encyptionKey);
    }

    public void getLiveVitals() {
        // Nothing is read here. The session is only asked to enable its notifications.
        deviceSession.enableConnectedNotifications();
    }

    /**
     * Each of these one-line aliases passes its arguments unchanged to the differently named
     * PesManager method and adds no state of its own.
     */
    public void notifyBluetoothFound(int state) { notifyEvseBluetoothFound(state); }
    public boolean hasLocationPermissions(Context context) { return hasBlePermissions(context); }
    public void ensureBluetoothReady(Activity activity, String state) { checkBluetoothStateAgain(activity, state); }
    public void setBleStatus(Activity activity, String state) { checkBluetoothState(activity, state); }
    public void sendLocationTurnedOn(Activity activity) { notifyLocationState(activity); }
    public void notifyLocationGranted(int state) { sendLocationPermissionStatus(state); }
    public void requestLocationSettings(Activity activity) { checkLocationSettings2(activity); }
    public void notifyPermissionDenied(String[] permissions) { sendDeniedPermissions(permissions); }
    public void notifyCameraPermission(int state) { sendCameraPermissionStatus(state); }
    public void setDeviceId(String deviceId) { setWifiSsid(deviceId); }
    public String getDeviceId() { return getWifiSsid(); }
    public void stopBleScan3(Activity activity) { stopBleScan2(activity); }
    public boolean getScanning() { return isScanning(); }
    public void disconnectBle() { disconnectEspDevice(); }
    public void setProofOfPossession2(String proofOfPossession) { setPassCode(proofOfPossession); }
    public void setFlashlight(Activity activity, String value) { setFlashLight(activity, value); }
    public void checkFlashlightSupport(Activity activity) { checkFlashLightSupport(activity); }
    public void checkBleConnectionStatus(Activity activity) { checkLocationAndBluetooth(activity); }
    public void sendReconnectStatus(int status) { sendReconnectBleStatus(status); }
    public void onConnectionStatusChanged(int status) { logBleConnectionStatus(status); }

    /**
     * Each setter forwards one int to a session command with another name, for example setScanPhy
     * to sendTtpStatus. Like setPowerLevel, they need a session first.
     */
    public void setScanPhy(int value) { deviceSession.sendTtpStatus(value); }
    public void setScanWindow(int value) { deviceSession.sendTtpOnMode(value); }
    public void setScanInterval(int value) { deviceSession.sendGridInputLimit(value); }
    public void setSessionTimeout(int value) { deviceSession.sendAutoChargeLimit(value); }
    public void setScanTimeout(int value) { deviceSession.sendFastChargeState(value); }
    public void setScanFilter(int value) { deviceSession.sendDabrMode(value); }
    public void setSessionMode(int value) { deviceSession.sendTtdSetting(value); }
    public void setBleRetries(int value) { deviceSession.sendDisplayBrightness(value); }
    public void setBleMode(int value) { deviceSession.sendSleepSetting(value); }
    public void setBleRxGain(int value) { deviceSession.sendMeasurementMode(value); }
    /**
     * No value is checked or clamped before it is sent.
     */
    public void setBleTxPower(int value) { deviceSession.sendMeasurementModeAlt(value); }
}
