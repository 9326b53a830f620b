/*
 * Declares the empty final class Defaults, which has no fields or methods.
 */
package NorveVel;

public final class Defaults {
}
