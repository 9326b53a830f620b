/*
 * Read accessors shared by the SSID info message and its builder.
 */
package com.mivinix.myenlighten;

import com.google.protobuf.MessageLiteOrBuilder;

public interface WiFi_SSIDInfoOrBuilder extends
        MessageLiteOrBuilder {

    boolean hasSsid();

    WiFi_SSIDName getSsid();

    boolean getIsCurrentSsid();
}
