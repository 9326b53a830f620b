/*
 * Second step of the provision-mode chain. Once connected, it waits 200 ms, then starts service
 * discovery with a ServicesReadStep queued. Any failure, including missing connect permission,
 * reports 0 to the chain's finish callback.
 */
package NorveVel;

class ServiceDiscoveryStep extends BleCallback {
    final ConnectAndWriteStep step;

    ServiceDiscoveryStep(ConnectAndWriteStep step) {
        this.step = step;
    }

    @Override
    void onError(Object status) {
        try {
            super.onError(status);
            this.step.callback.onError(0);
        } catch (BleCallbackException ignored) {
        }
    }

    @Override
    void onSuccess(Object result) {
        try {
            super.onSuccess(result);
            BleCallback servicesRead = new ServicesReadStep(this);
            Thread.sleep(200);
            // Without connect permission the chain ends here with status 0, and the callback may
            // then retry the whole call.
            if (BlePeripheral.lacksConnectPermission(this.step.manager.activity)) {
                this.step.callback.onError(0);
                return;
            }
            this.step.manager.queueServiceDiscovery(servicesRead);
            this.step.manager.discoveryQueue.add(servicesRead);
            this.step.manager.gatt.discoverServices();
        } catch (InterruptedException | BleCallbackException ignored) {
        }
    }
}
