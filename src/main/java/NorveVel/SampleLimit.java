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

/**
 * Protobuf lite message holding a maximum sample count.
 */
public final class SampleLimit extends GeneratedMessageLite<SampleLimit, SampleLimit.SampleLimitBuilder> implements SampleLimitOrBuilder {
    private SampleLimit() {
    }

    public static final int MAX_SAMPLES_FIELD_NUMBER = 1;
    private static volatile Parser<SampleLimit> PARSER;
    private static final SampleLimit DEFAULT_INSTANCE;
    private int maxSamples_;

    @Override // NorveVel.SampleLimitOrBuilder
    public int getMaxSamples() {
        return this.maxSamples_;
    }

    private void setMaxSamples(int value) {
        this.maxSamples_ = value;
    }

    private void clearMaxSamples() {
        this.maxSamples_ = 0;
    }

    public static SampleLimit parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SampleLimit parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SampleLimit parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SampleLimit parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SampleLimit parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SampleLimit parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SampleLimit parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SampleLimit parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SampleLimit parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SampleLimit parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SampleLimit parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SampleLimit parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SampleLimit();
            case NEW_BUILDER:
                return new SampleLimitBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"maxSamples_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SampleLimit> parser = PARSER;
                if (parser == null) {
                    synchronized (SampleLimit.class) {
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

    /**
     * Builder for {@link SampleLimit}.
     */
    public static final class SampleLimitBuilder extends GeneratedMessageLite.Builder<SampleLimit, SampleLimitBuilder> implements SampleLimitOrBuilder {
        @Override // NorveVel.SampleLimitOrBuilder
        public int getMaxSamples() {
            return ((SampleLimit) this.instance).getMaxSamples();
        }

        public SampleLimitBuilder setMaxSamples(int value) {
            copyOnWrite();
            ((SampleLimit) this.instance).setMaxSamples(value);
            return this;
        }

        public SampleLimitBuilder clearMaxSamples() {
            copyOnWrite();
            ((SampleLimit) this.instance).clearMaxSamples();
            return this;
        }

        private SampleLimitBuilder() {
            super(SampleLimit.DEFAULT_INSTANCE);
        }
    }

    public static SampleLimitBuilder newBuilder() {
        return (SampleLimitBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SampleLimitBuilder newBuilder(SampleLimit prototype) {
        return (SampleLimitBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SampleLimit getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SampleLimit defaultInstance = new SampleLimit();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SampleLimit.class, defaultInstance);
    }

    public static Parser<SampleLimit> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
