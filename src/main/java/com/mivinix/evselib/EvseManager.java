/*
 * Bridges a WebView-hosted JavaScript UI to EVSE chargers over Bluetooth LE and reports every
 * outcome back by calling named JavaScript functions through EvseHelper. A single shared instance,
 * built by getInstance and torn down by deleteInstance, holds the WebView, the found-device lists
 * and the V1/V2 device wrappers in static fields. A typical path runs checkPermission (Bluetooth,
 * runtime permissions, location settings), then setProvisioningVersion, then scanBleDevices
 * (creates the ESP device and searches), then onPeripheralFound and scanCompleted (report the
 * list). After that come connectBleDevices, setPassCode, wifiScan and provision, whose listener
 * callbacks feed onProvisionResults. provVersion decides whether each command goes to the V1
 * wrapper, the V2 wrapper, the EU provision manager or an ESP custom endpoint.
 */
package com.mivinix.evselib;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mivinix.evselib.ble.EvseBleDeviceV1;
import com.mivinix.evselib.ble.EvseBleDeviceV2;
import com.mivinix.myenlighten.models.BleDevice;
import com.espressif.provisioning.ESPConstants;
import com.espressif.provisioning.ESPDevice;
import com.espressif.provisioning.ESPProvisionManager;
import com.espressif.provisioning.WiFiAccessPoint;
import com.espressif.provisioning.listeners.BleScanListener;
import com.espressif.provisioning.listeners.ProvisionListener;
import com.espressif.provisioning.listeners.ResponseListener;
import com.espressif.provisioning.listeners.WiFiScanListener;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import NorveVel.EvseUtils;

/**
 * The three listener interfaces let this same object be passed as the listener to
 * searchBleEspDevices, scanNetworks and provision, so scan, Wi-Fi list and provisioning events all
 * arrive on the methods below.
 */
public class EvseManager implements BleScanListener, WiFiScanListener, ProvisionListener {

    private static final String TAG = "EvseManager";
    /**
     * Stops scanBleDevices from starting a second search while one is pending. onPeripheralFound,
     * scanCompleted, scanStartFailed, onFailure and stopScan reset it to false.
     */
    private boolean isScanning = false;
    private static EvseManager instance;
    /**
     * Static and set only by the first getInstance call. Later getInstance calls with another
     * WebView keep this one until deleteInstance clears it.
     */
    private static WebView webView;
    /**
     * Only scanBleDevices assigns this activity, when it creates the ESP device. Every callback
     * that posts to the UI thread through it, including provisioning, Wi-Fi, nonce, reset and
     * firmware results, needs a scan to have been asked for first.
     */
    private Activity context = null;
    /**
     * Found devices in discovery order, used for the JSON sent to didFindEvsebox and for lookups
     * by MAC in getBleDevice. scanBleDevices clears it, but stopScan does not, so results survive
     * the stop.
     */
    private static ArrayList<BleDevice> deviceList;
    /**
     * Map keyed by BluetoothDevice, used only to tell whether a scanned device was already added.
     * stopScan clears it, while deviceList keeps its entries.
     */
    private static HashMap<BluetoothDevice, String> bluetoothDevices;
    private BluetoothAdapter bleAdapter;
    /**
     * Exactly one of these two wrappers is consulted by each command, chosen by provVersion. Both
     * are static, so they outlive a single activity.
     */
    private static EvseBleDeviceV1 evseDeviceV1;
    private static EvseBleDeviceV2 evseDeviceV2;
    private EvseEuProvisionManager evseEuProvisionManager = null;
    private ESPProvisionManager provisionManager;
    /**
     * The values compared below are "v1", "v2" and "v3". Any other value takes the non-v1
     * branches. For example, "v4" makes getFwVersion call readFWVersion and makes scanBleDevices
     * use SECURITY_0.
     */
    private String provVersion="v1";
    private ArrayList<WiFiAccessPoint> wiFiAccessPoints;

    /**
     * Set only by storeAuthToken, and read by sendAuthToDevice with a device name as the key. A
     * failed parse leaves the previous value in place.
     */
    public JSONObject chargerAuthTokens;

    /**
     * Unregistering first means a rebuilt manager never holds two registrations of the receiver.
     * The platform throws IllegalArgumentException when the receiver was not registered. The
     * static webView must already be set, which getInstance does before calling this constructor.
     */
    public EvseManager(){
        try {
            webView.getContext().unregisterReceiver(bluetoothStateChangeReceiver);
        } catch (IllegalArgumentException exception) {
            Log.d(TAG, "bluetooth receiver not registered");
        }
        webView.getContext().registerReceiver(bluetoothStateChangeReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * Forwards Bluetooth adapter state changes to the wrapper matching provVersion. With "v3", or
     * with no wrapper created, the event is dropped.
     */
    private final BroadcastReceiver bluetoothStateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)){
                if(EvseManager.evseDeviceV1 != null && provVersion.equals("v1")) {
                    EvseManager.evseDeviceV1.notifyBluetoothStateChange(context);
                }
                if(EvseManager.evseDeviceV2 != null && provVersion.equals("v2")) {
                    EvseManager.evseDeviceV2.notifyBluetoothStateChange(context);
                }
            }
        }
    };

    /**
     * Builds one object per found device with the keys macAddress, name and serviceUUid, in list
     * order. A device whose put throws is recorded and left out, and the loop goes on. An empty
     * list gives an empty array.
     */
    private JSONArray convertDeviceListToJson() {
        JSONArray jsonDeviceJsonArray = new JSONArray();
        for(int index = 0; index < deviceList.size(); index++) {
            JSONObject deviceJsonObject = new JSONObject();
            BleDevice device = deviceList.get(index);
            try {
                deviceJsonObject.put("macAddress", device.getMacAddress());
                deviceJsonObject.put("name", device.getName());
                deviceJsonObject.put("serviceUUid", device.getServiceUUid());
                jsonDeviceJsonArray.put(deviceJsonObject);
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
        return jsonDeviceJsonArray;
    }

    /**
     * The manager's receiver is unregistered and the two static references are cleared. The next
     * getInstance builds a new manager and new device collections.
     */
    public static void deleteInstance() {
        // The receiver is an instance field, so it can only be unregistered through the existing
        // instance, and only while the WebView that registered it is still known.
        if (webView != null) {
            if (instance != null) {
                try {
                    webView.getContext().unregisterReceiver(instance.bluetoothStateChangeReceiver);
                } catch (IllegalArgumentException exception) {
                    Log.d(TAG, "bluetooth receiver not registered");
                }
            }
            webView = null;
        }
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * On the first call the WebView is stored before the constructor runs, because the constructor
     * registers its receiver through that WebView. On later calls the argument is ignored.
     */
    public static EvseManager getInstance(WebView webView) {
        if( instance == null){
            EvseManager.webView = webView;
            deviceList = new ArrayList<>();
            instance = new EvseManager();
            bluetoothDevices = new HashMap<BluetoothDevice, String>();
        }
        return instance;
    }

    /**
     * On Android 12 and later the enable dialog needs BLUETOOTH_CONNECT, so a missing grant is
     * turned into a permission request instead. Otherwise the system enable dialog is started with
     * request code 1, and its result goes to the activity's onActivityResult.
     */
    private void requestBluetoothEnable(Activity context) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED){
                requestLocationPermission(context);
                return;
            }
        }
        context.startActivityForResult(enableBtIntent, 1);
    }

    /**
     * Only v2 and v3 send start commands. With v1 the call does nothing. evseDeviceV2 must first
     * be created by initEvseDevice.
     */
    public void StartChargeCommand(int connectorId){
        if(provVersion.equals("v2")||provVersion.equals("v3")) {
            evseDeviceV2.sendStartCommandToDevice(connectorId);
        }
    }

    public void StopChargeCommand(int connectorId){
        if(provVersion.equals("v2")||provVersion.equals("v3")) {
            evseDeviceV2.sendStopCommandToDevice(connectorId);
        }
    }

    /**
     * The incoming state is converted by EvseUtils.negateSign before it is sent to
     * didFindEvseBluetooth. requestDeviceLocationSettings passes -1 here once everything is
     * granted.
     */
    public void bluetoothPermissionResult(int state) {
        int bleEnabled = EvseUtils.negateSign(state);
        EvseHelper.jsFunction(webView,String.valueOf(bleEnabled),"javascript:didFindEvseBluetooth(");
    }

    /**
     * Branch order matters: v1 passes every mode to the V1 wrapper, and v2 with mode 2 sends a
     * reboot message. Mode 3 on any other version sends a reset-identity command. Everything else
     * drops the V2 wrapper and reports "1". For example, "v3" with mode 2 fails the first three
     * tests, so it disconnects and reports success without rebooting.
     */
    public void changeProvisioningMode(int mode) {
        if(provVersion.equals("v1")) {
            evseDeviceV1.changeProvisioningMode(mode);
        }
        else if ((provVersion.equals("v2") )&& (mode == 2)){
            byte[] command = EvseProtoMessageHandler.prepareEvseRebootMessage();
            String  reason = "reboot";
            evseDeviceV2.sendCommandToDevice(command, reason);
        }
        else if (mode == 3){
            euResetIdentity("command_reset_identity");
        }
        else {
            disconnectEvDevice(context);
            EvseHelper.jsFunction(webView,("1"),"javascript:didSetProvisioningMode(");
        }
    }

    /**
     * Reports the V2 wrapper's connected device name. When no V2 wrapper exists it sends the
     * literal string "null".
     */
    public void checkEvConnectionState() {
        if (evseDeviceV2 != null) {
            String connectedDeviceName = evseDeviceV2.getConnectedDevice();
            EvseHelper.jsFunction(webView,(connectedDeviceName),"javascript:didFindConnectedDevice(");
        }
        else {
            EvseHelper.jsFunction(webView,("null"),"javascript:didFindConnectedDevice(");
        }
    }

    /**
     * Checks run in a fixed order. An explicit enable value of "0" always opens the enable dialog.
     * Otherwise an adapter that is off reports 0. An adapter that is on moves on to runtime
     * permissions and then device location settings. A missing adapter also falls through to the
     * enable dialog. Example: enable "1" with Bluetooth off calls bluetoothPermissionResult(0).
     */
    public void checkPermission(Activity context, String enable) {
        if(bleAdapter==null){
            bleAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        }
        if(enable!=null && enable.equals(String.valueOf(0))) {
            requestBluetoothEnable(context);
        }
        else if((bleAdapter != null) && (!bleAdapter.isEnabled())) {
            bluetoothPermissionResult(0);
        }
        else if((bleAdapter != null) && (bleAdapter.isEnabled())) {
            if (!hasLocationPermissions(context)) {
                requestLocationPermission(context);
            }
            else {
                requestDeviceLocationSettings(context);
            }
        }
        else {
            requestBluetoothEnable(context);
        }
    }

    /**
     * Needs the ESP device that scanBleDevices creates. The device is set before connecting so
     * later calls such as unpairDevice can read it back. Connection success is not reported here.
     */
    public void connectBleDevices(BluetoothDevice bluetoothDevice, String serviceUUID) {
        if (getEspDevice() != null) {
            provisionManager.getEspDevice().setBluetoothDevice(bluetoothDevice);
            provisionManager.getEspDevice().connectBLEDevice(bluetoothDevice, serviceUUID);
        }
        else {
            EvseHelper.jsFunction(webView,null,"JS_DID_FAILED_TO_CONNECT","javascript:didFailedToConnectToEvsebox(" );
        }
    }

    /**
     * A failed security session is routed to evseProvision with the exception message as the
     * error.
     */
    @Override
    public void createSessionFailed(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        Log.d(TAG, "createSessionFailed");
        onProvisionResults(null, e.getLocalizedMessage());
    }

    /**
     * Success is reported first. Then, for v1 only, the Bluetooth bond with the charger is
     * removed.
     */
    @Override
    public void deviceProvisioningSuccess() {
        Log.d(TAG, "Wi-Fi provisioned successfully");
        onProvisionResults("Provisioned", null);
        if(provVersion.equals("v1")) {
            unpairDevice();
        }
    }

    /**
     * Disconnects the ESP device's BLE link, leaving the V1/V2 wrappers untouched. initEvseDevice
     * calls this before building a new V1 wrapper.
     */
    public void disConnectDevice() {
        if (provisionManager != null && provisionManager.getEspDevice() != null) {
            provisionManager.getEspDevice().disconnectDevice();
        }
    }

    /**
     * Releases only the V2 wrapper, both its static instance and this reference. The activity
     * argument is not used, and the V1 wrapper is left as is.
     */
    public void disconnectEvDevice(Activity context) {
        Log.d(TAG, "inside disconnect EV device");
        if (evseDeviceV2 != null) {
            EvseBleDeviceV2.deleteInstance();
            evseDeviceV2 = null;
        }
    }

    /**
     * Yes opens the system location-source settings screen, and No just closes the dialog. Nothing
     * is reported to JavaScript either way.
     */
    public void displayLocationAlert(final Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("User has not set authorisation for the location services. Please enable in settings and try again");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Sent only while the ESP device reports a connected Bluetooth state. Flag 0 is
     * Base64.DEFAULT, so the encoded text ends with a newline, and those bytes are what goes to
     * the prov-reset-identity endpoint. Replies arrive through the listener and are posted to the
     * UI thread. Failures before sending are reported directly on the caller's thread.
     */
    public void euResetIdentity(String resetCommand) {
        Log.d(TAG, "got reset identity comamnd for EU:" + resetCommand);
        if (provisionManager != null && provisionManager.getEspDevice() != null && provisionManager.getEspDevice().getBluetoothConnectionStatus() == BluetoothAdapter.STATE_CONNECTED) {
            try {
                String encodedCommand = Base64.encodeToString(resetCommand.getBytes(StandardCharsets.UTF_8), 0);
                provisionManager.getEspDevice().sendDataToCustomEndPoint("prov-reset-identity", encodedCommand.getBytes("UTF-8"), new ResponseListener() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        Log.d(TAG, "reset command send successfully");
                        context.runOnUiThread(() -> {
                            EvseHelper.jsFunction(webView, "1", "javascript:didSetProvisioningMode(");
                        });
                    }
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(TAG, "reset command failed");
                        context.runOnUiThread(() -> {
                            EvseHelper.jsFunction(webView,"0",  "javascript:didSetProvisioningMode(");
                        });
                    }
                });
            } catch (UnsupportedEncodingException e) {
                Log.d(TAG, "reset command failed");
                EvseHelper.jsFunction(webView,"0",  "javascript:didSetProvisioningMode(");
            }
        }
        else {
            Log.d(TAG, "reset command failed");
            EvseHelper.jsFunction(webView, "0","javascript:didSetProvisioningMode(");
        }
    }

    /**
     * Linear search by exact, case-sensitive MAC string. It returns the first match, or null when
     * nothing matches or the list was never created.
     */
    public BluetoothDevice getBleDevice(String device_id) {
        BluetoothDevice bleDevice;
        if (deviceList != null) {
            for(int index=0; index < deviceList.size(); index++) {
                if( (deviceList).get(index).getMacAddress().equals(device_id)){
                    bleDevice = (deviceList).get(index).getBluetoothDevice();
                    return bleDevice;
                }
            }
        }
        return null;
    }

    /**
     * Depends on initEvseEuProvisionManager having run. Otherwise the JS side gets "0" with an
     * explanatory message instead of device details.
     */
    public void getDeviceDetails() {
        Log.d(TAG, "Received command to Get Device Plugin and phase info");
        if (evseEuProvisionManager != null) {
            evseEuProvisionManager.getDeviceDetails(provisionManager);
        }
        else{
            EvseHelper.jsFunction(webView, "0", "eu provision manager is null", "javascript:didGetBeforeProvStatus(");
        }
    }

    /**
     * Matches the connected name against the same "EVSE_" prefix that initEvseDevice uses.
     * Example: devicename "123" reports "1" only when the wrapper is connected to "EVSE_123".
     */
    public void getEvConnectionState(String devicename) {
        if (evseDeviceV2 != null) {
            String connectedDeviceName = evseDeviceV2.getConnectedDevice();
            Log.d(TAG, "connected device:" + connectedDeviceName + " received device:" + devicename);
            if (connectedDeviceName.equals("EVSE_" + devicename)) {
                EvseHelper.jsFunction(webView, "1", "javascript:gotDeviceConnectionState(");
            } else {
                EvseHelper.jsFunction(webView, "0", "javascript:gotDeviceConnectionState(");
            }
        }
        else{
            EvseHelper.jsFunction(webView,"0",  "javascript:gotDeviceConnectionState(");
        }
    }

    /**
     * v1 sends nothing. v2 and v3 ask the V2 wrapper for the state of the given connector.
     */
    public void getEvseDeviceState(int connectorId){
        if(provVersion.equals("v2")||provVersion.equals("v3")) {
                evseDeviceV2.sendEvseCommandToDevice(connectorId);
            }
    }

    /**
     * v1 asks its own wrapper. Every other version reads the firmware revision characteristic
     * through the ESP device.
     */
    public void getFwVersion() {
        if(provVersion.equals("v1")) {
            evseDeviceV1.getVersion();
        }
        else {
            readFWVersion();
        }
    }

    public void getNetworkInfo() {
        Log.d(TAG, "Received Call to Get Network Info");
        if(evseEuProvisionManager!=null) {
            evseEuProvisionManager.getNetworkInfo(provisionManager);
        }
        else{
            EvseHelper.jsFunction(webView, "0", "eu provision manager is null",  "javascript:didFindNetworkInfo(");
        }
    }

    /**
     * Created lazily from the application context. Each call after the first returns the stored
     * manager whatever activity is passed.
     */
    public ESPProvisionManager getProvisionManager(Activity context) {
        if (provisionManager == null) {
             provisionManager = ESPProvisionManager.getInstance(context.getApplicationContext());
        }
        return provisionManager;
    }

    /**
     * On Android 12 and later, fine location, BLUETOOTH_SCAN and BLUETOOTH_CONNECT must all be
     * granted. Earlier versions need fine location only.
     */
    public boolean hasLocationPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return !( context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED
                    || context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN)!= PackageManager.PERMISSION_GRANTED
                    || context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)!= PackageManager.PERMISSION_GRANTED);
        } else {
            return !(context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * Not a pure check: a missing permission triggers a permission request, and an adapter that is
     * off or unknown triggers the enable dialog. Callers must set bleAdapter first, or this always
     * returns false.
     */
    public boolean hasPermissions(Activity context) {
        if (!hasLocationPermissions(context)) {
            requestLocationPermission(context);
            return false;
        }
        else if ((bleAdapter == null) || (!bleAdapter.isEnabled())) {
            requestBluetoothEnable(context);
            return false;
        }
        return true;
    }

    /**
     * v1 always drops the ESP link and rebuilds its wrapper for "ENPH_" plus the name. Other
     * versions build a V2 wrapper for "EVSE_" plus the name only when none exists. An existing V2
     * wrapper is kept even if it was built for a different device name.
     */
    public void initEvseDevice(Activity context, String devicename) {
        Log.d(TAG, "Inside initEvseDevice revised Library 21072023");
        if (provVersion.equals("v1")) {
            disConnectDevice();
            if (evseDeviceV1 != null) {
                Log.d(TAG, "evse device is not null");
                EvseBleDeviceV1.deleteInstance();
                evseDeviceV1 = null;
            }
            evseDeviceV1 = EvseBleDeviceV1.getInstance(webView, context, "ENPH_" + devicename);
        }
        else {
            if (evseDeviceV2 == null) {
                Log.d(TAG, "evseDevice is  null");
                EvseBleDeviceV2.deleteInstance();
                evseDeviceV2 = EvseBleDeviceV2.getInstance(webView, context, "EVSE_" + devicename);
            }
            else{
                Log.d(TAG, "evseDevice is not null");
            }
        }
    }

    /**
     * Created once and kept. Its context and WebView come from the first call.
     */
    public void initEvseEuProvisionManager(Activity context){
        if (evseEuProvisionManager == null){
            evseEuProvisionManager = new EvseEuProvisionManager(context, webView);
        }
    }

    /**
     * Scan failure from the ESP library. It clears the scan flag and reports the devices gathered
     * so far along with the error message.
     */
    @Override
    public void onFailure(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        Log.d(TAG, "onFailure: ");
        isScanning = false;
        context.runOnUiThread(() -> {
            EvseHelper.jsObjFunction(webView, convertDeviceListToJson(), e.getLocalizedMessage(), "javascript:didFindEvsebox(" );
        });
    }

    @Override
    public void onPeripheralFound(BluetoothDevice device, ScanResult scanResult) {
        Log.d(TAG, "====== onPeripheralFound ===== " + device.hashCode());
        String serviceUUID = "";
        if (scanResult.getScanRecord().getServiceUuids() != null && !scanResult.getScanRecord().getServiceUuids().isEmpty()) {
            serviceUUID = scanResult.getScanRecord().getServiceUuids().get(0).toString();
        }
        Log.d(TAG, "Add service UUID : " + serviceUUID);

        if (!serviceUUID.isEmpty()) {
            boolean deviceExists = false;
            isScanning = false;
            if (bluetoothDevices.containsKey(device)) {
                Log.d(TAG, "Device already exists in the list");
                deviceExists = true;
            }
            if (!deviceExists) {
                BleDevice deviceObj = new BleDevice();
                deviceObj.setName(scanResult.getScanRecord().getDeviceName());
                deviceObj.setServiceUUid(serviceUUID);
                deviceObj.setBluetoothDevice(device);
                deviceObj.setMacAddress(device.getAddress());
                deviceList.add(deviceObj);
                bluetoothDevices.put(device, serviceUUID);
                stopScan(context);
            }
        }
        else{
            Log.d(TAG, "ERROR : Service UUID was not found in the scan record");
        }
    }

    /**
     * Reports a provisioning failure raised on the phone side to evseProvision with the exception
     * message as the error.
     */
    @Override
    public void onProvisioningFailed(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        Log.d(TAG, "onProvisioningFailed");
        onProvisionResults(null, e.getLocalizedMessage());
    }

    /**
     * Lets other classes report a provisioning error as plain text through the same JavaScript
     * callback.
     */
    public void onProvisioningFailedWithError(String errMsg) {
        Log.d(TAG, "onProvisioningFailed");
        onProvisionResults(null, errMsg);
    }

    /**
     * Reports whatever list is stored, which is empty right after wifiScan and is otherwise the
     * last successful result, together with the error message.
     */
    @Override
    public void onWiFiScanFailed(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        context.runOnUiThread(() -> {
            EvseHelper.jsFunction(webView, EvseUtils.wifiListToJson(wiFiAccessPoints), e.getLocalizedMessage(), "javascript:didFindEvseWifiNetworks(" );
        });
    }

    /**
     * The list is stored so that a later onWiFiScanFailed can still send it.
     */
    @Override
    public void onWifiListReceived(ArrayList<WiFiAccessPoint> wifiList) {
        this.wiFiAccessPoints = wifiList;
        context.runOnUiThread(() -> {
            EvseHelper.jsFunction(webView, EvseUtils.wifiListToJson(wiFiAccessPoints),  null, "javascript:didFindEvseWifiNetworks(" );
        });
    }

    /**
     * Requires a connected ESP device with a session. The outcome arrives through the wifiConfig,
     * deviceProvisioning and failure callbacks below, each of which ends in onProvisionResults.
     */
    public void provision(String ssid, String passphraseStr) {
        Log.d(TAG, "Password : [redacted]");
        provisionManager.getEspDevice().provision(ssid, passphraseStr, this);
    }

    /**
     * Device-reported failures carry an enum reason, and its toString text becomes the error
     * string.
     */
    @Override
    public void provisioningFailedFromDevice(ESPConstants.ProvisionFailureReason failureReason) {
        Log.d(TAG, "provisioningFailedFromDevice, failureReason : " + failureReason.toString());
        onProvisionResults(null, failureReason.toString());
    }

    /**
     * The response bytes are decoded with the platform default charset. A missing characteristic
     * is told apart only by an exact match on the exception message, which sends CHAR_NOT_EXIST.
     * With no ESP device, or on an encoding error, no JavaScript callback is made.
     */
    public void readFWVersion() {
        if (provisionManager !=null && provisionManager.getEspDevice() != null) {
            try {
                provisionManager.getEspDevice().readDataFromDevice("0000180a-0000-1000-8000-00805f9b34fb", "00002a28-0000-1000-8000-00805f9b34fb", "getFWVersion".getBytes("UTF-8"), new ResponseListener() {
                    @Override
                    public void onSuccess(byte[] response) {
                        String fwversion = new String(response);
                        context.runOnUiThread(() -> {
                            EvseHelper.jsFunction(webView, fwversion, "",  "javascript:didFindDeviceFwInfo(");
                        });
                    }

                    @Override
                    public void onFailure(Exception e) {
                        String errorMessage = e != null ? e.getMessage() : null;
                        if ("Characteristic is not available for given path.".equals(errorMessage)) {
                            context.runOnUiThread(() -> {
                                EvseHelper.jsFunction(webView,"0",  "CHAR_NOT_EXIST", "javascript:didFindDeviceFwInfo(");
                            });
                        }
                        else {
                            context.runOnUiThread(() -> {
                                EvseHelper.jsFunction(webView,"0","read Fw version failed",  "javascript:didFindDeviceFwInfo(");
                            });
                        }
                    }
                });
            } catch (UnsupportedEncodingException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.d(TAG, "Exception occured when converting getFwversion to bytes");
            }
        }
    }

    /**
     * The result arrives at the activity's permission callback with request code 3. When the
     * permission is already granted, "1" is sent at once.
     */
    public void requestCameraPermission(Activity context) {
        if (!hasCameraPermissions(context)) {
            context.requestPermissions(new String[]{Manifest.permission.CAMERA}, 3);
        }
        else{
            EvseHelper.jsFunction(webView, String.valueOf(1), "javascript:didGotCameraPermissions(");
        }
    }

    /**
     * Checks device location settings with BLE required. On success, permissions are checked
     * again, which may prompt, and then location "1" and the Bluetooth result are sent. A
     * resolvable failure opens the system dialog with request code 5. Any other failure is only
     * recorded, with no JavaScript callback.
     */
    public void requestDeviceLocationSettings(Activity context) {
        LocationRequest.Builder locationRequest = (new LocationRequest.Builder(102L));
        LocationSettingsRequest.Builder locTask = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest.build());
        locTask.setNeedBle(true);
        SettingsClient client = LocationServices.getSettingsClient(context);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(locTask.build());
        task.addOnSuccessListener(context, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                if (hasPermissions(context)) {
                    locationPermissionResult(1);
                    bluetoothPermissionResult(-1);
                }
                else {
                    requestLocationPermission(context);
                }
            }
        });
        task.addOnFailureListener(context, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                if (e instanceof ResolvableApiException) {
                    try {
                        ((ResolvableApiException) e).startResolutionForResult(
                                context, 5);
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                }
            }
        });
    }

    /**
     * Uses request code 4. On Android 12 and later only the missing permissions are requested, and
     * nothing is requested when all are granted. Arrays.copyOf turns the Object[] from toArray
     * into the String[] the API requires.
     */
    public void requestLocationPermission(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ArrayList<String> permissionsToReq = new ArrayList<>();
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionsToReq.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                permissionsToReq.add(Manifest.permission.BLUETOOTH_SCAN);
            }
            if (context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                permissionsToReq.add(Manifest.permission.BLUETOOTH_CONNECT);
            }
            if (permissionsToReq.size() > 0) {
                String[] permissions = Arrays.copyOf(permissionsToReq.toArray(), permissionsToReq.toArray().length, String[].class);
                context.requestPermissions(permissions, 4);
            }
        }
        else{
            context.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},4);
        }

    }

    /**
     * Stores the activity used by every later UI-thread callback and creates a fresh ESP device on
     * each call, with SECURITY_1 for v1 and SECURITY_0 otherwise. setProvisioningVersion must
     * therefore come first. When permissions are missing or a scan is already running, the current
     * list is reported at once instead.
     */
    public void scanBleDevices(Activity context, String bluetoothscanstr) {
        this.context = context;
        if(provVersion.equals("v1")) {
            getProvisionManager(context).createESPDevice(ESPConstants.TransportType.TRANSPORT_BLE, ESPConstants.SecurityType.SECURITY_1);
        }
        else {
            getProvisionManager(context).createESPDevice(ESPConstants.TransportType.TRANSPORT_BLE, ESPConstants.SecurityType.SECURITY_0);
        }
        if(bleAdapter==null){
            bleAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        }
        if (hasPermissions(context) && !isScanning) {
            isScanning = true;
            deviceList.clear();
            bluetoothDevices.clear();
            if (!hasLocationPermissions(context)) {
                return;
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            getProvisionManager(context).searchBleEspDevices(bluetoothscanstr, this);
        } else {
            EvseHelper.jsObjFunction(webView, convertDeviceListToJson(),"null",  "javascript:didFindEvsebox(");
        }
    }

    /**
     * Posts the report 500 ms later on the main looper, then goes through runOnUiThread before
     * sending the device list to didFindEvsebox.
     */
    @Override
    public void scanCompleted() {
        Log.d(TAG, "scanCompleted: ");
        isScanning = false;
        new Handler(context.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                context.runOnUiThread(() -> {
                    EvseHelper.jsObjFunction(webView, convertDeviceListToJson(),"null", "javascript:didFindEvsebox("); });
            }
        }, 500);
    }

    /**
     * Clears the scan flag and sends the current list with the fixed error "Scan Failed".
     */
    @Override
    public void scanStartFailed() {
        isScanning = false;
        context.runOnUiThread(() -> {
            EvseHelper.jsObjFunction(webView, convertDeviceListToJson(),"Scan Failed", "javascript:didFindEvsebox(" );
        });
        Log.d(TAG, "scanStartFailed: ");
    }

    /**
     * The token is looked up by device name in the JSON stored by storeAuthToken. A missing key
     * throws JSONException, which is logged, and nothing is sent. v1 ignores the call.
     */
    public void sendAuthToDevice(int connectorId, String deviceName) {
        if (provVersion.equals("v2") ||provVersion.equals("v3")) {
            try {
                String authToken = chargerAuthTokens.getString(deviceName);
                Log.d(TAG, "extracted token for serial number:" + deviceName);
                evseDeviceV2.sendAuthCommandToDevice(connectorId, authToken);
            }
            catch (JSONException e) {
                Log.d(TAG, "error getting token for this serial number");
            }
        }
    }

    /**
     * The attestation bytes are built from the name, country, signed nonce and environment. v1
     * hands them to its wrapper. Other versions need the EU provision manager and report "0" when
     * it was not created.
     */
    public void sendEnvDetails(String devicename, String country, String signed_device_nonce, String bp_env, String bp_signature) {
        byte[] attestationData = EvseHelper.prepareData(devicename, country, signed_device_nonce, bp_env);
        Log.d(TAG, "sending env details to device");
        if (provVersion.equals("v1")) {
            evseDeviceV1.sendNonce(devicename, signed_device_nonce, attestationData);
        }
        else{
            if (evseEuProvisionManager != null) {
                evseEuProvisionManager.SendEnvDetails(devicename, signed_device_nonce, attestationData,provisionManager);
            }
            else{
                EvseHelper.jsFunction(webView, "0", "eu provision manager is null", "javascript:didSendEnvDetails(");
            }
        }
    }

    /**
     * v1 passes the nonce with empty attestation bytes. Other versions write in two steps: the URL
     * goes to prov-url, falling back to a fixed default when it is null or empty, and only after
     * that succeeds does the nonce go to prov-nonce. Either failure reports "0". With no ESP
     * device nothing is reported.
     */
    public void sendEvseNonce(String evse_url, String nonce) {
        if (provVersion.equals("v1")) {
            evseDeviceV1.sendNonce(evse_url, nonce, new byte[0]);
        }
        else {
            if (provisionManager != null && provisionManager.getEspDevice() != null) {
                try {
                    String path = (evse_url == null || evse_url.isEmpty()) ? "https://evse-provisioning.example" : evse_url;
                    provisionManager.getEspDevice().sendDataToCustomEndPoint("prov-url", path.getBytes("UTF-8"), new ResponseListener() {
                        @Override
                        public void onFailure(Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            Log.d(TAG, "onFailure " + provisionManager.getEspDevice().getDeviceName());
                            context.runOnUiThread(() -> {
                                EvseHelper.jsFunction(webView, "0", "Failed to send nonce", "javascript:didWriteNonce(");
                            });
                        }

                        @Override
                        public void onSuccess(byte[] returnData) {
                            Log.d(TAG, "onSuccess " + provisionManager.getEspDevice().getDeviceName());
                            try {
                                provisionManager.getEspDevice().sendDataToCustomEndPoint("prov-nonce", nonce.getBytes("UTF-8"), new ResponseListener() {
                                    @Override
                                    public void onSuccess(byte[] bytes) {
                                        Log.d(TAG, "onSuccess " + provisionManager.getEspDevice().getDeviceName());
                                        context.runOnUiThread(() -> {
                                            EvseHelper.jsFunction(webView, "1", "javascript:didWriteNonce(");
                                        });
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                        Log.d(TAG, "onSuccess " + provisionManager.getEspDevice().getDeviceName());
                                        context.runOnUiThread(() -> {
                                            EvseHelper.jsFunction(webView, "0", "Failed to send nonce", "javascript:didWriteNonce(");
                                        });
                                    }
                                });
                            } catch (UnsupportedEncodingException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                throw new RuntimeException(e);
                            }
                        }
                    });
                } catch (UnsupportedEncodingException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Ignored when scanBleDevices has not yet created an ESP device.
     */
    public void setConnectionPriority(int priority) {
        if (getEspDevice() != null) {
            provisionManager.getEspDevice().setBluetoothConnectionPriority(priority);
        }
    }

    /**
     * Sets the proof of possession on the ESP device. It needs the ESP device that scanBleDevices
     * creates.
     */
    public void setPassCode(String passCode) {
        Log.d(TAG, "sending proof of possession");
        provisionManager.getEspDevice().setProofOfPossession(passCode);
    }

    /**
     * Only stores the version, and the activity is not used. The value steers every later branch,
     * including the security type that scanBleDevices picks.
     */
    public void setProvisioningVersion(Activity context, String provVersion) {
        Log.d(TAG, provVersion);
        this.provVersion = provVersion;
    }

    /**
     * Stops the ESP search and any scan the matching wrapper is running, then clears only the
     * dedup map. deviceList keeps the found devices for the later report. Without location
     * permission it only logs.
     */
    public void stopScan(Activity context) {
        isScanning = false;
        if (hasLocationPermissions(context)) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
               return;
            }
            getProvisionManager(context).stopBleScan();
            if ((evseDeviceV1 != null)&&(provVersion.equals("v1"))) {
                if(evseDeviceV1.isScanning()) {
                    evseDeviceV1.stopScan(context);
                }
            }
            if((evseDeviceV2 != null)&&(provVersion.equals("v2"))) {
                if(evseDeviceV2.isScanning()) {
                    evseDeviceV2.stopScan(context);
                }
            }
            bluetoothDevices.clear();
        } else {
            Log.e("TAG", "Not able to stop scan as Location permission is not granted.");
        }
    }

    /**
     * Replaces the whole token map on success. Invalid JSON is logged, and the old map stays.
     */
    public void storeAuthToken(String jsonString){
        try {
            chargerAuthTokens = new JSONObject(jsonString);
        } catch (JSONException e) {
            Log.d(TAG, "error in parsing json string");
        }
    }

    /**
     * removeBond is called by reflection on the ESP device's BluetoothDevice. Any failure, such as
     * the method being absent, is recorded and does not reach JavaScript.
     */
    public void unpairDevice() {
        if (provisionManager != null && provisionManager.getEspDevice() != null) {
            Log.d(TAG, "Removing bond with " + provisionManager.getEspDevice().getDeviceName());
            BluetoothDevice bluetoothDevice = provisionManager.getEspDevice().getBluetoothDevice();
            try {
                // removeBond is hidden API, reached via reflection
                Method m = bluetoothDevice.getClass().getMethod("removeBond", (Class[]) null);
                m.invoke(bluetoothDevice, (Object[]) null);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Intermediate success steps send their status text as the result with a null error, so
     * JavaScript receives progress before the final outcome.
     */
    @Override
    public void wifiConfigApplied() {
        Log.d(TAG, "wifiConfigApplied");
        onProvisionResults("Config Applied", null);
    }

    /**
     * Each failure step sends a null result with the exception message, through the same
     * evseProvision callback.
     */
    @Override
    public void wifiConfigApplyFailed(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        Log.d(TAG, "wifiConfigApplyFailed");
        onProvisionResults(null, e.getLocalizedMessage());
    }

    @Override
    public void wifiConfigFailed(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        Log.d(TAG, "wifiConfigFailed");
        onProvisionResults(null, e.getLocalizedMessage());
    }

    @Override
    public void wifiConfigSent() {
        Log.d(TAG, "wifiConfigSent");
        onProvisionResults("Config Sent", null);
    }

    /**
     * The list is reset before scanning, so a failed scan reports an empty list, not a stale one.
     * Results come back through onWifiListReceived or onWiFiScanFailed.
     */
    public void wifiScan() {
        wiFiAccessPoints = new ArrayList<WiFiAccessPoint>();
        provisionManager.getEspDevice().scanNetworks(this);
    }

    /**
     * Every caller passes either a result or an error and leaves the other null. The call is
     * posted through the stored activity so the WebView is touched on the UI thread.
     */
    private void onProvisionResults(String provSuccessResult, String exError) {
        context.runOnUiThread(() -> {
            EvseHelper.jsFunction(webView, provSuccessResult, exError, "javascript:evseProvision(" );
        });
    }

    /**
     * Forwards the caller-supplied state unchanged to didGotCameraPermissions.
     */
    public void cameraPermissionResult(int state) {
        EvseHelper.jsFunction(webView, String.valueOf(state), "javascript:didGotCameraPermissions(" );
    }


    /**
     * Only V1 reads the cellular status; other versions report the V1 read failure at once.
     */
    public void getCellularStatus() {
        if (provVersion.equals("v1")) {
            evseDeviceV1.getCellNetworkStatus();
        }
        else {
            EvseHelper.jsFunction(webView, "0", "read cellular failed", "javascript:didGotCellStatus(");
        }
    }

    /**
     * Null until getProvisionManager has run, and also null before the manager has created a
     * device.
     */
    public ESPDevice getEspDevice() {
        return provisionManager == null ? null : provisionManager.getEspDevice();
    }

    /**
     * Only the camera runtime permission is checked, on every Android version.
     */
    public boolean hasCameraPermissions(Context context) {
        return context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isScanning() {
        return this.isScanning;
    }

    /**
     * Sends the caller-supplied state unchanged to didGotLocationPermissions.
     * requestDeviceLocationSettings passes 1.
     */
    public void locationPermissionResult(int state) {
        EvseHelper.jsFunction(webView, String.valueOf(state), "javascript:didGotLocationPermissions(" );
    }

    /**
     * Denied permission names are joined with commas, so an empty array sends an empty string.
     */
    public void onDenyPermission(String[] deniedPermissions) {
        EvseHelper.jsFunction(webView, String.join(",",deniedPermissions), "javascript:didDenyPermission(" );
    }

    /**
     * "v1" starts the V1 wrapper's scan, and any other version starts the V2 wrapper's scan. The
     * chosen wrapper must already exist from initEvseDevice.
     */
    public void scanforEvseDevice() {
        (provVersion.equals("v1") ? evseDeviceV1 : evseDeviceV2).startScan();
    }
}
