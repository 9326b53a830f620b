/*
 * Stand-in for the XBee Android library, which no registry serves: thrown by open() when the module
 * refuses the password.
 */
package com.pelviza.xbee.api.exceptions;

public class BluetoothAuthenticationException extends XBeeException {
    public BluetoothAuthenticationException(String message) {
        super(message);
    }
}
