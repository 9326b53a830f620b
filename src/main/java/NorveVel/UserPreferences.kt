/*
 * Stores user settings in the default shared preferences: the log upload time, the chosen
 * environment and an encrypted user email. The email is decrypted with an AES key kept in the same
 * preferences under AES_PASSWORD. getInstance creates the single instance and, when no key is
 * stored yet, generates a 16-character key and saves it. Reads go to preferences on every access,
 * and writes use apply.
 */
package NorveVel

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import NorveVel.AppConfig.Environment

class UserPreferences private constructor(val context: Context) {

    private var status: String? = null
    private var prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Replaced by storePassword. decryptEmail reads the key from preferences through
     * sessionPassword, not from this field.
     */
    private var password: String = CryptoHelper.generateKey()
    private val enabled = true

    val isEnabled: Boolean
        get() = enabled

    var logUploadTime: Long
        get() = prefs.getLong("LOG_UPLOAD_TIME", 0L)
        set(value) {
            prefs.edit().putLong("LOG_UPLOAD_TIME", value).apply()
        }

    var environment: Environment
        get() {
            val envString = prefs.getString("ENVIRONMENT", null)
            // Environment.valueOf throws IllegalArgumentException when the stored text does not
            // match a constant name.
            return if (envString != null) Environment.valueOf(envString) else Environment.PRODUCTION
        }
        set(environment) {
            prefs.edit().putString("ENVIRONMENT", environment.toString()).apply()
        }

    val userEmail: String
        get() {
            val email = prefs.getString(PrefKeys.userEmailKey, "")
            // An unset email gives "", and a failed decryption also gives "".
            return if (email != null) decryptEmail(email) else ""
        }

    private fun decryptEmail(email: String): String {
        return if (email.isNotEmpty()) {
            CryptoHelper.decrypt(email, sessionPassword)
        } else ""
    }

    private fun storePassword(password: String) {
        this.password = password
        prefs.edit().putString("AES_PASSWORD", password).apply()
    }

    /**
     * Returns "" while no key has been stored. The "AES_PASSWORD" fallback applies only when
     * getString returns null.
     */
    private val sessionPassword: String
        get() = prefs.getString("AES_PASSWORD", "") ?: "AES_PASSWORD"

    companion object UserPreferencesFactory {
        private var instance: UserPreferences? = null

        @Synchronized
        fun getInstance(context: Context?): UserPreferences? {
            // Only the first call with a non-null context builds the instance. @Synchronized keeps
            // concurrent first calls from building two.
            if (context != null && instance == null) {
                instance = UserPreferences(context)
                instance?.status = "In Progress"
                if (instance != null && instance?.sessionPassword?.isEmpty() == true) {
                    var password = CryptoHelper.generateKey()
                    // Requires exactly 16 characters, the AES-128 key length in bytes that decrypt
                    // needs. Base64 of 12 bytes without wrapping is 16 characters.
                    while (password.length != 16) {
                        password = CryptoHelper.generateKey()
                    }
                    instance?.storePassword(password)
                }
            }
            return instance
        }
    }
}
