/*
 * Read access to the sample cap, shared by a protobuf message and its builder.
 */
package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SampleLimitOrBuilder extends MessageLiteOrBuilder {
    int getMaxSamples();
}
