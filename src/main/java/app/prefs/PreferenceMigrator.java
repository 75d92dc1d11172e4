package app.prefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Class handling migration of values upon keys map changing
 */

public class PreferenceMigrator {

    /**
     * Old preference keys mapped to the keys their values are moved to
     */
    private static final Map<PreferenceKey2, PreferenceKey2> pendingMigrations = new HashMap<>();

    /**
     * Moves each old key's value to its new key. The value is written before the old key is
     * removed, so it is never missing from both. Old keys with no stored value are skipped.
     */
    public static void migrate(){
        for (final PreferenceKey2 key : pendingMigrations.keySet()){
            if (AppPreferencesHolder.getAppPreferences().contains(key)){
                AppPreferencesHolder.getAppPreferences().put(pendingMigrations.get(key), AppPreferencesHolder.getAppPreferences().getValue(key));
                AppPreferencesHolder.getAppPreferences().removePref(key);
            }
        }
    }

}
