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

public final class MessageEnvelope extends GeneratedMessageLite<MessageEnvelope, MessageEnvelope.MessageEnvelopeBuilder> implements ResultOrBuilder {

    private static final MessageEnvelope DEFAULT_INSTANCE;
    public static final int MSG_ID_FIELD_NUMBER = 3;
    public static final int MSG_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser<MessageEnvelope> PARSER;
    public static final int PROTOCOL_VER_FIELD_NUMBER = 2;
    public static final int RSP_FIELD_NUMBER = 5;
    public static final int STATUS_FIELD_NUMBER = 4;
    private long msgId_;
    private int msgType_;
    private int protocolVer_;
    private WifiResponse rsp_;
    private int status_;


    static {
        MessageEnvelope defaultInstance = new MessageEnvelope();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MessageEnvelope.class, defaultInstance);
    }

    private MessageEnvelope() {
    }

    public static MessageEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageEnvelopeBuilder newBuilder() {
        return (MessageEnvelopeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageEnvelopeBuilder newBuilderFrom(MessageEnvelope prototype) {
        return (MessageEnvelopeBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MessageEnvelope parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MessageEnvelope parseDelimitedFromWithRegistry(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static MessageEnvelope parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static MessageEnvelope parseFromWithRegistry(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static MessageEnvelope parseFromCodedStream(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static MessageEnvelope parseFromCodedStreamWithRegistry(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static MessageEnvelope parseFromStream(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MessageEnvelope parseFromStreamWithRegistry(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static MessageEnvelope parseFromBuffer(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static MessageEnvelope parseFromBufferWithRegistry(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static MessageEnvelope parseFromBytes(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static MessageEnvelope parseFromBytesWithRegistry(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Parser<MessageEnvelope> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }





    private void clearMsgId() {
        this.msgId_ = 0;
    }

    private void clearMsgType() {
        this.msgType_ = 0;
    }

    private void clearProtocolVer() {
        this.protocolVer_ = 0;
    }

    private void clearRsp() {
        this.rsp_ = null;
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    // Merges into an existing non-default response, otherwise replaces it
    private void mergeRsp(WifiResponse wifiResponse) {
        wifiResponse.getClass();
        WifiResponse current = this.rsp_;
        if (current != null && current != WifiResponse.getDefaultInstance()) {
            this.rsp_ = WifiResponse.newBuilder(this.rsp_).mergeFrom(wifiResponse).buildPartial();
        } else {
            this.rsp_ = wifiResponse;
        }
    }

    private void setMsgId(long msgId) {
        this.msgId_ = msgId;
    }

    private void setMsgType(ControlType controlType) {
        this.msgType_ = controlType.getNumber();
    }

    private void setMsgTypeValue(int value) {
        this.msgType_ = value;
    }

    private void setProtocolVer(int protocolVer) {
        this.protocolVer_ = protocolVer;
    }

    private void setRsp(WifiResponse wifiResponse) {
        wifiResponse.getClass();
        this.rsp_ = wifiResponse;
    }

    private void setStatus(ResultCode resultCode) {
        this.status_ = resultCode.getNumber();
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    @Override
    public int getCode() {
        return this.msgType_;
    }

    @Override
    public int getCount() {
        return this.protocolVer_;
    }

    @Override
    public ControlType getDetails() {
        ControlType forNumber = ControlType.forNumber(this.msgType_);
        return forNumber == null ? ControlType.UNRECOGNIZED : forNumber;
    }

    @Override
    public WifiResponse getInfo() {
        WifiResponse rsp = this.rsp_;
        return rsp == null ? WifiResponse.getDefaultInstance() : rsp;
    }

    @Override
    public ResultCode getStatus() {
        ResultCode forNumber = ResultCode.forNumber(this.status_);
        return forNumber == null ? ResultCode.UNRECOGNIZED : forNumber;
    }

    @Override
    public int getStatusValue() {
        return this.status_;
    }

    @Override
    public long getTimestamp() {
        return this.msgId_;
    }

    @Override
    public boolean isConnected() {
        return this.rsp_ != null;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageEnvelope();
            case NEW_BUILDER:
                return new MessageEnvelopeBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\u0004\u0003\u0003\u0004\f\u0005\t", new Object[]{"msgType_", "protocolVer_", "msgId_", "status_", "rsp_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MessageEnvelope.class) {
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


    public final static class MessageEnvelopeBuilder extends GeneratedMessageLite.Builder<MessageEnvelope, MessageEnvelopeBuilder> implements ResultOrBuilder {

        private MessageEnvelopeBuilder() {
            super(MessageEnvelope.DEFAULT_INSTANCE);
        }

        public MessageEnvelopeBuilder clearMsgId() {
            copyOnWrite();
            ((MessageEnvelope) this.instance).clearMsgId();
            return this;
        }

        public MessageEnvelopeBuilder clearMsgType() {
            copyOnWrite();
            ((MessageEnvelope) this.instance).clearMsgType();
            return this;
        }

        public MessageEnvelopeBuilder clearProtocolVer() {
            copyOnWrite();
            ((MessageEnvelope) this.instance).clearProtocolVer();
            return this;
        }

        public MessageEnvelopeBuilder clearRsp() {
            copyOnWrite();
            ((MessageEnvelope) this.instance).clearRsp();
            return this;
        }

        public MessageEnvelopeBuilder clearStatus() {
            copyOnWrite();
            ((MessageEnvelope) this.instance).clearStatus();
            return this;
        }

        @Override
        public int getCode() {
            return ((MessageEnvelope) this.instance).getCode();
        }

        @Override
        public int getCount() {
            return ((MessageEnvelope) this.instance).getCount();
        }

        @Override
        public ControlType getDetails() {
            return ((MessageEnvelope) this.instance).getDetails();
        }

        @Override
        public WifiResponse getInfo() {
            return ((MessageEnvelope) this.instance).getInfo();
        }

        @Override
        public ResultCode getStatus() {
            return ((MessageEnvelope) this.instance).getStatus();
        }

        @Override
        public int getStatusValue() {
            return ((MessageEnvelope) this.instance).getStatusValue();
        }

        @Override
        public long getTimestamp() {
            return ((MessageEnvelope) this.instance).getTimestamp();
        }

        @Override
        public boolean isConnected() {
            return ((MessageEnvelope) this.instance).isConnected();
        }

        public MessageEnvelopeBuilder mergeRsp(WifiResponse wifiResponse) {
            copyOnWrite();
            ((MessageEnvelope) this.instance).mergeRsp(wifiResponse);
            return this;
        }

        public MessageEnvelopeBuilder setMsgId(long msgId) {
            copyOnWrite();
            ((MessageEnvelope) this.instance).setMsgId(msgId);
            return this;
        }

        public MessageEnvelopeBuilder setMsgType(ControlType controlType) {
            copyOnWrite();
            ((MessageEnvelope) this.instance).setMsgType(controlType);
            return this;
        }

        public MessageEnvelopeBuilder setMsgTypeValue(int value) {
            copyOnWrite();
            ((MessageEnvelope) this.instance).setMsgTypeValue(value);
            return this;
        }

        public MessageEnvelopeBuilder setProtocolVer(int protocolVer) {
            copyOnWrite();
            ((MessageEnvelope) this.instance).setProtocolVer(protocolVer);
            return this;
        }

        public MessageEnvelopeBuilder setRsp(WifiResponse.ResponseBuilder wifiResponseBuilder) {
            copyOnWrite();
            ((MessageEnvelope) this.instance).setRsp(wifiResponseBuilder.build());
            return this;
        }

        public MessageEnvelopeBuilder setRsp(WifiResponse wifiResponse) {
            copyOnWrite();
            ((MessageEnvelope) this.instance).setRsp(wifiResponse);
            return this;
        }

        public MessageEnvelopeBuilder setStatus(ResultCode resultCode) {
            copyOnWrite();
            ((MessageEnvelope) this.instance).setStatus(resultCode);
            return this;
        }

        public MessageEnvelopeBuilder setStatusValue(int value) {
            copyOnWrite();
            ((MessageEnvelope) this.instance).setStatusValue(value);
            return this;
        }
    }
}
