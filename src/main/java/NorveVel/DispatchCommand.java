package NorveVel;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf lite message {@code DispatchCommand}.
 */
public final class DispatchCommand extends
        GeneratedMessageLite<DispatchCommand, DispatchCommand.Builder> implements
    ScheduleOrBuilder {
  private DispatchCommand() {
    loadName_ = "";
    pvSerialNb_ = emptyProtobufList();
  }

  public static final int ID_FIELD_NUMBER = 1;
  private int id_;
  /**
   * @return The enum numeric value on the wire for id.
   */
  @Override
  public int getIdValue() {
    return id_;
  }
  /**
   * @return The id.
   */
  @Override
  public ContactType getId() {
    ContactType result = ContactType.forNumber(id_);
    return result == null ? ContactType.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for id to set.
   */
  private void setIdValue(int value) {
      id_ = value;
  }
  /**
   * @param value The id to set.
   */
  private void setId(ContactType value) {
    id_ = value.getNumber();
  }
  private void clearId() {
    id_ = 0;
  }

  public static final int TYPE_FIELD_NUMBER = 2;
  private int type_;
  /**
   * @return The enum numeric value on the wire for type.
   */
  @Override
  public int getTypeValue() {
    return type_;
  }
  /**
   * @return The type.
   */
  @Override
  public LoadType getType() {
    LoadType result = LoadType.forNumber(type_);
    return result == null ? LoadType.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for type to set.
   */
  private void setTypeValue(int value) {
      type_ = value;
  }
  /**
   * @param value The type to set.
   */
  private void setType(LoadType value) {
    type_ = value.getNumber();
  }
  private void clearType() {
    type_ = 0;
  }

  public static final int GRID_ACTION_FIELD_NUMBER = 3;
  private int gridAction_;
  /**
   * @return The enum numeric value on the wire for gridAction.
   */
  @Override
  public int getGridActionValue() {
    return gridAction_;
  }
  /**
   * @return The gridAction.
   */
  @Override
  public ActionType getGridAction() {
    ActionType result = ActionType.forNumber(gridAction_);
    return result == null ? ActionType.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for gridAction to set.
   */
  private void setGridActionValue(int value) {
      gridAction_ = value;
  }
  /**
   * @param value The gridAction to set.
   */
  private void setGridAction(ActionType value) {
    gridAction_ = value.getNumber();
  }
  private void clearGridAction() {
    gridAction_ = 0;
  }

  public static final int MICRO_GRID_ACTION_FIELD_NUMBER = 4;
  private int microGridAction_;
  /**
   * @return The enum numeric value on the wire for microGridAction.
   */
  @Override
  public int getMicroGridActionValue() {
    return microGridAction_;
  }
  /**
   * @return The microGridAction.
   */
  @Override
  public ActionType getMicroGridAction() {
    ActionType result = ActionType.forNumber(microGridAction_);
    return result == null ? ActionType.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for microGridAction to set.
   */
  private void setMicroGridActionValue(int value) {
      microGridAction_ = value;
  }
  /**
   * @param value The microGridAction to set.
   */
  private void setMicroGridAction(ActionType value) {
    microGridAction_ = value.getNumber();
  }
  private void clearMicroGridAction() {
    microGridAction_ = 0;
  }

  public static final int GEN_ACTION_FIELD_NUMBER = 5;
  private int genAction_;
  /**
   * @return The enum numeric value on the wire for genAction.
   */
  @Override
  public int getGenActionValue() {
    return genAction_;
  }
  /**
   * @return The genAction.
   */
  @Override
  public ActionType getGenAction() {
    ActionType result = ActionType.forNumber(genAction_);
    return result == null ? ActionType.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for genAction to set.
   */
  private void setGenActionValue(int value) {
      genAction_ = value;
  }
  /**
   * @param value The genAction to set.
   */
  private void setGenAction(ActionType value) {
    genAction_ = value.getNumber();
  }
  private void clearGenAction() {
    genAction_ = 0;
  }

  public static final int OVERRIDE_FIELD_NUMBER = 6;
  private int override_;
  /**
   * @return The enum numeric value on the wire for override.
   */
  @Override
  public int getOverrideValue() {
    return override_;
  }
  /**
   * @return The override.
   */
  @Override
  public BoolFlag getOverride() {
    BoolFlag result = BoolFlag.forNumber(override_);
    return result == null ? BoolFlag.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for override to set.
   */
  private void setOverrideValue(int value) {
      override_ = value;
  }
  /**
   * @param value The override to set.
   */
  private void setOverride(BoolFlag value) {
    override_ = value.getNumber();
  }
  private void clearOverride() {
    override_ = 0;
  }

  public static final int LOAD_NAME_FIELD_NUMBER = 7;
  private String loadName_;
  /**
   * @return The loadName.
   */
  @Override
  public String getLoadName() {
    return loadName_;
  }
  /**
   * @return The bytes for loadName.
   */
  @Override
  public ByteString
      getLoadNameBytes() {
    return ByteString.copyFromUtf8(loadName_);
  }
  /**
   * @param value The loadName to set.
   */
  private void setLoadName(
      String value) {
    value.getClass();
  
    loadName_ = value;
  }
  private void clearLoadName() {
    
    loadName_ = getDefaultInstance().getLoadName();
  }
  /**
   * @param value The bytes for loadName to set.
   */
  private void setLoadNameBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    
    loadName_ = value.toStringUtf8();
  }

  public static final int MODE_FIELD_NUMBER = 8;
  private int mode_;
  /**
   * @return The enum numeric value on the wire for mode.
   */
  @Override
  public int getModeValue() {
    return mode_;
  }
  /**
   * @return The mode.
   */
  @Override
  public ChargeMode getMode() {
    ChargeMode result = ChargeMode.forNumber(mode_);
    return result == null ? ChargeMode.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for mode to set.
   */
  private void setModeValue(int value) {
      mode_ = value;
  }
  /**
   * @param value The mode to set.
   */
  private void setMode(ChargeMode value) {
    mode_ = value.getNumber();
  }
  private void clearMode() {
    mode_ = 0;
  }

  public static final int SOC_LOW_FIELD_NUMBER = 9;
  private int socLow_;
  /**
   * @return The socLow.
   */
  @Override
  public int getSocLow() {
    return socLow_;
  }
  /**
   * @param value The socLow to set.
   */
  private void setSocLow(int value) {
    
    socLow_ = value;
  }
  private void clearSocLow() {
    
    socLow_ = 0;
  }

  public static final int SOC_HIGH_FIELD_NUMBER = 10;
  private int socHigh_;
  /**
   * @return The socHigh.
   */
  @Override
  public int getSocHigh() {
    return socHigh_;
  }
  /**
   * @param value The socHigh to set.
   */
  private void setSocHigh(int value) {
    
    socHigh_ = value;
  }
  private void clearSocHigh() {
    
    socHigh_ = 0;
  }

  public static final int PV_SERIAL_NB_FIELD_NUMBER = 11;
  private com.google.protobuf.Internal.ProtobufList<String> pvSerialNb_;
  /**
   * @return A list containing the pvSerialNb.
   */
  @Override
  public List<String>
      getPvSerialNbList() {
    return pvSerialNb_;
  }
  /**
   * @return The count of pvSerialNb.
   */
  @Override
  public int getPvSerialNbCount() {
    return pvSerialNb_.size();
  }
  /**
   * @param index The index of the pvSerialNb to return.
   * @return The pvSerialNb.
   */
  @Override
  public String getPvSerialNb(int index) {
    return pvSerialNb_.get(index);
  }
  /**
   * @param index The index of the value to return.
   * @return The bytes of the pvSerialNb at the given index.
   */
  @Override
  public ByteString
      getPvSerialNbBytes(int index) {
    return ByteString.copyFromUtf8(pvSerialNb_.get(index));
  }
  private void ensurePvSerialNbIsMutable() {
    com.google.protobuf.Internal.ProtobufList<String> tmp = pvSerialNb_;
    if (!tmp.isModifiable()) {
      pvSerialNb_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * @param index The index to set the value at.
   * @param value The pvSerialNb to set.
   */
  private void setPvSerialNb(
      int index, String value) {
    value.getClass();
  ensurePvSerialNbIsMutable();
    pvSerialNb_.set(index, value);
  }
  /**
   * @param value The pvSerialNb to add.
   */
  private void addPvSerialNb(
      String value) {
    value.getClass();
  ensurePvSerialNbIsMutable();
    pvSerialNb_.add(value);
  }
  /**
   * @param values The pvSerialNb to add.
   */
  private void addAllPvSerialNb(
      Iterable<String> values) {
    ensurePvSerialNbIsMutable();
      AbstractMessageLite.addAll(
          values, pvSerialNb_);
  }
  private void clearPvSerialNb() {
    pvSerialNb_ = emptyProtobufList();
  }
  /**
   * @param value The bytes of the pvSerialNb to add.
   */
  private void addPvSerialNbBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    ensurePvSerialNbIsMutable();
    pvSerialNb_.add(value.toStringUtf8());
  }

  public static final int START_TIME_FIELD_NUMBER = 12;
  private int startTime_;
  /**
   * @return The startTime.
   */
  @Override
  public int getStartTime() {
    return startTime_;
  }
  /**
   * @param value The startTime to set.
   */
  private void setStartTime(int value) {
    
    startTime_ = value;
  }
  private void clearStartTime() {
    
    startTime_ = 0;
  }

  public static final int END_TIME_FIELD_NUMBER = 13;
  private int endTime_;
  /**
   * @return The endTime.
   */
  @Override
  public int getEndTime() {
    return endTime_;
  }
  /**
   * @param value The endTime to set.
   */
  private void setEndTime(int value) {
    
    endTime_ = value;
  }
  private void clearEndTime() {
    
    endTime_ = 0;
  }

  public static final int PRIORITY_FIELD_NUMBER = 14;
  private int priority_;
  /**
   * @return The priority.
   */
  @Override
  public int getPriority() {
    return priority_;
  }
  /**
   * @param value The priority to set.
   */
  private void setPriority(int value) {
    
    priority_ = value;
  }
  private void clearPriority() {
    
    priority_ = 0;
  }

  public static final int BLACK_START_RETRIES_FIELD_NUMBER = 15;
  private int blackStartRetries_;
  /**
   * @return The blackStartRetries.
   */
  @Override
  public int getBlackStartRetries() {
    return blackStartRetries_;
  }
  /**
   * @param value The blackStartRetries to set.
   */
  private void setBlackStartRetries(int value) {
    
    blackStartRetries_ = value;
  }
  private void clearBlackStartRetries() {
    
    blackStartRetries_ = 0;
  }

  public static final int M_OVERRIDE_FIELD_NUMBER = 16;
  private int mOverride_;
  /**
   * @return The enum numeric value on the wire for mOverride.
   */
  @Override
  public int getMOverrideValue() {
    return mOverride_;
  }
  /**
   * @return The mOverride.
   */
  @Override
  public OverrideMode getMOverride() {
    OverrideMode result = OverrideMode.forNumber(mOverride_);
    return result == null ? OverrideMode.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for mOverride to set.
   */
  private void setMOverrideValue(int value) {
      mOverride_ = value;
  }
  /**
   * @param value The mOverride to set.
   */
  private void setMOverride(OverrideMode value) {
    mOverride_ = value.getNumber();
  }
  private void clearMOverride() {
    mOverride_ = 0;
  }

  public static DispatchCommand parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DispatchCommand parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DispatchCommand parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DispatchCommand parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DispatchCommand parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DispatchCommand parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DispatchCommand parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DispatchCommand parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DispatchCommand parseDelimitedStream(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DispatchCommand parseDelimitedStream(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DispatchCommand parseFromStream(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DispatchCommand parseFromStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(DispatchCommand prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Builder for {@link DispatchCommand}.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        DispatchCommand, Builder> implements
      ScheduleOrBuilder {
    // Construct using NorveVel.DispatchCommand.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The enum numeric value on the wire for id.
     */
    @Override
    public int getIdValue() {
      return instance.getIdValue();
    }
    /**
     * @param value The enum numeric value on the wire for id to set.
     * @return This builder for chaining.
     */
    public Builder setIdValue(int value) {
      copyOnWrite();
      instance.setIdValue(value);
      return this;
    }
    /**
     * @return The id.
     */
    @Override
    public ContactType getId() {
      return instance.getId();
    }
    /**
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(ContactType value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
      return instance.getTypeValue();
    }
    /**
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      copyOnWrite();
      instance.setTypeValue(value);
      return this;
    }
    /**
     * @return The type.
     */
    @Override
    public LoadType getType() {
      return instance.getType();
    }
    /**
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(LoadType value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for gridAction.
     */
    @Override
    public int getGridActionValue() {
      return instance.getGridActionValue();
    }
    /**
     * @param value The enum numeric value on the wire for gridAction to set.
     * @return This builder for chaining.
     */
    public Builder setGridActionValue(int value) {
      copyOnWrite();
      instance.setGridActionValue(value);
      return this;
    }
    /**
     * @return The gridAction.
     */
    @Override
    public ActionType getGridAction() {
      return instance.getGridAction();
    }
    /**
     * @param value The gridAction to set.
     * @return This builder for chaining.
     */
    public Builder setGridAction(ActionType value) {
      copyOnWrite();
      instance.setGridAction(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearGridAction() {
      copyOnWrite();
      instance.clearGridAction();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for microGridAction.
     */
    @Override
    public int getMicroGridActionValue() {
      return instance.getMicroGridActionValue();
    }
    /**
     * @param value The enum numeric value on the wire for microGridAction to set.
     * @return This builder for chaining.
     */
    public Builder setMicroGridActionValue(int value) {
      copyOnWrite();
      instance.setMicroGridActionValue(value);
      return this;
    }
    /**
     * @return The microGridAction.
     */
    @Override
    public ActionType getMicroGridAction() {
      return instance.getMicroGridAction();
    }
    /**
     * @param value The microGridAction to set.
     * @return This builder for chaining.
     */
    public Builder setMicroGridAction(ActionType value) {
      copyOnWrite();
      instance.setMicroGridAction(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearMicroGridAction() {
      copyOnWrite();
      instance.clearMicroGridAction();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for genAction.
     */
    @Override
    public int getGenActionValue() {
      return instance.getGenActionValue();
    }
    /**
     * @param value The enum numeric value on the wire for genAction to set.
     * @return This builder for chaining.
     */
    public Builder setGenActionValue(int value) {
      copyOnWrite();
      instance.setGenActionValue(value);
      return this;
    }
    /**
     * @return The genAction.
     */
    @Override
    public ActionType getGenAction() {
      return instance.getGenAction();
    }
    /**
     * @param value The genAction to set.
     * @return This builder for chaining.
     */
    public Builder setGenAction(ActionType value) {
      copyOnWrite();
      instance.setGenAction(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearGenAction() {
      copyOnWrite();
      instance.clearGenAction();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for override.
     */
    @Override
    public int getOverrideValue() {
      return instance.getOverrideValue();
    }
    /**
     * @param value The enum numeric value on the wire for override to set.
     * @return This builder for chaining.
     */
    public Builder setOverrideValue(int value) {
      copyOnWrite();
      instance.setOverrideValue(value);
      return this;
    }
    /**
     * @return The override.
     */
    @Override
    public BoolFlag getOverride() {
      return instance.getOverride();
    }
    /**
     * @param value The override to set.
     * @return This builder for chaining.
     */
    public Builder setOverride(BoolFlag value) {
      copyOnWrite();
      instance.setOverride(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearOverride() {
      copyOnWrite();
      instance.clearOverride();
      return this;
    }

    /**
     * @return The loadName.
     */
    @Override
    public String getLoadName() {
      return instance.getLoadName();
    }
    /**
     * @return The bytes for loadName.
     */
    @Override
    public ByteString
        getLoadNameBytes() {
      return instance.getLoadNameBytes();
    }
    /**
     * @param value The loadName to set.
     * @return This builder for chaining.
     */
    public Builder setLoadName(
        String value) {
      copyOnWrite();
      instance.setLoadName(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearLoadName() {
      copyOnWrite();
      instance.clearLoadName();
      return this;
    }
    /**
     * @param value The bytes for loadName to set.
     * @return This builder for chaining.
     */
    public Builder setLoadNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setLoadNameBytes(value);
      return this;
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
    public ChargeMode getMode() {
      return instance.getMode();
    }
    /**
     * @param value The mode to set.
     * @return This builder for chaining.
     */
    public Builder setMode(ChargeMode value) {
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
     * @return The socLow.
     */
    @Override
    public int getSocLow() {
      return instance.getSocLow();
    }
    /**
     * @param value The socLow to set.
     * @return This builder for chaining.
     */
    public Builder setSocLow(int value) {
      copyOnWrite();
      instance.setSocLow(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearSocLow() {
      copyOnWrite();
      instance.clearSocLow();
      return this;
    }

    /**
     * @return The socHigh.
     */
    @Override
    public int getSocHigh() {
      return instance.getSocHigh();
    }
    /**
     * @param value The socHigh to set.
     * @return This builder for chaining.
     */
    public Builder setSocHigh(int value) {
      copyOnWrite();
      instance.setSocHigh(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearSocHigh() {
      copyOnWrite();
      instance.clearSocHigh();
      return this;
    }

    /**
     * @return A list containing the pvSerialNb.
     */
    @Override
    public List<String>
        getPvSerialNbList() {
      return Collections.unmodifiableList(
          instance.getPvSerialNbList());
    }
    /**
     * @return The count of pvSerialNb.
     */
    @Override
    public int getPvSerialNbCount() {
      return instance.getPvSerialNbCount();
    }/**
     * @param index The index of the pvSerialNb to return.
     * @return The pvSerialNb.
     */
    @Override
    public String getPvSerialNb(int index) {
      return instance.getPvSerialNb(index);
    }
    /**
     * @param index The index of the value to return.
     * @return The bytes of the pvSerialNb at the given index.
     */
    @Override
    public ByteString
        getPvSerialNbBytes(int index) {
      return instance.getPvSerialNbBytes(index);
    }
    /**
     * @param index The index to set the value at.
     * @param value The pvSerialNb to set.
     * @return This builder for chaining.
     */
    public Builder setPvSerialNb(
        int index, String value) {
      copyOnWrite();
      instance.setPvSerialNb(index, value);
      return this;
    }
    /**
     * @param value The pvSerialNb to add.
     * @return This builder for chaining.
     */
    public Builder addPvSerialNb(
        String value) {
      copyOnWrite();
      instance.addPvSerialNb(value);
      return this;
    }
    /**
     * @param values The pvSerialNb to add.
     * @return This builder for chaining.
     */
    public Builder addAllPvSerialNb(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllPvSerialNb(values);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearPvSerialNb() {
      copyOnWrite();
      instance.clearPvSerialNb();
      return this;
    }
    /**
     * @param value The bytes of the pvSerialNb to add.
     * @return This builder for chaining.
     */
    public Builder addPvSerialNbBytes(
        ByteString value) {
      copyOnWrite();
      instance.addPvSerialNbBytes(value);
      return this;
    }

    /**
     * @return The startTime.
     */
    @Override
    public int getStartTime() {
      return instance.getStartTime();
    }
    /**
     * @param value The startTime to set.
     * @return This builder for chaining.
     */
    public Builder setStartTime(int value) {
      copyOnWrite();
      instance.setStartTime(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearStartTime() {
      copyOnWrite();
      instance.clearStartTime();
      return this;
    }

    /**
     * @return The endTime.
     */
    @Override
    public int getEndTime() {
      return instance.getEndTime();
    }
    /**
     * @param value The endTime to set.
     * @return This builder for chaining.
     */
    public Builder setEndTime(int value) {
      copyOnWrite();
      instance.setEndTime(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearEndTime() {
      copyOnWrite();
      instance.clearEndTime();
      return this;
    }

    /**
     * @return The priority.
     */
    @Override
    public int getPriority() {
      return instance.getPriority();
    }
    /**
     * @param value The priority to set.
     * @return This builder for chaining.
     */
    public Builder setPriority(int value) {
      copyOnWrite();
      instance.setPriority(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearPriority() {
      copyOnWrite();
      instance.clearPriority();
      return this;
    }

    /**
     * @return The blackStartRetries.
     */
    @Override
    public int getBlackStartRetries() {
      return instance.getBlackStartRetries();
    }
    /**
     * @param value The blackStartRetries to set.
     * @return This builder for chaining.
     */
    public Builder setBlackStartRetries(int value) {
      copyOnWrite();
      instance.setBlackStartRetries(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearBlackStartRetries() {
      copyOnWrite();
      instance.clearBlackStartRetries();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for mOverride.
     */
    @Override
    public int getMOverrideValue() {
      return instance.getMOverrideValue();
    }
    /**
     * @param value The enum numeric value on the wire for mOverride to set.
     * @return This builder for chaining.
     */
    public Builder setMOverrideValue(int value) {
      copyOnWrite();
      instance.setMOverrideValue(value);
      return this;
    }
    /**
     * @return The mOverride.
     */
    @Override
    public OverrideMode getMOverride() {
      return instance.getMOverride();
    }
    /**
     * @param value The mOverride to set.
     * @return This builder for chaining.
     */
    public Builder setMOverride(OverrideMode value) {
      copyOnWrite();
      instance.setMOverride(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearMOverride() {
      copyOnWrite();
      instance.clearMOverride();
      return this;
    }

  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DispatchCommand();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] { 
            "id_",
            "type_",
            "gridAction_",
            "microGridAction_",
            "genAction_",
            "override_",
            "loadName_",
            "mode_",
            "socLow_",
            "socHigh_",
            "pvSerialNb_",
            "startTime_",
            "endTime_",
            "priority_",
            "blackStartRetries_",
            "mOverride_",
          };
          // Encoded field layout read by the lite runtime, matching the field names above
          String info =
              "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0001\u0000\u0001\f\u0002\f\u0003" +
              "\f\u0004\f\u0005\f\u0006\f\u0007\u0208\b\f\t\u000b\n\u000b\u000b\u021a\f\u000b\r" +
              "\u000b\u000e\u000b\u000f\u000b\u0010\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DispatchCommand> parser = PARSER;
        if (parser == null) {
          synchronized (DispatchCommand.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DispatchCommand>(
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


  private static final DispatchCommand DEFAULT_INSTANCE;
  static {
    DispatchCommand defaultInstance = new DispatchCommand();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      DispatchCommand.class, defaultInstance);
  }

  public static DispatchCommand getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DispatchCommand> PARSER;

  public static Parser<DispatchCommand> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
