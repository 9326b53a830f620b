package NorveVel;

/**
 * Thrown by BleCallback when it is answered a second time.
 */
public class BleCallbackException extends ENHOBleCallbackException {
}
