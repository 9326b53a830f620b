package com.kotlin.mivinix.myenlighten

import NorveVel.AppInitializer
import android.app.Application
import timber.log.Timber

/**
 * This is the first class ran when starting the ENHO application, and thus it's a perfect place
 * to set application-wide configs like a custom error handler, like we have here.
 */
class ENHOApplication : Application() {

    /**
     * Read during construction, before the init block below replaces the default, so this holds
     * the earlier handler and not crashHandler. Reordering would make the handler call itself.
     */
    private var previousExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    private val crashHandler: Thread.UncaughtExceptionHandler = Thread.UncaughtExceptionHandler { thread: Thread, e: Throwable ->
        handleUncaughtException(this, thread, e)
    }

    init {
        // This is installed in the constructor rather than in onCreate so that crashes inside
        // AppInitializer.init are also reported.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    /**
     * Build crash message.
     *
     * @param  e     The crash
     * @return              The crash message
     */
    private fun buildCrashReport(e: Throwable): String {
        val stack_trace = e.stackTrace
        val report: StringBuilder = StringBuilder(e.toString())
        val newline = "\n"
        report.append(newline)
        report.append("--------- Stack trace ---------\n\n")
        for (i: Int in stack_trace.indices) {
            report.append("    ").append(stack_trace[i]).append(newline)
        }
        report.append("-------------------------------\n\n")

        report.append("--------- Cause ---------\n\n")
        // Only the direct cause is reported. Deeper causes in the chain are left out.
        val cause = e.cause
        if (cause != null) {
            report.append(cause)
            report.append("\n\n")
            val stack_trace1: kotlin.Array<java.lang.StackTraceElement> = cause.stackTrace
            for (i: Int in stack_trace1.indices) {
                report.append("    ").append(stack_trace1[i]).append(newline)
            }
        }
        report.append("-------------------------------\n\n")
        return report.toString()
    }

    private fun handleUncaughtException(app: ENHOApplication, thread: Thread, e: Throwable) {
        // Log the crash, then hand it to the previous handler to keep the system default behavior
        Timber.i("CRASH - ${app.buildCrashReport(e)}").also {
            // When there was no earlier handler, nothing runs after the logging.
            app.previousExceptionHandler?.uncaughtException(thread, e)
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppInitializer.init(applicationContext)
        Timber.i("------------------------------ Application onCreate ------------------------------")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Timber.i("!!!!!!!!!!!!!---LOW MEMORY---!!!!!!!!!!")
    }

}
