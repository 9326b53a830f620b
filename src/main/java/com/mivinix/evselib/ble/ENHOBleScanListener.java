/*
 * Scan events a BLE scanner reports: onScanResult defaults to doing nothing, while implementers
 * must handle found devices, scan start failure, completion and errors.
 */
package com.mivinix.evselib.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import NorveVel.BleScanListener2;

public interface ENHOBleScanListener extends BleScanListener2 {
    default void onScanResult(BluetoothDevice bluetoothDevice, ScanResult scanResult) {
    }

    void onPeripheralFound(BluetoothDevice serialPortFinder, ScanResult scanResult);

    void scanStartFailed();

    void scanCompleted();

    void onFailure(Exception temp);


}
