/*
 * Callback interface for Bluetooth LE scanning that reports found peripherals, per-result scan
 * data, scan completion, start failures and exceptions.
 */
package NorveVel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

public interface BleScanListener2 {
    void onFailure(Exception e);

    void onPeripheralFound(BluetoothDevice bluetoothDevice, ScanResult scanResult);

    void onScanResult(BluetoothDevice bluetoothDevice, ScanResult scanResult);

    void scanCompleted();

    void scanStartFailed();
}
