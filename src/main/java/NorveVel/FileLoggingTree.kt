package NorveVel

import android.util.Log

import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.classic.util.LogbackMDCAdapter
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy
import ch.qos.logback.core.util.FileSize

import java.util.concurrent.Executor

import timber.log.Timber

/*
 * FileLoggingTree is custom file logger. It logs only the log printed with the configured 'customTag'.
 * Every logged message is prefixed with module, username and siteId.
 *
 * CONFIGURABLE PARAMETERS
 * :logFileName : Defines the name of the log files
 * :logDirectory : Absolute file path where we want to save our log files.
 * :fileSize : It defines length of individual log file. When the length exceeds this, new log file will be created.
 * :executor : It specifies the executor on which the log writes will be queued up and executed
 */
internal class FileLoggingTree(private val logFileName: String,private val logDirectory: String, private val fileSize:String, private val executor: Executor
                               , private val siteId:String?,private val username:String?,private val module:String?,private val customTag:String):Timber.DebugTree(){

    // Initializing LogBack Logger instance
    private val logger:Logger = createLoggerContext().getLogger("Api-Logger")

    /**
     * The active file is written as index 0, outside this window, so archives are .1 to .4 and at
     * most five files exist at once. On rollover logback shifts each archive up one index and
     * deletes whatever would pass index 4.
     */
    companion object{
        private const val MIN_INDEX  = 1
        private const val MAX_INDEX  = 4
    }

    private fun createFileAppender(loggerContext: LoggerContext,logDir:String): RollingFileAppender<ILoggingEvent> {

        // Initializing RollingFileAppender configuration object
        val fileAppender = RollingFileAppender<ILoggingEvent>()
        fileAppender.context = loggerContext
        fileAppender.file = "$logDir/$logFileName.0.log"

        // Initializing Log file policy (it basically describes log file naming details)
        val rollingPolicy = FixedWindowRollingPolicy()
        rollingPolicy.context = loggerContext
        rollingPolicy.minIndex = MIN_INDEX
        rollingPolicy.maxIndex = MAX_INDEX
        // The policy must know its parent before start(), because rollover renames the parent's
        // active file into the window.
        rollingPolicy.setParent(fileAppender)
        rollingPolicy.fileNamePattern = "$logDir/$logFileName.%i.log"
        rollingPolicy.start()

        // Initializing FileSize policy (it defines length of individual log file)
        val triggerPolicy = SizeBasedTriggeringPolicy<ILoggingEvent>()
        triggerPolicy.context = loggerContext
        // Parsed with logback's binary units, so "5MB" gives 5 * 1024 * 1024 = 5242880 bytes. A
        // string that doesn't parse throws while this tree is being constructed, since the logger
        // is built in a property initializer.
        triggerPolicy.maxFileSize = FileSize.valueOf(fileSize)
        triggerPolicy.start()

        // Initializing Encoder configuration parameter
        val encoder = PatternLayoutEncoder()
        encoder.context = loggerContext
        // The date is left-aligned and padded to 27 characters so messages start in the same
        // column.
        encoder.pattern = "%-27(%date{ISO8601}) %msg%n"
        encoder.start()

        // Assigning Encoder,FilePolicy,FileTriggeringPolicy inside 'RollingFileAppender' object and starting it
        fileAppender.encoder = encoder
        fileAppender.triggeringPolicy = triggerPolicy
        fileAppender.rollingPolicy = rollingPolicy
        fileAppender.start()
        return fileAppender
    }

    /**
     * This is a separate LoggerContext rather than the default one, so only the file appender
     * configured here receives these events.
     */
    private fun createLoggerContext(): LoggerContext {
        // Creating and Initializing LoggerContext object
        val loggerContext = LoggerContext()
        // Logback 1.3+ needs an MDC adapter on every context it did not create itself.
        loggerContext.setMDCAdapter(LogbackMDCAdapter())
        // Initializing 'Root TAG' object
        val rootLogger = loggerContext.getLogger("ROOT")
        rootLogger.isAdditive = false
        // Assigning custom configured appender in 'Root Tag'
        rootLogger.addAppender(createFileAppender(loggerContext,logDirectory))
        return loggerContext
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        //Logging the message to our customised file
        executor.execute {
            // File writes run on the executor, so the calling thread never waits on disk I/O. Only
            // priority, tag and message reach the write.
            writeLog(priority,tag,message)
        }

    }

    // This function will filter and write the logs to our custom logger context
    private fun writeLog(priority: Int, tag: String?, message: String){
        // Only messages with the configured custom tag are written
        if(tag == null || tag != customTag) {
            // Tag filtering happens on the executor thread, so messages with other or null tags
            // are still queued before being dropped.
            return
        }

        // Prefixing module, username and site id to log message
        val logMessage = String.format("[%s] [%s] [%s] %s", module,username,siteId,message)
        // Any priority outside these six writes nothing. For example, "hi" with module "M", user
        // "u" and site "7" is written as "[M] [u] [7] hi".
        when (priority) {
            // FILTERING THE DIFFERENT TYPES OF LOG MESSSAGE
            Log.INFO -> logger.info(logMessage)
            Log.DEBUG -> logger.debug(logMessage)
            Log.ERROR -> logger.error(logMessage)
            Log.WARN -> logger.warn(logMessage)
            Log.VERBOSE -> logger.trace(logMessage)
            // Logback has no assert level, so ASSERT is written at error level.
            Log.ASSERT -> logger.error(logMessage)
        }
    }

}
