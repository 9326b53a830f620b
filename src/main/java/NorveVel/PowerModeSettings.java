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

public final class PowerModeSettings extends
    GeneratedMessageLite<PowerModeSettings, PowerModeSettings.Builder> implements
    PowerModeSettingsOrBuilder {
  private PowerModeSettings() {
    mode_ = 0;
  }
  public static final int MODE_FIELD_NUMBER = 1;
  private int mode_;
  /**
   * @return The enum numeric value on the wire for mode.
   */
  @Override public int getModeValue() {
    return mode_;
  }
  private void setModeValue(int value) {
      mode_ = value;
  }
  /**
   * @return The mode.
   */
  @Override public TouMode getMode() {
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
   * <code>int32 duration_min = 2;</code>
   * @return The durationMin.
   */
  @Override
  public int getDurationMin() {
    return durationMin_;
  }
  /**
   * <code>int32 duration_min = 2;</code>
   * @param value The durationMin to set.
   */
  private void setDurationMin(int value) {

    durationMin_ = value;
  }
  /**
   * <code>int32 duration_min = 2;</code>
   */
  private void clearDurationMin() {

    durationMin_ = 0;
  }

  public static final int CHG_DISCHARGE_RATE_FIELD_NUMBER = 3;
  private int chgDischargeRate_;
  /**
   * <code>int32 chg_discharge_rate = 3;</code>
   * @return The chgDischargeRate.
   */
  @Override
  public int getChgDischargeRate() {
    return chgDischargeRate_;
  }
  /**
   * <code>int32 chg_discharge_rate = 3;</code>
   * @param value The chgDischargeRate to set.
   */
  private void setChgDischargeRate(int value) {

    chgDischargeRate_ = value;
  }
  /**
   * <code>int32 chg_discharge_rate = 3;</code>
   */
  private void clearChgDischargeRate() {

    chgDischargeRate_ = 0;
  }

  public static final int BACKUP_SOC_OVERRIDE_FIELD_NUMBER = 4;
  private int backupSocOverride_;
  /**
   * <code>int32 backup_soc_override = 4;</code>
   * @return The backupSocOverride.
   */
  @Override
  public int getBackupSocOverride() {
    return backupSocOverride_;
  }
  /**
   * <code>int32 backup_soc_override = 4;</code>
   * @param value The backupSocOverride to set.
   */
  private void setBackupSocOverride(int value) {

    backupSocOverride_ = value;
  }
  /**
   * <code>int32 backup_soc_override = 4;</code>
   */
  private void clearBackupSocOverride() {

    backupSocOverride_ = 0;
  }

  public static final int DELAYINMINS_FIELD_NUMBER = 5;
  private int delayInMins_;
  /**
   * <code>int32 delayInMins = 5;</code>
   * @return The delayInMins.
   */
  @Override
  public int getDelayInMins() {
    return delayInMins_;
  }
  /**
   * <code>int32 delayInMins = 5;</code>
   * @param value The delayInMins to set.
   */
  private void setDelayInMins(int value) {

    delayInMins_ = value;
  }
  /**
   * <code>int32 delayInMins = 5;</code>
   */
  private void clearDelayInMins() {

    delayInMins_ = 0;
  }

  public static PowerModeSettings parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PowerModeSettings parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PowerModeSettings parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PowerModeSettings parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PowerModeSettings parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PowerModeSettings parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PowerModeSettings parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PowerModeSettings parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PowerModeSettings parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PowerModeSettings parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PowerModeSettings parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PowerModeSettings parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PowerModeSettings.Builder newBuilder() {
    return (PowerModeSettings.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static PowerModeSettings.Builder newBuilder(PowerModeSettings prototype) {
    return (PowerModeSettings.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PowerModeSettings, Builder> implements
      PowerModeSettingsOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The enum numeric value on the wire for mode.
     */
    @Override
    public int getModeValue() {
      return instance.getModeValue();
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
    public TouMode getMode() {
      return instance.getMode();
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
     * <code>int32 duration_min = 2;</code>
     * @return The durationMin.
     */
    @Override
    public int getDurationMin() {
      return instance.getDurationMin();
    }
    /**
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
     * <code>int32 duration_min = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearDurationMin() {
      copyOnWrite();
      instance.clearDurationMin();
      return this;
    }

    /**
     * <code>int32 chg_discharge_rate = 3;</code>
     * @return The chgDischargeRate.
     */
    @Override
    public int getChgDischargeRate() {
      return instance.getChgDischargeRate();
    }
    /**
     * <code>int32 chg_discharge_rate = 3;</code>
     * @param value The chgDischargeRate to set.
     * @return This builder for chaining.
     */
    public Builder setChgDischargeRate(int value) {
      copyOnWrite();
      instance.setChgDischargeRate(value);
      return this;
    }
    /**
     * <code>int32 chg_discharge_rate = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearChgDischargeRate() {
      copyOnWrite();
      instance.clearChgDischargeRate();
      return this;
    }

    /**
     * <code>int32 backup_soc_override = 4;</code>
     * @return The backupSocOverride.
     */
    @Override
    public int getBackupSocOverride() {
      return instance.getBackupSocOverride();
    }
    /**
     * <code>int32 backup_soc_override = 4;</code>
     * @param value The backupSocOverride to set.
     * @return This builder for chaining.
     */
    public Builder setBackupSocOverride(int value) {
      copyOnWrite();
      instance.setBackupSocOverride(value);
      return this;
    }
    /**
     * <code>int32 backup_soc_override = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearBackupSocOverride() {
      copyOnWrite();
      instance.clearBackupSocOverride();
      return this;
    }

    /**
     * <code>int32 delayInMins = 5;</code>
     * @return The delayInMins.
     */
    @Override
    public int getDelayInMins() {
      return instance.getDelayInMins();
    }
    /**
     * <code>int32 delayInMins = 5;</code>
     * @param value The delayInMins to set.
     * @return This builder for chaining.
     */
    public Builder setDelayInMins(int value) {
      copyOnWrite();
      instance.setDelayInMins(value);
      return this;
    }
    /**
     * <code>int32 delayInMins = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearDelayInMins() {
      copyOnWrite();
      instance.clearDelayInMins();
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
        return new PowerModeSettings();
      }
      case NEW_BUILDER: {
        return new PowerModeSettings.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "mode_",
            "durationMin_",
            "chgDischargeRate_",
            "backupSocOverride_",
            "delayInMins_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\u0004" +
              "\u0003\u0004\u0004\u0004\u0005\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PowerModeSettings> parser = PARSER;
        if (parser == null) {
          synchronized (PowerModeSettings.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PowerModeSettings>(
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


  private static final PowerModeSettings DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PowerModeSettings();
    GeneratedMessageLite.registerDefaultInstance(
      PowerModeSettings.class, DEFAULT_INSTANCE);
  }

  public static PowerModeSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PowerModeSettings> PARSER;

  public static com.google.protobuf.Parser<PowerModeSettings> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
