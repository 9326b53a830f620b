/*
 * Sends Timber log calls to a rolling log file through logback, using the SLF4J root logger. The
 * constructor resets the logback context and attaches one rolling file appender before any message
 * arrives. Each log call then checks the caller's stack on its own thread and hands formatting and
 * writing to the executor. Messages tagged API_CALL are dropped, and the rest get a module, user
 * and site prefix before being mapped to a logback level.
 */
package com.kotlin.mivinix.myenlighten.models

import android.util.Log
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeAndTimeBasedRollingPolicy
import ch.qos.logback.core.util.FileSize
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import timber.log.Timber
import java.util.TimeZone
import java.util.concurrent.Executor

class FileLoggingTree(logDirectory: String, private val fileSize: String, private val executor: Executor, private val siteId: String, private val username: String, private val module: String) : Timber.DebugTree() {
    private val logger: Logger
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Read here on the calling thread, because on the executor thread the stack would show
        // only the executor's frames.
        val isSiteLevelLog = LogUtils.isSiteLevelLog
        executor.execute { logMessage(priority, tag, message, isSiteLevelLog) }
    }

    override fun createStackElementTag(element: StackTraceElement): String {
        return String.format("[%s]:[%s]", super.createStackElementTag(element) + ":" + element.lineNumber, element.methodName)
    }

    private fun logMessage(priority: Int, tag: String?, message: String, isSiteLevel: Boolean) {
        if (tag.equals("API_CALL")) {
            return
        }
        val logMessage: String = if (siteId != null) {
            // For module APP, user u, site S1, tag T and message hi, this gives "[APP] [u] [S1]
            // [T] : hi".
            String.format("[%s] [%s] [%s] [%s] : %s", module, username, siteId, tag, message)
        } else {
            String.format("%s %s", tag, message)
        }
        when (priority) {
            Log.VERBOSE -> logger.trace(logMessage)
            Log.DEBUG -> logger.debug(logMessage)
            Log.INFO -> logger.info(logMessage)
            Log.WARN -> logger.warn(logMessage)
            Log.ERROR -> logger.error(logMessage)
            // SLF4J has no level above error, so asserts share it; any other priority value is
            // dropped.
            Log.ASSERT -> logger.error(logMessage)
            else -> {
            }
        }
    }

    init {
        logger = LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)
        configureLogger(logDirectory)
    }

    private fun configureLogger(logDir: String) {
        val loggerContext = (LoggerFactory.getILoggerFactory() as LoggerContext)
        // reset clears the appenders and settings already on the shared context, so each new tree
        // replaces the previous file setup.
        loggerContext.reset()
        val appender = RollingFileAppender<ILoggingEvent>()
        appender.context = loggerContext
        appender.name = "File"
        val rollingPolicy = SizeAndTimeBasedRollingPolicy<ILoggingEvent>()
        rollingPolicy.setContext(loggerContext)
        val localeCalendarFormat = "yyyy-MM-dd," + TimeZone.getDefault().id
        // The second %d option is a time zone, so dates in file names follow the device's default
        // zone; %i numbers the size-based splits within one day.
        rollingPolicy.fileNamePattern = logDir + "/%d{" + localeCalendarFormat + "}.%i.log"
        // Counted in days because the date pattern rolls daily, and older archives are also
        // removed once all files together pass 40MB.
        rollingPolicy.maxHistory = (7)
        // fileSize must be text that FileSize.valueOf accepts, such as "5MB".
        rollingPolicy.setMaxFileSize(FileSize.valueOf(fileSize))
        rollingPolicy.setTotalSizeCap(FileSize.valueOf("40MB"))
        rollingPolicy.setParent(appender)
        rollingPolicy.start()
        val encoder = PatternLayoutEncoder()
        encoder.context = loggerContext
        encoder.pattern = "%-27(%date{ISO8601}) [%-5level] %msg%n"
        encoder.start()
        appender.encoder = encoder
        appender.rollingPolicy = rollingPolicy
        // The same policy also acts as the trigger, so it rolls when a file grows past fileSize as
        // well as when the date changes.
        appender.triggeringPolicy = rollingPolicy
        appender.start()
        (LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME) as ch.qos.logback.classic.Logger).addAppender(appender)
    }
}
