package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access for a message with an enum status and an optional nested ssid message.
 */
public interface NetworkInfoOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return The enum numeric value on the wire for status.
   */
  int getStatusValue();
  /**
   * @return The status.
   */
  ConfigCommand getStatus();

  /**
   * @return Whether the ssid field is set.
   */
  boolean hasSsid();
  /**
   * @return The ssid.
   */
  SsidInfo getSsid();
}
