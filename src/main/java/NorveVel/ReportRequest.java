package NorveVel;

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

public final class ReportRequest extends GeneratedMessageLite<ReportRequest, ReportRequest.Builder> implements ReportRequestOrBuilder {
    public static final int DEVICES_FIELD_NUMBER = 3;
    private static final ReportRequest DEFAULT_INSTANCE = new ReportRequest();
    public static final int DURATION_SEC_FIELD_NUMBER = 2;
    private static volatile Parser<ReportRequest> PARSER = null;
    public static final int RPTTYPE_FIELD_NUMBER = 1;
    private int durationSec_;
    private Internal.ProtobufList<String> devices_ = GeneratedMessageLite.emptyProtobufList();
    private int rpttype_;

    private ReportRequest() {
    }

    private void addAllDevices(Iterable<String> values) {
        ensureDevicesIsMutable();
        AbstractMessageLite.addAll(values, this.devices_);
    }

    private void addDevices(String value) {
        if (value != null) {
            ensureDevicesIsMutable();
            this.devices_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addDevicesBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureDevicesIsMutable();
        this.devices_.add(value.toStringUtf8());
    }

    private void clearDevices() {
        this.devices_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearDurationSec() {
        this.durationSec_ = 0;
    }

    private void clearRpttype() {
        this.rpttype_ = 0;
    }

    private void ensureDevicesIsMutable() {
        Internal.ProtobufList<String> tmp = this.devices_;
        if (!tmp.isModifiable()) {
            this.devices_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static ReportRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setDevices(int index, String value) {
        if (value != null) {
            ensureDevicesIsMutable();
            this.devices_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void setDurationSec(int value) {
        this.durationSec_ = value;
    }

    private void setRpttype(ReportType value) {
        if (value != null) {
            this.rpttype_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    private void setRpttypeValue(int value) {
        this.rpttype_ = value;
    }

    public static ReportRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ReportRequest.Builder newBuilder(ReportRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ReportRequest fromByteString(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReportRequest fromByteString(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReportRequest fromBytes(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReportRequest fromBytes(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReportRequest fromStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ReportRequest fromStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ReportRequest fromByteBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReportRequest fromByteBuffer(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReportRequest fromDelimitedStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ReportRequest fromDelimitedStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ReportRequest fromCodedStream(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ReportRequest fromCodedStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<ReportRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public int getDevicesCount() {
        return this.devices_.size();
    }

    public List<String> getDevicesList() {
        return this.devices_;
    }

    public String getDevices(int index) {
        return this.devices_.get(index);
    }

    public ByteString getDevicesBytes(int index) {
        return ByteString.copyFromUtf8(this.devices_.get(index));
    }

    public int getDurationSec() {
        return this.durationSec_;
    }

    public int getRpttypeValue() {
        return this.rpttype_;
    }

    public ReportType getRpttype() {
        ReportType result = ReportType.forNumber(this.rpttype_);
        return result == null ? ReportType.UNRECOGNIZED : result;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReportRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\f\u0002\u000b\u0003\u021a", new Object[]{"rpttype_", "durationSec_", "devices_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ReportRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ReportRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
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

    public static final class Builder extends GeneratedMessageLite.Builder<ReportRequest, ReportRequest.Builder> implements ReportRequestOrBuilder {
        private Builder() {
            super(ReportRequest.DEFAULT_INSTANCE);
        }

        public int getDevicesCount() {
            return ((ReportRequest) this.instance).getDevicesCount();
        }

        public Builder addAllDevices(Iterable<String> values) {
            copyOnWrite();
            ((ReportRequest) this.instance).addAllDevices(values);
            return this;
        }

        public Builder addDevices(String value) {
            copyOnWrite();
            ((ReportRequest) this.instance).addDevices(value);
            return this;
        }

        public Builder addDevicesBytes(ByteString value) {
            copyOnWrite();
            ((ReportRequest) this.instance).addDevicesBytes(value);
            return this;
        }

        public Builder clearDevices() {
            copyOnWrite();
            ((ReportRequest) this.instance).clearDevices();
            return this;
        }

        public List<String> getDevicesList() {
            return Collections.unmodifiableList(((ReportRequest) this.instance).getDevicesList());
        }

        public String getDevices(int index) {
            return ((ReportRequest) this.instance).getDevices(index);
        }

        public Builder setDevices(int index, String value) {
            copyOnWrite();
            ((ReportRequest) this.instance).setDevices(index, value);
            return this;
        }

        public ByteString getDevicesBytes(int index) {
            return ((ReportRequest) this.instance).getDevicesBytes(index);
        }

        public int getDurationSec() {
            return ((ReportRequest) this.instance).getDurationSec();
        }

        public Builder setDurationSec(int value) {
            copyOnWrite();
            ((ReportRequest) this.instance).setDurationSec(value);
            return this;
        }

        public Builder clearDurationSec() {
            copyOnWrite();
            ((ReportRequest) this.instance).clearDurationSec();
            return this;
        }

        public Builder setRpttypeValue(int value) {
            copyOnWrite();
            ((ReportRequest) this.instance).setRpttypeValue(value);
            return this;
        }

        public int getRpttypeValue() {
            return ((ReportRequest) this.instance).getRpttypeValue();
        }

        public Builder setRpttype(ReportType value) {
            copyOnWrite();
            ((ReportRequest) this.instance).setRpttype(value);
            return this;
        }

        public ReportType getRpttype() {
            return ((ReportRequest) this.instance).getRpttype();
        }

        public Builder clearRpttype() {
            copyOnWrite();
            ((ReportRequest) this.instance).clearRpttype();
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ReportRequest.class, DEFAULT_INSTANCE);
    }
}
