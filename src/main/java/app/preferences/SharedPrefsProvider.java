/*
 * Opens and holds three SharedPreferences files: two private named files and the app's default
 * file. Together with a BackupManager they form a process-wide singleton built from the first
 * Context passed in.
 */
package app.preferences;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefsProvider
{
    public static final String BACKUP_PREFS_NAME = "BACKUP";
    public static final String NOTIONE_PREFS_NAME = "NOTIONE";
    private static SharedPrefsProvider instance;
    private BackupManager backupManager;
    private SharedPreferences backupPreferences;
    private SharedPreferences notionePreferences;
    private SharedPreferences defaultPreferences;

    private SharedPrefsProvider(Context c)
    {
        this.backupPreferences = c.getSharedPreferences(BACKUP_PREFS_NAME, Context.MODE_PRIVATE);
        this.notionePreferences = c.getSharedPreferences(NOTIONE_PREFS_NAME, Context.MODE_PRIVATE);
        this.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(c);
        this.backupManager = new BackupManager(c);
    }

    public static SharedPrefsProvider getInstance(Context c)
    {
        if (instance == null)
        {
            instance = new SharedPrefsProvider(c);
        }

        return instance;
    }

    public void notifyBackupChanged()
    {
        // Tells Android's backup service that app data changed so it schedules a backup; no values
        // are copied here.
        this.backupManager.dataChanged();
    }

    public void clearAll()
    {
        // Empties only the NOTIONE file and commits synchronously; the backup and default files
        // keep their values.
        SharedPreferences.Editor e = this.notionePreferences.edit().clear();
        e.commit();
    }

    public SharedPreferences getBackupPreferences()
    {
        return backupPreferences;
    }

    public SharedPreferences getDefaultPreferences()
    {
        return defaultPreferences;
    }

    public SharedPreferences getNotionePreferences()
    {
        return notionePreferences;
    }
}
