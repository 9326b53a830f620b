/*
 * Handles the scan result in the provision-mode chain. On success it opens the GATT connection and
 * waits in connectedQueue with a ServiceDiscoveryStep. On failure it ends the chain through the
 * stored callback.
 */
package NorveVel;

class ConnectAndWriteStep extends BleCallback {

    final DeviceSessionManager manager;
    final byte[] payload;
    final BleCallback callback;

    @Override
    void onError(Object status) {
        try {
            super.onError(status);
            // Setting retryCount to 3 makes the provision finish callback give up and report
            // status 2 instead of scanning again.
            this.manager.retryCount = 3;
            this.callback.onError(2);
        } catch (BleCallbackException ignored) {
        }
    }

    ConnectAndWriteStep(DeviceSessionManager manager, byte[] payload, BleCallback callback) {
        this.manager = manager;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    void onSuccess(Object result) {
        try {
            super.onSuccess(result);
            BleCallback connectedCheck = new ServiceDiscoveryStep(this);
            // If connect() starts, the queued step runs from onConnectionStateChange; if it does
            // not, the finish callback gets status 0 and may retry.
            if (this.manager.connect())
                this.manager.connectedQueue.add(connectedCheck);
            else
                this.callback.onError(0);
        } catch (BleCallbackException ignored) {
        }
    }
}
