/*
 * Read view of an Ssid field with its hasSsid presence check, a string with its byte form, and a
 * status read as a raw number or as ConfigCommand.
 */
package NorveVel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface WifiStatusOrBuilder extends
        MessageLiteOrBuilder {
    boolean hasSsid();

    SsidInfo getSsid();

    String getSsidString();

    ByteString getSsidStringBytes();

    int getStatusValue();

    ConfigCommand getStatus();
}
