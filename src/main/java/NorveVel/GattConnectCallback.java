/*
 * Connection stage of the provisioning-mode chain that changeProvisioningMode starts.
 * ProvisioningScanCallback adds it to the session's listeners after starting a connection, so
 * onConnectionStateChange calls onSuccess on connect and onError on disconnect. Success waits 200
 * ms and hands discovery to a ServiceDiscoveryCallback, while failure reports 0 to the mode
 * callback.
 */
package NorveVel;

import android.util.Log;

import timber.log.Timber;

class GattConnectCallback extends BleCallback {
    final ProvisioningScanCallback provisioningScan;

    @Override
    void onError(Object failure) {
        try {
            // Any disconnect while it is still queued counts as a connect failure, and the mode
            // callback then retries or gives up.
            super.onError(failure);
            Log.d("ENHO", "changeProvisioningMode, failed to connect to device");
            Timber.tag("PES").i("PesBleDevice- Inside changeProvisioningMode method | failed to connect to device");
            provisioningScan.modeCallback.onError(0);
        } catch (ENHOBleCallbackException e) {
            Log.e("ENHO", "Connection check already handled", e);
            Timber.tag("PES").i("PesBleDevice| Connection check already handled" + e);
        }
    }

    @Override
    void onSuccess(Object result) {
        try {
            Log.d("ENHO", "changeProvisioningMode, connected to GATT server");
            Timber.tag("PES").i("PesBleDevice-Inside changeProvisioningMode| changeProvisioningMode, connected to GATT server");
            ServiceDiscoveryCallback discoveryCb = new ServiceDiscoveryCallback(this);
            // The 200 ms pause runs on the thread that delivered the connection event.
            Thread.sleep(200);
            provisioningScan.evseSession.discoverServicesAndQueue(discoveryCb);
            provisioningScan.evseSession.discoveryCallbacks.add(discoveryCb);
            provisioningScan.evseSession.gatt.discoverServices();
        } catch (InterruptedException e) {
            Log.e("ENHO", "Connection check already handled", e);
            Timber.tag("PES").i("PesBleDevice-Inside changeProvisioningMode->InterruptedException | Connection check already handled" + e);
        }
    }

    GattConnectCallback(ProvisioningScanCallback provisioningScan) {
        this.provisioningScan = provisioningScan;
    }
}
