/*
 * Wraps the default SharedPreferences in one process-wide instance. It holds the environment
 * choice, the last log upload time and an AES password used to decrypt the stored user email. The
 * constructor is private, so every instance comes through getInstance. getInstance builds the
 * instance from the first non-null context and, when no password is stored yet, generates and
 * saves a 16-character one.
 */
package com.kotlin.mivinix.myenlighten.models

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class PreferencesManager private constructor(val context: Context) {

    private val mPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private var aesPassword = AESEncryption.generateRandomPassword()
    private var essUpdateStatus: String? = null

    val isLoggedIn: Boolean = true

    fun getUserEmail(): String {
        // An empty stored value returns "" without decrypting, and a null decryption result also
        // becomes "".
        return mPreferences.getString(NetworkConstant.USER_EMAIL, "")?.let { getDecrypted(it) } ?: ""
    }

    private fun getDecrypted(str: String): String? {
        return if (str.length > 0) {
            AESEncryption.decryptData(str, getAesPassword())
        } else ""
    }

    var environment: Constants.Environment
        get() {
            // Stored as the constant's string form and read back with valueOf, which throws if the
            // stored text is not a constant name; a missing key gives PRODUCTION.
            return mPreferences.getString("ENVIRONMENT", null)?.let {
                Constants.Environment.valueOf(it)
            } ?: Constants.Environment.PRODUCTION
        }
        set(environment) {
            mPreferences.edit().putString("ENVIRONMENT", environment.toString()).apply()
        }

    var logUploadTime: Long
        get() {
            // Returns 0 when no upload time has been saved yet.
            return mPreferences.getLong("LOG_UPLOAD_TIME", 0L)
        }
        set(value) {
            mPreferences.edit().putLong("LOG_UPLOAD_TIME", value).apply()
        }

    private fun getAesPassword(): String {
        val password = mPreferences.getString("AES_PASSWORD", "")
        return password ?: "AES_PASSWORD"
    }

    private fun setAesPassword(password: String) {
        aesPassword = password
        // apply writes to disk in the background, but reads through mPreferences see the new
        // password at once.
        mPreferences.edit().putString("AES_PASSWORD", password).apply()
    }

    companion object {
        private var mInstance: PreferencesManager? = null

        @Synchronized
        fun getInstance(context: Context?): PreferencesManager? {
            // Synchronized, so concurrent first calls still build only one instance; a null
            // context before the first build returns null, and any context passed later is
            // ignored.
            if (context != null && mInstance == null) {
                mInstance = PreferencesManager(context)
                mInstance?.essUpdateStatus = "In Progress"
                if (mInstance != null) {
                    var password = mInstance?.getAesPassword()
                    // Generate aes password if it is empty.
                    if (mInstance != null && password != null && password.isEmpty()) {
                        password = AESEncryption.generateRandomPassword()
                        // Retries until the generated password is exactly 16 characters long.
                        while (password!!.length != 16) {
                            password = AESEncryption.generateRandomPassword()
                        }
                        if (mInstance != null) {
                            mInstance?.setAesPassword(password)
                        }
                    }
                }
            }
            return mInstance
        }
    }
}
