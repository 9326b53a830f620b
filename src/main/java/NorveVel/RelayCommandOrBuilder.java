/*
 * Read accessors for a relay command: action, flags, name as String or ByteString, and sequence.
 */
package NorveVel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RelayCommandOrBuilder extends MessageLiteOrBuilder {
    RelayAction getAction();

    int getFlags();

    String getName();

    ByteString getNameBytes();

    int getSequence();
}
