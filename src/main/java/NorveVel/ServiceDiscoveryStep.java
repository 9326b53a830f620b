package NorveVel;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Second provisioning step, run from connectedQueue on a state change. It requests service
 * discovery and hands off to ServicesReadStep.
 */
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
            // Blocks the callback thread for 200 ms before discovery is requested.
            Thread.sleep(200);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this.step.manager.activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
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
