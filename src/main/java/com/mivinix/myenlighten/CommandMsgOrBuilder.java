/*
 * Read-only view shared by a command message and its builder: header fields for protocol version,
 * command type and message id, then one has/get pair for each payload kind.
 */
package com.mivinix.myenlighten;

public interface CommandMsgOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  int getProtocolVersion();

  int getMsgTypeValue();
  CommandType getMsgType();

  long getMsgId();

  boolean hasReportctl();
  ReportCtrlCmd getReportctl();

  boolean hasIntertiectl();
  IntertieCtrlCmd getIntertiectl();

  boolean hasTou();
  StorageTouCmd getTou();

  boolean hasTask();
  TaskWaitingCmd getTask();

  boolean hasLiveDebug();
  LiveDebugCmd getLiveDebug();

  boolean hasWifiSsidSelect();
  WiFi_SSIDSelect getWifiSsidSelect();

  boolean hasWifiSsidAck();
  WiFi_SSIDSelectAck getWifiSsidAck();

  boolean hasWifiSsidListReq();
  WiFi_SSIDListReq getWifiSsidListReq();

  boolean hasWifiSsidListRsp();
  WiFi_SSIDListRes getWifiSsidListRsp();

  boolean hasDryContactConf();
  DryContactConfCmd getDryContactConf();

  boolean hasDemandRespCtrl();
  DemandRspCmd getDemandRespCtrl();

  boolean hasTunnelControl();
  TunnelCtrlCmd getTunnelControl();

  boolean hasRestReq();
  RestCmd getRestReq();

  boolean hasFftCtl();
  FftCtrlCmd getFftCtl();

  boolean hasGenRelayCtl();
  GenRelayCtrlCmd getGenRelayCtl();

  /**
   * Reports which payload member is currently set, following the protobuf oneof convention of a
   * single active member.
   */
  public CommandMsg.PayloadCase getPayloadCase();
}
