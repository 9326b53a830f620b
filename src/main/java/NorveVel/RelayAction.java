/*
 * Lite protobuf enum for relay actions with wire numbers 0 to 2. Because 0 is the protobuf
 * default, an unset action field reads as DELETE_AND_OPEN. forNumber does the lookup, and the
 * value map and verifier both reuse it.
 */
package NorveVel;

import com.google.protobuf.Internal;

public enum RelayAction implements Internal.EnumLite {
    DELETE_AND_OPEN(0),
    OPEN(1),
    CLOSE(2),
    UNRECOGNIZED(-1);
    
    public static final int CLOSE_VALUE = 2;
    public static final int DELETE_AND_OPEN_VALUE = 0;
    public static final int OPEN_VALUE = 1;
    private static final Internal.EnumLiteMap<RelayAction> internalValueMap = new Internal.EnumLiteMap<RelayAction>() {
        public RelayAction findValueByNumber(int number) {
            return RelayAction.forNumber(number);
        }
    };
    private final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // UNRECOGNIZED has no real number, so this throws rather than return -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static RelayAction valueOf(int value) {
        return forNumber(value);
    }

    /**
     * 0 and 1 are checked first; then only 2 maps to CLOSE and every other number returns null.
     */
    public static RelayAction forNumber(int value) {
        if (value == 0) {
            return DELETE_AND_OPEN;
        }
        if (value == 1) {
            return OPEN;
        }
        if (value != 2) {
            return null;
        }
        return CLOSE;
    }

    public static Internal.EnumLiteMap<RelayAction> internalGetValueMap() {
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
            return RelayAction.forNumber(number) != null;
        }
    }

    RelayAction(int value) {
        this.value = value;
    }
}
