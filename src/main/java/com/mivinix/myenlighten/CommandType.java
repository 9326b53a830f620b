package com.mivinix.myenlighten;

/**
 * Protobuf enum {@code CommandType}
 */
public enum CommandType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>REPORT_CTRL = 0;</code>
   */
  REPORT_CTRL(0),
  /**
   * <code>INTERTIE_CTRL = 1;</code>
   */
  INTERTIE_CTRL(1),
  /**
   * <code>STORAGE_TOU_CTRL = 2;</code>
   */
  STORAGE_TOU_CTRL(2),
  /**
   * <code>TASK_WAITING = 3;</code>
   */
  TASK_WAITING(3),
  /**
   * <code>LIVE_DEBUG = 4;</code>
   */
  LIVE_DEBUG(4),
  /**
   * <pre>
   *Generator Relay Control
   * </pre>
   *
   * <code>GEN_RELAY_CTRL = 5;</code>
   */
  GEN_RELAY_CTRL(5),
  /**
   * <code>DRY_CONTACT_CONF = 6;</code>
   */
  DRY_CONTACT_CONF(6),
  /**
   * <code>DEMAND_RESPONSE_CTRL = 7;</code>
   */
  DEMAND_RESPONSE_CTRL(7),
  /**
   * <pre>
   *Tunnel Controller
   * </pre>
   *
   * <code>TUNNEL_CTRL = 8;</code>
   */
  TUNNEL_CTRL(8),
  /**
   * <pre>
   *Rest API
   * </pre>
   *
   * <code>REST_API = 9;</code>
   */
  REST_API(9),
  /**
   * <code>AGGREGATE_LIVESTREAM_CTRL = 10;</code>
   */
  AGGREGATE_LIVESTREAM_CTRL(10),
  /**
   * <pre>
   *FFT Control
   * </pre>
   *
   * <code>FFT_CTRL = 11;</code>
   */
  FFT_CTRL(11),
  /**
   * Stands for numbers read off the wire that have no case in forNumber. It holds -1, which
   * getNumber refuses to return.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>REPORT_CTRL = 0;</code>
   */
  public static final int REPORT_CTRL_VALUE = 0;
  /**
   * <code>INTERTIE_CTRL = 1;</code>
   */
  public static final int INTERTIE_CTRL_VALUE = 1;
  /**
   * <code>STORAGE_TOU_CTRL = 2;</code>
   */
  public static final int STORAGE_TOU_CTRL_VALUE = 2;
  /**
   * <code>TASK_WAITING = 3;</code>
   */
  public static final int TASK_WAITING_VALUE = 3;
  /**
   * <code>LIVE_DEBUG = 4;</code>
   */
  public static final int LIVE_DEBUG_VALUE = 4;
  /**
   * <pre>
   *Generator Relay Control
   * </pre>
   *
   * <code>GEN_RELAY_CTRL = 5;</code>
   */
  public static final int GEN_RELAY_CTRL_VALUE = 5;
  /**
   * <code>DRY_CONTACT_CONF = 6;</code>
   */
  public static final int DRY_CONTACT_CONF_VALUE = 6;
  /**
   * <code>DEMAND_RESPONSE_CTRL = 7;</code>
   */
  public static final int DEMAND_RESPONSE_CTRL_VALUE = 7;
  /**
   * <pre>
   *Tunnel Controller
   * </pre>
   *
   * <code>TUNNEL_CTRL = 8;</code>
   */
  public static final int TUNNEL_CTRL_VALUE = 8;
  /**
   * <pre>
   *Rest API
   * </pre>
   *
   * <code>REST_API = 9;</code>
   */
  public static final int REST_API_VALUE = 9;
  /**
   * <code>AGGREGATE_LIVESTREAM_CTRL = 10;</code>
   */
  public static final int AGGREGATE_LIVESTREAM_CTRL_VALUE = 10;
  /**
   * <pre>
   *FFT Control
   * </pre>
   *
   * <code>FFT_CTRL = 11;</code>
   */
  public static final int FFT_CTRL_VALUE = 11;


  @java.lang.Override
  public final int getNumber() {
    // Throws rather than reporting -1, so check for UNRECOGNIZED before asking for the number.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static CommandType valueOf(int value) {
    // Same as forNumber, null results included.
    return forNumber(value);
  }

  /**
   * Numbers run from 0 to 11 with no gaps. Anything else, including negatives, gives null. A new
   * constant needs both a case here and a matching _VALUE field.
   */
  public static CommandType forNumber(int value) {
    switch (value) {
      case 0: return REPORT_CTRL;
      case 1: return INTERTIE_CTRL;
      case 2: return STORAGE_TOU_CTRL;
      case 3: return TASK_WAITING;
      case 4: return LIVE_DEBUG;
      case 5: return GEN_RELAY_CTRL;
      case 6: return DRY_CONTACT_CONF;
      case 7: return DEMAND_RESPONSE_CTRL;
      case 8: return TUNNEL_CTRL;
      case 9: return REST_API;
      case 10: return AGGREGATE_LIVESTREAM_CTRL;
      case 11: return FFT_CTRL;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<CommandType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      CommandType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<CommandType>() {
          @java.lang.Override
          public CommandType findValueByNumber(int number) {
            return CommandType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return CommandTypeVerifier.INSTANCE;
  }

  private static final class CommandTypeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new CommandTypeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // The verifier and the value map both defer to forNumber, so this switch alone decides
            // which numbers are valid.
            return CommandType.forNumber(number) != null;
          }
        };

  /**
   * Wire number passed to the constructor. It is -1 only for UNRECOGNIZED.
   */
  private final int value;

  private CommandType(int value) {
    this.value = value;
  }

}
