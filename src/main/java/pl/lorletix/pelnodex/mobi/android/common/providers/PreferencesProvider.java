package pl.lorletix.pelnodex.mobi.android.common.providers;

import android.content.SharedPreferences;

import com.squareup.otto.Bus;

import app.config.build.UserAccountStore;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;

/**
 * One instance that hands the older screens the preferences, the signed-in user and the bus.
 * Preference values go through AppPreferences, the user through UserAccountStore.
 */
public class PreferencesProvider {

    private static final PreferencesProvider instance = new PreferencesProvider();
    private static final long sessionId = System.currentTimeMillis();

    public static PreferencesProvider getInstance() {
        return instance;
    }

    public static PreferencesProvider get() {
        return instance;
    }

    public static PreferencesProvider getPreferences() {
        return instance;
    }

    public static PreferencesProvider getAppPreferences() {
        return instance;
    }

    public static PreferencesProvider getPreferenceManager() {
        return instance;
    }

    public static UserAccountStore getUserData() {
        return UserAccountStore.INSTANCE;
    }

    public static UserAccountStore getUser() {
        return UserAccountStore.INSTANCE;
    }

    /**
     * The activation of this install (nick, ids, whether it is activated).
     */
    public static app.device.AppActivation getAppActivation() {
        return app.device.AppEnvironment.getActivation();
    }

    public static UserAccountStore getUserManager() {
        return UserAccountStore.INSTANCE;
    }

    public static AppState getAppState() {
        return AppContext.getAppState();
    }

    public static Bus getBus() {
        return AppContext.getBus();
    }

    public static Bus getEventBus() {
        return AppContext.getBus();
    }

    public SharedPreferences getDefaultPreferences() {
        return AppPreferences.getPreferences();
    }

    public PreferenceKey2 findKey(String name) {
        return AppPreferencesHolder.getAppPreferences().getKey(name);
    }

    public boolean getBoolean(PreferenceKey2 key) {
        return AppPreferences.getBoolean(key);
    }

    public boolean getBoolean(PreferenceKey2 key, boolean defValue) {
        return AppPreferences.getBoolean(key, defValue);
    }

    public boolean isEnabled(PreferenceKey2 key) {
        return AppPreferences.getBoolean(key);
    }

    public void putBoolean(PreferenceKey2 key, boolean value) {
        AppPreferences.putBoolean(key, value);
    }

    public void setBoolean(PreferenceKey2 key, boolean value) {
        AppPreferences.putBoolean(key, value);
    }

    public int getInt(PreferenceKey2 key) {
        return AppPreferences.getInt(key);
    }

    public int getIntOrDefault(PreferenceKey2 key, int defValue) {
        return AppPreferences.getInt(key, defValue);
    }

    public void putInt(PreferenceKey2 key, int value) {
        AppPreferences.putInt(key, value);
    }

    public void setInt(PreferenceKey2 key, int value) {
        AppPreferences.putInt(key, value);
    }

    public long getLong(PreferenceKey2 key) {
        return AppPreferences.getLong(key);
    }

    public void putLong(PreferenceKey2 key, long value) {
        AppPreferences.putLong(key, value);
    }

    public void setLong(PreferenceKey2 key, long value) {
        AppPreferences.putLong(key, value);
    }

    public String getString(PreferenceKey2 key) {
        return AppPreferences.getString(key);
    }

    public void putString(PreferenceKey2 key, String value) {
        AppPreferences.putString(key, value);
    }

    public void putFloat(PreferenceKey2 key, float value) {
        AppPreferencesHolder.getAppPreferences().putFloatPref(key, value);
    }

    /**
     * Stores the value under the key's own type, as AppPreferences.putPrefValue does.
     */
    public void set(PreferenceKey2 key, Object value) {
        AppPreferencesHolder.getAppPreferences().putPrefValue(key, value);
    }

    public <T> T getObject(PreferenceKey2 key, Class<T> type) {
        return AppPreferencesHolder.getAppPreferences().getObjectPref(key, type);
    }

    public <T> T get(PreferenceKey2 key, Class<T> type) {
        return getObject(key, type);
    }

    public void putObject(PreferenceKey2 key, Object value) {
        AppPreferencesHolder.getAppPreferences().putObjectPref(key, value);
    }

    public void setObject(PreferenceKey2 key, Object value) {
        putObject(key, value);
    }

    public void put(PreferenceKey2 key, Object value) {
        putObject(key, value);
    }

    public long getUserId() {
        return UserAccountStore.INSTANCE.getUserId();
    }

    public String getNick() {
        return UserAccountStore.INSTANCE.getNick();
    }

    /**
     * The session is the run of the process: its id is the time this class was loaded.
     */
    public long getSessionId() {
        return sessionId;
    }
}
