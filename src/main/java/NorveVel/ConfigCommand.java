/*
 * Maps the wire numbers 0 to 9 onto named outcomes of WiFi SSID configuration and listing, for use
 * with the protobuf-lite runtime. forNumber is the one lookup that turns a number into a constant.
 * The value map, the Verifier and the deprecated valueOf all call it, so their answers agree.
 * UNRECOGNIZED carries -1 for numbers that this enum does not know.
 */
package NorveVel;

import com.google.protobuf.Internal;

public enum ConfigCommand
  implements Internal.EnumLite
{
  /**
   * UNRECOGNIZED holds -1, but forNumber never returns it, and getNumber throws for it instead of
   * giving back -1.
   */
  WiFi_SSID_CONFIG_SUCCESS(0),  WiFi_SSID_CONFIG_FAILED(1),  WiFi_SSID_CONFIG_SSID_NOT_FOUND(2),  WiFi_SSID_CONFIG_SSID_LIST_START(3),  WiFi_SSID_CONFIG_SSID_LIST_END(4),  WiFi_SSID_CONFIG_SSID_LIST_MORE(5),  WiFi_SSID_CONFIG_SSID_UPDATE_PASSWORD(6),  WiFi_SSID_CONFIG_SSID_FORGET(7),  WiFi_SSID_CONFIG_WRONG_PSWD(8),  WiFi_SSID_CONFIG_MODULE_ERROR(9),  UNRECOGNIZED(-1);
  
  /**
   * These constants are the plain int forms of the constant numbers, for places that need a
   * compile-time int.
   */
  public static final int WiFi_SSID_CONFIG_FAILED_VALUE = 1;
  public static final int WiFi_SSID_CONFIG_MODULE_ERROR_VALUE = 9;
  public static final int WiFi_SSID_CONFIG_SSID_FORGET_VALUE = 7;
  public static final int WiFi_SSID_CONFIG_SSID_LIST_END_VALUE = 4;
  public static final int WiFi_SSID_CONFIG_SSID_LIST_MORE_VALUE = 5;
  public static final int WiFi_SSID_CONFIG_SSID_LIST_START_VALUE = 3;
  public static final int WiFi_SSID_CONFIG_SSID_NOT_FOUND_VALUE = 2;
  public static final int WiFi_SSID_CONFIG_SSID_UPDATE_PASSWORD_VALUE = 6;
  public static final int WiFi_SSID_CONFIG_SUCCESS_VALUE = 0;
  public static final int WiFi_SSID_CONFIG_WRONG_PSWD_VALUE = 8;
  /**
   * Delegates to forNumber, so a lookup through the map gives the same result, or null, as a
   * direct call.
   */
  private static final Internal.EnumLiteMap<ConfigCommand> internalValueMap = new Internal.EnumLiteMap<ConfigCommand>()
  {
    public ConfigCommand findValueByNumber(int paramAnonymousInt)
    {
      return ConfigCommand.forNumber(paramAnonymousInt);
    }
  };
  private final int value;
  
  private ConfigCommand(int paramInt)
  {
    value = paramInt;
  }
  
  public static ConfigCommand forNumber(int paramInt)
  {
    // Any number outside 0 to 9 falls to the default case and gives null, -1 included. For
    // example, forNumber(10) and forNumber(-1) both return null, not UNRECOGNIZED.
    switch (paramInt)
    {
    default: 
      return null;
    case 9: 
      return WiFi_SSID_CONFIG_MODULE_ERROR;
    case 8: 
      return WiFi_SSID_CONFIG_WRONG_PSWD;
    case 7: 
      return WiFi_SSID_CONFIG_SSID_FORGET;
    case 6: 
      return WiFi_SSID_CONFIG_SSID_UPDATE_PASSWORD;
    case 5: 
      return WiFi_SSID_CONFIG_SSID_LIST_MORE;
    case 4: 
      return WiFi_SSID_CONFIG_SSID_LIST_END;
    case 3: 
      return WiFi_SSID_CONFIG_SSID_LIST_START;
    case 2: 
      return WiFi_SSID_CONFIG_SSID_NOT_FOUND;
    case 1: 
      return WiFi_SSID_CONFIG_FAILED;
    case 0: 
      return WiFi_SSID_CONFIG_SUCCESS;
    }
  }
  
  public static Internal.EnumLiteMap<ConfigCommand> internalGetValueMap()
  {
    return internalValueMap;
  }
  
  public static Internal.EnumVerifier internalGetVerifier()
  {
    return ConfigCommand.Verifier.INSTANCE;
  }
  
  @Deprecated
  public static ConfigCommand valueOf(int paramInt)
  {
    return forNumber(paramInt);
  }
  
  public final int getNumber()
  {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }
  
  private static final class Verifier
    implements Internal.EnumVerifier
  {
    static final Internal.EnumVerifier INSTANCE = new Verifier();
    
    public boolean isInRange(int paramInt)
    {
      // A number is in range only if forNumber knows it: isInRange(9) is true, while isInRange(10)
      // and isInRange(-1) are false.
      return ConfigCommand.forNumber(paramInt) != null;
    }
  }
}
