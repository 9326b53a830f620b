/*
 * Protobuf enum for the protocol version, with VERSION_1_0 as wire number 0 and UNRECOGNIZED for
 * any other number. forNumber does every int-to-constant lookup, and both the value map and the
 * verifier call it.
 */
package NorveVel;

import com.google.protobuf.Internal;

public enum ProtocolVersion implements Internal.EnumLite {
    VERSION_1_0(0),
    UNRECOGNIZED(-1);
    
    public static final int VERSION_1_0_VALUE = 0;
    private static final Internal.EnumLiteMap<ProtocolVersion> internalValueMap = new Internal.EnumLiteMap<ProtocolVersion>() {
        public ProtocolVersion findValueByNumber(int number) {
            return ProtocolVersion.forNumber(number);
        }
    };
    private final int value;

    public final int getNumber() {
        // UNRECOGNIZED carries -1 only as a marker, so asking for its number throws instead.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static ProtocolVersion valueOf(int value2) {
        return forNumber(value2);
    }

    public static ProtocolVersion forNumber(int value2) {
        // Only 0 maps to VERSION_1_0; any other input, for example 1 or -1, returns null, not
        // UNRECOGNIZED.
        if (value2 != 0) {
            return null;
        }
        return VERSION_1_0;
    }

    public static Internal.EnumLiteMap<ProtocolVersion> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ProtocolVersionVerifier.INSTANCE;
    }

    private static final class ProtocolVersionVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ProtocolVersionVerifier();

        private ProtocolVersionVerifier() {
        }

        /**
         * True for 0 alone, because forNumber returns null for every other number.
         */
        public boolean isInRange(int number) {
            return ProtocolVersion.forNumber(number) != null;
        }
    }

    private ProtocolVersion(int value2) {
        this.value = value2;
    }
}
