/*
 * A protobuf-lite message that holds one enum-valued field as a raw int, so a number with no
 * GridMode constant is kept rather than lost. getEnableValue returns that number unchanged, while
 * getEnable maps it to GridMode and falls back to UNRECOGNIZED. Builders call copyOnWrite before
 * delegating to the private mutators. Every parse entry point hands DEFAULT_INSTANCE to
 * GeneratedMessageLite, which gets the parser and field layout from dynamicMethod.
 */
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

public final class EnableSetting extends
        GeneratedMessageLite<EnableSetting, EnableSetting.EnableBuilder> implements
        EnableSettingOrBuilder {
    /**
     * Wire field number of the single enable field.
     */
    public static final int ENABLE_FIELD_NUMBER = 1;
    /**
     * Filled lazily under a lock in the GET_PARSER branch; volatile makes the published parser
     * visible to threads that skip the lock.
     */
    private static volatile Parser<EnableSetting> PARSER;
    private static final EnableSetting DEFAULT_INSTANCE = new EnableSetting();
    /**
     * Raw enum number that may lie outside GridMode; it starts at 0.
     */
    private int enable_;

    private EnableSetting() {
    }

    @Override
    public int getEnableValue() {
        return this.enable_;
    }

    /**
     * When GridMode.forNumber yields null, UNRECOGNIZED is returned instead, so this getter never
     * returns null.
     */
    @Override
    public GridMode getEnable() {
        GridMode mode = GridMode.forNumber(this.enable_);
        return mode == null ? GridMode.UNRECOGNIZED : mode;
    }

    /**
     * Stores any int without checking it against GridMode.
     */
    private void setEnableValue(int value) {
        this.enable_ = value;
    }

    /**
     * Stores the constant's number; a null argument throws NullPointerException at the getNumber
     * call.
     */
    private void setEnum(GridMode value) {
        this.enable_ = value.getNumber();
    }

    private void clearEnable() {
        this.enable_ = 0;
    }

    /**
     * Reads a varint length prefix and then that many bytes, returning null if the stream is
     * already exhausted.
     */
    public static EnableSetting parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EnableSetting parseDelimitedFrom(InputStream input,
                                                   ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Each parseFrom overload reads a single whole message and throws on malformed input.
     */
    public static EnableSetting parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EnableSetting parseFrom(ByteString data,
                                          ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EnableSetting parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EnableSetting parseFrom(CodedInputStream input,
                                          ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EnableSetting parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EnableSetting parseFrom(InputStream input,
                                          ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EnableSetting parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EnableSetting parseFrom(ByteBuffer data,
                                          ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EnableSetting parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EnableSetting parseFrom(byte[] data,
                                          ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Shared instance with enable_ at 0.
     */
    public static EnableSetting getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Both overloads start from the default instance; the prototype form also copies that
     * message's field in.
     */
    public static EnableBuilder newBuilder() {
        return (EnableBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EnableBuilder newBuilder(EnableSetting prototype) {
        return (EnableBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Runtime hook for instances, builders, field metadata and the parser; an unhandled method
     * throws UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EnableSetting();
            case NEW_BUILDER:
                return new EnableBuilder();
            // The info string is read together with this name array, so the field name must stay
            // aligned with it.
            case BUILD_MESSAGE_INFO:
                Object[] objects = {
                        "enable_"
                };
                String info = "\000\001\000\000\001\001\001\000\000\000\001\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Double-checked locking so only one parser is ever installed.
            case GET_PARSER:
                Parser<EnableSetting> parser = PARSER;
                if (parser == null) {
                    synchronized (EnableSetting.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Always reports the message as initialised, so the SET branch has nothing to store.
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static Parser<EnableSetting> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Registers the default instance so the runtime can find it by class.
        GeneratedMessageLite.registerDefaultInstance(EnableSetting.class, DEFAULT_INSTANCE);
    }

    /**
     * Holds a working EnableSetting; each mutator calls copyOnWrite before delegating, so a
     * message already built is not changed.
     */
    public static final class EnableBuilder extends GeneratedMessageLite.Builder<EnableSetting, EnableBuilder> implements
            EnableSettingOrBuilder {
        private EnableBuilder() {
            super(EnableSetting.DEFAULT_INSTANCE);
        }

        @Override
        public int getEnableValue() {
            return ((EnableSetting) this.instance).getEnableValue();
        }

        /**
         * Lets callers store numbers that GridMode has no constant for, which setEnum cannot do.
         */
        public EnableBuilder setEnableValue(int value) {
            copyOnWrite();
            ((EnableSetting) this.instance).setEnableValue(value);
            return this;
        }

        @Override
        public GridMode getEnable() {
            return ((EnableSetting) this.instance).getEnable();
        }

        public EnableBuilder setEnum(GridMode value) {
            copyOnWrite();
            ((EnableSetting) this.instance).setEnum(value);
            return this;
        }

        public EnableBuilder clearEnable() {
            copyOnWrite();
            ((EnableSetting) this.instance).clearEnable();
            return this;
        }
    }
}
