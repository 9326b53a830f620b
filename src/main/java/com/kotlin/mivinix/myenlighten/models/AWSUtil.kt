/*
 * Builds Amazon S3 access pieces from the environment that Utility.getEnvironment returns: a
 * client signed with its access and secret keys, the log bucket name, and an object key for a log
 * file.
 */
package com.kotlin.mivinix.myenlighten.models

import android.content.Context
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.services.s3.AmazonS3Client
import java.io.File

object AWSUtil {
    fun getAwsS3Client(context: Context): AmazonS3Client {
        val environment = Utility.getEnvironment(context)
        val credentials = BasicAWSCredentials(
            environment.awsAccessKey,
            environment.awsSecretKey
        )
        return AmazonS3Client(credentials)
    }

    fun getLogBucketName(context: Context): String {
        return Utility.getEnvironment(context).awsLogBucketName
    }

    fun getAWSLogFileKey(context: Context, file: File, userEmail: String): String? {
        val userName = PreferencesManager.getInstance(context)?.userEmail
        // Null when preferences hold no email; otherwise stored "u", userEmail "e" and file
        // app.log give "uandroid/e/app.log".
        return if (userName != null) "$userName" + "android/$userEmail/" + file.name else null
    }
}
