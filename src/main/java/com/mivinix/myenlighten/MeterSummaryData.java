package com.mivinix.myenlighten;

public final class MeterSummaryData extends
        com.google.protobuf.GeneratedMessageLite<
                MeterSummaryData, MeterSummaryData.Builder> implements
        MeterSummaryDataOrBuilder {
  private MeterSummaryData() {
  }
  public static final int PV_FIELD_NUMBER = 1;
  private MeterChannel pv_;
  /**
   * <code>.MeterChannel pv = 1;</code>
   */
  @Override
  public boolean hasPv() {
    return pv_ != null;
  }
  /**
   * <code>.MeterChannel pv = 1;</code>
   */
  @Override
  public MeterChannel getPv() {
    return pv_ == null ? MeterChannel.getDefaultInstance() : pv_;
  }
  /**
   * <code>.MeterChannel pv = 1;</code>
   */
  private void setPv(MeterChannel value) {
    value.getClass();
    pv_ = value;
  }
  /**
   * <code>.MeterChannel pv = 1;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergePv(MeterChannel value) {
    value.getClass();
    if (pv_ != null &&
            pv_ != MeterChannel.getDefaultInstance()) {
      pv_ =
              MeterChannel.newBuilder(pv_).mergeFrom(value).buildPartial();
    } else {
      pv_ = value;
    }
  }
  /**
   * <code>.MeterChannel pv = 1;</code>
   */
  @SuppressWarnings("unused")
  private void clearPv() {
    pv_ = null;
  }

  public static final int STORAGE_FIELD_NUMBER = 2;
  private MeterChannel storage_;
  /**
   * <code>.MeterChannel storage = 2;</code>
   */
  @Override
  public boolean hasStorage() {
    return storage_ != null;
  }
  /**
   * <code>.MeterChannel storage = 2;</code>
   */
  @Override
  public MeterChannel getStorage() {
    return storage_ == null ? MeterChannel.getDefaultInstance() : storage_;
  }
  /**
   * <code>.MeterChannel storage = 2;</code>
   */
  private void setStorage(MeterChannel value) {
    value.getClass();
    storage_ = value;
  }
  /**
   * <code>.MeterChannel storage = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeStorage(MeterChannel value) {
    value.getClass();
    if (storage_ != null &&
            storage_ != MeterChannel.getDefaultInstance()) {
      storage_ =
              MeterChannel.newBuilder(storage_).mergeFrom(value).buildPartial();
    } else {
      storage_ = value;
    }
  }
  /**
   * <code>.MeterChannel storage = 2;</code>
   */
  @SuppressWarnings("unused")
  private void clearStorage() {
    storage_ = null;
  }

  public static final int GRID_FIELD_NUMBER = 3;
  private MeterChannel grid_;
  /**
   * <code>.MeterChannel grid = 3;</code>
   */
  @Override
  public boolean hasGrid() {
    return grid_ != null;
  }
  /**
   * <code>.MeterChannel grid = 3;</code>
   */
  @Override
  public MeterChannel getGrid() {
    return grid_ == null ? MeterChannel.getDefaultInstance() : grid_;
  }
  /**
   * <code>.MeterChannel grid = 3;</code>
   */
  private void setGrid(MeterChannel value) {
    value.getClass();
    grid_ = value;
  }
  /**
   * <code>.MeterChannel grid = 3;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeGrid(MeterChannel value) {
    value.getClass();
    if (grid_ != null &&
            grid_ != MeterChannel.getDefaultInstance()) {
      grid_ =
              MeterChannel.newBuilder(grid_).mergeFrom(value).buildPartial();
    } else {
      grid_ = value;
    }
  }
  /**
   * <code>.MeterChannel grid = 3;</code>
   */
  @SuppressWarnings("unused")
  private void clearGrid() {
    grid_ = null;
  }

  public static final int LOAD_FIELD_NUMBER = 4;
  private MeterChannel load_;
  /**
   * <code>.MeterChannel load = 4;</code>
   */
  @Override
  public boolean hasLoad() {
    return load_ != null;
  }
  /**
   * <code>.MeterChannel load = 4;</code>
   */
  @Override
  public MeterChannel getLoad() {
    return load_ == null ? MeterChannel.getDefaultInstance() : load_;
  }
  /**
   * <code>.MeterChannel load = 4;</code>
   */
  private void setLoad(MeterChannel value) {
    value.getClass();
    load_ = value;
  }
  /**
   * <code>.MeterChannel load = 4;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeLoad(MeterChannel value) {
    value.getClass();
    if (load_ != null &&
            load_ != MeterChannel.getDefaultInstance()) {
      load_ =
              MeterChannel.newBuilder(load_).mergeFrom(value).buildPartial();
    } else {
      load_ = value;
    }
  }
  /**
   * <code>.MeterChannel load = 4;</code>
   */
  @SuppressWarnings("unused")
  private void clearLoad() {
    load_ = null;
  }

  public static final int GRID_RELAY_FIELD_NUMBER = 5;
  private int gridRelay_;
  /**
   * <pre>
   * sum grid state
   * </pre>
   *
   * <code>.MeterSumGridState grid_relay = 5;</code>
   */
  @Override
  public int getGridRelayValue() {
    return gridRelay_;
  }
  /**
   * <pre>
   * sum grid state
   * </pre>
   *
   * <code>.MeterSumGridState grid_relay = 5;</code>
   */
  @Override
  public MeterSumGridState getGridRelay() {
    MeterSumGridState result = MeterSumGridState.forNumber(gridRelay_);
    return result == null ? MeterSumGridState.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * sum grid state
   * </pre>
   *
   * <code>.MeterSumGridState grid_relay = 5;</code>
   */
  private void setGridRelayValue(int value) {
    gridRelay_ = value;
  }
  /**
   * <pre>
   * sum grid state
   * </pre>
   *
   * <code>.MeterSumGridState grid_relay = 5;</code>
   */
  private void setGridRelay(MeterSumGridState value) {
    gridRelay_ = value.getNumber();
  }
  /**
   * <pre>
   * sum grid state
   * </pre>
   *
   * <code>.MeterSumGridState grid_relay = 5;</code>
   */
  @SuppressWarnings("unused")
  private void clearGridRelay() {
    gridRelay_ = 0;
  }

  public static final int SOC_FIELD_NUMBER = 6;
  private int soc_;
  /**
   * <code>int32 soc = 6;</code>
   */
  @Override
  public int getSoc() {
    return soc_;
  }
  /**
   * <code>int32 soc = 6;</code>
   */
  private void setSoc(int value) {

    soc_ = value;
  }
  /**
   * <code>int32 soc = 6;</code>
   */
  @SuppressWarnings("unused")
  private void clearSoc() {

    soc_ = 0;
  }

  public static final int GENERATOR_FIELD_NUMBER = 7;
  private MeterChannel generator_;
  /**
   * <code>.MeterChannel generator = 7;</code>
   */
  @Override
  public boolean hasGenerator() {
    return generator_ != null;
  }
  /**
   * <code>.MeterChannel generator = 7;</code>
   */
  @Override
  public MeterChannel getGenerator() {
    return generator_ == null ? MeterChannel.getDefaultInstance() : generator_;
  }
  /**
   * <code>.MeterChannel generator = 7;</code>
   */
  private void setGenerator(MeterChannel value) {
    value.getClass();
    generator_ = value;
  }
  /**
   * <code>.MeterChannel generator = 7;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeGenerator(MeterChannel value) {
    value.getClass();
    if (generator_ != null &&
            generator_ != MeterChannel.getDefaultInstance()) {
      generator_ =
              MeterChannel.newBuilder(generator_).mergeFrom(value).buildPartial();
    } else {
      generator_ = value;
    }
  }
  /**
   * <code>.MeterChannel generator = 7;</code>
   */
  @SuppressWarnings("unused")
  private void clearGenerator() {
    generator_ = null;
  }

  public static final int GEN_RELAY_FIELD_NUMBER = 8;
  private int genRelay_;
  /**
   * <code>.MeterSumGridState gen_relay = 8;</code>
   */
  @Override
  public int getGenRelayValue() {
    return genRelay_;
  }
  /**
   * <code>.MeterSumGridState gen_relay = 8;</code>
   */
  @Override
  public MeterSumGridState getGenRelay() {
    MeterSumGridState result = MeterSumGridState.forNumber(genRelay_);
    return result == null ? MeterSumGridState.UNRECOGNIZED : result;
  }
  /**
   * <code>.MeterSumGridState gen_relay = 8;</code>
   */
  private void setGenRelayValue(int value) {
    genRelay_ = value;
  }
  /**
   * <code>.MeterSumGridState gen_relay = 8;</code>
   */
  private void setGenRelay(MeterSumGridState value) {
    genRelay_ = value.getNumber();
  }
  /**
   * <code>.MeterSumGridState gen_relay = 8;</code>
   */
  @SuppressWarnings("unused")
  private void clearGenRelay() {
    genRelay_ = 0;
  }

  public static final int PHASE_COUNT_FIELD_NUMBER = 9;
  private int phaseCount_;
  /**
   * <pre>
   * site phase count
   * </pre>
   *
   * <code>uint32 phase_count = 9;</code>
   */
  @Override
  public int getPhaseCount() {
    return phaseCount_;
  }
  /**
   * <pre>
   * site phase count
   * </pre>
   *
   * <code>uint32 phase_count = 9;</code>
   */
  private void setPhaseCount(int value) {

    phaseCount_ = value;
  }
  /**
   * <pre>
   * site phase count
   * </pre>
   *
   * <code>uint32 phase_count = 9;</code>
   */
  @SuppressWarnings("unused")
  private void clearPhaseCount() {

    phaseCount_ = 0;
  }

  public static final int IS_SPLIT_PHASE_FIELD_NUMBER = 10;
  private boolean isSplitPhase_;
  /**
   * <code>bool is_split_phase = 10;</code>
   */
  @Override
  public boolean getIsSplitPhase() {
    return isSplitPhase_;
  }
  /**
   * <code>bool is_split_phase = 10;</code>
   */
  private void setIsSplitPhase(boolean value) {

    isSplitPhase_ = value;
  }
  /**
   * <code>bool is_split_phase = 10;</code>
   */
  @SuppressWarnings("unused")
  private void clearIsSplitPhase() {

    isSplitPhase_ = false;
  }

  public static final int ENCHARGE_FIELD_NUMBER = 11;
  private StorageData encharge_;
  /**
   * <code>.StorageData encharge = 11;</code>
   */
  @Override
  public boolean hasEncharge() {
    return encharge_ != null;
  }
  /**
   * <code>.StorageData encharge = 11;</code>
   */
  @Override
  public StorageData getEncharge() {
    return encharge_ == null ? StorageData.getDefaultInstance() : encharge_;
  }
  /**
   * <code>.StorageData encharge = 11;</code>
   */
  private void setEncharge(StorageData value) {
    value.getClass();
    encharge_ = value;
  }
  /**
   * <code>.StorageData encharge = 11;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeEncharge(StorageData value) {
    value.getClass();
    if (encharge_ != null &&
            encharge_ != StorageData.getDefaultInstance()) {
      encharge_ =
              StorageData.newBuilder(encharge_).mergeFrom(value).buildPartial();
    } else {
      encharge_ = value;
    }
  }
  /**
   * <code>.StorageData encharge = 11;</code>
   */
  @SuppressWarnings("unused")
  private void clearEncharge() {
    encharge_ = null;
  }

  public static final int ACB_FIELD_NUMBER = 12;
  private StorageData acb_;
  /**
   * <code>.StorageData acb = 12;</code>
   */
  @Override
  public boolean hasAcb() {
    return acb_ != null;
  }
  /**
   * <code>.StorageData acb = 12;</code>
   */
  @Override
  public StorageData getAcb() {
    return acb_ == null ? StorageData.getDefaultInstance() : acb_;
  }
  /**
   * <code>.StorageData acb = 12;</code>
   */
  private void setAcb(StorageData value) {
    value.getClass();
    acb_ = value;
  }
  /**
   * <code>.StorageData acb = 12;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeAcb(StorageData value) {
    value.getClass();
    if (acb_ != null &&
            acb_ != StorageData.getDefaultInstance()) {
      acb_ =
              StorageData.newBuilder(acb_).mergeFrom(value).buildPartial();
    } else {
      acb_ = value;
    }
  }
  /**
   * <code>.StorageData acb = 12;</code>
   */
  @SuppressWarnings("unused")
  private void clearAcb() {
    acb_ = null;
  }

  public static final int ACD_RELAY_FIELD_NUMBER = 13;
  private AcdRelayInfo acdRelay_;
  /**
   * <code>.AcdRelayInfo acd_relay = 13;</code>
   */
  @Override
  public boolean hasAcdRelay() {
    return acdRelay_ != null;
  }
  /**
   * <code>.AcdRelayInfo acd_relay = 13;</code>
   */
  @Override
  public AcdRelayInfo getAcdRelay() {
    return acdRelay_ == null ? AcdRelayInfo.getDefaultInstance() : acdRelay_;
  }
  /**
   * <code>.AcdRelayInfo acd_relay = 13;</code>
   */
  private void setAcdRelay(AcdRelayInfo value) {
    value.getClass();
    acdRelay_ = value;
  }
  /**
   * <code>.AcdRelayInfo acd_relay = 13;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeAcdRelay(AcdRelayInfo value) {
    value.getClass();
    if (acdRelay_ != null &&
            acdRelay_ != AcdRelayInfo.getDefaultInstance()) {
      acdRelay_ =
              AcdRelayInfo.newBuilder(acdRelay_).mergeFrom(value).buildPartial();
    } else {
      acdRelay_ = value;
    }
  }
  /**
   * <code>.AcdRelayInfo acd_relay = 13;</code>
   */
  @SuppressWarnings("unused")
  private void clearAcdRelay() {
    acdRelay_ = null;
  }

  public static MeterSummaryData parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static MeterSummaryData parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MeterSummaryData parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static MeterSummaryData parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MeterSummaryData parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static MeterSummaryData parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MeterSummaryData parseFrom(java.io.InputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static MeterSummaryData parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MeterSummaryData parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MeterSummaryData parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MeterSummaryData parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
  }
  public static MeterSummaryData parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MeterSummaryData prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code MeterSummaryData}
   */
  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  MeterSummaryData, Builder> implements
          MeterSummaryDataOrBuilder {
    // Construct using MeterSummaryData.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.MeterChannel pv = 1;</code>
     */
    @Override
    public boolean hasPv() {
      return instance.hasPv();
    }
    /**
     * <code>.MeterChannel pv = 1;</code>
     */
    @Override
    public MeterChannel getPv() {
      return instance.getPv();
    }
    /**
     * <code>.MeterChannel pv = 1;</code>
     */
    public Builder setPv(MeterChannel value) {
      copyOnWrite();
      instance.setPv(value);
      return this;
    }
    /**
     * <code>.MeterChannel pv = 1;</code>
     */
    public Builder setPv(
            MeterChannel.Builder builderForValue) {
      copyOnWrite();
      instance.setPv(builderForValue.build());
      return this;
    }
    /**
     * <code>.MeterChannel pv = 1;</code>
     */
    public Builder mergePv(MeterChannel value) {
      copyOnWrite();
      instance.mergePv(value);
      return this;
    }
    /**
     * <code>.MeterChannel pv = 1;</code>
     */
    public Builder clearPv() {
      copyOnWrite();
      instance.clearPv();
      return this;
    }

    /**
     * <code>.MeterChannel storage = 2;</code>
     */
    @Override
    public boolean hasStorage() {
      return instance.hasStorage();
    }
    /**
     * <code>.MeterChannel storage = 2;</code>
     */
    @Override
    public MeterChannel getStorage() {
      return instance.getStorage();
    }
    /**
     * <code>.MeterChannel storage = 2;</code>
     */
    public Builder setStorage(MeterChannel value) {
      copyOnWrite();
      instance.setStorage(value);
      return this;
    }
    /**
     * <code>.MeterChannel storage = 2;</code>
     */
    public Builder setStorage(
            MeterChannel.Builder builderForValue) {
      copyOnWrite();
      instance.setStorage(builderForValue.build());
      return this;
    }
    /**
     * <code>.MeterChannel storage = 2;</code>
     */
    public Builder mergeStorage(MeterChannel value) {
      copyOnWrite();
      instance.mergeStorage(value);
      return this;
    }
    /**
     * <code>.MeterChannel storage = 2;</code>
     */
    public Builder clearStorage() {
      copyOnWrite();
      instance.clearStorage();
      return this;
    }

    /**
     * <code>.MeterChannel grid = 3;</code>
     */
    @Override
    public boolean hasGrid() {
      return instance.hasGrid();
    }
    /**
     * <code>.MeterChannel grid = 3;</code>
     */
    @Override
    public MeterChannel getGrid() {
      return instance.getGrid();
    }
    /**
     * <code>.MeterChannel grid = 3;</code>
     */
    public Builder setGrid(MeterChannel value) {
      copyOnWrite();
      instance.setGrid(value);
      return this;
    }
    /**
     * <code>.MeterChannel grid = 3;</code>
     */
    public Builder setGrid(
            MeterChannel.Builder builderForValue) {
      copyOnWrite();
      instance.setGrid(builderForValue.build());
      return this;
    }
    /**
     * <code>.MeterChannel grid = 3;</code>
     */
    public Builder mergeGrid(MeterChannel value) {
      copyOnWrite();
      instance.mergeGrid(value);
      return this;
    }
    /**
     * <code>.MeterChannel grid = 3;</code>
     */
    public Builder clearGrid() {
      copyOnWrite();
      instance.clearGrid();
      return this;
    }

    /**
     * <code>.MeterChannel load = 4;</code>
     */
    @Override
    public boolean hasLoad() {
      return instance.hasLoad();
    }
    /**
     * <code>.MeterChannel load = 4;</code>
     */
    @Override
    public MeterChannel getLoad() {
      return instance.getLoad();
    }
    /**
     * <code>.MeterChannel load = 4;</code>
     */
    public Builder setLoad(MeterChannel value) {
      copyOnWrite();
      instance.setLoad(value);
      return this;
    }
    /**
     * <code>.MeterChannel load = 4;</code>
     */
    public Builder setLoad(
            MeterChannel.Builder builderForValue) {
      copyOnWrite();
      instance.setLoad(builderForValue.build());
      return this;
    }
    /**
     * <code>.MeterChannel load = 4;</code>
     */
    public Builder mergeLoad(MeterChannel value) {
      copyOnWrite();
      instance.mergeLoad(value);
      return this;
    }
    /**
     * <code>.MeterChannel load = 4;</code>
     */
    public Builder clearLoad() {
      copyOnWrite();
      instance.clearLoad();
      return this;
    }

    /**
     * <pre>
     * sum grid state
     * </pre>
     *
     * <code>.MeterSumGridState grid_relay = 5;</code>
     */
    @Override
    public int getGridRelayValue() {
      return instance.getGridRelayValue();
    }
    /**
     * <pre>
     * sum grid state
     * </pre>
     *
     * <code>.MeterSumGridState grid_relay = 5;</code>
     */
    public Builder setGridRelayValue(int value) {
      copyOnWrite();
      instance.setGridRelayValue(value);
      return this;
    }
    /**
     * <pre>
     * sum grid state
     * </pre>
     *
     * <code>.MeterSumGridState grid_relay = 5;</code>
     */
    @Override
    public MeterSumGridState getGridRelay() {
      return instance.getGridRelay();
    }
    /**
     * <pre>
     * sum grid state
     * </pre>
     *
     * <code>.MeterSumGridState grid_relay = 5;</code>
     */
    public Builder setGridRelay(MeterSumGridState value) {
      copyOnWrite();
      instance.setGridRelay(value);
      return this;
    }
    /**
     * <pre>
     * sum grid state
     * </pre>
     *
     * <code>.MeterSumGridState grid_relay = 5;</code>
     */
    public Builder clearGridRelay() {
      copyOnWrite();
      instance.clearGridRelay();
      return this;
    }

    /**
     * <code>int32 soc = 6;</code>
     */
    @Override
    public int getSoc() {
      return instance.getSoc();
    }
    /**
     * <code>int32 soc = 6;</code>
     */
    public Builder setSoc(int value) {
      copyOnWrite();
      instance.setSoc(value);
      return this;
    }
    /**
     * <code>int32 soc = 6;</code>
     */
    public Builder clearSoc() {
      copyOnWrite();
      instance.clearSoc();
      return this;
    }

    /**
     * <code>.MeterChannel generator = 7;</code>
     */
    @Override
    public boolean hasGenerator() {
      return instance.hasGenerator();
    }
    /**
     * <code>.MeterChannel generator = 7;</code>
     */
    @Override
    public MeterChannel getGenerator() {
      return instance.getGenerator();
    }
    /**
     * <code>.MeterChannel generator = 7;</code>
     */
    public Builder setGenerator(MeterChannel value) {
      copyOnWrite();
      instance.setGenerator(value);
      return this;
    }
    /**
     * <code>.MeterChannel generator = 7;</code>
     */
    public Builder setGenerator(
            MeterChannel.Builder builderForValue) {
      copyOnWrite();
      instance.setGenerator(builderForValue.build());
      return this;
    }
    /**
     * <code>.MeterChannel generator = 7;</code>
     */
    public Builder mergeGenerator(MeterChannel value) {
      copyOnWrite();
      instance.mergeGenerator(value);
      return this;
    }
    /**
     * <code>.MeterChannel generator = 7;</code>
     */
    public Builder clearGenerator() {
      copyOnWrite();
      instance.clearGenerator();
      return this;
    }

    /**
     * <code>.MeterSumGridState gen_relay = 8;</code>
     */
    @Override
    public int getGenRelayValue() {
      return instance.getGenRelayValue();
    }
    /**
     * <code>.MeterSumGridState gen_relay = 8;</code>
     */
    public Builder setGenRelayValue(int value) {
      copyOnWrite();
      instance.setGenRelayValue(value);
      return this;
    }
    /**
     * <code>.MeterSumGridState gen_relay = 8;</code>
     */
    @Override
    public MeterSumGridState getGenRelay() {
      return instance.getGenRelay();
    }
    /**
     * <code>.MeterSumGridState gen_relay = 8;</code>
     */
    public Builder setGenRelay(MeterSumGridState value) {
      copyOnWrite();
      instance.setGenRelay(value);
      return this;
    }
    /**
     * <code>.MeterSumGridState gen_relay = 8;</code>
     */
    public Builder clearGenRelay() {
      copyOnWrite();
      instance.clearGenRelay();
      return this;
    }

    /**
     * <pre>
     * site phase count
     * </pre>
     *
     * <code>uint32 phase_count = 9;</code>
     */
    @Override
    public int getPhaseCount() {
      return instance.getPhaseCount();
    }
    /**
     * <pre>
     * site phase count
     * </pre>
     *
     * <code>uint32 phase_count = 9;</code>
     */
    public Builder setPhaseCount(int value) {
      copyOnWrite();
      instance.setPhaseCount(value);
      return this;
    }
    /**
     * <pre>
     * site phase count
     * </pre>
     *
     * <code>uint32 phase_count = 9;</code>
     */
    public Builder clearPhaseCount() {
      copyOnWrite();
      instance.clearPhaseCount();
      return this;
    }

    /**
     * <code>bool is_split_phase = 10;</code>
     */
    @Override
    public boolean getIsSplitPhase() {
      return instance.getIsSplitPhase();
    }
    /**
     * <code>bool is_split_phase = 10;</code>
     */
    public Builder setIsSplitPhase(boolean value) {
      copyOnWrite();
      instance.setIsSplitPhase(value);
      return this;
    }
    /**
     * <code>bool is_split_phase = 10;</code>
     */
    public Builder clearIsSplitPhase() {
      copyOnWrite();
      instance.clearIsSplitPhase();
      return this;
    }

    /**
     * <code>.StorageData encharge = 11;</code>
     */
    @Override
    public boolean hasEncharge() {
      return instance.hasEncharge();
    }
    /**
     * <code>.StorageData encharge = 11;</code>
     */
    @Override
    public StorageData getEncharge() {
      return instance.getEncharge();
    }
    /**
     * <code>.StorageData encharge = 11;</code>
     */
    public Builder setEncharge(StorageData value) {
      copyOnWrite();
      instance.setEncharge(value);
      return this;
    }
    /**
     * <code>.StorageData encharge = 11;</code>
     */
    public Builder setEncharge(
            StorageData.Builder builderForValue) {
      copyOnWrite();
      instance.setEncharge(builderForValue.build());
      return this;
    }
    /**
     * <code>.StorageData encharge = 11;</code>
     */
    public Builder mergeEncharge(StorageData value) {
      copyOnWrite();
      instance.mergeEncharge(value);
      return this;
    }
    /**
     * <code>.StorageData encharge = 11;</code>
     */
    public Builder clearEncharge() {
      copyOnWrite();
      instance.clearEncharge();
      return this;
    }

    /**
     * <code>.StorageData acb = 12;</code>
     */
    @Override
    public boolean hasAcb() {
      return instance.hasAcb();
    }
    /**
     * <code>.StorageData acb = 12;</code>
     */
    @Override
    public StorageData getAcb() {
      return instance.getAcb();
    }
    /**
     * <code>.StorageData acb = 12;</code>
     */
    public Builder setAcb(StorageData value) {
      copyOnWrite();
      instance.setAcb(value);
      return this;
    }
    /**
     * <code>.StorageData acb = 12;</code>
     */
    public Builder setAcb(
            StorageData.Builder builderForValue) {
      copyOnWrite();
      instance.setAcb(builderForValue.build());
      return this;
    }
    /**
     * <code>.StorageData acb = 12;</code>
     */
    public Builder mergeAcb(StorageData value) {
      copyOnWrite();
      instance.mergeAcb(value);
      return this;
    }
    /**
     * <code>.StorageData acb = 12;</code>
     */
    public Builder clearAcb() {
      copyOnWrite();
      instance.clearAcb();
      return this;
    }

    /**
     * <code>.AcdRelayInfo acd_relay = 13;</code>
     */
    @Override
    public boolean hasAcdRelay() {
      return instance.hasAcdRelay();
    }
    /**
     * <code>.AcdRelayInfo acd_relay = 13;</code>
     */
    @Override
    public AcdRelayInfo getAcdRelay() {
      return instance.getAcdRelay();
    }
    /**
     * <code>.AcdRelayInfo acd_relay = 13;</code>
     */
    public Builder setAcdRelay(AcdRelayInfo value) {
      copyOnWrite();
      instance.setAcdRelay(value);
      return this;
    }
    /**
     * <code>.AcdRelayInfo acd_relay = 13;</code>
     */
    public Builder setAcdRelay(
            AcdRelayInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setAcdRelay(builderForValue.build());
      return this;
    }
    /**
     * <code>.AcdRelayInfo acd_relay = 13;</code>
     */
    public Builder mergeAcdRelay(AcdRelayInfo value) {
      copyOnWrite();
      instance.mergeAcdRelay(value);
      return this;
    }
    /**
     * <code>.AcdRelayInfo acd_relay = 13;</code>
     */
    public Builder clearAcdRelay() {
      copyOnWrite();
      instance.clearAcdRelay();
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
        return new MeterSummaryData();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
                "pv_",
                "storage_",
                "grid_",
                "load_",
                "gridRelay_",
                "soc_",
                "generator_",
                "genRelay_",
                "phaseCount_",
                "isSplitPhase_",
                "encharge_",
                "acb_",
                "acdRelay_",
        };
        String info =
                "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t" +
                        "\u0005\f\u0006\u0004\u0007\t\b\f\t\u000b\n\u0007\u000b\t\f\t\r\t";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<MeterSummaryData> parser = PARSER;
        if (parser == null) {
          synchronized (MeterSummaryData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<>(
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


  private static final MeterSummaryData DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new MeterSummaryData();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            MeterSummaryData.class, DEFAULT_INSTANCE);
  }

  public static MeterSummaryData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<MeterSummaryData> PARSER;

  public static com.google.protobuf.Parser<MeterSummaryData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
