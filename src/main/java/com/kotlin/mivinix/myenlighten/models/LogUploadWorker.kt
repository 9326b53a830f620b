/*
 * Uploads zipped logs to S3 as background work under one unique WorkManager name. enqueueUpload
 * builds a one-time request that needs a network connection and, when scheduled, waits until the
 * next daily target time. Each run of doWork first queues the next day's run, then checks that a
 * user email is stored. It then zips the logs and starts the upload. The run suspends on
 * LogUploadTransferListener until the upload ends or TimeoutConfig.timeoutMillis passes.
 */
package com.kotlin.mivinix.myenlighten.models

import NorveVel.EnvironmentHelper
import NorveVel.LogExporter
import NorveVel.PreferenceStore
import NorveVel.S3Helper
import NorveVel.TimeoutConfig
import NorveVel.UserPreferences

import android.content.Context
import android.text.TextUtils

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import timber.log.Timber

class LogUploadWorker(private val appContext: Context, parameters: WorkerParameters) : CoroutineWorker(appContext, parameters) {
    companion object {
        private const val UPLOAD_WORK_TAG = "log_upload_worker"

        private var userEmail: String? = ""

        @JvmStatic
        fun setUserEmail(email: String?)  {
            userEmail = email
        }

        @JvmStatic
        fun enqueueUpload(context: Context, isScheduled: Boolean = false) {
            val workManager = WorkManager.getInstance(context)
            // REPLACE cancels any pending or running work under this name, so only the newest
            // request from this call remains.
            workManager.enqueueUniqueWork(
                UPLOAD_WORK_TAG,
                ExistingWorkPolicy.REPLACE,
                buildUploadRequest(context, isScheduled)
            )
        }

        private fun buildUploadRequest(context: Context, isScheduled: Boolean): OneTimeWorkRequest {
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val requestBuilder: OneTimeWorkRequest.Builder = OneTimeWorkRequest.Builder(LogUploadWorker::class.java)
                    .addTag(UPLOAD_WORK_TAG)
                    .setConstraints(constraints)
            // Only scheduled requests are delayed; an unscheduled one starts as soon as a network
            // connection is available.
            if (isScheduled) {
                val initialDelay: Long = getInitialDelayMillis(context)
                requestBuilder.setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
            }
            return requestBuilder.build()
        }

        fun getInitialDelayMillis(context: Context): Long {
            // configured upload time, 23:30 when none is available
            val calendar = EnvironmentHelper.getTargetTime(context)
            // For a target of 23:30 at 22:00, the delay is 90 minutes, or 5,400,000 ms. At 23:45
            // today's 23:30 has passed, so a day is added and the delay is 23h45m, or 85,500,000
            // ms.
            val hour = calendar?.get(Calendar.HOUR_OF_DAY) ?: 23
            val minutes = calendar?.get(Calendar.MINUTE) ?: 30
            // create a calendar object for the time
            val uploadTime = Calendar.getInstance(Locale.getDefault())
            // Seconds and milliseconds keep the current clock values, since only the hour and
            // minute are set.
            uploadTime.set(Calendar.HOUR_OF_DAY, hour)
            uploadTime.set(Calendar.MINUTE, minutes)

            // if uploadTime is less than or equal to now, add one day
            val currentTime = System.currentTimeMillis()
            if (uploadTime.timeInMillis <= currentTime) {
                uploadTime.timeInMillis += TimeUnit.DAYS.toMillis(1)
            }

            //diff between now and uploadTime
            return uploadTime.timeInMillis - currentTime
        }
    }

    /**
     * Rescheduling comes before the login check; the next day's request is appended behind this
     * run instead of replacing it, and WorkManager fails it too when this run ends in failure.
     */
    override suspend fun doWork(): Result {
        // enqueue a new Worker for the next day's log upload
        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
            UPLOAD_WORK_TAG,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            buildUploadRequest(applicationContext, true)
        )
        // TextUtils.isEmpty treats both null and "" as empty, so the upload runs only when an
        // email is stored.
        if (TextUtils.isEmpty(PreferenceStore.getInstance(applicationContext).getString("prefAwsUserEmail"))) {
            // user is not logged in
            Timber.d("doWork: user not logged in; stopping work")
            return Result.failure()
        }
        Timber.d("doWork: Starting log upload")
        // Only IllegalStateException turns into a failure; any other exception thrown here
        // propagates out of doWork.
        return try {
            // A failed or timed-out upload is marked so that the next initLogger uploads at once.
            if (uploadLogsWithTimeout() != true) PreferenceStore.getInstance(applicationContext).putString("logFileFailureStatus", true.toString())
            Result.success()
        } catch (e: IllegalStateException) {
            Result.failure()
        }
    }

    /**
     * Returns the listener's true or false, or null when the timeout expires first. In that case
     * withTimeoutOrNull cancels the suspension before uploadSuccess is assigned.
     */
    private suspend fun uploadLogsWithTimeout(): Boolean? {
        var uploadSuccess: Boolean? = null

        withTimeoutOrNull(TimeoutConfig.timeoutMillis) {
            // The failure flag is cleared at the start of each attempt, and doWork sets it again
            // when the result is not true.
            uploadSuccess = suspendCancellableCoroutine { continuation ->
                PreferenceStore.getInstance(applicationContext).putString(
                    "logFileFailureStatus",
                    false.toString()
                )
                val s3Client = S3Helper.createS3Client(applicationContext)
                val bucketName = S3Helper.getLogBucketName(applicationContext)
                val transferUtility = TransferUtility.builder()
                    .context(applicationContext)
                    .s3Client(s3Client)
                    .build()
                val sourceFile = LogExporter.createLogZip(applicationContext)
                val userEmail = PreferenceStore.getInstance(applicationContext).getString("prefAwsUserEmail")
                // Without a log zip or an email there is nothing to upload, so the else branch
                // below resumes with false at once.
                val objectKey = if (sourceFile == null || userEmail.isEmpty()) {
                    null
                } else {
                    S3Helper.buildS3Key(applicationContext, sourceFile, userEmail)
                }
                if (objectKey != null && sourceFile != null) {
                    val transferObserver = transferUtility.upload(bucketName, objectKey, sourceFile)
                    // The timestamp records when the transfer was started, not when it finished.
                    UserPreferences.getInstance(applicationContext)?.logUploadTime = System.currentTimeMillis()
                    // The listener is attached right after the upload starts, and it resumes the
                    // continuation from its transfer callbacks.
                    transferObserver.setTransferListener(LogUploadTransferListener(continuation))
                } else {
                    if (continuation.isActive) continuation.resume(false)
                }
            }
        }

        // The value is null here only after a timeout.
        return uploadSuccess
    }
}
