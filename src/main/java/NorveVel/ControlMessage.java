package NorveVel;

import com.google.protobuf.GeneratedMessageLite;

/*
 * Control Message:
 * Message that contains payload with control data and config data.
 */
public final class ControlMessage extends
        GeneratedMessageLite<ControlMessage, ControlMessage.Builder>
        implements ControlMessageOrBuilder {
  private ControlMessage() {
  }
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

  public static final int MSG_TYPE_FIELD_NUMBER = 1;
  private int msgType_;
  public static final int REPORTCTL_FIELD_NUMBER = 4;
  public static final int INTERTIECTL_FIELD_NUMBER = 5;
  public static final int TOU_FIELD_NUMBER = 6;
  public static final int TASK_FIELD_NUMBER = 7;
  public static final int LIVE_DEBUG_FIELD_NUMBER = 8;
  public static final int GEN_RELAY_CTL_FIELD_NUMBER = 9;
  public static final int DRY_CONTACT_CONF_FIELD_NUMBER = 10;
  public static final int DEMAND_RESP_CTRL_FIELD_NUMBER = 11;
  public static final int TUNNEL_CONTROL_FIELD_NUMBER = 12;
  public static final int REST_REQ_FIELD_NUMBER = 13;
  public static final int FFT_CTL_FIELD_NUMBER = 14;
  public static final int WIFI_SSID_LIST_REQ_FIELD_NUMBER = 15;
  public static final int WIFI_SSID_LIST_RSP_FIELD_NUMBER = 16;
  public static final int WIFI_SSID_SELECT_FIELD_NUMBER = 17;
  public static final int WIFI_SSID_ACK_FIELD_NUMBER = 18;
  // Field number of the payload that is set, 0 when none is.
  private int payloadCase_ = 0;
  private java.lang.Object payload_;
  public static final int MSG_ID_FIELD_NUMBER = 3;
  private long msgId_;
  public static final int PROTOCOL_VERSION_FIELD_NUMBER = 2;
  private int protocolVersion_;
  @java.lang.Override
  public int getProtocolVersion() {
    return protocolVersion_;
  }
  private void setProtocolVersion(int value) {

    protocolVersion_ = value;
  }
  private void clearProtocolVersion() {

    protocolVersion_ = 0;
  }
  @java.lang.Override
  public PayloadCase
      getPayloadCase() {
    return PayloadCase.forNumber(
        payloadCase_);
  }

  private void clearPayload() {
    payloadCase_ = 0;
    payload_ = null;
  }

  @java.lang.Override
  public boolean hasIntertieCtl() {
    return payloadCase_ == 5;
  }
  private void setIntertieCtl(
      NorveVel.EnableSetting value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    payloadCase_ = 5;
  }
  private void mergeIntertieCtl(NorveVel.EnableSetting value) {
    value.getClass();
  if (payloadCase_ == 5 &&
        payload_ != NorveVel.EnableSetting.getDefaultInstance()) {
      payload_ = NorveVel.EnableSetting.newBuilder((NorveVel.EnableSetting) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 5;
  }
  private void clearIntertieCtl() {
    if (payloadCase_ == 5) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  @java.lang.Override
  public NorveVel.EnableSetting getIntertieCtl() {
    if (payloadCase_ == 5) {
       return (NorveVel.EnableSetting) payload_;
    }
    return NorveVel.EnableSetting.getDefaultInstance();
  }

  @java.lang.Override
  public boolean hasTou() {
    return payloadCase_ == 6;
  }
  private void setTou(NorveVel.ModeDuration value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    payloadCase_ = 6;
  }
  private void mergeTou(NorveVel.ModeDuration value) {
    value.getClass();
  if (payloadCase_ == 6 &&
        payload_ != NorveVel.ModeDuration.getDefaultInstance()) {
      payload_ = NorveVel.ModeDuration.newBuilder((NorveVel.ModeDuration) payload_)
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

  @java.lang.Override
  public NorveVel.ModeDuration getTou() {
    if (payloadCase_ == 6) {
       return (NorveVel.ModeDuration) payload_;
    }
    return NorveVel.ModeDuration.getDefaultInstance();
  }

  @java.lang.Override
  public boolean hasTask() {
    return payloadCase_ == 7;
  }
  private void setTask(NorveVel.TaskTimestamp value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    payloadCase_ = 7;
  }
  private void mergeTask(NorveVel.TaskTimestamp value) {
    value.getClass();
  if (payloadCase_ == 7 &&
        payload_ != NorveVel.TaskTimestamp.getDefaultInstance()) {
      payload_ = NorveVel.TaskTimestamp.newBuilder((NorveVel.TaskTimestamp) payload_)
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

  @java.lang.Override
  public NorveVel.TaskTimestamp getTask() {
    if (payloadCase_ == 7) {
       return (NorveVel.TaskTimestamp) payload_;
    }
    return NorveVel.TaskTimestamp.getDefaultInstance();
  }

  @java.lang.Override
  public boolean hasLiveDebug() {
    return payloadCase_ == 8;
  }
  private void setLiveDebug(NorveVel.ModeDuration2 value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    payloadCase_ = 8;
  }
  private void mergeLiveDebug(NorveVel.ModeDuration2 value) {
    value.getClass();
  if (payloadCase_ == 8 &&
        payload_ != NorveVel.ModeDuration2.getDefaultInstance()) {
      payload_ = NorveVel.ModeDuration2.builderFrom((NorveVel.ModeDuration2) payload_)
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

  @java.lang.Override
  public NorveVel.ModeDuration2 getLiveDebug() {
    if (payloadCase_ == 8) {
       return (NorveVel.ModeDuration2) payload_;
    }
    return NorveVel.ModeDuration2.getDefaultInstance();
  }

  @java.lang.Override
  public boolean hasGenRelayCtl() {
    return payloadCase_ == 9;
  }
  private void setGenRelayCtl(NorveVel.StateMessage value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    payloadCase_ = 9;
  }
  private void mergeGenRelayCtl(NorveVel.StateMessage value) {
    value.getClass();
  if (payloadCase_ == 9 &&
        payload_ != NorveVel.StateMessage.getDefaultInstance()) {
      payload_ = NorveVel.StateMessage.newBuilder((NorveVel.StateMessage) payload_)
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

  @java.lang.Override
  public NorveVel.StateMessage getGenRelayCtl() {
    if (payloadCase_ == 9) {
       return (NorveVel.StateMessage) payload_;
    }
    return NorveVel.StateMessage.getDefaultInstance();
  }

  @java.lang.Override
  public boolean hasDryContactConf() {
    return payloadCase_ == 10;
  }
  private void setDryContactConf(NorveVel.ConfigMessage value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    payloadCase_ = 10;
  }
  private void mergeDryContactConf(NorveVel.ConfigMessage value) {
    value.getClass();
  if (payloadCase_ == 10 &&
        payload_ != NorveVel.ConfigMessage.getDefaultInstance()) {
      payload_ = NorveVel.ConfigMessage.newBuilder((NorveVel.ConfigMessage) payload_)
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

  @java.lang.Override
  public NorveVel.ConfigMessage getDryContactConf() {
    if (payloadCase_ == 10) {
       return (NorveVel.ConfigMessage) payload_;
    }
    return NorveVel.ConfigMessage.getDefaultInstance();
  }

  @java.lang.Override
  public boolean hasDemandRespCtrl() {
    return payloadCase_ == 11;
  }
  private void setDemandRespCtrl(NorveVel.PowerModeSettings value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    payloadCase_ = 11;
  }
  private void mergeDemandRespCtrl(NorveVel.PowerModeSettings value) {
    value.getClass();
  if (payloadCase_ == 11 &&
        payload_ != NorveVel.PowerModeSettings.getDefaultInstance()) {
      payload_ = NorveVel.PowerModeSettings.newBuilder((NorveVel.PowerModeSettings) payload_)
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

  @java.lang.Override
  public NorveVel.PowerModeSettings getDemandRespCtrl() {
    if (payloadCase_ == 11) {
       return (NorveVel.PowerModeSettings) payload_;
    }
    return NorveVel.PowerModeSettings.getDefaultInstance();
  }

  @java.lang.Override
  public boolean hasTunnelControl() {
    return payloadCase_ == 12;
  }
  private void setTunnelControl(NorveVel.ConnectionConfig value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    payloadCase_ = 12;
  }
  private void mergeTunnelControl(NorveVel.ConnectionConfig value) {
    value.getClass();
  if (payloadCase_ == 12 &&
        payload_ != NorveVel.ConnectionConfig.getDefaultInstance()) {
      payload_ = NorveVel.ConnectionConfig.builderFrom((NorveVel.ConnectionConfig) payload_)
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

  @java.lang.Override
  public NorveVel.ConnectionConfig getTunnelControl() {
    if (payloadCase_ == 12) {
       return (NorveVel.ConnectionConfig) payload_;
    }
    return NorveVel.ConnectionConfig.getDefaultInstance();
  }

  @java.lang.Override
  public boolean hasRestReq() {
    return payloadCase_ == 13;
  }
  private void setRestReq(NorveVel.HttpRequest value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    payloadCase_ = 13;
  }
  private void mergeRestReq(NorveVel.HttpRequest value) {
    value.getClass();
  if (payloadCase_ == 13 &&
        payload_ != NorveVel.HttpRequest.getDefaultInstance()) {
      payload_ = NorveVel.HttpRequest.newBuilder((NorveVel.HttpRequest) payload_)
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

  @java.lang.Override
  public NorveVel.HttpRequest getRestReq() {
    if (payloadCase_ == 13) {
       return (NorveVel.HttpRequest) payload_;
    }
    return NorveVel.HttpRequest.getDefaultInstance();
  }

  @java.lang.Override
  public boolean hasFftCtl() {
    return payloadCase_ == 14;
  }
  private void setFftCtl(NorveVel.SampleLimit value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    payloadCase_ = 14;
  }
  private void mergeFftCtl(NorveVel.SampleLimit value) {
    value.getClass();
  if (payloadCase_ == 14 &&
        payload_ != NorveVel.SampleLimit.getDefaultInstance()) {
      payload_ = NorveVel.SampleLimit.newBuilder((NorveVel.SampleLimit) payload_)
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

  @java.lang.Override
  public NorveVel.SampleLimit getFftCtl() {
    if (payloadCase_ == 14) {
       return (NorveVel.SampleLimit) payload_;
    }
    return NorveVel.SampleLimit.getDefaultInstance();
  }

  @java.lang.Override
  public boolean hasWifiSsidListReq() {
    return payloadCase_ == 15;
  }
  private void setWifiSsidListReq(NorveVel.StatusResponse value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    payloadCase_ = 15;
  }
  private void mergeWifiSsidListReq(NorveVel.StatusResponse value) {
    value.getClass();
  if (payloadCase_ == 15 &&
        payload_ != NorveVel.StatusResponse.getDefaultInstance()) {
      payload_ = NorveVel.StatusResponse.newBuilderFrom((NorveVel.StatusResponse) payload_)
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

  @java.lang.Override
  public NorveVel.StatusResponse getWifiSsidListReq() {
    if (payloadCase_ == 15) {
       return (NorveVel.StatusResponse) payload_;
    }
    return NorveVel.StatusResponse.getDefaultInstance();
  }

  @java.lang.Override
  public boolean hasWifiSsidListRsp() {
    return payloadCase_ == 16;
  }
  private void setWifiSsidListRsp(NorveVel.WifiStatus value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    payloadCase_ = 16;
  }
  private void mergeWifiSsidListRsp(NorveVel.WifiStatus value) {
    value.getClass();
  if (payloadCase_ == 16 &&
        payload_ != NorveVel.WifiStatus.getDefaultInstance()) {
      payload_ = NorveVel.WifiStatus.newBuilder((NorveVel.WifiStatus) payload_)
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

  @java.lang.Override
  public NorveVel.WifiStatus getWifiSsidListRsp() {
    if (payloadCase_ == 16) {
       return (NorveVel.WifiStatus) payload_;
    }
    return NorveVel.WifiStatus.getDefaultInstance();
  }

  @java.lang.Override
  public boolean hasWifiSsidSelect() {
    return payloadCase_ == 17;
  }
  private void setWifiSsidSelect(NorveVel.WifiCredentials value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    payloadCase_ = 17;
  }
  private void mergeWifiSsidSelect(NorveVel.WifiCredentials value) {
    value.getClass();
  if (payloadCase_ == 17 &&
        payload_ != NorveVel.WifiCredentials.getDefaultInstance()) {
      payload_ = NorveVel.WifiCredentials.newBuilder((NorveVel.WifiCredentials) payload_)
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

  @java.lang.Override
  public NorveVel.WifiCredentials getWifiSsidSelect() {
    if (payloadCase_ == 17) {
       return (NorveVel.WifiCredentials) payload_;
    }
    return NorveVel.WifiCredentials.getDefaultInstance();
  }

  @java.lang.Override
  public boolean hasWifiSsidAck() {
    return payloadCase_ == 18;
  }
  private void setWifiSsidAck(NorveVel.WifiNetworkStatus value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    payloadCase_ = 18;
  }
  private void mergeWifiSsidAck(NorveVel.WifiNetworkStatus value) {
    value.getClass();
  if (payloadCase_ == 18 &&
        payload_ != NorveVel.WifiNetworkStatus.getDefaultInstance()) {
      payload_ = NorveVel.WifiNetworkStatus.newBuilder((NorveVel.WifiNetworkStatus) payload_)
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

  @java.lang.Override
  public NorveVel.WifiNetworkStatus getWifiSsidAck() {
    if (payloadCase_ == 18) {
       return (NorveVel.WifiNetworkStatus) payload_;
    }
    return NorveVel.WifiNetworkStatus.getDefaultInstance();
  }

  @java.lang.Override
  public int getMsgTypeValue() {
    return msgType_;
  }

  @java.lang.Override
  public NorveVel.ControlType getMsgType() {
    NorveVel.ControlType result = NorveVel.ControlType.forNumber(msgType_);
    return result == null ? NorveVel.ControlType.UNRECOGNIZED : result;
  }
  private void setMsgTypeValue(int value) {
      msgType_ = value;
  }
  private void setMsgType(NorveVel.ControlType value) {
    msgType_ = value.getNumber();
  }
  private void clearMsgType() {

    msgType_ = 0;
  }

  @java.lang.Override
  public boolean hasReportCtl() {
    return payloadCase_ == 4;
  }
  private void setReportCtl(NorveVel.ReportRequest value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload_ = value;
    payloadCase_ = 4;
  }
  private void mergeReportCtl(NorveVel.ReportRequest value) {
    value.getClass();
  if (payloadCase_ == 4 &&
        payload_ != NorveVel.ReportRequest.getDefaultInstance()) {
      payload_ = NorveVel.ReportRequest.newBuilder((NorveVel.ReportRequest) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 4;
  }
  private void clearReportCtl() {
    if (payloadCase_ == 4) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  @java.lang.Override
  public NorveVel.ReportRequest getReportCtl() {
    if (payloadCase_ == 4) {
       return (NorveVel.ReportRequest) payload_;
    }
    return NorveVel.ReportRequest.getDefaultInstance();
  }

  @java.lang.Override
  public long getMsgId() {
    return msgId_;
  }

  private void setMsgId(long value) {

    msgId_ = value;
  }

  private void clearMsgId() {

    msgId_ = 0L;
  }

  public static NorveVel.ControlMessage parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NorveVel.ControlMessage parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NorveVel.ControlMessage parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NorveVel.ControlMessage parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NorveVel.ControlMessage parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NorveVel.ControlMessage parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NorveVel.ControlMessage parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NorveVel.ControlMessage parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NorveVel.ControlMessage parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NorveVel.ControlMessage parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NorveVel.ControlMessage parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NorveVel.ControlMessage parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(NorveVel.ControlMessage prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        NorveVel.ControlMessage, Builder> implements
      NorveVel.ControlMessageOrBuilder {
    // Construct using NorveVel.ControlMessage.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public PayloadCase
        getPayloadCase() {
      return instance.getPayloadCase();
    }

    public Builder clearPayload() {
      copyOnWrite();
      instance.clearPayload();
      return this;
    }


    @java.lang.Override
    public boolean hasIntertieCtl() {
      return instance.hasIntertieCtl();
    }
    public Builder setIntertieCtl(NorveVel.EnableSetting value) {
      copyOnWrite();
      instance.setIntertieCtl(value);
      return this;
    }
    public Builder setIntertieCtl(NorveVel.EnableSetting.EnableBuilder builderForValue) {
      copyOnWrite();
      instance.setIntertieCtl(builderForValue.build());
      return this;
    }
    public Builder mergeIntertieCtl(NorveVel.EnableSetting value) {
      copyOnWrite();
      instance.mergeIntertieCtl(value);
      return this;
    }
    public Builder clearIntertieCtl() {
      copyOnWrite();
      instance.clearIntertieCtl();
      return this;
    }

    @java.lang.Override
    public NorveVel.EnableSetting getIntertieCtl() {
      return instance.getIntertieCtl();
    }

    @java.lang.Override
    public boolean hasTou() {
      return instance.hasTou();
    }
    public Builder setTou(NorveVel.ModeDuration value) {
      copyOnWrite();
      instance.setTou(value);
      return this;
    }
    public Builder setTou(NorveVel.ModeDuration.Builder builderForValue) {
      copyOnWrite();
      instance.setTou(builderForValue.build());
      return this;
    }
    public Builder mergeTou(NorveVel.ModeDuration value) {
      copyOnWrite();
      instance.mergeTou(value);
      return this;
    }
    public Builder clearTou() {
      copyOnWrite();
      instance.clearTou();
      return this;
    }

    @java.lang.Override
    public NorveVel.ModeDuration getTou() {
      return instance.getTou();
    }

    @java.lang.Override
    public boolean hasTask() {
      return instance.hasTask();
    }
    public Builder setTask(NorveVel.TaskTimestamp value) {
      copyOnWrite();
      instance.setTask(value);
      return this;
    }
    public Builder setTask(NorveVel.TaskTimestamp.TaskTimestampBuilder builderForValue) {
      copyOnWrite();
      instance.setTask(builderForValue.build());
      return this;
    }
    public Builder mergeTask(NorveVel.TaskTimestamp value) {
      copyOnWrite();
      instance.mergeTask(value);
      return this;
    }
    public Builder clearTask() {
      copyOnWrite();
      instance.clearTask();
      return this;
    }

    @java.lang.Override
    public NorveVel.TaskTimestamp getTask() {
      return instance.getTask();
    }

    @java.lang.Override
    public boolean hasLiveDebug() {
      return instance.hasLiveDebug();
    }
    public Builder setLiveDebug(NorveVel.ModeDuration2 value) {
      copyOnWrite();
      instance.setLiveDebug(value);
      return this;
    }
    public Builder setLiveDebug(NorveVel.ModeDuration2.Builder builderForValue) {
      copyOnWrite();
      instance.setLiveDebug(builderForValue.build());
      return this;
    }
    public Builder mergeLiveDebug(NorveVel.ModeDuration2 value) {
      copyOnWrite();
      instance.mergeLiveDebug(value);
      return this;
    }
    public Builder clearLiveDebug() {
      copyOnWrite();
      instance.clearLiveDebug();
      return this;
    }

    @java.lang.Override
    public NorveVel.ModeDuration2 getLiveDebug() {
      return instance.getLiveDebug();
    }

    @java.lang.Override
    public boolean hasGenRelayCtl() {
      return instance.hasGenRelayCtl();
    }
    public Builder setGenRelayCtl(NorveVel.StateMessage value) {
      copyOnWrite();
      instance.setGenRelayCtl(value);
      return this;
    }
    public Builder setGenRelayCtl(NorveVel.StateMessage.StateBuilder builderForValue) {
      copyOnWrite();
      instance.setGenRelayCtl(builderForValue.build());
      return this;
    }
    public Builder mergeGenRelayCtl(NorveVel.StateMessage value) {
      copyOnWrite();
      instance.mergeGenRelayCtl(value);
      return this;
    }
    public Builder clearGenRelayCtl() {
      copyOnWrite();
      instance.clearGenRelayCtl();
      return this;
    }

    @java.lang.Override
    public NorveVel.StateMessage getGenRelayCtl() {
      return instance.getGenRelayCtl();
    }

    @java.lang.Override
    public boolean hasDryContactConf() {
      return instance.hasDryContactConf();
    }
    public Builder setDryContactConf(NorveVel.ConfigMessage value) {
      copyOnWrite();
      instance.setDryContactConf(value);
      return this;
    }
    public Builder setDryContactConf(NorveVel.ConfigMessage.ConfigMessageBuilder builderForValue) {
      copyOnWrite();
      instance.setDryContactConf(builderForValue.build());
      return this;
    }
    public Builder mergeDryContactConf(NorveVel.ConfigMessage value) {
      copyOnWrite();
      instance.mergeDryContactConf(value);
      return this;
    }
    public Builder clearDryContactConf() {
      copyOnWrite();
      instance.clearDryContactConf();
      return this;
    }

    @java.lang.Override
    public NorveVel.ConfigMessage getDryContactConf() {
      return instance.getDryContactConf();
    }

    @java.lang.Override
    public boolean hasDemandRespCtrl() {
      return instance.hasDemandRespCtrl();
    }
    public Builder setDemandRespCtrl(NorveVel.PowerModeSettings value) {
      copyOnWrite();
      instance.setDemandRespCtrl(value);
      return this;
    }
    public Builder setDemandRespCtrl(NorveVel.PowerModeSettings.Builder builderForValue) {
      copyOnWrite();
      instance.setDemandRespCtrl(builderForValue.build());
      return this;
    }
    public Builder mergeDemandRespCtrl(NorveVel.PowerModeSettings value) {
      copyOnWrite();
      instance.mergeDemandRespCtrl(value);
      return this;
    }
    public Builder clearDemandRespCtrl() {
      copyOnWrite();
      instance.clearDemandRespCtrl();
      return this;
    }

    @java.lang.Override
    public NorveVel.PowerModeSettings getDemandRespCtrl() {
      return instance.getDemandRespCtrl();
    }

    @java.lang.Override
    public boolean hasTunnelControl() {
      return instance.hasTunnelControl();
    }
    public Builder setTunnelControl(NorveVel.ConnectionConfig value) {
      copyOnWrite();
      instance.setTunnelControl(value);
      return this;
    }
    public Builder setTunnelControl(NorveVel.ConnectionConfig.Builder builderForValue) {
      copyOnWrite();
      instance.setTunnelControl(builderForValue.build());
      return this;
    }
    public Builder mergeTunnelControl(NorveVel.ConnectionConfig value) {
      copyOnWrite();
      instance.mergeTunnelControl(value);
      return this;
    }
    public Builder clearTunnelControl() {
      copyOnWrite();
      instance.clearTunnelControl();
      return this;
    }

    @java.lang.Override
    public NorveVel.ConnectionConfig getTunnelControl() {
      return instance.getTunnelControl();
    }

    @java.lang.Override
    public boolean hasRestReq() {
      return instance.hasRestReq();
    }
    public Builder setRestReq(NorveVel.HttpRequest value) {
      copyOnWrite();
      instance.setRestReq(value);
      return this;
    }
    public Builder setRestReq(NorveVel.HttpRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setRestReq(builderForValue.build());
      return this;
    }
    public Builder mergeRestReq(NorveVel.HttpRequest value) {
      copyOnWrite();
      instance.mergeRestReq(value);
      return this;
    }
    public Builder clearRestReq() {
      copyOnWrite();
      instance.clearRestReq();
      return this;
    }

    @java.lang.Override
    public NorveVel.HttpRequest getRestReq() {
      return instance.getRestReq();
    }

    @java.lang.Override
    public boolean hasFftCtl() {
      return instance.hasFftCtl();
    }
    public Builder setFftCtl(NorveVel.SampleLimit value) {
      copyOnWrite();
      instance.setFftCtl(value);
      return this;
    }
    public Builder setFftCtl(NorveVel.SampleLimit.SampleLimitBuilder builderForValue) {
      copyOnWrite();
      instance.setFftCtl(builderForValue.build());
      return this;
    }
    public Builder mergeFftCtl(NorveVel.SampleLimit value) {
      copyOnWrite();
      instance.mergeFftCtl(value);
      return this;
    }
    public Builder clearFftCtl() {
      copyOnWrite();
      instance.clearFftCtl();
      return this;
    }

    @java.lang.Override
    public NorveVel.SampleLimit getFftCtl() {
      return instance.getFftCtl();
    }

    @java.lang.Override
    public boolean hasWifiSsidListReq() {
      return instance.hasWifiSsidListReq();
    }
    public Builder setWifiSsidListReq(NorveVel.StatusResponse value) {
      copyOnWrite();
      instance.setWifiSsidListReq(value);
      return this;
    }
    public Builder setWifiSsidListReq(NorveVel.StatusResponse.StatusResponseBuilder builderForValue) {
      copyOnWrite();
      instance.setWifiSsidListReq(builderForValue.build());
      return this;
    }
    public Builder mergeWifiSsidListReq(NorveVel.StatusResponse value) {
      copyOnWrite();
      instance.mergeWifiSsidListReq(value);
      return this;
    }
    public Builder clearWifiSsidListReq() {
      copyOnWrite();
      instance.clearWifiSsidListReq();
      return this;
    }

    @java.lang.Override
    public NorveVel.StatusResponse getWifiSsidListReq() {
      return instance.getWifiSsidListReq();
    }

    @java.lang.Override
    public boolean hasWifiSsidListRsp() {
      return instance.hasWifiSsidListRsp();
    }
    public Builder setWifiSsidListRsp(NorveVel.WifiStatus value) {
      copyOnWrite();
      instance.setWifiSsidListRsp(value);
      return this;
    }
    public Builder setWifiSsidListRsp(NorveVel.WifiStatus.Builder builderForValue) {
      copyOnWrite();
      instance.setWifiSsidListRsp(builderForValue.build());
      return this;
    }
    public Builder mergeWifiSsidListRsp(NorveVel.WifiStatus value) {
      copyOnWrite();
      instance.mergeWifiSsidListRsp(value);
      return this;
    }
    public Builder clearWifiSsidListRsp() {
      copyOnWrite();
      instance.clearWifiSsidListRsp();
      return this;
    }

    @java.lang.Override
    public NorveVel.WifiStatus getWifiSsidListRsp() {
      return instance.getWifiSsidListRsp();
    }

    @java.lang.Override
    public boolean hasWifiSsidSelect() {
      return instance.hasWifiSsidSelect();
    }
    public Builder setWifiSsidSelect(NorveVel.WifiCredentials value) {
      copyOnWrite();
      instance.setWifiSsidSelect(value);
      return this;
    }
    public Builder setWifiSsidSelect(NorveVel.WifiCredentials.WifiCredentialsBuilder builderForValue) {
      copyOnWrite();
      instance.setWifiSsidSelect(builderForValue.build());
      return this;
    }
    public Builder mergeWifiSsidSelect(NorveVel.WifiCredentials value) {
      copyOnWrite();
      instance.mergeWifiSsidSelect(value);
      return this;
    }
    public Builder clearWifiSsidSelect() {
      copyOnWrite();
      instance.clearWifiSsidSelect();
      return this;
    }

    @java.lang.Override
    public NorveVel.WifiCredentials getWifiSsidSelect() {
      return instance.getWifiSsidSelect();
    }

    @java.lang.Override
    public boolean hasWifiSsidAck() {
      return instance.hasWifiSsidAck();
    }
    public Builder setWifiSsidAck(NorveVel.WifiNetworkStatus value) {
      copyOnWrite();
      instance.setWifiSsidAck(value);
      return this;
    }
    public Builder setWifiSsidAck(NorveVel.WifiNetworkStatus.WifiNetworkStatusBuilder builderForValue) {
      copyOnWrite();
      instance.setWifiSsidAck(builderForValue.build());
      return this;
    }
    public Builder mergeWifiSsidAck(NorveVel.WifiNetworkStatus value) {
      copyOnWrite();
      instance.mergeWifiSsidAck(value);
      return this;
    }
    public Builder clearWifiSsidAck() {
      copyOnWrite();
      instance.clearWifiSsidAck();
      return this;
    }

    @java.lang.Override
    public NorveVel.WifiNetworkStatus getWifiSsidAck() {
      return instance.getWifiSsidAck();
    }

    @java.lang.Override
    public int getMsgTypeValue() {
      return instance.getMsgTypeValue();
    }
    public Builder setMsgTypeValue(int value) {
      copyOnWrite();
      instance.setMsgTypeValue(value);
      return this;
    }
    @java.lang.Override
    public NorveVel.ControlType getMsgType() {
      return instance.getMsgType();
    }
    public Builder setMsgType(NorveVel.ControlType value) {
      copyOnWrite();
      instance.setMsgType(value);
      return this;
    }
    public Builder clearMsgType() {
      copyOnWrite();
      instance.clearMsgType();
      return this;
    }

    @java.lang.Override
    public boolean hasReportCtl() {
      return instance.hasReportCtl();
    }
    public Builder setReportCtl(NorveVel.ReportRequest value) {
      copyOnWrite();
      instance.setReportCtl(value);
      return this;
    }
    public Builder setReportCtl(NorveVel.ReportRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setReportCtl(builderForValue.build());
      return this;
    }
    public Builder mergeReportCtl(NorveVel.ReportRequest value) {
      copyOnWrite();
      instance.mergeReportCtl(value);
      return this;
    }
    public Builder clearReportCtl() {
      copyOnWrite();
      instance.clearReportCtl();
      return this;
    }

    @java.lang.Override
    public NorveVel.ReportRequest getReportCtl() {
      return instance.getReportCtl();
    }

    @java.lang.Override
    public int getProtocolVersion() {
      return instance.getProtocolVersion();
    }

    public Builder setProtocolVersion(int value) {
      copyOnWrite();
      instance.setProtocolVersion(value);
      return this;
    }

    public Builder clearProtocolVersion() {
      copyOnWrite();
      instance.clearProtocolVersion();
      return this;
    }


    @java.lang.Override
    public long getMsgId() {
      return instance.getMsgId();
    }

    public Builder setMsgId(long value) {
      copyOnWrite();
      instance.setMsgId(value);
      return this;
    }

    public Builder clearMsgId() {
      copyOnWrite();
      instance.clearMsgId();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NorveVel.ControlMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "payload_",
            "payloadCase_",
            "msgType_",
            "protocolVersion_",
            "msgId_",
            NorveVel.ReportRequest.class,
            NorveVel.EnableSetting.class,
            NorveVel.ModeDuration.class,
            NorveVel.TaskTimestamp.class,
            NorveVel.ModeDuration2.class,
            NorveVel.StateMessage.class,
            NorveVel.ConfigMessage.class,
            NorveVel.PowerModeSettings.class,
            NorveVel.ConnectionConfig.class,
            NorveVel.HttpRequest.class,
            NorveVel.SampleLimit.class,
            NorveVel.StatusResponse.class,
            NorveVel.WifiStatus.class,
            NorveVel.WifiCredentials.class,
            NorveVel.WifiNetworkStatus.class,
          };
          java.lang.String info =
              "\u0000\u0012\u0001\u0000\u0001\u0012\u0012\u0000\u0000\u0000\u0001\f\u0002\u0004" +
              "\u0003\u0003\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\t<\u0000" +
              "\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000\u0010<\u0000" +
              "\u0011<\u0000\u0012<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<NorveVel.ControlMessage> parser = PARSER;
        if (parser == null) {
          synchronized (NorveVel.ControlMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<NorveVel.ControlMessage>(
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


  private static final NorveVel.ControlMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ControlMessage();
    GeneratedMessageLite.registerDefaultInstance(
      ControlMessage.class, DEFAULT_INSTANCE);
  }

  public static NorveVel.ControlMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ControlMessage> PARSER;

  public static com.google.protobuf.Parser<ControlMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
