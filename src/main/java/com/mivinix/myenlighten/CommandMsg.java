package com.mivinix.myenlighten;

import com.google.protobuf.GeneratedMessageLite;

public final class CommandMsg extends
        GeneratedMessageLite<CommandMsg, CommandMsg.Builder> implements
        CommandMsgOrBuilder {
private CommandMsg() {
}
// Field number of the payload that is set, 0 when none is set.
private int payloadCase_ = 0;
private Object payload_;
public enum PayloadCase {
    REPORTCTL(4),
    INTERTIECTL(5),
    TOU(6),
    TASK(7),
    LIVE_DEBUG(8),
    GEN_RELAY_CTL(9),
    DRY_CONTACT_CONF(10),
    DEMAND_RESP_CTRL(11),
    TUNNEL_CONTROL(12),
    REST_REQ(13),
    FFT_CTL(14),
    WIFI_SSID_LIST_REQ(15),
    WIFI_SSID_LIST_RSP(16),
    WIFI_SSID_SELECT(17),
    WIFI_SSID_ACK(18),
    PAYLOAD_NOT_SET(0);
    private final int value;
    private PayloadCase(int value) {
        this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PayloadCase valueOf(int value) {
        return forNumber(value);
    }

    public static PayloadCase forNumber(int value) {
        switch (value) {
            case 4: return REPORTCTL;
            case 5: return INTERTIECTL;
            case 6: return TOU;
            case 7: return TASK;
            case 8: return LIVE_DEBUG;
            case 9: return GEN_RELAY_CTL;
            case 10: return DRY_CONTACT_CONF;
            case 11: return DEMAND_RESP_CTRL;
            case 12: return TUNNEL_CONTROL;
            case 13: return REST_REQ;
            case 14: return FFT_CTL;
            case 15: return WIFI_SSID_LIST_REQ;
            case 16: return WIFI_SSID_LIST_RSP;
            case 17: return WIFI_SSID_SELECT;
            case 18: return WIFI_SSID_ACK;
            case 0: return PAYLOAD_NOT_SET;
            default: return null;
        }
    }
    public int getNumber() {
        return this.value;
    }
};

@Override
public PayloadCase
getPayloadCase() {
return PayloadCase.forNumber(
        payloadCase_);
}

private void clearPayload() {
        payloadCase_ = 0;
        payload_ = null;
        }

public static final int MSG_TYPE_FIELD_NUMBER = 1;
private int msgType_;
    /**
     * @return The enum numeric value on the wire for msgType.
     */
    @Override
    public int getMsgTypeValue() {
        return msgType_;
    }

    /**
     * @return The msgType.
     */
    @Override
    public CommandType getMsgType() {
        CommandType result = CommandType.forNumber(msgType_);
        return result == null ? CommandType.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for msgType to set.
     */
    private void setMsgTypeValue(int value) {
        msgType_ = value;
    }
    /**
     * @param value The msgType to set.
     */
    private void setMsgType(CommandType value) {
    msgType_ = value.getNumber();

}
    private void clearMsgType() {

    msgType_ = 0;
}

public static final int PROTOCOL_VERSION_FIELD_NUMBER = 2;
private int protocolVersion_;
    /**
     * @return The protocolVersion.
     */
    @Override
    public int getProtocolVersion() {
        return protocolVersion_;
    }
    /**
     * @param value The protocolVersion to set.
     */
    private void setProtocolVersion(int value) {
        
        protocolVersion_ = value;
    }
    private void clearProtocolVersion() {

    protocolVersion_ = 0;
}

public static final int MSG_ID_FIELD_NUMBER = 3;
private long msgId_;
    /**
     * @return The msgId.
     */
    @Override
    public long getMsgId() {
        return msgId_;
    }
    /**
     * @param value The msgId to set.
     */
    private void setMsgId(long value) {
        
        msgId_ = value;
    }
    private void clearMsgId() {

    msgId_ = 0L;
}

public static final int REPORTCTL_FIELD_NUMBER = 4;
    @Override
    public boolean hasReportctl() {
        return payloadCase_ == 4;
    }
    @Override
    public ReportCtrlCmd getReportctl() {
        if (payloadCase_ == 4) {
             return (ReportCtrlCmd) payload_;
        }
        return ReportCtrlCmd.getDefaultInstance();
    }
    private void setReportctl(ReportCtrlCmd value) {
        value.getClass();
    payload_ = value;
    payloadCase_ = 4;
}
    @SuppressWarnings("ReferenceEquality")
    private void mergeReportctl(ReportCtrlCmd value) {
        value.getClass();
    if (payloadCase_ == 4 &&
        payload_ != ReportCtrlCmd.getDefaultInstance()) {
        payload_ = ReportCtrlCmd.newBuilder((ReportCtrlCmd) payload_)
            .mergeFrom(value).buildPartial();
    } else {
        payload_ = value;
    }
    payloadCase_ = 4;
}
    private void clearReportctl() {
        if (payloadCase_ == 4) {
      payloadCase_ = 0;
      payload_ = null;
    }
}

public static final int INTERTIECTL_FIELD_NUMBER = 5;
    @Override
    public boolean hasIntertiectl() {
        return payloadCase_ == 5;
    }
    @Override
    public IntertieCtrlCmd getIntertiectl() {
        if (payloadCase_ == 5) {
             return (IntertieCtrlCmd) payload_;
        }
        return IntertieCtrlCmd.getDefaultInstance();
    }
    private void setIntertiectl(IntertieCtrlCmd value) {
        value.getClass();
    payload_ = value;
    payloadCase_ = 5;
}
    @SuppressWarnings("ReferenceEquality")
    private void mergeIntertiectl(IntertieCtrlCmd value) {
        value.getClass();
    if (payloadCase_ == 5 &&
        payload_ != IntertieCtrlCmd.getDefaultInstance()) {
        payload_ = IntertieCtrlCmd.newBuilder((IntertieCtrlCmd) payload_)
            .mergeFrom(value).buildPartial();
    } else {
        payload_ = value;
    }
    payloadCase_ = 5;
}
    private void clearIntertiectl() {
        if (payloadCase_ == 5) {
      payloadCase_ = 0;
      payload_ = null;
    }
}

public static final int TOU_FIELD_NUMBER = 6;
    @Override
    public boolean hasTou() {
        return payloadCase_ == 6;
    }
    @Override
    public StorageTouCmd getTou() {
        if (payloadCase_ == 6) {
             return (StorageTouCmd) payload_;
        }
        return StorageTouCmd.getDefaultInstance();
    }
    private void setTou(StorageTouCmd value) {
        value.getClass();
    payload_ = value;
    payloadCase_ = 6;
}
    @SuppressWarnings("ReferenceEquality")
    private void mergeTou(StorageTouCmd value) {
        value.getClass();
    if (payloadCase_ == 6 &&
        payload_ != StorageTouCmd.getDefaultInstance()) {
        payload_ = StorageTouCmd.newBuilder((StorageTouCmd) payload_)
            .mergeFrom(value).buildPartial();
    } else {
        payload_ = value;
    }
    payloadCase_ = 6;
}
    private void clearTou() {
        if (payloadCase_ == 6) {
      payloadCase_ = 0;
      payload_ = null;
    }
}

public static final int TASK_FIELD_NUMBER = 7;
    @Override
    public boolean hasTask() {
        return payloadCase_ == 7;
    }
    @Override
    public TaskWaitingCmd getTask() {
        if (payloadCase_ == 7) {
             return (TaskWaitingCmd) payload_;
        }
        return TaskWaitingCmd.getDefaultInstance();
    }
    private void setTask(TaskWaitingCmd value) {
        value.getClass();
    payload_ = value;
    payloadCase_ = 7;
}
    @SuppressWarnings("ReferenceEquality")
    private void mergeTask(TaskWaitingCmd value) {
        value.getClass();
    if (payloadCase_ == 7 &&
        payload_ != TaskWaitingCmd.getDefaultInstance()) {
        payload_ = TaskWaitingCmd.newBuilder((TaskWaitingCmd) payload_)
            .mergeFrom(value).buildPartial();
    } else {
        payload_ = value;
    }
    payloadCase_ = 7;
}
    private void clearTask() {
        if (payloadCase_ == 7) {
      payloadCase_ = 0;
      payload_ = null;
    }
}

public static final int LIVE_DEBUG_FIELD_NUMBER = 8;
    @Override
    public boolean hasLiveDebug() {
        return payloadCase_ == 8;
    }
    @Override
    public LiveDebugCmd getLiveDebug() {
        if (payloadCase_ == 8) {
             return (LiveDebugCmd) payload_;
        }
        return LiveDebugCmd.getDefaultInstance();
    }
    private void setLiveDebug(LiveDebugCmd value) {
        value.getClass();
    payload_ = value;
    payloadCase_ = 8;
}
    @SuppressWarnings("ReferenceEquality")
    private void mergeLiveDebug(LiveDebugCmd value) {
        value.getClass();
    if (payloadCase_ == 8 &&
        payload_ != LiveDebugCmd.getDefaultInstance()) {
        payload_ = LiveDebugCmd.newBuilder((LiveDebugCmd) payload_)
            .mergeFrom(value).buildPartial();
    } else {
        payload_ = value;
    }
    payloadCase_ = 8;
}
    private void clearLiveDebug() {
        if (payloadCase_ == 8) {
      payloadCase_ = 0;
      payload_ = null;
    }
}

public static final int GEN_RELAY_CTL_FIELD_NUMBER = 9;
    @Override
    public boolean hasGenRelayCtl() {
        return payloadCase_ == 9;
    }
    @Override
    public GenRelayCtrlCmd getGenRelayCtl() {
        if (payloadCase_ == 9) {
             return (GenRelayCtrlCmd) payload_;
        }
        return GenRelayCtrlCmd.getDefaultInstance();
    }
    private void setGenRelayCtl(GenRelayCtrlCmd value) {
        value.getClass();
    payload_ = value;
    payloadCase_ = 9;
}
    @SuppressWarnings("ReferenceEquality")
    private void mergeGenRelayCtl(GenRelayCtrlCmd value) {
        value.getClass();
    if (payloadCase_ == 9 &&
        payload_ != GenRelayCtrlCmd.getDefaultInstance()) {
        payload_ = GenRelayCtrlCmd.newBuilder((GenRelayCtrlCmd) payload_)
            .mergeFrom(value).buildPartial();
    } else {
        payload_ = value;
    }
    payloadCase_ = 9;
}
    private void clearGenRelayCtl() {
        if (payloadCase_ == 9) {
      payloadCase_ = 0;
      payload_ = null;
    }
}

public static final int DRY_CONTACT_CONF_FIELD_NUMBER = 10;
    @Override
    public boolean hasDryContactConf() {
        return payloadCase_ == 10;
    }
    @Override
    public DryContactConfCmd getDryContactConf() {
        if (payloadCase_ == 10) {
             return (DryContactConfCmd) payload_;
        }
        return DryContactConfCmd.getDefaultInstance();
    }
    private void setDryContactConf(DryContactConfCmd value) {
        value.getClass();
    payload_ = value;
    payloadCase_ = 10;
}
    @SuppressWarnings("ReferenceEquality")
    private void mergeDryContactConf(DryContactConfCmd value) {
        value.getClass();
    if (payloadCase_ == 10 &&
        payload_ != DryContactConfCmd.getDefaultInstance()) {
        payload_ = DryContactConfCmd.newBuilder((DryContactConfCmd) payload_)
            .mergeFrom(value).buildPartial();
    } else {
        payload_ = value;
    }
    payloadCase_ = 10;
}
    private void clearDryContactConf() {
        if (payloadCase_ == 10) {
      payloadCase_ = 0;
      payload_ = null;
    }
}

public static final int DEMAND_RESP_CTRL_FIELD_NUMBER = 11;
    @Override
    public boolean hasDemandRespCtrl() {
        return payloadCase_ == 11;
    }
    @Override
    public DemandRspCmd getDemandRespCtrl() {
        if (payloadCase_ == 11) {
             return (DemandRspCmd) payload_;
        }
        return DemandRspCmd.getDefaultInstance();
    }
    private void setDemandRespCtrl(DemandRspCmd value) {
        value.getClass();
    payload_ = value;
    payloadCase_ = 11;
}
    @SuppressWarnings("ReferenceEquality")
    private void mergeDemandRespCtrl(DemandRspCmd value) {
        value.getClass();
    if (payloadCase_ == 11 &&
        payload_ != DemandRspCmd.getDefaultInstance()) {
        payload_ = DemandRspCmd.newBuilder((DemandRspCmd) payload_)
            .mergeFrom(value).buildPartial();
    } else {
        payload_ = value;
    }
    payloadCase_ = 11;
}
    private void clearDemandRespCtrl() {
        if (payloadCase_ == 11) {
      payloadCase_ = 0;
      payload_ = null;
    }
}

public static final int TUNNEL_CONTROL_FIELD_NUMBER = 12;
    @Override
    public boolean hasTunnelControl() {
        return payloadCase_ == 12;
    }
    @Override
    public TunnelCtrlCmd getTunnelControl() {
        if (payloadCase_ == 12) {
             return (TunnelCtrlCmd) payload_;
        }
        return TunnelCtrlCmd.getDefaultInstance();
    }
    private void setTunnelControl(TunnelCtrlCmd value) {
        value.getClass();
    payload_ = value;
    payloadCase_ = 12;
}
    @SuppressWarnings("ReferenceEquality")
    private void mergeTunnelControl(TunnelCtrlCmd value) {
        value.getClass();
    if (payloadCase_ == 12 &&
        payload_ != TunnelCtrlCmd.getDefaultInstance()) {
        payload_ = TunnelCtrlCmd.newBuilder((TunnelCtrlCmd) payload_)
            .mergeFrom(value).buildPartial();
    } else {
        payload_ = value;
    }
    payloadCase_ = 12;
}
    private void clearTunnelControl() {
        if (payloadCase_ == 12) {
      payloadCase_ = 0;
      payload_ = null;
    }
}

public static final int REST_REQ_FIELD_NUMBER = 13;
    @Override
    public boolean hasRestReq() {
        return payloadCase_ == 13;
    }
    @Override
    public RestCmd getRestReq() {
        if (payloadCase_ == 13) {
             return (RestCmd) payload_;
        }
        return RestCmd.getDefaultInstance();
    }
    private void setRestReq(RestCmd value) {
        value.getClass();
    payload_ = value;
    payloadCase_ = 13;
}
    @SuppressWarnings("ReferenceEquality")
    private void mergeRestReq(RestCmd value) {
        value.getClass();
    if (payloadCase_ == 13 &&
        payload_ != RestCmd.getDefaultInstance()) {
        payload_ = RestCmd.newBuilder((RestCmd) payload_)
            .mergeFrom(value).buildPartial();
    } else {
        payload_ = value;
    }
    payloadCase_ = 13;
}
    private void clearRestReq() {
        if (payloadCase_ == 13) {
      payloadCase_ = 0;
      payload_ = null;
    }
}

public static final int FFT_CTL_FIELD_NUMBER = 14;
    @Override
    public boolean hasFftCtl() {
        return payloadCase_ == 14;
    }
    @Override
    public FftCtrlCmd getFftCtl() {
        if (payloadCase_ == 14) {
             return (FftCtrlCmd) payload_;
        }
        return FftCtrlCmd.getDefaultInstance();
    }
    private void setFftCtl(FftCtrlCmd value) {
        value.getClass();
    payload_ = value;
    payloadCase_ = 14;
}
    @SuppressWarnings("ReferenceEquality")
    private void mergeFftCtl(FftCtrlCmd value) {
        value.getClass();
    if (payloadCase_ == 14 &&
        payload_ != FftCtrlCmd.getDefaultInstance()) {
        payload_ = FftCtrlCmd.newBuilder((FftCtrlCmd) payload_)
            .mergeFrom(value).buildPartial();
    } else {
        payload_ = value;
    }
    payloadCase_ = 14;
}
    private void clearFftCtl() {
        if (payloadCase_ == 14) {
      payloadCase_ = 0;
      payload_ = null;
    }
}

public static final int WIFI_SSID_LIST_REQ_FIELD_NUMBER = 15;
    @Override
    public boolean hasWifiSsidListReq() {
        return payloadCase_ == 15;
    }
    @Override
    public WiFi_SSIDListReq getWifiSsidListReq() {
        if (payloadCase_ == 15) {
             return (WiFi_SSIDListReq) payload_;
        }
        return WiFi_SSIDListReq.getDefaultInstance();
    }
    private void setWifiSsidListReq(WiFi_SSIDListReq value) {
        value.getClass();
    payload_ = value;
    payloadCase_ = 15;
}
    @SuppressWarnings("ReferenceEquality")
    private void mergeWifiSsidListReq(WiFi_SSIDListReq value) {
        value.getClass();
    if (payloadCase_ == 15 &&
        payload_ != WiFi_SSIDListReq.getDefaultInstance()) {
        payload_ = WiFi_SSIDListReq.newBuilder((WiFi_SSIDListReq) payload_)
            .mergeFrom(value).buildPartial();
    } else {
        payload_ = value;
    }
    payloadCase_ = 15;
}
    private void clearWifiSsidListReq() {
        if (payloadCase_ == 15) {
      payloadCase_ = 0;
      payload_ = null;
    }
}

public static final int WIFI_SSID_LIST_RSP_FIELD_NUMBER = 16;
    @Override
    public boolean hasWifiSsidListRsp() {
        return payloadCase_ == 16;
    }
    @Override
    public WiFi_SSIDListRes getWifiSsidListRsp() {
        if (payloadCase_ == 16) {
             return (WiFi_SSIDListRes) payload_;
        }
        return WiFi_SSIDListRes.getDefaultInstance();
    }
    private void setWifiSsidListRsp(WiFi_SSIDListRes value) {
        value.getClass();
    payload_ = value;
    payloadCase_ = 16;
}
    @SuppressWarnings("ReferenceEquality")
    private void mergeWifiSsidListRsp(WiFi_SSIDListRes value) {
        value.getClass();
    if (payloadCase_ == 16 &&
        payload_ != WiFi_SSIDListRes.getDefaultInstance()) {
        payload_ = WiFi_SSIDListRes.newBuilder((WiFi_SSIDListRes) payload_)
            .mergeFrom(value).buildPartial();
    } else {
        payload_ = value;
    }
    payloadCase_ = 16;
}
    private void clearWifiSsidListRsp() {
        if (payloadCase_ == 16) {
      payloadCase_ = 0;
      payload_ = null;
    }
}

public static final int WIFI_SSID_SELECT_FIELD_NUMBER = 17;
    @Override
    public boolean hasWifiSsidSelect() {
        return payloadCase_ == 17;
    }
    @Override
    public WiFi_SSIDSelect getWifiSsidSelect() {
        if (payloadCase_ == 17) {
             return (WiFi_SSIDSelect) payload_;
        }
        return WiFi_SSIDSelect.getDefaultInstance();
    }
    private void setWifiSsidSelect(WiFi_SSIDSelect value) {
        value.getClass();
    payload_ = value;
    payloadCase_ = 17;
}
    @SuppressWarnings("ReferenceEquality")
    private void mergeWifiSsidSelect(WiFi_SSIDSelect value) {
        value.getClass();
    if (payloadCase_ == 17 &&
        payload_ != WiFi_SSIDSelect.getDefaultInstance()) {
        payload_ = WiFi_SSIDSelect.newBuilder((WiFi_SSIDSelect) payload_)
            .mergeFrom(value).buildPartial();
    } else {
        payload_ = value;
    }
    payloadCase_ = 17;
}
    private void clearWifiSsidSelect() {
        if (payloadCase_ == 17) {
      payloadCase_ = 0;
      payload_ = null;
    }
}

public static final int WIFI_SSID_ACK_FIELD_NUMBER = 18;
    @Override
    public boolean hasWifiSsidAck() {
        return payloadCase_ == 18;
    }
    @Override
    public WiFi_SSIDSelectAck getWifiSsidAck() {
        if (payloadCase_ == 18) {
             return (WiFi_SSIDSelectAck) payload_;
        }
        return WiFi_SSIDSelectAck.getDefaultInstance();
    }
    private void setWifiSsidAck(WiFi_SSIDSelectAck value) {
        value.getClass();
    payload_ = value;
    payloadCase_ = 18;
}
    @SuppressWarnings("ReferenceEquality")
    private void mergeWifiSsidAck(WiFi_SSIDSelectAck value) {
        value.getClass();
    if (payloadCase_ == 18 &&
        payload_ != WiFi_SSIDSelectAck.getDefaultInstance()) {
        payload_ = WiFi_SSIDSelectAck.newBuilder((WiFi_SSIDSelectAck) payload_)
            .mergeFrom(value).buildPartial();
    } else {
        payload_ = value;
    }
    payloadCase_ = 18;
}
    private void clearWifiSsidAck() {
        if (payloadCase_ == 18) {
      payloadCase_ = 0;
      payload_ = null;
    }
}

    public static CommandMsg parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CommandMsg parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CommandMsg parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CommandMsg parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CommandMsg parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CommandMsg parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CommandMsg parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CommandMsg parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CommandMsg parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CommandMsg parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CommandMsg parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CommandMsg parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CommandMsg prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    CommandMsg, Builder> implements
            CommandMsgOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public PayloadCase
        getPayloadCase() {
            return instance.getPayloadCase();
        }

        public Builder clearPayload() {
            copyOnWrite();
            instance.clearPayload();
            return this;
        }


        /**
         * @return The enum numeric value on the wire for msgType.
         */
        @Override
        public int getMsgTypeValue() {
            return instance.getMsgTypeValue();
        }
        /**
         * @param value The msgType to set.
         * @return This builder for chaining.
         */
        public Builder setMsgTypeValue(int value) {
            copyOnWrite();
            instance.setMsgTypeValue(value);
            return this;
        }
        /**
         * @return The msgType.
         */
        @Override
        public CommandType getMsgType() {
            return instance.getMsgType();
        }
        /**
         * @param value The msgType to set.
         * @return This builder for chaining.
         */
        public Builder setMsgType(CommandType value) {
            copyOnWrite();
            instance.setMsgType(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearMsgType() {
            copyOnWrite();
            instance.clearMsgType();
            return this;
        }

        /**
         * @return The protocolVersion.
         */
        @Override
        public int getProtocolVersion() {
            return instance.getProtocolVersion();
        }
        /**
         * @param value The protocolVersion to set.
         * @return This builder for chaining.
         */
        public Builder setProtocolVersion(int value) {
            copyOnWrite();
            instance.setProtocolVersion(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearProtocolVersion() {
            copyOnWrite();
            instance.clearProtocolVersion();
            return this;
        }

        /**
         * @return The msgId.
         */
        @Override
        public long getMsgId() {
            return instance.getMsgId();
        }
        /**
         * @param value The msgId to set.
         * @return This builder for chaining.
         */
        public Builder setMsgId(long value) {
            copyOnWrite();
            instance.setMsgId(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearMsgId() {
            copyOnWrite();
            instance.clearMsgId();
            return this;
        }

        @Override
        public boolean hasReportctl() {
            return instance.hasReportctl();
        }
        @Override
        public ReportCtrlCmd getReportctl() {
            return instance.getReportctl();
        }
        public Builder setReportctl(ReportCtrlCmd value) {
            copyOnWrite();
            instance.setReportctl(value);
            return this;
        }
        public Builder setReportctl(
                ReportCtrlCmd.Builder builderForValue) {
            copyOnWrite();
            instance.setReportctl(builderForValue.build());
            return this;
        }
        public Builder mergeReportctl(ReportCtrlCmd value) {
            copyOnWrite();
            instance.mergeReportctl(value);
            return this;
        }
        public Builder clearReportctl() {
            copyOnWrite();
            instance.clearReportctl();
            return this;
        }

        @Override
        public boolean hasIntertiectl() {
            return instance.hasIntertiectl();
        }
        @Override
        public IntertieCtrlCmd getIntertiectl() {
            return instance.getIntertiectl();
        }
        public Builder setIntertiectl(IntertieCtrlCmd value) {
            copyOnWrite();
            instance.setIntertiectl(value);
            return this;
        }
        public Builder setIntertiectl(
                IntertieCtrlCmd.Builder builderForValue) {
            copyOnWrite();
            instance.setIntertiectl(builderForValue.build());
            return this;
        }
        public Builder mergeIntertiectl(IntertieCtrlCmd value) {
            copyOnWrite();
            instance.mergeIntertiectl(value);
            return this;
        }
        public Builder clearIntertiectl() {
            copyOnWrite();
            instance.clearIntertiectl();
            return this;
        }

        @Override
        public boolean hasTou() {
            return instance.hasTou();
        }
        @Override
        public StorageTouCmd getTou() {
            return instance.getTou();
        }
        public Builder setTou(StorageTouCmd value) {
            copyOnWrite();
            instance.setTou(value);
            return this;
        }
        public Builder setTou(
                StorageTouCmd.Builder builderForValue) {
            copyOnWrite();
            instance.setTou(builderForValue.build());
            return this;
        }
        public Builder mergeTou(StorageTouCmd value) {
            copyOnWrite();
            instance.mergeTou(value);
            return this;
        }
        public Builder clearTou() {
            copyOnWrite();
            instance.clearTou();
            return this;
        }

        @Override
        public boolean hasTask() {
            return instance.hasTask();
        }
        @Override
        public TaskWaitingCmd getTask() {
            return instance.getTask();
        }
        public Builder setTask(TaskWaitingCmd value) {
            copyOnWrite();
            instance.setTask(value);
            return this;
        }
        public Builder setTask(
                TaskWaitingCmd.Builder builderForValue) {
            copyOnWrite();
            instance.setTask(builderForValue.build());
            return this;
        }
        public Builder mergeTask(TaskWaitingCmd value) {
            copyOnWrite();
            instance.mergeTask(value);
            return this;
        }
        public Builder clearTask() {
            copyOnWrite();
            instance.clearTask();
            return this;
        }

        @Override
        public boolean hasLiveDebug() {
            return instance.hasLiveDebug();
        }
        @Override
        public LiveDebugCmd getLiveDebug() {
            return instance.getLiveDebug();
        }
        public Builder setLiveDebug(LiveDebugCmd value) {
            copyOnWrite();
            instance.setLiveDebug(value);
            return this;
        }
        public Builder setLiveDebug(
                LiveDebugCmd.Builder builderForValue) {
            copyOnWrite();
            instance.setLiveDebug(builderForValue.build());
            return this;
        }
        public Builder mergeLiveDebug(LiveDebugCmd value) {
            copyOnWrite();
            instance.mergeLiveDebug(value);
            return this;
        }
        public Builder clearLiveDebug() {
            copyOnWrite();
            instance.clearLiveDebug();
            return this;
        }

        @Override
        public boolean hasGenRelayCtl() {
            return instance.hasGenRelayCtl();
        }
        @Override
        public GenRelayCtrlCmd getGenRelayCtl() {
            return instance.getGenRelayCtl();
        }
        public Builder setGenRelayCtl(GenRelayCtrlCmd value) {
            copyOnWrite();
            instance.setGenRelayCtl(value);
            return this;
        }
        public Builder setGenRelayCtl(
                GenRelayCtrlCmd.Builder builderForValue) {
            copyOnWrite();
            instance.setGenRelayCtl(builderForValue.build());
            return this;
        }
        public Builder mergeGenRelayCtl(GenRelayCtrlCmd value) {
            copyOnWrite();
            instance.mergeGenRelayCtl(value);
            return this;
        }
        public Builder clearGenRelayCtl() {
            copyOnWrite();
            instance.clearGenRelayCtl();
            return this;
        }

        @Override
        public boolean hasDryContactConf() {
            return instance.hasDryContactConf();
        }
        @Override
        public DryContactConfCmd getDryContactConf() {
            return instance.getDryContactConf();
        }
        public Builder setDryContactConf(DryContactConfCmd value) {
            copyOnWrite();
            instance.setDryContactConf(value);
            return this;
        }
        public Builder setDryContactConf(
                DryContactConfCmd.Builder builderForValue) {
            copyOnWrite();
            instance.setDryContactConf(builderForValue.build());
            return this;
        }
        public Builder mergeDryContactConf(DryContactConfCmd value) {
            copyOnWrite();
            instance.mergeDryContactConf(value);
            return this;
        }
        public Builder clearDryContactConf() {
            copyOnWrite();
            instance.clearDryContactConf();
            return this;
        }

        @Override
        public boolean hasDemandRespCtrl() {
            return instance.hasDemandRespCtrl();
        }
        @Override
        public DemandRspCmd getDemandRespCtrl() {
            return instance.getDemandRespCtrl();
        }
        public Builder setDemandRespCtrl(DemandRspCmd value) {
            copyOnWrite();
            instance.setDemandRespCtrl(value);
            return this;
        }
        public Builder setDemandRespCtrl(
                DemandRspCmd.Builder builderForValue) {
            copyOnWrite();
            instance.setDemandRespCtrl(builderForValue.build());
            return this;
        }
        public Builder mergeDemandRespCtrl(DemandRspCmd value) {
            copyOnWrite();
            instance.mergeDemandRespCtrl(value);
            return this;
        }
        public Builder clearDemandRespCtrl() {
            copyOnWrite();
            instance.clearDemandRespCtrl();
            return this;
        }

        @Override
        public boolean hasTunnelControl() {
            return instance.hasTunnelControl();
        }
        @Override
        public TunnelCtrlCmd getTunnelControl() {
            return instance.getTunnelControl();
        }
        public Builder setTunnelControl(TunnelCtrlCmd value) {
            copyOnWrite();
            instance.setTunnelControl(value);
            return this;
        }
        public Builder setTunnelControl(
                TunnelCtrlCmd.Builder builderForValue) {
            copyOnWrite();
            instance.setTunnelControl(builderForValue.build());
            return this;
        }
        public Builder mergeTunnelControl(TunnelCtrlCmd value) {
            copyOnWrite();
            instance.mergeTunnelControl(value);
            return this;
        }
        public Builder clearTunnelControl() {
            copyOnWrite();
            instance.clearTunnelControl();
            return this;
        }

        @Override
        public boolean hasRestReq() {
            return instance.hasRestReq();
        }
        @Override
        public RestCmd getRestReq() {
            return instance.getRestReq();
        }
        public Builder setRestReq(RestCmd value) {
            copyOnWrite();
            instance.setRestReq(value);
            return this;
        }
        public Builder setRestReq(
                RestCmd.Builder builderForValue) {
            copyOnWrite();
            instance.setRestReq(builderForValue.build());
            return this;
        }
        public Builder mergeRestReq(RestCmd value) {
            copyOnWrite();
            instance.mergeRestReq(value);
            return this;
        }
        public Builder clearRestReq() {
            copyOnWrite();
            instance.clearRestReq();
            return this;
        }

        @Override
        public boolean hasFftCtl() {
            return instance.hasFftCtl();
        }
        @Override
        public FftCtrlCmd getFftCtl() {
            return instance.getFftCtl();
        }
        public Builder setFftCtl(FftCtrlCmd value) {
            copyOnWrite();
            instance.setFftCtl(value);
            return this;
        }
        public Builder setFftCtl(
                FftCtrlCmd.Builder builderForValue) {
            copyOnWrite();
            instance.setFftCtl(builderForValue.build());
            return this;
        }
        public Builder mergeFftCtl(FftCtrlCmd value) {
            copyOnWrite();
            instance.mergeFftCtl(value);
            return this;
        }
        public Builder clearFftCtl() {
            copyOnWrite();
            instance.clearFftCtl();
            return this;
        }

        @Override
        public boolean hasWifiSsidListReq() {
            return instance.hasWifiSsidListReq();
        }
        @Override
        public WiFi_SSIDListReq getWifiSsidListReq() {
            return instance.getWifiSsidListReq();
        }
        public Builder setWifiSsidListReq(WiFi_SSIDListReq value) {
            copyOnWrite();
            instance.setWifiSsidListReq(value);
            return this;
        }
        public Builder setWifiSsidListReq(
                WiFi_SSIDListReq.Builder builderForValue) {
            copyOnWrite();
            instance.setWifiSsidListReq(builderForValue.build());
            return this;
        }
        public Builder mergeWifiSsidListReq(WiFi_SSIDListReq value) {
            copyOnWrite();
            instance.mergeWifiSsidListReq(value);
            return this;
        }
        public Builder clearWifiSsidListReq() {
            copyOnWrite();
            instance.clearWifiSsidListReq();
            return this;
        }

        @Override
        public boolean hasWifiSsidListRsp() {
            return instance.hasWifiSsidListRsp();
        }
        @Override
        public WiFi_SSIDListRes getWifiSsidListRsp() {
            return instance.getWifiSsidListRsp();
        }
        public Builder setWifiSsidListRsp(WiFi_SSIDListRes value) {
            copyOnWrite();
            instance.setWifiSsidListRsp(value);
            return this;
        }
        public Builder setWifiSsidListRsp(
                WiFi_SSIDListRes.Builder builderForValue) {
            copyOnWrite();
            instance.setWifiSsidListRsp(builderForValue.build());
            return this;
        }
        public Builder mergeWifiSsidListRsp(WiFi_SSIDListRes value) {
            copyOnWrite();
            instance.mergeWifiSsidListRsp(value);
            return this;
        }
        public Builder clearWifiSsidListRsp() {
            copyOnWrite();
            instance.clearWifiSsidListRsp();
            return this;
        }

        @Override
        public boolean hasWifiSsidSelect() {
            return instance.hasWifiSsidSelect();
        }
        @Override
        public WiFi_SSIDSelect getWifiSsidSelect() {
            return instance.getWifiSsidSelect();
        }
        public Builder setWifiSsidSelect(WiFi_SSIDSelect value) {
            copyOnWrite();
            instance.setWifiSsidSelect(value);
            return this;
        }
        public Builder setWifiSsidSelect(
                WiFi_SSIDSelect.Builder builderForValue) {
            copyOnWrite();
            instance.setWifiSsidSelect(builderForValue.build());
            return this;
        }
        public Builder mergeWifiSsidSelect(WiFi_SSIDSelect value) {
            copyOnWrite();
            instance.mergeWifiSsidSelect(value);
            return this;
        }
        public Builder clearWifiSsidSelect() {
            copyOnWrite();
            instance.clearWifiSsidSelect();
            return this;
        }

        @Override
        public boolean hasWifiSsidAck() {
            return instance.hasWifiSsidAck();
        }
        @Override
        public WiFi_SSIDSelectAck getWifiSsidAck() {
            return instance.getWifiSsidAck();
        }
        public Builder setWifiSsidAck(WiFi_SSIDSelectAck value) {
            copyOnWrite();
            instance.setWifiSsidAck(value);
            return this;
        }
        public Builder setWifiSsidAck(
                WiFi_SSIDSelectAck.Builder builderForValue) {
            copyOnWrite();
            instance.setWifiSsidAck(builderForValue.build());
            return this;
        }
        public Builder mergeWifiSsidAck(WiFi_SSIDSelectAck value) {
            copyOnWrite();
            instance.mergeWifiSsidAck(value);
            return this;
        }
        public Builder clearWifiSsidAck() {
            copyOnWrite();
            instance.clearWifiSsidAck();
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
                return new CommandMsg();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                    "payload_",
                    "payloadCase_",
                    "msgType_",
                    "protocolVersion_",
                    "msgId_",
                    ReportCtrlCmd.class,
                    IntertieCtrlCmd.class,
                    StorageTouCmd.class,
                    TaskWaitingCmd.class,
                    LiveDebugCmd.class,
                    GenRelayCtrlCmd.class,
                    DryContactConfCmd.class,
                    DemandRspCmd.class,
                    TunnelCtrlCmd.class,
                    RestCmd.class,
                    FftCtrlCmd.class,
                    WiFi_SSIDListReq.class,
                    WiFi_SSIDListRes.class,
                    WiFi_SSIDSelect.class,
                    WiFi_SSIDSelectAck.class,
                };
                String info =
                    "\u0000\u0012\u0001\u0000\u0001\u0012\u0012\u0000\u0000\u0000\u0001\f\u0002\u0004\u0003\u0003\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\t<\u0000\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000\u0010<\u0000\u0011<\u0000\u0012<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CommandMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (CommandMsg.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CommandMsg>(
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


    private static final CommandMsg DEFAULT_INSTANCE;
    static {
        CommandMsg defaultInstance = new CommandMsg();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          CommandMsg.class, defaultInstance);
    }

    public static CommandMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CommandMsg> PARSER;

    public static com.google.protobuf.Parser<CommandMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
