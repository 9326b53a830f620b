/*
 * Maps the protobuf wire numbers 0 through 17 to enum constants and back, so the enum can serve as
 * a lite protobuf enum field. forNumber is the only lookup, and both the value map and the
 * verifier call it, so any number it returns null for counts as unknown. When a stored int has no
 * constant, message getters such as RelayStatus.getRelayOpenReason put UNRECOGNIZED in its place,
 * and that constant has no usable number.
 */
package NorveVel;

import com.google.protobuf.Internal;

public enum AcdReason implements Internal.EnumLite {
    ACD_REASON_NONE(0),
    ACD_REASON_PEL_W(1),
    ACD_REASON_PEL_WMAX(2),
    ACD_REASON_PEL_VA(3),
    ACD_REASON_PEL_VAMAX(4),
    ACD_REASON_PIM_W(5),
    ACD_REASON_PIM_VA(6),
    ACD_REASON_LOP_HIGH_VRMS(7),
    ACD_REASON_LOP_LOW_VRMS(8),
    ACD_REASON_LOP_HIGH_AVG_VRMS(9),
    ACD_REASON_LOP_FREQ(10),
    ACD_REASON_DRM0(11),
    ACD_REASON_PROD_LIMIT(12),
    ACD_REASON_PEL_PCS(13),
    ACD_REASON_PCS_PRODCT(14),
    ACD_REASON_PCS_CONSCT(15),
    ACD_REASON_GENBFD_PROT(16),
    ACD_REASON_TRDPTY_PV_OVERPOWER(17),
    /**
     * UNRECOGNIZED holds -1 only as a placeholder: getNumber refuses to return it, and
     * forNumber(-1) yields null rather than this constant.
     */
    UNRECOGNIZED(-1);
    
    /**
     * These constants repeat each enum constant's number as a compile-time int, so they can be
     * used as switch labels; each must stay equal to the matching constructor argument above.
     */
    public static final int ACD_REASON_DRM0_VALUE = 11;
    public static final int ACD_REASON_GENBFD_PROT_VALUE = 16;
    public static final int ACD_REASON_LOP_FREQ_VALUE = 10;
    public static final int ACD_REASON_LOP_HIGH_AVG_VRMS_VALUE = 9;
    public static final int ACD_REASON_LOP_HIGH_VRMS_VALUE = 7;
    public static final int ACD_REASON_LOP_LOW_VRMS_VALUE = 8;
    public static final int ACD_REASON_NONE_VALUE = 0;
    public static final int ACD_REASON_PCS_CONSCT_VALUE = 15;
    public static final int ACD_REASON_PCS_PRODCT_VALUE = 14;
    public static final int ACD_REASON_PEL_PCS_VALUE = 13;
    public static final int ACD_REASON_PEL_VAMAX_VALUE = 4;
    public static final int ACD_REASON_PEL_VA_VALUE = 3;
    public static final int ACD_REASON_PEL_WMAX_VALUE = 2;
    public static final int ACD_REASON_PEL_W_VALUE = 1;
    public static final int ACD_REASON_PIM_VA_VALUE = 6;
    public static final int ACD_REASON_PIM_W_VALUE = 5;
    public static final int ACD_REASON_PROD_LIMIT_VALUE = 12;
    public static final int ACD_REASON_TRDPTY_PV_OVERPOWER_VALUE = 17;
    /**
     * Runtime lookup that delegates to forNumber, so it also returns null for numbers outside
     * 0..17.
     */
    private static final Internal.EnumLiteMap<AcdReason> internalValueMap = new Internal.EnumLiteMap<AcdReason>() {
        public AcdReason findValueByNumber(int number) {
            return AcdReason.forNumber(number);
        }
    };
    /**
     * Wire number given to the constructor.
     */
    private final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // Throwing here keeps the -1 placeholder from ever being serialized as a real field value.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static AcdReason valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number outside 0..17, so callers must handle null.
     * For example, 11 gives ACD_REASON_DRM0, while 18 or -1 give null.
     */
    public static AcdReason forNumber(int value) {
        switch (value) {
            case 0:
                return ACD_REASON_NONE;
            case 1:
                return ACD_REASON_PEL_W;
            case 2:
                return ACD_REASON_PEL_WMAX;
            case 3:
                return ACD_REASON_PEL_VA;
            case 4:
                return ACD_REASON_PEL_VAMAX;
            case 5:
                return ACD_REASON_PIM_W;
            case 6:
                return ACD_REASON_PIM_VA;
            case 7:
                return ACD_REASON_LOP_HIGH_VRMS;
            case 8:
                return ACD_REASON_LOP_LOW_VRMS;
            case 9:
                return ACD_REASON_LOP_HIGH_AVG_VRMS;
            case 10:
                return ACD_REASON_LOP_FREQ;
            case 11:
                return ACD_REASON_DRM0;
            case 12:
                return ACD_REASON_PROD_LIMIT;
            case 13:
                return ACD_REASON_PEL_PCS;
            case 14:
                return ACD_REASON_PCS_PRODCT;
            case 15:
                return ACD_REASON_PCS_CONSCT;
            case 16:
                return ACD_REASON_GENBFD_PROT;
            case 17:
                return ACD_REASON_TRDPTY_PV_OVERPOWER;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<AcdReason> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return Verifier.INSTANCE;
    }

    private static final class Verifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new Verifier();

        private Verifier() {
        }

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int number) {
            // True for exactly 0..17, because forNumber returns a constant only for those; -1
            // fails even though UNRECOGNIZED carries it.
            return AcdReason.forNumber(number) != null;
        }
    }

    AcdReason(int value) {
        this.value = value;
    }
}
