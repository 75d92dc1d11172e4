/*
 * Holds a lazily created single instance that gives access to two SharedPreferences sets: a named
 * set opened in private mode and the context's default set, both fetched once in the constructor.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Provides shared preferences objects
 */
public class PreferenceStore {

    private static final String PREFS_NAME = "Pelnodex";
    private static PreferenceStore instance;
    private SharedPreferences defaultPrefs;
    private SharedPreferences appPrefs;

    private PreferenceStore(Context context) {
        this.appPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only the first call's context is used to build the instance; contexts passed later are
     * ignored.
     */
    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }

        return instance;
    }

    /**
     * Clears only the default set and leaves the named set untouched; apply writes the change
     * asynchronously.
     */
    public void clearPreferences(Context context) {
        getDefaultPrefs().edit().clear().apply();
    }

    public SharedPreferences getDefaultPrefs() {
        return this.defaultPrefs;
    }

    public SharedPreferences getAppPrefs() {
        return this.appPrefs;
    }

}
