package NorveVel;

import com.google.protobuf.Internal;

public enum ResultCode
        implements Internal.EnumLite {
    /**
     * <code>OK = 0;</code>
     */
    OK(0),
    /**
     * <code>NOT_OK = 1;</code>
     */
    NOT_OK(1),
    /**
     * <code>NOT_OK_BAD_PARAMS = 2;</code>
     */
    NOT_OK_BAD_PARAMS(2),
    /**
     * <code>NOT_OK_AUTH_PROBLEM = 3;</code>
     */
    NOT_OK_AUTH_PROBLEM(3),
    /**
     * Stands for wire numbers with no constant here. forNumber never returns it, and it has no
     * number of its own.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>OK = 0;</code>
     */
    public static final int OK_VALUE = 0;
    /**
     * <code>NOT_OK = 1;</code>
     */
    public static final int NOT_OK_VALUE = 1;
    /**
     * <code>NOT_OK_BAD_PARAMS = 2;</code>
     */
    public static final int NOT_OK_BAD_PARAMS_VALUE = 2;
    /**
     * <code>NOT_OK_AUTH_PROBLEM = 3;</code>
     */
    public static final int NOT_OK_AUTH_PROBLEM_VALUE = 3;


    @Override
    public final int getNumber() {
        // Asking UNRECOGNIZED for its number throws, so -1 is never returned.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ResultCode valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ResultCode forNumber(int value) {
        // Unknown numbers give null, not UNRECOGNIZED, e.g. forNumber(4) and forNumber(-1) both
        // return null.
        switch (value) {
            case 0: return OK;
            case 1: return NOT_OK;
            case 2: return NOT_OK_BAD_PARAMS;
            case 3: return NOT_OK_AUTH_PROBLEM;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<ResultCode>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Looks numbers up through forNumber, so unknown numbers also give null here.
     */
    private static final Internal.EnumLiteMap<
            ResultCode> internalValueMap =
            new Internal.EnumLiteMap<ResultCode>() {
                @Override
                public ResultCode findValueByNumber(int number) {
                    return ResultCode.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return ResultCodeVerifier.INSTANCE;
    }

    /**
     * Accepts exactly 0 to 3, the numbers forNumber maps to a constant.
     */
    private static final class ResultCodeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier
                INSTANCE = new ResultCodeVerifier();
        @Override
        public boolean isInRange(int number) {
            return ResultCode.forNumber(number) != null;
        }
    };

    private final int value;

    private ResultCode(int value) {
        this.value = value;
    }

}
