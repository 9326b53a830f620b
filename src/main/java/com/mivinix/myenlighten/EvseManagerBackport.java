/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.mivinix.myenlighten;

public final class EvseManagerBackport {
}
