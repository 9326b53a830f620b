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

public final class WifiResponse extends GeneratedMessageLite<WifiResponse, WifiResponse.ResponseBuilder> implements NorveVel.ApiResponseOrBuilder {
    private WifiResponse() {
    }

    public static final int ERROR_FIELD_NUMBER = 1;
    private int error_;
    public static final int RESPONSE_FIELD_NUMBER = 2;
    private String response_ = "";

    @Override
    public String getResponse() {
        return response_;
    }

    @Override
    public ByteString getResponseBytes() {
            return ByteString.copyFromUtf8(response_);
        }

    private void setResponseString(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        response_ = value;
    }

    private void setResponseBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        response_ = value.toStringUtf8();
    }

    @Override
    public int getError() {
        return error_;
    }

    private void setError(int value) {

        error_ = value;
    }

    private void clearError() {

        error_ = 0;
    }

    private void clearResponse() {

        response_ = getDefaultInstance().getResponse();
    }

    public static WifiResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static WifiResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WifiResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static WifiResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WifiResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static WifiResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WifiResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static WifiResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WifiResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static WifiResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WifiResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static WifiResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResponseBuilder newBuilder() {
        return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ResponseBuilder newBuilder(WifiResponse prototype) {
        return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class ResponseBuilder extends
            GeneratedMessageLite.Builder<
                    WifiResponse, ResponseBuilder> implements
            NorveVel.ApiResponseOrBuilder {
        private ResponseBuilder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public int getError() {
            return instance.getError();
        }

        public ResponseBuilder setError(int value) {
            copyOnWrite();
            instance.setError(value);
            return this;
        }

        public ResponseBuilder clearError() {
            copyOnWrite();
            instance.clearError();
            return this;
        }

        @Override
        public String getResponse() {
            return instance.getResponse();
        }

        @Override
        public ByteString getResponseBytes() {
            return instance.getResponseBytes();
        }

        public ResponseBuilder setResponse(
                String value) {
            copyOnWrite();
            instance.setResponseString(value);
            return this;
        }

        public ResponseBuilder setResponseBytes(
                ByteString value) {
            copyOnWrite();
            instance.setResponseBytes(value);
            return this;
        }

        public ResponseBuilder clearResponse() {
            copyOnWrite();
            instance.clearResponse();
            return this;
        }
    }
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new WifiResponse();
            }
            case NEW_BUILDER: {
                return new ResponseBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "error_",
                        "response_",

                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002" +
                                "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<WifiResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (WifiResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<WifiResponse>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final NorveVel.WifiResponse DEFAULT_INSTANCE;
    static {
        WifiResponse responseMessage = new WifiResponse();
        GeneratedMessageLite.registerDefaultInstance(
                WifiResponse.class, responseMessage);
        DEFAULT_INSTANCE = responseMessage;
    }

    public static WifiResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<WifiResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile com.google.protobuf.Parser<WifiResponse> PARSER;

}
