package com.pelviza.android.can;

import android.util.Log;

/**
 * A CAN identifier, either standard (11 bits) or extended (29 bits), validated in the constructor.
 * There are no setters, so value and flag are fixed once built.
 */
public class CANId {

    /* Constants */
    private static final String TAG = "CANId";

    /**
     * Bit widths, not values. The largest IDs are (1 << 11) - 1 = 0x7FF and (1 << 29) - 1 =
     * 0x1FFFFFFF.
     */
    public static final int ID_MAX_LENGTH                = 11;
    public static final int ID_EXTENDED_MAX_LENGTH        = 29;

    private static final String ERROR_ID_LENGTH = "ID exceeds max number of bits "
            + "(normal=" + ID_MAX_LENGTH + ", extended=" + ID_EXTENDED_MAX_LENGTH + ")";

    private static final String ERROR_MUST_USE_EXTENDED_ID = "Extended option should be selected for this ID";

    private static final String ERROR_ID_STANDARD_VALUE = "Standard ID value must be between 0 and 7FF";

    private static final String ERROR_ID_EXTENDED_VALUE = "Extended ID value must be between 0 and 1FFFFFFF";

    /* Variables */
    private int value;

    private boolean extended;

    /**
     * Class constructor. Instantiates a {@code CANId} object with the provided
     * value and whether or not it is an Extended ID.
     *
     * @param value The value for this CAN ID object.
     * @param extended {@code true} if this CAN ID object is an extended ID,
     *                 {@code false} otherwise.
     *
     * @exception IllegalArgumentException if {@code value} doesn't fit in
     *                                     {@link #ID_MAX_LENGTH} bits and
     *                                     {@code extended == false}, or
     *                                     if {@code value} doesn't fit in
     *                                     {@link #ID_EXTENDED_MAX_LENGTH} and
     *                                     {@code extended == true}.
     *
     * @see #isExtended()
     *
     */
    public CANId(int value, boolean extended) {
        // Checks that the value fits at most max number of bits.
        if (value >= (1 << ID_EXTENDED_MAX_LENGTH)) {
            Log.e(TAG, ERROR_ID_LENGTH);
            throw new IllegalArgumentException(ERROR_ID_LENGTH);
        }
        // Checks run in order. First any value from 1 << 29 (0x20000000) up is rejected whatever
        // the flag. Then a standard ID from 0x800 to 0x1FFFFFFF gets the "use extended" message.
        if (!extended) {
            // The ID should be Extended since the value exceeds max number of
            // normal bits.
            if (value >= (1 << ID_MAX_LENGTH)) {
                Log.e(TAG, ERROR_MUST_USE_EXTENDED_ID);
                throw new IllegalArgumentException(ERROR_MUST_USE_EXTENDED_ID);
            }
            // The upper bound 0x7FF equals (1 << 11) - 1, which the check above already enforces,
            // so only negative values throw here.
            if (value < 0 || value > Integer.parseInt("7FF", 16)) {
                Log.e(TAG, ERROR_ID_STANDARD_VALUE);
                throw new IllegalArgumentException(ERROR_ID_STANDARD_VALUE);
            }
        } else {
            // The upper bound 0x1FFFFFFF was already enforced by the first check, so only negative
            // values throw here.
            if (value < 0 || value > Integer.parseInt("1FFFFFFF", 16)) {
                Log.e(TAG, ERROR_ID_EXTENDED_VALUE);
                throw new IllegalArgumentException(ERROR_ID_EXTENDED_VALUE);
            }
        }

        this.value = value;
        this.extended = extended;
    }

    /**
     * Returns the value of this object.
     *
     * @return The value of this object.
     */
    public int getValue() {
        return this.value;
    }

    /**
     * Returns whether the CAN ID is extended.
     *
     * <p> A CAN ID can be extended or normal. A normal CAN ID is {@link
     *     #ID_MAX_LENGTH} bits long. An Extended CAN ID is {@link
     *     #ID_EXTENDED_MAX_LENGTH} bits long.
     *
     * @return {@code true} if the CAN ID is extended, {@code false} otherwise.
     *
     */
    public boolean isExtended() {
        return this.extended;
    }
}
