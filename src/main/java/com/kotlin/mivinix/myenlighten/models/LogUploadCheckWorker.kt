/*
 * Runs as a WorkManager worker that reschedules itself and decides whether to start a log upload.
 * Each run first queues the next check, then reads the last upload time from UserPreferences. If
 * no time is stored, or the stored time is more than ten minutes old, it saves the current time
 * and queues LogUploadWorker. All checks are enqueued as unique work under one tag with REPLACE,
 * so only the latest check request is kept.
 */
package com.kotlin.mivinix.myenlighten.models

import NorveVel.UserPreferences
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import timber.log.Timber

class LogUploadCheckWorker(
    context: Context,
    parameters: WorkerParameters
) : Worker(context, parameters) {

    override fun doWork(): Result {
        // Schedule the next check before evaluating this one
        enqueue(applicationContext, true)
        Timber.d("doWork: Starting log upload checker")
        // A null preferences instance or an unset time both read as 0 and are handled as a first
        // run.
        val logTime = UserPreferences.getInstance(applicationContext)?.logUploadTime ?: 0L
        if (logTime == 0L) {
            Timber.d("First time check, upload logs")
            saveLogTimeAndUpload()
            return Result.success()
        }

        val difference = System.currentTimeMillis() - logTime
        // The threshold is 600,000 ms. For example, a last upload 12 minutes ago gives 720,000, so
        // the logs are uploaded.
        val isUploadRequired = difference > TimeUnit.SECONDS.toMillis(10 * 60)
        Timber.d("Time Interval passed in milliseconds = $difference")

        return if (isUploadRequired) {
            Timber.d("Log Update Checker: Upload logs as time interval has passed")
            saveLogTimeAndUpload()
            Result.success()
        } else {
            // Within ten minutes no upload is queued, and the run reports failure.
            Result.failure()
        }
    }

    fun saveLogTimeAndUpload() {
        val userPreference = UserPreferences.getInstance(applicationContext)
        // The time is stored before the upload is queued, so later checks measure from this
        // request.
        userPreference?.logUploadTime = System.currentTimeMillis()
        Timber.i("Saved log time in preferences")
        LogUploadWorker.enqueueUpload(applicationContext, false)
    }

    companion object UploadScheduler {
        private const val workerTag: String = "log_upload_check_worker"
        private const val intervalSeconds: Int = 15 * 60

        private fun buildRequest(context: Context, isScheduled: Boolean): OneTimeWorkRequest {
            val builder = OneTimeWorkRequestBuilder<LogUploadCheckWorker>().addTag(workerTag)

            val request = if (isScheduled)
                // Scheduled requests wait 900,000 ms; otherwise the check can run at once.
                builder.setInitialDelay(getIntervalMillis(context), TimeUnit.MILLISECONDS).build()
            else
                builder.build()

            return request
        }

        fun getIntervalMillis(context: Context): Long {
            return TimeUnit.SECONDS.toMillis(intervalSeconds.toLong())
        }

        @JvmStatic
        fun enqueue(
            context: Context,
            isScheduled: Boolean = false
        ) {
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    workerTag,
                    ExistingWorkPolicy.REPLACE,
                    buildRequest(context, isScheduled)
                )
        }
    }
}
