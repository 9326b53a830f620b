package com.mivinix.evselib.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

/**
 * Scan events sent from BleScanner to its owner, usually ENHOBleDeviceCommHandler.
 */
public interface ENHOBleScanListener {
    void onPeripheralFound(BluetoothDevice serialPortFinder, ScanResult scanResult);

    void scanStartFailed();

    void scanCompleted();

    void onFailure(Exception temp);


}
