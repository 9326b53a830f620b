package com.mivinix.myenlighten;

/**
 * Protobuf type {@code IntertieCtrlCmd}
 */
public final  class IntertieCtrlCmd extends
    com.google.protobuf.GeneratedMessageLite<
        IntertieCtrlCmd, IntertieCtrlCmd.Builder> implements
    // @@protoc_insertion_point(message_implements:IntertieCtrlCmd)
    IntertieCtrlCmdOrBuilder {
  private IntertieCtrlCmd() {
  }
  public static final int ENABLE_FIELD_NUMBER = 1;
  private int enable_;
  /**
   * <code>.IntertieAdminState enable = 1;</code>
   */
  @Override
  public int getEnableValue() {
    return enable_;
  }
  /**
   * <code>.IntertieAdminState enable = 1;</code>
   */
  @Override
  public IntertieAdminState getEnable() {
    IntertieAdminState result = IntertieAdminState.forNumber(enable_);
    return result == null ? IntertieAdminState.UNRECOGNIZED : result;
  }
  /**
   * <code>.IntertieAdminState enable = 1;</code>
   */
  private void setEnableValue(int value) {
    enable_ = value;
  }
  /**
   * <code>.IntertieAdminState enable = 1;</code>
   */
  private void setEnable(IntertieAdminState value) {
    enable_ = value.getNumber();
    
  }
  /**
   * <code>.IntertieAdminState enable = 1;</code>
   */
  private void clearEnable() {
    
    enable_ = 0;
  }

  public static IntertieCtrlCmd parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IntertieCtrlCmd parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IntertieCtrlCmd parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IntertieCtrlCmd parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IntertieCtrlCmd parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IntertieCtrlCmd parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IntertieCtrlCmd parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static IntertieCtrlCmd parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IntertieCtrlCmd parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IntertieCtrlCmd parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IntertieCtrlCmd parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static IntertieCtrlCmd parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(IntertieCtrlCmd prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code IntertieCtrlCmd}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        IntertieCtrlCmd, Builder> implements
      // @@protoc_insertion_point(builder_implements:IntertieCtrlCmd)
      IntertieCtrlCmdOrBuilder {
    // Construct using IntertieCtrlCmd.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.IntertieAdminState enable = 1;</code>
     */
    @Override
    public int getEnableValue() {
      return instance.getEnableValue();
    }
    /**
     * <code>.IntertieAdminState enable = 1;</code>
     */
    public Builder setEnableValue(int value) {
      copyOnWrite();
      instance.setEnableValue(value);
      return this;
    }
    /**
     * <code>.IntertieAdminState enable = 1;</code>
     */
    @Override
    public IntertieAdminState getEnable() {
      return instance.getEnable();
    }
    /**
     * <code>.IntertieAdminState enable = 1;</code>
     */
    public Builder setEnable(IntertieAdminState value) {
      copyOnWrite();
      instance.setEnable(value);
      return this;
    }
    /**
     * <code>.IntertieAdminState enable = 1;</code>
     */
    public Builder clearEnable() {
      copyOnWrite();
      instance.clearEnable();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:IntertieCtrlCmd)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IntertieCtrlCmd();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "enable_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<IntertieCtrlCmd> parser = PARSER;
        if (parser == null) {
          synchronized (IntertieCtrlCmd.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<IntertieCtrlCmd>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:IntertieCtrlCmd)
  private static final IntertieCtrlCmd DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new IntertieCtrlCmd();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      IntertieCtrlCmd.class, DEFAULT_INSTANCE);
  }

  public static IntertieCtrlCmd getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<IntertieCtrlCmd> PARSER;

  public static com.google.protobuf.Parser<IntertieCtrlCmd> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
