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

public final class RelayStatus extends GeneratedMessageLite<RelayStatus, RelayStatus.Builder> implements RelayStatusOrBuilder {
    private static final RelayStatus DEFAULT_INSTANCE = new RelayStatus();
    private static volatile Parser<RelayStatus> PARSER = null;
    public static final int RELAY_IS_OPEN_FIELD_NUMBER = 1;
    public static final int RELAY_OPEN_REASON_FIELD_NUMBER = 2;
    private boolean relayIsOpen_;
    private int relayOpenReason_;

    static {
        GeneratedMessageLite.registerDefaultInstance(RelayStatus.class, DEFAULT_INSTANCE);
    }

    private RelayStatus() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RelayStatus();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names and the lite runtime's encoded layout of this message
                Object[] objects = {"relayIsOpen_", "relayOpenReason_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\f", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RelayStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (RelayStatus.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<RelayStatus, Builder> implements RelayStatusOrBuilder {
        private Builder() {
            super(RelayStatus.DEFAULT_INSTANCE);
        }

        @Override
        public int getRelayOpenReasonValue() {
            return ((RelayStatus) this.instance).getRelayOpenReasonValue();
        }

        public Builder setRelayOpenReasonValue(int value) {
            copyOnWrite();
            ((RelayStatus) this.instance).setRelayOpenReasonValue(value);
            return this;
        }

        @Override
        public boolean getRelayIsOpen() {
            return ((RelayStatus) this.instance).getRelayIsOpen();
        }

        public Builder setRelayIsOpen(boolean value) {
            copyOnWrite();
            ((RelayStatus) this.instance).setRelayIsOpen(value);
            return this;
        }

        public Builder clearRelayIsOpen() {
            copyOnWrite();
            ((RelayStatus) this.instance).clearRelayIsOpen();
            return this;
        }

        @Override
        public AcdReason getRelayOpenReason() {
            return ((RelayStatus) this.instance).getRelayOpenReason();
        }

        public Builder setRelayOpenReason(AcdReason value) {
            copyOnWrite();
            ((RelayStatus) this.instance).setRelayOpenReason(value);
            return this;
        }

        public Builder clearRelayOpenReason() {
            copyOnWrite();
            ((RelayStatus) this.instance).clearRelayOpenReason();
            return this;
        }
    }

    @Override
    public int getRelayOpenReasonValue() {
        return this.relayOpenReason_;
    }

    private void setRelayOpenReasonValue(int value) {
        this.relayOpenReason_ = value;
    }

    @Override
    public boolean getRelayIsOpen() {
        return this.relayIsOpen_;
    }

    private void setRelayIsOpen(boolean value) {
        this.relayIsOpen_ = value;
    }

    private void clearRelayIsOpen() {
        this.relayIsOpen_ = false;
    }

    @Override
    public AcdReason getRelayOpenReason() {
        AcdReason result = AcdReason.forNumber(this.relayOpenReason_);
        return result == null ? AcdReason.UNRECOGNIZED : result;
    }

    private void setRelayOpenReason(AcdReason value) {
        this.relayOpenReason_ = value.getNumber();
    }

    private void clearRelayOpenReason() {
        this.relayOpenReason_ = 0;
    }

    public static RelayStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (RelayStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RelayStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RelayStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static RelayStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RelayStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RelayStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RelayStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static RelayStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RelayStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RelayStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RelayStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static RelayStatus parseFrom(InputStream input) throws IOException {
        return (RelayStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RelayStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (RelayStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static RelayStatus parseDelimitedFrom(InputStream input) throws IOException {
        return (RelayStatus) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RelayStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (RelayStatus) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static RelayStatus parseFrom(CodedInputStream input) throws IOException {
        return (RelayStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RelayStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (RelayStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RelayStatus prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static RelayStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RelayStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
