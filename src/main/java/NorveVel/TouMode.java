/*
 * Lists twelve modes numbered 0 through 11, plus UNRECOGNIZED, under the protobuf-lite EnumLite
 * contract. The switch in forNumber is the only mapping from number to constant, and
 * internalValueMap and the verifier both call it. A new mode therefore needs a constant, a _VALUE
 * field and a switch case added together. The _VALUE fields are sorted by name rather than by
 * number, so check each one against its constant when editing.
 */
package NorveVel;

import com.google.protobuf.Internal;

public enum TouMode implements Internal.EnumLite {
    DEFAULT_TOU_MODE(0),
    ZN_TOU_MODE(1),
    ID_TOU_MODE(2),
    CG_TOU_MODE(3),
    CP_TOU_MODE(4),
    DL_TOU_MODE(5),
    DG_TOU_MODE(6),
    GS_TOU_MODE(7),
    CPL_TOU_MODE(8),
    DLL_TOU_MODE(9),
    ZNL_TOU_MODE(10),
    NC_TOU_MODE(11),
    /**
     * Stands for numbers with no constant; it carries -1 only as a placeholder.
     */
    UNRECOGNIZED(-1);

    public static final int CG_TOU_MODE_VALUE = 3;
    public static final int CPL_TOU_MODE_VALUE = 8;
    public static final int CP_TOU_MODE_VALUE = 4;
    public static final int DEFAULT_TOU_MODE_VALUE = 0;
    public static final int DG_TOU_MODE_VALUE = 6;
    public static final int DLL_TOU_MODE_VALUE = 9;
    public static final int DL_TOU_MODE_VALUE = 5;
    public static final int GS_TOU_MODE_VALUE = 7;
    public static final int ID_TOU_MODE_VALUE = 2;
    public static final int NC_TOU_MODE_VALUE = 11;
    public static final int ZNL_TOU_MODE_VALUE = 10;
    public static final int ZN_TOU_MODE_VALUE = 1;
    /**
     * Lookup used by the runtime; it gives the same result as forNumber, including null.
     */
    private static final Internal.EnumLiteMap<TouMode> internalValueMap
            = new Internal.EnumLiteMap<TouMode>() {
        @Override
        public TouMode findValueByNumber(int number) {
            return TouMode.forNumber(number);
        }
    };
    private final int value;

    private TouMode(int value) {
        this.value = value;
    }

    /**
     * Same as forNumber, including the null result for unknown numbers.
     */
    @Deprecated
    public static TouMode valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null for any number outside 0 to 11; for example, forNumber(7) gives GS_TOU_MODE and
     * forNumber(12) gives null.
     */
    public static TouMode forNumber(int value) {
        switch (value) {
            case 0:
                return DEFAULT_TOU_MODE;
            case 1:
                return ZN_TOU_MODE;
            case 2:
                return ID_TOU_MODE;
            case 3:
                return CG_TOU_MODE;
            case 4:
                return CP_TOU_MODE;
            case 5:
                return DL_TOU_MODE;
            case 6:
                return DG_TOU_MODE;
            case 7:
                return GS_TOU_MODE;
            case 8:
                return CPL_TOU_MODE;
            case 9:
                return DLL_TOU_MODE;
            case 10:
                return ZNL_TOU_MODE;
            case 11:
                return NC_TOU_MODE;
        }
        return null;
    }

    public static Internal.EnumLiteMap<TouMode> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Throws for UNRECOGNIZED; every other constant returns its stored number.
     */
    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return TouModeVerifier.VERIFIER;
    }

    private static final class TouModeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier VERIFIER = new TouModeVerifier();

        /**
         * True exactly for 0 through 11, the numbers that forNumber maps to a constant.
         */
        @Override
        public boolean isInRange(int number) {
            return TouMode.forNumber(number) != null;
        }
    }
}
