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

public final class HttpRequest extends GeneratedMessageLite<HttpRequest, HttpRequest.Builder> implements HttpRequestOrBuilder {
    public static final int BODY_FIELD_NUMBER = 3;
    private static final HttpRequest DEFAULT_INSTANCE;
    private static volatile Parser<HttpRequest> PARSER;
    public static final int URI_FIELD_NUMBER = 1;
    public static final int METHOD_FIELD_NUMBER = 2;
    private String body_ = "";
    private String method_ = "";
    private String uri_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<HttpRequest, Builder> implements HttpRequestOrBuilder {
        private Builder() {
            super(HttpRequest.DEFAULT_INSTANCE);
        }

        @Override
        public String getUri() {
            return this.instance.getUri();
        }

        @Override
        public ByteString getUriBytes() {
            return this.instance.getUriBytes();
        }

        public Builder clearUri() {
            copyOnWrite();
            ((HttpRequest) this.instance).clearUri();
            return this;
        }

        public Builder setUri(String value) {
            copyOnWrite();
            ((HttpRequest) this.instance).setUri(value);
            return this;
        }

        public Builder setUriBytes2(ByteString value) {
            copyOnWrite();
            ((HttpRequest) this.instance).setUriBytes(value);
            return this;
        }

        @Override
        public String getMethod() {
            return this.instance.getMethod();
        }

        @Override
        public ByteString getMethodBytes() {
            return this.instance.getMethodBytes();
        }

        public Builder clearMethod2() {
            copyOnWrite();
            ((HttpRequest) this.instance).clearMethod();
            return this;
        }

        public Builder setMethod2(String value) {
            copyOnWrite();
            ((HttpRequest) this.instance).setMethod(value);
            return this;
        }

        public Builder setMethodBytes2(ByteString value) {
            copyOnWrite();
            ((HttpRequest) this.instance).setMethodBytes(value);
            return this;
        }

        @Override
        public String getBody() {
            return this.instance.getBody();
        }

        @Override
        public ByteString getBodyBytes() {
            return this.instance.getBodyBytes();
        }

        public Builder clearBody2() {
            copyOnWrite();
            ((HttpRequest) this.instance).clearBody();
            return this;
        }

        public Builder setBody2(String value) {
            copyOnWrite();
            ((HttpRequest) this.instance).setBody(value);
            return this;
        }

        public Builder setBodyBytes2(ByteString value) {
            copyOnWrite();
            ((HttpRequest) this.instance).setBodyBytes(value);
            return this;
        }
    }

    private HttpRequest() {
    }

    @Override
    public String getUri() {
        return this.uri_;
    }

    @Override
    public ByteString getUriBytes() {
        return ByteString.copyFromUtf8(this.uri_);
    }

    private void clearUri() {
        this.uri_ = getDefaultInstance().getUri();
    }

    private void setUri(String value) {
        value.getClass();
        this.uri_ = value;
    }

    private void setUriBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.uri_ = value.toStringUtf8();
    }

    @Override
    public String getMethod() {
        return this.method_;
    }

    @Override
    public ByteString getMethodBytes() {
        return ByteString.copyFromUtf8(this.method_);
    }

    private void clearMethod() {
        this.method_ = getDefaultInstance().getMethod();
    }

    private void setMethod(String value) {
        value.getClass();
        this.method_ = value;
    }

    private void setMethodBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.method_ = value.toStringUtf8();
    }

    @Override
    public String getBody() {
        return this.body_;
    }

    @Override
    public ByteString getBodyBytes() {
        return ByteString.copyFromUtf8(this.body_);
    }

    private void clearBody() {
        this.body_ = getDefaultInstance().getBody();
    }

    private void setBody(String value) {
        value.getClass();
        this.body_ = value;
    }

    private void setBodyBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.body_ = value.toStringUtf8();
    }

    public static HttpRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HttpRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(HttpRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static HttpRequest fromByteString(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HttpRequest fromByteStringWithRegistry(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HttpRequest fromByteArray(byte[] byteArray) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteArray);
    }

    public static HttpRequest fromByteArrayWithRegistry(byte[] byteArray, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteArray, extensionRegistry);
    }

    public static HttpRequest fromStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HttpRequest fromStreamWithRegistry(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HttpRequest fromDelimitedStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HttpRequest fromDelimitedStreamWithRegistry(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HttpRequest fromCodedStream(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HttpRequest fromCodedStreamWithRegistry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HttpRequest fromByteBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HttpRequest fromByteBufferWithRegistry(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HttpRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"uri_", "method_", "body_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<HttpRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (HttpRequest.class) {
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
        HttpRequest defaultInstance = new HttpRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(HttpRequest.class, defaultInstance);
    }
}
