/*
 * Stand-in for the XBee Android library, which no registry serves: the library's base exception.
 */
package com.pelviza.xbee.api.exceptions;

public class XBeeException extends Exception {
    public XBeeException(String message) {
        super(message);
    }
}
