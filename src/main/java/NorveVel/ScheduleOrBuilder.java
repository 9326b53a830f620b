package NorveVel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access for a schedule message. Days form a repeated string field, and getDataBytes gives
 * the bytes of one entry. getTypeValue is the raw number behind getType.
 */
public interface ScheduleOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return A list containing the days.
   */
  List<String>
      getDaysList();
  /**
   * @return The count of days.
   */
  int getDayCount();
  /**
   * @param index The index of the element to return.
   * @return The days at the given index.
   */
  String getDays(int index);
  /**
   * @param index The index of the value to return.
   * @return The bytes of the days at the given index.
   */
  ByteString
      getDataBytes(int index);

  /**
   * @return The enum numeric value on the wire for type.
   */
  int getTypeValue();
  /**
   * @return The type.
   */
  LoadType getType();

  ActionType getActionType();

  int getEndTime();

  int getPriority();

  ContactType getId();

  ActionType getName();

  int getStartTime();

  int getRecurrenceValue();

  OverrideMode getRecurrence();

  BoolFlag getStatus();

  int getStartDay();

  int getEndDay();

  int getRepeatInterval();

  int getRepeatCount();

  int getSlotIndex();

  int getLength();

  /**
   * @return The date.
   */
  String getDate();
  /**
   * @return The bytes for date.
   */
  ByteString
      getDateBytes();

  int getTargetSoc();

  int getActionValue();

  ChargeMode getAction();

  ActionType getAlternateAction();

  int getOffset();
}
