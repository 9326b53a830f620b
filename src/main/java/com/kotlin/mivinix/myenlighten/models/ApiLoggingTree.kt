package com.kotlin.mivinix.myenlighten.models

import android.util.Log
import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy
import ch.qos.logback.core.util.FileSize
import timber.log.Timber
import java.util.concurrent.Executor

/**
 * Request logger, used for module-wise filtered request log saving.
 */
class ApiLoggingTree(private val logFileName: String,
                     private val logDirectory: String,
                     private val fileSize: String,
                     private val executor: Executor,
                     private val siteId: String,
                     private val username: String,
                     private val module: String) : Timber.DebugTree() {

    companion object {

        /**
         * The minimum index of the log file.
         */
        private val MIN_FILE_INDEX = 1

        /**
         * The maximum index of the log file.
         */
        private val MAX_FILE_INDEX = 4
    }

    /**
     * Get Logger
     */
    private val logger: Logger = getLoggerContext().getLogger("Api-Logger")

    /**
     * Initialize the loggers.
     */
    private fun getLoggerContext(): LoggerContext {
        val loggerContext = LoggerContext()
        val rootLogger = loggerContext.getLogger("ROOT")
        rootLogger.isAdditive = false
        rootLogger.addAppender(getAppender(loggerContext, logDirectory))
        return loggerContext
    }

    /**
     * Follows the logic of [Timber.DebugTree] with the changes to submit the log saving task
     * to an executor.
     */
    protected override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        executor.execute { logMessage(priority, tag, message) }
    }

    /**
     * Log the message to a file if it is tagged with the specified tag and append the module,
     * username and site ID as a prefix.
     */
    private fun logMessage(priority: Int, tag: String?, message: String) {
        if (tag == null || tag != "API_CALL") {
            return
        }
        val messageText = String.format("[%s] [%s] [%s] %s", module, username, siteId, message)
        when (priority) {
            Log.VERBOSE -> logger.trace(messageText)
            Log.DEBUG -> logger.debug(messageText)
            Log.INFO -> logger.info(messageText)
            Log.WARN -> logger.warn(messageText)
            Log.ERROR, Log.ASSERT -> logger.error(messageText)
        }
    }

    /**
     * Gets the custom file appender.
     */
    private fun getAppender(loggerContext: LoggerContext, logDir: String): RollingFileAppender<ILoggingEvent> {
        val appender = RollingFileAppender<ILoggingEvent>()
        appender.context = loggerContext
        val initFile = "$logDir/$logFileName.0.log"
        appender.file = initFile

        val rolloverPolicy = FixedWindowRollingPolicy()
        rolloverPolicy.context = loggerContext
        rolloverPolicy.fileNamePattern = "$logDir/$logFileName.%i.log"
        rolloverPolicy.minIndex = MIN_FILE_INDEX
        rolloverPolicy.maxIndex = MAX_FILE_INDEX
        rolloverPolicy.setParent(appender)
        rolloverPolicy.start()

        val triggerPolicy = SizeBasedTriggeringPolicy<ILoggingEvent>()
        triggerPolicy.context = loggerContext
        triggerPolicy.maxFileSize = FileSize.valueOf(fileSize)
        triggerPolicy.start()

        val encoder = PatternLayoutEncoder()
        encoder.context = loggerContext
        encoder.pattern = "%-27(%date{ISO8601}) %msg%n"
        encoder.start()

        appender.encoder = encoder
        appender.triggeringPolicy = triggerPolicy
        appender.rollingPolicy = rolloverPolicy
        appender.start()
        return appender
    }


}
