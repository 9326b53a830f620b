/*
 * Getters shared by CurrentSsidInfo and its Builder; hasSsid tells an unset ssid from the default.
 */
package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CurrentSsidInfoOrBuilder extends MessageLiteOrBuilder {
    boolean getIsCurrentSsid();

    SsidInfo getSsid();

    boolean hasSsid();
}
