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

public final class SsidInfo extends GeneratedMessageLite<SsidInfo, SsidInfo.Builder> implements SsidInfoOrBuilder {
    private static final SsidInfo DEFAULT_INSTANCE;
    private static volatile Parser<SsidInfo> PARSER;
    public static final int SSID_NAME_FIELD_NUMBER = 1;
    private String ssidName_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<SsidInfo, Builder> implements SsidInfoOrBuilder {
        private Builder() {
            super(SsidInfo.DEFAULT_INSTANCE);
        }

        @Override
        public ByteString getSsidNameBytes() {
            return this.instance.getSsidNameBytes();
        }

        @Override
        public String getSsidName() {
            return this.instance.getSsidName();
        }

        public Builder setSsidName(String value) {
            copyOnWrite();
            ((SsidInfo) this.instance).setSsidName(value);
            return this;
        }

        public Builder clearSsidName() {
            copyOnWrite();
            ((SsidInfo) this.instance).clearSsidName();
            return this;
        }

        public Builder setSsidNameBytes(ByteString value) {
            copyOnWrite();
            ((SsidInfo) this.instance).setSsidNameBytes(value);
            return this;
        }
    }

    private SsidInfo() {
    }

    @Override
    public String getSsidName() {
        return this.ssidName_;
    }

    @Override
    public ByteString getSsidNameBytes() {
        return ByteString.copyFromUtf8(this.ssidName_);
    }

    private void setSsidName(String value) {
        value.getClass();
        this.ssidName_ = value;
    }

    private void clearSsidName() {
        this.ssidName_ = getDefaultInstance().getSsidName();
    }

    private void setSsidNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ssidName_ = value.toStringUtf8();
    }

    public static SsidInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SsidInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SsidInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SsidInfo fromByteString(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SsidInfo fromByteStringWithRegistry(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SsidInfo fromByteArray(byte[] byteArray) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteArray);
    }

    public static SsidInfo fromByteArrayWithRegistry(byte[] byteArray, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteArray, extensionRegistry);
    }

    public static SsidInfo fromStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SsidInfo fromStreamWithRegistry(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SsidInfo fromDelimitedStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SsidInfo fromDelimitedStreamWithRegistry(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SsidInfo fromCodedStream(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SsidInfo fromCodedStreamWithRegistry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SsidInfo fromByteBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SsidInfo fromByteBufferWithRegistry(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SsidInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", new Object[]{"ssidName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SsidInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (SsidInfo.class) {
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

    static {
        SsidInfo defaultInstance = new SsidInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SsidInfo.class, defaultInstance);
    }
}
