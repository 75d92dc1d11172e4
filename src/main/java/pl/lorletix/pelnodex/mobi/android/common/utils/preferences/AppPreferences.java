package pl.lorletix.pelnodex.mobi.android.common.utils.preferences;

import android.content.SharedPreferences;

import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

import pl.lorletix.pelnodex.mobi.android.common.App;

/**
 * Static access to the app preferences for the older screens. Every call goes to the preferences
 * held by AppPreferencesHolder, under the key's name.
 */
public class AppPreferences {

    private static app.prefs.AppPreferences prefs() {
        return AppPreferencesHolder.getAppPreferences();
    }

    public static SharedPreferences getPreferences() {
        return prefs().getPreferences(App.getContext());
    }

    public static SharedPreferences getSharedPreferences() {
        return getPreferences();
    }

    public static boolean getBoolean(PreferenceKey2 key) {
        return prefs().getBooleanPref(key);
    }

    public static boolean getBoolean(PreferenceKey2 key, boolean defValue) {
        return prefs().getBooleanPref(key, defValue);
    }

    public static boolean get(PreferenceKey2 key) {
        return getBoolean(key);
    }

    public static boolean isEnabled(PreferenceKey2 key) {
        return getBoolean(key);
    }

    public static void putBoolean(PreferenceKey2 key, boolean value) {
        prefs().putBooleanPref(key, value);
    }

    public static void setBoolean(PreferenceKey2 key, boolean value) {
        putBoolean(key, value);
    }

    public static int getInt(PreferenceKey2 key) {
        return prefs().getIntPref(key);
    }

    public static int getInt(PreferenceKey2 key, int defValue) {
        return prefs().getIntPref(key, defValue);
    }

    public static void putInt(PreferenceKey2 key, int value) {
        prefs().putIntPref(key, value);
    }

    public static void setInt(PreferenceKey2 key, int value) {
        putInt(key, value);
    }

    public static long getLong(PreferenceKey2 key) {
        return prefs().getLongPref(key);
    }

    public static void putLong(PreferenceKey2 key, long value) {
        prefs().putLongPref(key, value);
    }

    public static String getString(PreferenceKey2 key) {
        return prefs().getStringPref(key);
    }

    public static String getString(PreferenceKey2 key, String defValue) {
        return prefs().getStringPref(key, defValue);
    }

    public static void putString(PreferenceKey2 key, String value) {
        prefs().putStringPref(key, value);
    }

    public static void setString(PreferenceKey2 key, String value) {
        putString(key, value);
    }
}
