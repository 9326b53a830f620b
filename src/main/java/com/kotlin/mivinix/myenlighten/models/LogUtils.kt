/*
 * Manages the app's log files under the files directory and packs them into a zip for sharing.
 * getZippedLogFile builds a metadata text from app info and empties the zip directory. It then
 * writes every file from the device, access and top-level log directories, plus a meta_data.txt
 * entry, into one zip. getZippedLogFileUri exposes that zip through a FileProvider. The companion
 * also supplies the executor and directory paths used to set up file logging trees, and
 * isSiteLevelLog, which those trees read on each log call.
 */
package com.kotlin.mivinix.myenlighten.models

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.core.content.FileProvider
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.charset.Charset
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.jvm.JvmStatic

@SuppressLint("SimpleDateFormat")
class LogUtils {
    companion object {
        private const val DIR_LOGS = "/logs"
        private const val DIR_ZIP = "/zip"
        /**
         * Subdirectories of DIR_LOGS, such as "/logs/device", which getLogDirectory appends to the
         * files directory.
         */
        const val DIR_LOGS_DEVICE = "$DIR_LOGS/device"
        const val DIR_LOGS_ACCESS = "$DIR_LOGS/access"

        const val API_ERROR_FILTER = ""

        /**
         * Create a reusable single-thread, lowest-priority pool for all Timber file logging trees.
         */
        @JvmStatic
        val fileLoggingThreadPool: ThreadPoolExcutor
            get() = ThreadPoolExcutor.Builder("file-logging-thread")
                .setPriority(Process.THREAD_PRIORITY_LOWEST)
                .setPoolSize(1)
                .build()

        /**
         * Create (if necessary) and return the log directory for the given path inside the
         * application's files directory
         *
         * @param context the context of the application
         */
        @JvmStatic
        fun getLogDirectory(context: Context, path: String): String {
            // path must begin with a slash because it is joined by plain concatenation, as in
            // filesDir + "/logs/device".
            val logDirectory = context.filesDir.toString() + path
            recursivelyCreateDirs(logDirectory)
            return logDirectory
        }

        fun logIpAddress() {
            // Log only the first non-loopback IPv4 address
            try {
                val interfaces = NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    val networkInterface = interfaces.nextElement()
                    val addrs = networkInterface.inetAddresses
                    while (addrs.hasMoreElements()) {
                        val inetAddress = addrs.nextElement()
                        if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                            Timber.i("IP Address: " + inetAddress.getHostAddress())
                            return
                        }
                    }
                }

            } catch (ex: SocketException) {
                // If the interfaces can't be listed, the exception is printed and no address is
                // logged.
                ex.printStackTrace()
            }
        }

        // Classes under this package produce site-level logs
        private const val SITE_LEVEL_PREFIX = "com.enphase.installer.view.systems."
        val isSiteLevelLog: Boolean
            /**
             * Check whether the current call stack contains a site-level class
             */
             get() {
                // Every frame up the caller chain is checked, so a site-level class anywhere above
                // the log call makes this true.
                val stackTraceElements = Thread.currentThread().stackTrace
                for (stackTraceEntry in stackTraceElements) {
                    if (checkIfStackTraceIsSiteLevel(stackTraceEntry)) return true
                }
                return false
            }

        fun checkIfStackTraceIsSiteLevel(stackTraceElement: StackTraceElement): Boolean {
            // This is a plain prefix match on the fully qualified class name, so nested classes
            // and subpackages also count.
            return stackTraceElement.className.startsWith(SITE_LEVEL_PREFIX)
        }

        /**
         * Returns null when an IOException escapes, including one thrown while writing the
         * zip in writeLogToZipFile.
         */
        fun getZippedLogFile(context: Context, isSendingThroughEmail: Boolean = false): File? {
            var file: File? = null

            try {
                // The metadata is built before the old zips are deleted and is kept as UTF-8 bytes
                // for the meta_data.txt entry.
                var content = StringBuilder()
                attachMetaDataInfo(content, context)
                val fileMetaData = content.toString()
                val charSet = Charset.forName("UTF-8")
                val metaDataBytes = fileMetaData.toByteArray(charSet)

                // Old zips are removed first, so the zip directory holds only the file made here.
                if (deleteLogsAttachedToEmail(context)) {
                    val zipFileName: String = getZipFileName(context, isSendingThroughEmail)
                    val emailFile = File(getLogZipDirectory(context), zipFileName)
                    writeLogToZipFile(context, metaDataBytes, emailFile)
                    file = emailFile
                }

            } catch (e: IOException) {
                Timber.e(e.localizedMessage)
            }
            return file
        }

        @Throws(IOException::class)
        fun getZipFileName(context: Context, isSendingThroughEmail: Boolean = false): String {
            val zipFileName: String
            if (isSendingThroughEmail) {
                zipFileName = "ITK_Report.zip"
            } else {

                val androidAppContext: Context = context.applicationContext

                val androidId = Settings.Secure.getString(
                    androidAppContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID
                )
                // The date, ANDROID_ID and device model are joined with hyphens, and all
                // whitespace is stripped before .zip is added, so a model "My Phone" gives a name
                // ending in "-MyPhone.zip".
                zipFileName = ("${DateUtils.formatDateToString(
                    Date(),
                    DateUtils.DateFormat.get("yyyy-MM-dd")
                )}" + "-${androidId}" +
                        "-${Build.MODEL}").filterNot { it.isWhitespace() } + ".zip"
            }
            return zipFileName
        }

        fun getZippedLogFileUri(context: Context): Uri? {
            return try {
                // Always requests the email-named zip; if no zip is made, the Uri is null.
                val logZip = getZippedLogFile(context, true) ?: return null
                // The authority must match a FileProvider declared in the manifest, and the zip
                // directory must be among its shared paths.
                FileProvider.getUriForFile(context, "com.mivinix.myenlighten", logZip)
            } catch (e: IOException) {
                Timber.i(e, "Error in generating log file")
                null
            }
        }

        private fun attachMetaDataInfo(content: StringBuilder, context: Context) {
            content.append(ConfigUtil.getAppMetaDataInfo(context)).append("\n")
        }

        /**
         * Delete previously generated zip files
         */
        private fun deleteLogsAttachedToEmail(context: Context): Boolean {
            Timber.i("Zip deletion starts")
            // This is the same path getLogZipDirectory builds, so it empties the folder the new
            // zip is written to.
            val emailDirectoryPath = "${context.filesDir}$DIR_ZIP"

            val emailDirectory = File(emailDirectoryPath)

            if (emailDirectory.exists() && emailDirectory.isDirectory) {
                val files: Array<File>? = emailDirectory.listFiles()

                files?.let {
                    if (it.isNotEmpty()) {
                        files.forEach {
                            // The results of delete are not checked, and File.delete leaves any
                            // non-empty subfolder in place.
                            it.delete()
                        }

                    } else {
                        Timber.i("No files to delete")

                    }
                }
            } else {
                Timber.i("Email directory not exists or not a directory")
            }
            Timber.i("Zip deletion Done")

            // Reached on every path through this method; getZippedLogFile uses the result to
            // decide whether to write the zip.
            return true
        }

        @Throws(IOException::class)
        private fun writeLogToZipFile(context: Context, metaData: ByteArray, zipFile: File) {
            val fos = FileOutputStream(zipFile)
            try {
                Timber.i("Starts")
                val bos = BufferedOutputStream(fos)
                val writeLog = ZipOutputStream(bos)
                // The last entry, /logs, also lists the device and access subfolders, which
                // addFileToZip skips as directories, so from /logs only the files sitting directly
                // in it are added.
                val fileList =
                    arrayListOf(
                        File(getLogDirectory(context, DIR_LOGS_DEVICE)),
                        File(getLogDirectory(context, DIR_LOGS_ACCESS)),
                        File(getLogDirectory(context, DIR_LOGS))
                    )

                for (directory in fileList) {
                    // Skip a log directory that is missing or empty
                    if (!directory.exists() || directory.listFiles()!!.isEmpty()) {
                        // getLogDirectory has just created each directory, so an empty one is
                        // skipped, and the remaining directories and the metadata entry follow.
                        continue
                    }
                    // One 1024-byte buffer is reused for every file in this directory.
                    val buffer = ByteArray(1024)
                    val filesList: Array<File> = directory.listFiles()!!
                    // Entries use bare file names, so a name already added from an earlier folder
                    // makes putNextEntry throw a ZipException; addFileToZip logs it, and that file
                    // is left out.
                    filesList.forEach { file ->
                        addFileToZip(writeLog, file, buffer)
                    }
                }

                // The metadata goes in after all log files, as the last entry.
                addMetaDataToZip(writeLog, metaData)
                writeLog.flush()
                // Closing the zip stream finishes the archive and also closes bos and fos beneath
                // it; the finally block then closes fos again.
                writeLog.close()
                Timber.i("Done")
            } catch (e: IOException) {
                Timber.i(e, "Error in writing log file to zip")
                // Rethrown after logging, so getZippedLogFile catches it and returns null.
                throw e
            } finally {
                fos.close()
            }
        }

        @Throws(IOException::class)
        private fun addFileToZip(zos: ZipOutputStream, file: File, buffer: ByteArray) {
            // Subfolders are skipped rather than walked.
            if (file.isDirectory) {
                return
            }
            val fis = FileInputStream(file)
            val inputStream = BufferedInputStream(fis)
            Timber.i("Add to Zip - File name :" + file.name + " size : " + file.length())
            try {
                zos.putNextEntry(ZipEntry(file.name))
                var length: Int
                // read returns -1 at the end of the file, and each pass writes only the bytes just
                // read.
                while (inputStream.read(buffer).also {
                        length = it
                    } > 0) {
                    zos.write(buffer, 0, length)
                }
                zos.closeEntry()
            } catch (e: IOException) {
                // Errors are logged and swallowed, so the remaining files still go into the zip.
                Timber.e("Exception while adding " + file.name)
                Timber.e(e.localizedMessage)
            } finally {
                inputStream.close()
                fis.close()
            }
        }

        private fun addMetaDataToZip(zos: ZipOutputStream, metaData: ByteArray) {
            try {
                zos.putNextEntry(ZipEntry("meta_data.txt"))
                zos.write(metaData)
                zos.closeEntry()
            } catch (e: IOException) {
                // Metadata errors are logged and not thrown, so the zip is still produced without
                // that entry.
                Timber.e("Exception while adding metadata")
                Timber.e(e.localizedMessage)
            }
        }

        private fun getLogZipDirectory(context: Context): String {
            val logDirectory = "${context.filesDir}$DIR_ZIP"
            // Created on demand because the zip is written into this folder right after.
            recursivelyCreateDirs(logDirectory)
            return logDirectory
        }

        private fun recursivelyCreateDirs(dirPath: String) {
            val dirToCreateCachePath = File(dirPath)
            if (!dirToCreateCachePath.exists()) {
                // mkdirs also creates any missing parent folders; its result is not checked.
                dirToCreateCachePath.mkdirs()
            }
        }
    }
}
