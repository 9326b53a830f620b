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

public final class WifiCredentials extends GeneratedMessageLite<WifiCredentials, WifiCredentials.WifiCredentialsBuilder> implements WifiStatusOrBuilder {
    private static final WifiCredentials DEFAULT_INSTANCE = new WifiCredentials();
    private static volatile Parser<WifiCredentials> PARSER;
    public static final int PASS_KEY_FIELD_NUMBER = 2;
    public static final int SSID_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 3;
    private String passKey_ = "";
    private SsidInfo ssid_;
    private int status_;

    static {
        GeneratedMessageLite.registerDefaultInstance(WifiCredentials.class, DEFAULT_INSTANCE);
    }

    private WifiCredentials() {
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

    private void setPassKey(String passKey) {
        passKey.getClass();
        this.passKey_ = passKey;
    }

    private void setPassKeyBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.passKey_ = byteString.toStringUtf8();
    }

    private void setSsid(SsidInfo ssidInfo) {
        ssidInfo.getClass();
        this.ssid_ = ssidInfo;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new WifiCredentials();
            case NEW_BUILDER:
                return new WifiCredentialsBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\f", new Object[]{"ssid_", "passKey_", "status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<WifiCredentials> parser = PARSER;
                if (parser == null) {
                    synchronized (WifiCredentials.class) {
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

    private void clearPassKey() {
        this.passKey_ = getDefaultInstance().getSsidString();
    }

    private void clearSsid() {
        this.ssid_ = null;
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public static WifiCredentials getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static WifiCredentialsBuilder newBuilder() {
        return (WifiCredentialsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static WifiCredentialsBuilder newBuilder(WifiCredentials wifiCredentials) {
        return (WifiCredentialsBuilder) DEFAULT_INSTANCE.createBuilder(wifiCredentials);
    }

    public static WifiCredentials fromDelimitedStream(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static WifiCredentials fromDelimitedStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static WifiCredentials fromByteString(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static WifiCredentials fromByteString(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static WifiCredentials fromCodedStream(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static WifiCredentials fromCodedStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static WifiCredentials fromStream(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static WifiCredentials fromStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static WifiCredentials fromByteBuffer(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<WifiCredentials> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static WifiCredentials fromByteBuffer(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static WifiCredentials fromByteArray(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static WifiCredentials fromByteArray(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    private void setStatusValue(int i) {
        this.status_ = i;
    }

    private void setStatus(ConfigCommand configCommand) {
        this.status_ = configCommand.getNumber();
    }

    @Override
    public String getSsidString() {
        return this.passKey_;
    }

    @Override
    public ByteString getSsidStringBytes() {
        return ByteString.copyFromUtf8(this.passKey_);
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

    public static final class WifiCredentialsBuilder extends GeneratedMessageLite.Builder<WifiCredentials, WifiCredentialsBuilder> implements WifiStatusOrBuilder {
        public WifiCredentialsBuilder clearPassKey() {
            copyOnWrite();
            ((WifiCredentials) this.instance).clearPassKey();
            return this;
        }

        public WifiCredentialsBuilder clearSsid() {
            copyOnWrite();
            ((WifiCredentials) this.instance).clearSsid();
            return this;
        }

        public WifiCredentialsBuilder clearStatus() {
            copyOnWrite();
            ((WifiCredentials) this.instance).clearStatus();
            return this;
        }

        public WifiCredentialsBuilder mergeSsid(SsidInfo ssidInfo) {
            copyOnWrite();
            ((WifiCredentials) this.instance).mergeSsid(ssidInfo);
            return this;
        }

        public WifiCredentialsBuilder setPassKey(String passKey) {
            copyOnWrite();
            ((WifiCredentials) this.instance).setPassKey(passKey);
            return this;
        }

        public WifiCredentialsBuilder setPassKeyBytes(ByteString byteString) {
            copyOnWrite();
            ((WifiCredentials) this.instance).setPassKeyBytes(byteString);
            return this;
        }

        public WifiCredentialsBuilder setSsid(SsidInfo.Builder builder) {
            copyOnWrite();
            ((WifiCredentials) this.instance).setSsid(builder.build());
            return this;
        }

        public WifiCredentialsBuilder setSsid(SsidInfo ssidInfo) {
            copyOnWrite();
            ((WifiCredentials) this.instance).setSsid(ssidInfo);
            return this;
        }

        public WifiCredentialsBuilder setStatus(ConfigCommand configCommand) {
            copyOnWrite();
            ((WifiCredentials) this.instance).setStatus(configCommand);
            return this;
        }

        public WifiCredentialsBuilder setStatusValue(int i) {
            copyOnWrite();
            ((WifiCredentials) this.instance).setStatusValue(i);
            return this;
        }

        private WifiCredentialsBuilder() {
            super(WifiCredentials.DEFAULT_INSTANCE);
        }

        @Override
        public String getSsidString() {
            return this.instance.getSsidString();
        }

        @Override
        public ByteString getSsidStringBytes() {
            return this.instance.getSsidStringBytes();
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
