package com.kotlin.mivinix.myenlighten.models

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 *  This API Used for Formatting the Date .
 */
object DateUtils {

    /** Formating Date to String using given valid [SimpleDateFormat].
     *
     * @param date used for convert date format.
     * @return : value on string with valid date format
     */
    fun formatDateToString(date: Date, dateFormat: SimpleDateFormat): String {
        return dateFormat.format(date)
    }

    object DateFormat {
        /**
         * SimpleDateFormatter's utility method to create an instance with a given date format.
         * @param format, the date format you want to parse date as String.
         * @param locale, the Locale instance you want to set for the parser,
         * by default it is [Locale.getDefault]
         * @return the SimpleDateFormatter instance for the time formatting.
         */
        operator fun get(
            format: String,
            locale: Locale = Locale.getDefault()
        ): SimpleDateFormat {
            return SimpleDateFormat(format, locale)
        }

        /**
         * Send String Time In UTC Format from \{Server}
         */
        const val SERVER_DATE_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"

        const val AUTO_UPDATE_DATE_FORMAT: String = "hh:mm a"

        /**
         * displays these type formated string "dd MMM yyyy, hh:mm a"
         */
        const val DATE_FORMAT_DATE_AND_TIME: String = "dd MMM yyyy, hh:mm a"

        /**
         * displays these type formated string "dd MMM yyyy, h:mm:ss aaa"
         */
        const val DATE_FORMAT_DATE_AND_TIME_WITH_SEC: String = "dd MMM yyyy, h:mm:ss aaa"

        /**
         * displays these type formated string "dd MMM yyyy, hh:mm:ss a"
         */
        const val METER_DATE_FORMAT: String = "dd MMM yyyy, hh:mm:ss a"

        /**
         * displays these type formated string "dd-MMMM hh:mm"
         */
        const val DUMMY_SYSTEM_NAME: String = "dd-MMMM hh:mm"

        /**
         * displays these type formated string "dd MMM yyyy, hh:mm a"
         */
        const val ENVOY_MICRO_INVERTER_DATE_FORMAT: String = "dd MMM yyyy, hh:mm a"

        const val ENPHASE_EVENT_LOG_FORMAT: String = "yyyy-MM-dd HH:mm:ss Z"

        /**
         * displays these type formated string "dd MMM yyyy"
         */
        const val JUST_DATE_FORMAT: String = "dd MMM yyyy"

        /**
         * displays these type formated string "yyyy/MM/dd"
         */
        const val INSTALLATION_DATE: String = "yyyy/MM/dd"

        /**
         * displays these type formated string "yyyy/MM/dd hh:mm aa"
         */
        const val INSTALLATION_DATE_TIME: String = "yyyy/MM/dd hh:mm aa"

        const val HYPHEN_dd_MM_yyyy: String = "dd-MM-yyyy"

        const val HYPHEN_dd_MMM_yyyy: String = "dd-MMM-yyyy"

        const val DATE_HYPHEN_YYYY_MM_DD: String = "yyyy-MM-dd"

        /**
         * date time format for the events
         */
        const val LOAD_CONTROL_DATE_FORMAT: String = "yyyy-MM-dd, hh:mm a"

        const val MICRO_INVERTER_DATE_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    }
}
