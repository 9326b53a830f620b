package com.mivinix.myenlighten;

public enum GenRelayState
    implements com.google.protobuf.Internal.EnumLite {
  GEN_RELAY_AUTO(0),
  GEN_RELAY_OFF(1),
  GEN_RELAY_ON(2),
  /**
   * UNRECOGNIZED stands for any wire number not listed here. forNumber never returns it, and its
   * -1 is never a real value.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>GEN_RELAY_AUTO = 0;</code>
   */
  public static final int GEN_RELAY_AUTO_VALUE = 0;
  /**
   * <code>GEN_RELAY_OFF = 1;</code>
   */
  public static final int GEN_RELAY_OFF_VALUE = 1;
  /**
   * <code>GEN_RELAY_ON = 2;</code>
   */
  public static final int GEN_RELAY_ON_VALUE = 2;


  @Override
  public final int getNumber() {
    // Throwing here keeps the -1 placeholder from being written out as a value.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static GenRelayState valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static GenRelayState forNumber(int value) {
    switch (value) {
      case 0: return GEN_RELAY_AUTO;
      case 1: return GEN_RELAY_OFF;
      case 2: return GEN_RELAY_ON;
      // Unknown numbers give null rather than UNRECOGNIZED, so each caller decides how to map
      // them.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<GenRelayState>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      GenRelayState> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<GenRelayState>() {
          @Override
          public GenRelayState findValueByNumber(int number) {
            return GenRelayState.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return GenRelayStateVerifier.INSTANCE;
  }

  private static final class GenRelayStateVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new GenRelayStateVerifier();
          @Override
          public boolean isInRange(int number) {
            // Reuses forNumber, so a new constant only needs a new case there to be accepted.
            return GenRelayState.forNumber(number) != null;
          }
    };

  private final int value;

  private GenRelayState(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:GenRelayState)
}
