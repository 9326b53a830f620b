/*
 * Lists the operational relay states as a protobuf enum numbered 0 to 11, from unknown, open and
 * closed through off-grid and generator stages, plus UNRECOGNIZED for any other number. Lookups by
 * number all go through forNumber: the value map handed to the protobuf runtime and the verifier
 * both call it, while getNumber maps back and refuses UNRECOGNIZED.
 */
package NorveVel;

import com.google.protobuf.Internal;

public enum RelayState
  implements Internal.EnumLite
{
  /**
   * 0 is OPER_RELAY_UNKNOWN, so an unset field at the proto3 default reads as unknown rather than
   * open or closed.
   */
  OPER_RELAY_UNKNOWN(0),
  OPER_RELAY_OPEN(1),
  OPER_RELAY_CLOSED(2),
  OPER_RELAY_OFFGRID_AC_GRID_PRESENT(3),
  OPER_RELAY_OFFGRID_READY_FOR_RESYNC_CMD(4),
  OPER_RELAY_WAITING_TO_INITIALIZE_ON_GRID(5),
  OPER_RELAY_GEN_OPEN(6),
  OPER_RELAY_GEN_CLOSED(7),
  OPER_RELAY_GEN_STARTUP(8),
  OPER_RELAY_GEN_SYNC_READY(9),
  OPER_RELAY_GEN_AC_STABLE(10),
  OPER_RELAY_GEN_AC_UNSTABLE(11),
  UNRECOGNIZED(-1);
  
  /**
   * Each _VALUE constant must equal the number given to its constant's constructor above.
   */
  public static final int OPER_RELAY_CLOSED_VALUE = 2;
  public static final int OPER_RELAY_GEN_AC_STABLE_VALUE = 10;
  public static final int OPER_RELAY_GEN_AC_UNSTABLE_VALUE = 11;
  public static final int OPER_RELAY_GEN_CLOSED_VALUE = 7;
  public static final int OPER_RELAY_GEN_OPEN_VALUE = 6;
  public static final int OPER_RELAY_GEN_STARTUP_VALUE = 8;
  public static final int OPER_RELAY_GEN_SYNC_READY_VALUE = 9;
  public static final int OPER_RELAY_OFFGRID_AC_GRID_PRESENT_VALUE = 3;
  public static final int OPER_RELAY_OFFGRID_READY_FOR_RESYNC_CMD_VALUE = 4;
  public static final int OPER_RELAY_OPEN_VALUE = 1;
  public static final int OPER_RELAY_UNKNOWN_VALUE = 0;
  public static final int OPER_RELAY_WAITING_TO_INITIALIZE_ON_GRID_VALUE = 5;
  private static final Internal.EnumLiteMap<RelayState> internalValueMap = new Internal.EnumLiteMap<RelayState>()
  {
    @Override
    public RelayState findValueByNumber(int number)
    {
      return RelayState.forNumber(number);
    }
  };
  private final int value;
  
  private RelayState(int value)
  {
    this.value = value;
  }
  
  /**
   * Returns null for any number outside 0 to 11: for example, 9 gives OPER_RELAY_GEN_SYNC_READY
   * and 12 gives null. Callers that need a non-null result must substitute UNRECOGNIZED
   * themselves.
   */
  public static RelayState forNumber(int number)
  {
    switch (number)
    {
    default: 
      return null;
    case 11: 
      return OPER_RELAY_GEN_AC_UNSTABLE;
    case 10: 
      return OPER_RELAY_GEN_AC_STABLE;
    case 9: 
      return OPER_RELAY_GEN_SYNC_READY;
    case 8: 
      return OPER_RELAY_GEN_STARTUP;
    case 7: 
      return OPER_RELAY_GEN_CLOSED;
    case 6: 
      return OPER_RELAY_GEN_OPEN;
    case 5: 
      return OPER_RELAY_WAITING_TO_INITIALIZE_ON_GRID;
    case 4: 
      return OPER_RELAY_OFFGRID_READY_FOR_RESYNC_CMD;
    case 3: 
      return OPER_RELAY_OFFGRID_AC_GRID_PRESENT;
    case 2: 
      return OPER_RELAY_CLOSED;
    case 1: 
      return OPER_RELAY_OPEN;
    case 0: 
      return OPER_RELAY_UNKNOWN;
    }
  }
  
  public static Internal.EnumLiteMap<RelayState> internalGetValueMap()
  {
    return internalValueMap;
  }
  
  public static Internal.EnumVerifier internalGetVerifier()
  {
    return RelayStateVerifier.INSTANCE;
  }
  
  /**
   * Behaves exactly as forNumber, including the null result for an unlisted number.
   */
  @Deprecated
  public static RelayState valueOf(int number)
  {
    return forNumber(number);
  }
  
  @Override
  public final int getNumber()
  {
    if (this != UNRECOGNIZED) {
      return this.value;
    }
    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
  }
  
  private static final class RelayStateVerifier
    implements Internal.EnumVerifier
  {
    static final Internal.EnumVerifier INSTANCE = new RelayStateVerifier();
    
    /**
     * A number is in range when forNumber resolves it, which holds for 0 through 11 only.
     */
    @Override
    public boolean isInRange(int number)
    {
      return RelayState.forNumber(number) != null;
    }
  }
}
