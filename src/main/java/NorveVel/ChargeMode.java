/*
 * Maps the wire numbers 0 and 1 of a protobuf enum field to MODE_MANUAL and MODE_SOC, and back;
 * UNRECOGNIZED stands for any other number read from the wire and has no number of its own.
 */
package NorveVel;

import com.google.protobuf.Internal;

public enum ChargeMode
  implements Internal.EnumLite
{
  MODE_MANUAL(0),  MODE_SOC(1),  UNRECOGNIZED(-1);
  
  public static final int MODE_MANUAL_VALUE = 0;
  public static final int MODE_SOC_VALUE = 1;
  private static final Internal.EnumLiteMap<ChargeMode> internalValueMap = new Internal.EnumLiteMap<ChargeMode>()
  {
    @Override
    public ChargeMode findValueByNumber(int number)
    {
      return ChargeMode.forNumber(number);
    }
  };
  private final int value;
  
  private ChargeMode(int value)
  {
    this.value = value;
  }
  
  /**
   * Returns null, not UNRECOGNIZED, for any number other than 0 or 1, such as 2 or -1; the
   * verifier below relies on that null to reject a number.
   */
  public static ChargeMode forNumber(int number)
  {
    if (number != 0)
    {
      if (number != 1) {
        return null;
      }
      return MODE_SOC;
    }
    return MODE_MANUAL;
  }
  
  public static Internal.EnumLiteMap<ChargeMode> internalGetValueMap()
  {
    return internalValueMap;
  }
  
  public static Internal.EnumVerifier internalGetVerifier()
  {
    return ChargeModeVerifier.INSTANCE;
  }
  
  @Deprecated
  public static ChargeMode valueOf(int number)
  {
    return forNumber(number);
  }
  
  @Override
  public final int getNumber()
  {
    // UNRECOGNIZED's -1 is never reported: asking for its number throws rather than letting -1 be
    // written out.
    if (this != UNRECOGNIZED) {
      return this.value;
    }
    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
  }
  
  private static final class ChargeModeVerifier
    implements Internal.EnumVerifier
  {
    static final Internal.EnumVerifier INSTANCE = new ChargeModeVerifier();
    
    @Override
    public boolean isInRange(int number)
    {
      return ChargeMode.forNumber(number) != null;
    }
  }
}
