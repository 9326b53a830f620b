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

public final class StatusResponse extends GeneratedMessageLite<StatusResponse, StatusResponse.StatusResponseBuilder> implements StatusResponseOrBuilder {

    private static final StatusResponse DEFAULT_INSTANCE;
    public static final int STATUS_FIELD_NUMBER = 1;
    private static volatile Parser<StatusResponse> PARSER;
    private int status_ = 0;


    static {
        StatusResponse defaultInstance = new StatusResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StatusResponse.class, defaultInstance);
    }

    private StatusResponse() {
    }

    public static StatusResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StatusResponseBuilder newBuilder() {
        return (StatusResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StatusResponseBuilder newBuilderFrom(StatusResponse prototype) {
        return (StatusResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static StatusResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static StatusResponse parseDelimitedFromWithRegistry(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static StatusResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static StatusResponse parseFromWithRegistry(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static StatusResponse parseFromCodedStream(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static StatusResponse parseFromCodedStreamWithRegistry(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static StatusResponse parseFromStream(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static StatusResponse parseFromStreamWithRegistry(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static StatusResponse parseFromBuffer(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static StatusResponse parseFromBufferWithRegistry(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static StatusResponse parseFromBytes(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static StatusResponse parseFromBytesWithRegistry(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Parser<StatusResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }



    private void clearStatus() {
        this.status_ = 0;
    }

    private void setStatus(ConfigCommand configCommand) {
        this.status_ = configCommand.getNumber();
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    @Override
    public ConfigCommand getStatus() {
        ConfigCommand forNumber = ConfigCommand.forNumber(this.status_);
        return forNumber == null ? ConfigCommand.UNRECOGNIZED : forNumber;
    }

    @Override
    public int getStatusValue() {
        return this.status_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new StatusResponse();
            case NEW_BUILDER:
                return new StatusResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (StatusResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


    public final static class StatusResponseBuilder extends GeneratedMessageLite.Builder<StatusResponse, StatusResponseBuilder> implements StatusResponseOrBuilder {

        private StatusResponseBuilder() {
            super(StatusResponse.DEFAULT_INSTANCE);
        }

        public StatusResponseBuilder clearStatus() {
            copyOnWrite();
            ((StatusResponse) this.instance).clearStatus();
            return this;
        }

        @Override
        public ConfigCommand getStatus() {
            return ((StatusResponse) this.instance).getStatus();
        }

        @Override
        public int getStatusValue() {
            return ((StatusResponse) this.instance).getStatusValue();
        }

        public StatusResponseBuilder setStatus(ConfigCommand configCommand) {
            copyOnWrite();
            ((StatusResponse) this.instance).setStatus(configCommand);
            return this;
        }

        public StatusResponseBuilder setStatusValue(int value) {
            copyOnWrite();
            ((StatusResponse) this.instance).setStatusValue(value);
            return this;

        }
    }
}
