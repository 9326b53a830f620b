/*
 * Holds a shared duration: 1800000 milliseconds, which is 30 minutes.
 */
package com.kotlin.mivinix.myenlighten.models

object TimeConstants {
    val MINUTES_30 : kotlin.Long = 1800000

}
