/*
 * Keeps two developer settings in the private "dev_pref" file: a daily update time string and a
 * flag saying whether to use it. Every access reads the file again, and writes go out through
 * apply, which saves asynchronously. One instance is shared through getInstance.
 */
package NorveVel

import android.content.Context

class DevPreferences private constructor(context: Context) {


    private var prefs = context.getSharedPreferences("dev_pref", Context.MODE_PRIVATE)
    private val updateTimeKey = "update_time"
    private val overrideUpdateTimeKey = "override_update_time"

    var updateTime: String
        get() = prefs.getString(updateTimeKey, "04:00 PM") ?: "04:00 PM"
        set(value) {
            prefs.edit().putString(updateTimeKey, value).apply()
        }

    var overrideUpdateTime: Boolean
        get() = prefs.getBoolean(overrideUpdateTimeKey, false)
        set(value) {
            prefs.edit().putBoolean(overrideUpdateTimeKey, value).apply()
        }

    companion object DevPreferencesFactory {
        private var instance: DevPreferences? = null

        /**
         * Returns null until it is called with a non-null context. After that, later contexts are
         * ignored. The method is not synchronized.
         */
        fun getInstance(context: Context?): DevPreferences? {
            if (context != null && instance == null) {
                instance = DevPreferences(context)
            }
            return instance
        }
    }

}
