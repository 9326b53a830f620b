package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

import com.mivinix.myenlighten.BattMode;

import java.util.List;

/**
 * Read-only view shared by the message and its builder. The indexed getters take a position in the
 * matching list, and hasMeters tells whether the meters were set.
 */
public abstract interface TelemetryOrBuilder
  extends MessageLiteOrBuilder
{
  public abstract int getDryContactRelayNameCount();
  
  public abstract EnergySystem getMeters();
  
  public abstract int getBattModeValue();
  
  public abstract int getDryContactRelayStatusCount();
  
  public abstract BattMode getBattMode();
  
  public abstract int getLoadStatusCount();
  
  public abstract DeviceRecord getDryContactRelayName(int index);
  
  public abstract List<DeviceRecord> getDryContactRelayNameList();
  
  public abstract int getProtocolVer();
  
  public abstract DeviceStatus getLoadStatus(int index);
  
  public abstract List<DeviceStatus> getLoadStatusList();
  
  public abstract RelayEvent getDryContactRelayStatus(int index);
  
  public abstract List<RelayEvent> getDryContactRelayStatusList();
  
  public abstract int getBackupSoc();
  
  public abstract long getTimestamp();
  
  public abstract boolean hasMeters();
}
