/*
 * Maps the integer wire values 0, 1 and 2 of a protobuf enum to constants and back, with
 * UNRECOGNIZED standing for any other number. forNumber is the single lookup: the deprecated
 * valueOf, the value map and the range verifier all call it, so a change to its switch changes all
 * three.
 */
package com.mivinix.myenlighten;

/**
 * Protobuf enum {@code IntertieAdminState}
 */
public enum IntertieAdminState
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>ON_GRID = 0;</code>
   */
  ON_GRID(0),
  /**
   * <code>OFF_GRID = 1;</code>
   */
  OFF_GRID(1),
  /**
   * <code>GRID_AUTO = 2;</code>
   */
  GRID_AUTO(2),
  /**
   * Holds -1 only as a placeholder; it has no switch case, so forNumber never returns it and
   * getNumber refuses it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ON_GRID = 0;</code>
   */
  public static final int ON_GRID_VALUE = 0;
  /**
   * <code>OFF_GRID = 1;</code>
   */
  public static final int OFF_GRID_VALUE = 1;
  /**
   * <code>GRID_AUTO = 2;</code>
   */
  public static final int GRID_AUTO_VALUE = 2;

  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number, so asking for one throws instead of returning -1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  @Deprecated
  public static IntertieAdminState valueOf(int value) {
    return forNumber(value);
  }

  public static IntertieAdminState forNumber(int value) {
    switch (value) {
      case 0: return ON_GRID;
      case 1: return OFF_GRID;
      case 2: return GRID_AUTO;
      // Unknown numbers, including -1, give null; IntertieCtrlCmd.getEnable turns that null into
      // UNRECOGNIZED.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<IntertieAdminState>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      IntertieAdminState> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<IntertieAdminState>() {
          @Override
          public IntertieAdminState findValueByNumber(int number) {
            return IntertieAdminState.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return IntertieAdminStateVerifier.INSTANCE;
  }

  private static final class IntertieAdminStateVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new IntertieAdminStateVerifier();
          @Override
          public boolean isInRange(int number) {
            // For example, 2 is in range, but 3 and -1 are not.
            return IntertieAdminState.forNumber(number) != null;
          }
    };

  private final int value;

  private IntertieAdminState(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:IntertieAdminState)
}
