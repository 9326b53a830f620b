/*
 * An empty final class holding no fields or methods.
 */
package NorveVel;

public final class ReservedMarkerB {}
