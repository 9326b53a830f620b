/*
 * Protobuf enum for the report kind, with METER_SUMMARY as wire number 0 and UNRECOGNIZED for any
 * other number. ReportRequest.getRpttype turns the null that forNumber gives for unknown numbers
 * into UNRECOGNIZED.
 */
package NorveVel;

import com.google.protobuf.Internal;

public enum ReportType implements Internal.EnumLite {
    METER_SUMMARY(0),
    UNRECOGNIZED(-1);
    
    public static final int METER_SUMMARY_VALUE = 0;
    private static final Internal.EnumLiteMap<ReportType> internalValueMap = new Internal.EnumLiteMap<ReportType>() {
        public ReportType findValueByNumber(int number) {
            return ReportType.forNumber(number);
        }
    };
    private final int value;

    public final int getNumber() {
        // UNRECOGNIZED holds -1 only as a marker, so asking for its number throws.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static ReportType valueOf(int value2) {
        return forNumber(value2);
    }

    public static ReportType forNumber(int value2) {
        // Only 0 maps to METER_SUMMARY; any other input, such as 1, returns null.
        if (value2 != 0) {
            return null;
        }
        return METER_SUMMARY;
    }

    public static Internal.EnumLiteMap<ReportType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ReportTypeVerifier.INSTANCE;
    }

    private static final class ReportTypeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ReportTypeVerifier();

        private ReportTypeVerifier() {
        }

        /**
         * True for 0 alone, since forNumber returns null for every other number.
         */
        public boolean isInRange(int number) {
            return ReportType.forNumber(number) != null;
        }
    }

    private ReportType(int value2) {
        this.value = value2;
    }
}
