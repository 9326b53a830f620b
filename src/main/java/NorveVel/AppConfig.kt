package NorveVel

/**
 * Build settings read by the log upload and the stored e-mail: the AWS environments, the IV of
 * CryptoHelper and the S3 endpoint. The real keys, bucket and IV are not part of this repository;
 * the values here are placeholders to be replaced by the release build's.
 */
object AppConfig {

    /**
     * S3 endpoint used instead of AWS when set, e.g. "http://127.0.0.1:9000"; taken from the
     * system property "s3.endpoint" unless set here.
     */
    @JvmStatic
    var s3Endpoint: String? = System.getProperty("s3.endpoint")

    // AES/GCM IV, 12 bytes; it must be the one the e-mail was encrypted with.
    fun getIv(): ByteArray = ByteArray(12)

    enum class Environment(val awsAccessKey: String, val awsSecretKey: String, val awsLogBucketName: String) {
        PRODUCTION("placeholder-access-key", "placeholder-secret-key", "placeholder-log-bucket")
    }
}
