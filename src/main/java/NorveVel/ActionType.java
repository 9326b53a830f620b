/*
 * Maps the wire numbers 0 to 3 onto four action constants for protobuf lite. UNRECOGNIZED stands
 * for any other number and has no number of its own. The value map, the deprecated valueOf and the
 * verifier all delegate to forNumber, so a new constant needs its own branch there.
 */
package NorveVel;

import com.google.protobuf.Internal;

public enum ActionType implements Internal.EnumLite {
    ACT_APPLY(0),
    ACT_SHED(1),
    ACT_NONE(2),
    ACT_SCHEDULE(3),
    UNRECOGNIZED(-1);
    
    public static final int ACT_APPLY_VALUE = 0;
    public static final int ACT_NONE_VALUE = 2;
    public static final int ACT_SCHEDULE_VALUE = 3;
    public static final int ACT_SHED_VALUE = 1;
    private static final Internal.EnumLiteMap<ActionType> internalValueMap = new Internal.EnumLiteMap<ActionType>() {
        @Override
        public ActionType findValueByNumber(int number) {
            return ActionType.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so asking for it throws IllegalArgumentException
        // instead of returning its -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static ActionType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number outside 0 to 3, including -1. For example,
     * forNumber(3) gives ACT_SCHEDULE and forNumber(4) gives null.
     */
    public static ActionType forNumber(int value) {
        if (value == 0) {
            return ACT_APPLY;
        }
        if (value == 1) {
            return ACT_SHED;
        }
        if (value == 2) {
            return ACT_NONE;
        }
        if (value != 3) {
            return null;
        }
        return ACT_SCHEDULE;
    }

    public static Internal.EnumLiteMap<ActionType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ActionVerifier.INSTANCE;
    }

    private static final class ActionVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ActionVerifier();

        private ActionVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // A number is in range exactly when forNumber maps it, so 0 to 3 pass and -1 fails.
            return ActionType.forNumber(number) != null;
        }
    }

    private ActionType(int value) {
        this.value = value;
    }
}
