/*
 * Maps battery-mode wire numbers 0, 1 and 2 to constants, plus UNRECOGNIZED for anything else.
 * forNumber is the one switch that valueOf, the value map and the verifier all use, so a new mode
 * needs a case there as well as an enum entry.
 */
package com.mivinix.myenlighten;

/**
 * Protobuf enum {@code BattMode}
 */
public enum BattMode
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>BATT_MODE_FULL_BACKUP = 0;</code>
   */
  BATT_MODE_FULL_BACKUP(0),
  /**
   * <pre>
   *Battery mode
   * </pre>
   *
   * <code>BATT_MODE_SELF_CONS = 1;</code>
   */
  BATT_MODE_SELF_CONS(1),
  /**
   * <code>BATT_MODE_SAVINGS = 2;</code>
   */
  BATT_MODE_SAVINGS(2),
  /**
   * Holds -1 as a placeholder only; forNumber(-1) returns null, not this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>BATT_MODE_FULL_BACKUP = 0;</code>
   */
  public static final int BATT_MODE_FULL_BACKUP_VALUE = 0;
  /**
   * <pre>
   *Battery mode
   * </pre>
   *
   * <code>BATT_MODE_SELF_CONS = 1;</code>
   */
  public static final int BATT_MODE_SELF_CONS_VALUE = 1;
  /**
   * <code>BATT_MODE_SAVINGS = 2;</code>
   */
  public static final int BATT_MODE_SAVINGS_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number, so asking for one throws IllegalArgumentException.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static BattMode valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Any number other than 0, 1 or 2 yields null; for example forNumber(3) is null, which makes
   * isInRange(3) false.
   */
  public static BattMode forNumber(int value) {
    switch (value) {
      case 0: return BATT_MODE_FULL_BACKUP;
      case 1: return BATT_MODE_SELF_CONS;
      case 2: return BATT_MODE_SAVINGS;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<BattMode>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      BattMode> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<BattMode>() {
          @java.lang.Override
          public BattMode findValueByNumber(int number) {
            return BattMode.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return BattModeVerifier.INSTANCE;
  }

  private static final class BattModeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new BattModeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            return BattMode.forNumber(number) != null;
          }
        };

  /**
   * Wire number for this constant, set once by the constructor.
   */
  private final int value;

  private BattMode(int value) {
    this.value = value;
  }

}
