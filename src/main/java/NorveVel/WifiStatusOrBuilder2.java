package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access shared by WifiStatus and its Builder. getSsidInfo needs 0 <= index <
 * getSsidInfoCount(); getStateValue keeps unmapped numbers.
 */
public interface WifiStatusOrBuilder2 extends
        MessageLiteOrBuilder {

    /**
     * <code>ConfigCommand state = 1;</code>
     * @return The enum numeric value on the wire for state.
     */
    int getStateValue();
    /**
     * <code>ConfigCommand state = 1;</code>
     * @return The state.
     */
    ConfigCommand getState();

    /**
     * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
     */
    List<CurrentSsidInfo>
    getSsidInfoList();
    /**
     * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
     */
    CurrentSsidInfo getSsidInfo(int index);
    /**
     * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
     */
    int getSsidInfoCount();
}
