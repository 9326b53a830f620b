package com.mivinix.myenlighten;

/**
 * getEnableValue keeps unknown numbers, which getEnable reports as UNRECOGNIZED.
 */
public interface IntertieCtrlCmdOrBuilder extends
    // @@protoc_insertion_point(interface_extends:IntertieCtrlCmd)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.IntertieAdminState enable = 1;</code>
   */
  int getEnableValue();
  /**
   * <code>.IntertieAdminState enable = 1;</code>
   */
  IntertieAdminState getEnable();
}
