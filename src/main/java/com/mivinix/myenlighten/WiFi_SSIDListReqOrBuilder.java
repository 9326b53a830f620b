package com.mivinix.myenlighten;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Unknown wire numbers read as UNRECOGNIZED; getStatusValue keeps the raw number.
 */
public interface WiFi_SSIDListReqOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for status.
     */
    int getStatusValue();
    /**
     * @return The status.
     */
    WiFi_SSIDStatus getStatus();
}
