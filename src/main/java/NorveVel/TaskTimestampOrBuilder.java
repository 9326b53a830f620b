/*
 * Read access to task id and long timestamp, shared by TaskTimestamp and its builder.
 */
package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TaskTimestampOrBuilder extends MessageLiteOrBuilder {

    int getTaskId();

    long getTimestamp();
}
