/*
 * Lite protobuf enum for a DC relay state, with wire numbers 0, 1 and 2. forNumber does the
 * lookup, and the value map and verifier both reuse it. RelayEvent stores the state as an int and
 * turns unknown numbers into UNRECOGNIZED.
 */
package NorveVel;

import com.google.protobuf.Internal;

public enum DcRelayState implements Internal.EnumLite {
    DC_RELAY_STATE_INVALID(0),
    DC_RELAY_OFF(1),
    DC_RELAY_ON(2),
    UNRECOGNIZED(-1);
    
    public static final int DC_RELAY_OFF_VALUE = 1;
    public static final int DC_RELAY_ON_VALUE = 2;
    public static final int DC_RELAY_STATE_INVALID_VALUE = 0;
    private static final Internal.EnumLiteMap<DcRelayState> internalValueMap = new Internal.EnumLiteMap<DcRelayState>() {
        public DcRelayState findValueByNumber(int number) {
            return DcRelayState.forNumber(number);
        }
    };
    private final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // UNRECOGNIZED has no real number, so asking for one throws instead of returning -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static DcRelayState valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Checks 0 and 1 first, then returns null for anything other than 2, so 2 gives DC_RELAY_ON
     * while 3 or -1 give null.
     */
    public static DcRelayState forNumber(int value) {
        if (value == 0) {
            return DC_RELAY_STATE_INVALID;
        }
        if (value == 1) {
            return DC_RELAY_OFF;
        }
        if (value != 2) {
            return null;
        }
        return DC_RELAY_ON;
    }

    public static Internal.EnumLiteMap<DcRelayState> internalGetValueMap() {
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
            // Accepts only 0, 1 and 2.
            return DcRelayState.forNumber(number) != null;
        }
    }

    DcRelayState(int value) {
        this.value = value;
    }
}
