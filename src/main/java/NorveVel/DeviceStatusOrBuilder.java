package NorveVel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by DeviceStatus and its Builder. The Bytes getters return UTF-8, e.g. "é"
 * becomes two bytes.
 */
public interface DeviceStatusOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    String getId();
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    ByteString
    getIdBytes();

    /**
     * <code>string relayStatus = 2;</code>
     * @return The relayStatus.
     */
    String getRelayStatus();
    /**
     * <code>string relayStatus = 2;</code>
     * @return The bytes for relayStatus.
     */
    ByteString
    getRelayStatusBytes();

    /**
     * <code>float power = 3;</code>
     * @return The power.
     */
    float getPower();
}
