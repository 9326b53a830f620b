package com.mivinix.myenlighten;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code LiveDebugCmd}
 */
public final  class LiveDebugCmd extends
    GeneratedMessageLite<
        LiveDebugCmd, LiveDebugCmd.Builder> implements
    // @@protoc_insertion_point(message_implements:LiveDebugCmd)
    LiveDebugCmdOrBuilder {
  private LiveDebugCmd() {
  }
  public static final int MODE_FIELD_NUMBER = 1;
  private int mode_;
  /**
   * <code>.LiveDebugMode mode = 1;</code>
   */
  @Override
  public int getModeValue() {
    return mode_;
  }
  /**
   * <code>.LiveDebugMode mode = 1;</code>
   */
  @Override
  public LiveDebugMode getMode() {
    LiveDebugMode result = LiveDebugMode.forNumber(mode_);
    return result == null ? LiveDebugMode.UNRECOGNIZED : result;
  }
  /**
   * <code>.LiveDebugMode mode = 1;</code>
   */
  private void setModeValue(int value) {
    mode_ = value;
  }
  /**
   * <code>.LiveDebugMode mode = 1;</code>
   */
  private void setMode(LiveDebugMode value) {
    mode_ = value.getNumber();
    
  }
  /**
   * <code>.LiveDebugMode mode = 1;</code>
   */
  private void clearMode() {
    
    mode_ = 0;
  }

  public static final int DURATION_FIELD_NUMBER = 2;
  private int duration_;
  /**
   * <code>uint32 duration = 2;</code>
   */
  @Override
  public int getDuration() {
    return duration_;
  }
  /**
   * <code>uint32 duration = 2;</code>
   */
  private void setDuration(int value) {
    
    duration_ = value;
  }
  /**
   * <code>uint32 duration = 2;</code>
   */
  private void clearDuration() {
    
    duration_ = 0;
  }

  public static LiveDebugCmd parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static LiveDebugCmd parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LiveDebugCmd parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static LiveDebugCmd parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LiveDebugCmd parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static LiveDebugCmd parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LiveDebugCmd parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static LiveDebugCmd parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LiveDebugCmd parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static LiveDebugCmd parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LiveDebugCmd parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static LiveDebugCmd parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(LiveDebugCmd prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code LiveDebugCmd}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        LiveDebugCmd, Builder> implements
      // @@protoc_insertion_point(builder_implements:LiveDebugCmd)
      LiveDebugCmdOrBuilder {
    // Construct using LiveDebugCmd.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.LiveDebugMode mode = 1;</code>
     */
    @Override
    public int getModeValue() {
      return instance.getModeValue();
    }
    /**
     * <code>.LiveDebugMode mode = 1;</code>
     */
    public Builder setModeValue(int value) {
      copyOnWrite();
      instance.setModeValue(value);
      return this;
    }
    /**
     * <code>.LiveDebugMode mode = 1;</code>
     */
    @Override
    public LiveDebugMode getMode() {
      return instance.getMode();
    }
    /**
     * <code>.LiveDebugMode mode = 1;</code>
     */
    public Builder setMode(LiveDebugMode value) {
      copyOnWrite();
      instance.setMode(value);
      return this;
    }
    /**
     * <code>.LiveDebugMode mode = 1;</code>
     */
    public Builder clearMode() {
      copyOnWrite();
      instance.clearMode();
      return this;
    }

    /**
     * <code>uint32 duration = 2;</code>
     */
    @Override
    public int getDuration() {
      return instance.getDuration();
    }
    /**
     * <code>uint32 duration = 2;</code>
     */
    public Builder setDuration(int value) {
      copyOnWrite();
      instance.setDuration(value);
      return this;
    }
    /**
     * <code>uint32 duration = 2;</code>
     */
    public Builder clearDuration() {
      copyOnWrite();
      instance.clearDuration();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:LiveDebugCmd)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LiveDebugCmd();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "mode_",
            "duration_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<LiveDebugCmd> parser = PARSER;
        if (parser == null) {
          synchronized (LiveDebugCmd.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<LiveDebugCmd>(DEFAULT_INSTANCE);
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


  // @@protoc_insertion_point(class_scope:LiveDebugCmd)
  private static final LiveDebugCmd DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new LiveDebugCmd();
    GeneratedMessageLite.registerDefaultInstance(
      LiveDebugCmd.class, DEFAULT_INSTANCE);
  }

  public static LiveDebugCmd getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<LiveDebugCmd> PARSER;

  public static Parser<LiveDebugCmd> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
