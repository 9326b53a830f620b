/*
 * A checked exception type that adds no fields, constructors or methods of its own.
 */
package com.mivinix.myenlighten;

public class ENHOCallbackException extends Exception {
}
