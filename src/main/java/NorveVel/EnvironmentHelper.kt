/*
 * Chooses the AppConfig environment and the daily update time. getEnvironment takes the value
 * stored in UserPreferences and falls back to production when no preferences instance exists.
 * getTargetTime returns today's date set to the target hour and minute, or null if the time string
 * cannot be parsed.
 */
package NorveVel

import android.content.Context
import NorveVel.AppConfig.Environment
import java.util.Calendar
import java.util.Locale

class EnvironmentHelper {


    companion object EnvironmentHelperFactory {

        /**
         * Gives production when the context is null and no UserPreferences instance exists yet.
         */
        fun getEnvironment(context: Context?): Environment {
            val userPreferences = UserPreferences.getInstance(context)
            return userPreferences?.environment ?: getProductionEnvironment()
        }

        fun getProductionEnvironment(): Environment {
         return Environment.PRODUCTION
        }


        /**
         * The dev time is used only when overrideUpdateTime is set, otherwise "04:00 PM". AM/PM
         * parsing of the dev time follows the default locale.
         */
        fun getTargetTime(context: Context): Calendar? {
            val targetTime = Calendar.getInstance()
            val devPrefs = DevPreferences.getInstance(context)
            val overrideUpdateTime = devPrefs?.overrideUpdateTime ?: false
            val targetTimeStr = if (overrideUpdateTime) devPrefs?.updateTime else "04:00 PM"
            try {
                val parseLocale = if (overrideUpdateTime) Locale.getDefault() else Locale.US
                // Only the hour and minute from the parse are copied onto today's Calendar, and
                // the parsed date is discarded. For example, "04:00 PM" sets HOUR_OF_DAY to 16 and
                // MINUTE to 0. A null or unparsable dev time throws here.
                val targetTimeDate = DateFormatter.DateFormats.createFormatter("hh:mm a", parseLocale).parse(targetTimeStr!!)
                targetTimeDate?.let {
                    val parsedTime = Calendar.getInstance().apply { time = it }
                    targetTime.set(Calendar.HOUR_OF_DAY, parsedTime.get(Calendar.HOUR_OF_DAY))
                    targetTime.set(Calendar.MINUTE, parsedTime.get(Calendar.MINUTE))
                    targetTime.set(Calendar.SECOND, 0)
                    targetTime.set(Calendar.MILLISECOND, 0)
                }
            } catch (e: Exception) {
               // Any parse failure returns null instead of a partially set Calendar.
               return null
            }
            return targetTime
        }
    }



}
