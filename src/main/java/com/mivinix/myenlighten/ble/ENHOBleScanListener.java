package com.mivinix.myenlighten.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

/**
 * Receives the outcome of a BLE scan. scanCompleted marks a stopped scan, and scanStartFailed
 * marks a scan that never began.
 */
public interface ENHOBleScanListener {

    /**
     * Notifies the peripheral device found.
     *
     * @param bluetoothDevice the found {@link BluetoothDevice} of a
     * 	      remote Bluetooth LE peripheral.
     * @param scanResult the {@link ScanResult} containing a
     * 		  {@link BluetoothDevice} and Bluetooth LE advertising data
     * 		  from a remote peripheral.
     */
    void onPeripheralFound(BluetoothDevice bluetoothDevice, ScanResult scanResult);

    /**
     * Notifies when the BLE discovery process is finished.
     *
     * <p>This method is called when the scan is stopped.</p>
     */
    void scanCompleted();

    /**
     * Notifies when the scanning failed to start.
     *
     * <p>This method is called when an internal error occurs in the BLE
     * scanner and it cannot start.</p>
     */
    void scanStartFailed();

    /**
     * Carries the exception itself, which scanStartFailed does not.
     */
    void onFailure(Exception e);

}
