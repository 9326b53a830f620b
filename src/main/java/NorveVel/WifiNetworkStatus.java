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

public final class WifiNetworkStatus extends GeneratedMessageLite<WifiNetworkStatus, WifiNetworkStatus.WifiNetworkStatusBuilder> implements NetworkInfoOrBuilder {
    private static final WifiNetworkStatus DEFAULT_INSTANCE = new WifiNetworkStatus();
    private static volatile Parser<WifiNetworkStatus> PARSER;
    public static final int SSID_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 2;
    private SsidInfo ssid_;
    private int status_;

    static {
        GeneratedMessageLite.registerDefaultInstance(WifiNetworkStatus.class, DEFAULT_INSTANCE);
    }

    private void mergeSsid(SsidInfo ssidInfo) {
        ssidInfo.getClass();
        SsidInfo current = this.ssid_;
        if (current == null || current == SsidInfo.getDefaultInstance()) {
            this.ssid_ = ssidInfo;
        } else {
            this.ssid_ = SsidInfo.newBuilder(this.ssid_).mergeFrom(ssidInfo).buildPartial();
        }
    }

    private void setSsid(SsidInfo ssidInfo) {
        ssidInfo.getClass();
        this.ssid_ = ssidInfo;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new WifiNetworkStatus();
            case NEW_BUILDER:
                return new WifiNetworkStatusBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\f", new Object[]{"ssid_", "status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<WifiNetworkStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (WifiNetworkStatus.class) {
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

    @Override
    public ConfigCommand getStatus() {
        ConfigCommand forNumber = ConfigCommand.forNumber(this.status_);
        return forNumber == null ? ConfigCommand.UNRECOGNIZED : forNumber;
    }

    private WifiNetworkStatus() {
    }

    public static WifiNetworkStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static WifiNetworkStatusBuilder newBuilder() {
        return (WifiNetworkStatusBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static WifiNetworkStatusBuilder newBuilder(WifiNetworkStatus wifiNetworkStatus) {
        return (WifiNetworkStatusBuilder) DEFAULT_INSTANCE.createBuilder(wifiNetworkStatus);
    }

    private void clearSsid() {
        this.ssid_ = null;
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public static WifiNetworkStatus fromDelimitedStream(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static WifiNetworkStatus fromDelimitedStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static WifiNetworkStatus fromByteString(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static WifiNetworkStatus fromByteString(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static WifiNetworkStatus fromCodedStream(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static WifiNetworkStatus fromCodedStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static WifiNetworkStatus fromStream(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static WifiNetworkStatus fromStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static WifiNetworkStatus fromByteBuffer(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static WifiNetworkStatus fromByteBuffer(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static WifiNetworkStatus fromByteArray(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static WifiNetworkStatus fromByteArray(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Parser<WifiNetworkStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setStatus(ConfigCommand configCommand) {
        this.status_ = configCommand.getNumber();
    }

    private void setStatusValue(int i) {
        this.status_ = i;
    }

    @Override
    public boolean hasSsid() {
        return this.ssid_ != null;
    }

    @Override
    public SsidInfo getSsid() {
        SsidInfo ssidInfo = this.ssid_;
        return ssidInfo == null ? SsidInfo.getDefaultInstance() : ssidInfo;
    }

    @Override
    public int getStatusValue() {
        return this.status_;
    }

    public static final class WifiNetworkStatusBuilder extends GeneratedMessageLite.Builder<WifiNetworkStatus, WifiNetworkStatusBuilder> implements NetworkInfoOrBuilder {
        public WifiNetworkStatusBuilder clearSsid() {
            copyOnWrite();
            ((WifiNetworkStatus) this.instance).clearSsid();
            return this;
        }

        public WifiNetworkStatusBuilder clearStatus() {
            copyOnWrite();
            ((WifiNetworkStatus) this.instance).clearStatus();
            return this;
        }

        public WifiNetworkStatusBuilder mergeSsid(SsidInfo ssidInfo) {
            copyOnWrite();
            ((WifiNetworkStatus) this.instance).mergeSsid(ssidInfo);
            return this;
        }

        public WifiNetworkStatusBuilder setSsid(SsidInfo.Builder builder) {
            copyOnWrite();
            ((WifiNetworkStatus) this.instance).setSsid(builder.build());
            return this;
        }

        public WifiNetworkStatusBuilder setSsid(SsidInfo ssidInfo) {
            copyOnWrite();
            ((WifiNetworkStatus) this.instance).setSsid(ssidInfo);
            return this;
        }

        public WifiNetworkStatusBuilder setStatus(ConfigCommand configCommand) {
            copyOnWrite();
            ((WifiNetworkStatus) this.instance).setStatus(configCommand);
            return this;
        }

        public WifiNetworkStatusBuilder setStatusValue(int i) {
            copyOnWrite();
            ((WifiNetworkStatus) this.instance).setStatusValue(i);
            return this;
        }

        private WifiNetworkStatusBuilder() {
            super(WifiNetworkStatus.DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasSsid() {
            return this.instance.hasSsid();
        }

        @Override
        public SsidInfo getSsid() {
            return this.instance.getSsid();
        }

        @Override
        public ConfigCommand getStatus() {
            return this.instance.getStatus();
        }

        @Override
        public int getStatusValue() {
            return this.instance.getStatusValue();
        }
    }
}
