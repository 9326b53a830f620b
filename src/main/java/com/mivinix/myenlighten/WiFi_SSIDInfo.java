package com.mivinix.myenlighten;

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
 * Protobuf message holding an SSID and whether it is the current one.
 */
public final class WiFi_SSIDInfo extends
        GeneratedMessageLite<WiFi_SSIDInfo, WiFi_SSIDInfo.Builder> implements
        WiFi_SSIDInfoOrBuilder {
    private WiFi_SSIDInfo() {
    }
    public static final int SSID_FIELD_NUMBER = 1;
    private WiFi_SSIDName ssid_;

    @Override
    public boolean hasSsid() {
        return ssid_ != null;
    }

    @SuppressWarnings("deprecation")
    @Override
    public WiFi_SSIDName getSsid() {
        return ssid_ == null ? WiFi_SSIDName.getDefaultInstance() : ssid_;
    }

    private void setSsid(WiFi_SSIDName value) {
        value.getClass();
        ssid_ = value;
    }

    @SuppressWarnings("deprecation")
    private void mergeSsid(WiFi_SSIDName value) {
        value.getClass();
        if (ssid_ != null &&
                ssid_ != WiFi_SSIDName.getDefaultInstance()) {
            ssid_ =
                    WiFi_SSIDName.newBuilder(ssid_).mergeFrom(value).buildPartial();
        } else {
            ssid_ = value;
        }
    }

    private void clearSsid() {
        ssid_ = null;
    }

    public static final int IS_CURRENT_SSID_FIELD_NUMBER = 2;
    private boolean isCurrentSsid_;

    @Override
    public boolean getIsCurrentSsid() {
        return isCurrentSsid_;
    }

    private void setIsCurrentSsid(boolean value) {

        isCurrentSsid_ = value;
    }

    private void clearIsCurrentSsid() {

        isCurrentSsid_ = false;
    }

    public static WiFi_SSIDInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static WiFi_SSIDInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WiFi_SSIDInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static WiFi_SSIDInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WiFi_SSIDInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static WiFi_SSIDInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WiFi_SSIDInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static WiFi_SSIDInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WiFi_SSIDInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static WiFi_SSIDInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WiFi_SSIDInfo parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static WiFi_SSIDInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(WiFi_SSIDInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@link WiFi_SSIDInfo}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    WiFi_SSIDInfo, Builder> implements
            WiFi_SSIDInfoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasSsid() {
            return instance.hasSsid();
        }

        @Override
        public WiFi_SSIDName getSsid() {
            return instance.getSsid();
        }

        public Builder setSsid(WiFi_SSIDName value) {
            copyOnWrite();
            instance.setSsid(value);
            return this;
        }

        public Builder setSsid(
                WiFi_SSIDName.Builder builderForValue) {
            copyOnWrite();
            instance.setSsid(builderForValue.build());
            return this;
        }

        public Builder mergeSsid(WiFi_SSIDName value) {
            copyOnWrite();
            instance.mergeSsid(value);
            return this;
        }

        public Builder clearSsid() {
            copyOnWrite();
            instance.clearSsid();
            return this;
        }

        @Override
        public boolean getIsCurrentSsid() {
            return instance.getIsCurrentSsid();
        }

        public Builder setIsCurrentSsid(boolean value) {
            copyOnWrite();
            instance.setIsCurrentSsid(value);
            return this;
        }

        public Builder clearIsCurrentSsid() {
            copyOnWrite();
            instance.clearIsCurrentSsid();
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
                return new WiFi_SSIDInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "ssid_",
                        "isCurrentSsid_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002" +
                                "\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<WiFi_SSIDInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (WiFi_SSIDInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<WiFi_SSIDInfo>(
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


    private static final WiFi_SSIDInfo DEFAULT_INSTANCE;
    static {
        WiFi_SSIDInfo defaultInstance = new WiFi_SSIDInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                WiFi_SSIDInfo.class, defaultInstance);
    }

    public static WiFi_SSIDInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<WiFi_SSIDInfo> PARSER;

    public static com.google.protobuf.Parser<WiFi_SSIDInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
