/*
 * Lists four contact types numbered 0 to 3, plus UNRECOGNIZED, under the protobuf-lite EnumLite
 * contract. forNumber is the single mapping from number to constant, and both internalValueMap and
 * the verifier delegate to it, so adding a type means adding a constant, a _VALUE field and a
 * switch case together.
 */
package NorveVel;

import com.google.protobuf.Internal;

public enum ContactType implements Internal.EnumLite {
    NC1(0),
    NC2(1),
    NO1(2),
    NO2(3),
    /**
     * Holds -1 only as a placeholder, and getNumber refuses to return it.
     */
    UNRECOGNIZED(-1);

    public static final int NC1_VALUE = 0;
    public static final int NC2_VALUE = 1;
    public static final int NO1_VALUE = 2;
    public static final int NO2_VALUE = 3;
    private static final Internal.EnumLiteMap<ContactType> internalValueMap
            = new Internal.EnumLiteMap<ContactType>() {
        @Override
        public ContactType findValueByNumber(int number) {
            return ContactType.forNumber(number);
        }
    };
    private final int value;

    private ContactType(int value) {
        this.value = value;
    }

    @Deprecated
    public static ContactType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number other than 0 to 3; for example, both 4 and -1
     * give null.
     */
    public static ContactType forNumber(int value) {
        switch (value) {
            case 0:
                return NC1;
            case 1:
                return NC2;
            case 2:
                return NO1;
            case 3:
                return NO2;
        }
        return null;
    }

    public static Internal.EnumLiteMap<ContactType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Throws for UNRECOGNIZED because -1 is not a real wire number; every other constant returns
     * its stored value.
     */
    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ContactTypeVerifier.VERIFIER;
    }

    private static final class ContactTypeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier VERIFIER = new ContactTypeVerifier();

        /**
         * True exactly for 0, 1, 2 and 3, since only those numbers make forNumber return a
         * constant.
         */
        @Override
        public boolean isInRange(int number) {
            return ContactType.forNumber(number) != null;
        }
    }
}
