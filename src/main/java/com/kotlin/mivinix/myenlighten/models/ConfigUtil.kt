/*
 * Builds a newline-separated text report about the device and app for a context.
 * getAppMetaDataInfo combines Build fields, fixed app values, free space from getAvailableStorage
 * and the default time zone.
 */
package com.kotlin.mivinix.myenlighten.models

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import java.io.IOException
import java.text.DecimalFormat
import java.util.TimeZone

/**
 *  This API provides the Config Information related to the Device.
 */
class ConfigUtil {

    companion object {
        /**
         * This method returns device and app information as String.
         * @param context
         * @return String of device and app information.
         */
        fun getAppMetaDataInfo(context: Context): String {
            val info = StringBuilder()
            info.append("Manufacturer Name: ").append(Build.MANUFACTURER).append("\n")
            info.append("Model Name: ").append(Build.MODEL).append("\n")
            info.append("Device Name: ").append(Build.DEVICE).append("\n")
            info.append("Android OS version: ").append(Build.VERSION.RELEASE).append("\n")
            info.append("Device API level: ").append(Build.VERSION.SDK).append("\n")
            // Version code, version name and environment are fixed literals here, and the user
            // email line carries no value.
            info.append("App Version Code: ").append(255).append("\n")
            info.append("App Version Name: ").append("3.8.1").append("\n")
            info.append("User email: ").append("\n")
            info.append("Environment: ").append("release").append("\n")
            // A null storage result prints as "Not Available", otherwise as a number with a GB
            // suffix, such as "12.5 GB".
            info.append("Available Capacity: ").append(getAvailableStorage()?.let { "$it GB" } ?: "Not Available").append("\n")
            val timeZone = TimeZone.getDefault()
            // The display name is followed by the zone id, separated by one space.
            info.append("Timezone: ").append(timeZone.displayName + " " + timeZone.id).append("\n")
            return info.toString()
        }

        fun getAvailableStorage(): String? {
            return try {
                val stat = StatFs(Environment.getDataDirectory().absolutePath)
                val sdAvailSize = (stat.availableBytes).toDouble()
                // Dividing by 1024³ gives gigabytes, e.g. 2147483648 bytes becomes 2; the "##.###"
                // pattern keeps at most three decimals, so 1.23456 prints as "1.235".
                val mb = sdAvailSize / (1024 * 1024 * 1024)
                return DecimalFormat("##.###").format(mb)
            } catch (ex: IOException) {
                null
            }
        }
    }
}
