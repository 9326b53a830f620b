package com.mivinix.myenlighten;

public final class AcdRelayInfo extends
        com.google.protobuf.GeneratedMessageLite<
            AcdRelayInfo, AcdRelayInfo.Builder> implements
        AcdRelayInfoOrBuilder {
  private AcdRelayInfo() {
  }
  public static final int RELAY_IS_OPEN_FIELD_NUMBER = 1;
  private boolean relayIsOpen_;
  /**
   * <pre>
   *true = open relay
   * </pre>
   *
   * <code>bool relay_is_open = 1;</code>
   */
  @java.lang.Override
  public boolean getRelayIsOpen() {
    return relayIsOpen_;
  }
  /**
   * <pre>
   *true = open relay
   * </pre>
   *
   * <code>bool relay_is_open = 1;</code>
   */
  private void setRelayIsOpen(boolean value) {
    
    relayIsOpen_ = value;
  }
  /**
   * <pre>
   *true = open relay
   * </pre>
   *
   * <code>bool relay_is_open = 1;</code>
   */
  private void clearRelayIsOpen() {
    
    relayIsOpen_ = false;
  }

  public static final int RELAY_OPEN_REASON_FIELD_NUMBER = 2;
  private int relayOpenReason_;
  /**
   * <pre>
   *ACD relay open reason
   * </pre>
   *
   * <code>.AcdRelayReason relay_open_reason = 2;</code>
   */
  @java.lang.Override
  public int getRelayOpenReasonValue() {
    return relayOpenReason_;
  }
  /**
   * <pre>
   *ACD relay open reason
   * </pre>
   *
   * <code>.AcdRelayReason relay_open_reason = 2;</code>
   */
  @java.lang.Override
  public AcdRelayReason getRelayOpenReason() {
    AcdRelayReason result = AcdRelayReason.forNumber(relayOpenReason_);
    return result == null ? AcdRelayReason.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   *ACD relay open reason
   * </pre>
   *
   * <code>.AcdRelayReason relay_open_reason = 2;</code>
   */
  private void setRelayOpenReasonValue(int value) {
      relayOpenReason_ = value;
  }
  /**
   * <pre>
   *ACD relay open reason
   * </pre>
   *
   * <code>.AcdRelayReason relay_open_reason = 2;</code>
   */
  private void setRelayOpenReason(AcdRelayReason value) {
    relayOpenReason_ = value.getNumber();
    
  }
  /**
   * <pre>
   *ACD relay open reason
   * </pre>
   *
   * <code>.AcdRelayReason relay_open_reason = 2;</code>
   */
  private void clearRelayOpenReason() {
    
    relayOpenReason_ = 0;
  }

  public static AcdRelayInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AcdRelayInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AcdRelayInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AcdRelayInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AcdRelayInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AcdRelayInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AcdRelayInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AcdRelayInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AcdRelayInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AcdRelayInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AcdRelayInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AcdRelayInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AcdRelayInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code AcdRelayInfo}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AcdRelayInfo, Builder> implements
      AcdRelayInfoOrBuilder {
    // Construct using com.mivinix.myenlighten.AcdRelayInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *true = open relay
     * </pre>
     *
     * <code>bool relay_is_open = 1;</code>
     */
    @Override
    public boolean getRelayIsOpen() {
      return instance.getRelayIsOpen();
    }
    /**
     * <pre>
     *true = open relay
     * </pre>
     *
     * <code>bool relay_is_open = 1;</code>
     */
    public Builder setRelayIsOpen(boolean value) {
      copyOnWrite();
      instance.setRelayIsOpen(value);
      return this;
    }
    /**
     * <pre>
     *true = open relay
     * </pre>
     *
     * <code>bool relay_is_open = 1;</code>
     */
    public Builder clearRelayIsOpen() {
      copyOnWrite();
      instance.clearRelayIsOpen();
      return this;
    }

    /**
     * <pre>
     *ACD relay open reason
     * </pre>
     *
     * <code>.AcdRelayReason relay_open_reason = 2;</code>
     */
    @Override
    public int getRelayOpenReasonValue() {
      return instance.getRelayOpenReasonValue();
    }
    /**
     * <pre>
     *ACD relay open reason
     * </pre>
     *
     * <code>.AcdRelayReason relay_open_reason = 2;</code>
     */
    public Builder setRelayOpenReasonValue(int value) {
      copyOnWrite();
      instance.setRelayOpenReasonValue(value);
      return this;
    }
    /**
     * <pre>
     *ACD relay open reason
     * </pre>
     *
     * <code>.AcdRelayReason relay_open_reason = 2;</code>
     */
    @Override
    public AcdRelayReason getRelayOpenReason() {
      return instance.getRelayOpenReason();
    }
    /**
     * <pre>
     *ACD relay open reason
     * </pre>
     *
     * <code>.AcdRelayReason relay_open_reason = 2;</code>
     */
    public Builder setRelayOpenReason(AcdRelayReason value) {
      copyOnWrite();
      instance.setRelayOpenReason(value);
      return this;
    }
    /**
     * <pre>
     *ACD relay open reason
     * </pre>
     *
     * <code>.AcdRelayReason relay_open_reason = 2;</code>
     */
    public Builder clearRelayOpenReason() {
      copyOnWrite();
      instance.clearRelayOpenReason();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AcdRelayInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "relayIsOpen_",
            "relayOpenReason_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002" +
              "\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AcdRelayInfo> parser = PARSER;
        if (parser == null) {
          synchronized (AcdRelayInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AcdRelayInfo>(
                      DEFAULT_INSTANCE);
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


  private static final AcdRelayInfo DEFAULT_INSTANCE;
  static {
    AcdRelayInfo defaultInstance = new AcdRelayInfo();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AcdRelayInfo.class, defaultInstance);
  }

  public static AcdRelayInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AcdRelayInfo> PARSER;

  public static com.google.protobuf.Parser<AcdRelayInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
