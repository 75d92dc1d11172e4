package app.permissions2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

import pl.lorletix.pelnodex.mobi.android.common.App;

/**
 * Picks where the app keeps its data files.
 */
public class StorageDirectory {
    public static String getDataDirectory() {
        // External storage is used only when the runtime permission is granted and the user
        // preference allows it. Otherwise the app-private files directory is used, which needs no
        // permission.
        if (ContextCompat.checkSelfPermission(App.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.WRITE_EXTERNAL_STORAGE)) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            return App.getContext().getFilesDir().getAbsolutePath();
        }
    }
}
