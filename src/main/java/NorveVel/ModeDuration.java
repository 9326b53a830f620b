package NorveVel;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ModeDuration extends
    GeneratedMessageLite<ModeDuration, ModeDuration.Builder> implements
    TouSettingOrBuilder {
  private ModeDuration() {
    mode_ = 0;
  }
  public static final int MODE_FIELD_NUMBER = 1;
  private int mode_;
  /**
   * @return The enum numeric value on the wire for mode.
   */
  @Override public int getTouModeValue() {
    return mode_;
  }
  private void setModeValue(int value) {
      mode_ = value;
  }
  /**
   * @return The mode.
   */
  @Override public TouMode getTouMode() {
    TouMode result = TouMode.forNumber(mode_);
    return result == null ? TouMode.UNRECOGNIZED : result;
  }
  /**
   * @param value The mode to set.
   */
  private void setMode(TouMode value) {
    mode_ = value.getNumber();
  }
  private void clearMode() {
    mode_ = 0;
  }

  public static final int DURATION_MIN_FIELD_NUMBER = 2;
  private int durationMin_;
  /**
   * <pre>
   * in minutes
   * </pre>
   *
   * <code>int32 duration_min = 2;</code>
   * @return The durationMin.
   */
  @Override
  public int getTouSlotCount() {
    return durationMin_;
  }
  /**
   * <pre>
   * in minutes
   * </pre>
   *
   * <code>int32 duration_min = 2;</code>
   * @param value The durationMin to set.
   */
  private void setDurationMin(int value) {

    durationMin_ = value;
  }
  /**
   * <pre>
   * in minutes
   * </pre>
   *
   * <code>int32 duration_min = 2;</code>
   */
  private void clearDurationMin() {

    durationMin_ = 0;
  }

  public static ModeDuration parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ModeDuration parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ModeDuration parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ModeDuration parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ModeDuration parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ModeDuration parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ModeDuration parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ModeDuration parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ModeDuration parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ModeDuration parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ModeDuration parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ModeDuration parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ModeDuration.Builder newBuilder() {
    return (ModeDuration.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static ModeDuration.Builder newBuilder(ModeDuration prototype) {
    return (ModeDuration.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ModeDuration, Builder> implements
      TouSettingOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The enum numeric value on the wire for mode.
     */
    @Override
    public int getTouModeValue() {
      return instance.getTouModeValue();
    }
    /**
     * @param value The enum numeric value on the wire for mode to set.
     * @return This builder for chaining.
     */
    public Builder setModeValue(int value) {
      copyOnWrite();
      instance.setModeValue(value);
      return this;
    }
    /**
     * @return The mode.
     */
    @Override
    public TouMode getTouMode() {
      return instance.getTouMode();
    }
    /**
     * @param value The mode to set.
     * @return This builder for chaining.
     */
    public Builder setMode(TouMode value) {
      copyOnWrite();
      instance.setMode(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearMode() {
      copyOnWrite();
      instance.clearMode();
      return this;
    }

    /**
     * <pre>
     * in minutes
     * </pre>
     *
     * <code>int32 duration_min = 2;</code>
     * @return The durationMin.
     */
    @Override
    public int getTouSlotCount() {
      return instance.getTouSlotCount();
    }
    /**
     * <pre>
     * in minutes
     * </pre>
     *
     * <code>int32 duration_min = 2;</code>
     * @param value The durationMin to set.
     * @return This builder for chaining.
     */
    public Builder setDurationMin(int value) {
      copyOnWrite();
      instance.setDurationMin(value);
      return this;
    }
    /**
     * <pre>
     * in minutes
     * </pre>
     *
     * <code>int32 duration_min = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearDurationMin() {
      copyOnWrite();
      instance.clearDurationMin();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ModeDuration();
      }
      case NEW_BUILDER: {
        return new ModeDuration.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "mode_",
            "durationMin_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ModeDuration> parser = PARSER;
        if (parser == null) {
          synchronized (ModeDuration.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ModeDuration>(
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


  private static final ModeDuration DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ModeDuration();
    GeneratedMessageLite.registerDefaultInstance(
      ModeDuration.class, DEFAULT_INSTANCE);
  }

  public static ModeDuration getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ModeDuration> PARSER;

  public static com.google.protobuf.Parser<ModeDuration> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
