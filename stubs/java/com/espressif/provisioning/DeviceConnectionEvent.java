/*
 * Stand-in for the ESP provisioning library, which no registry serves: the connection event that the
 * library posts on the default EventBus when a provisioning device connects, fails or disconnects.
 */
package com.espressif.provisioning;

public class DeviceConnectionEvent {

    private final short eventType;

    public DeviceConnectionEvent(short eventType) {
        this.eventType = eventType;
    }

    public short getEventType() {
        return eventType;
    }
}
