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

public final class DeviceRecord extends GeneratedMessageLite<DeviceRecord, DeviceRecord.Builder> implements DeviceRecordOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int LOAD_NAME_FIELD_NUMBER = 2;
    private static final DeviceRecord DEFAULT_INSTANCE = new DeviceRecord();
    private static volatile Parser<DeviceRecord> PARSER;
    private int id_;
    private String loadName_ = "";

    private DeviceRecord() {
    }

    private void clearId() {
        this.id_ = 0;
    }

    private void setId(ContactType value) {
        this.id_ = value.getNumber();
    }

    private void setIdValue(int value) {
        this.id_ = value;
    }

    @Override
    public int getIdValue() {
        return this.id_;
    }

    @Override
    public ContactType getId() {
        ContactType result = ContactType.forNumber(this.id_);
        return result == null ? ContactType.UNRECOGNIZED : result;
    }

    private void clearLoadName() {
        this.loadName_ = getDefaultInstance().getLoadName();
    }

    private void setLoadName(String value) {
        value.getClass();
        this.loadName_ = value;
    }

    private void setLoadNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.loadName_ = value.toStringUtf8();
    }

    @Override
    public String getLoadName() {
        return this.loadName_;
    }

    @Override
    public ByteString getLoadNameBytes() {
        return ByteString.copyFromUtf8(this.loadName_);
    }

    public static DeviceRecord parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (DeviceRecord) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceRecord parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeviceRecord) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DeviceRecord) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeviceRecord) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DeviceRecord) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DeviceRecord) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceRecord parseFrom(InputStream input) throws IOException {
        return (DeviceRecord) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeviceRecord) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceRecord parseDelimitedFrom(InputStream input) throws IOException {
        return (DeviceRecord) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeviceRecord) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceRecord parseFrom(CodedInputStream input) throws IOException {
        return (DeviceRecord) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DeviceRecord) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceRecord prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder()).mergeFrom(prototype);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DeviceRecord, Builder> implements DeviceRecordOrBuilder {

        @Override
        public int getIdValue() {
            return ((DeviceRecord) this.instance).getIdValue();
        }

        public Builder setIdValue(int value) {
            copyOnWrite();
            ((DeviceRecord) this.instance).setIdValue(value);
            return this;
        }

        @Override
        public ContactType getId() {
            return ((DeviceRecord) this.instance).getId();
        }

        public Builder setId(ContactType value) {
            copyOnWrite();
            ((DeviceRecord) this.instance).setId(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((DeviceRecord) this.instance).clearId();
            return this;
        }

        @Override
        public String getLoadName() {
            return ((DeviceRecord) this.instance).getLoadName();
        }

        @Override
        public ByteString getLoadNameBytes() {
            return ((DeviceRecord) this.instance).getLoadNameBytes();
        }

        public Builder setLoadName(String value) {
            copyOnWrite();
            ((DeviceRecord) this.instance).setLoadName(value);
            return this;
        }

        public Builder clearLoadName() {
            copyOnWrite();
            ((DeviceRecord) this.instance).clearLoadName();
            return this;
        }

        public Builder setLoadNameBytes(ByteString value) {
            copyOnWrite();
            ((DeviceRecord) this.instance).setLoadNameBytes(value);
            return this;
        }

        private Builder() {
            super(DeviceRecord.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceRecord();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208", new Object[]{"id_", "loadName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DeviceRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DeviceRecord.class, DEFAULT_INSTANCE);
    }

    public static DeviceRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DeviceRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
