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
 * Protobuf type {@code com.mivinix.myenlighten.DryContactConf}
 */
public  final class DryContactConf extends
        GeneratedMessageLite<DryContactConf, DryContactConf.Builder> implements
        // @@protoc_insertion_point(message_implements:com.mivinix.myenlighten.DryContactConf)
        DryContactConfOrBuilder {
    private DryContactConf() {
        loadName_ = "";
        pvSerialNb_ = emptyProtobufList();
    }
    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    /**
     * <code>.com.mivinix.myenlighten.DryContactId id = 1;</code>
     */
    @Override
    public int getIdValue() {
        return id_;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactId id = 1;</code>
     */
    @Override
    public DryContactId getId() {
        DryContactId result = DryContactId.forNumber(id_);
        return result == null ? DryContactId.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactId id = 1;</code>
     */
    private void setIdValue(int value) {
        id_ = value;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactId id = 1;</code>
     */
    private void setId(DryContactId value) {
        id_ = value.getNumber();

    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactId id = 1;</code>
     */
    private void clearId() {

        id_ = 0;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    /**
     * <code>.com.mivinix.myenlighten.DryContactType type = 2;</code>
     */
    @Override
    public int getTypeValue() {
        return type_;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactType type = 2;</code>
     */
    @Override
    public DryContactType getType() {
        DryContactType result = DryContactType.forNumber(type_);
        return result == null ? DryContactType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactType type = 2;</code>
     */
    private void setTypeValue(int value) {
        type_ = value;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactType type = 2;</code>
     */
    private void setType(DryContactType value) {
        type_ = value.getNumber();

    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactType type = 2;</code>
     */
    private void clearType() {

        type_ = 0;
    }

    public static final int GRID_ACTION_FIELD_NUMBER = 3;
    private int gridAction_;
    /**
     * <code>.com.mivinix.myenlighten.DryContactAction gridAction = 3;</code>
     */
    @Override
    public int getGridActionValue() {
        return gridAction_;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactAction gridAction = 3;</code>
     */
    @Override
    public DryContactAction getGridAction() {
        DryContactAction result = DryContactAction.forNumber(gridAction_);
        return result == null ? DryContactAction.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactAction gridAction = 3;</code>
     */
    private void setGridActionValue(int value) {
        gridAction_ = value;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactAction gridAction = 3;</code>
     */
    private void setGridAction(DryContactAction value) {
        gridAction_ = value.getNumber();

    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactAction gridAction = 3;</code>
     */
    private void clearGridAction() {

        gridAction_ = 0;
    }

    public static final int MICRO_GRID_ACTION_FIELD_NUMBER = 4;
    private int microGridAction_;
    /**
     * <code>.com.mivinix.myenlighten.DryContactAction microGridAction = 4;</code>
     */
    @Override
    public int getMicroGridActionValue() {
        return microGridAction_;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactAction microGridAction = 4;</code>
     */
    @Override
    public DryContactAction getMicroGridAction() {
        DryContactAction result = DryContactAction.forNumber(microGridAction_);
        return result == null ? DryContactAction.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactAction microGridAction = 4;</code>
     */
    private void setMicroGridActionValue(int value) {
        microGridAction_ = value;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactAction microGridAction = 4;</code>
     */
    private void setMicroGridAction(DryContactAction value) {
        microGridAction_ = value.getNumber();

    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactAction microGridAction = 4;</code>
     */
    private void clearMicroGridAction() {

        microGridAction_ = 0;
    }

    public static final int GEN_ACTION_FIELD_NUMBER = 5;
    private int genAction_;
    /**
     * <code>.com.mivinix.myenlighten.DryContactAction genAction = 5;</code>
     */
    @Override
    public int getGenActionValue() {
        return genAction_;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactAction genAction = 5;</code>
     */
    @Override
    public DryContactAction getGenAction() {
        DryContactAction result = DryContactAction.forNumber(genAction_);
        return result == null ? DryContactAction.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactAction genAction = 5;</code>
     */
    private void setGenActionValue(int value) {
        genAction_ = value;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactAction genAction = 5;</code>
     */
    private void setGenAction(DryContactAction value) {
        genAction_ = value.getNumber();

    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactAction genAction = 5;</code>
     */
    private void clearGenAction() {

        genAction_ = 0;
    }

    public static final int OVERRIDE_FIELD_NUMBER = 6;
    private int override_;
    /**
     * <code>.com.mivinix.myenlighten.DryContactoOverRide override = 6;</code>
     */
    @Override
    public int getOverrideValue() {
        return override_;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactoOverRide override = 6;</code>
     */
    @Override
    public DryContactoOverRide getOverride() {
        DryContactoOverRide result = DryContactoOverRide.forNumber(override_);
        return result == null ? DryContactoOverRide.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactoOverRide override = 6;</code>
     */
    private void setOverrideValue(int value) {
        override_ = value;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactoOverRide override = 6;</code>
     */
    private void setOverride(DryContactoOverRide value) {
        override_ = value.getNumber();

    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactoOverRide override = 6;</code>
     */
    private void clearOverride() {

        override_ = 0;
    }

    public static final int LOAD_NAME_FIELD_NUMBER = 7;
    private String loadName_;
    /**
     * <code>string loadName = 7;</code>
     */
    @Override
    public String getLoadName() {
        return loadName_;
    }
    /**
     * <code>string loadName = 7;</code>
     */
    @Override
    public ByteString
    getLoadNameBytes() {
        return ByteString.copyFromUtf8(loadName_);
    }
    /**
     * <code>string loadName = 7;</code>
     */
    private void setLoadName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        loadName_ = value;
    }
    /**
     * <code>string loadName = 7;</code>
     */
    private void clearLoadName() {

        loadName_ = getDefaultInstance().getLoadName();
    }
    /**
     * <code>string loadName = 7;</code>
     */
    private void setLoadNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        loadName_ = value.toStringUtf8();
    }

    public static final int MODE_FIELD_NUMBER = 8;
    private int mode_;
    /**
     * <code>.com.mivinix.myenlighten.DryContactMode mode = 8;</code>
     */
    @Override
    public int getModeValue() {
        return mode_;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactMode mode = 8;</code>
     */
    @Override
    public DryContactMode getMode() {
        DryContactMode result = DryContactMode.forNumber(mode_);
        return result == null ? DryContactMode.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactMode mode = 8;</code>
     */
    private void setModeValue(int value) {
        mode_ = value;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactMode mode = 8;</code>
     */
    private void setMode(DryContactMode value) {
        mode_ = value.getNumber();

    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactMode mode = 8;</code>
     */
    private void clearMode() {

        mode_ = 0;
    }

    public static final int SOC_LOW_FIELD_NUMBER = 9;
    private int socLow_;
    /**
     * <code>uint32 socLow = 9;</code>
     */
    @Override
    public int getSocLow() {
        return socLow_;
    }
    /**
     * <code>uint32 socLow = 9;</code>
     */
    private void setSocLow(int value) {

        socLow_ = value;
    }
    /**
     * <code>uint32 socLow = 9;</code>
     */
    private void clearSocLow() {

        socLow_ = 0;
    }

    public static final int SOC_HIGH_FIELD_NUMBER = 10;
    private int socHigh_;
    /**
     * <code>uint32 socHigh = 10;</code>
     */
    @Override
    public int getSocHigh() {
        return socHigh_;
    }
    /**
     * <code>uint32 socHigh = 10;</code>
     */
    private void setSocHigh(int value) {

        socHigh_ = value;
    }
    /**
     * <code>uint32 socHigh = 10;</code>
     */
    private void clearSocHigh() {

        socHigh_ = 0;
    }

    public static final int PV_SERIAL_NB_FIELD_NUMBER = 11;
    private Internal.ProtobufList<String> pvSerialNb_;
    /**
     * <code>repeated string pvSerialNb = 11;</code>
     */
    @Override
    public List<String>
    getPvSerialNbList() {
        return pvSerialNb_;
    }
    /**
     * <code>repeated string pvSerialNb = 11;</code>
     */
    @Override
    public int getPvSerialNbCount() {
        return pvSerialNb_.size();
    }
    /**
     * <code>repeated string pvSerialNb = 11;</code>
     */
    @Override
    public String getPvSerialNb(int index) {
        return pvSerialNb_.get(index);
    }
    /**
     * <code>repeated string pvSerialNb = 11;</code>
     */
    @Override
    public ByteString
    getPvSerialNbBytes(int index) {
        return ByteString.copyFromUtf8(pvSerialNb_.get(index));
    }
    private void ensurePvSerialNbIsMutable() {
        Internal.ProtobufList<String> tmp = pvSerialNb_;
        if (!tmp.isModifiable()) {
            pvSerialNb_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated string pvSerialNb = 11;</code>
     */
    private void setPvSerialNb(
            int index, String value) {
        if (value == null) { throw new NullPointerException(); }
        ensurePvSerialNbIsMutable();
        pvSerialNb_.set(index, value);
    }
    /**
     * <code>repeated string pvSerialNb = 11;</code>
     */
    private void addPvSerialNb(
            String value) {
        if (value == null) { throw new NullPointerException(); }
        ensurePvSerialNbIsMutable();
        pvSerialNb_.add(value);
    }
    /**
     * <code>repeated string pvSerialNb = 11;</code>
     */
    private void addAllPvSerialNb(
            Iterable<String> values) {
        ensurePvSerialNbIsMutable();
        AbstractMessageLite.addAll(
                values, pvSerialNb_);
    }
    /**
     * <code>repeated string pvSerialNb = 11;</code>
     */
    private void clearPvSerialNb() {
        pvSerialNb_ = emptyProtobufList();
    }
    /**
     * <code>repeated string pvSerialNb = 11;</code>
     */
    private void addPvSerialNbBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        ensurePvSerialNbIsMutable();
        pvSerialNb_.add(value.toStringUtf8());
    }

    public static final int START_TIME_FIELD_NUMBER = 12;
    private int startTime_;
    /**
     * <code>uint32 startTime = 12;</code>
     */
    @Override
    public int getStartTime() {
        return startTime_;
    }
    /**
     * <code>uint32 startTime = 12;</code>
     */
    private void setStartTime(int value) {

        startTime_ = value;
    }
    /**
     * <code>uint32 startTime = 12;</code>
     */
    private void clearStartTime() {

        startTime_ = 0;
    }

    public static final int END_TIME_FIELD_NUMBER = 13;
    private int endTime_;
    /**
     * <code>uint32 endTime = 13;</code>
     */
    @Override
    public int getEndTime() {
        return endTime_;
    }
    /**
     * <code>uint32 endTime = 13;</code>
     */
    private void setEndTime(int value) {

        endTime_ = value;
    }
    /**
     * <code>uint32 endTime = 13;</code>
     */
    private void clearEndTime() {

        endTime_ = 0;
    }

    public static final int PRIORITY_FIELD_NUMBER = 14;
    private int priority_;
    /**
     * <code>uint32 priority = 14;</code>
     */
    @Override
    public int getPriority() {
        return priority_;
    }
    /**
     * <code>uint32 priority = 14;</code>
     */
    private void setPriority(int value) {

        priority_ = value;
    }
    /**
     * <code>uint32 priority = 14;</code>
     */
    private void clearPriority() {

        priority_ = 0;
    }

    public static final int BLACK_START_RETRIES_FIELD_NUMBER = 15;
    private int blackStartRetries_;
    /**
     * <code>uint32 blackStartRetries = 15;</code>
     */
    @Override
    public int getBlackStartRetries() {
        return blackStartRetries_;
    }
    /**
     * <code>uint32 blackStartRetries = 15;</code>
     */
    private void setBlackStartRetries(int value) {

        blackStartRetries_ = value;
    }
    /**
     * <code>uint32 blackStartRetries = 15;</code>
     */
    private void clearBlackStartRetries() {

        blackStartRetries_ = 0;
    }

    public static final int M_OVERRIDE_FIELD_NUMBER = 16;
    private int mOverride_;
    /**
     * <code>.com.mivinix.myenlighten.DryContactManualOverRide m_override = 16;</code>
     */
    @Override
    public int getMOverrideValue() {
        return mOverride_;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactManualOverRide m_override = 16;</code>
     */
    @Override
    public DryContactManualOverRide getMOverride() {
        DryContactManualOverRide result = DryContactManualOverRide.forNumber(mOverride_);
        return result == null ? DryContactManualOverRide.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactManualOverRide m_override = 16;</code>
     */
    private void setMOverrideValue(int value) {
        mOverride_ = value;
    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactManualOverRide m_override = 16;</code>
     */
    private void setMOverride(DryContactManualOverRide value) {
        mOverride_ = value.getNumber();

    }
    /**
     * <code>.com.mivinix.myenlighten.DryContactManualOverRide m_override = 16;</code>
     */
    private void clearMOverride() {

        mOverride_ = 0;
    }

    public static DryContactConf parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DryContactConf parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DryContactConf parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DryContactConf parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DryContactConf parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DryContactConf parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DryContactConf parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DryContactConf parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DryContactConf parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DryContactConf parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DryContactConf parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DryContactConf parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DryContactConf prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.mivinix.myenlighten.DryContactConf}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DryContactConf, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.mivinix.myenlighten.DryContactConf)
            DryContactConfOrBuilder {
        // Construct using com.mivinix.myenlighten.DryContactConf.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.com.mivinix.myenlighten.DryContactId id = 1;</code>
         */
        @Override
        public int getIdValue() {
            return instance.getIdValue();
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactId id = 1;</code>
         */
        public Builder setIdValue(int value) {
            copyOnWrite();
            instance.setIdValue(value);
            return this;
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactId id = 1;</code>
         */
        @Override
        public DryContactId getId() {
            return instance.getId();
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactId id = 1;</code>
         */
        public Builder setId(DryContactId value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactId id = 1;</code>
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <code>.com.mivinix.myenlighten.DryContactType type = 2;</code>
         */
        @Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactType type = 2;</code>
         */
        public Builder setTypeValue(int value) {
            copyOnWrite();
            instance.setTypeValue(value);
            return this;
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactType type = 2;</code>
         */
        @Override
        public DryContactType getType() {
            return instance.getType();
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactType type = 2;</code>
         */
        public Builder setType(DryContactType value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactType type = 2;</code>
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        /**
         * <code>.com.mivinix.myenlighten.DryContactAction gridAction = 3;</code>
         */
        @Override
        public int getGridActionValue() {
            return instance.getGridActionValue();
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactAction gridAction = 3;</code>
         */
        public Builder setGridActionValue(int value) {
            copyOnWrite();
            instance.setGridActionValue(value);
            return this;
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactAction gridAction = 3;</code>
         */
        @Override
        public DryContactAction getGridAction() {
            return instance.getGridAction();
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactAction gridAction = 3;</code>
         */
        public Builder setGridAction(DryContactAction value) {
            copyOnWrite();
            instance.setGridAction(value);
            return this;
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactAction gridAction = 3;</code>
         */
        public Builder clearGridAction() {
            copyOnWrite();
            instance.clearGridAction();
            return this;
        }

        /**
         * <code>.com.mivinix.myenlighten.DryContactAction microGridAction = 4;</code>
         */
        @Override
        public int getMicroGridActionValue() {
            return instance.getMicroGridActionValue();
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactAction microGridAction = 4;</code>
         */
        public Builder setMicroGridActionValue(int value) {
            copyOnWrite();
            instance.setMicroGridActionValue(value);
            return this;
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactAction microGridAction = 4;</code>
         */
        @Override
        public DryContactAction getMicroGridAction() {
            return instance.getMicroGridAction();
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactAction microGridAction = 4;</code>
         */
        public Builder setMicroGridAction(DryContactAction value) {
            copyOnWrite();
            instance.setMicroGridAction(value);
            return this;
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactAction microGridAction = 4;</code>
         */
        public Builder clearMicroGridAction() {
            copyOnWrite();
            instance.clearMicroGridAction();
            return this;
        }

        /**
         * <code>.com.mivinix.myenlighten.DryContactAction genAction = 5;</code>
         */
        @Override
        public int getGenActionValue() {
            return instance.getGenActionValue();
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactAction genAction = 5;</code>
         */
        public Builder setGenActionValue(int value) {
            copyOnWrite();
            instance.setGenActionValue(value);
            return this;
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactAction genAction = 5;</code>
         */
        @Override
        public DryContactAction getGenAction() {
            return instance.getGenAction();
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactAction genAction = 5;</code>
         */
        public Builder setGenAction(DryContactAction value) {
            copyOnWrite();
            instance.setGenAction(value);
            return this;
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactAction genAction = 5;</code>
         */
        public Builder clearGenAction() {
            copyOnWrite();
            instance.clearGenAction();
            return this;
        }

        /**
         * <code>.com.mivinix.myenlighten.DryContactoOverRide override = 6;</code>
         */
        @Override
        public int getOverrideValue() {
            return instance.getOverrideValue();
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactoOverRide override = 6;</code>
         */
        public Builder setOverrideValue(int value) {
            copyOnWrite();
            instance.setOverrideValue(value);
            return this;
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactoOverRide override = 6;</code>
         */
        @Override
        public DryContactoOverRide getOverride() {
            return instance.getOverride();
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactoOverRide override = 6;</code>
         */
        public Builder setOverride(DryContactoOverRide value) {
            copyOnWrite();
            instance.setOverride(value);
            return this;
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactoOverRide override = 6;</code>
         */
        public Builder clearOverride() {
            copyOnWrite();
            instance.clearOverride();
            return this;
        }

        /**
         * <code>string loadName = 7;</code>
         */
        @Override
        public String getLoadName() {
            return instance.getLoadName();
        }
        /**
         * <code>string loadName = 7;</code>
         */
        @Override
        public ByteString
        getLoadNameBytes() {
            return instance.getLoadNameBytes();
        }
        /**
         * <code>string loadName = 7;</code>
         */
        public Builder setLoadName(
                String value) {
            copyOnWrite();
            instance.setLoadName(value);
            return this;
        }
        /**
         * <code>string loadName = 7;</code>
         */
        public Builder clearLoadName() {
            copyOnWrite();
            instance.clearLoadName();
            return this;
        }
        /**
         * <code>string loadName = 7;</code>
         */
        public Builder setLoadNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLoadNameBytes(value);
            return this;
        }

        /**
         * <code>.com.mivinix.myenlighten.DryContactMode mode = 8;</code>
         */
        @Override
        public int getModeValue() {
            return instance.getModeValue();
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactMode mode = 8;</code>
         */
        public Builder setModeValue(int value) {
            copyOnWrite();
            instance.setModeValue(value);
            return this;
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactMode mode = 8;</code>
         */
        @Override
        public DryContactMode getMode() {
            return instance.getMode();
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactMode mode = 8;</code>
         */
        public Builder setMode(DryContactMode value) {
            copyOnWrite();
            instance.setMode(value);
            return this;
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactMode mode = 8;</code>
         */
        public Builder clearMode() {
            copyOnWrite();
            instance.clearMode();
            return this;
        }

        /**
         * <code>uint32 socLow = 9;</code>
         */
        @Override
        public int getSocLow() {
            return instance.getSocLow();
        }
        /**
         * <code>uint32 socLow = 9;</code>
         */
        public Builder setSocLow(int value) {
            copyOnWrite();
            instance.setSocLow(value);
            return this;
        }
        /**
         * <code>uint32 socLow = 9;</code>
         */
        public Builder clearSocLow() {
            copyOnWrite();
            instance.clearSocLow();
            return this;
        }

        /**
         * <code>uint32 socHigh = 10;</code>
         */
        @Override
        public int getSocHigh() {
            return instance.getSocHigh();
        }
        /**
         * <code>uint32 socHigh = 10;</code>
         */
        public Builder setSocHigh(int value) {
            copyOnWrite();
            instance.setSocHigh(value);
            return this;
        }
        /**
         * <code>uint32 socHigh = 10;</code>
         */
        public Builder clearSocHigh() {
            copyOnWrite();
            instance.clearSocHigh();
            return this;
        }

        /**
         * <code>repeated string pvSerialNb = 11;</code>
         */
        @Override
        public List<String>
        getPvSerialNbList() {
            return Collections.unmodifiableList(
                    instance.getPvSerialNbList());
        }
        /**
         * <code>repeated string pvSerialNb = 11;</code>
         */
        @Override
        public int getPvSerialNbCount() {
            return instance.getPvSerialNbCount();
        }
        /**
         * <code>repeated string pvSerialNb = 11;</code>
         */
        @Override
        public String getPvSerialNb(int index) {
            return instance.getPvSerialNb(index);
        }
        /**
         * <code>repeated string pvSerialNb = 11;</code>
         */
        @Override
        public ByteString
        getPvSerialNbBytes(int index) {
            return instance.getPvSerialNbBytes(index);
        }
        /**
         * <code>repeated string pvSerialNb = 11;</code>
         */
        public Builder setPvSerialNb(
                int index, String value) {
            copyOnWrite();
            instance.setPvSerialNb(index, value);
            return this;
        }
        /**
         * <code>repeated string pvSerialNb = 11;</code>
         */
        public Builder addPvSerialNb(
                String value) {
            copyOnWrite();
            instance.addPvSerialNb(value);
            return this;
        }
        /**
         * <code>repeated string pvSerialNb = 11;</code>
         */
        public Builder addAllPvSerialNb(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllPvSerialNb(values);
            return this;
        }
        /**
         * <code>repeated string pvSerialNb = 11;</code>
         */
        public Builder clearPvSerialNb() {
            copyOnWrite();
            instance.clearPvSerialNb();
            return this;
        }
        /**
         * <code>repeated string pvSerialNb = 11;</code>
         */
        public Builder addPvSerialNbBytes(
                ByteString value) {
            copyOnWrite();
            instance.addPvSerialNbBytes(value);
            return this;
        }

        /**
         * <code>uint32 startTime = 12;</code>
         */
        @Override
        public int getStartTime() {
            return instance.getStartTime();
        }
        /**
         * <code>uint32 startTime = 12;</code>
         */
        public Builder setStartTime(int value) {
            copyOnWrite();
            instance.setStartTime(value);
            return this;
        }
        /**
         * <code>uint32 startTime = 12;</code>
         */
        public Builder clearStartTime() {
            copyOnWrite();
            instance.clearStartTime();
            return this;
        }

        /**
         * <code>uint32 endTime = 13;</code>
         */
        @Override
        public int getEndTime() {
            return instance.getEndTime();
        }
        /**
         * <code>uint32 endTime = 13;</code>
         */
        public Builder setEndTime(int value) {
            copyOnWrite();
            instance.setEndTime(value);
            return this;
        }
        /**
         * <code>uint32 endTime = 13;</code>
         */
        public Builder clearEndTime() {
            copyOnWrite();
            instance.clearEndTime();
            return this;
        }

        /**
         * <code>uint32 priority = 14;</code>
         */
        @Override
        public int getPriority() {
            return instance.getPriority();
        }
        /**
         * <code>uint32 priority = 14;</code>
         */
        public Builder setPriority(int value) {
            copyOnWrite();
            instance.setPriority(value);
            return this;
        }
        /**
         * <code>uint32 priority = 14;</code>
         */
        public Builder clearPriority() {
            copyOnWrite();
            instance.clearPriority();
            return this;
        }

        /**
         * <code>uint32 blackStartRetries = 15;</code>
         */
        @Override
        public int getBlackStartRetries() {
            return instance.getBlackStartRetries();
        }
        /**
         * <code>uint32 blackStartRetries = 15;</code>
         */
        public Builder setBlackStartRetries(int value) {
            copyOnWrite();
            instance.setBlackStartRetries(value);
            return this;
        }
        /**
         * <code>uint32 blackStartRetries = 15;</code>
         */
        public Builder clearBlackStartRetries() {
            copyOnWrite();
            instance.clearBlackStartRetries();
            return this;
        }

        /**
         * <code>.com.mivinix.myenlighten.DryContactManualOverRide m_override = 16;</code>
         */
        @Override
        public int getMOverrideValue() {
            return instance.getMOverrideValue();
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactManualOverRide m_override = 16;</code>
         */
        public Builder setMOverrideValue(int value) {
            copyOnWrite();
            instance.setMOverrideValue(value);
            return this;
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactManualOverRide m_override = 16;</code>
         */
        @Override
        public DryContactManualOverRide getMOverride() {
            return instance.getMOverride();
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactManualOverRide m_override = 16;</code>
         */
        public Builder setMOverride(DryContactManualOverRide value) {
            copyOnWrite();
            instance.setMOverride(value);
            return this;
        }
        /**
         * <code>.com.mivinix.myenlighten.DryContactManualOverRide m_override = 16;</code>
         */
        public Builder clearMOverride() {
            copyOnWrite();
            instance.clearMOverride();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.mivinix.myenlighten.DryContactConf)
    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DryContactConf();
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
                String info =
                        "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0001\u0000\u0001\f\u0002" +
                                "\f\u0003\f\u0004\f\u0005\f\u0006\f\u0007\u0208\b\f\t\u000b\n\u000b" +
                                "\u000b\u021a\f\u000b\r\u000b\u000e\u000b\u000f\u000b\u0010\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<DryContactConf> parser = PARSER;
                if (parser == null) {
                    synchronized (DryContactConf.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<DryContactConf>(DEFAULT_INSTANCE);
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

// @@protoc_insertion_point(class_scope:com.mivinix.myenlighten.DryContactConf)

    private static final DryContactConf DEFAULT_INSTANCE;
    static {
        DryContactConf defaultInstance = new DryContactConf();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                DryContactConf.class, defaultInstance);
    }

    public static DryContactConf getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DryContactConf> PARSER;

    public static Parser<DryContactConf> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
