/*
 * Stores two developer settings in the private "dev_pref" SharedPreferences file: whether to
 * override the auto-update time, and which time to use.
 */
package com.kotlin.mivinix.myenlighten.models

import android.content.Context
import android.content.SharedPreferences

class DevPreferencesManager private constructor(context: Context) {

    companion object {
        private var mInstance: DevPreferencesManager? = null
        fun getInstance(context: Context?): DevPreferencesManager? {
            // Created on the first call with a non-null context; a null context before that
            // returns null, and later contexts are ignored.
            if (context != null && mInstance == null) mInstance = DevPreferencesManager(context)
            return mInstance
        }
    }

    private val mPreferences = context.getSharedPreferences( "dev_pref", Context.MODE_PRIVATE)
    private val OVERRIDE_UPDATE_TIME = "override_update_time"
    private val UPDATE_TIME = "update_time"

    var overrideAutoUpdateTime: Boolean
        get() {
            return mPreferences.getBoolean(OVERRIDE_UPDATE_TIME, false)
        }
        set(value) {
            // apply() persists asynchronously, but the next getter already sees the new value.
            mPreferences.edit().putBoolean(OVERRIDE_UPDATE_TIME, value).apply()
        }

    var debugAutoUpdateTime: String
        get() {
            // Returns "04:00 PM" when no value is stored.
            return mPreferences.getString(UPDATE_TIME, "04:00 PM")?: "04:00 PM"
        }
        set(value) {
            mPreferences.edit().putString(UPDATE_TIME, value).apply()
        }

}
