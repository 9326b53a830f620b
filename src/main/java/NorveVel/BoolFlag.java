/*
 * Maps protobuf lite wire numbers to two flag constants: number 0 is TRUE and number 1 is FALSE.
 * forNumber does the lookup, and valueOf(int), the value map and the range verifier all delegate
 * to it. Any other number therefore yields null from the lookups and is out of range for the
 * verifier.
 */
package NorveVel;

import com.google.protobuf.Internal;

/**
 * Protobuf lite enum with a TRUE and a FALSE value.
 */
public enum BoolFlag implements Internal.EnumLite {
    TRUE(0),
    FALSE(1),
    /**
     * Holds -1, but forNumber never returns it, so no number maps to this constant.
     */
    UNRECOGNIZED(-1);

    public static final int TRUE_VALUE = 0;
    public static final int FALSE_VALUE = 1;
    private static final Internal.EnumLiteMap<BoolFlag> internalValueMap = new Internal.EnumLiteMap<BoolFlag>() {
        public BoolFlag findValueByNumber(int number) {
            return BoolFlag.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no valid wire number, so asking for it fails instead of returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    @Deprecated
    public static BoolFlag valueOf(int value2) {
        return forNumber(value2);
    }

    public static BoolFlag forNumber(int value2) {
        if (value2 == 0) {
            return TRUE;
        }
        // Every number other than 0 and 1, including -1, falls through to null here.
        if (value2 != 1) {
            return null;
        }
        return FALSE;
    }

    public static Internal.EnumLiteMap<BoolFlag> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return RangeVerifier.verifier;
    }

    private static final class RangeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier verifier = new RangeVerifier();

        private RangeVerifier() {
        }

        public boolean isInRange(int number) {
            // Accepts exactly 0 and 1, because forNumber returns null for everything else.
            return BoolFlag.forNumber(number) != null;
        }
    }

    private BoolFlag(int value2) {
        this.value = value2;
    }
}
