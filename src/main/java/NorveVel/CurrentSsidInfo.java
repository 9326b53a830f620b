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

public final class CurrentSsidInfo extends GeneratedMessageLite<CurrentSsidInfo, CurrentSsidInfo.Builder> implements CurrentSsidInfoOrBuilder {
    public static final int IS_CURRENT_SSID_FIELD_NUMBER = 2;
    private static final CurrentSsidInfo DEFAULT_INSTANCE = new CurrentSsidInfo();
    private static volatile Parser<CurrentSsidInfo> PARSER = null;
    public static final int SSID_FIELD_NUMBER = 1;
    private boolean isCurrentSsid_;
    private SsidInfo ssid_;

    private CurrentSsidInfo() {
    }

    private void clearIsCurrentSsid() {
        this.isCurrentSsid_ = false;
    }

    private void clearSsid() {
        this.ssid_ = null;
    }

    public static CurrentSsidInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeSsid(SsidInfo value) {
        if (value != null) {
            SsidInfo tmp = this.ssid_;
            if (tmp == null || tmp == SsidInfo.getDefaultInstance()) {
                this.ssid_ = value;
            } else {
                this.ssid_ = SsidInfo.newBuilder(this.ssid_).mergeFrom(value).buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    private void setIsCurrentSsid(boolean value) {
        this.isCurrentSsid_ = value;
    }

    private void setSsid(SsidInfo value) {
        if (value != null) {
            this.ssid_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public static CurrentSsidInfo.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CurrentSsidInfo.Builder newBuilder(CurrentSsidInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CurrentSsidInfo fromByteString(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CurrentSsidInfo fromByteString(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CurrentSsidInfo fromBytes(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CurrentSsidInfo fromBytes(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CurrentSsidInfo fromStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CurrentSsidInfo fromStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CurrentSsidInfo fromByteBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CurrentSsidInfo fromByteBuffer(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CurrentSsidInfo fromDelimitedStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CurrentSsidInfo fromDelimitedStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CurrentSsidInfo fromCodedStream(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CurrentSsidInfo fromCodedStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<CurrentSsidInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public boolean hasSsid() {
        return this.ssid_ != null;
    }

    public SsidInfo getSsid() {
        SsidInfo tmp = this.ssid_;
        return tmp == null ? SsidInfo.getDefaultInstance() : tmp;
    }

    public boolean getIsCurrentSsid() {
        return this.isCurrentSsid_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CurrentSsidInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0007", new Object[]{"ssid_", "isCurrentSsid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CurrentSsidInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (CurrentSsidInfo.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<CurrentSsidInfo, CurrentSsidInfo.Builder> implements CurrentSsidInfoOrBuilder {
        private Builder() {
            super(CurrentSsidInfo.DEFAULT_INSTANCE);
        }

        public boolean hasSsid() {
            return ((CurrentSsidInfo) this.instance).hasSsid();
        }

        public SsidInfo getSsid() {
            return ((CurrentSsidInfo) this.instance).getSsid();
        }

        public Builder setSsid(SsidInfo value) {
            copyOnWrite();
            ((CurrentSsidInfo) this.instance).setSsid(value);
            return this;
        }

        public Builder setSsid(SsidInfo.Builder builderForValue) {
            copyOnWrite();
            ((CurrentSsidInfo) this.instance).setSsid(builderForValue.build());
            return this;
        }

        public Builder mergeSsid(SsidInfo value) {
            copyOnWrite();
            ((CurrentSsidInfo) this.instance).mergeSsid(value);
            return this;
        }

        public Builder clearSsid() {
            copyOnWrite();
            ((CurrentSsidInfo) this.instance).clearSsid();
            return this;
        }

        public boolean getIsCurrentSsid() {
            return ((CurrentSsidInfo) this.instance).getIsCurrentSsid();
        }

        public Builder setIsCurrentSsid(boolean value) {
            copyOnWrite();
            ((CurrentSsidInfo) this.instance).setIsCurrentSsid(value);
            return this;
        }

        public Builder clearIsCurrentSsid() {
            copyOnWrite();
            ((CurrentSsidInfo) this.instance).clearIsCurrentSsid();
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CurrentSsidInfo.class, DEFAULT_INSTANCE);
    }
}
