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

public final class DataMsg extends
        GeneratedMessageLite<DataMsg,
                DataMsg.Builder> implements
        DataMsgOrBuilder {
    private DataMsg() {
        dryContactRelayStatus_ = emptyProtobufList();
        dryContactRelayName_ = emptyProtobufList();
        loadStatus_ = emptyProtobufList();
    }

    public static final int PROTOCOL_VER_FIELD_NUMBER = 1;
    private int protocolVer_;

    @Override
    public int getProtocolVer() {
        return protocolVer_;
    }

    private void setProtocolVer(int value) {
        protocolVer_ = value;
    }

    private void clearProtocolVer() {

        protocolVer_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;

    @Override
    public long getTimestamp() {
        return timestamp_;
    }

    private void setTimestamp(long value) {

        timestamp_ = value;
    }

    private void clearTimestamp() {

        timestamp_ = 0L;
    }

    public static final int METERS_FIELD_NUMBER = 3;
    private MeterSummaryData meters_;

    @Override
    public boolean hasMeters() {
        return meters_ != null;
    }

    @Override
    public MeterSummaryData getMeters() {
        return meters_ == null ? MeterSummaryData.getDefaultInstance() : meters_;
    }

    private void setMeters(MeterSummaryData value) {
        value.getClass();
        meters_ = value;
    }

    private void mergeMeters(MeterSummaryData value) {
        value.getClass();
        if (meters_ != null &&
                meters_ != MeterSummaryData.getDefaultInstance()) {
            meters_ =
                    MeterSummaryData.newBuilder(meters_).mergeFrom(value).buildPartial();
        } else {
            meters_ = value;
        }
    }

    private void clearMeters() {
        meters_ = null;
    }

    public static final int BATT_MODE_FIELD_NUMBER = 4;
    private int battMode_;

    @Override
    public int getBattModeValue() {
        return battMode_;
    }

    @Override
    public BattMode getBattMode() {
        BattMode result = BattMode.forNumber(battMode_);
        return result == null ? BattMode.UNRECOGNIZED : result;
    }

    private void setBattModeValue(int value) {
        battMode_ = value;
    }

    private void setBattMode(BattMode value) {
        battMode_ = value.getNumber();

    }

    private void clearBattMode() {

        battMode_ = 0;
    }

    public static final int BACKUP_SOC_FIELD_NUMBER = 5;
    private int backupSoc_;

    @Override
    public int getBackupSoc() {
        return backupSoc_;
    }

    private void setBackupSoc(int value) {

        backupSoc_ = value;
    }

    private void clearBackupSoc() {

        backupSoc_ = 0;
    }

    public static final int DRY_CONTACT_RELAY_STATUS_FIELD_NUMBER = 6;
    private Internal.ProtobufList<DryContactStatus> dryContactRelayStatus_;

    @Override
    public List<DryContactStatus> getDryContactRelayStatusList() {
        return dryContactRelayStatus_;
    }


    public List<? extends DryContactStatusOrBuilder>
    getDryContactRelayStatusOrBuilderList() {
        return dryContactRelayStatus_;
    }

    @Override
    public int getDryContactRelayStatusCount() {
        return dryContactRelayStatus_.size();
    }

    @Override
    public DryContactStatus getDryContactRelayStatus(int index) {
        return dryContactRelayStatus_.get(index);
    }

    public DryContactStatusOrBuilder getDryContactRelayStatusOrBuilder(
            int index) {
        return dryContactRelayStatus_.get(index);
    }

    private void ensureDryContactRelayStatusIsMutable() {
        Internal.ProtobufList<DryContactStatus> tmp =
                dryContactRelayStatus_;
        if (!tmp.isModifiable()) {
            dryContactRelayStatus_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setDryContactRelayStatus(
            int index, DryContactStatus value) {
        value.getClass();
        ensureDryContactRelayStatusIsMutable();
        dryContactRelayStatus_.set(index, value);
    }

    private void addDryContactRelayStatus(DryContactStatus value) {
        value.getClass();
        ensureDryContactRelayStatusIsMutable();
        dryContactRelayStatus_.add(value);
    }

    private void addDryContactRelayStatus(
            int index, DryContactStatus value) {
        value.getClass();
        ensureDryContactRelayStatusIsMutable();
        dryContactRelayStatus_.add(index, value);
    }

    private void addAllDryContactRelayStatus(
            Iterable<? extends DryContactStatus> values) {
        ensureDryContactRelayStatusIsMutable();
        AbstractMessageLite.addAll(
                values, dryContactRelayStatus_);
    }

    private void clearDryContactRelayStatus() {
        dryContactRelayStatus_ = emptyProtobufList();
    }

    private void removeDryContactRelayStatus(int index) {
        ensureDryContactRelayStatusIsMutable();
        dryContactRelayStatus_.remove(index);
    }

    public static final int DRY_CONTACT_RELAY_NAME_FIELD_NUMBER = 7;
    private Internal.ProtobufList<DryContactName> dryContactRelayName_;

    @Override
    public List<DryContactName> getDryContactRelayNameList() {
        return dryContactRelayName_;
    }


    public List<? extends DryContactNameOrBuilder>
    getDryContactRelayNameOrBuilderList() {
        return dryContactRelayName_;
    }

    @Override
    public int getDryContactRelayNameCount() {
        return dryContactRelayName_.size();
    }

    @Override
    public DryContactName getDryContactRelayName(int index) {
        return dryContactRelayName_.get(index);
    }

    public DryContactNameOrBuilder getDryContactRelayNameOrBuilder(
            int index) {
        return dryContactRelayName_.get(index);
    }

    private void ensureDryContactRelayNameIsMutable() {
        Internal.ProtobufList<DryContactName> tmp =
                dryContactRelayName_;
        if (!tmp.isModifiable()) {
            dryContactRelayName_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setDryContactRelayName(
            int index, DryContactName value) {
        value.getClass();
        ensureDryContactRelayNameIsMutable();
        dryContactRelayName_.set(index, value);
    }

    private void addDryContactRelayName(DryContactName value) {
        value.getClass();
        ensureDryContactRelayNameIsMutable();
        dryContactRelayName_.add(value);
    }

    private void addDryContactRelayName(
            int index, DryContactName value) {
        value.getClass();
        ensureDryContactRelayNameIsMutable();
        dryContactRelayName_.add(index, value);
    }

    private void addAllDryContactRelayName(
            Iterable<? extends DryContactName> values) {
        ensureDryContactRelayNameIsMutable();
        AbstractMessageLite.addAll(
                values, dryContactRelayName_);
    }

    private void clearDryContactRelayName() {
        dryContactRelayName_ = emptyProtobufList();
    }

    private void removeDryContactRelayName(int index) {
        ensureDryContactRelayNameIsMutable();
        dryContactRelayName_.remove(index);
    }

    public static final int LOAD_STATUS_FIELD_NUMBER = 8;
    private Internal.ProtobufList<LoadStatus> loadStatus_;

    @Override
    public List<LoadStatus> getLoadStatusList() {
        return loadStatus_;
    }


    public List<? extends LoadStatusOrBuilder>
    getLoadStatusOrBuilderList() {
        return loadStatus_;
    }

    @Override
    public int getLoadStatusCount() {
        return loadStatus_.size();
    }

    @Override
    public LoadStatus getLoadStatus(int index) {
        return loadStatus_.get(index);
    }

    public LoadStatusOrBuilder getLoadStatusOrBuilder(
            int index) {
        return loadStatus_.get(index);
    }

    private void ensureLoadStatusIsMutable() {
        Internal.ProtobufList<LoadStatus> tmp =
                loadStatus_;
        if (!tmp.isModifiable()) {
            loadStatus_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setLoadStatus(
            int index, LoadStatus value) {
        value.getClass();
        ensureLoadStatusIsMutable();
        loadStatus_.set(index, value);
    }

    private void addLoadStatus(LoadStatus value) {
        value.getClass();
        ensureLoadStatusIsMutable();
        loadStatus_.add(value);
    }

    private void addLoadStatus(
            int index, LoadStatus value) {
        value.getClass();
        ensureLoadStatusIsMutable();
        loadStatus_.add(index, value);
    }

    private void addAllLoadStatus(
            Iterable<? extends LoadStatus> values) {
        ensureLoadStatusIsMutable();
        AbstractMessageLite.addAll(
                values, loadStatus_);
    }

    private void clearLoadStatus() {
        loadStatus_ = emptyProtobufList();
    }

    private void removeLoadStatus(int index) {
        ensureLoadStatusIsMutable();
        loadStatus_.remove(index);
    }

    public static DataMsg parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DataMsg parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DataMsg parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DataMsg parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DataMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DataMsg parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DataMsg parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static DataMsg parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DataMsg parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DataMsg parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DataMsg parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DataMsg parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DataMsg prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DataMsg, Builder> implements
            DataMsgOrBuilder {
        // Construct using com.mivinix.myenlighten.DataMsg.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public int getProtocolVer() {
            return instance.getProtocolVer();
        }

        public Builder setProtocolVer(int value) {
            copyOnWrite();
            instance.setProtocolVer(value);
            return this;
        }

        public Builder clearProtocolVer() {
            copyOnWrite();
            instance.clearProtocolVer();
            return this;
        }

        @Override
        public long getTimestamp() {
            return instance.getTimestamp();
        }

        public Builder setTimestamp(long value) {
            copyOnWrite();
            instance.setTimestamp(value);
            return this;
        }

        public Builder clearTimestamp() {
            copyOnWrite();
            instance.clearTimestamp();
            return this;
        }

        @Override
        public boolean hasMeters() {
            return instance.hasMeters();
        }

        @Override
        public MeterSummaryData getMeters() {
            return instance.getMeters();
        }

        public Builder setMeters(MeterSummaryData value) {
            copyOnWrite();
            instance.setMeters(value);
            return this;
        }

        public Builder setMeters(
                MeterSummaryData.Builder builderForValue) {
            copyOnWrite();
            instance.setMeters(builderForValue.build());
            return this;
        }

        public Builder mergeMeters(MeterSummaryData value) {
            copyOnWrite();
            instance.mergeMeters(value);
            return this;
        }

        public Builder clearMeters() {
            copyOnWrite();
            instance.clearMeters();
            return this;
        }

        @Override
        public int getBattModeValue() {
            return instance.getBattModeValue();
        }

        public Builder setBattModeValue(int value) {
            copyOnWrite();
            instance.setBattModeValue(value);
            return this;
        }

        @Override
        public BattMode getBattMode() {
            return instance.getBattMode();
        }

        public Builder setBattMode(BattMode value) {
            copyOnWrite();
            instance.setBattMode(value);
            return this;
        }

        public Builder clearBattMode() {
            copyOnWrite();
            instance.clearBattMode();
            return this;
        }

        @Override
        public int getBackupSoc() {
            return instance.getBackupSoc();
        }

        public Builder setBackupSoc(int value) {
            copyOnWrite();
            instance.setBackupSoc(value);
            return this;
        }

        public Builder clearBackupSoc() {
            copyOnWrite();
            instance.clearBackupSoc();
            return this;
        }

        @Override
        public List<DryContactStatus> getDryContactRelayStatusList() {
            return Collections.unmodifiableList(
                    instance.getDryContactRelayStatusList());
        }

        @Override
        public int getDryContactRelayStatusCount() {
            return instance.getDryContactRelayStatusCount();
        }

        @Override
        public DryContactStatus getDryContactRelayStatus(int index) {
            return instance.getDryContactRelayStatus(index);
        }

        public Builder setDryContactRelayStatus(
                int index, DryContactStatus value) {
            copyOnWrite();
            instance.setDryContactRelayStatus(index, value);
            return this;
        }

        public Builder setDryContactRelayStatus(
                int index, DryContactStatus.Builder builderForValue) {
            copyOnWrite();
            instance.setDryContactRelayStatus(index, builderForValue.build());
            return this;
        }

        public Builder addDryContactRelayStatus(DryContactStatus value) {
            copyOnWrite();
            instance.addDryContactRelayStatus(value);
            return this;
        }

        public Builder addDryContactRelayStatus(
                int index, DryContactStatus value) {
            copyOnWrite();
            instance.addDryContactRelayStatus(index, value);
            return this;
        }

        public Builder addDryContactRelayStatus(
                DryContactStatus.Builder builderForValue) {
            copyOnWrite();
            instance.addDryContactRelayStatus(builderForValue.build());
            return this;
        }

        public Builder addDryContactRelayStatus(
                int index, DryContactStatus.Builder builderForValue) {
            copyOnWrite();
            instance.addDryContactRelayStatus(index, builderForValue.build());
            return this;
        }

        public Builder addAllDryContactRelayStatus(
                Iterable<? extends DryContactStatus> values) {
            copyOnWrite();
            instance.addAllDryContactRelayStatus(values);
            return this;
        }

        public Builder clearDryContactRelayStatus() {
            copyOnWrite();
            instance.clearDryContactRelayStatus();
            return this;
        }

        public Builder removeDryContactRelayStatus(int index) {
            copyOnWrite();
            instance.removeDryContactRelayStatus(index);
            return this;
        }

        @Override
        public List<DryContactName> getDryContactRelayNameList() {
            return Collections.unmodifiableList(
                    instance.getDryContactRelayNameList());
        }

        @Override
        public int getDryContactRelayNameCount() {
            return instance.getDryContactRelayNameCount();
        }

        @Override
        public DryContactName getDryContactRelayName(int index) {
            return instance.getDryContactRelayName(index);
        }

        public Builder setDryContactRelayName(
                int index, DryContactName value) {
            copyOnWrite();
            instance.setDryContactRelayName(index, value);
            return this;
        }

        public Builder setDryContactRelayName(
                int index, DryContactName.Builder builderForValue) {
            copyOnWrite();
            instance.setDryContactRelayName(index, builderForValue.build());
            return this;
        }

        public Builder addDryContactRelayName(DryContactName value) {
            copyOnWrite();
            instance.addDryContactRelayName(value);
            return this;
        }

        public Builder addDryContactRelayName(
                int index, DryContactName value) {
            copyOnWrite();
            instance.addDryContactRelayName(index, value);
            return this;
        }

        public Builder addDryContactRelayName(
                DryContactName.Builder builderForValue) {
            copyOnWrite();
            instance.addDryContactRelayName(builderForValue.build());
            return this;
        }

        public Builder addDryContactRelayName(
                int index, DryContactName.Builder builderForValue) {
            copyOnWrite();
            instance.addDryContactRelayName(index, builderForValue.build());
            return this;
        }

        public Builder addAllDryContactRelayName(
                Iterable<? extends DryContactName> values) {
            copyOnWrite();
            instance.addAllDryContactRelayName(values);
            return this;
        }

        public Builder clearDryContactRelayName() {
            copyOnWrite();
            instance.clearDryContactRelayName();
            return this;
        }

        public Builder removeDryContactRelayName(int index) {
            copyOnWrite();
            instance.removeDryContactRelayName(index);
            return this;
        }

        @Override
        public List<LoadStatus> getLoadStatusList() {
            return Collections.unmodifiableList(
                    instance.getLoadStatusList());
        }

        @Override
        public int getLoadStatusCount() {
            return instance.getLoadStatusCount();
        }

        @Override
        public LoadStatus getLoadStatus(int index) {
            return instance.getLoadStatus(index);
        }

        public Builder setLoadStatus(
                int index, LoadStatus value) {
            copyOnWrite();
            instance.setLoadStatus(index, value);
            return this;
        }

        public Builder setLoadStatus(
                int index, LoadStatus.Builder builderForValue) {
            copyOnWrite();
            instance.setLoadStatus(index, builderForValue.build());
            return this;
        }

        public Builder addLoadStatus(LoadStatus value) {
            copyOnWrite();
            instance.addLoadStatus(value);
            return this;
        }

        public Builder addLoadStatus(
                int index, LoadStatus value) {
            copyOnWrite();
            instance.addLoadStatus(index, value);
            return this;
        }

        public Builder addLoadStatus(
                LoadStatus.Builder builderForValue) {
            copyOnWrite();
            instance.addLoadStatus(builderForValue.build());
            return this;
        }

        public Builder addLoadStatus(
                int index, LoadStatus.Builder builderForValue) {
            copyOnWrite();
            instance.addLoadStatus(index, builderForValue.build());
            return this;
        }

        public Builder addAllLoadStatus(
                Iterable<? extends LoadStatus> values) {
            copyOnWrite();
            instance.addAllLoadStatus(values);
            return this;
        }

        public Builder clearLoadStatus() {
            copyOnWrite();
            instance.clearLoadStatus();
            return this;
        }

        public Builder removeLoadStatus(int index) {
            copyOnWrite();
            instance.removeLoadStatus(index);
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
                return new DataMsg();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "protocolVer_",
                        "timestamp_",
                        "meters_",
                        "battMode_",
                        "backupSoc_",
                        "dryContactRelayStatus_",
                        DryContactStatus.class,
                        "dryContactRelayName_",
                        DryContactName.class,
                        "loadStatus_",
                        LoadStatus.class,
                };
                // Encoded field layout consumed by the protobuf runtime
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0003\u0000\u0001\u0004\u0002\u0003\u0003" +
                                "\t\u0004\f\u0005\u0004\u0006\u001b\u0007\u001b\b\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<DataMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (DataMsg.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<DataMsg>(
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


    private static final DataMsg DEFAULT_INSTANCE;

    static {
        DataMsg defaultInstance = new DataMsg();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                DataMsg.class, defaultInstance);
    }

    public static DataMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DataMsg> PARSER;

    public static Parser<DataMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
