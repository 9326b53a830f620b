/*
 * Holds one shared timeout value: 30 × 60 × 1000 = 1,800,000 milliseconds, stored as a Long.
 */
package NorveVel

object TimeoutConfig {
    val timeoutMillis: Long = 30 * 60 * 1000L // 30 minutes
}
