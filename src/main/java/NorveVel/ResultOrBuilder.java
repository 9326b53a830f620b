package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by the message and its builder. getStatusValue gives the raw wire number,
 * which may have no ResultCode constant.
 */
public interface ResultOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return The isConnected.
     */
    boolean isConnected();

    /**
     * @return The count.
     */
    int getCount();

    /**
     * @return The code.
     */
    int getCode();

    /**
     * @return The enum numeric value on the wire for status.
     */
    int getStatusValue();
    /**
     * @return The status.
     */
    ResultCode getStatus();

    /**
     * @return The details.
     */
    ControlType getDetails();

    /**
     * @return The timestamp.
     */
    long getTimestamp();

    /**
     * @return The info.
     */
    WifiResponse getInfo();
}
