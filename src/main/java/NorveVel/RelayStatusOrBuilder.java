/*
 * Read accessors for RelayStatus and its Builder: the open flag, and the open reason as enum or
 * raw int.
 */
package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RelayStatusOrBuilder extends MessageLiteOrBuilder {
    boolean getRelayIsOpen();

    AcdReason getRelayOpenReason();

    int getRelayOpenReasonValue();
}
