/*
 * Read accessors for a request's body, method and URI, each as a String or a ByteString,
 * implemented by HttpRequest and its builder.
 */
package NorveVel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface HttpRequestOrBuilder extends MessageLiteOrBuilder {
    String getBody();

    ByteString getBodyBytes();

    String getMethod();

    ByteString getMethodBytes();

    String getUri();

    ByteString getUriBytes();
}
