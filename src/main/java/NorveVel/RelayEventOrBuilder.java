/*
 * Read accessors for RelayEvent and its Builder: id and state, each as enum or raw int.
 */
package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RelayEventOrBuilder extends MessageLiteOrBuilder {
    ContactType getId();

    int getIdValue();

    DcRelayState getState();

    int getStateValue();
}
