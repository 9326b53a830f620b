/*
 * Wraps a ScheduledThreadPoolExecutor so tasks can be run at once, after a delay in seconds, or
 * through the plain Executor interface. Instances are made only through Builder, which holds the
 * thread-name prefix, priority, pool size and exception handler. ThreadNameFactory keeps a
 * reference to that same Builder and reads its name and priority each time the pool creates a
 * thread.
 */
package NorveVel

import ch.qos.logback.core.net.SocketConnector

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

/**
 * The pool is created here from the builder's pool size. Its exception handler is copied once, but
 * later changes to the builder's name or priority still affect threads the factory creates
 * afterwards.
 */
class BackgroundExecutor private constructor(builder: Builder) : Executor {
    private val executor: ScheduledThreadPoolExecutor = LoggingScheduledExecutor(builder.poolSize, ThreadNameFactory(builder))
        .apply { exceptionHandler = builder.exceptionHandler }

    /**
     * A delay of 0 means the task runs as soon as a pool thread is free.
     */
    fun scheduleNow(r: Runnable): ScheduledFuture<*> {
        return schedule(r)
    }

    /**
     * The delay is in seconds because schedule defaults units to SECONDS; for example,
     * scheduleAfter(r, 5) runs r about five seconds later.
     */
    fun scheduleAfter(r: Runnable, delay: Long): ScheduledFuture<*> {
        return schedule(r, delay)
    }


    override fun execute(command: Runnable) {
        executor.execute(command)
    }

    /**
     * Callers who need a unit other than seconds must pass units explicitly.
     */
    fun schedule(
        r: Runnable,
        delay: Long = 0,
        units: TimeUnit = TimeUnit.SECONDS
    ): ScheduledFuture<*> {
        return executor.schedule(r, delay, units)
    }

    /**
     * After this call the pool accepts no new tasks, so later scheduleNow, scheduleAfter and
     * execute calls are rejected.
     */
    fun shutdown() {
        executor.shutdown()
    }

    class Builder(val name: String) {
        /**
         * Values outside 1..Thread.MAX_PRIORITY are not rejected here; ThreadNameFactory replaces
         * them with MIN_PRIORITY.
         */
        var priority = Thread.MIN_PRIORITY
        var poolSize = 1
        var exceptionHandler: SocketConnector.ExceptionHandler? = null

        /**
         * Zero or a negative size makes require throw IllegalArgumentException.
         */
        fun withPoolSize(size: Int): Builder {
            require(size > 0) { "Pool size must be grater than 0" }
            poolSize = size
            return this
        }


        fun build(): BackgroundExecutor {
            return BackgroundExecutor(this)
        }

        fun withExceptionHandler(handler: SocketConnector.ExceptionHandler): Builder {
            exceptionHandler = handler
            return this
        }


        /**
         * No range check is done here; for example, 19 is stored as given and later becomes
         * MIN_PRIORITY in newThread.
         */
        fun withPriority(priority: Int): Builder {
            this.priority = priority
            return this
        }
    }

    class ThreadNameFactory(private val builder: Builder) : ThreadFactory {
        /**
         * Counts the threads this factory has made, so thread names are numbered from 1.
         */
        var threadCount = 0

        override fun newThread(r: Runnable): Thread {
            // The counter is raised before formatting, so the first thread is named "<name>-1" and
            // the second "<name>-2".
            threadCount++
            val name = String.format("%s-%s", builder.name, threadCount)
            val t = Thread(r, name)
            // A priority of 1 to 10 is kept; anything else, such as 0 or 19, falls back to
            // MIN_PRIORITY (1).
            t.priority = if (builder.priority in 1..Thread.MAX_PRIORITY) {
                val priority = builder.priority
                priority
            } else {
                Thread.MIN_PRIORITY
            }
            return t
        }
    }

}
