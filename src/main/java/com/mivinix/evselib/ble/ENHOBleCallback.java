package com.mivinix.evselib.ble;

import NorveVel.ENHOBleCallbackException;

/**
 * One answer to a Bluetooth LE request: the first onSuccess or onFailure passes, any later call
 * throws. Subclasses override the two and call super first.
 */
public class ENHOBleCallback {
    private boolean invoked;

    void onSuccess(Object result) throws ENHOBleCallbackException {
        if (invoked) {
            throw new ENHOBleCallbackException();
        }
        invoked = true;
    }

    void onFailure(Object error) throws ENHOBleCallbackException {
        if (invoked) {
            throw new ENHOBleCallbackException();
        }
        invoked = true;
    }
}
