/*
 * Final stage of the provisioning-mode chain: onServicesDiscovered calls it with the discovery
 * status. On success it logs the services and writes the mode bytes to the provisioning mode
 * characteristic, leaving the mode callback to report the result of that write. Any failure,
 * including a write that cannot start, reports 0 to the mode callback, which then retries or gives
 * up.
 */
package NorveVel;

import android.bluetooth.BluetoothGattService;
import android.util.Log;

import java.util.List;

import timber.log.Timber;

class ServiceDiscoveryCallback extends BleCallback {
    final GattConnectCallback gattConnect;

    ServiceDiscoveryCallback(GattConnectCallback gattConnect) {
        this.gattConnect = gattConnect;
    }

    @Override
    void onError(Object result) {
        try {
            super.onError(result);
            Log.d("ENHO", "changeProvisioningMode, Service discovery failed");
            Timber.tag("PES").i("PesBleDevice-Inside changeProvisioningMode->changeProvisioningMode, Service discovery failed");
            gattConnect.provisioningScan.modeCallback.onError(0);
        } catch (ENHOBleCallbackException e) {
            Log.e("ENHO", "Connection check already handled", e);
            Timber.tag("PES").i("PesBleDevice-Inside changeProvisioningMode->ENHOBleCallbackException | Connection check already handled" + e);
        }
    }

    @Override
    void onSuccess(Object result) {
        try {
            super.onSuccess(result);
            Log.d("ENHO", "changeProvisioningMode, discovered services");
            Timber.tag("PES").i("PesBleDevice-Inside changeProvisioningMode| changeProvisioningMode, discovered services");
            List<BluetoothGattService> gattServices = gattConnect.provisioningScan.evseSession.gatt.getServices();
            gattConnect.provisioningScan.evseSession.logServices(gattServices);
            // The write can start here because onServicesDiscovered set servicesDiscovered before
            // calling this callback.
            if (gattConnect.provisioningScan.evseSession.writeCharacteristicBytes(EvseSession.PROVISION_SERVICE_UUID, EvseSession.PROVISION_MODE_CHAR_UUID, gattConnect.provisioningScan.modeBytes)) {
                gattConnect.provisioningScan.evseSession.writeCallbacks2.add(gattConnect.provisioningScan.modeCallback);
                // needsDelay makes the mode callback sleep 2 s before notifying the web view. It
                // is set only for writes made through this scan path.
                gattConnect.provisioningScan.evseSession.needsDelay = true;
            } else {
                Log.d("ENHO", "changeProvisioningMode, write error in provisioning mode");
                Timber.tag("PES").i("PesBleDevice-Inside changeProvisioningMode| changeProvisioningMode, write error in provisioning mode");
                gattConnect.provisioningScan.modeCallback.onError(0);
            }
        } catch (ENHOBleCallbackException e) {
            Log.e("ENHO", "Connection check already handled", e);
            Timber.tag("PES").i("PesBleDevice-Inside changeProvisioningMode->ENHOBleCallbackException | Connection check already handled" + e);
        }
    }
}
