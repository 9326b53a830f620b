package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by PowerModeSettings and its builder. getMode returns UNRECOGNIZED for
 * numbers TouMode lacks, while getModeValue keeps the raw number.
 */
public interface PowerModeSettingsOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return The enum numeric value on the wire for mode.
   */
  int getModeValue();
  /**
   * @return The mode.
   */
  TouMode getMode();

  /**
   * <code>int32 duration_min = 2;</code>
   * @return The durationMin.
   */
  int getDurationMin();

  /**
   * <code>int32 chg_discharge_rate = 3;</code>
   * @return The chgDischargeRate.
   */
  int getChgDischargeRate();

  /**
   * <code>int32 backup_soc_override = 4;</code>
   * @return The backupSocOverride.
   */
  int getBackupSocOverride();

  /**
   * <code>int32 delayInMins = 5;</code>
   * @return The delayInMins.
   */
  int getDelayInMins();
}
