/*
 * Getters for a message holding an enable state, a duration and a retry count.
 */
package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TimedStateOrBuilder extends MessageLiteOrBuilder {
    int getDuration();

    int getRetryCount();

    EnableState getState();
}
