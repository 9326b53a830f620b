package com.mivinix.myenlighten;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * duration is uint32 on the wire but read as a Java int. Values above 2147483647 appear negative.
 */
public interface LiveDebugCmdOrBuilder extends
    // @@protoc_insertion_point(interface_extends:LiveDebugCmd)
    MessageLiteOrBuilder {

  /**
   * <code>.LiveDebugMode mode = 1;</code>
   */
  int getModeValue();
  /**
   * <code>.LiveDebugMode mode = 1;</code>
   */
  LiveDebugMode getMode();

  /**
   * <code>uint32 duration = 2;</code>
   */
  int getDuration();
}
