/*
 * Stand-in for the XBee Android library, which no registry serves: a User Data Relay message received from
 * the module.
 */
package com.pelviza.xbee.api.models;

public class UserDataRelayMessage {
    private final XBeeLocalInterface sourceInterface;
    private final byte[] data;

    public UserDataRelayMessage(XBeeLocalInterface sourceInterface, byte[] data) {
        this.sourceInterface = sourceInterface;
        this.data = data;
    }

    public XBeeLocalInterface getSourceInterface() {
        return sourceInterface;
    }

    public byte[] getData() {
        return data;
    }
}
