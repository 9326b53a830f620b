/*
 * Holds the preference key under which PreferencesManager stores the encrypted user email.
 */
package com.kotlin.mivinix.myenlighten.models

object NetworkConstant {
    const val USER_EMAIL: String = "USER_EMAIL"
}
