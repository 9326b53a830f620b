package com.mivinix.myenlighten;

/**
 * Read side shared by AcdRelayInfo and its Builder, so either can be read without building a
 * message first.
 */
public interface AcdRelayInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   *true = open relay
   * </pre>
   *
   * <code>bool relay_is_open = 1;</code>
   */
  boolean getRelayIsOpen();

  /**
   * <pre>
   *ACD relay open reason
   * </pre>
   *
   * <code>.AcdRelayReason relay_open_reason = 2;</code>
   */
  int getRelayOpenReasonValue();
  /**
   * <pre>
   *ACD relay open reason
   * </pre>
   *
   * <code>.AcdRelayReason relay_open_reason = 2;</code>
   */
  AcdRelayReason getRelayOpenReason();
}
