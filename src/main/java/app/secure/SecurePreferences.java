/*
 * Static key-value store that encrypts each value with CryptoHelper before saving it as a string
 * in a private SharedPreferences file, reached through the context held in
 * SecureStorageProvider.contextReference. The typed getters and setters convert numbers and
 * booleans to and from text, so every read goes through getString and every write through
 * putString. putString initialises CryptoHelper when it is not ready, while getString never does.
 * Sets are flattened into a count entry plus one entry per element.
 */
package app.secure;

import app.keystore.KeystoreException;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

import me.ixnobex.sdk.pref.secure.SecureStorageProvider;

/**
 * Stores persistent preferences with their values encrypted.
 */
public final class SecurePreferences {
    private final static String COUNT_SUFFIX = "_count";

    private static final String PREFS_NAME = "SecurePreferences";

    private SecurePreferences() {

    }


    public static float getFloat(@NonNull String key, float defValue) {
        String value = getString(key, String.valueOf(defValue));
        return Float.parseFloat(value);
    }


    public static int getInt(@NonNull String key, int defValue) {
        String value = getString(key, String.valueOf(defValue));
        // A stored value outside int range, such as one written by putLong, makes parseInt throw
        // NumberFormatException instead of returning defValue.
        return Integer.parseInt(value);
    }


    public static long getLong(@NonNull String key, long defValue) {
        String value = getString(key, String.valueOf(defValue));
        return Long.parseLong(value);
    }


    @Nullable
    public static String getString(@NonNull String key, @Nullable String defValue) {
        // Null when the key is absent; TextUtils.isEmpty treats both null and "" as empty, so
        // neither reaches decryption.
        String res = getRawString(key);
        try {
            if (!TextUtils.isEmpty(res))
                return CryptoHelper.decrypt(res);
        } catch (KeystoreException e) {
            // decryption failed, fall back to defValue
        }
        return defValue;
    }

    @NonNull
    public static Set<String> getStringSet(@NonNull String key, @NonNull Set<String> defValue) {
        // The count is itself an encrypted string read through getInt, and -1 marks a set that was
        // never stored. For example, putStringSet("tags", {a, b}) writes tags_count = "2", then
        // tags_0 and tags_1.
        int count = getInt(key + COUNT_SUFFIX, -1);
        if (count == -1)
            return defValue;
        // Elements that fail to decrypt come back as "", and equal strings collapse in the
        // HashSet, so the result can hold fewer than count items.
        Set<String> res = new HashSet<String>(count);
        for (int i = 0; i < count; i++) {
            res.add(getString(key + "_" + i, ""));
        }
        return res;
    }

    @SuppressLint("ApplySharedPref")
    private static void clearAll() {
        SecureStorageProvider.contextReference.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }


    public static boolean contains(@NonNull String key) {
        // Checks only the exact raw key, so a name stored with putStringSet reports false unless a
        // plain value was also stored under it.
        return SecureStorageProvider.contextReference.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).contains(key);
    }

    public static boolean getBoolean(@NonNull String key, boolean defValue) {
        String value = getString(key, String.valueOf(defValue));
        return Boolean.parseBoolean(value);
    }

    @Nullable
    private static String getRawString(@NonNull String key) {
        return SecureStorageProvider.contextReference.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }


    /**
     * CryptoHelper.clear runs first and only when it is ready; if it throws, the exception
     * propagates and the stored entries are left in place.
     */
    public static void reset() throws KeystoreException {
        if (CryptoHelper.isReady())
            CryptoHelper.clear();
        clearAll();
    }


    public static void putFloat(@NonNull String key, float value) throws KeystoreException {
        putString(key, String.valueOf(value));
    }

    public static void putInt(@NonNull String key, int value) throws KeystoreException {
        putString(key, String.valueOf(value));
    }

    public static void putLong(@NonNull String key, long value) throws KeystoreException {
        putString(key, String.valueOf(value));
    }

    @SuppressLint("ApplySharedPref")
    private static void putRawString(@NonNull String key, @NonNull String value) {
        SecureStorageProvider.contextReference.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }


    /**
     * The count is written before the elements, and each element takes its position in the set's
     * iteration order as its index.
     */
    public static void putStringSet(@NonNull String key, @NonNull Set<String> value) throws KeystoreException {
        putString(key + COUNT_SUFFIX, String.valueOf(value.size()));
        int i = 0;
        for (String s : value) {
            putString(key + "_" + i, s);
            i++;
        }
    }

    public static void putBoolean(@NonNull String key, boolean value) throws KeystoreException {
        putString(key, String.valueOf(value));
    }

    @SuppressLint("ApplySharedPref")
    private static void removeRaw(@NonNull String key) {
        SecureStorageProvider.contextReference.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    public static void putString(@NonNull String key, @NonNull String value) throws KeystoreException {
        if (!CryptoHelper.isReady())
            CryptoHelper.init();
        String res = CryptoHelper.encrypt(value);
        // Null or empty ciphertext counts as failure, so nothing is written for this key.
        if (TextUtils.isEmpty(res))
            throw new KeystoreException("Problem during Encryption", null, KeystoreException.ErrorType.CRYPTO_EXCEPTION);
        putRawString(key, res);

    }

    /**
     * Only the exact key is removed; the key_count and key_i entries written by putStringSet are
     * not touched.
     */
    public static void remove(@NonNull String key) {
        removeRaw(key);
    }

}
