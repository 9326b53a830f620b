package com.kotlin.mivinix.myenlighten.models

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory

/**
 * An extension to [ScheduledThreadPoolExecutor] which, after each task, retrieves the result
 * of completed [Future] tasks and resolves the cause of any failure.
 */
class ExceptionAwareThreadPoolExecutor(corePoolSize: Int, threadFactory: ThreadFactory) :
    ScheduledThreadPoolExecutor(
        corePoolSize,
        threadFactory
    ) {

    /**
     * Retrieves the result of a completed [Future] task so that an exception thrown while
     * executing it is surfaced here; the exception is then printed and not rethrown.
     */
    protected override fun afterExecute(r: Runnable, t: Throwable?) {
        super.afterExecute(r, t)
        if (t == null && r is Future<*>) {
            try {
                if (r.isDone) {
                    r.get()
                }
            } catch (ce: CancellationException) {
                // Ignore cancelled tasks
            } catch (ie: InterruptedException) {
                // Ignore interrupted exception
            } catch (e: ExecutionException) {
                val error = if (e.cause != null) e.cause else e
                error?.printStackTrace()
            } catch (e: Exception) {
                // Ignore any other failure
            }

        }
    }
}
