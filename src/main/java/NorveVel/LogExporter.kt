/*
 * Gathers the app's log files into a zip along with a device-information text entry, and can
 * expose that zip through a FileProvider URI. getLogFileUri calls createLogZip, which builds the
 * metadata, deletes earlier zips, chooses a file name and calls writeZip. writeZip copies the
 * files from three log directories under filesDir and adds the metadata last. The same companion
 * also creates the single-thread executor used for file logging, tests stack frames against a
 * package prefix, and logs the device's IPv4 address.
 */
package NorveVel

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.charset.Charset
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import timber.log.Timber

class LogExporter
{
    companion object
    {
        // Each directory constant starts with "/" because it is appended directly to the filesDir
        // path string.
        private const val LOGS_DIR = "/logs"
        const val DEVICE_LOG_DIR = "$LOGS_DIR/device"
        const val ACCESS_LOG_DIR = "$LOGS_DIR/access"
        private const val ZIP_DIR = "/zip"
        // isInstallerFrame compares stack-frame class names against this prefix.
        private const val PACKAGE_PREFIX = "com.enphase.installer.view.systems."
        const val EMPTY_PATH = ""

        @Throws(IOException::class)
        private fun addFileToZip(
            zos: ZipOutputStream,
            file: File,
            buffer: ByteArray
        ) {
            // Directories are skipped without recursion; files inside subdirectories are added
            // only when writeZip lists those subdirectories itself.
            if (file.isDirectory) return

            // The stream is opened before the try, so a file that cannot be opened is not caught
            // here. The IOException goes up through writeZip to its caller.
            val origin = FileInputStream(file).buffered()
            Timber.i("Add to Zip - File name :${file.name} size : ${file.length()}")

            // Entries are named by file name only. If two directories hold files with the same
            // name, the second putNextEntry throws a ZipException (an IOException), which is
            // logged here and that file is skipped.
            try {
                // Create new entry (in zip, a "file" is represented by an entry)
                zos.putNextEntry(ZipEntry(file.name))
                var bytesRead = origin.read(buffer)
                // read returns -1 at end of file, which ends the loop.
                while (bytesRead > 0) {
                    zos.write(buffer, 0, bytesRead)
                    bytesRead = origin.read(buffer)
                }
                // Close the present file in zip, safe to open the next file in zip
                zos.closeEntry()
            }catch (ioException: IOException)
            {
                Timber.e("Exception while adding ${file.name}")
                Timber.e(ioException.localizedMessage)
            }finally
            {
                origin.close()
            }
        }

        // The metadata is stored as a fixed entry, meta_data.txt. A failure here is only logged,
        // so the zip is still finished without it.
        private fun addMetaData(zos: ZipOutputStream, metaData: ByteArray)
        {
            try {
                zos.putNextEntry(ZipEntry("meta_data.txt"))
                zos.write(metaData)
                zos.closeEntry()

            } catch (ioException: IOException) {
                Timber.e("Exception while adding metadata")
                Timber.e(ioException.localizedMessage)
            }
        }

        private fun appendDeviceInfo( builder: StringBuilder,  context: Context) {
            builder.append( DeviceInfo.buildDeviceInfo(context))
            builder.append("\n")
        }

        // The caller owns file. The streams opened here are closed before returning, on both
        // success and failure.
        @Throws(IOException::class)
        private fun writeZip(context: Context, metaData: ByteArray, file: File) {
            Timber.i("Starts")
            // Create the ZIP file in app directory
            val out = file.outputStream().buffered()
            val bos = ZipOutputStream(out)
            try {

                // getLogDirPath creates each directory if it is missing, so exists() is normally
                // true and an empty listing is what leads to a skip. Listing the logs root also
                // returns the device and access subdirectories, and addFileToZip skips those.
                val dirs = arrayListOf(
                    File(getLogDirPath(context, DEVICE_LOG_DIR)),
                    File(getLogDirPath(context, ACCESS_LOG_DIR)),
                    File(getLogDirPath(context, LOGS_DIR))
                )
                for (dir in dirs) {
                    if (dir.exists() && dir.listFiles()!!.isNotEmpty()) {
                        // One 1024-byte buffer is shared by every file copied from the same
                        // directory.
                        val data = ByteArray(1024)
                        dir.listFiles()!!.forEach { file ->
                            addFileToZip(bos, file, data)
                        }
                    } else {
                        // Skips a missing or empty log directory
                        continue
                    }
                }
                // Metadata is written after all log files, so it is always the last entry.
                addMetaData(bos, metaData)

                bos.flush()
                bos.close()
                Timber.i("Done")
            } catch (e: IOException) {
                Timber.i(e, "Error in writing log file to zip")
                throw e
            } finally {
                bos.close()
            }
        }

        // Removes every file in the zip directory so only the new zip remains. Delete results are
        // ignored, and the method returns true in every case.
        private fun deleteOldZips(context: Context):Boolean
        {
            Timber.i("Zip deletion starts")

            val directoryPath = context.filesDir.toString()+ ZIP_DIR

            val emailDirectory = File(directoryPath)

            if (emailDirectory.exists() && emailDirectory.isDirectory) {
                // Get the list of files in the directory
               val files = emailDirectory.listFiles()
                if(files!=null){

                    if (files.isNotEmpty()) {
                        files.forEach { fileName ->
                           File(fileName.toString()).delete()
                        }
                    } else {
                        Timber.i( "No files to delete")
                    }
                }
            } else {
                Timber.i ("Email directory not exists or not a directory")
            }

            Timber.i("Zip deletion Done")
            return true
        }

        // Creates the zip directory if needed so the new zip file can be written into it.
        private fun getZipDir(context: Context): String {
            val path = context.filesDir.toString() + ZIP_DIR
            ensureDirectory(path)
            return path
        }

        private fun ensureDirectory(dirPath: String) {
            val directory = File(dirPath)
            if (!directory.exists()) {
                directory.mkdirs()
            }
        }

        @JvmStatic
        fun createExecutor(): BackgroundExecutor {
            // Priority 19 is outside 1..10, so the thread runs at MIN_PRIORITY. A single worker
            // runs submitted log writes in the order they were handed over.
            return BackgroundExecutor.Builder("file-logging-thread")
                .withPriority(19)
                .withPoolSize(1)
                .build()
        }

        // path is appended as-is, so it must start with "/". EMPTY_PATH gives filesDir itself. The
        // directory is created as a side effect.
        @JvmStatic
        fun getLogDirPath(context: Context, path: String): String {
            val directory = "${context.filesDir}$path"

            // Ensure the directory exists; create it if necessary
            ensureDirectory(directory)

            return directory
        }

        @Throws(IOException::class)
        fun createZipFileName(context: Context, isSendingThroughEmail:Boolean = false):String
        {
            // Email reports always get the same fixed name.
            if(isSendingThroughEmail) return "ITK_Report.zip"

            val androidId = Settings.Secure.getString(
                context.applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            val date = DateFormatter.format(
                Date(),
                DateFormatter.DateFormats.createFormatter(DateFormatter.DateFormats.ISO_DATE)
            )
            // The name is date (yyyy-MM-dd), ANDROID_ID and device model, with all whitespace
            // removed; for example, a model "AB 12" becomes "AB12".
            val fileName = "$date-$androidId-${Build.MODEL}".filter { !it.isWhitespace() }

            return "$fileName.zip"
        }

        // Returns null only when an IOException escapes. Errors inside writeZip are logged there
        // and then passed on, so no File is returned for them.
        fun createLogZip(context: Context, isSendingThroughEmail:Boolean = false ): File? {
            // Old zips are deleted before the new name is chosen, so an email report with the
            // fixed name never meets an earlier file.
            return try {
                // Grab device information and append it to the builder
                val deviceInfoBuilder = StringBuilder()
                appendDeviceInfo(deviceInfoBuilder, context)

                val metaData = deviceInfoBuilder.toString().toByteArray(Charset.forName("UTF-8"))
                if(deleteOldZips(context))
                {
                    val name = createZipFileName(context,isSendingThroughEmail)
                     File(getZipDir(context), name).apply {
                        writeZip(context, metaData, this@apply)
                    }
                }else null
            } catch (e: IOException) {
                Timber.e(e.localizedMessage)
                null
            }
        }

        fun getLogFileUri(context: Context): Uri? {
            return try {
                // FileProvider.getUriForFile throws IllegalArgumentException if the authority does
                // not match a declared provider or the zip's folder is not in its configured
                // paths.
                createLogZip(context,true)?.let { logFile ->
                    FileProvider.getUriForFile(context, "com.mivinix.myenlighten", logFile)
                }
            } catch (e: IOException) {
                Timber.i(e, "Error in generating log file")
                null
            }
        }

        fun isCalledFromInstaller()   :Boolean             {
            // Scans the whole current stack on every call, so the cost grows with stack depth;
            // FileLogTree calls this once for each log line.
            val stackTrace = Thread.currentThread().stackTrace
            return  stackTrace.any {
                isInstallerFrame(it)
            }
        }

        fun isInstallerFrame(stackTraceElement: StackTraceElement): Boolean {
            val className = stackTraceElement.className
            return className.startsWith(PACKAGE_PREFIX)
        }

        // Logs only the first non-loopback IPv4 address found, in the order the system lists
        // interfaces. IPv6 addresses are ignored. If none is found, nothing is logged.
        fun logLocalIpAddress() {
            try {
                val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                while (networkInterfaces.hasMoreElements()) {
                    val networkInterface = networkInterfaces.nextElement()
                    val inetAddresses = networkInterface.inetAddresses
                    while (inetAddresses.hasMoreElements()) {
                        val inetAddress = inetAddresses.nextElement()
                        if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                            val ipAddress = inetAddress.hostAddress
                            Timber.i("IP Address: $ipAddress")
                            return
                        }
                    }
                }
            } catch (ex: SocketException) {
                ex.printStackTrace()
            }
        }

    }
}
