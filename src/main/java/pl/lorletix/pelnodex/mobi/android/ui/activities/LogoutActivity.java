/*
 * Asks the user to confirm a reset, then wipes stored app data and relaunches the app. onCreate
 * shows a dialog whose positive button runs logout, while the negative button and cancelling both
 * just close this activity. logout empties the location, notification, geocode and OBD sample
 * stores, writes each preference key's default except those in ignoredSettings, forces a DVR mode
 * on DVR devices, then starts the package's launch intent.
 */
package pl.lorletix.pelnodex.mobi.android.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.common.UserSession;
import pl.lorletix.pelnodex.mobi.android.common.services.dvr.DvrMode;
import app.location2.LocationSampleDatabase;
import app.geocode.db.GeocodeDatabaseHelper;
import app.geocode2.GeocodeTable;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkManager;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification.database.NotificationDatabaseHandler;
import app.connect.simulator.ObdSampleDatabase;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

public class LogoutActivity extends AbstractActivity {

    /**
     * Keys in this set keep their current stored value through logout. The set is read-only after
     * construction, so the exclusion list cannot change at runtime.
     */
    final Set<PreferenceKey2> ignoredSettings = Collections.unmodifiableSet(new HashSet<PreferenceKey2>() {{
        add(PreferenceKey2.PORTAL_ACCOUNT_EXISTS);
    }});

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(1);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatDialogStyle);
        builder.setTitle(R.string.dvr_reset_app_title);
        builder.setMessage(R.string.dvr_reset_app_message);
        // Only this button starts the reset. The dialog is the activity's only UI, so confirming
        // is the only path that clears data.
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
            }
        });
        // Declining and cancelling both dismiss the dialog and finish the activity, so nothing is
        // cleared and no blank activity is left behind.
        builder.setNegativeButton(R.string.no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Runs on the UI thread straight from the dialog click, so every clearing call below finishes
     * before the restart intent is sent.
     */
    private void logout() {
        final Context context = this;
        LocationSampleDatabase.getInstance(context).clearSamples();
        NotificationDatabaseHandler.getInstance(LogoutActivity.this).clearDatabase();
        LocationSampleDatabase.getInstance(context).resetTable();
        AppPreferences.a();
        UserSession.a().h();

        // Restore every preference to its default value, except the ignored ones
        for (PreferenceKey2 key : PreferenceKey2.values()) {
            // Skipped keys are logged so the log shows which values survived the reset.
            if (ignoredSettings.contains(key)) {
                AppLog.info("Ignored: " + key.name());
                continue;
            }

            // The checks are tried in this fixed order, and only the first one that is true picks
            // the default getter and the write method used. A key for which none is true is
            // neither written nor logged. For example, a key whose j() is true gets e() written
            // through AppPreferences.a.
            if (key.i()) {
                AppPreferences.b(key, key.d());
                AppLog.warn(
                        "Restore: " + key.name() + " = " + key.d());
            } else if (key.j()) {
                AppPreferences.a(key,
                        key.e());
                AppLog.warn(
                        "Restore: " + key.name() + " = " + key.e());
            } else if (key.k()) {
                AppPreferences.b(key, key.f());
                AppLog.warn(
                        "Restore: " + key.name() + " = " + key.f());
            } else if (key.g()) {
                AppPreferences.b(key, key.c());
                AppLog.warn(
                        "Restore: " + key.name() + " = " + key.c());
            } else if (key.b()) {
                AppPreferences.a(key, key.a());
                AppLog.warn(
                        "Restore: " + key.name() + " = " + key.a());
            } else if (key.h()) {
                AppPreferences.b(key, key.l());
                AppLog.warn(
                        "Restore: " + key.name() + " = " + key.l());
            }
        }
        // This runs after the loop, so on DVR devices it overrides any default the loop just wrote
        // for APP_DVR_MODE.
        if (AppConfig.isDvrDevice()) {
            AppPreferences.b(PreferenceKey2.APP_DVR_MODE,
                    DvrMode.PELNODEX_DVR_NAVROAD.a());
        }
        // Both the HISTORY and FAVOURITE geocode tables are emptied, so no saved places are
        // carried into the next session.
        GeocodeDatabaseHelper.getInstance().deleteAllGeocodes(GeocodeTable.HISTORY);
        GeocodeDatabaseHelper.getInstance().deleteAllGeocodes(GeocodeTable.FAVOURITE);
        NetworkManager.a().b();

        ObdSampleDatabase.getInstance(context).dropAllTables();

        // Restart the app from its launcher activity
        Intent intent = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        // NEW_TASK lets the launcher activity start as a fresh task, and CLEAR_TOP removes
        // activities above an existing instance of it, so the app reopens from its entry screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
