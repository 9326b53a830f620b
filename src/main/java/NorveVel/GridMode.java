package NorveVel;

import com.google.protobuf.Internal;

/**
 * Grid mode wire values. UNRECOGNIZED stands for numbers not listed here.
 */
public enum GridMode
    implements Internal.EnumLite {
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
    // UNRECOGNIZED has no wire number, so this throws instead of returning -1.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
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
  public static GridMode valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static GridMode forNumber(int value) {
    switch (value) {
      case 0: return ON_GRID;
      case 1: return OFF_GRID;
      case 2: return GRID_AUTO;
      // Unknown numbers give null, not UNRECOGNIZED, so callers must map null themselves.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<GridMode>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      GridMode> internalValueMap =
        new Internal.EnumLiteMap<GridMode>() {
          @Override
          public GridMode findValueByNumber(int number) {
            return GridMode.forNumber(number);
          }
        };

    public static Internal.EnumVerifier 
        internalGetVerifier() {
      return GridModeVerifier.INSTANCE;
    }

    private static final class GridModeVerifier implements 
         Internal.EnumVerifier { 
            static final Internal.EnumVerifier           INSTANCE = new GridModeVerifier();
            @Override
            public boolean isInRange(int number) {
              // Accepts exactly 0, 1 and 2.
              return GridMode.forNumber(number) != null;
            }
          };

  private final int value;

  private GridMode(int value) {
    this.value = value;
  }

}
