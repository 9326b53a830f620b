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

public final class ModeDuration2 extends
        GeneratedMessageLite<ModeDuration2, ModeDuration2.Builder> implements
        TimedStateOrBuilder {
    public static final int MODE_FIELD_NUMBER = 1;
    public static final int DURATION_FIELD_NUMBER = 2;
    private static final ModeDuration2 DEFAULT_INSTANCE;
    private static volatile Parser<ModeDuration2> PARSER;
    private int duration_;
    private int mode_;

    static {
        DEFAULT_INSTANCE = new ModeDuration2();
        GeneratedMessageLite.registerDefaultInstance(ModeDuration2.class,
                DEFAULT_INSTANCE);
    }

    private ModeDuration2() {
    }

    public static ModeDuration2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder builder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder builderFrom(ModeDuration2 prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ModeDuration2 fromDelimitedStream(InputStream input)
            throws IOException
    {
        return GeneratedMessageLite
                .parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ModeDuration2 fromDelimitedStream(InputStream input,
                                                    ExtensionRegistryLite extensionRegistry) throws IOException
    {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE,
                input, extensionRegistry);
    }

    public static ModeDuration2 fromByteString(ByteString data)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                data);
    }

    public static ModeDuration2 fromByteString(ByteString data,
                                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                data, extensionRegistry);
    }

    public static ModeDuration2 fromCodedStream(CodedInputStream input)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                input);
    }

    public static ModeDuration2 fromCodedStream(CodedInputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                input, extensionRegistry);
    }

    public static ModeDuration2 fromStream(InputStream input)
            throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                input);
    }

    public static ModeDuration2 fromStream(InputStream input,
                                           ExtensionRegistryLite extensionRegistry) throws IOException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                input, extensionRegistry);
    }

    public static ModeDuration2 fromByteBuffer(ByteBuffer data)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                data);
    }

    public static ModeDuration2 fromByteBuffer(ByteBuffer data,
                                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                data, extensionRegistry);
    }

    public static ModeDuration2 fromBytes(byte[] data)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                data);
    }

    public static ModeDuration2 fromBytes(byte[] data,
                                          ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                data, extensionRegistry);
    }

    public static Parser<ModeDuration2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void clearDuration() {

        duration_ = 0;
    }

    private void clearMode() {

        mode_ = 0;
    }

    @Override
    public EnableState getState() {
        EnableState result = EnableState.forNumber(mode_);
        return result == null ? EnableState.UNRECOGNIZED : result;
    }

    private void setDuration(int value) {

        duration_ = value;
    }

    private void setMode(EnableState value) {
        mode_ = value.getNumber();

    }

    private void setModeValue(int value) {
        mode_ = value;
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
    {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ModeDuration2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"mode_", "duration_",};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u000b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ModeDuration2> parser = PARSER;
                if (parser == null) {
                    synchronized (ModeDuration2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ModeDuration2>(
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

    @Override
    public int getRetryCount() {
        return mode_;
    }

    @Override
    public int getDuration() {
        return duration_;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ModeDuration2, Builder> implements
            TimedStateOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder clearDuration2() {
            copyOnWrite();
            instance.clearDuration();
            return this;
        }

        public Builder clearMode5() {
            copyOnWrite();
            instance.clearMode();
            return this;
        }

        @Override
        public int getRetryCount() {
            return instance.getRetryCount();
        }

        @Override
        public EnableState getState() {
            return instance.getState();
        }

        public Builder setDuration(int value) {
            copyOnWrite();
            instance.setDuration(value);
            return this;
        }

        public Builder setMode(EnableState value) {
            copyOnWrite();
            instance.setMode(value);
            return this;
        }

        public Builder setModeValue(int value) {
            copyOnWrite();
            instance.setModeValue(value);
            return this;
        }

        @Override
        public int getDuration() {
            return instance.getDuration();
        }
    }
}
