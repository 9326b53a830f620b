/*
 * Maps the numbers 0, 1 and 2 to three dry-contact kinds for protobuf lite messages, with
 * UNRECOGNIZED standing for a number outside that set. forNumber is the one lookup that both the
 * value map and the verifier delegate to, so a new constant also needs a new switch case there.
 */
package com.mivinix.myenlighten;

import com.google.protobuf.Internal;

public enum DryContactType
    implements Internal.EnumLite {
  TYPE_LOAD(0),
  TYPE_PV(1),
  TYPE_NONE(2),
  UNRECOGNIZED(-1),
  ;

  public static final int TYPE_LOAD_VALUE = 0;
  public static final int TYPE_PV_VALUE = 1;
  public static final int TYPE_NONE_VALUE = 2;


  /**
   * UNRECOGNIZED carries -1 only as a placeholder, so asking for its number throws instead of
   * returning it.
   */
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
  public static DryContactType valueOf(int value) {
    return forNumber(value);
  }

  public static DryContactType forNumber(int value) {
    switch (value) {
      case 0: return TYPE_LOAD;
      case 1: return TYPE_PV;
      case 2: return TYPE_NONE;
      // Unknown numbers give null, not UNRECOGNIZED; for example forNumber(7) is null, and
      // isInRange relies on that null to report false.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<DryContactType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      DryContactType> internalValueMap =
        new Internal.EnumLiteMap<DryContactType>() {
          public DryContactType findValueByNumber(int number) {
            return DryContactType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return DryContactTypeVerifier.INSTANCE;
  }

  private static final class DryContactTypeVerifier implements 
       Internal.EnumVerifier  {
    static final Internal.EnumVerifier
        INSTANCE = new DryContactTypeVerifier();
    public boolean isInRange(int number) {
      return DryContactType.forNumber(number) != null;
    }
  };

  private final int value;

  private DryContactType(int value) {
    this.value = value;
  }
}
