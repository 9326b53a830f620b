/*
 * Resolves the active environment from stored preferences, defaulting to production, and builds a
 * Calendar holding the auto-update time, which a developer setting can override.
 */
package com.kotlin.mivinix.myenlighten.models

import android.content.Context
import java.util.Calendar
import java.util.Date
import java.util.Locale

class Utility {

    companion object {

        fun getEnvironment(context: Context?) : Constants.Environment {
            // A null preferences instance or a null stored environment falls back to the app
            // default.
            return PreferencesManager.getInstance(context)?.environment ?: getAppEnvironment()
        }

        fun getAppEnvironment(): Constants.Environment {
            return Constants.Environment.PRODUCTION
        }

        fun getAutoUpdateTime(context : Context) : Calendar? {
            val cal = Calendar.getInstance()
            var autoUpdateTime: String? = "04:00 PM"
            // The override applies only when the flag is exactly true; a null manager counts as
            // off.
            if(DevPreferencesManager.getInstance(context)?.overrideAutoUpdateTime == true){
                autoUpdateTime = DevPreferencesManager.getInstance(context)?.debugAutoUpdateTime
            }
            try {
                val updateTime: Date? = DateUtils.DateFormat.get("hh:mm a", Locale.getDefault()).parse(autoUpdateTime)
                cal.time = updateTime
            }
            catch (e: Exception){
                // Any parse failure returns null instead of a calendar.
                return null
            }
            return cal
        }
    }

}
