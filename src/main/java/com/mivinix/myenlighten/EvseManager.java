/*
 * Finds charger boxes over BLE, scans their Wi-Fi networks and provisions them through the
 * Espressif provisioning library. It also drives the Android permission, Bluetooth-enable and
 * location-settings prompts this needs, and reports each outcome to the Cordova web view as
 * javascript: calls built by EvseHelper. One shared instance keeps the web view and the
 * found-device list in static fields, so getInstance must run first. scanBleDevices creates the
 * ESP device and saves the Activity that later callbacks post through. A separate EvseBleDevice,
 * built by initEvseDevice, handles serial-number scanning, nonces and provisioning mode.
 */
package com.mivinix.myenlighten;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.mivinix.myenlighten.ble.EvseBleDevice;
import com.mivinix.myenlighten.models.BleDevice;
import com.espressif.provisioning.ESPConstants;
import com.espressif.provisioning.ESPDevice;
import com.espressif.provisioning.ESPProvisionManager;
import com.espressif.provisioning.WiFiAccessPoint;
import com.espressif.provisioning.listeners.BleScanListener;
import com.espressif.provisioning.listeners.ProvisionListener;
import com.espressif.provisioning.listeners.WiFiScanListener;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvseManager implements BleScanListener, WiFiScanListener, ProvisionListener {

    /**
     * Created once by getInstance. The static collections below are only allocated there, so every
     * other method relies on getInstance having run.
     */
    private static EvseManager instance;
    /**
     * Replaced on each initEvseDevice call. scanforEvseDevice, sendEvseNonce and
     * changeProvisioningMode use it with no null check, so initEvseDevice must come first.
     */
    private static EvseBleDevice evseDevice;
    private BluetoothAdapter bleAdapter;
    private ESPProvisionManager provisionManager;
    /**
     * Set when scanBleDevices starts a search. It is cleared by stopScan, by the completion or
     * failure callbacks, and by any peripheral with a service UUID. While it is true, further
     * scanBleDevices calls do nothing.
     */
    private boolean isScanning = false;
    /**
     * Reset to an empty list by wifiScan and replaced by onWifiListReceived, so a failure report
     * only carries results that have already arrived.
     */
    private ArrayList<WiFiAccessPoint> wiFiAccessPoints;
    private static final String TAG = "EvseManager";
    /**
     * Devices found in the current search, in discovery order. The list is cleared only when a new
     * scan starts, and it is serialized to JSON for the web view.
     */
    private static ArrayList<BleDevice> deviceList;

    /**
     * Used to drop repeat sightings of a device. The value is the first advertised service UUID
     * for that device.
     */
    private static HashMap<BluetoothDevice, String> bluetoothDevices;

    private static CordovaWebView webView;

    /**
     * Activity saved by scanBleDevices. Each library callback below posts through it to the UI
     * thread, so those callbacks need a scan to have been started first.
     */
    private Activity context = null;

    @Nullable
    protected BluetoothGatt bluetoothGatt = null;

    /**
     * Lazily creates the singleton. Once an instance exists, the web view passed on later calls is
     * ignored.
     */
    public static EvseManager getInstance(CordovaWebView cordovaWebView) {
        if (instance == null) {
            webView = cordovaWebView;
            deviceList = new ArrayList<>();
            instance = new EvseManager();
            bluetoothDevices = new HashMap<BluetoothDevice, String>();
        }
        return instance;
    }

    /**
     * @return ESPProvisionManager
     */
    public ESPProvisionManager getProvisionManager(Activity context) {
        // The library receives the application context, not the Activity passed in.
        if (provisionManager == null) {
            provisionManager = ESPProvisionManager.getInstance(context.getApplicationContext());
        }
        return provisionManager;
    }

    public void initEvseDevice(Activity context, String serialNo) {
        // Drops any ESP connection and the previous EvseBleDevice before building a new one.
        disConnectDevice();
        EvseBleDevice.deleteInstance();
        // The target name is the serial number with a fixed prefix.
        evseDevice = EvseBleDevice.getInstance(webView, context, "ENPH_" + serialNo);
    }

    public void scanforEvseDevice() {
        evseDevice.startScan();
    }

    /**
     * To scan device around.
     */
    public void scanBleDevices(Activity activity, String prefix) {
        // The BLE ESP device with security level 1 is created before any permission check, so it
        // exists even when the scan below is skipped.
        getProvisionManager(activity).createESPDevice(ESPConstants.TransportType.TRANSPORT_BLE, ESPConstants.SecurityType.SECURITY_1);
        if (bleAdapter == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
            bleAdapter = bluetoothManager.getAdapter();
        }
        // hasPermissions may open a permission or Bluetooth prompt and return false. The scan then
        // does not start, and the caller must retry once the result comes back.
        if (hasPermissions(activity)) {
            if (!isScanning) {
                isScanning = true;
                // Clearing both collections here keeps results from an earlier search out of this
                // one.
                deviceList.clear();
                bluetoothDevices.clear();
                context = activity;
                if (hasLocationPermissions(activity)) {
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // Results arrive through the BleScanListener callbacks below:
                    // onPeripheralFound, then scanCompleted, onFailure or scanStartFailed.
                    getProvisionManager(activity).searchBleEspDevices(prefix, this);
                }
            }
        }
    }


    /**
     * A requestLocation of "0" goes straight to the Bluetooth-enable prompt. Otherwise a disabled
     * adapter is reported to the web view with raw status 0. An enabled adapter moves on to the
     * runtime permission request or, once that is granted, to the device location-settings check.
     */
    public void checkPermission(Activity activity, String requestLocation) {
        if (bleAdapter == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
            bleAdapter = bluetoothManager.getAdapter();
        }
        if (requestLocation != null && requestLocation.equals(String.valueOf(0))) {
            requestBluetoothEnable(activity);
        } else if (!bleAdapter.isEnabled()) {
            bluetoothPermissionResult(0);
        } else if (bleAdapter != null && bleAdapter.isEnabled()) {
            if (!hasLocationPermissions(activity)) {
                requestLocationPermission(activity);
            } else {
                requestDeviceLocationSettings(activity);
            }
        } else {
            requestBluetoothEnable(activity);
        }
    }

    /**
     * To check the permissions elsewhere.
     *
     * @return true if location permissions are granted and Bluetooth is enabled
     */
    public boolean hasPermissions(Activity activity) {
        // Permissions are checked before the adapter, and at most one prompt is raised per call.
        if (!hasLocationPermissions(activity)) {
            requestLocationPermission(activity);
            return false;
        } else if (bleAdapter != null && bleAdapter.isEnabled()) {
            return true;
        } else {
            requestBluetoothEnable(activity);
            return false;
        }
    }

    private void requestBluetoothEnable(Activity activity) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // On Android 12 and later the enable intent needs BLUETOOTH_CONNECT. If that is missing,
        // the permission request is raised instead and the enable prompt is skipped this time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission(activity);
                return;
            }
        }
        // Request code 1 is handed back to the hosting Activity's onActivityResult.
        activity.startActivityForResult(enableBtIntent, 1);
    }

    /**
     * Check Location permissions
     *
     * @param context Instance of Context.
     * @return boolean
     */
    public boolean hasLocationPermissions(Context context) {
        boolean permissionGranted = true;
        // On Android 12 and later, fine location, BLUETOOTH_SCAN and BLUETOOTH_CONNECT must all be
        // granted. Earlier versions need only fine location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionGranted = (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN)
                    == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
                    == PackageManager.PERMISSION_GRANTED);
        } else {
            permissionGranted = (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED);
        }
        return permissionGranted;
    }

    /**
     * Request user for Location permissions
     *
     * @param activity Instance of Activity.
     */
    public void requestLocationPermission(Activity activity) {
        // Only the missing permissions are requested, under request code 4. If all three are
        // already granted, no dialog opens and nothing is reported to the web view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ArrayList<String> permissions = new ArrayList<>();
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (activity.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.BLUETOOTH_SCAN);
            }
            if (activity.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            }
            if (permissions.size() > 0) {
                activity.requestPermissions(permissions.toArray(new String[0]), 4);
            }
        } else {
            // Below Android 12 fine location is requested without first checking whether it is
            // already granted.
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    4);
        }

    }

    /**
     * Check if there is app access to camera
     *
     * @param context Instance of Context.
     * @return boolean
     */
    public boolean hasCameraPermissions(Context context) {
        // Before Android 6, permissions are granted at install time, so this check always passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        return context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request user for camera permission
     *
     * @param activity Instance of Activity.
     */
    public void requestCameraPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If the camera is already allowed, the web view gets 1 at once. Otherwise the answer
            // returns to the Activity under request code 3. Below Android 6 nothing is reported.
            if (!hasCameraPermissions(activity)) {
                activity.requestPermissions(
                        new String[]{Manifest.permission.CAMERA},
                        3);
            } else {
                EvseHelper.jsFunction(webView, String.valueOf(1), "javascript:didGotCameraPermissions(");
            }
        }
    }

    public void stopScan(Activity activity) {
        // isScanning is cleared even when the library scan cannot be stopped for lack of
        // permission.
        isScanning = false;
        if (hasLocationPermissions(activity)) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            getProvisionManager(activity).stopBleScan();
            // Clearing the map lets the next search report the same devices again. deviceList is
            // kept, so getBleDevice can still resolve their addresses.
            bluetoothDevices.clear();
        } else {
            Log.e("TAG", "Not able to stop scan as Location permission is not granted.");
        }
    }

    /**
     * Needs an ESP device created by scanBleDevices. Without one, the web view gets
     * didFailedToConnectToEvsebox instead.
     */
    public void connectBleDevices(BluetoothDevice device, String serviceUuid) {
        if (provisionManager.getEspDevice() != null) {
            provisionManager.getEspDevice().setBluetoothDevice(device);
            provisionManager.getEspDevice().connectBLEDevice(device, serviceUuid);
        } else {
            EvseHelper.jsFunction(webView, null, "JS_DID_FAILED_TO_CONNECT", "javascript:didFailedToConnectToEvsebox(");
        }
    }


    public boolean isScanning() {
        return isScanning;
    }

    /**
     * Sets the proof-of-possession on the ESP device created by the latest scanBleDevices call.
     */
    public void setPassCode(String code) {
        provisionManager.getEspDevice().setProofOfPossession(code);
    }

    public void wifiScan() {
        // The list is reset first, so a failed scan reports an empty list rather than an earlier
        // result.
        wiFiAccessPoints = new ArrayList<>();
        provisionManager.getEspDevice().scanNetworks(this);
    }

    public void provision(String ssId, String password) {
        Log.d(TAG, "Provisioning network : " + ssId);
        // Progress and failures come back through the ProvisionListener callbacks below, and each
        // is forwarded to evseProvision in the web view.
        provisionManager.getEspDevice().provision(ssId, password, this);
    }

    /**
     * Each device becomes an object with macAddress, name and serviceUUid. An entry whose put
     * throws JSONException is skipped and the rest are still returned.
     */
    private JSONArray convertDeviceListToJson() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < deviceList.size(); i++) {
            JSONObject obj = new JSONObject();
            BleDevice bleDevice = deviceList.get(i);
            try {
                obj.put("macAddress", bleDevice.getMacAddress());
                obj.put("name", bleDevice.getName());
                obj.put("serviceUUid", bleDevice.getServiceUUid());
                jsonArray.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    // WiFi Scan

    @Override
    public void onWifiListReceived(ArrayList<WiFiAccessPoint> wifiList) {
        this.wiFiAccessPoints = wifiList;
        // The JS call is posted to the UI thread of the Activity saved by scanBleDevices.
        context.runOnUiThread(()
                -> EvseHelper.jsFunction(webView,
                Util.convertObjectToString(this.wiFiAccessPoints),
                null, "javascript:didFindEvseWifiNetworks("));
    }


    @Override
    public void onWiFiScanFailed(Exception e) {
        // Sends the current wiFiAccessPoints, which is empty after wifiScan unless results already
        // arrived, together with the error message.
        context.runOnUiThread(()
                -> EvseHelper.jsFunction(webView, Util.convertObjectToString(wiFiAccessPoints),
                e.getLocalizedMessage(), "javascript:didFindEvseWifiNetworks("));
    }

    // Provision

    private void onProvisionResults(String value, String error) {
        // Each provisioning event goes to evseProvision. Progress carries a status string with a
        // null error; failures carry a null value with a message.
        context.runOnUiThread(()
                -> EvseHelper.jsFunction(webView, value, error,
                "javascript:evseProvision("));
    }


    @Override
    public void wifiConfigSent() {
        Log.d(TAG, "wifiConfigSent");
        onProvisionResults("Config Sent", null);
    }

    @Override
    public void wifiConfigApplied() {
        Log.d(TAG, "wifiConfigApplied");
        onProvisionResults("Config Applied", null);
    }

    @Override
    public void deviceProvisioningSuccess() {
        Log.d(TAG, "Wi-Fi provisioned successfully");
        onProvisionResults("Provisioned", null);
        // Unpair device from Android after successful provision
        unpairDevice();
    }


    // Failures
    @Override
    public void createSessionFailed(Exception e) {
        Log.d(TAG, "createSessionFailed");
        onProvisionResults(null, e.getLocalizedMessage());
    }

    @Override
    public void wifiConfigFailed(Exception e) {
        Log.d(TAG, "wifiConfigFailed");
        onProvisionResults(null, e.getLocalizedMessage());
    }

    @Override
    public void wifiConfigApplyFailed(Exception e) {
        Log.d(TAG, "wifiConfigApplyFailed");
        onProvisionResults(null, e.getLocalizedMessage());
    }

    @Override
    public void provisioningFailedFromDevice(ESPConstants.ProvisionFailureReason failureReason) {
        Log.d(TAG, "provisioningFailedFromDevice, failureReason : " + failureReason.toString());
        // The failure reason's toString text is used as the error message.
        onProvisionResults(null, failureReason.toString());
    }

    @Override
    public void onProvisioningFailed(Exception e) {
        Log.d(TAG, "onProvisioningFailed");
        onProvisionResults(null, e.getLocalizedMessage());
    }

    /**
     * Lets other code report a provisioning error through the same evseProvision path.
     */
    public void onProvisioningFailedWithError(String error) {
        Log.d(TAG, "onProvisioningFailed");
        onProvisionResults(null, error);
    }

    // Failures end

    @Override
    public void scanCompleted() {
        Log.d(TAG, "scanCompleted: ");
        isScanning = false;
        // The device list is sent 500 ms after completion, through the main looper. The error
        // argument is the string "null", not a JSON null.
        new Handler(context.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                context.runOnUiThread(()
                        -> EvseHelper.jsObjFunction(webView,
                        convertDeviceListToJson(), "null", "javascript:didFindEvsebox("));
            }
        }, 500);
    }

    @Override
    public void onFailure(Exception e) {
        Log.d(TAG, "onFailure: ");
        isScanning = false;
        // The devices found so far are still sent, together with the failure message.
        context.runOnUiThread(() -> EvseHelper.jsObjFunction(webView,
                convertDeviceListToJson(), e.getLocalizedMessage(), "javascript:didFindEvsebox("));
    }

    @Override
    public void scanStartFailed() {
        isScanning = false;
        // Reports the current list with the fixed error text "Scan Failed".
        context.runOnUiThread(() -> EvseHelper.jsObjFunction(webView,
                convertDeviceListToJson(), "Scan Failed", "javascript:didFindEvsebox("));
        Log.d(TAG, "scanStartFailed: ");
    }

    @Override
    public void onPeripheralFound(BluetoothDevice device, ScanResult scanResult) {
        String serviceUuid = "";
        Log.d(TAG, "====== onPeripheralFound ===== " + device.hashCode());
        // Only the first advertised service UUID is kept. A sighting with none is ignored and
        // leaves isScanning unchanged.
        if (scanResult.getScanRecord().getServiceUuids() != null && !scanResult.getScanRecord().getServiceUuids().isEmpty()) {
            serviceUuid = scanResult.getScanRecord().getServiceUuids().get(0).toString();
        }
        Log.d(TAG, "Add service UUID : " + serviceUuid);
        if (serviceUuid.isEmpty()) {
            Log.d(TAG, "ERROR : Service UUID was not found in the scan record");
            return;
        }
        // Any sighting with a UUID clears isScanning, including repeats that are then skipped.
        isScanning = false;
        boolean addDevice = true;
        if (bluetoothDevices.containsKey(device)) {
            Log.d(TAG, "Device already exists in the list");
            addDevice = false;
        }
        if (addDevice) {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setName(scanResult.getScanRecord().getDeviceName());
            bleDevice.setServiceUUid(serviceUuid);
            bleDevice.setBluetoothDevice(device);
            bleDevice.setMacAddress(device.getAddress());
            deviceList.add(bleDevice);
            bluetoothDevices.put(device, serviceUuid);
            // stopScan clears bluetoothDevices right after the put. The duplicate check therefore
            // only catches sightings that arrive before that clear.
            stopScan(context);
        }
    }

    public void bluetoothPermissionResult(int value) {
        // The raw value is mapped through Util.getBlePermissionStatus before it reaches
        // didFindEvseBluetooth.
        value = com.mivinix.myenlighten.Util.getBlePermissionStatus(value);
        EvseHelper.jsFunction(webView,
                String.valueOf(value), "javascript:didFindEvseBluetooth(");
    }

    public void cameraPermissionResult(int value) {
        EvseHelper.jsFunction(webView,
                String.valueOf(value), "javascript:didGotCameraPermissions(");
    }

    public void locationPermissionResult(int value) {
        EvseHelper.jsFunction(webView,
                String.valueOf(value), "javascript:didGotLocationPermissions(");
    }

    public void onDenyPermission(String[] permission) {
        // Denied permission names are joined with commas; for example, ["A", "B"] is sent as
        // "A,B".
        EvseHelper.jsFunction(webView,
                String.join(",", permission), "javascript:didDenyPermission(");
    }

    /**
     * Asks Play services whether the device settings allow balanced-power location with BLE. A
     * resolvable failure shows the system dialog under request code 5, and its answer returns to
     * the Activity.
     */
    public void requestDeviceLocationSettings(Activity activity) {
        LocationRequest.Builder mLocationRequestHighAccuracy = new LocationRequest.Builder(
                Priority.PRIORITY_BALANCED_POWER_ACCURACY);

        LocationSettingsRequest.Builder settingsRequestBuilder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequestHighAccuracy.build());
        settingsRequestBuilder.setNeedBle(true);

        SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
        Task<LocationSettingsResponse> locationSettingsResponseTask = settingsClient.checkLocationSettings(settingsRequestBuilder.build());
        locationSettingsResponseTask.addOnSuccessListener(activity, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // On success with permissions in place, the web view gets location status 1 and
                // raw Bluetooth status -1. If hasPermissions fails, the location permission
                // request is raised.
                if (hasPermissions(activity)) {
                    locationPermissionResult(1);
                    bluetoothPermissionResult(-1);
                } else {
                    requestLocationPermission(activity);
                }
            }
        });
        locationSettingsResponseTask.addOnFailureListener(activity, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                    try {
                        resolvableApiException.startResolutionForResult(activity, 5);

                    } catch (IntentSender.SendIntentException sendIntentException) {

                    }
                }
            }
        });
    }

    /**
     * Linear search of the found devices by MAC address. It returns null when there is no match,
     * including after a new scan has cleared the list.
     */
    public BluetoothDevice getBleDevice(String MacAddress) {
        if (deviceList != null) {
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceList.get(i).getMacAddress().equals(MacAddress)) {
                    return deviceList.get(i).getBluetoothDevice();
                }
            }
        }
        return null;
    }

    public ESPDevice getEspDevice() {
        // Returns the ESP device from the latest scanBleDevices call. It requires
        // getProvisionManager to have run.
        return provisionManager.getEspDevice();
    }

    public void disConnectDevice() {
        // Safe to call before any scan: it does nothing until the provision manager and an ESP
        // device exist.
        if (provisionManager != null && provisionManager.getEspDevice() != null) {
            provisionManager.getEspDevice().disconnectDevice();
        }
    }

    public void sendEvseNonce(String base64Nonce, String dynamicSign) {
        // Forwards the nonce and signature to the EvseBleDevice built by initEvseDevice.
        evseDevice.sendNonce(base64Nonce, dynamicSign);
    }

    public void changeProvisioningMode(int mode) {
        evseDevice.changeProvisioningMode(mode);
    }

    public void unpairDevice() {
        // Does nothing without an ESP device. Reflection errors are only printed, so they never
        // reach the provisioning callbacks.
        if (provisionManager == null || provisionManager.getEspDevice() == null) return;
        Log.d(TAG, "Removing bond with " + provisionManager.getEspDevice().getDeviceName());
        BluetoothDevice device = provisionManager.getEspDevice().getBluetoothDevice();
        try {
            // removeBond is hidden API, reached through reflection
            Method m = device.getClass()
                    .getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void displayLocationAlert(final Activity context) {
        // Cancelable dialog. Yes opens the system location-source settings and then closes; No
        // only closes.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("User has not set authorisation for the location services." +
                " Please enable in settings and try again");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        context.startActivity(i);
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder.create();

        alert11.show();
    }
}
