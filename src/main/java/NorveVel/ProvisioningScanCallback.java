/*
 * Scan stage of the provisioning-mode chain: changeProvisioningMode queues it in
 * pendingCallbacks2, and the session calls it when the scan ends. It carries the mode bytes and
 * the mode callback, which GattConnectCallback and ServiceDiscoveryCallback reach through its
 * fields.
 */
package NorveVel;

import android.util.Log;

import timber.log.Timber;

class ProvisioningScanCallback extends BleCallback {
    final EvseSession evseSession;
    final byte[] modeBytes;
    final BleCallback modeCallback;

    @Override
    void onError(Object failure) {
        try {
            super.onError(failure);
            // Forcing retryCount to 3 makes the mode callback give up at once and report 2, so a
            // device that was not found is not scanned for again.
            evseSession.retryCount = 3;
            modeCallback.onError(2);
            Timber.tag("PES").i("PesBleDevice- Inside changeProvisioningMode method | failed to find device");
        } catch (ENHOBleCallbackException e) {
            Log.e("ENHO", "Connection check already handled", e);
        }
    }

    @Override
    void onSuccess(Object result) {
        try {
            super.onSuccess(result);
            Log.d("ENHO", "changeProvisioningMode, Device found in scan");
            Timber.tag("PES").i("PesBleDevice-Inside changeProvisioningMode| changeProvisioningMode, Device found in scan");
            GattConnectCallback gattConnect = new GattConnectCallback(this);
            if (evseSession.connect()) {
                evseSession.listeners.add(gattConnect);
            } else {
                modeCallback.onError(0);
            }
        } catch (ENHOBleCallbackException e) {
            Log.e("ENHO", "Connection check already handled", e);
            Timber.tag("PES").i("PesBleDevice| Connection check already handled" + e);
        }
    }

    ProvisioningScanCallback(EvseSession evseSession, byte[] modeBytes, BleCallback modeCallback) {
        this.evseSession = evseSession;
        this.modeBytes = modeBytes;
        this.modeCallback = modeCallback;
    }
}
