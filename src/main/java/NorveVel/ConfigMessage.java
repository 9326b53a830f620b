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

public final class ConfigMessage extends GeneratedMessageLite<ConfigMessage, ConfigMessage.ConfigMessageBuilder> implements SettingsOrBuilder {
    public static final int CONF_FIELD_NUMBER = 1;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private static volatile Parser<ConfigMessage> PARSER;
    private DispatchCommand conf_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    private void mergeConf(DispatchCommand dispatchCommand) {
        dispatchCommand.getClass();
        DispatchCommand current = this.conf_;
        if (current == null || current == DispatchCommand.getDefaultInstance()) {
            this.conf_ = dispatchCommand;
        } else {
            this.conf_ = DispatchCommand.newBuilder(this.conf_).mergeFrom(dispatchCommand).buildPartial();
        }
    }

    private void setConf(DispatchCommand dispatchCommand) {
        dispatchCommand.getClass();
        this.conf_ = dispatchCommand;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ConfigMessage();
            case NEW_BUILDER:
                return new ConfigMessageBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"conf_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConfigMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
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

    private ConfigMessage() {
    }

    private void clearConf() {
        this.conf_ = null;
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessageBuilder newBuilder(ConfigMessage configMessage) {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder(configMessage);
    }

    public static ConfigMessage fromDelimitedStream(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ConfigMessage fromDelimitedStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ConfigMessage fromByteString(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ConfigMessage fromByteString(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ConfigMessage fromCodedStream(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ConfigMessage fromCodedStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ConfigMessage fromStream(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ConfigMessage fromStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ConfigMessage fromByteBuffer(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ConfigMessage fromByteBuffer(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ConfigMessage fromByteArray(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ConfigMessage fromByteArray(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Parser<ConfigMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public boolean hasSettings() {
        return this.conf_ != null;
    }

    @Override
    public DispatchCommand getSettings() {
        DispatchCommand dispatchCommand = this.conf_;
        return dispatchCommand == null ? DispatchCommand.getDefaultInstance() : dispatchCommand;
    }

    public static final class ConfigMessageBuilder extends GeneratedMessageLite.Builder<ConfigMessage, ConfigMessageBuilder> implements SettingsOrBuilder {
        public ConfigMessageBuilder clearConf() {
            copyOnWrite();
            ((ConfigMessage) this.instance).clearConf();
            return this;
        }

        public ConfigMessageBuilder mergeConf(DispatchCommand dispatchCommand) {
            copyOnWrite();
            ((ConfigMessage) this.instance).mergeConf(dispatchCommand);
            return this;
        }

        public ConfigMessageBuilder setConf(DispatchCommand.Builder builder) {
            copyOnWrite();
            ((ConfigMessage) this.instance).setConf(builder.build());
            return this;
        }

        public ConfigMessageBuilder setConf(DispatchCommand dispatchCommand) {
            copyOnWrite();
            ((ConfigMessage) this.instance).setConf(dispatchCommand);
            return this;
        }

        private ConfigMessageBuilder() {
            super(ConfigMessage.DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasSettings() {
            return this.instance.hasSettings();
        }

        @Override
        public DispatchCommand getSettings() {
            return this.instance.getSettings();
        }
    }
}
