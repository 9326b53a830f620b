/*
 * Maps the wire numbers of a protobuf enum to its constants and back. The value map and the
 * verifier both delegate to forNumber, so any number it does not know gives them null or false.
 */
package com.mivinix.myenlighten;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code LiveDebugMode}
 */
public enum LiveDebugMode
        implements Internal.EnumLite {
    /**
     * <code>DISABLE = 0;</code>
     */
    DISABLE(0),
    /**
     * <code>ENABLE = 1;</code>
     */
    ENABLE(1),
    /**
     * Stands for a number this enum does not know; it holds -1, but getNumber refuses to return
     * it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>DISABLE = 0;</code>
     */
    public static final int DISABLE_VALUE = 0;
    /**
     * <code>ENABLE = 1;</code>
     */
    public static final int ENABLE_VALUE = 1;


    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so asking for one throws instead of giving back its -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static LiveDebugMode valueOf(int value) {
        return forNumber(value);
    }

    public static LiveDebugMode forNumber(int value) {
        switch (value) {
            case 0:
                return DISABLE;
            case 1:
                return ENABLE;
            default:
                // Any number other than 0 or 1 yields null, not UNRECOGNIZED; for example,
                // forNumber(2) is null, so isInRange(2) is false.
                return null;
        }
    }

    public static Internal.EnumLiteMap<LiveDebugMode>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            LiveDebugMode> internalValueMap =
            new Internal.EnumLiteMap<LiveDebugMode>() {
                public LiveDebugMode findValueByNumber(int number) {
                    return LiveDebugMode.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return LiveDebugModeVerifier.INSTANCE;
    }

    private static final class LiveDebugModeVerifier
            implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE =
                new LiveDebugModeVerifier();
        public boolean isInRange(int number) {
            // True only for 0 and 1, because forNumber never matches -1.
            return LiveDebugMode.forNumber(number) != null;
        }
    };

    private final int value;

    private LiveDebugMode(int value) {
        this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:LiveDebugMode)
}
