/*
 * Holds one telemetry message: a protocol version, a timestamp, an optional nested EnergySystem, a
 * battery mode kept as its raw number, a backup SoC value, and three repeated lists of relay
 * events, device records and device statuses. Every setter on the message is private. Callers
 * change values through Builder, which calls copyOnWrite and then the matching private method on
 * its instance. The static parse methods pass DEFAULT_INSTANCE to GeneratedMessageLite, which
 * calls back into dynamicMethod for new instances, the field layout and the shared parser. Each
 * repeated field starts as the shared empty list and is replaced by a modifiable copy before its
 * first edit.
 */
package NorveVel;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import com.mivinix.myenlighten.BattMode;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class Telemetry
  extends GeneratedMessageLite<Telemetry, Telemetry.Builder>
  implements TelemetryOrBuilder
{
  /**
   * Wire field numbers of the eight fields, public so other code can refer to them.
   */
  public static final int BACKUP_SOC_FIELD_NUMBER = 5;
  public static final int BATT_MODE_FIELD_NUMBER = 4;
  /**
   * Prototype used by every static factory and parse method. The static block sets it before it is
   * registered.
   */
  private static final Telemetry DEFAULT_INSTANCE;
  public static final int DRY_CONTACT_RELAY_NAME_FIELD_NUMBER = 7;
  public static final int DRY_CONTACT_RELAY_STATUS_FIELD_NUMBER = 6;
  public static final int LOAD_STATUS_FIELD_NUMBER = 8;
  public static final int METERS_FIELD_NUMBER = 3;
  /**
   * Created on the first GET_PARSER request and reused after that. It is volatile so that the
   * unlocked read in dynamicMethod sees a fully built parser.
   */
  private static volatile Parser<Telemetry> PARSER;
  public static final int PROTOCOL_VER_FIELD_NUMBER = 1;
  public static final int TIMESTAMP_FIELD_NUMBER = 2;
  /**
   * The scalar fields have no presence flag, so zero means both unset and set to zero. Only
   * meters_ has a has method.
   */
  private int backupSoc_;
  private int battMode_;
  /**
   * Each list starts as the library's shared empty list, which cannot be modified. Any add, set or
   * remove must first go through the matching ensure...IsMutable method.
   */
  private Internal.ProtobufList<DeviceRecord> dryContactRelayName_ = GeneratedMessageLite.emptyProtobufList();
  private Internal.ProtobufList<RelayEvent> dryContactRelayStatus_ = GeneratedMessageLite.emptyProtobufList();
  private Internal.ProtobufList<DeviceStatus> loadStatus_ = GeneratedMessageLite.emptyProtobufList();
  /**
   * Null means unset: hasMeters tests for null, and getMeters returns the default EnergySystem in
   * that case.
   */
  private EnergySystem meters_;
  private int protocolVer_;
  private long timestamp_;
  
  static
  {
    // The instance must exist before it is registered, because registerDefaultInstance stores this
    // object so the library can find it by class.
    DEFAULT_INSTANCE = new Telemetry();
    GeneratedMessageLite.registerDefaultInstance(Telemetry.class, DEFAULT_INSTANCE);
  }
  
  private Telemetry()
  {
  }
  
  /**
   * The private mutators below are reached through Builder, which runs copyOnWrite first. They
   * edit this object in place.
   */
  private void addAllDryContactRelayName(Iterable<? extends DeviceRecord> paramIterable)
  {
    ensureDryContactRelayNameIsMutable();
    // Makes the list modifiable first, then appends the elements in iteration order after those
    // already present.
    AbstractMessageLite.addAll(paramIterable, dryContactRelayName_);
  }
  
  private void addAllDryContactRelayStatus(Iterable<? extends RelayEvent> paramIterable)
  {
    ensureDryContactRelayStatusIsMutable();
    AbstractMessageLite.addAll(paramIterable, dryContactRelayStatus_);
  }
  
  private void addAllLoadStatus(Iterable<? extends DeviceStatus> paramIterable)
  {
    ensureLoadStatusIsMutable();
    AbstractMessageLite.addAll(paramIterable, loadStatus_);
  }
  
  /**
   * Inserts at the index and shifts later elements up. An index below zero or above the current
   * size throws IndexOutOfBoundsException.
   */
  private void addDryContactRelayName(int paramInt, DeviceRecord paramDeviceRecord)
  {
    // getClass() works as a null check: a null element throws NullPointerException here, before
    // the list is copied or changed.
    paramDeviceRecord.getClass();
    ensureDryContactRelayNameIsMutable();
    dryContactRelayName_.add(paramInt, paramDeviceRecord);
  }
  
  private void addDryContactRelayName(DeviceRecord paramDeviceRecord)
  {
    paramDeviceRecord.getClass();
    ensureDryContactRelayNameIsMutable();
    dryContactRelayName_.add(paramDeviceRecord);
  }
  
  private void addDryContactRelayStatus(int paramInt, RelayEvent paramRelayEvent)
  {
    paramRelayEvent.getClass();
    ensureDryContactRelayStatusIsMutable();
    dryContactRelayStatus_.add(paramInt, paramRelayEvent);
  }
  
  private void addDryContactRelayStatus(RelayEvent paramRelayEvent)
  {
    paramRelayEvent.getClass();
    ensureDryContactRelayStatusIsMutable();
    dryContactRelayStatus_.add(paramRelayEvent);
  }
  
  private void addLoadStatus(int paramInt, DeviceStatus paramDeviceStatus)
  {
    // The same null check and copy-before-write order as for the other lists, applied to
    // loadStatus_.
    paramDeviceStatus.getClass();
    ensureLoadStatusIsMutable();
    loadStatus_.add(paramInt, paramDeviceStatus);
  }
  
  private void addLoadStatus(DeviceStatus paramDeviceStatus)
  {
    paramDeviceStatus.getClass();
    ensureLoadStatusIsMutable();
    loadStatus_.add(paramDeviceStatus);
  }
  
  private void clearBackupSoc()
  {
    backupSoc_ = 0;
  }
  
  private void clearBattMode()
  {
    battMode_ = 0;
  }
  
  /**
   * Assigns the shared empty list instead of clearing in place, so a list reference handed out
   * earlier keeps its old contents.
   */
  private void clearDryContactRelayName()
  {
    dryContactRelayName_ = GeneratedMessageLite.emptyProtobufList();
  }
  
  private void clearDryContactRelayStatus()
  {
    dryContactRelayStatus_ = GeneratedMessageLite.emptyProtobufList();
  }
  
  private void clearLoadStatus()
  {
    loadStatus_ = GeneratedMessageLite.emptyProtobufList();
  }
  
  /**
   * After this call hasMeters returns false and getMeters falls back to the default instance.
   */
  private void clearMeters()
  {
    meters_ = null;
  }
  
  private void clearProtocolVer()
  {
    protocolVer_ = 0;
  }
  
  private void clearTimestamp()
  {
    timestamp_ = 0L;
  }
  
  /**
   * Copies only when the current list cannot be modified, such as the shared empty list. Once
   * copied, later edits go straight to that copy with no further copying.
   */
  private void ensureDryContactRelayNameIsMutable()
  {
    Internal.ProtobufList<DeviceRecord> localProtobufList = dryContactRelayName_;
    if (!localProtobufList.isModifiable()) {
      dryContactRelayName_ = GeneratedMessageLite.mutableCopy(localProtobufList);
    }
  }
  
  private void ensureDryContactRelayStatusIsMutable()
  {
    Internal.ProtobufList<RelayEvent> localProtobufList = dryContactRelayStatus_;
    if (!localProtobufList.isModifiable()) {
      dryContactRelayStatus_ = GeneratedMessageLite.mutableCopy(localProtobufList);
    }
  }
  
  private void ensureLoadStatusIsMutable()
  {
    Internal.ProtobufList<DeviceStatus> localProtobufList = loadStatus_;
    if (!localProtobufList.isModifiable()) {
      loadStatus_ = GeneratedMessageLite.mutableCopy(localProtobufList);
    }
  }
  
  /**
   * Shared prototype with every field at its default. newBuilder, parser() and the parse methods
   * all start from it.
   */
  public static Telemetry getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * A null argument throws NullPointerException at getClass. If meters_ holds a value other than
   * the default instance, the two are merged field by field; otherwise the argument replaces it.
   * For example, with meters_ null, merging X leaves meters_ == X; with meters_ holding Y, the
   * result is a new message built from Y with X merged over it.
   */
  private void mergeMeters(EnergySystem paramEnergySystem)
  {
    paramEnergySystem.getClass();
    EnergySystem localEnergySystem = meters_;
    if ((localEnergySystem != null) && (localEnergySystem != EnergySystem.getDefaultInstance())) {
      // buildPartial skips the required-field check that build would make.
      meters_ = EnergySystem.newBuilderFrom(meters_).mergeFrom(paramEnergySystem).buildPartial();
    } else {
      meters_ = paramEnergySystem;
    }
  }
  
  public static Builder newBuilder()
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }
  
  /**
   * The builder starts from a copy of the given message's fields, so edits made through it leave
   * paramTelemetry unchanged.
   */
  public static Builder newBuilder(Telemetry paramTelemetry)
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder(paramTelemetry);
  }
  
  public static Telemetry parseDelimitedFrom(InputStream paramInputStream)
    throws IOException
  {
    // Reads a varint length prefix and then that many bytes. If the stream is already at its end,
    // it returns null instead of throwing.
    return (Telemetry)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream);
  }
  
  public static Telemetry parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return (Telemetry)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
  }
  
  public static Telemetry parseFrom(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    // Malformed input throws InvalidProtocolBufferException. The byte-array, ByteBuffer,
    // ByteString and stream overloads differ only in where the bytes come from.
    return (Telemetry)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString);
  }
  
  public static Telemetry parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (Telemetry)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteString, paramExtensionRegistryLite);
  }
  
  public static Telemetry parseFrom(CodedInputStream paramCodedInputStream)
    throws IOException
  {
    return (Telemetry)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream);
  }
  
  public static Telemetry parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return (Telemetry)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInputStream, paramExtensionRegistryLite);
  }
  
  public static Telemetry parseFrom(InputStream paramInputStream)
    throws IOException
  {
    return (Telemetry)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream);
  }
  
  public static Telemetry parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return (Telemetry)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistryLite);
  }
  
  public static Telemetry parseFrom(ByteBuffer paramByteBuffer)
    throws InvalidProtocolBufferException
  {
    return (Telemetry)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer);
  }
  
  public static Telemetry parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (Telemetry)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer, paramExtensionRegistryLite);
  }
  
  public static Telemetry parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return (Telemetry)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte);
  }
  
  public static Telemetry parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (Telemetry)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte, paramExtensionRegistryLite);
  }
  
  /**
   * Returns the same lazily created parser that the GET_PARSER branch of dynamicMethod hands out.
   */
  public static Parser<Telemetry> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  /**
   * An index outside 0 to size minus one throws IndexOutOfBoundsException.
   */
  private void removeDryContactRelayName(int paramInt)
  {
    ensureDryContactRelayNameIsMutable();
    dryContactRelayName_.remove(paramInt);
  }
  
  private void removeDryContactRelayStatus(int paramInt)
  {
    ensureDryContactRelayStatusIsMutable();
    dryContactRelayStatus_.remove(paramInt);
  }
  
  private void removeLoadStatus(int paramInt)
  {
    ensureLoadStatusIsMutable();
    loadStatus_.remove(paramInt);
  }
  
  private void setBackupSoc(int paramInt)
  {
    backupSoc_ = paramInt;
  }
  
  /**
   * Stores the enum's number. A null argument throws NullPointerException at getNumber.
   */
  private void setBattMode(BattMode paramHeader)
  {
    battMode_ = paramHeader.getNumber();
  }
  
  /**
   * The number is stored unchecked. getBattMode reads numbers that BattMode does not know as
   * UNRECOGNIZED, while getBattModeValue returns them unchanged.
   */
  private void setBattModeValue(int paramInt)
  {
    battMode_ = paramInt;
  }
  
  /**
   * Replaces the element at the index, which must be below the current size. A null element throws
   * NullPointerException before the list is touched.
   */
  private void setDryContactRelayName(int paramInt, DeviceRecord paramDeviceRecord)
  {
    paramDeviceRecord.getClass();
    ensureDryContactRelayNameIsMutable();
    dryContactRelayName_.set(paramInt, paramDeviceRecord);
  }
  
  private void setDryContactRelayStatus(int paramInt, RelayEvent paramRelayEvent)
  {
    paramRelayEvent.getClass();
    ensureDryContactRelayStatusIsMutable();
    dryContactRelayStatus_.set(paramInt, paramRelayEvent);
  }
  
  private void setLoadStatus(int paramInt, DeviceStatus paramDeviceStatus)
  {
    paramDeviceStatus.getClass();
    ensureLoadStatusIsMutable();
    loadStatus_.set(paramInt, paramDeviceStatus);
  }
  
  /**
   * A null argument throws NullPointerException. Use clearMeters to unset the field.
   */
  private void setMeters(EnergySystem paramEnergySystem)
  {
    paramEnergySystem.getClass();
    meters_ = paramEnergySystem;
  }
  
  private void setProtocolVer(int paramInt)
  {
    protocolVer_ = paramInt;
  }
  
  private void setTimestamp(long paramLong)
  {
    timestamp_ = paramLong;
  }
  
  /**
   * Callback through which GeneratedMessageLite asks for new objects, the field layout, the parser
   * and the initialization state. Each kind of request is one case of the switch.
   */
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke paramMethodToInvoke, Object paramObject1, Object paramObject2)
  {
    switch (paramMethodToInvoke)
    {
    case NEW_MUTABLE_INSTANCE: 
      return new Telemetry();
    case NEW_BUILDER: 
      return new Builder();
    case BUILD_MESSAGE_INFO: 
      // The encoded layout string and the Object array describe the fields together. The array
      // names the private fields in field-number order 1 to 8, and each repeated message field is
      // followed by its element class. The names must match the field declarations exactly,
      // because the library finds the fields by name. A field that is added, renamed or reordered
      // must be reflected in both arguments.
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\000\b\000\000\001\b\b\000\003\000\001\004\002\003\003\t\004\f\005\004\006\033\007\033\b\033", new Object[] { "protocolVer_", "timestamp_", "meters_", "battMode_", "backupSoc_", "dryContactRelayStatus_", RelayEvent.class, "dryContactRelayName_", DeviceRecord.class, "loadStatus_", DeviceStatus.class });
    case GET_DEFAULT_INSTANCE: 
      return DEFAULT_INSTANCE;
    case GET_PARSER: 
      // Double-checked locking: the volatile field is read once without a lock and again under the
      // class lock, so concurrent first calls create only one parser.
      Parser<Telemetry> localParser = PARSER;
      if (localParser == null) {
        synchronized (Telemetry.class)
        {
          localParser = PARSER;
          if (localParser == null)
          {
            localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<Telemetry>(DEFAULT_INSTANCE);
            PARSER = localParser;
          }
        }
      }
      return localParser;
    case GET_MEMOIZED_IS_INITIALIZED: 
      // Reports the message as initialized without checking its fields, so no required-field check
      // holds up parsing or build. The matching SET request is ignored.
      return Byte.valueOf((byte)1);
    case SET_MEMOIZED_IS_INITIALIZED: 
      return null;
    default: 
      // Any other request type throws UnsupportedOperationException.
      throw new UnsupportedOperationException();
    }
  }
  
  public int getBackupSoc()
  {
    return backupSoc_;
  }
  
  /**
   * Never returns null. Numbers that BattMode does not know come back as UNRECOGNIZED.
   */
  public BattMode getBattMode()
  {
    BattMode localHeader = BattMode.forNumber(battMode_);
    if (localHeader == null) {
      localHeader = BattMode.UNRECOGNIZED;
    }
    return localHeader;
  }
  
  public int getBattModeValue()
  {
    return battMode_;
  }
  
  /**
   * The index must lie in 0 to count minus one, or IndexOutOfBoundsException is thrown.
   */
  public DeviceRecord getDryContactRelayName(int paramInt)
  {
    return (DeviceRecord)dryContactRelayName_.get(paramInt);
  }
  
  public int getDryContactRelayNameCount()
  {
    return dryContactRelayName_.size();
  }
  
  /**
   * Returns the backing list itself, not a copy. Builder exposes it only through an unmodifiable
   * view.
   */
  public List<DeviceRecord> getDryContactRelayNameList()
  {
    return dryContactRelayName_;
  }
  
  /**
   * Returns the same element as getDryContactRelayName, typed as the read-only interface.
   */
  public DeviceRecordOrBuilder getDryContactRelayNameOrBuilder(int paramInt)
  {
    return (DeviceRecordOrBuilder)dryContactRelayName_.get(paramInt);
  }
  
  public List<? extends DeviceRecordOrBuilder> getDryContactRelayNameOrBuilderList()
  {
    return dryContactRelayName_;
  }
  
  public RelayEvent getDryContactRelayStatus(int paramInt)
  {
    return (RelayEvent)dryContactRelayStatus_.get(paramInt);
  }
  
  public int getDryContactRelayStatusCount()
  {
    return dryContactRelayStatus_.size();
  }
  
  public List<RelayEvent> getDryContactRelayStatusList()
  {
    return dryContactRelayStatus_;
  }
  
  public RelayEventOrBuilder getDryContactRelayStatusOrBuilder(int paramInt)
  {
    return (RelayEventOrBuilder)dryContactRelayStatus_.get(paramInt);
  }
  
  public List<? extends RelayEventOrBuilder> getDryContactRelayStatusOrBuilderList()
  {
    return dryContactRelayStatus_;
  }
  
  public DeviceStatus getLoadStatus(int paramInt)
  {
    return (DeviceStatus)loadStatus_.get(paramInt);
  }
  
  public int getLoadStatusCount()
  {
    return loadStatus_.size();
  }
  
  /**
   * Also the backing list itself. Edits to it would bypass copyOnWrite.
   */
  public List<DeviceStatus> getLoadStatusList()
  {
    return loadStatus_;
  }
  
  public DeviceStatusOrBuilder getLoadStatusOrBuilder(int paramInt)
  {
    return (DeviceStatusOrBuilder)loadStatus_.get(paramInt);
  }
  
  public List<? extends DeviceStatusOrBuilder> getLoadStatusOrBuilderList()
  {
    return loadStatus_;
  }
  
  /**
   * Returns the default EnergySystem instead of null when the field is unset. Use hasMeters to
   * tell an unset field from one set to an empty value.
   */
  public EnergySystem getMeters()
  {
    EnergySystem localEnergySystem = meters_;
    if (localEnergySystem == null) {
      localEnergySystem = EnergySystem.getDefaultInstance();
    }
    return localEnergySystem;
  }
  
  public int getProtocolVer()
  {
    return protocolVer_;
  }
  
  public long getTimestamp()
  {
    return timestamp_;
  }
  
  /**
   * This is the only presence test in the message. The scalar fields and lists have none.
   */
  public boolean hasMeters()
  {
    return meters_ != null;
  }
  
  /**
   * Wraps a Telemetry held as instance. Every mutator calls copyOnWrite before editing, so a
   * message already returned by build is not changed later, and each returns this so calls can be
   * chained. The getters read instance without copying.
   */
  public static final class Builder
    extends GeneratedMessageLite.Builder<Telemetry, Builder>
    implements TelemetryOrBuilder
  {
    private Builder()
    {
      // Starts from the default instance. copyOnWrite replaces it with a private copy at the first
      // edit.
      super(DEFAULT_INSTANCE);
    }
    
    public Builder addAllDryContactRelayName(Iterable<? extends DeviceRecord> paramIterable)
    {
      copyOnWrite();
      ((Telemetry)instance).addAllDryContactRelayName(paramIterable);
      return this;
    }
    
    public Builder addAllDryContactRelayStatus(Iterable<? extends RelayEvent> paramIterable)
    {
      copyOnWrite();
      ((Telemetry)instance).addAllDryContactRelayStatus(paramIterable);
      return this;
    }
    
    public Builder addAllLoadStatus(Iterable<? extends DeviceStatus> paramIterable)
    {
      copyOnWrite();
      ((Telemetry)instance).addAllLoadStatus(paramIterable);
      return this;
    }
    
    public Builder addDryContactRelayName(int paramInt, DeviceRecord.Builder paramBuilder)
    {
      // Builds the element from paramBuilder now, so later edits to that builder do not reach this
      // list.
      copyOnWrite();
      ((Telemetry)instance).addDryContactRelayName(paramInt, (DeviceRecord)paramBuilder.build());
      return this;
    }
    
    public Builder addDryContactRelayName(int paramInt, DeviceRecord paramDeviceRecord)
    {
      copyOnWrite();
      ((Telemetry)instance).addDryContactRelayName(paramInt, paramDeviceRecord);
      return this;
    }
    
    public Builder addDryContactRelayName(DeviceRecord.Builder paramBuilder)
    {
      copyOnWrite();
      ((Telemetry)instance).addDryContactRelayName((DeviceRecord)paramBuilder.build());
      return this;
    }
    
    public Builder addDryContactRelayName(DeviceRecord paramDeviceRecord)
    {
      copyOnWrite();
      ((Telemetry)instance).addDryContactRelayName(paramDeviceRecord);
      return this;
    }
    
    public Builder addDryContactRelayStatus(int paramInt, RelayEvent.Builder paramBuilder)
    {
      copyOnWrite();
      ((Telemetry)instance).addDryContactRelayStatus(paramInt, (RelayEvent)paramBuilder.build());
      return this;
    }
    
    public Builder addDryContactRelayStatus(int paramInt, RelayEvent paramRelayEvent)
    {
      copyOnWrite();
      ((Telemetry)instance).addDryContactRelayStatus(paramInt, paramRelayEvent);
      return this;
    }
    
    public Builder addDryContactRelayStatus(RelayEvent.Builder paramBuilder)
    {
      copyOnWrite();
      ((Telemetry)instance).addDryContactRelayStatus((RelayEvent)paramBuilder.build());
      return this;
    }
    
    public Builder addDryContactRelayStatus(RelayEvent paramRelayEvent)
    {
      copyOnWrite();
      ((Telemetry)instance).addDryContactRelayStatus(paramRelayEvent);
      return this;
    }
    
    public Builder addLoadStatus(int paramInt, DeviceStatus.Builder paramBuilder)
    {
      copyOnWrite();
      ((Telemetry)instance).addLoadStatus(paramInt, (DeviceStatus)paramBuilder.build());
      return this;
    }
    
    public Builder addLoadStatus(int paramInt, DeviceStatus paramDeviceStatus)
    {
      copyOnWrite();
      ((Telemetry)instance).addLoadStatus(paramInt, paramDeviceStatus);
      return this;
    }
    
    public Builder addLoadStatus(DeviceStatus.Builder paramBuilder)
    {
      copyOnWrite();
      ((Telemetry)instance).addLoadStatus((DeviceStatus)paramBuilder.build());
      return this;
    }
    
    public Builder addLoadStatus(DeviceStatus paramDeviceStatus)
    {
      copyOnWrite();
      ((Telemetry)instance).addLoadStatus(paramDeviceStatus);
      return this;
    }
    
    /**
     * Resets the value to zero, which the message cannot tell apart from an explicit zero.
     */
    public Builder clearBackupSoc()
    {
      copyOnWrite();
      ((Telemetry)instance).clearBackupSoc();
      return this;
    }
    
    public Builder clearBattMode()
    {
      copyOnWrite();
      ((Telemetry)instance).clearBattMode();
      return this;
    }
    
    public Builder clearDryContactRelayName()
    {
      copyOnWrite();
      ((Telemetry)instance).clearDryContactRelayName();
      return this;
    }
    
    public Builder clearDryContactRelayStatus()
    {
      copyOnWrite();
      ((Telemetry)instance).clearDryContactRelayStatus();
      return this;
    }
    
    public Builder clearLoadStatus()
    {
      copyOnWrite();
      ((Telemetry)instance).clearLoadStatus();
      return this;
    }
    
    public Builder clearMeters()
    {
      copyOnWrite();
      ((Telemetry)instance).clearMeters();
      return this;
    }
    
    public Builder clearProtocolVer()
    {
      copyOnWrite();
      ((Telemetry)instance).clearProtocolVer();
      return this;
    }
    
    public Builder clearTimestamp()
    {
      copyOnWrite();
      ((Telemetry)instance).clearTimestamp();
      return this;
    }
    
    public int getBackupSoc()
    {
      return ((Telemetry)instance).getBackupSoc();
    }
    
    public BattMode getBattMode()
    {
      return ((Telemetry)instance).getBattMode();
    }
    
    public int getBattModeValue()
    {
      return ((Telemetry)instance).getBattModeValue();
    }
    
    public DeviceRecord getDryContactRelayName(int paramInt)
    {
      return ((Telemetry)instance).getDryContactRelayName(paramInt);
    }
    
    public int getDryContactRelayNameCount()
    {
      return ((Telemetry)instance).getDryContactRelayNameCount();
    }
    
    public List<DeviceRecord> getDryContactRelayNameList()
    {
      // Wrapped read-only so callers cannot change the list without going through copyOnWrite.
      return Collections.unmodifiableList(((Telemetry)instance).getDryContactRelayNameList());
    }
    
    public RelayEvent getDryContactRelayStatus(int paramInt)
    {
      return ((Telemetry)instance).getDryContactRelayStatus(paramInt);
    }
    
    public int getDryContactRelayStatusCount()
    {
      return ((Telemetry)instance).getDryContactRelayStatusCount();
    }
    
    public List<RelayEvent> getDryContactRelayStatusList()
    {
      return Collections.unmodifiableList(((Telemetry)instance).getDryContactRelayStatusList());
    }
    
    public DeviceStatus getLoadStatus(int paramInt)
    {
      return ((Telemetry)instance).getLoadStatus(paramInt);
    }
    
    public int getLoadStatusCount()
    {
      return ((Telemetry)instance).getLoadStatusCount();
    }
    
    public List<DeviceStatus> getLoadStatusList()
    {
      return Collections.unmodifiableList(((Telemetry)instance).getLoadStatusList());
    }
    
    /**
     * Shows the same default-instance fallback as the message, so check hasMeters for presence.
     */
    public EnergySystem getMeters()
    {
      return ((Telemetry)instance).getMeters();
    }
    
    public int getProtocolVer()
    {
      return ((Telemetry)instance).getProtocolVer();
    }
    
    public long getTimestamp()
    {
      return ((Telemetry)instance).getTimestamp();
    }
    
    public boolean hasMeters()
    {
      return ((Telemetry)instance).hasMeters();
    }
    
    /**
     * Merges into any existing meters value instead of replacing it. The argument replaces the
     * value only when the field is unset or holds the default instance.
     */
    public Builder mergeMeters(EnergySystem paramEnergySystem)
    {
      copyOnWrite();
      ((Telemetry)instance).mergeMeters(paramEnergySystem);
      return this;
    }
    
    /**
     * Removes the element and shifts later ones down. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    public Builder removeDryContactRelayName(int paramInt)
    {
      copyOnWrite();
      ((Telemetry)instance).removeDryContactRelayName(paramInt);
      return this;
    }
    
    public Builder removeDryContactRelayStatus(int paramInt)
    {
      copyOnWrite();
      ((Telemetry)instance).removeDryContactRelayStatus(paramInt);
      return this;
    }
    
    public Builder removeLoadStatus(int paramInt)
    {
      copyOnWrite();
      ((Telemetry)instance).removeLoadStatus(paramInt);
      return this;
    }
    
    /**
     * There is no range check, so any int is stored as given.
     */
    public Builder setBackupSoc(int paramInt)
    {
      copyOnWrite();
      ((Telemetry)instance).setBackupSoc(paramInt);
      return this;
    }
    
    /**
     * Passing null throws NullPointerException before anything is stored.
     */
    public Builder setBattMode(BattMode paramHeader)
    {
      copyOnWrite();
      ((Telemetry)instance).setBattMode(paramHeader);
      return this;
    }
    
    /**
     * Accepts numbers that BattMode does not know. They read back as UNRECOGNIZED through
     * getBattMode.
     */
    public Builder setBattModeValue(int paramInt)
    {
      copyOnWrite();
      ((Telemetry)instance).setBattModeValue(paramInt);
      return this;
    }
    
    public Builder setDryContactRelayName(int paramInt, DeviceRecord.Builder paramBuilder)
    {
      copyOnWrite();
      ((Telemetry)instance).setDryContactRelayName(paramInt, (DeviceRecord)paramBuilder.build());
      return this;
    }
    
    public Builder setDryContactRelayName(int paramInt, DeviceRecord paramDeviceRecord)
    {
      copyOnWrite();
      ((Telemetry)instance).setDryContactRelayName(paramInt, paramDeviceRecord);
      return this;
    }
    
    public Builder setDryContactRelayStatus(int paramInt, RelayEvent.Builder paramBuilder)
    {
      copyOnWrite();
      ((Telemetry)instance).setDryContactRelayStatus(paramInt, (RelayEvent)paramBuilder.build());
      return this;
    }
    
    public Builder setDryContactRelayStatus(int paramInt, RelayEvent paramRelayEvent)
    {
      copyOnWrite();
      ((Telemetry)instance).setDryContactRelayStatus(paramInt, paramRelayEvent);
      return this;
    }
    
    public Builder setLoadStatus(int paramInt, DeviceStatus.Builder paramBuilder)
    {
      copyOnWrite();
      ((Telemetry)instance).setLoadStatus(paramInt, (DeviceStatus)paramBuilder.build());
      return this;
    }
    
    public Builder setLoadStatus(int paramInt, DeviceStatus paramDeviceStatus)
    {
      copyOnWrite();
      ((Telemetry)instance).setLoadStatus(paramInt, paramDeviceStatus);
      return this;
    }
    
    /**
     * Builds the EnergySystem from paramBuilder at call time, so later edits to that builder are
     * not seen here.
     */
    public Builder setMeters(EnergySystem.Builder paramBuilder)
    {
      copyOnWrite();
      ((Telemetry)instance).setMeters((EnergySystem)paramBuilder.build());
      return this;
    }
    
    /**
     * Replaces any existing meters value outright, unlike mergeMeters. A null argument throws
     * NullPointerException.
     */
    public Builder setMeters(EnergySystem paramEnergySystem)
    {
      copyOnWrite();
      ((Telemetry)instance).setMeters(paramEnergySystem);
      return this;
    }
    
    public Builder setProtocolVer(int paramInt)
    {
      copyOnWrite();
      ((Telemetry)instance).setProtocolVer(paramInt);
      return this;
    }
    
    /**
     * Stores the long as given, with no range or unit check.
     */
    public Builder setTimestamp(long paramLong)
    {
      copyOnWrite();
      ((Telemetry)instance).setTimestamp(paramLong);
      return this;
    }
  }
}
