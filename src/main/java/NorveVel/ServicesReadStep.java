/*
 * Last step of the provision-mode chain. After discovery, it logs the services and writes the
 * stored payload to the nonce characteristic. If the write starts, the finish callback waits in
 * nonceQueue for the write result, and needsDelay makes it pause 2 s before reporting. Otherwise
 * the finish callback gets error 0.
 */
package NorveVel;

import android.bluetooth.BluetoothGattService;

import java.util.List;

class ServicesReadStep extends BleCallback {
    final ServiceDiscoveryStep discoveryStep;

    @Override
    void onError(Object status) {
        try {
            super.onError(status);
            this.discoveryStep.step.callback.onError(0);
        } catch (BleCallbackException ignored) {
        }
    }

    ServicesReadStep(ServiceDiscoveryStep discoveryStep) {
        this.discoveryStep = discoveryStep;
    }

    @Override
    void onSuccess(Object result) {
        try {
            super.onSuccess(result);
            List<BluetoothGattService> gattServices = this.discoveryStep.step.manager.gatt.getServices();
            this.discoveryStep.step.manager.logServices(gattServices);
            ConnectAndWriteStep connectToDeviceStep = this.discoveryStep.step;
            // writeBytesValue returns false unless servicesDiscovered is already true and both
            // UUIDs resolve on the current gatt.
            if (connectToDeviceStep.manager.writeBytesValue(DeviceSessionManager.NONCE_SERVICE_UUID, DeviceSessionManager.NONCE_CHARACTERISTIC_UUID, connectToDeviceStep.payload)) {
                connectToDeviceStep.manager.nonceQueue.add(connectToDeviceStep.callback);
                connectToDeviceStep.manager.needsDelay = true;
            } else {
                connectToDeviceStep.callback.onError(0);
            }
        } catch (BleCallbackException ignored) {
        }
    }
}
