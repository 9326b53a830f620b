/*
 * Read-only view of an error response's error code and its raw numeric value.
 */
package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ErrorResponseOrBuilder extends
        MessageLiteOrBuilder {

    int getError();

    int getErrorValue();
}
