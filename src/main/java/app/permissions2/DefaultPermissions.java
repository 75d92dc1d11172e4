package app.permissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultPermissions {

    /**
     * Maps each preference to the permissions its feature needs. A new map is built on every call.
     */
    private static Map<PreferenceKey2,List<String>> buildDefaultPermissions(){
        Map<PreferenceKey2,List<String>> permissionMap = new HashMap<>();
        permissionMap.put(PreferenceKey2.APP_HOT_WORD_ENABLED,Arrays.asList(android.Manifest.permission.RECORD_AUDIO));
        permissionMap.put(PreferenceKey2.PHONE_CALL_SOUND_OFF_SETTINGS,Arrays.asList(android.Manifest.permission.READ_PHONE_STATE));
        return permissionMap;
    }

    /**
     * For each mapped preference, if any of its permissions is not granted, the preference is
     * reset to its declared default.
     */
    public static void applyDefaultsForDeniedPermissions(Context context) {
        Map<PreferenceKey2,List<String>> defaultPermissions = buildDefaultPermissions();
        for(PreferenceKey2 preferenceKey : defaultPermissions.keySet()){
            for(String permission : defaultPermissions.get(preferenceKey)){
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    AppPreferencesHolder.getAppPreferences().putBooleanPref(preferenceKey, preferenceKey.getDefaultBooleanValue());
                    // One reset per preference is enough, so the remaining permissions for this
                    // key are not checked.
                    break;
                }
            }
        }
    }
}
