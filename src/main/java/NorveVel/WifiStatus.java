package NorveVel;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class WifiStatus extends
        GeneratedMessageLite<WifiStatus, WifiStatus.Builder> implements
        WifiStatusOrBuilder2 {
    private WifiStatus() {
        ssidInfo_ = emptyProtobufList();
    }

    public static final int STATE_FIELD_NUMBER = 1;
    private int state_;
    /**
     * <code>ConfigCommand state = 1;</code>
     * @return The enum numeric value on the wire for state.
     */
    @Override
    public int getStateValue() {
        return state_;
    }
    /**
     * <code>ConfigCommand state = 1;</code>
     * @return The state.
     */
    @Override
    public ConfigCommand getState() {
        ConfigCommand result = ConfigCommand.forNumber(state_);
        return result == null ? ConfigCommand.UNRECOGNIZED : result;
    }
    /**
     * <code>ConfigCommand state = 1;</code>
     * @param value The enum numeric value on the wire for state to set.
     */
    private void setStateValue(int value) {
        state_ = value;
    }
    /**
     * <code>ConfigCommand state = 1;</code>
     * @param value The state to set.
     */
    private void setState(ConfigCommand value) {
        state_ = value.getNumber();
    }
    /**
     * <code>ConfigCommand state = 1;</code>
     */
    private void clearState() {

        state_ = 0;
    }

    public static final int SSID_INFO_FIELD_NUMBER = 2;
    private Internal.ProtobufList<CurrentSsidInfo> ssidInfo_;
    /**
     * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
     */
    @Override
    public List<CurrentSsidInfo> getSsidInfoList() {
        return ssidInfo_;
    }
    /**
     * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
     */
    public List<? extends
            CurrentSsidInfoOrBuilder> getSsidInfoOrBuilderList() {
        return ssidInfo_;
    }
    /**
     * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
     */
    @Override
    public int getSsidInfoCount() {
        return ssidInfo_.size();
    }
    /**
     * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
     */
    @Override
    public CurrentSsidInfo getSsidInfo(int index) {
        return ssidInfo_.get(index);
    }
    /**
     * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
     */
    public CurrentSsidInfoOrBuilder getSsidInfoOrBuilder(
            int index) {
        return ssidInfo_.get(index);
    }
    private void ensureSsidInfoIsMutable() {
        Internal.ProtobufList<CurrentSsidInfo> tmp = ssidInfo_;
        if (!tmp.isModifiable()) {
            ssidInfo_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
     */
    private void setSsidInfo(
            int index, CurrentSsidInfo value) {
        value.getClass();
        ensureSsidInfoIsMutable();
        ssidInfo_.set(index, value);
    }
    /**
     * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
     */
    private void addSsidInfo(CurrentSsidInfo value) {
        value.getClass();
        ensureSsidInfoIsMutable();
        ssidInfo_.add(value);
    }
    /**
     * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
     */
    private void addSsidInfo(
            int index, CurrentSsidInfo value) {
        value.getClass();
        ensureSsidInfoIsMutable();
        ssidInfo_.add(index, value);
    }
    /**
     * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
     */
    private void addAllSsidInfo(
            Iterable<? extends CurrentSsidInfo> values) {
        ensureSsidInfoIsMutable();
        AbstractMessageLite.addAll(
                values, ssidInfo_);
    }
    /**
     * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
     */
    private void clearSsidInfo() {
        ssidInfo_ = emptyProtobufList();
    }
    /**
     * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
     */
    private void removeSsidInfo(int index) {
        ensureSsidInfoIsMutable();
        ssidInfo_.remove(index);
    }

    public static WifiStatus parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static WifiStatus parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WifiStatus parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static WifiStatus parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WifiStatus parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static WifiStatus parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WifiStatus parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static WifiStatus parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WifiStatus parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static WifiStatus parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WifiStatus parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static WifiStatus parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(WifiStatus prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    WifiStatus, Builder> implements
            WifiStatusOrBuilder2 {
        // Construct using NorveVel.WifiStatus.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>ConfigCommand state = 1;</code>
         * @return The enum numeric value on the wire for state.
         */
        @Override
        public int getStateValue() {
            return instance.getStateValue();
        }
        /**
         * <code>ConfigCommand state = 1;</code>
         * @param value The enum numeric value on the wire for state to set.
         * @return This builder for chaining.
         */
        public Builder setStateValue(int value) {
            copyOnWrite();
            instance.setStateValue(value);
            return this;
        }
        /**
         * <code>ConfigCommand state = 1;</code>
         * @return The state.
         */
        @Override
        public ConfigCommand getState() {
            return instance.getState();
        }
        /**
         * <code>ConfigCommand state = 1;</code>
         * @param value The state to set.
         * @return This builder for chaining.
         */
        public Builder setState(ConfigCommand value) {
            copyOnWrite();
            instance.setState(value);
            return this;
        }
        /**
         * <code>ConfigCommand state = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearState() {
            copyOnWrite();
            instance.clearState();
            return this;
        }

        /**
         * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
         */
        @Override
        public List<CurrentSsidInfo> getSsidInfoList() {
            return Collections.unmodifiableList(instance.getSsidInfoList());
        }
        /**
         * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
         */
        @Override
        public int getSsidInfoCount() {
            return instance.getSsidInfoCount();
        }
        /**
         * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
         */
        @Override
        public CurrentSsidInfo getSsidInfo(int index) {
            return instance.getSsidInfo(index);
        }
        /**
         * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
         */
        public Builder setSsidInfo(
                int index, CurrentSsidInfo value) {
            copyOnWrite();
            instance.setSsidInfo(index, value);
            return this;
        }
        /**
         * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
         */
        public Builder setSsidInfo(
                int index, CurrentSsidInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setSsidInfo(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
         */
        public Builder addSsidInfo(CurrentSsidInfo value) {
            copyOnWrite();
            instance.addSsidInfo(value);
            return this;
        }
        /**
         * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
         */
        public Builder addSsidInfo(
                int index, CurrentSsidInfo value) {
            copyOnWrite();
            instance.addSsidInfo(index, value);
            return this;
        }
        /**
         * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
         */
        public Builder addSsidInfo(
                CurrentSsidInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addSsidInfo(builderForValue.build());
            return this;
        }
        /**
         * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
         */
        public Builder addSsidInfo(
                int index, CurrentSsidInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addSsidInfo(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
         */
        public Builder addAllSsidInfo(
                Iterable<? extends CurrentSsidInfo> values) {
            copyOnWrite();
            instance.addAllSsidInfo(values);
            return this;
        }
        /**
         * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
         */
        public Builder clearSsidInfo() {
            copyOnWrite();
            instance.clearSsidInfo();
            return this;
        }
        /**
         * <code>repeated CurrentSsidInfo ssidInfo = 2;</code>
         */
        public Builder removeSsidInfo(int index) {
            copyOnWrite();
            instance.removeSsidInfo(index);
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new WifiStatus();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "state_",
                        "ssidInfo_",
                        CurrentSsidInfo.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<WifiStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (WifiStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final WifiStatus DEFAULT_INSTANCE;
    static {
        WifiStatus defaultInstance = new WifiStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                WifiStatus.class, defaultInstance);
    }

    public static WifiStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<WifiStatus> PARSER;

    public static Parser<WifiStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
