package com.kotlin.mivinix.myenlighten.models

import android.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AESEncryption {

    companion object {

        /**
         * To decrypt the input text with given the password & IV Vector.
         * @param text
         * @param password
         */
        fun decryptData(text: String, password: String): String {
            if (password == "") return ""
            return try {

                val masterKey = Base64.decode(text, Base64.DEFAULT)
                //Create a new Cipher for Decrypt the given String using the AES algorithm.
                val aesCipherForDecryption = Cipher.getInstance("AES/GCM/NoPadding")
                val passwordKey = SecretKeySpec(password.toByteArray(), "AES")
                val ivSpec = IvParameterSpec(Constants.IV_VECTOR)
                aesCipherForDecryption.init(Cipher.DECRYPT_MODE, passwordKey, ivSpec)
                val bytePlainText = aesCipherForDecryption.doFinal(masterKey)
                String(bytePlainText)

            } catch (e: java.lang.Exception) {
                ""
            }
        }

        /**
         * Creates Random Password for the Data Encryption using the {@link UUID#randomUUID()}
         * First 16 characters of the UUID Array
         */
        fun generateRandomPassword(): String {
            return UUID.randomUUID().toString().substring(0, 16)
        }
    }
}
