package NorveVel

import android.content.Context
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import java.io.File

object S3Helper {


    fun createS3Client(context: Context): AmazonS3Client {
        val environment = EnvironmentHelper.getEnvironment(context)
        // Credentials come from the environment stored in UserPreferences, or from production when
        // there is none.
        val credentials = BasicAWSCredentials(environment.awsAccessKey, environment.awsSecretKey)
        // AppConfig.s3Endpoint, when set, sends the calls to that server, bucket in the path.
        return AmazonS3Client(credentials).apply {
            AppConfig.s3Endpoint?.let { setEndpoint(it); setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build()) }
        }
    }

    // Method to build the AWS S3 key for the given file
    fun buildS3Key(context: Context, file: File, userEmail: String): String? {
        // Null only when UserPreferences.getInstance returns null.
        val user = UserPreferences.getInstance(context)
        user?.let {
            // The stored user email is directly followed by "android/", then the given email and
            // the file name.
            return "${it.userEmail}android/$userEmail/${file.name}"
        }
        return null
    }

    // Method to retrieve the AWS bucket name for log storage
    fun getLogBucketName(context: Context): String {
        return EnvironmentHelper.getEnvironment(context).awsLogBucketName
    }


}
