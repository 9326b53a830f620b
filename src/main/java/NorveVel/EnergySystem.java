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

public final class EnergySystem extends GeneratedMessageLite<EnergySystem, EnergySystem.Builder> implements SettingsOrBuilder2 {
    public static final int ACB_FIELD_NUMBER = 12;
    public static final int ACD_RELAY_FIELD_NUMBER = 13;
    public static final int ENCHARGE_FIELD_NUMBER = 11;
    public static final int GENERATOR_FIELD_NUMBER = 7;
    public static final int GEN_RELAY_FIELD_NUMBER = 8;
    public static final int GRID_FIELD_NUMBER = 3;
    public static final int GRID_RELAY_FIELD_NUMBER = 5;
    public static final int IS_SPLIT_PHASE_FIELD_NUMBER = 10;
    public static final int LOAD_FIELD_NUMBER = 4;
    private static volatile Parser<EnergySystem> PARSER = null;
    public static final int PHASE_COUNT_FIELD_NUMBER = 9;
    public static final int PV_FIELD_NUMBER = 1;
    public static final int SOC_FIELD_NUMBER = 6;
    public static final int STORAGE_FIELD_NUMBER = 2;
    private static final EnergySystem DEFAULT_INSTANCE = new EnergySystem();
    private BatteryStatus acb_;
    private RelayStatus acdRelay_;
    private BatteryStatus encharge_;
    private int genRelay_;
    private AggregateLoad generator_;
    private int gridRelay_;
    private AggregateLoad grid_;
    private boolean isSplitPhase_;
    private AggregateLoad load_;
    private int phaseCount_;
    private AggregateLoad pv_;
    private int soc_;
    private AggregateLoad storage_;

    private EnergySystem() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EnergySystem, Builder> implements SettingsOrBuilder2 {
        private Builder() {
            super(EnergySystem.DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasLinkFlag() {
            return ((EnergySystem) this.instance).hasLinkFlag();
        }

        @Override
        public RelayState getEnumSetting() {
            return ((EnergySystem) this.instance).getEnumSetting();
        }

        @Override
        public boolean hasOptionalFlag() {
            return ((EnergySystem) this.instance).hasOptionalFlag();
        }

        @Override
        public int getItemCount() {
            return ((EnergySystem) this.instance).getItemCount();
        }

        @Override
        public AggregateLoad getValueSetting() {
            return ((EnergySystem) this.instance).getValueSetting();
        }

        @Override
        public int getCount() {
            return ((EnergySystem) this.instance).getCount();
        }

        @Override
        public boolean hasAuxFlag() {
            return ((EnergySystem) this.instance).hasAuxFlag();
        }

        @Override
        public boolean hasMainFlag() {
            return ((EnergySystem) this.instance).hasMainFlag();
        }

        @Override
        public boolean hasRetryFlag() {
            return ((EnergySystem) this.instance).hasRetryFlag();
        }

        @Override
        public AggregateLoad getRetrySetting() {
            return ((EnergySystem) this.instance).getRetrySetting();
        }

        @Override
        public boolean hasEnabledFlag() {
            return ((EnergySystem) this.instance).hasEnabledFlag();
        }

        @Override
        public boolean hasTimeoutFlag() {
            return ((EnergySystem) this.instance).hasTimeoutFlag();
        }

        @Override
        public boolean hasSecureFlag() {
            return ((EnergySystem) this.instance).hasSecureFlag();
        }

        @Override
        public BatteryStatus getByteStringSetting() {
            return ((EnergySystem) this.instance).getByteStringSetting();
        }

        @Override
        public int getIndex() {
            return ((EnergySystem) this.instance).getIndex();
        }

        @Override
        public boolean isReady() {
            return ((EnergySystem) this.instance).isReady();
        }

        @Override
        public AggregateLoad getPrimarySetting() {
            return ((EnergySystem) this.instance).getPrimarySetting();
        }

        @Override
        public RelayStatus getEntry() {
            return ((EnergySystem) this.instance).getEntry();
        }

        @Override
        public RelayState getEnumSetting2() {
            return ((EnergySystem) this.instance).getEnumSetting2();
        }

        @Override
        public int getLimit() {
            return ((EnergySystem) this.instance).getLimit();
        }

        @Override
        public AggregateLoad getSecondarySetting() {
            return ((EnergySystem) this.instance).getSecondarySetting();
        }

        @Override
        public AggregateLoad getTertiarySetting() {
            return ((EnergySystem) this.instance).getTertiarySetting();
        }

        @Override
        public BatteryStatus getByteStringSetting2() {
            return ((EnergySystem) this.instance).getByteStringSetting2();
        }

        public Builder setStorage(AggregateLoad aggregateLoad) {
            copyOnWrite();
            ((EnergySystem) this.instance).setStorage(aggregateLoad);
            return this;
        }

        public Builder setGrid(AggregateLoad aggregateLoad) {
            copyOnWrite();
            ((EnergySystem) this.instance).setGrid(aggregateLoad);
            return this;
        }

        public Builder setLoad(AggregateLoad aggregateLoad) {
            copyOnWrite();
            ((EnergySystem) this.instance).setLoad(aggregateLoad);
            return this;
        }

        public Builder setGridRelay(RelayState relayState) {
            copyOnWrite();
            ((EnergySystem) this.instance).setGridRelay(relayState);
            return this;
        }

        public Builder setSoc(int i) {
            copyOnWrite();
            ((EnergySystem) this.instance).setSoc(i);
            return this;
        }

        public Builder setGenerator(AggregateLoad aggregateLoad) {
            copyOnWrite();
            ((EnergySystem) this.instance).setGenerator(aggregateLoad);
            return this;
        }

        public Builder setGenRelay(RelayState relayState) {
            copyOnWrite();
            ((EnergySystem) this.instance).setGenRelay(relayState);
            return this;
        }

        public Builder setPhaseCount(int i) {
            copyOnWrite();
            ((EnergySystem) this.instance).setPhaseCount(i);
            return this;
        }

        public Builder setIsSplitPhase(boolean z) {
            copyOnWrite();
            ((EnergySystem) this.instance).setIsSplitPhase(z);
            return this;
        }

        public Builder setEncharge(BatteryStatus batteryStatus) {
            copyOnWrite();
            ((EnergySystem) this.instance).setEncharge(batteryStatus);
            return this;
        }

        public Builder setAcb(BatteryStatus batteryStatus) {
            copyOnWrite();
            ((EnergySystem) this.instance).setAcb(batteryStatus);
            return this;
        }

        public Builder setAcdRelay(RelayStatus relayStatus) {
            copyOnWrite();
            ((EnergySystem) this.instance).setAcdRelay(relayStatus);
            return this;
        }

        public Builder setGridRelayValue(int i) {
            copyOnWrite();
            ((EnergySystem) this.instance).setGridRelayValue(i);
            return this;
        }

        public Builder setGenRelayValue(int i) {
            copyOnWrite();
            ((EnergySystem) this.instance).setGenRelayValue(i);
            return this;
        }

        public Builder setStorage(AggregateLoad.AggregateLoadBuilder builder) {
            copyOnWrite();
            ((EnergySystem) this.instance).setStorage(builder.build());
            return this;
        }

        public Builder mergeStorage(AggregateLoad aggregateLoad) {
            copyOnWrite();
            ((EnergySystem) this.instance).mergeStorage(aggregateLoad);
            return this;
        }

        public Builder clearStorage() {
            copyOnWrite();
            ((EnergySystem) this.instance).clearStorage();
            return this;
        }

        public Builder setGrid(AggregateLoad.AggregateLoadBuilder builder) {
            copyOnWrite();
            ((EnergySystem) this.instance).setGrid(builder.build());
            return this;
        }

        public Builder mergeGrid(AggregateLoad aggregateLoad) {
            copyOnWrite();
            ((EnergySystem) this.instance).mergeGrid(aggregateLoad);
            return this;
        }

        public Builder clearGrid() {
            copyOnWrite();
            ((EnergySystem) this.instance).clearGrid();
            return this;
        }

        public Builder setLoad(AggregateLoad.AggregateLoadBuilder builder) {
            copyOnWrite();
            ((EnergySystem) this.instance).setLoad(builder.build());
            return this;
        }

        public Builder mergeLoad(AggregateLoad aggregateLoad) {
            copyOnWrite();
            ((EnergySystem) this.instance).mergeLoad(aggregateLoad);
            return this;
        }

        public Builder clearLoad() {
            copyOnWrite();
            ((EnergySystem) this.instance).clearLoad();
            return this;
        }

        public Builder clearGridRelay() {
            copyOnWrite();
            ((EnergySystem) this.instance).clearGridRelay();
            return this;
        }

        public Builder clearSoc() {
            copyOnWrite();
            ((EnergySystem) this.instance).clearSoc();
            return this;
        }

        public Builder setGenerator(AggregateLoad.AggregateLoadBuilder builder) {
            copyOnWrite();
            ((EnergySystem) this.instance).setGenerator(builder.build());
            return this;
        }

        public Builder mergeGenerator(AggregateLoad aggregateLoad) {
            copyOnWrite();
            ((EnergySystem) this.instance).mergeGenerator(aggregateLoad);
            return this;
        }

        public Builder clearGenerator() {
            copyOnWrite();
            ((EnergySystem) this.instance).clearGenerator();
            return this;
        }

        public Builder clearGenRelay() {
            copyOnWrite();
            ((EnergySystem) this.instance).clearGenRelay();
            return this;
        }

        public Builder clearPhaseCount() {
            copyOnWrite();
            ((EnergySystem) this.instance).clearPhaseCount();
            return this;
        }

        public Builder clearIsSplitPhase() {
            copyOnWrite();
            ((EnergySystem) this.instance).clearIsSplitPhase();
            return this;
        }

        public Builder clearEncharge() {
            copyOnWrite();
            ((EnergySystem) this.instance).clearEncharge();
            return this;
        }

        public Builder setPv(AggregateLoad.AggregateLoadBuilder builder) {
            copyOnWrite();
            ((EnergySystem) this.instance).setPv(builder.build());
            return this;
        }

        public Builder mergePv(AggregateLoad aggregateLoad) {
            copyOnWrite();
            ((EnergySystem) this.instance).mergePv(aggregateLoad);
            return this;
        }

        public Builder clearPv() {
            copyOnWrite();
            ((EnergySystem) this.instance).clearPv();
            return this;
        }

        public Builder setAcb(BatteryStatus.Builder builder) {
            copyOnWrite();
            ((EnergySystem) this.instance).setAcb(builder.build());
            return this;
        }

        public Builder mergeAcb(BatteryStatus batteryStatus) {
            copyOnWrite();
            ((EnergySystem) this.instance).mergeAcb(batteryStatus);
            return this;
        }

        public Builder clearAcb() {
            copyOnWrite();
            ((EnergySystem) this.instance).clearAcb();
            return this;
        }

        public Builder setAcdRelay(RelayStatus.Builder builder) {
            copyOnWrite();
            ((EnergySystem) this.instance).setAcdRelay(builder.build());
            return this;
        }

        public Builder mergeAcdRelay(RelayStatus relayStatus) {
            copyOnWrite();
            ((EnergySystem) this.instance).mergeAcdRelay(relayStatus);
            return this;
        }

        public Builder clearAcdRelay() {
            copyOnWrite();
            ((EnergySystem) this.instance).clearAcdRelay();
            return this;
        }

        public Builder setEncharge(BatteryStatus.Builder builder) {
            copyOnWrite();
            ((EnergySystem) this.instance).setEncharge(builder.build());
            return this;
        }

        public Builder mergeEncharge(BatteryStatus batteryStatus) {
            copyOnWrite();
            ((EnergySystem) this.instance).mergeEncharge(batteryStatus);
            return this;
        }

        public Builder setPv(AggregateLoad aggregateLoad) {
            copyOnWrite();
            ((EnergySystem) this.instance).setPv(aggregateLoad);
            return this;
        }
    }

    public static EnergySystem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EnergySystem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setPv(AggregateLoad aggregateLoad) {
        aggregateLoad.getClass();
        this.pv_ = aggregateLoad;
    }

    private void mergePv(AggregateLoad aggregateLoad) {
        aggregateLoad.getClass();
        if (this.pv_ == null || this.pv_ == AggregateLoad.getDefaultInstance()) {
            this.pv_ = aggregateLoad;
        } else {
            this.pv_ = (AggregateLoad) AggregateLoad.newBuilder(this.pv_).mergeFrom(aggregateLoad).buildPartial();
        }
    }

    private void clearPv() {
        this.pv_ = null;
    }

    @Override
    public boolean hasEnabledFlag() {
        return this.storage_ != null;
    }

    private void setStorage(AggregateLoad aggregateLoad) {
        aggregateLoad.getClass();
        this.storage_ = aggregateLoad;
    }

    private void mergeStorage(AggregateLoad aggregateLoad) {
        aggregateLoad.getClass();
        if (this.storage_ == null || this.storage_ == AggregateLoad.getDefaultInstance()) {
            this.storage_ = aggregateLoad;
        } else {
            this.storage_ = (AggregateLoad) AggregateLoad.newBuilder(this.storage_).mergeFrom(aggregateLoad).buildPartial();
        }
    }

    private void clearStorage() {
        this.storage_ = null;
    }

    private void setGrid(AggregateLoad aggregateLoad) {
        aggregateLoad.getClass();
        this.grid_ = aggregateLoad;
    }

    private void mergeGrid(AggregateLoad aggregateLoad) {
        aggregateLoad.getClass();
        if (this.grid_ == null || this.grid_ == AggregateLoad.getDefaultInstance()) {
            this.grid_ = aggregateLoad;
        } else {
            this.grid_ = (AggregateLoad) AggregateLoad.newBuilder(this.grid_).mergeFrom(aggregateLoad).buildPartial();
        }
    }

    private void clearGrid() {
        this.grid_ = null;
    }

    @Override
    public boolean hasRetryFlag() {
        return this.load_ != null;
    }

    private void setLoad(AggregateLoad aggregateLoad) {
        aggregateLoad.getClass();
        this.load_ = aggregateLoad;
    }

    private void mergeLoad(AggregateLoad aggregateLoad) {
        aggregateLoad.getClass();
        if (this.load_ == null || this.load_ == AggregateLoad.getDefaultInstance()) {
            this.load_ = aggregateLoad;
        } else {
            this.load_ = (AggregateLoad) AggregateLoad.newBuilder(this.load_).mergeFrom(aggregateLoad).buildPartial();
        }
    }

    private void clearLoad() {
        this.load_ = null;
    }

    @Override
    public RelayState getEnumSetting() {
        RelayState forNumber = RelayState.forNumber(this.gridRelay_);
        return forNumber == null ? RelayState.UNRECOGNIZED : forNumber;
    }

    @Override
    public int getCount() {
        return this.gridRelay_;
    }

    private void setGridRelay(RelayState relayState) {
        this.gridRelay_ = relayState.getNumber();
    }

    private void clearGridRelay() {
        this.gridRelay_ = 0;
    }

    private void setGridRelayValue(int i) {
        this.gridRelay_ = i;
    }

    @Override
    public int getIndex() {
        return this.soc_;
    }

    private void setSoc(int i) {
        this.soc_ = i;
    }

    private void clearSoc() {
        this.soc_ = 0;
    }

    private void setGenerator(AggregateLoad aggregateLoad) {
        aggregateLoad.getClass();
        this.generator_ = aggregateLoad;
    }

    private void mergeGenerator(AggregateLoad aggregateLoad) {
        aggregateLoad.getClass();
        if (this.generator_ == null || this.generator_ == AggregateLoad.getDefaultInstance()) {
            this.generator_ = aggregateLoad;
        } else {
            this.generator_ = (AggregateLoad) AggregateLoad.newBuilder(this.generator_).mergeFrom(aggregateLoad).buildPartial();
        }
    }

    private void clearGenerator() {
        this.generator_ = null;
    }

    @Override
    public RelayState getEnumSetting2() {
        RelayState forNumber = RelayState.forNumber(this.genRelay_);
        return forNumber == null ? RelayState.UNRECOGNIZED : forNumber;
    }

    @Override
    public int getItemCount() {
        return this.genRelay_;
    }

    private void setGenRelay(RelayState relayState) {
        this.genRelay_ = relayState.getNumber();
    }

    private void clearGenRelay() {
        this.genRelay_ = 0;
    }

    private void setGenRelayValue(int i) {
        this.genRelay_ = i;
    }

    @Override
    public int getLimit() {
        return this.phaseCount_;
    }

    private void setPhaseCount(int i) {
        this.phaseCount_ = i;
    }

    private void clearPhaseCount() {
        this.phaseCount_ = 0;
    }

    @Override
    public boolean hasAuxFlag() {
        return this.isSplitPhase_;
    }

    private void setIsSplitPhase(boolean z) {
        this.isSplitPhase_ = z;
    }

    private void clearIsSplitPhase() {
        this.isSplitPhase_ = false;
    }

    @Override
    public boolean hasSecureFlag() {
        return this.pv_ != null;
    }

    @Override
    public boolean hasTimeoutFlag() {
        return this.encharge_ != null;
    }

    private void setEncharge(BatteryStatus batteryStatus) {
        batteryStatus.getClass();
        this.encharge_ = batteryStatus;
    }

    private void mergeEncharge(BatteryStatus batteryStatus) {
        batteryStatus.getClass();
        if (this.encharge_ == null || this.encharge_ == BatteryStatus.getDefaultInstance()) {
            this.encharge_ = batteryStatus;
        } else {
            this.encharge_ = (BatteryStatus) BatteryStatus.newBuilder(this.encharge_).mergeFrom(batteryStatus).buildPartial();
        }
    }

    private void clearEncharge() {
        this.encharge_ = null;
    }

    @Override
    public boolean hasMainFlag() {
        return this.generator_ != null;
    }

    private void setAcb(BatteryStatus batteryStatus) {
        batteryStatus.getClass();
        this.acb_ = batteryStatus;
    }

    private void mergeAcb(BatteryStatus batteryStatus) {
        batteryStatus.getClass();
        if (this.acb_ == null || this.acb_ == BatteryStatus.getDefaultInstance()) {
            this.acb_ = batteryStatus;
        } else {
            this.acb_ = (BatteryStatus) BatteryStatus.newBuilder(this.acb_).mergeFrom(batteryStatus).buildPartial();
        }
    }

    private void clearAcb() {
        this.acb_ = null;
    }

    @Override
    public boolean isReady() {
        return this.acb_ != null;
    }

    @Override
    public boolean hasOptionalFlag() {
        return this.acdRelay_ != null;
    }

    private void setAcdRelay(RelayStatus relayStatus) {
        relayStatus.getClass();
        this.acdRelay_ = relayStatus;
    }

    private void mergeAcdRelay(RelayStatus relayStatus) {
        relayStatus.getClass();
        if (this.acdRelay_ == null || this.acdRelay_ == RelayStatus.getDefaultInstance()) {
            this.acdRelay_ = relayStatus;
        } else {
            this.acdRelay_ = (RelayStatus) RelayStatus.newBuilder(this.acdRelay_).mergeFrom(relayStatus).buildPartial();
        }
    }

    private void clearAcdRelay() {
        this.acdRelay_ = null;
    }

    @Override
    public boolean hasLinkFlag() {
        return this.grid_ != null;
    }

    @Override
    public AggregateLoad getSecondarySetting() {
        return this.pv_ == null ? AggregateLoad.getDefaultInstance() : this.pv_;
    }

    @Override
    public AggregateLoad getPrimarySetting() {
        return this.storage_ == null ? AggregateLoad.getDefaultInstance() : this.storage_;
    }

    @Override
    public AggregateLoad getValueSetting() {
        return this.grid_ == null ? AggregateLoad.getDefaultInstance() : this.grid_;
    }

    @Override
    public AggregateLoad getRetrySetting() {
        return this.load_ == null ? AggregateLoad.getDefaultInstance() : this.load_;
    }

    @Override
    public AggregateLoad getTertiarySetting() {
        return this.generator_ == null ? AggregateLoad.getDefaultInstance() : this.generator_;
    }

    @Override
    public BatteryStatus getByteStringSetting2() {
        return this.acb_ == null ? BatteryStatus.getDefaultInstance() : this.acb_;
    }

    @Override
    public BatteryStatus getByteStringSetting() {
        return this.encharge_ == null ? BatteryStatus.getDefaultInstance() : this.encharge_;
    }

    @Override
    public RelayStatus getEntry() {
        return this.acdRelay_ == null ? RelayStatus.getDefaultInstance() : this.acdRelay_;
    }

    public static EnergySystem parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (EnergySystem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static EnergySystem parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (EnergySystem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static EnergySystem parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (EnergySystem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static EnergySystem parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (EnergySystem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static EnergySystem parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (EnergySystem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static EnergySystem parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (EnergySystem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static EnergySystem parseFrom(InputStream inputStream) throws IOException {
        return (EnergySystem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static EnergySystem parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (EnergySystem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static EnergySystem parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (EnergySystem) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static EnergySystem parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (EnergySystem) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static EnergySystem parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (EnergySystem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static EnergySystem parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (EnergySystem) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilderFrom(EnergySystem energySystem) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(energySystem);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new EnergySystem();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t\u0005\f\u0006\u0004\u0007\t\b\f\t\u000b\n\u0007\u000b\t\f\t\r\t", new Object[]{"pv_", "storage_", "grid_", "load_", "gridRelay_", "soc_", "generator_", "genRelay_", "phaseCount_", "isSplitPhase_", "encharge_", "acb_", "acdRelay_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EnergySystem> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (EnergySystem.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(EnergySystem.class, DEFAULT_INSTANCE);
    }
}
