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

public final class ConnectionConfig extends GeneratedMessageLite<ConnectionConfig, ConnectionConfig.Builder> implements RelayCommandOrBuilder {
    public static final int MODE_FIELD_NUMBER = 1;
    private static final ConnectionConfig DEFAULT_INSTANCE = new ConnectionConfig();
    private static volatile Parser<ConnectionConfig> PARSER = null;
    public static final int SERVER_NAME_FIELD_NUMBER = 2;
    public static final int SERVER_PORT_FIELD_NUMBER = 3;
    private int mode_;
    private int serverPort_;
    private String serverName_ = "";

    private ConnectionConfig() {
    }

    private void setMode(RelayAction value) {
        this.mode_ = value.getNumber();
    }

    private void setModeValue(int value) {
        this.mode_ = value;
    }

    @Override
    public int getSequence() {
        return this.mode_;
    }

    @Override
    public RelayAction getAction() {
        RelayAction result = RelayAction.forNumber(this.mode_);
        return result == null ? RelayAction.UNRECOGNIZED : result;
    }

    private void clearServerName() {
        this.serverName_ = getDefaultInstance().getName();
    }

    private void setServerName(String value) {
        value.getClass();
        this.serverName_ = value;
    }

    private void setServerNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.serverName_ = value.toStringUtf8();
    }

    @Override
    public String getName() {
        return this.serverName_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.serverName_);
    }

    private void clearServerPort() {
        this.serverPort_ = 0;
    }

    private void setServerPort(int value) {
        this.serverPort_ = value;
    }

    @Override
    public int getFlags() {
        return this.serverPort_;
    }

    private void clearMode() {
        this.mode_ = 0;
    }

    public static ConnectionConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder builder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder builderFrom(ConnectionConfig prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder()).mergeFrom(prototype);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ConnectionConfig, Builder> implements RelayCommandOrBuilder {

        public Builder setModeValue(int value) {
            copyOnWrite();
            ((ConnectionConfig) this.instance).setModeValue(value);
            return this;
        }

        @Override
        public int getSequence() {
            return ((ConnectionConfig) this.instance).getSequence();
        }

        public Builder setMode(RelayAction value) {
            copyOnWrite();
            ((ConnectionConfig) this.instance).setMode(value);
            return this;
        }

        @Override
        public RelayAction getAction() {
            return ((ConnectionConfig) this.instance).getAction();
        }

        public Builder clearMode4() {
            copyOnWrite();
            ((ConnectionConfig) this.instance).clearMode();
            return this;
        }

        public Builder setServerName(String value) {
            copyOnWrite();
            ((ConnectionConfig) this.instance).setServerName(value);
            return this;
        }

        @Override
        public String getName() {
            return ((ConnectionConfig) this.instance).getName();
        }

        @Override
        public ByteString getNameBytes() {
            return ((ConnectionConfig) this.instance).getNameBytes();
        }

        public Builder clearServerName() {
            copyOnWrite();
            ((ConnectionConfig) this.instance).clearServerName();
            return this;
        }

        public Builder setServerNameBytes(ByteString value) {
            copyOnWrite();
            ((ConnectionConfig) this.instance).setServerNameBytes(value);
            return this;
        }

        @Override
        public int getFlags() {
            return ((ConnectionConfig) this.instance).getFlags();
        }

        public Builder setServerPort(int value) {
            copyOnWrite();
            ((ConnectionConfig) this.instance).setServerPort(value);
            return this;
        }

        public Builder clearServerPort() {
            copyOnWrite();
            ((ConnectionConfig) this.instance).clearServerPort();
            return this;
        }

        private Builder() {
            super(ConnectionConfig.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConnectionConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u000b", new Object[]{"mode_", "serverName_", "serverPort_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConnectionConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (ConnectionConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        GeneratedMessageLite.registerDefaultInstance(ConnectionConfig.class, DEFAULT_INSTANCE);
    }

    public static ConnectionConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ConnectionConfig) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConnectionConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ConnectionConfig) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConnectionConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ConnectionConfig) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConnectionConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ConnectionConfig) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConnectionConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ConnectionConfig) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConnectionConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ConnectionConfig) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConnectionConfig parseFrom(InputStream input) throws IOException {
        return (ConnectionConfig) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ConnectionConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ConnectionConfig) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConnectionConfig parseDelimitedFrom(InputStream input) throws IOException {
        return (ConnectionConfig) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ConnectionConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ConnectionConfig) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ConnectionConfig parseFrom(CodedInputStream input) throws IOException {
        return (ConnectionConfig) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ConnectionConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ConnectionConfig) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<ConnectionConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
