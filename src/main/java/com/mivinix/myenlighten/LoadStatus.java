package com.mivinix.myenlighten;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code LoadStatus}
 */
public final class LoadStatus extends
        GeneratedMessageLite<LoadStatus, LoadStatus.Builder> implements
        // @@protoc_insertion_point(message_implements:LoadStatus)
        LoadStatusOrBuilder {
  private LoadStatus() {
    id_ = "";
    relayStatus_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  /**
   * <code>string id = 1;</code>
   * @return The id.
   */
  @Override
  public String getId() {
    return id_;
  }
  /**
   * <code>string id = 1;</code>
   * @return The bytes for id.
   */
  @Override
  public ByteString
      getIdBytes() {
    return ByteString.copyFromUtf8(id_);
  }
  /**
   * <code>string id = 1;</code>
   * @param value The id to set.
   */
  private void setId(
      String value) {
    value.getClass();

    id_ = value;
  }
  /**
   * <code>string id = 1;</code>
   */
  private void clearId() {

    id_ = getDefaultInstance().getId();
  }
  /**
   * <code>string id = 1;</code>
   * @param value The bytes for id to set.
   */
  private void setIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);

    id_ = value.toStringUtf8();
  }

  public static final int RELAY_STATUS_FIELD_NUMBER = 2;
  private String relayStatus_;
  /**
   * <code>string relay_status = 2;</code>
   * @return The relayStatus.
   */
  @Override
  public String getRelayStatus() {
    return relayStatus_;
  }
  /**
   * <code>string relay_status = 2;</code>
   * @return The bytes for relayStatus.
   */
  @Override
  public ByteString
      getRelayStatusBytes() {
    return ByteString.copyFromUtf8(relayStatus_);
  }
  /**
   * <code>string relay_status = 2;</code>
   * @param value The relayStatus to set.
   */
  private void setRelayStatus(
      String value) {
    value.getClass();

    relayStatus_ = value;
  }
  /**
   * <code>string relay_status = 2;</code>
   */
  private void clearRelayStatus() {

    relayStatus_ = getDefaultInstance().getRelayStatus();
  }
  /**
   * <code>string relay_status = 2;</code>
   * @param value The bytes for relayStatus to set.
   */
  private void setRelayStatusBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);

    relayStatus_ = value.toStringUtf8();
  }

  public static final int POWER_FIELD_NUMBER = 3;
  private float power_;
  /**
   * <code>float power = 3;</code>
   * @return The power.
   */
  @Override
  public float getPower() {
    return power_;
  }
  /**
   * <code>float power = 3;</code>
   * @param value The power to set.
   */
  private void setPower(float value) {
    
    power_ = value;
  }
  /**
   * <code>float power = 3;</code>
   */
  private void clearPower() {
    
    power_ = 0F;
  }

  public static LoadStatus parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LoadStatus parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LoadStatus parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LoadStatus parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LoadStatus parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static LoadStatus parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LoadStatus parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static LoadStatus parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LoadStatus parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static LoadStatus parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LoadStatus parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static LoadStatus parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(LoadStatus prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code LoadStatus}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        LoadStatus, Builder> implements
      // @@protoc_insertion_point(builder_implements:LoadStatus)
      LoadStatusOrBuilder {
    // Construct using com.mivinix.myenlighten.LoadStatus.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    @Override
    public String getId() {
      return instance.getId();
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @Override
    public ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(
        String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <code>string id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     * @return This builder for chaining.
     */
    public Builder setIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setIdBytes(value);
      return this;
    }

    /**
     * <code>string relay_status = 2;</code>
     * @return The relayStatus.
     */
    @Override
    public String getRelayStatus() {
      return instance.getRelayStatus();
    }
    /**
     * <code>string relay_status = 2;</code>
     * @return The bytes for relayStatus.
     */
    @Override
    public ByteString
        getRelayStatusBytes() {
      return instance.getRelayStatusBytes();
    }
    /**
     * <code>string relay_status = 2;</code>
     * @param value The relayStatus to set.
     * @return This builder for chaining.
     */
    public Builder setRelayStatus(
        String value) {
      copyOnWrite();
      instance.setRelayStatus(value);
      return this;
    }
    /**
     * <code>string relay_status = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearRelayStatus() {
      copyOnWrite();
      instance.clearRelayStatus();
      return this;
    }
    /**
     * <code>string relay_status = 2;</code>
     * @param value The bytes for relayStatus to set.
     * @return This builder for chaining.
     */
    public Builder setRelayStatusBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRelayStatusBytes(value);
      return this;
    }

    /**
     * <code>float power = 3;</code>
     * @return The power.
     */
    @Override
    public float getPower() {
      return instance.getPower();
    }
    /**
     * <code>float power = 3;</code>
     * @param value The power to set.
     * @return This builder for chaining.
     */
    public Builder setPower(float value) {
      copyOnWrite();
      instance.setPower(value);
      return this;
    }
    /**
     * <code>float power = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearPower() {
      copyOnWrite();
      instance.clearPower();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:LoadStatus)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LoadStatus();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "relayStatus_",
            "power_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<LoadStatus> parser = PARSER;
        if (parser == null) {
          synchronized (LoadStatus.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<LoadStatus>(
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


  // @@protoc_insertion_point(class_scope:LoadStatus)
  private static final LoadStatus DEFAULT_INSTANCE;
  static {
    LoadStatus defaultInstance = new LoadStatus();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      LoadStatus.class, defaultInstance);
  }

  public static LoadStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<LoadStatus> PARSER;

  public static Parser<LoadStatus> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
