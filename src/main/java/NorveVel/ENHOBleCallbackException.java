package NorveVel;

/**
 * Thrown when a Bluetooth LE callback is answered a second time.
 */
public class ENHOBleCallbackException extends Exception {
}
