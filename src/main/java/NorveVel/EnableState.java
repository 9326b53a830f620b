/*
 * Protobuf enum for an on/off setting whose wire numbers are 0 for DISABLE and 1 for ENABLE;
 * UNRECOGNIZED stands for any other number. forNumber does every int-to-constant lookup, and both
 * the value map and the verifier go through it.
 */
package NorveVel;

import com.google.protobuf.Internal;

public enum EnableState implements Internal.EnumLite {
    DISABLE(0),
    ENABLE(1),
    UNRECOGNIZED(-1);
    
    public static final int DISABLE_VALUE = 0;
    public static final int ENABLE_VALUE = 1;
    private static final Internal.EnumLiteMap<EnableState> internalValueMap = new Internal.EnumLiteMap<EnableState>() {
        public EnableState findValueByNumber(int number) {
            return EnableState.forNumber(number);
        }
    };
    private final int value;

    public final int getNumber() {
        // UNRECOGNIZED has no real wire number, so its -1 is never returned and asking for it
        // throws.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static EnableState valueOf(int value2) {
        return forNumber(value2);
    }

    public static EnableState forNumber(int value2) {
        // Only 0 and 1 map to constants; any other input, such as 2 or -1, gives null rather than
        // UNRECOGNIZED, so callers must handle null.
        if (value2 == 0) {
            return DISABLE;
        }
        if (value2 != 1) {
            return null;
        }
        return ENABLE;
    }

    public static Internal.EnumLiteMap<EnableState> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return EnableStateVerifier.INSTANCE;
    }

    private static final class EnableStateVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new EnableStateVerifier();

        private EnableStateVerifier() {
        }

        /**
         * True only for 0 and 1, since forNumber returns null for every other number.
         */
        public boolean isInRange(int number) {
            return EnableState.forNumber(number) != null;
        }
    }

    private EnableState(int value2) {
        this.value = value2;
    }
}
