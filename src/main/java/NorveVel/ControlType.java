/*
 * Defines the protobuf enum of control types, numbered 0 through 11, with UNRECOGNIZED for numbers
 * outside that set. forNumber is the single lookup from number to constant: the value map used
 * when parsing and the range verifier both delegate to it, so a number it does not list is treated
 * as unknown everywhere.
 */
package NorveVel;

import com.google.protobuf.Internal;

public enum ControlType
  implements Internal.EnumLite
{
  REPORT_CTRL(0),
  INTERTIE_CTRL(1),
  STORAGE_TOU_CTRL(2),
  TASK_WAITING(3),
  LIVE_DEBUG(4),
  GEN_RELAY_CTRL(5),
  DRY_CONTACT_CONF(6),
  DEMAND_RESPONSE_CTRL(7),
  TUNNEL_CTRL(8),
  REST_API(9),
  AGGREGATE_LIVESTREAM_CTRL(10),
  FFT_CTRL(11),
  UNRECOGNIZED(-1);
  
  /**
   * These constants repeat the numbers passed to the constructors below; a change to one must be
   * matched in the other and in forNumber.
   */
  public static final int AGGREGATE_LIVESTREAM_CTRL_VALUE = 10;
  public static final int DEMAND_RESPONSE_CTRL_VALUE = 7;
  public static final int DRY_CONTACT_CONF_VALUE = 6;
  public static final int FFT_CTRL_VALUE = 11;
  public static final int GEN_RELAY_CTRL_VALUE = 5;
  public static final int INTERTIE_CTRL_VALUE = 1;
  public static final int LIVE_DEBUG_VALUE = 4;
  public static final int REPORT_CTRL_VALUE = 0;
  public static final int REST_API_VALUE = 9;
  public static final int STORAGE_TOU_CTRL_VALUE = 2;
  public static final int TASK_WAITING_VALUE = 3;
  public static final int TUNNEL_CTRL_VALUE = 8;
  private static final Internal.EnumLiteMap<ControlType> internalValueMap = new Internal.EnumLiteMap<ControlType>()
  {
    @Override
    public ControlType findValueByNumber(int number)
    {
      return ControlType.forNumber(number);
    }
  };
  private final int value;
  
  private ControlType(int value)
  {
    this.value = value;
  }
  
  /**
   * Cases run from 11 down to 0 with the default first; the order has no effect because every case
   * returns. For example, 7 gives DEMAND_RESPONSE_CTRL and 12 gives null.
   */
  public static ControlType forNumber(int number)
  {
    switch (number)
    {
    default: 
      return null;
    case 11: 
      return FFT_CTRL;
    case 10: 
      return AGGREGATE_LIVESTREAM_CTRL;
    case 9: 
      return REST_API;
    case 8: 
      return TUNNEL_CTRL;
    case 7: 
      return DEMAND_RESPONSE_CTRL;
    case 6: 
      return DRY_CONTACT_CONF;
    case 5: 
      return GEN_RELAY_CTRL;
    case 4: 
      return LIVE_DEBUG;
    case 3: 
      return TASK_WAITING;
    case 2: 
      return STORAGE_TOU_CTRL;
    case 1: 
      return INTERTIE_CTRL;
    case 0: 
      return REPORT_CTRL;
    }
  }
  
  public static Internal.EnumLiteMap<ControlType> internalGetValueMap()
  {
    return internalValueMap;
  }
  
  public static Internal.EnumVerifier internalGetVerifier()
  {
    return ControlTypeVerifier.INSTANCE;
  }
  
  /**
   * Same as forNumber under an older name; Enum's own valueOf(String) is a different overload.
   */
  @Deprecated
  public static ControlType valueOf(int number)
  {
    return forNumber(number);
  }
  
  @Override
  public final int getNumber()
  {
    // Throws for UNRECOGNIZED so that -1 is never written out as a control type.
    if (this != UNRECOGNIZED) {
      return this.value;
    }
    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
  }
  
  private static final class ControlTypeVerifier
    implements Internal.EnumVerifier
  {
    static final Internal.EnumVerifier INSTANCE = new ControlTypeVerifier();
    
    @Override
    public boolean isInRange(int number)
    {
      return ControlType.forNumber(number) != null;
    }
  }
}
