/*
 * Collects SimpleDateFormat pattern strings and a factory for formatters built from them, plus a
 * format call that applies a caller-supplied formatter to a Date.
 */
package NorveVel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter
{
    // The formatter is supplied by the caller; SimpleDateFormat keeps mutable state, so one
    // instance shared across threads needs outside locking.
    fun format(date:Date, dateFormat:SimpleDateFormat) : String
    {
        return dateFormat.format(date)
    }


    object DateFormats
    {
        const val DATE = "dd MMM yyyy"
        const val TIME_AMPM = "hh:mm a"
        const val DATE_TIME_AMPM_SECONDS = "dd MMM yyyy, h:mm:ss aaa"
        const val ISO_8601_OFFSET = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
        const val DATE_TIME_12H_ALT = "dd MMM yyyy, hh:mm a"
        const val DATE_TIME_12H_SECONDS = "dd MMM yyyy, hh:mm:ss a"
        // Same pattern string as DATE_TIME_12H_ALT.
        const val DATE_TIME_HOUR_AMPM = "dd MMM yyyy, hh:mm a"
        const val ISO_DATE_TIME_ZONE = "yyyy-MM-dd HH:mm:ss Z"
        // Here the trailing Z is quoted literal text, not a zone field, so the output is only in
        // UTC if the formatter's time zone is set to UTC.
        const val ISO_UTC = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        const val ISO_DATE = "yyyy-MM-dd"
        const val DATE_DASH_MONTH = "dd-MMM-yyyy"
        const val DATE_DASH_NUMERIC = "dd-MM-yyyy"
        const val DATE_MONTH_NAME_TIME = "dd-MMMM hh:mm"
        const val SLASH_DATE = "yyyy/MM/dd"

        const val SLASH_DATE_TIME_AMPM = "yyyy/MM/dd hh:mm aa"
        const val ISO_DATE_TIME_AMPM = "yyyy-MM-dd, hh:mm a"

        // Each call returns a new formatter. The locale controls month names and AM/PM text, and
        // it defaults to the device's current locale.
        fun createFormatter(format: String, locale: Locale = Locale.getDefault()): SimpleDateFormat {
            return SimpleDateFormat(format, locale)
        }
    }
}
