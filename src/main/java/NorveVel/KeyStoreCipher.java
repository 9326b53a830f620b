/*
 * Encrypts and decrypts strings with one AES key kept in the Android keystore under a caller-given
 * alias. The constructor loads the keystore, then reuses the key stored under that alias or
 * generates a new one. encrypt returns the Base64 ciphertext and the Base64 IV joined by a comma,
 * and decrypt expects exactly that form back.
 */
package NorveVel;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class KeyStoreCipher {
    private KeyStore keyStore;
    private static final String ANDROID_KEY_STORE="AndroidKeyStore";
    private String alias;
    private static final String TRANSFORMATION="AES/CBC/PKCS7Padding";
    private static final String DELIMITER=",";
    private SecretKey secretKey;

    public KeyStoreCipher(String alias) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, NoSuchProviderException, InvalidAlgorithmParameterException {
        this.alias=alias;
        initKeyStore();
        initKey();
    }
    private void createKey() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,ANDROID_KEY_STORE);
        // The key is authorized only for CBC with PKCS7 padding, matching TRANSFORMATION; any
        // other mode or padding fails at cipher initialization.
        keyGenerator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT |KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_CBC).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build()
        );
        secretKey=keyGenerator.generateKey();
    }

    private void loadKey() {
        try{
            // A missing alias yields null, and the caught exceptions are only printed, so either
            // way secretKey stays null and initKey generates a new key.
            KeyStore.SecretKeyEntry secretKeyEntry=(KeyStore.SecretKeyEntry) keyStore.getEntry(alias,null);
            if(secretKeyEntry!=null){
                secretKey=secretKeyEntry.getSecretKey();
            }
        } catch(KeyStoreException | NoSuchAlgorithmException | UnrecoverableEntryException e){
            e.printStackTrace();
        }
    }

    private void initKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        keyStore=KeyStore.getInstance(ANDROID_KEY_STORE);
        // The keystore must be loaded before entries can be read; this provider takes a null load
        // parameter.
        keyStore.load(null);
    }

    private void initKey() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        loadKey();
        if(secretKey==null){
            createKey();
        }
    }

    public String decrypt(String encryptedData) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // Base64 output contains no comma, so input in the form "X,Y" splits into two parts, while
        // "X" or "X,Y,Z" fails the length check.
        final String[] decryptionParms=encryptedData.split(DELIMITER);
        if(decryptionParms.length!=2){
            throw new AssertionError("String to decrypt must be of the form: 'BASE64_DATA"+DELIMITER+"BASE64_IV'");
        }
        final byte encryptedDataBytes[]= Base64.decode(decryptionParms[0],Base64.DEFAULT);
        final byte iv[]=Base64.decode(decryptionParms[1],Base64.DEFAULT);

        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        final IvParameterSpec spec = new IvParameterSpec(iv);
        // In CBC mode a wrong IV garbles only the first 16-byte block of plaintext.
        cipher.init(Cipher.DECRYPT_MODE,secretKey,spec);
        final byte[] decryptedData = cipher.doFinal(encryptedDataBytes);
        return new String(decryptedData, StandardCharsets.UTF_8);
    }
    public String encrypt(String data) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        final Cipher cipher   = Cipher.getInstance(TRANSFORMATION);
        // No IV is passed in, so the cipher generates a fresh random 16-byte IV on each call,
        // which getIV reads back.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        final byte[] iv = cipher.getIV();
        final String ivString = Base64.encodeToString(iv,Base64.DEFAULT);
        // PKCS7 pads up to the next multiple of 16 bytes, so 5 bytes of UTF-8 become 16 bytes of
        // ciphertext and exactly 16 bytes become 32.
        final byte[] encryptedDataBytes=cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        final String encodedString = Base64.encodeToString(encryptedDataBytes,Base64.DEFAULT);
        // With Base64.DEFAULT each encoded part ends in a newline before the comma is added.
        return encodedString+DELIMITER+ivString;
    }
}
