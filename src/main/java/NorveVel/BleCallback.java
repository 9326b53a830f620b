package NorveVel;

/**
 * One answer to a Bluetooth LE request: the first onSuccess or onError passes, any later call throws.
 * Subclasses override the two and call super first. Characteristic results count as success and
 * failures as errors.
 */
public class BleCallback {
    private boolean invoked;

    void onSuccess(Object result) throws BleCallbackException {
        if (invoked) {
            throw new BleCallbackException();
        }
        invoked = true;
    }

    void onError(Object error) throws BleCallbackException {
        if (invoked) {
            throw new BleCallbackException();
        }
        invoked = true;
    }

    void onCharacteristicResult(Object characteristic) throws BleCallbackException {
        onSuccess(characteristic);
    }

    void onFailure(Object status) throws BleCallbackException {
        onError(status);
    }
}
