/*
 * Encrypts and decrypts strings with AES and Base64, using a 16-byte key derived either from a
 * given string or from the nick stored in PreferencesProvider. There are two formats. encrypt and
 * decryptOld use the provider's default AES transformation without an IV, while encryptNew and
 * decrypt use CBC with PKCS5 padding and the shared iv array. Text must therefore be decrypted by
 * the method of the same format and with the same key string. Failures are logged; encrypt,
 * decrypt and decryptOld then return an empty string, whereas both encryptNew variants throw
 * RuntimeException.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class DataEncryptor {
    public final static String KEY_CONST = "KEY_CONST_PLACEHOLDER";

    /**
     * Fixed IV shared by every CBC method; encryptNew and decrypt only interoperate while they use
     * the same bytes.
     */
    private static final byte[] iv = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static final String ALGO = "AES";

    public static String encrypt(String message) {
        try {
            Key sk = getKey();
            Cipher cipher = Cipher.getInstance(ALGO);
            cipher.init(Cipher.ENCRYPT_MODE, sk);
            // getBytes() with no charset uses the platform default, unlike the UTF-8 used by the
            // CBC methods.
            byte[] data = cipher.doFinal(message.getBytes());
            // Base64.DEFAULT may insert line breaks into longer output.
            return Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            Logger.e(e);
        }
        return "";
    }

    public static String encryptNew(String message) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Key key = getKey();
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
            byte[] crypted = cipher.doFinal(message.getBytes("UTF-8"));
            return Base64.encodeToString(crypted, Base64.DEFAULT);
        } catch (Exception e) {
            Logger.e(e);
            throw new RuntimeException("Encrypt using AES failed. " + e.getMessage());
        }
    }

    public static String encryptNew(String message, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Key k = getKey(key);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, k, ivSpec);
            byte[] crypted = cipher.doFinal(message.getBytes("UTF-8"));
            return Base64.encodeToString(crypted, Base64.DEFAULT);
        } catch (Exception e) {
            Logger.e(e);
            throw new RuntimeException("Encrypt using AES failed. " + e.getMessage());
        }
    }

    public static String decrypt(String encrypted, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Key k = getKey(key);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, k, ivSpec);
            // Input must be Base64 of CBC output made with the same key string and IV, otherwise
            // doFinal fails and an empty string is returned.
            byte[] enc = Base64.decode(encrypted, Base64.DEFAULT);
            byte[] decrypted = cipher.doFinal(enc);
            return new String(decrypted, "UTF-8");
        } catch (Exception e) {
            Logger.e(e);
        }
        return "";
    }

    public static String decrypt(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Key k = getKey();
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, k, ivSpec);
            byte[] enc = Base64.decode(encrypted, Base64.DEFAULT);
            byte[] decrypted = cipher.doFinal(enc);
            return new String(decrypted, "UTF-8");
        } catch (Exception e) {
            Logger.e(e);
        }
        return "";
    }

    /**
     * Generates a key according given text
     */
    private static Key getKey(String secretKey) {
        // Builds a 16-byte AES-128 key from at most the first 16 characters, each cast to a byte
        // so only its low 8 bits survive; e.g. "abc" gives the bytes of a, b and c followed by 13
        // bytes of 0x36.
        byte[] keyBytes = new byte[16];
        // Longer strings are cut to 16 characters, so keys that differ only after the 16th
        // character produce the same key.
        if (secretKey.length() > 16) {
            secretKey = secretKey.substring(0, 16);
        }

        for (int i = 0; i < secretKey.length(); i++) {
            keyBytes[i] = (byte) secretKey.charAt(i);
        }

        for (int i = secretKey.length(); i < keyBytes.length; i++) {
            keyBytes[i] = 0x36;
        }

        return new SecretKeySpec(keyBytes, ALGO);

    }

    private static Key getKey() {
        // Derives the key from the current nick, so data encrypted with this overload can only be
        // decrypted while the same nick is stored.
        return getKey(String.valueOf(PreferencesProvider.getInstance().getNick()));
    }

    //old Decrypt
    public static String decryptOld(String encrypted) {
        try {
            Key sk = getKey();
            Cipher cipher = Cipher.getInstance(ALGO);
            cipher.init(Cipher.DECRYPT_MODE, sk);
            byte[] data = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            // new String without a charset uses the platform default, matching the getBytes() call
            // in encrypt.
            return new String(data);
        } catch (Exception e) {
            Logger.e(e);
        }
        return "";
    }

}
