/*
 * Runs one timed Bluetooth LE scan and reports everything to a BleScanListener2. startScan finds
 * the system scanner and starts a low-latency scan. It then posts the timeout on a main-thread
 * handler. The timeout runnable is stopScan itself, so a manual stop and an expiry end the same
 * way. The scanning flag is shared by the scan callback, startScan and stopScan. Permission
 * denials reach listener.onFailure instead of escaping as exceptions.
 */
package NorveVel;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * Scans for Bluetooth LE devices with the system scanner for at most SCAN_TIMEOUT_MS. Every result
 * goes to onScanResult; the ones whose name starts with the name filter (all, without a filter) to
 * onPeripheralFound. scanCompleted follows the timeout and every stopScan.
 */
public class BleScanner {
    static final long SCAN_TIMEOUT_MS = 10000;

    private final Activity activity;
    private final String nameFilter;
    private final BleScanListener2 listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothLeScanner scanner;
    private boolean scanning;

    /**
     * Keeping one Runnable instance lets removeCallbacks cancel exactly the pending timeout.
     */
    private final Runnable timeout = this::stopScan;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            listener.onScanResult(device, result);
            // The advertised name in the scan record is preferred, and the device's own name is
            // asked for only when the record has none.
            String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
            if (name == null) {
                try {
                    name = device.getName();
                } catch (SecurityException e) {
                    // The denial is reported and the name stays null, so with a filter set this
                    // device is not passed to onPeripheralFound.
                    listener.onFailure(e);
                }
            }
            // Example: filter "ENV" passes "ENV-1234" but not "env-1234" or an unnamed device.
            // With no filter, every result passes.
            if (nameFilter == null || (name != null && name.startsWith(nameFilter))) {
                listener.onPeripheralFound(device, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failed start ends with scanStartFailed only, and scanCompleted is not sent.
            scanning = false;
            handler.removeCallbacks(timeout);
            listener.scanStartFailed();
        }
    };

    public BleScanner(Activity activity, BleScanListener2 listener) {
        this(activity, null, listener);
    }

    public BleScanner(Activity activity, String nameFilter, BleScanListener2 listener) {
        this.activity = activity;
        this.nameFilter = nameFilter;
        this.listener = listener;
    }

    public void startScan(ScanFilter filter) {
        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        // A disabled adapter is treated like a missing one.
        scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            listener.scanStartFailed();
            return;
        }
        // A null filter list asks for every advertising device.
        List<ScanFilter> filters = filter == null ? null : Collections.singletonList(filter);
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        try {
            scanner.startScan(filters, settings, scanCallback);
        } catch (SecurityException e) {
            listener.onFailure(e);
            // Returning here leaves scanning false and posts no timeout, so a later stopScan only
            // sends scanCompleted.
            return;
        }
        // The flag is set only after the system accepted the scan, so stopScan never stops a scan
        // that never started.
        scanning = true;
        handler.postDelayed(timeout, SCAN_TIMEOUT_MS);
    }

    public void stopScan() {
        handler.removeCallbacks(timeout);
        // When no scan runs, the scanner is not touched, but scanCompleted below is still sent.
        if (scanning) {
            scanning = false;
            try {
                scanner.stopScan(scanCallback);
            } catch (SecurityException e) {
                listener.onFailure(e);
            }
        }
        listener.scanCompleted();
    }
}
