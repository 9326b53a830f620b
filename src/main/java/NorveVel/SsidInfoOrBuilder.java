/*
 * SSID name accessors, as a String or a ByteString, implemented by SsidInfo and its builder.
 */
package NorveVel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SsidInfoOrBuilder extends MessageLiteOrBuilder {
    String getSsidName();

    ByteString getSsidNameBytes();
}
