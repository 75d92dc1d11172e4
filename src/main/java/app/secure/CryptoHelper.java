package app.secure;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import app.keystore.KeystoreException;

/**
 * The key of SecurePreferences: one AES key kept in the Android key store. Values are stored as
 * Base64 of the 12-byte IV followed by the AES/GCM cipher text.
 */
class CryptoHelper {
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "SecurePreferencesKey";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;

    private CryptoHelper() {
    }

    private static KeyStore keyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        return keyStore;
    }

    static boolean isReady() throws KeystoreException {
        try {
            return keyStore().containsAlias(KEY_ALIAS);
        } catch (Exception e) {
            throw new KeystoreException(e.getMessage(), e, KeystoreException.ErrorType.KEYSTORE_NOT_SUPPORTED_EXCEPTION);
        }
    }

    static void init() throws KeystoreException {
        try {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
            generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            generator.generateKey();
        } catch (Exception e) {
            throw new KeystoreException(e.getMessage(), e, KeystoreException.ErrorType.KEYSTORE_EXCEPTION);
        }
    }

    static void clear() throws KeystoreException {
        try {
            keyStore().deleteEntry(KEY_ALIAS);
        } catch (Exception e) {
            throw new KeystoreException(e.getMessage(), e, KeystoreException.ErrorType.KEYSTORE_EXCEPTION);
        }
    }

    static String encrypt(String value) throws KeystoreException {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore().getKey(KEY_ALIAS, null));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(cipher.getIV(), IV_LENGTH + encrypted.length);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new KeystoreException(e.getMessage(), e, KeystoreException.ErrorType.CRYPTO_EXCEPTION);
        }
    }

    static String decrypt(String value) throws KeystoreException {
        try {
            byte[] data = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, (SecretKey) keyStore().getKey(KEY_ALIAS, null),
                    new GCMParameterSpec(128, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new KeystoreException(e.getMessage(), e, KeystoreException.ErrorType.CRYPTO_EXCEPTION);
        }
    }
}
