package NorveVel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access for a dispatch command. PV serial numbers form a repeated string field, and
 * getPvSerialNbBytes gives the bytes of one entry. getTypeValue is the raw number behind getType.
 */
public interface ScheduleOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return A list containing the pvSerialNb.
   */
  List<String>
      getPvSerialNbList();
  /**
   * @return The count of pvSerialNb.
   */
  int getPvSerialNbCount();
  /**
   * @param index The index of the element to return.
   * @return The pvSerialNb at the given index.
   */
  String getPvSerialNb(int index);
  /**
   * @param index The index of the value to return.
   * @return The bytes of the pvSerialNb at the given index.
   */
  ByteString
      getPvSerialNbBytes(int index);

  /**
   * @return The enum numeric value on the wire for type.
   */
  int getTypeValue();
  /**
   * @return The type.
   */
  LoadType getType();

  ActionType getGridAction();

  int getEndTime();

  int getPriority();

  ContactType getId();

  ActionType getMicroGridAction();

  int getStartTime();

  int getMOverrideValue();

  OverrideMode getMOverride();

  BoolFlag getOverride();

  int getIdValue();

  int getGridActionValue();

  int getMicroGridActionValue();

  int getGenActionValue();

  int getOverrideValue();

  int getSocLow();

  /**
   * @return The loadName.
   */
  String getLoadName();
  /**
   * @return The bytes for loadName.
   */
  ByteString
      getLoadNameBytes();

  int getSocHigh();

  int getModeValue();

  ChargeMode getMode();

  ActionType getGenAction();

  int getBlackStartRetries();
}
