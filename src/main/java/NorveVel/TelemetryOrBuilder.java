package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view shared by the message and its builder. The indexed getters take a position in the
 * matching list, and hasHeader tells whether the header was set.
 */
public abstract interface TelemetryOrBuilder
  extends MessageLiteOrBuilder
{
  public abstract int getCount();
  
  public abstract EnergySystem getConfig();
  
  public abstract int getConfigValue();
  
  public abstract int getExtraCount();
  
  public abstract Header getHeader();
  
  public abstract int getHeaderVersion();
  
  public abstract DeviceRecord getItems(int index);
  
  public abstract List<DeviceRecord> getItemsList();
  
  public abstract int getVersion();
  
  public abstract DeviceStatus getRecords(int index);
  
  public abstract List<DeviceStatus> getRecordsList();
  
  public abstract RelayEvent getSamples(int index);
  
  public abstract List<RelayEvent> getSamplesList();
  
  public abstract int getStatus();
  
  public abstract long getTimestamp();
  
  public abstract boolean hasHeader();
}
