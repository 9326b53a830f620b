/*
 * Groups four byte constants, zero through three, in a package-private interface.
 */
package NorveVel;

interface ResultCodes {
    public static final byte CODE_ONE = 1;
    public static final byte CODE_THREE = 3;
    public static final byte CODE_TWO = 2;
    public static final byte CODE_ZERO = 0;
}
