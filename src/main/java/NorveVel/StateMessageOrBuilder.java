/*
 * Accessors shared by a message and its builder for a RelayState2 state.
 */
package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StateMessageOrBuilder extends MessageLiteOrBuilder {
    int getStateValue();

    RelayState2 getState();
}
