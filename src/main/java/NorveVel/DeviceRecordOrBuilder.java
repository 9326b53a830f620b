/*
 * Read accessors that DeviceRecord and its Builder share: the id as a raw number or enum, and the
 * load name.
 */
package NorveVel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeviceRecordOrBuilder extends MessageLiteOrBuilder {
    int getIdValue();

    ContactType getId();

    String getLoadName();

    ByteString getLoadNameBytes();
}
