/*
 * Read-only accessors shared by a protobuf lite response message and its builder.
 */
package NorveVel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ApiResponseOrBuilder extends MessageLiteOrBuilder {
    ByteString getResponseBytes();

    int getError();

    String getResponse();
}
