package com.mivinix.myenlighten;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by LoadStatus and its Builder. The Bytes getters return the same text as the
 * String getters, encoded as UTF-8.
 */
public interface LoadStatusOrBuilder extends
    // @@protoc_insertion_point(interface_extends:LoadStatus)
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
   * <code>string relay_status = 2;</code>
   * @return The relayStatus.
   */
  String getRelayStatus();
  /**
   * <code>string relay_status = 2;</code>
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
