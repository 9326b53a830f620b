/*
 * Maps the relay-open-reason wire numbers 0 through 17 to named constants, with UNRECOGNIZED as a
 * catch-all for other numbers. forNumber is the single switch that the deprecated valueOf, the
 * value map and the range verifier all go through, so a new reason needs both an enum entry and a
 * forNumber case. AcdRelayInfo stores the reason as a raw int and turns a null from forNumber into
 * UNRECOGNIZED, while getNumber refuses to turn UNRECOGNIZED back into a number.
 */
package com.mivinix.myenlighten;

/**
 * Protobuf enum {@code AcdRelayReason}
 */
public enum AcdRelayReason
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>ACD_REASON_NONE = 0;</code>
   */
  ACD_REASON_NONE(0),
  /**
   * <code>ACD_REASON_PEL_W = 1;</code>
   */
  ACD_REASON_PEL_W(1),
  /**
   * <code>ACD_REASON_PEL_WMAX = 2;</code>
   */
  ACD_REASON_PEL_WMAX(2),
  /**
   * <code>ACD_REASON_PEL_VA = 3;</code>
   */
  ACD_REASON_PEL_VA(3),
  /**
   * <code>ACD_REASON_PEL_VAMAX = 4;</code>
   */
  ACD_REASON_PEL_VAMAX(4),
  /**
   * <code>ACD_REASON_PIM_W = 5;</code>
   */
  ACD_REASON_PIM_W(5),
  /**
   * <code>ACD_REASON_PIM_VA = 6;</code>
   */
  ACD_REASON_PIM_VA(6),
  /**
   * <code>ACD_REASON_LOP_HIGH_VRMS = 7;</code>
   */
  ACD_REASON_LOP_HIGH_VRMS(7),
  /**
   * <code>ACD_REASON_LOP_LOW_VRMS = 8;</code>
   */
  ACD_REASON_LOP_LOW_VRMS(8),
  /**
   * <code>ACD_REASON_LOP_HIGH_AVG_VRMS = 9;</code>
   */
  ACD_REASON_LOP_HIGH_AVG_VRMS(9),
  /**
   * <code>ACD_REASON_LOP_FREQ = 10;</code>
   */
  ACD_REASON_LOP_FREQ(10),
  /**
   * <code>ACD_REASON_DRM0 = 11;</code>
   */
  ACD_REASON_DRM0(11),
  /**
   * <code>ACD_REASON_PROD_LIMIT = 12;</code>
   */
  ACD_REASON_PROD_LIMIT(12),
  /**
   * <code>ACD_REASON_PEL_PCS = 13;</code>
   */
  ACD_REASON_PEL_PCS(13),
  /**
   * <code>ACD_REASON_PCS_PRODCT = 14;</code>
   */
  ACD_REASON_PCS_PRODCT(14),
  /**
   * <code>ACD_REASON_PCS_CONSCT = 15;</code>
   */
  ACD_REASON_PCS_CONSCT(15),
  /**
   * <code>ACD_REASON_GENBFD_PROT = 16;</code>
   */
  ACD_REASON_GENBFD_PROT(16),
  /**
   * <pre>
   *Third Party PV Overpowering
   * </pre>
   *
   * <code>ACD_REASON_TRDPTY_PV_OVERPOWER = 17;</code>
   */
  ACD_REASON_TRDPTY_PV_OVERPOWER(17),
  /**
   * UNRECOGNIZED carries -1 only as a placeholder; forNumber has no case for -1, so forNumber(-1)
   * returns null rather than this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ACD_REASON_NONE = 0;</code>
   */
  public static final int ACD_REASON_NONE_VALUE = 0;
  /**
   * <code>ACD_REASON_PEL_W = 1;</code>
   */
  public static final int ACD_REASON_PEL_W_VALUE = 1;
  /**
   * <code>ACD_REASON_PEL_WMAX = 2;</code>
   */
  public static final int ACD_REASON_PEL_WMAX_VALUE = 2;
  /**
   * <code>ACD_REASON_PEL_VA = 3;</code>
   */
  public static final int ACD_REASON_PEL_VA_VALUE = 3;
  /**
   * <code>ACD_REASON_PEL_VAMAX = 4;</code>
   */
  public static final int ACD_REASON_PEL_VAMAX_VALUE = 4;
  /**
   * <code>ACD_REASON_PIM_W = 5;</code>
   */
  public static final int ACD_REASON_PIM_W_VALUE = 5;
  /**
   * <code>ACD_REASON_PIM_VA = 6;</code>
   */
  public static final int ACD_REASON_PIM_VA_VALUE = 6;
  /**
   * <code>ACD_REASON_LOP_HIGH_VRMS = 7;</code>
   */
  public static final int ACD_REASON_LOP_HIGH_VRMS_VALUE = 7;
  /**
   * <code>ACD_REASON_LOP_LOW_VRMS = 8;</code>
   */
  public static final int ACD_REASON_LOP_LOW_VRMS_VALUE = 8;
  /**
   * <code>ACD_REASON_LOP_HIGH_AVG_VRMS = 9;</code>
   */
  public static final int ACD_REASON_LOP_HIGH_AVG_VRMS_VALUE = 9;
  /**
   * <code>ACD_REASON_LOP_FREQ = 10;</code>
   */
  public static final int ACD_REASON_LOP_FREQ_VALUE = 10;
  /**
   * <code>ACD_REASON_DRM0 = 11;</code>
   */
  public static final int ACD_REASON_DRM0_VALUE = 11;
  /**
   * <code>ACD_REASON_PROD_LIMIT = 12;</code>
   */
  public static final int ACD_REASON_PROD_LIMIT_VALUE = 12;
  /**
   * <code>ACD_REASON_PEL_PCS = 13;</code>
   */
  public static final int ACD_REASON_PEL_PCS_VALUE = 13;
  /**
   * <code>ACD_REASON_PCS_PRODCT = 14;</code>
   */
  public static final int ACD_REASON_PCS_PRODCT_VALUE = 14;
  /**
   * <code>ACD_REASON_PCS_CONSCT = 15;</code>
   */
  public static final int ACD_REASON_PCS_CONSCT_VALUE = 15;
  /**
   * <code>ACD_REASON_GENBFD_PROT = 16;</code>
   */
  public static final int ACD_REASON_GENBFD_PROT_VALUE = 16;
  /**
   * <pre>
   *Third Party PV Overpowering
   * </pre>
   *
   * <code>ACD_REASON_TRDPTY_PV_OVERPOWER = 17;</code>
   */
  public static final int ACD_REASON_TRDPTY_PV_OVERPOWER_VALUE = 17;


  @java.lang.Override
  public final int getNumber() {
    // Throws for UNRECOGNIZED because its -1 is not a real wire number; the raw int of an unknown
    // reason stays readable through AcdRelayInfo.getRelayOpenReasonValue.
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
  public static AcdRelayReason valueOf(int value) {
    // Gives the same result as forNumber, including null for numbers that have no case.
    return forNumber(value);
  }

  /**
   * Returns null, never UNRECOGNIZED, for any number outside 0..17; for example forNumber(17)
   * gives ACD_REASON_TRDPTY_PV_OVERPOWER while forNumber(18) and forNumber(-1) both give null, so
   * every caller has to handle null.
   */
  public static AcdRelayReason forNumber(int value) {
    switch (value) {
      case 0: return ACD_REASON_NONE;
      case 1: return ACD_REASON_PEL_W;
      case 2: return ACD_REASON_PEL_WMAX;
      case 3: return ACD_REASON_PEL_VA;
      case 4: return ACD_REASON_PEL_VAMAX;
      case 5: return ACD_REASON_PIM_W;
      case 6: return ACD_REASON_PIM_VA;
      case 7: return ACD_REASON_LOP_HIGH_VRMS;
      case 8: return ACD_REASON_LOP_LOW_VRMS;
      case 9: return ACD_REASON_LOP_HIGH_AVG_VRMS;
      case 10: return ACD_REASON_LOP_FREQ;
      case 11: return ACD_REASON_DRM0;
      case 12: return ACD_REASON_PROD_LIMIT;
      case 13: return ACD_REASON_PEL_PCS;
      case 14: return ACD_REASON_PCS_PRODCT;
      case 15: return ACD_REASON_PCS_CONSCT;
      case 16: return ACD_REASON_GENBFD_PROT;
      case 17: return ACD_REASON_TRDPTY_PV_OVERPOWER;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<AcdRelayReason>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Shared map instance whose lookup delegates to forNumber, so it returns null for exactly the
   * same unknown numbers.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      AcdRelayReason> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<AcdRelayReason>() {
          @java.lang.Override
          public AcdRelayReason findValueByNumber(int number) {
            return AcdRelayReason.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return AcdRelayReasonVerifier.INSTANCE;
  }

  /**
   * Stateless verifier, kept as one shared INSTANCE.
   */
  private static final class AcdRelayReasonVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new AcdRelayReasonVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // A number counts as in range exactly when forNumber knows it: isInRange(16) is true,
            // while isInRange(18) and isInRange(-1) are false.
            return AcdRelayReason.forNumber(number) != null;
          }
        };

  /**
   * Wire number fixed at construction; getNumber returns it for every constant except
   * UNRECOGNIZED.
   */
  private final int value;

  private AcdRelayReason(int value) {
    this.value = value;
  }

}
