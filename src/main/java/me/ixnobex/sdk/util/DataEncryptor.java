/*
 * Encrypts and decrypts strings with AES and Base64, deriving a 16-byte key from any key string.
 * The CBC methods all share one fixed IV, so encryptNew output decrypts with decrypt when both use
 * the same key string. The forms without a key argument use a built-in default key string.
 * Failures return an empty string from encrypt and decrypt but throw from encryptNew.
 */
package me.ixnobex.sdk.util;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DataEncryptor {
	private final static String ALGO = "AES";
	
	
	private static final byte[] iv = new byte[] {00, 00, 00, 00, 00, 00, 00, 00, 00, 00, 00, 00, 00, 00, 00, 00};

	public static String key = "YOUR_ENCRYPTION_KEY";
	public static boolean keyHasBeenSet;

	/**
	 * Any failure, such as bad Base64, a wrong key or bad padding, is logged and yields an empty
	 * string rather than an exception.
	 */
	public static String decrypt(String tobeDecrypted, String stringKey) {
		try {
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			Key key = getKey(stringKey);
			c.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));				
			byte[] decodedValue = Base64.decode(tobeDecrypted, Base64.DEFAULT);
			byte[] decValue = c.doFinal(decodedValue);
			return new String(decValue, "UTF-8");
		} catch (Exception e) {
			Log.e(e);
			return "";
		}
	}

	/**
	 * Takes at most the first 16 characters, keeps the low byte of each char, and fills the rest
	 * with byte 54, always giving a 128-bit key. For example "abc" gives the bytes of a, b and c
	 * followed by thirteen 54s.
	 */
	public static Key getKey(String stringKey) {
		if (stringKey.length() > 16) {
			stringKey = stringKey.substring(0, 16);
		}
		byte[] encoded = new byte[16];
		for (int i = 0; i < stringKey.length(); i++) {
			encoded[i] = (byte) stringKey.charAt(i);
		}
		for (int i = stringKey.length(); i < 16; i++) {
			encoded[i] = 54;
		}
		Key key = new SecretKeySpec(encoded, ALGO);
		return key;
	}
	

	/**
	 * Plain "AES" with no IV leaves mode and padding to the provider's default, unlike the CBC
	 * methods here.
	 */
	public static String encrypt(String Data) {
		try {
			Key key = getKey();
			Cipher c = Cipher.getInstance(ALGO);
			c.init(Cipher.ENCRYPT_MODE, key);
			byte[] res = c.doFinal(Data.getBytes());	

			return Base64.encodeToString(res, Base64.DEFAULT);
		} catch (Exception e) {
			Log.e(e);
		}
		return "";
	}

	public static String encryptNew(String tobeEncrypted) {
		try {
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			Key key = getKey();

			c.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));

			byte[] result = c.doFinal(tobeEncrypted.getBytes("UTF-8"));

			return Base64.encodeToString(result, Base64.DEFAULT);
		} catch (Exception e) {
			Log.e(e);
			// Unlike the decrypt methods, failures are rethrown unchecked with the cause's
			// message.
			throw new RuntimeException("Encrypt using AES failed. " + e.getMessage());
		}
	}

	private static Key getKey() {
		return getKey("YOUR_DEFAULT_KEY");
	}

	/**
	 * Falls back to the static key when given an empty string.
	 */
	private String getStringKey(String stringKey) {
		return (stringKey.equals("") ? key : stringKey);
	}

	public String decrypt1(String tobeDecrypted, String stringKey) {
		try {
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			Key key = getKey(stringKey);
			c.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));				
			byte[] decodedValue = Base64.decode(tobeDecrypted, Base64.DEFAULT);
			byte[] decValue = c.doFinal(decodedValue);
			return new String(decValue, "UTF-8");
		} catch (Exception e) {
			Log.e(e);
			return "";
		}
	}

	public static String encryptNew(String tobeEncrypted, String stringKey) {
		try {
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			Key key = getKey(stringKey);

			c.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));

			byte[] result = c.doFinal(tobeEncrypted.getBytes("UTF-8"));

			return Base64.encodeToString(result, Base64.DEFAULT);
		} catch (Exception e) {
			Log.e(e);
			throw new RuntimeException("Encrypt using AES failed. " + e.getMessage());
		}
	}


	public static String decrypt(String tobeDecrypted) {

		try {
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			Key key = getKey();
			c.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

			byte[] decodedValue = Base64.decode(tobeDecrypted, Base64.DEFAULT);
			byte[] decValue = c.doFinal(decodedValue);


			return new String(decValue, "UTF-8");

		} catch (Exception e) {
			Log.e(e);
		}


		return "";
	}

	/**
	 * Only the first call takes effect, since nothing here clears keyHasBeenSet; the value lands
	 * in the static field shared by every instance.
	 */
	public void setKey(String key) {
		//this has to be set only once.
		if (!keyHasBeenSet) {
			DataEncryptor.key = key;
			keyHasBeenSet = true;
		}

	}
}
