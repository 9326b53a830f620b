/*
 * Stand-in for the XBee Android library, which no registry serves: the module's local interfaces a User
 * Data Relay message can go to.
 */
package com.pelviza.xbee.api.models;

public enum XBeeLocalInterface {
    SERIAL, BLUETOOTH, MICROPYTHON
}
