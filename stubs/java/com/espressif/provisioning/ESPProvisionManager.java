/*
 * Stand-in for the ESP provisioning library, which no registry serves: finds provisioning devices by
 * name prefix through Android's BluetoothLeScanner and holds the one ESPDevice being provisioned.
 */
package com.espressif.provisioning;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.espressif.provisioning.listeners.BleScanListener;

import java.util.HashSet;
import java.util.Set;

public class ESPProvisionManager {

    private static final long SCAN_TIMEOUT_MS = 10000;

    private static ESPProvisionManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ESPDevice espDevice;
    private BluetoothLeScanner scanner;
    private ScanCallback scanCallback;
    private BleScanListener scanListener;
    private final Runnable scanTimeout = this::stopBleScan;

    private ESPProvisionManager(Context context) {
        this.context = context;
    }

    public static synchronized ESPProvisionManager getInstance(Context context) {
        if (instance == null) {
            instance = new ESPProvisionManager(context.getApplicationContext());
        }
        return instance;
    }

    public ESPDevice createESPDevice(ESPConstants.TransportType transportType, ESPConstants.SecurityType securityType) {
        espDevice = new ESPDevice(context, transportType, securityType);
        return espDevice;
    }

    public ESPDevice getEspDevice() {
        return espDevice;
    }

    /** Reports each device whose advertised name starts with the prefix once; ends after 10 s or stopBleScan. */
    public void searchBleEspDevices(String prefix, BleScanListener listener) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            listener.onFailure(new IllegalStateException("Bluetooth is not enabled"));
            return;
        }
        stopBleScan();
        Set<String> found = new HashSet<>();
        scanner = adapter.getBluetoothLeScanner();
        scanListener = listener;
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
                if (name != null && name.startsWith(prefix) && found.add(result.getDevice().getAddress())) {
                    listener.onPeripheralFound(result.getDevice(), result);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                handler.removeCallbacks(scanTimeout);
                scanCallback = null;
                scanListener = null;
                listener.scanStartFailed();
            }
        };
        scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
        handler.postDelayed(scanTimeout, SCAN_TIMEOUT_MS);
    }

    /** Ends a running scan; its listener gets scanCompleted. */
    public void stopBleScan() {
        handler.removeCallbacks(scanTimeout);
        if (scanCallback == null) {
            return;
        }
        scanner.stopScan(scanCallback);
        BleScanListener listener = scanListener;
        scanCallback = null;
        scanListener = null;
        listener.scanCompleted();
    }
}
