/*
 * Acts as a Timber tree that writes log lines to rolling files through logback's root logger. On
 * construction, the logback context is reset and a single rolling file appender is added to the
 * root logger. Each log call checks the caller's stack on the calling thread, then hands
 * formatting and writing to the supplied executor. writeLog drops lines tagged API_CALL, adds a
 * module/user/site prefix when siteId is set, and maps the Android priority to an slf4j level.
 */
package NorveVel

import android.util.Log

import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeAndTimeBasedRollingPolicy
import ch.qos.logback.core.util.FileSize

import java.util.TimeZone
import java.util.concurrent.Executor

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import timber.log.Timber

internal class FileLogTree(
    logDirectory: String,
    private val fileSize: String,
    private val executor: Executor,
    private val siteId: String?,
    private val username: String?,
    private val module: String?
) : Timber.DebugTree() {

    /**
     * This is the same root logger that setupFileAppender attaches the file appender to, so every
     * message logged through it reaches the log files.
     */
    private val logger: Logger = LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)

    init {
        setupFileAppender(logDirectory)
    }

    private fun setupFileAppender(logDir: String) {
        val context = LoggerFactory.getILoggerFactory() as LoggerContext
        // Resetting removes any appenders and configuration already present in the logback context
        // before the file appender is added.
        context.reset()

        val fileAppender = RollingFileAppender<ILoggingEvent>().apply {
            this.context = context
            name = "File"
        }

        val rollingFilePolicy = SizeAndTimeBasedRollingPolicy<ILoggingEvent>().apply {
            this.context = context
            val timeZoneId = TimeZone.getDefault().id
            // %d rolls to a new file each day in the device's default time zone, and %i numbers
            // the files within a day; a day's first file ends ".0.log", and once it reaches
            // fileSize the next one ends ".1.log".
            fileNamePattern = "$logDir/%d{yyyy-MM-dd,$timeZoneId}.%i.log"
            // Keeps seven days of files, and the total is capped at 40MB across all of them.
            maxHistory = 7
            // fileSize must use logback's size syntax, such as "5MB"; FileSize.valueOf parses it.
            setMaxFileSize(FileSize.valueOf(fileSize))
            setTotalSizeCap(FileSize.valueOf("40MB"))
            // The policy must be linked to its appender before start() so it can find the active
            // file.
            setParent(fileAppender)
            start()
        }

        val logEncoder = PatternLayoutEncoder().apply {
            this.context = context
            // The date is padded to 27 characters and the level to 5, so the message columns line
            // up.
            pattern = "%-27(%date{ISO8601}) [%-5level] %msg%n"
            start()
        }

        // The encoder and policy are attached before start(). The same policy object decides both
        // when to roll over and how the files are named.
        fileAppender.encoder = logEncoder
        fileAppender.rollingPolicy = rollingFilePolicy
        fileAppender.triggeringPolicy = rollingFilePolicy
        fileAppender.start()

        val rootLogger = LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME) as ch.qos.logback.classic.Logger
        rootLogger.addAppender(fileAppender)
    }

    /**
     * The stack check runs here, on the logging thread, because inside the executor task the stack
     * would belong to the worker thread. The throwable is not passed on separately; Timber has
     * already added its stack trace to message.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val isSiteLog = LogExporter.isCalledFromInstaller()
        executor.execute {
            writeLog(priority, tag, message, isSiteLog)
        }
    }

    private fun writeLog(priority: Int, tag: String?, message: String, isSiteLog: Boolean) {
        // Lines tagged exactly "API_CALL" are dropped and never reach the file.
        if (tag == "API_CALL") return

        // For example, module "M", username "u", siteId "7", tag "T" and message "hi" give "[M]
        // [u] [7] [T] : hi". A null module or username prints as "null".
        val formatted = if (siteId != null) {
            String.format(
                "[%s] [%s] [%s] [%s] : %s",
                module, username, siteId, tag, message
            )
        } else {
            String.format("%s %s", tag, message)
        }

        // slf4j has no level above error, so ASSERT is written as error; any other priority value
        // produces no output.
        when (priority) {
            Log.VERBOSE -> logger.trace(formatted)
            Log.DEBUG -> logger.debug(formatted)
            Log.INFO -> logger.info(formatted)
            Log.WARN -> logger.warn(formatted)
            Log.ERROR -> logger.error(formatted)
            Log.ASSERT -> logger.error(formatted)
        }
    }

    override fun createStackElementTag(element: StackTraceElement): String? {
        val base = super.createStackElementTag(element) + ":" + element.lineNumber
        return String.format("[%s]:[%s]", base, element.methodName)
    }
}
