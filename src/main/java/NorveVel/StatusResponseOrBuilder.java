/*
 * Status getters shared by StatusResponse and its builder, typed or raw.
 */
package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StatusResponseOrBuilder extends MessageLiteOrBuilder {
    ConfigCommand getStatus();

    int getStatusValue();
}
