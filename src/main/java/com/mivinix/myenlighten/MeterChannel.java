package com.mivinix.myenlighten;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code MeterChannel}
 */
public final class MeterChannel extends
        GeneratedMessageLite<MeterChannel, MeterChannel.Builder> implements
        // @@protoc_insertion_point(message_implements:MeterChannel)
        MeterChannelOrBuilder {
  private MeterChannel() {
    aggPPhMw_ = emptyIntList();
    aggSPhMva_ = emptyIntList();
  }
  public static final int AGG_P_MW_FIELD_NUMBER = 1;
  private int aggPMw_;
  /**
   * <code>int32 agg_p_mw = 1;</code>
   * @return The aggPMw.
   */
  @Override
  public int getAggPMw() {
    return aggPMw_;
  }
  /**
   * <code>int32 agg_p_mw = 1;</code>
   * @param value The aggPMw to set.
   */
  private void setAggPMw(int value) {
    
    aggPMw_ = value;
  }
  /**
   * <code>int32 agg_p_mw = 1;</code>
   */
  private void clearAggPMw() {
    
    aggPMw_ = 0;
  }

  public static final int AGG_S_MVA_FIELD_NUMBER = 2;
  private int aggSMva_;
  /**
   * <code>int32 agg_s_mva = 2;</code>
   * @return The aggSMva.
   */
  @Override
  public int getAggSMva() {
    return aggSMva_;
  }
  /**
   * <code>int32 agg_s_mva = 2;</code>
   * @param value The aggSMva to set.
   */
  private void setAggSMva(int value) {
    
    aggSMva_ = value;
  }
  /**
   * <code>int32 agg_s_mva = 2;</code>
   */
  private void clearAggSMva() {
    
    aggSMva_ = 0;
  }

  public static final int AGG_P_PH_MW_FIELD_NUMBER = 3;
  private Internal.IntList aggPPhMw_;
  /**
   * <code>repeated int32 agg_p_ph_mw = 3;</code>
   * @return A list containing the aggPPhMw.
   */
  @Override
  public List<Integer>
      getAggPPhMwList() {
    return aggPPhMw_;
  }
  /**
   * <code>repeated int32 agg_p_ph_mw = 3;</code>
   * @return The count of aggPPhMw.
   */
  @Override
  public int getAggPPhMwCount() {
    return aggPPhMw_.size();
  }
  /**
   * <code>repeated int32 agg_p_ph_mw = 3;</code>
   * @param index The index of the element to return.
   * @return The aggPPhMw at the given index.
   */
  @Override
  public int getAggPPhMw(int index) {
    return aggPPhMw_.getInt(index);
  }
  private int aggPPhMwMemoizedSerializedSize = -1;
  private void ensureAggPPhMwIsMutable() {
    Internal.IntList tmp = aggPPhMw_;
    if (!tmp.isModifiable()) {
      aggPPhMw_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <code>repeated int32 agg_p_ph_mw = 3;</code>
   * @param index The index to set the value at.
   * @param value The aggPPhMw to set.
   */
  private void setAggPPhMw(
      int index, int value) {
    ensureAggPPhMwIsMutable();
    aggPPhMw_.setInt(index, value);
  }
  /**
   * <code>repeated int32 agg_p_ph_mw = 3;</code>
   * @param value The aggPPhMw to add.
   */
  private void addAggPPhMw(int value) {
    ensureAggPPhMwIsMutable();
    aggPPhMw_.addInt(value);
  }
  /**
   * <code>repeated int32 agg_p_ph_mw = 3;</code>
   * @param values The aggPPhMw to add.
   */
  private void addAllAggPPhMw(
      Iterable<? extends Integer> values) {
    ensureAggPPhMwIsMutable();
    AbstractMessageLite.addAll(
        values, aggPPhMw_);
  }
  /**
   * <code>repeated int32 agg_p_ph_mw = 3;</code>
   */
  private void clearAggPPhMw() {
    aggPPhMw_ = emptyIntList();
  }

  public static final int AGG_S_PH_MVA_FIELD_NUMBER = 4;
  private Internal.IntList aggSPhMva_;
  /**
   * <code>repeated int32 agg_s_ph_mva = 4;</code>
   * @return A list containing the aggSPhMva.
   */
  @Override
  public List<Integer>
      getAggSPhMvaList() {
    return aggSPhMva_;
  }
  /**
   * <code>repeated int32 agg_s_ph_mva = 4;</code>
   * @return The count of aggSPhMva.
   */
  @Override
  public int getAggSPhMvaCount() {
    return aggSPhMva_.size();
  }
  /**
   * <code>repeated int32 agg_s_ph_mva = 4;</code>
   * @param index The index of the element to return.
   * @return The aggSPhMva at the given index.
   */
  @Override
  public int getAggSPhMva(int index) {
    return aggSPhMva_.getInt(index);
  }
  private int aggSPhMvaMemoizedSerializedSize = -1;
  private void ensureAggSPhMvaIsMutable() {
    Internal.IntList tmp = aggSPhMva_;
    if (!tmp.isModifiable()) {
      aggSPhMva_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <code>repeated int32 agg_s_ph_mva = 4;</code>
   * @param index The index to set the value at.
   * @param value The aggSPhMva to set.
   */
  private void setAggSPhMva(
      int index, int value) {
    ensureAggSPhMvaIsMutable();
    aggSPhMva_.setInt(index, value);
  }
  /**
   * <code>repeated int32 agg_s_ph_mva = 4;</code>
   * @param value The aggSPhMva to add.
   */
  private void addAggSPhMva(int value) {
    ensureAggSPhMvaIsMutable();
    aggSPhMva_.addInt(value);
  }
  /**
   * <code>repeated int32 agg_s_ph_mva = 4;</code>
   * @param values The aggSPhMva to add.
   */
  private void addAllAggSPhMva(
      Iterable<? extends Integer> values) {
    ensureAggSPhMvaIsMutable();
    AbstractMessageLite.addAll(
        values, aggSPhMva_);
  }
  /**
   * <code>repeated int32 agg_s_ph_mva = 4;</code>
   */
  private void clearAggSPhMva() {
    aggSPhMva_ = emptyIntList();
  }

  public static MeterChannel parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MeterChannel parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MeterChannel parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MeterChannel parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MeterChannel parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MeterChannel parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MeterChannel parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MeterChannel parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MeterChannel parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MeterChannel parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MeterChannel parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MeterChannel parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MeterChannel prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code MeterChannel}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        MeterChannel, Builder> implements
      // @@protoc_insertion_point(builder_implements:MeterChannel)
      MeterChannelOrBuilder {
    // Construct using com.mivinix.myenlighten.MeterChannel.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int32 agg_p_mw = 1;</code>
     * @return The aggPMw.
     */
    @Override
    public int getAggPMw() {
      return instance.getAggPMw();
    }
    /**
     * <code>int32 agg_p_mw = 1;</code>
     * @param value The aggPMw to set.
     * @return This builder for chaining.
     */
    public Builder setAggPMw(int value) {
      copyOnWrite();
      instance.setAggPMw(value);
      return this;
    }
    /**
     * <code>int32 agg_p_mw = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearAggPMw() {
      copyOnWrite();
      instance.clearAggPMw();
      return this;
    }

    /**
     * <code>int32 agg_s_mva = 2;</code>
     * @return The aggSMva.
     */
    @Override
    public int getAggSMva() {
      return instance.getAggSMva();
    }
    /**
     * <code>int32 agg_s_mva = 2;</code>
     * @param value The aggSMva to set.
     * @return This builder for chaining.
     */
    public Builder setAggSMva(int value) {
      copyOnWrite();
      instance.setAggSMva(value);
      return this;
    }
    /**
     * <code>int32 agg_s_mva = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearAggSMva() {
      copyOnWrite();
      instance.clearAggSMva();
      return this;
    }

    /**
     * <code>repeated int32 agg_p_ph_mw = 3;</code>
     * @return A list containing the aggPPhMw.
     */
    @Override
    public List<Integer>
        getAggPPhMwList() {
      return Collections.unmodifiableList(
          instance.getAggPPhMwList());
    }
    /**
     * <code>repeated int32 agg_p_ph_mw = 3;</code>
     * @return The count of aggPPhMw.
     */
    @Override
    public int getAggPPhMwCount() {
      return instance.getAggPPhMwCount();
    }
    /**
     * <code>repeated int32 agg_p_ph_mw = 3;</code>
     * @param index The index of the element to return.
     * @return The aggPPhMw at the given index.
     */
    @Override
    public int getAggPPhMw(int index) {
      return instance.getAggPPhMw(index);
    }
    /**
     * <code>repeated int32 agg_p_ph_mw = 3;</code>
     * @param index The index to set the value at.
     * @param value The aggPPhMw to set.
     * @return This builder for chaining.
     */
    public Builder setAggPPhMw(
        int index, int value) {
      copyOnWrite();
      instance.setAggPPhMw(index, value);
      return this;
    }
    /**
     * <code>repeated int32 agg_p_ph_mw = 3;</code>
     * @param value The aggPPhMw to add.
     * @return This builder for chaining.
     */
    public Builder addAggPPhMw(int value) {
      copyOnWrite();
      instance.addAggPPhMw(value);
      return this;
    }
    /**
     * <code>repeated int32 agg_p_ph_mw = 3;</code>
     * @param values The aggPPhMw to add.
     * @return This builder for chaining.
     */
    public Builder addAllAggPPhMw(
        Iterable<? extends Integer> values) {
      copyOnWrite();
      instance.addAllAggPPhMw(values);
      return this;
    }
    /**
     * <code>repeated int32 agg_p_ph_mw = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearAggPPhMw() {
      copyOnWrite();
      instance.clearAggPPhMw();
      return this;
    }

    /**
     * <code>repeated int32 agg_s_ph_mva = 4;</code>
     * @return A list containing the aggSPhMva.
     */
    @Override
    public List<Integer>
        getAggSPhMvaList() {
      return Collections.unmodifiableList(
          instance.getAggSPhMvaList());
    }
    /**
     * <code>repeated int32 agg_s_ph_mva = 4;</code>
     * @return The count of aggSPhMva.
     */
    @Override
    public int getAggSPhMvaCount() {
      return instance.getAggSPhMvaCount();
    }
    /**
     * <code>repeated int32 agg_s_ph_mva = 4;</code>
     * @param index The index of the element to return.
     * @return The aggSPhMva at the given index.
     */
    @Override
    public int getAggSPhMva(int index) {
      return instance.getAggSPhMva(index);
    }
    /**
     * <code>repeated int32 agg_s_ph_mva = 4;</code>
     * @param index The index to set the value at.
     * @param value The aggSPhMva to set.
     * @return This builder for chaining.
     */
    public Builder setAggSPhMva(
        int index, int value) {
      copyOnWrite();
      instance.setAggSPhMva(index, value);
      return this;
    }
    /**
     * <code>repeated int32 agg_s_ph_mva = 4;</code>
     * @param value The aggSPhMva to add.
     * @return This builder for chaining.
     */
    public Builder addAggSPhMva(int value) {
      copyOnWrite();
      instance.addAggSPhMva(value);
      return this;
    }
    /**
     * <code>repeated int32 agg_s_ph_mva = 4;</code>
     * @param values The aggSPhMva to add.
     * @return This builder for chaining.
     */
    public Builder addAllAggSPhMva(
        Iterable<? extends Integer> values) {
      copyOnWrite();
      instance.addAllAggSPhMva(values);
      return this;
    }
    /**
     * <code>repeated int32 agg_s_ph_mva = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearAggSPhMva() {
      copyOnWrite();
      instance.clearAggSPhMva();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:MeterChannel)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MeterChannel();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "aggPMw_",
            "aggSMva_",
            "aggPPhMw_",
            "aggSPhMva_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u0004\u0002\u0004" +
              "\u0003\'\u0004\'";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MeterChannel> parser = PARSER;
        if (parser == null) {
          synchronized (MeterChannel.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<MeterChannel>(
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


  // @@protoc_insertion_point(class_scope:MeterChannel)
  private static final MeterChannel DEFAULT_INSTANCE;
  static {
    MeterChannel defaultInstance = new MeterChannel();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      MeterChannel.class, defaultInstance);
  }

  public static MeterChannel getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<MeterChannel> PARSER;

  public static Parser<MeterChannel> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
