/*
 * Maps protobuf lite wire numbers 0, 1 and 2 to TYPE_LOAD, TYPE_PV and TYPE_NONE, with
 * UNRECOGNIZED for a value that has no constant. forNumber is the single lookup, and valueOf(int),
 * the value map and the range verifier all delegate to it. Adding a constant therefore also needs
 * a new branch in forNumber.
 */
package NorveVel;

import com.google.protobuf.Internal;

/**
 * Protobuf lite enum with its value map and range verifier.
 */
public enum LoadType implements Internal.EnumLite {
    TYPE_LOAD(0),
    TYPE_PV(1),
    TYPE_NONE(2),
    /**
     * No number maps back to this constant, because forNumber never returns it.
     */
    UNRECOGNIZED(-1);

    public static final int TYPE_LOAD_VALUE = 0;
    public static final int TYPE_PV_VALUE = 1;
    public static final int TYPE_NONE_VALUE = 2;
    private static final Internal.EnumLiteMap<LoadType> internalValueMap = new Internal.EnumLiteMap<LoadType>() {
        public LoadType findValueByNumber(int number) {
            return LoadType.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED carries -1 only as a placeholder, so asking for its number throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    @Deprecated
    public static LoadType valueOf(int value2) {
        return forNumber(value2);
    }

    public static LoadType forNumber(int value2) {
        if (value2 == 0) {
            return TYPE_LOAD;
        }
        if (value2 == 1) {
            return TYPE_PV;
        }
        // After 0 and 1 are handled, only 2 reaches TYPE_NONE; 3 or -1 return null.
        if (value2 != 2) {
            return null;
        }
        return TYPE_NONE;
    }

    public static Internal.EnumLiteMap<LoadType> internalGetValueMap() {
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
            // Accepts exactly 0, 1 and 2, the numbers for which forNumber returns a constant.
            return LoadType.forNumber(number) != null;
        }
    }

    private LoadType(int value2) {
        this.value = value2;
    }
}
