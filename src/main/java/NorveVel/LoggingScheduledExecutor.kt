/*
 * A scheduled thread pool that prints every failure raised by its tasks. When exceptionHandler is
 * set, it also passes each failure that is an Exception to that handler.
 */
package NorveVel

import ch.qos.logback.core.net.SocketConnector
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory

class LoggingScheduledExecutor(corePoolSize: Int, threadFactory: ThreadFactory) :
    ScheduledThreadPoolExecutor(corePoolSize, threadFactory) {
    /** Also told of each exception a task throws, after it is printed. */
    var exceptionHandler: SocketConnector.ExceptionHandler? = null

    override fun afterExecute(r: Runnable, t: Throwable?) {
        super.afterExecute(r, t)
        var t = t
        // Tasks passed to submit or schedule run inside a Future that catches their exceptions, so
        // t is null. The failure has to be pulled out through get.
        if (t == null && r is Future<*>) {
            t = try {
                val future = r as Future<*>
                // get is called only on a finished future, so a periodic task that is still
                // scheduled does not block this thread.
                if (future.isDone) {
                    future.get()
                }
                null
            } catch (ce: CancellationException) {
                ce
            } catch (ie: InterruptedException) {
                ie
            } catch (ee: ExecutionException) {
                // Unwraps ExecutionException so the task's own exception is the one printed and
                // passed on.
                ee.cause
            } catch (e: Exception) {
                e
            }
        }
        // A Throwable that is not an Exception, such as an Error, is printed but not passed to the
        // handler.
        t?.printStackTrace()
        (t as? Exception)?.let { exceptionHandler?.connectionFailed(null, it) }
    }
}
