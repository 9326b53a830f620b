/*
 * Builds a plain-text report about the device and app, one "Label: value" line per item, each
 * ending in a newline. It combines Build fields, a fixed version code, version name and
 * environment, an empty email line, free data-partition space in GiB and the default time zone.
 */
package NorveVel

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import java.io.IOException
import java.text.DecimalFormat
import java.util.TimeZone

class DeviceInfo {

    companion object DeviceInfoReport {

        fun buildDeviceInfo(context: Context): String {
            val stringBuilder = StringBuilder()
            stringBuilder.append("Manufacturer Name: ").append(Build.MANUFACTURER).append("\n")
            stringBuilder.append("Model Name: ").append(Build.MODEL).append("\n")
            stringBuilder.append("Device Name: ").append(Build.DEVICE).append("\n")
            stringBuilder.append("Android OS version: ").append(Build.VERSION.RELEASE).append("\n")
            stringBuilder.append("Device API level: ").append(Build.VERSION.SDK).append("\n")
            stringBuilder.append("App Version Code: ").append(327).append("\n")
            stringBuilder.append("App Version Name: ").append("4.0.4").append("\n")
            stringBuilder.append("User email: ").append("\n")
            stringBuilder.append("Environment: ").append("release").append("\n")
            // A null from getAvailableStorageGb is written as "Not Available".
            stringBuilder.append("Available Capacity: ").append(getAvailableStorageGb() ?: "Not Available").append("\n")
            // Shows the zone's display name followed by its id, for example "Central European
            // Standard Time Europe/Berlin".
            stringBuilder.append("Timezone: ").append(TimeZone.getDefault().displayName + " " + TimeZone.getDefault().id).append("\n")

            return stringBuilder.toString()
        }

        fun getAvailableStorageGb(): String? {
            return try {
                // Available bytes of the data partition divided by 2^30 (1,073,741,824). For example,
                // 64,000,000,000 bytes formats as "59.605".
                val bytesAvailable = StatFs(Environment.getDataDirectory().absolutePath).availableBytes.toDouble() / 0x40000000
                // Keeps at most three decimals and drops trailing zeros. The integer part is not
                // limited to two digits, so 120.5 is shown as "120.5".
                var format = "##.###"
                DecimalFormat(format).format(bytesAvailable)

            } catch (e: IOException) {

                // On IOException, the report falls back to "Not Available".
                null
            }
        }

    }
}
