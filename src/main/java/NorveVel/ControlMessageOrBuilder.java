/*
 * Declares read access to a control message: its type, id, protocol version and a set of
 * message-typed fields, each with a get and a has method. getPayloadCase returns a
 * ControlMessage.PayloadCase value. The has methods let a caller tell which message-typed fields
 * are present.
 */
package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface ControlMessageOrBuilder
  extends MessageLiteOrBuilder
{
  public abstract EnableSetting getIntertieCtl();
  
  public abstract PowerModeSettings getDemandRespCtrl();
  
  public abstract ConfigMessage getDryContactConf();
  
  public abstract SampleLimit getFftCtl();
  
  /**
   * getMsgType returns the enum form of the message type, and getMsgTypeValue returns the stored
   * int.
   */
  public abstract ControlType getMsgType();
  
  public abstract int getMsgTypeValue();
  
  public abstract HttpRequest getRestReq();
  
  public abstract StatusResponse getWifiSsidListReq();
  
  public abstract long getMsgId();
  
  public abstract ModeDuration2 getLiveDebug();
  
  /**
   * Callers can switch on this result instead of testing each has method in turn.
   */
  public abstract ControlMessage.PayloadCase getPayloadCase();
  
  public abstract int getProtocolVersion();
  
  public abstract ConnectionConfig getTunnelControl();
  
  public abstract WifiStatus getWifiSsidListRsp();
  
  public abstract ModeDuration getTou();
  
  public abstract WifiNetworkStatus getWifiSsidAck();
  
  /**
   * Each has method reports whether its field is present, so a caller can tell an absent field
   * from one that is set.
   */
  public abstract boolean hasRestReq();
  
  public abstract WifiCredentials getWifiSsidSelect();
  
  public abstract ReportRequest getReportCtl();
  
  public abstract boolean hasDemandRespCtrl();
  
  public abstract boolean hasDryContactConf();
  
  public abstract StateMessage getGenRelayCtl();
  
  public abstract boolean hasFftCtl();
  
  public abstract boolean hasIntertieCtl();
  
  public abstract boolean hasLiveDebug();
  
  public abstract TaskTimestamp getTask();
  
  public abstract boolean hasGenRelayCtl();
  
  public abstract boolean hasReportCtl();
  
  public abstract boolean hasTask();
  
  public abstract boolean hasTou();
  
  public abstract boolean hasTunnelControl();
  
  public abstract boolean hasWifiSsidAck();
  
  public abstract boolean hasWifiSsidListReq();
  
  public abstract boolean hasWifiSsidListRsp();
  
  public abstract boolean hasWifiSsidSelect();
}
