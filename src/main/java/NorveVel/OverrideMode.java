/*
 * Maps the protobuf enum numbers for the override flag: 0 is OVERRIDE_TRUE and 1 is
 * OVERRIDE_FALSE, with UNRECOGNIZED covering any other number read from the wire.
 */
package NorveVel;

import com.google.protobuf.Internal;

public enum OverrideMode
  implements Internal.EnumLite
{
  OVERRIDE_TRUE(0),
  OVERRIDE_FALSE(1),
  UNRECOGNIZED(-1);
  
  public static final int OVERRIDE_FALSE_VALUE = 1;
  public static final int OVERRIDE_TRUE_VALUE = 0;
  private static final Internal.EnumLiteMap<OverrideMode> internalValueMap = new Internal.EnumLiteMap<OverrideMode>()
  {
    @Override
    public OverrideMode findValueByNumber(int number)
    {
      return OverrideMode.forNumber(number);
    }
  };
  private final int value;
  
  private OverrideMode(int value)
  {
    this.value = value;
  }
  
  /**
   * Mind the order: 0 yields OVERRIDE_TRUE, so a field left at the proto3 default of 0 reads as an
   * override that is true. Any number besides 0 and 1 yields null.
   */
  public static OverrideMode forNumber(int number)
  {
    if (number != 0)
    {
      if (number != 1) {
        return null;
      }
      return OVERRIDE_FALSE;
    }
    return OVERRIDE_TRUE;
  }
  
  public static Internal.EnumLiteMap<OverrideMode> internalGetValueMap()
  {
    return internalValueMap;
  }
  
  public static Internal.EnumVerifier internalGetVerifier()
  {
    return OverrideModeVerifier.INSTANCE;
  }
  
  @Deprecated
  public static OverrideMode valueOf(int number)
  {
    return forNumber(number);
  }
  
  @Override
  public final int getNumber()
  {
    // Throws rather than exposing UNRECOGNIZED's -1.
    if (this != UNRECOGNIZED) {
      return this.value;
    }
    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
  }
  
  private static final class OverrideModeVerifier
    implements Internal.EnumVerifier
  {
    static final Internal.EnumVerifier INSTANCE = new OverrideModeVerifier();
    
    /**
     * Accepts exactly 0 and 1, the only numbers forNumber resolves.
     */
    @Override
    public boolean isInRange(int number)
    {
      return OverrideMode.forNumber(number) != null;
    }
  }
}
