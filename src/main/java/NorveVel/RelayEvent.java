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

public final class RelayEvent extends GeneratedMessageLite<RelayEvent, RelayEvent.Builder> implements RelayEventOrBuilder {
    private static final RelayEvent DEFAULT_INSTANCE = new RelayEvent();
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<RelayEvent> PARSER = null;
    public static final int STATE_FIELD_NUMBER = 2;
    private int id_;
    private int state_;

    static {
        GeneratedMessageLite.registerDefaultInstance(RelayEvent.class, DEFAULT_INSTANCE);
    }

    private RelayEvent() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RelayEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names and the lite runtime's encoded layout of this message
                Object[] objects = {"id_", "state_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RelayEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (RelayEvent.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<RelayEvent, Builder> implements RelayEventOrBuilder {
        private Builder() {
            super(RelayEvent.DEFAULT_INSTANCE);
        }

        @Override
        public int getIdValue() {
            return ((RelayEvent) this.instance).getIdValue();
        }

        public Builder setIdValue(int value) {
            copyOnWrite();
            ((RelayEvent) this.instance).setIdValue(value);
            return this;
        }

        @Override
        public ContactType getId() {
            return ((RelayEvent) this.instance).getId();
        }

        public Builder setId(ContactType value) {
            copyOnWrite();
            ((RelayEvent) this.instance).setId(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((RelayEvent) this.instance).clearId();
            return this;
        }

        @Override
        public DcRelayState getState() {
            return ((RelayEvent) this.instance).getState();
        }

        @Override
        public int getStateValue() {
            return ((RelayEvent) this.instance).getStateValue();
        }

        public Builder setStateValue(int value) {
            copyOnWrite();
            ((RelayEvent) this.instance).setStateValue(value);
            return this;
        }

        public Builder setState(DcRelayState value) {
            copyOnWrite();
            ((RelayEvent) this.instance).setState(value);
            return this;
        }

        public Builder clearState() {
            copyOnWrite();
            ((RelayEvent) this.instance).clearState();
            return this;
        }
    }

    @Override
    public int getIdValue() {
        return this.id_;
    }

    private void setIdValue(int value) {
        this.id_ = value;
    }

    @Override
    public ContactType getId() {
        ContactType result = ContactType.forNumber(this.id_);
        return result == null ? ContactType.UNRECOGNIZED : result;
    }

    private void setId(ContactType value) {
        this.id_ = value.getNumber();
    }

    private void clearId() {
        this.id_ = 0;
    }

    @Override
    public int getStateValue() {
        return this.state_;
    }

    private void setStateValue(int value) {
        this.state_ = value;
    }

    @Override
    public DcRelayState getState() {
        DcRelayState result = DcRelayState.forNumber(this.state_);
        return result == null ? DcRelayState.UNRECOGNIZED : result;
    }

    private void setState(DcRelayState value) {
        this.state_ = value.getNumber();
    }

    private void clearState() {
        this.state_ = 0;
    }

    public static RelayEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (RelayEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RelayEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RelayEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static RelayEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RelayEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RelayEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RelayEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static RelayEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RelayEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RelayEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RelayEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static RelayEvent parseFrom(InputStream input) throws IOException {
        return (RelayEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RelayEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (RelayEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static RelayEvent parseDelimitedFrom(InputStream input) throws IOException {
        return (RelayEvent) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RelayEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (RelayEvent) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static RelayEvent parseFrom(CodedInputStream input) throws IOException {
        return (RelayEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RelayEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (RelayEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RelayEvent prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static RelayEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RelayEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
