/*
 * Protobuf-lite enum with three numbered states and an UNRECOGNIZED sentinel. forNumber is the
 * single mapping from wire number to constant, and the value map and verifier both call it.
 * Numbers outside 0 to 2 give null, never UNRECOGNIZED.
 */
package NorveVel;

import com.google.protobuf.Internal;

public enum RelayState2 implements Internal.EnumLite {
    GEN_RELAY_AUTO(0),
    GEN_RELAY_OFF(1),
    GEN_RELAY_ON(2),
    /**
     * UNRECOGNIZED holds -1 only as a placeholder; getNumber refuses to return it.
     */
    UNRECOGNIZED(-1);

    public static final int GEN_RELAY_AUTO_VALUE = 0;
    public static final int GEN_RELAY_OFF_VALUE = 1;
    public static final int GEN_RELAY_ON_VALUE = 2;
    private static final Internal.EnumLiteMap<RelayState2> internalValueMap = new Internal.EnumLiteMap<RelayState2>() {
        public RelayState2 findValueByNumber(int number) {
            return RelayState2.forNumber(number);
        }
    };
    private final int value;

    private RelayState2(int value2) {
        this.value = value2;
    }

    @Deprecated
    public static RelayState2 valueOf(int value2) {
        return forNumber(value2);
    }

    /**
     * For example, forNumber(2) returns GEN_RELAY_ON, and forNumber(3) or forNumber(-1) returns
     * null.
     */
    public static RelayState2 forNumber(int value2) {
        if (value2 == 0) {
            return GEN_RELAY_AUTO;
        }
        if (value2 == 1) {
            return GEN_RELAY_OFF;
        }
        if (value2 != 2) {
            return null;
        }
        return GEN_RELAY_ON;
    }

    public static Internal.EnumLiteMap<RelayState2> internalGetValueMap() {
        return internalValueMap;
    }

    private static final class RelayStateVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new RelayStateVerifier();

        /**
         * This returns true only for 0, 1 and 2, because it checks whether forNumber found a
         * constant.
         */
        public boolean isInRange(int number) {
            return RelayState2.forNumber(number) != null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return RelayStateVerifier.INSTANCE;
    }

    public final int getNumber() {
        // Calling getNumber on UNRECOGNIZED throws IllegalArgumentException, so callers must check
        // for that constant before writing a value back as a number.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
