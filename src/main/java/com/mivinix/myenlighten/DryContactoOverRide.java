/*
 * Maps the numbers 0 and 1 to two override states for protobuf lite messages, with UNRECOGNIZED
 * for any other number. The value map and the verifier both go through forNumber, so its switch is
 * the single place that decides which numbers are valid.
 */
package com.mivinix.myenlighten;

import com.google.protobuf.Internal;

public enum DryContactoOverRide
    implements Internal.EnumLite {
  /**
   * TRUE has the number 0 and FALSE the number 1, so these numbers cannot be read as boolean bits.
   */
  TRUE(0),
  FALSE(1),
  UNRECOGNIZED(-1),
  ;

  public static final int TRUE_VALUE = 0;
  public static final int FALSE_VALUE = 1;


  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static DryContactoOverRide valueOf(int value) {
    return forNumber(value);
  }

  public static DryContactoOverRide forNumber(int value) {
    switch (value) {
      case 0: return TRUE;
      case 1: return FALSE;
      // Numbers other than 0 and 1 give null, which isInRange turns into false.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<DryContactoOverRide>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      DryContactoOverRide> internalValueMap =
        new Internal.EnumLiteMap<DryContactoOverRide>() {
          public DryContactoOverRide findValueByNumber(int number) {
            return DryContactoOverRide.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return DryContactoOverRideVerifier.INSTANCE;
  }

  private static final class DryContactoOverRideVerifier implements 
       Internal.EnumVerifier  {
    static final Internal.EnumVerifier
        INSTANCE = new DryContactoOverRideVerifier();
    public boolean isInRange(int number) {
      return DryContactoOverRide.forNumber(number) != null;
    }
  };

  private final int value;

  private DryContactoOverRide(int value) {
    this.value = value;
  }
}
