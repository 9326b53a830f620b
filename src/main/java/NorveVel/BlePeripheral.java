/*
 * Wraps Android Bluetooth LE for a Cordova WebView. It covers adapter checks and enable prompts, a
 * name-filtered scan, a single GATT connection, and characteristic reads and writes. Scan hits
 * arrive in onPeripheralFound, which stores the device and records the first one in PesManager's
 * lists; connect then opens a GATT client on that device. Asynchronous GATT results flow back
 * through gattCallback, which empties the callback queue for the matching event type. Read and
 * write refuse to run until a successful service-discovery event has set servicesDiscovered. The
 * static enable helpers share one stored CallbackGuard, which notifyResult answers later.
 */
package NorveVel;

import android.Manifest;
import android.Manifest.permission;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.mivinix.myenlighten.ENHOCallbackException;
import com.mivinix.myenlighten.models.BleDevice;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

import org.apache.cordova.CordovaWebView;

public abstract class BlePeripheral
    implements BleScanListener2 {

  protected static final String LOG_TAG = "ENHO";
  /**
   * Shared by every instance: setBluetoothEnabled stores it when enable is 1, and notifyResult
   * reads it, so a newer enable request replaces the guard of an older one.
   */
  private static CallbackGuard callback;
  /**
   * Passed by sendStatus to JsBridgeUtils.sendJsCallback as the JavaScript call prefix.
   */
  final String jsDidFindPrefix = "javascript:didFindBluetooth("; // used as WebView JS callback
  protected Activity activity = null;
  /**
   * Set at once by the three-argument constructor, or lazily by checkState; with the four-argument
   * constructor it stays null until checkState runs, so ensureReady and selectDevice return false
   * before that.
   */
  private BluetoothAdapter adapter;
  public BluetoothDevice device = null;
  protected String deviceNameFilter = "";
  protected BleScanner scanner = null;
  protected BluetoothGatt gatt = null;
  protected boolean scanning = false;
  /**
   * While false, onPeripheralFound adds the found device to PesManager; once true, later hits only
   * replace device.
   */
  protected boolean deviceFound = false;
  /**
   * Becomes true only in onServicesDiscovered on success; readCharacteristic and
   * writeCharacteristic return false while it is false.
   */
  protected boolean servicesDiscovered = false;
  protected CordovaWebView webView;
  /**
   * Each queue holds callbacks waiting for one kind of GATT event, and the matching gattCallback
   * method empties that queue on each such event.
   */
  protected Queue<BleCallback> connectionCallbacks =
      new ArrayDeque<BleCallback>();
  protected Queue<BleCallback> servicesCallbacks =
      new ArrayDeque<BleCallback>();
  protected Queue<BleCallback> readCallbacks =
      new ArrayDeque<BleCallback>();
  protected Queue<BleCallback> writeCallbacks =
      new ArrayDeque<BleCallback>();
  protected Queue<BleCallback> pendingCallbacks =
      new ArrayDeque<BleCallback>();
  protected final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
      // Every queued read callback receives this one result, whichever characteristic it was
      // queued for: success passes the characteristic, any other status goes to onFailure as the
      // raw GATT status.
      Iterator<BleCallback> iterator = BlePeripheral.this.readCallbacks.iterator();
      while (iterator.hasNext()) {
        BleCallback callback = iterator.next();
        // Removal happens before the call, so a callback that throws is still dropped and the loop
        // goes on to the rest.
        iterator.remove();
        if (status == BluetoothGatt.GATT_SUCCESS) {
          try {
            callback.onCharacteristicResult(characteristic);
          } catch (BleCallbackException ex) {
            ex.printStackTrace();
          }
        } else {
          Log.w(LOG_TAG, "failed to read characteristic | " + characteristic.getUuid().toString());

          try {
            callback.onFailure(status);
          } catch (BleCallbackException ex) {
            ex.printStackTrace();
          }
        }
      }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
      super.onCharacteristicWrite(gatt, characteristic, status);
      // Same draining rule as reads: all queued write callbacks share the outcome of this one
      // write.
      Iterator<BleCallback> iterator = BlePeripheral.this.writeCallbacks.iterator();
      while (iterator.hasNext()) {
        BleCallback callback = iterator.next();
        iterator.remove();
        if (status == BluetoothGatt.GATT_SUCCESS) {
          try {
            callback.onCharacteristicResult(characteristic);
          } catch (BleCallbackException ex) {
            ex.printStackTrace();
          }
        } else {
          Log.w(LOG_TAG, "failed to write characteristic | " + characteristic.getUuid().toString());

          try {
            callback.onFailure(status);
          } catch (BleCallbackException ex) {
            ex.printStackTrace();
          }
        }
      }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int gattStatus, int newState) {
      // Callbacks are removed for every state change, so on an intermediate state such as
      // STATE_CONNECTING they are discarded without being called.
      Iterator<BleCallback> iterator = BlePeripheral.this.connectionCallbacks.iterator();
      while (iterator.hasNext()) {
        BleCallback callback = iterator.next();
        iterator.remove();
        if (newState == BluetoothProfile.STATE_CONNECTED) {
          Log.d(BlePeripheral.LOG_TAG, "Connected to GATT server");

          try {
            callback.onSuccess(newState);
          } catch (BleCallbackException ex) {
            ex.printStackTrace();
          }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
          Log.d(BlePeripheral.LOG_TAG, "Disconnected from GATT server");

          try {
            callback.onFailure(newState);
          } catch (BleCallbackException ex) {
            ex.printStackTrace();
          }
        }
      }
      // Closing happens after the callbacks have run, and it closes the BluetoothGatt handed in by
      // the stack rather than the field.
      if (newState == BluetoothProfile.STATE_DISCONNECTED) {
        gatt.close();
      }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
      Iterator<BleCallback> iterator = BlePeripheral.this.servicesCallbacks.iterator();
      while (iterator.hasNext()) {
        BleCallback callback = iterator.next();
        iterator.remove();
        if (status == BluetoothGatt.GATT_SUCCESS) {
          Log.w(BlePeripheral.LOG_TAG, "onServicesDiscovered received: " + status);
          // Set before onSuccess, so a success callback may call readCharacteristic or
          // writeCharacteristic straight away.
          BlePeripheral.this.servicesDiscovered = true;

          try {
            callback.onSuccess(status);
          } catch (BleCallbackException ex) {
            ex.printStackTrace();
          }
        } else {
          Log.w(BlePeripheral.LOG_TAG, "onServicesDiscovered received: " + status);
          try {
            callback.onFailure(status);
          } catch (BleCallbackException ex) {
            ex.printStackTrace();
          }
        }
      }
    }
  };

  private BlePeripheral()
  {
  }

  /**
   * The scanner is given the supplied listener instead of this instance, and adapter is left null.
   */
  public BlePeripheral(CordovaWebView webView, final Activity activity, String deviceNameFilter, BleScanListener2 callback) {
   this.webView = webView;
    this.activity = activity;
    this.deviceNameFilter = deviceNameFilter;
    scanner = new BleScanner(activity, callback);
  }

  /**
   * Looks up the adapter right away and passes this instance, with the name filter, to the scanner
   * as its listener.
   */
  public BlePeripheral(CordovaWebView webView, final Activity activity, String deviceNameFilter) {
    this.webView = webView;
    this.activity = activity;
    this.deviceNameFilter = deviceNameFilter;
    BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
    this.adapter = bluetoothManager.getAdapter();
    scanner = new BleScanner(activity,this.deviceNameFilter, this);
  }

  /**
   * For enable 0, it turns the adapter off and reports at once. For enable 1, it only stores
   * callback and opens the system enable prompt, whose answer must reach notifyResult. A missing
   * connect permission, a null adapter or any other enable value leaves callback uncalled.
   */
  public static void setBluetoothEnabled(Activity activity, int enable, CallbackGuard callback) {
    BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
    BluetoothAdapter adapter = bluetoothManager.getAdapter();
    if (lacksConnectPermission(activity)) {
      requestBlePermissions(activity);
      return;
    }
    if (adapter != null) {
      switch (enable) {
        case 0:
          {
            // disable reports whether switching off could be started; false is reported as
            // onError("0").
            boolean ok = adapter.disable();

            if (ok) {
              try {
                callback.onSuccess("");
              } catch (ENHOCallbackException e) {
                e.printStackTrace();
              }
            } else {
              try {
                callback.onError("0");
              } catch (ENHOCallbackException e) {
                e.printStackTrace();
              }
            }
            break;
          }
        case 1:
          {
            BlePeripheral.callback = callback;
            BlePeripheral.startEnableRequest(activity);
            break;
          }
      }
    }
  }

  /**
   * As in setBluetoothEnabled and notifyResult, the enabled case is reported through onSuccess("")
   * and the other case through onError("0"). A null adapter counts as not enabled.
   */
  public static void checkBluetoothEnabled(Activity activity, CallbackGuard callback) {
    BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
    BluetoothAdapter adapter = bluetoothManager.getAdapter();
    if (adapter != null && adapter.isEnabled()) {
      try {
        callback.onSuccess("");
      } catch (ENHOCallbackException e) {
        e.printStackTrace();
      }
    } else {
      try {
        callback.onError("0");
      } catch (ENHOCallbackException e) {
        e.printStackTrace();
      }

    }
  }

  /**
   * Same test as checkBluetoothEnabled, returned as a boolean instead of through a callback.
   */
  public static boolean isBluetoothEnabled(Activity activity) {
    BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
    BluetoothAdapter adapter = bluetoothManager.getAdapter();
    return adapter != null && adapter.isEnabled();
  }

  /**
   * Uses request code 6, unlike requestEnable's code 1, so the two enable prompts return with
   * different codes; if the connect permission prompt is shown instead, the stored guard stays
   * unanswered.
   */
  private static void startEnableRequest(Activity activity) {
    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
    if (lacksConnectPermission(activity)) {
      BlePeripheral.requestBlePermissions(activity);
    } else {
      activity.startActivityForResult(enableBtIntent, 6);
    }
  }

  /**
   * Uses request code 2 either way: from API 31 it asks for scan and connect along with fine
   * location, below that only fine location. The prompt is asynchronous and every caller here
   * returns right after, so the operation has to be tried again once the user answers.
   */
  private static void requestBlePermissions(Activity activity) {
    if (Build.VERSION.SDK_INT >= 31) {
      activity.requestPermissions(
          new String[] {permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
              permission.BLUETOOTH_CONNECT},
          2);
    } else {
      activity.requestPermissions(new String[] {permission.ACCESS_FINE_LOCATION}, 2);
    }
  }

  /**
   * Requires a stored guard from an earlier setBluetoothEnabled call with enable 1; true becomes
   * onSuccess(""), false becomes onError("0").
   */
  public static void notifyResult(boolean enable) {
    if (enable) {
      try {
        BlePeripheral.callback.onSuccess("");
      } catch (ENHOCallbackException e) {
        e.printStackTrace();
      }
    } else {
      try {
        BlePeripheral.callback.onError("0");
      } catch (ENHOCallbackException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Always writes the two bytes {0x00, 0x00}. It returns false on a malformed UUID, before service
   * discovery, when the service or characteristic is absent, when setValue fails or when the
   * connect permission is missing. Otherwise it returns gatt.writeCharacteristic's answer, which
   * only says whether the write was queued; the outcome comes later through writeCallbacks.
   */
  public boolean writeCharacteristic(String serviceUuid, String characteristicUuid) {
    UUID service;
    UUID characteristic;
    try {
      service = UUID.fromString(serviceUuid);
      characteristic = UUID.fromString(characteristicUuid);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      return false;
    }
    if (!servicesDiscovered) {
      return false;
    }

    byte[] value = {0x00, 0x00};

    BluetoothGattService mWeather = gatt.getService(service);
    if (mWeather == null) {
      return false;
    }

    BluetoothGattCharacteristic writeChar = mWeather.getCharacteristic(characteristic);
    if (writeChar == null) {
      return false;
    }
    boolean valueSet = writeChar.setValue(value);
    if (!valueSet) {
      return false;
    }
    // This check comes after setValue, so on refusal the characteristic object already holds the
    // zero bytes.
    if (lacksConnectPermission(activity)) {
      BlePeripheral.requestBlePermissions(activity);
      return false;
    }
    return gatt.writeCharacteristic(writeChar);
  }

  /**
   * Same checks as writeCharacteristic, without the value step; true only means the read was
   * started, and the value arrives through readCallbacks.
   */
  public boolean readCharacteristic(String serviceUuid, String characteristicUuid) {
    UUID service;
    UUID characteristic;
    try {
      service = UUID.fromString(serviceUuid);
      characteristic = UUID.fromString(characteristicUuid);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      return false;
    }
    if (!servicesDiscovered) {
      return false;
    }
    BluetoothGattService mWeather = gatt.getService(service);
    if (mWeather == null) {
      return false;
    }

    BluetoothGattCharacteristic readChar = mWeather.getCharacteristic(characteristic);
    if (readChar == null) {
      return false;
    }
    if (lacksConnectPermission(activity)) {
      BlePeripheral.requestBlePermissions(activity);
      return false;
    }
    return gatt.readCharacteristic(readChar);
  }

  /**
   * Shows the connect permission prompt instead of the enable prompt when that permission is
   * missing; request code 1.
   */
  public void requestEnable(Activity activity) {
    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
    if (lacksConnectPermission(activity)) {
      BlePeripheral.requestBlePermissions(activity);
    } else {
      activity.startActivityForResult(enableBtIntent, 1);
    }
  }

  /**
   * The status is mapped by JsBridgeUtils.flipTriState before reaching JavaScript's
   * didFindBluetooth.
   */
  public void sendStatus(int status) {
    int tristate = JsBridgeUtils.flipTriState(status);
    JsBridgeUtils.sendJsCallback(webView, String.valueOf(tristate), jsDidFindPrefix);
  }

  /**
   * A value of "0" always opens the enable prompt. Otherwise the checks run in order: a present
   * but disabled adapter sends status 0, a null adapter prompts for enable, missing permissions
   * prompt for them, and only then is -1 sent. For example, value "1" with the adapter on and all
   * permissions granted gives sendStatus(-1).
   */
  public void checkState(Activity activity, String value) {
    if (this.adapter == null) {
      BluetoothManager bluetoothManager =
          (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
      this.adapter = bluetoothManager.getAdapter();
    }
    if (value != null && value.equals(String.valueOf(0))) {
      requestEnable(activity);
    } else {
      if (this.adapter != null && !this.adapter.isEnabled()) {
        sendStatus(0);
      } else if ((this.adapter == null) || !this.adapter.isEnabled()) {
        requestEnable(activity);
      } else if (!this.hasPermissions(activity)) {
        BlePeripheral.requestBlePermissions(activity);
      } else {
        sendStatus(-1);
      }
    }
  }

  /**
   * Returns true as soon as connectGatt has been called with autoConnect false; the real connect
   * or disconnect outcome arrives later through connectionCallbacks. Returns false with no device,
   * on a missing permission or on IllegalArgumentException.
   */
  public boolean connect() {
    if (device == null || gattCallback == null) {
      return false;
    }
    try {
      if (lacksConnectPermission(activity)) {
        BlePeripheral.requestBlePermissions(activity);
        return false;
      }
      // connect to the GATT server on the device
      if (gatt != null) {
        // Closing the previous client first keeps at most one GATT connection held by this object.
        gatt.close();
      }
      gatt = device.connectGatt(activity, false, gattCallback);
    } catch (IllegalArgumentException e) {
      Log.w(LOG_TAG, "Device not found with provided address.  Unable to connect.");
      return false;
    }
    return true;
  }

  /**
   * device is cleared before the permission check, so on a missing permission device is null while
   * gatt stays set and connected.
   */
  protected void disconnect() {
    if (device != null) {
      device = null;
    }
    if (gatt != null) {
      if (lacksConnectPermission(activity)) {
        BlePeripheral.requestBlePermissions(activity);
        return;
      }
      gatt.disconnect();
      // The field is dropped right after disconnect; the connection is closed later in
      // onConnectionStateChange, using the gatt the stack passes in.
      gatt = null;
    }
  }

  /**
   * Writes each service UUID and the UUIDs of its characteristics to the debug log between START
   * and END lines; a null list logs nothing.
   */
  protected void logServices(List<BluetoothGattService> gattServices) {
    if (gattServices == null) {
      return;
    }
    final ArrayList<HashMap<String, String>> gattServiceData =
        new ArrayList<HashMap<String, String>>();
    ArrayList<ArrayList<HashMap<String, String>>> gattCharacteristicData =
        new ArrayList<ArrayList<HashMap<String, String>>>();

    Log.d(LOG_TAG, "Listing discovered Services : START" + getDeviceName());

    for (BluetoothGattService gattService : gattServices) {
      HashMap<String, String> currentServiceData = new HashMap<String, String>();
      String uuid = gattService.getUuid().toString();
      currentServiceData.put("name", "UnknownSevice");
      currentServiceData.put("uuid", uuid);
      gattServiceData.add(currentServiceData);

      Log.d(LOG_TAG, "Service | " + uuid);

      ArrayList<HashMap<String, String>> gattCharacteristicGroupData =
          new ArrayList<HashMap<String, String>>();
      List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
      ArrayList<BluetoothGattCharacteristic> charas =
          new ArrayList<BluetoothGattCharacteristic>();

      // loops through available Characteristics
      for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
        charas.add(gattCharacteristic);
        HashMap<String, String> currentCharaData = new HashMap<String, String>();
        uuid = gattCharacteristic.getUuid().toString();
        currentCharaData.put("name", "UnknownCharacteristic");
        currentCharaData.put("uuid", uuid);

        Log.d(LOG_TAG, "chars | " + uuid);

        gattCharacteristicGroupData.add(currentCharaData);
      }
      gattCharacteristicData.add(gattCharacteristicGroupData);
    }

    Log.d(LOG_TAG, "Listing discovered Services : END");
  }

  String getAddress() {
    if (device == null) {
      return null;
    }
    return device.getAddress();
  }

  /**
   * Returns 0 without a device, which matches BluetoothProfile.STATE_DISCONNECTED, and -1 on a
   * missing connect permission; otherwise it returns BluetoothManager's GATT state for the device.
   */
  public int getConnectionState() {
    if (device == null) {
      return 0;
    }
    BluetoothManager bluetoothManager =
        (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
    if (lacksConnectPermission(activity)) {
      BlePeripheral.requestBlePermissions(activity);
      return -1;
    }
    return bluetoothManager.getConnectionState(device, BluetoothProfile.GATT);
  }

  /**
   * null means no device, while "" means the connect permission is missing; device.getName itself
   * may also be null.
   */
  String getDeviceName() {
    if (device == null) {
      return null;
    }
    if (lacksConnectPermission(activity)) {
      BlePeripheral.requestBlePermissions(activity);
      return "";
    }
    return device.getName();
  }

  /**
   * Returns null both when there is no device and when the permission is missing, so callers
   * cannot tell these apart.
   */
  ParcelUuid[] getUuids() {
    if (device == null) {
      return null;
    }
    if (lacksConnectPermission(activity)) {
      BlePeripheral.requestBlePermissions(activity);
      return null;
    }
    return device.getUuids();
  }

  /**
   * BLUETOOTH_CONNECT exists from API 31 on; earlier it always reads as denied, and BLE calls need
   * no such permission.
   */
  static boolean lacksConnectPermission(Context context) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
            != PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Checks the same set that requestBlePermissions asks for: three permissions from API 31, fine
   * location alone below that.
   */
  public boolean hasPermissions(Context context) {
    if (Build.VERSION.SDK_INT >= 31) {
      return context.checkSelfPermission(permission.ACCESS_FINE_LOCATION)
          == PackageManager.PERMISSION_GRANTED
          && context.checkSelfPermission(permission.BLUETOOTH_SCAN)
              == PackageManager.PERMISSION_GRANTED
          && context.checkSelfPermission(permission.BLUETOOTH_CONNECT)
              == PackageManager.PERMISSION_GRANTED;
    }
    return context.checkSelfPermission(permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Permissions are checked before the adapter, so only one prompt opens per call. It returns true
   * only with everything granted and a present, enabled adapter.
   */
  public boolean ensureReady(final Activity activity) {
    if (!this.hasPermissions(activity)) {
      BlePeripheral.requestBlePermissions(activity);
      return false;
    } else if ((this.adapter == null) || !this.adapter.isEnabled()) {
      requestEnable(activity);
      return false;
    }
    if (this.adapter != null) {
      return true;
    }
    return false;
  }

  @Override
  public void onPeripheralFound(BluetoothDevice device2, ScanResult result) {
    Log.d(LOG_TAG, "====== onPeripheralFound ===== "+ result.getScanRecord().getDeviceName());
    // The first advertised service UUID, or "" when the scan record lists none.
    String serviceUuid = (result.getScanRecord().getServiceUuids() != null && !result.getScanRecord().getServiceUuids().isEmpty()) ? result.getScanRecord().getServiceUuids().get(0).toString() : "";
    Log.d(LOG_TAG, "Add service UUID : "+serviceUuid);

    // The device is replaced on every hit, even after deviceFound is true.
    scanning = false;
    setDevice(device2);
    if(!deviceFound) {
      BleDevice bleDevice = new BleDevice();
      bleDevice.setName(result.getScanRecord().getDeviceName());
      bleDevice.setServiceUUid(serviceUuid);
      bleDevice.setBluetoothDevice(device2);
      bleDevice.setMacAddress(device2.getAddress());

      PesManager.bleDevices.add(bleDevice);
      PesManager.bleDeviceMap.put(device2,serviceUuid);
    }
    deviceFound = true;

    // Stops the scan, then blocks the thread that delivered this result for 1500 ms.
    stopScan(activity);
    try {
      Thread.sleep(1500);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  /**
   * Scans only when ensureReady passes; an empty deviceNameFilter builds a filter with no
   * criteria, which matches any device.
   */
  public void startScan() {
    Log.e(LOG_TAG, "Searching for BLE devices");
    if (ensureReady(activity) && !scanning) {
      ScanFilter.Builder builder = new ScanFilter.Builder();
      if(!deviceNameFilter.isEmpty()) {
        builder.setDeviceName(deviceNameFilter);
      }
      ScanFilter scanFilter = builder.build();
      scanner.startScan(scanFilter);
    }
  }

  public void stopScan(Activity activity) {
    scanning = false;
    // Stopping depends on fine location rather than the connect permission; without it the scanner
    // keeps running and only a log line is written.
    if (ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      scanner.stopScan();
    } else {
      Log.e("TAG", "Not able to stop scan as Location permission is not granted.");
    }
  }

  public boolean setDevice(BluetoothDevice device) {
    this.device = device;
    return true;
  }

  /**
   * Formats name|uuids|address; uuids that are null print as "null", and a missing permission
   * gives an empty name and null uuids.
   */
  @Override
  public String toString() {
    if (device == null) {
      return "";
    }
    return getDeviceName() + "|" + Arrays.toString(getUuids()) + "|" + getAddress();
  }

  /**
   * checkBluetoothAddress accepts only six colon-separated pairs of uppercase hex digits; a
   * lowercase address returns false and leaves device unchanged.
   */
  public boolean selectDevice(String address) {
    if (this.adapter == null) {
      return false;
    }
    if (BluetoothAdapter.checkBluetoothAddress(address)) {
      device = this.adapter.getRemoteDevice(address);
      return true;
    }
    return false;
  }

  private void notifyProvisioningMode() {
    // Calls JavaScript's didSetProvisioningMode with the argument 1.
    WebViewBridge.evaluateCallback(webView, String.valueOf(1), "javascript:didSetProvisioningMode(");
  }

  @Override
  public void onScanResult(BluetoothDevice device2, ScanResult result) {
    // WebView calls must run on the UI thread, so the notification is posted there from the scan
    // callback thread.
    activity.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            BlePeripheral.this.notifyProvisioningMode();
          }
        });
  }
}
