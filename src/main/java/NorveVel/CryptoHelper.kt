/*
 * Generates random keys and decrypts Base64 AES-GCM text. The companion keeps no state. decrypt
 * uses the password's bytes directly as the AES key and AppConfig.getIv as the IV, so it only
 * succeeds when both match what the text was encrypted with.
 */
package NorveVel

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoHelper {

    companion object CryptoHelperCompanion {

        /**
         * Encodes 12 securely random bytes as 16 Base64 characters. As ASCII they
         * give 16 bytes, the AES-128 key length.
         */
        fun generateKey(): String {
            val bytes = ByteArray(12)
            SecureRandom().nextBytes(bytes)
            return Base64.encodeToString(bytes, Base64.NO_WRAP)
        }

        /**
         * An empty password returns "" without trying. Bad Base64, a key whose byte length is not
         * a valid AES size, a wrong IV or a failed GCM tag check also end in "". Kotlin's
         * toByteArray is UTF-8, so a 16-character ASCII key gives a 16-byte key.
         */
        fun decrypt(text: String, password: String): String {
            var decoded = ""
            if (password == "") {
                return ""
            }
            try {
                val textDecoded = Base64.decode(text, Base64.DEFAULT)
                val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
                val secretKey = SecretKeySpec(password.toByteArray(), "AES")
                val IV: ByteArray = AppConfig.getIv()
                cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(IV))
                // doFinal verifies the GCM tag at the end of the data before returning any
                // plaintext.
                val plainText = cipher.doFinal(textDecoded)
                decoded = String(plainText)
            } catch (e: Exception) {
                // Decryption failures yield an empty string
            }
            return decoded
        }
    }
}
