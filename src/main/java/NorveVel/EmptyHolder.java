/*
 * Declares a final class with no members.
 */
package NorveVel;

public final class EmptyHolder {
}
