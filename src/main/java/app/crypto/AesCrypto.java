/*
 * Encrypts and decrypts strings with AES and exchanges the ciphertext as Base64 text. deriveKey
 * turns any string into a 16-byte AES key: defaultKey feeds it the activation nick from
 * AppEnvironment, and the WithKey methods feed it a caller's string. The CBC methods encode text
 * as UTF-8 and share the fixed iv array. The Ecb-named methods leave mode and padding to the
 * provider and use the platform charset. Every failure is logged; the decrypt methods and
 * encryptEcb then return an empty string, while encryptDefault and encryptWithKey throw
 * RuntimeException.
 */
package app.crypto;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.device.AppEnvironment;
import app.log2.AppLogger;

@SuppressWarnings("ConstantConditions")
public class AesCrypto {

	private static final String algorithm = "AES";
	public static final String keyPrefix = "Mroki";
	private static final byte[] iv = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

	/**
	 * An empty result means either failure or an empty plaintext, and callers can't tell the two
	 * apart.
	 */
	public static String decryptDefault(final String tobeDecrypted) {
		try {
			Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, defaultKey(), new IvParameterSpec(iv));
			byte[] tobeDecryptedBytes = android.util.Base64.decode(tobeDecrypted, Base64.DEFAULT);
			byte[] decryptedBytes = cipher.doFinal(tobeDecryptedBytes);
			return new String(decryptedBytes, "UTF-8");
		} catch (Exception e) {
			AppLogger.logException(e);
		}
		return "";
	}

	@SuppressWarnings("WeakerAccess")
	public static String decryptWithKey(String tobeDecrypted, String key) {
		try {
			Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, deriveKey(key), new IvParameterSpec(iv));
			byte[] tobeDecryptedBytes = android.util.Base64.decode(tobeDecrypted, Base64.DEFAULT);
			byte[] decryptedBytes = cipher.doFinal(tobeDecryptedBytes);
			return new String(decryptedBytes, "UTF-8");
		} catch (Exception e) {
			AppLogger.logException(e);
		}
		return "";
	}

	/**
	 * A bare algorithm name leaves mode and padding to the security provider, so this only pairs
	 * with encryptEcb under the same provider. The bytes are decoded with the platform default
	 * charset.
	 */
	public static String decryptEcb(String encryptedData) {
		try {
			Key key = defaultKey();
			Cipher c = Cipher.getInstance(algorithm);
			c.init(Cipher.DECRYPT_MODE, key);
			byte[] raw = android.util.Base64.decode(encryptedData, Base64.DEFAULT);
			byte[] decrypted = c.doFinal(raw);
			return new String(decrypted);
		} catch (Exception e) {
			AppLogger.logException(e);
		}
		return "";
	}

	public static String encryptEcb(String data) {
		try {
			Key key = defaultKey();
			Cipher c = Cipher.getInstance(algorithm);
			c.init(Cipher.ENCRYPT_MODE, key);
			// getBytes uses the platform default charset, matching the String constructor in
			// decryptEcb.
			byte[] encVal = c.doFinal(data.getBytes());
			return android.util.Base64.encodeToString(encVal, Base64.DEFAULT);
		} catch (Exception e) {
			AppLogger.logException(e);
		}
		return "";
	}

	public static String encryptDefault(String tobeEncrypted) {
		try {
			Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, defaultKey(), new IvParameterSpec(iv));
			byte[] tobeEncryptedBytes = tobeEncrypted.getBytes("UTF-8");
			byte[] encryptedBytes = cipher.doFinal(tobeEncryptedBytes);
			return android.util.Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
		} catch (Exception e) {
			AppLogger.logException(e);
			// Unlike the decrypt methods and encryptEcb, a failure here reaches the caller as an
			// unchecked exception that carries the original message.
			throw new RuntimeException("Encrypt using AES failed. " + e.getMessage());
		}
	}

	public static String encryptWithKey(String tobeEncrypted, String key) {
		try {
			Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, deriveKey(key), new IvParameterSpec(iv));
			byte[] tobeEncryptedBytes = tobeEncrypted.getBytes("UTF-8");
			byte[] encryptedBytes = cipher.doFinal(tobeEncryptedBytes);
			return android.util.Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
		} catch (Exception e) {
			AppLogger.logException(e);
			throw new RuntimeException("Encrypt using AES failed. " + e.getMessage());
		}

	}

	private static Key defaultKey() {
		// The key follows the activation nick. If the nick changes, data encrypted earlier no
		// longer decrypts with the default methods.
		return deriveKey(String.valueOf(AppEnvironment.getActivation().getNick()));
	}

	// truncates or pads the key to 16 bytes, padding with '6'
	private static Key deriveKey(String key) {
		AppLogger.logDebug("klucz");
		// Only the first 16 characters count. Example: "abc" gives the bytes a, b, c followed by
		// thirteen bytes of 54, and a 20-character key keeps characters 0 to 15.
		if (key.length() > 16) {
			key = key.substring(0, 16);
		}

		byte[] keyBytes = new byte[16];

		int i = 0;

		while (i < key.length()) {
			// The cast keeps only the low 8 bits of each UTF-16 char, so for example U+0141 and
			// U+0041 both become 0x41.
			keyBytes[i] = (byte) key.charAt(i);
			i++;
		}

		while (i < 16) {
			keyBytes[i] = (byte) 54;
			i++;
		}

		// The key is always 16 bytes, so this is AES-128.
		return new SecretKeySpec(keyBytes, algorithm);
	}

}
