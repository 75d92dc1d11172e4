/*
 * Adjusts stored preferences. For packages whose name contains me.ixnobex, it disables Bluetooth
 * auto-managing when a specific other package is installed and no value was ever set. It then
 * clears FIRST_LAUNCH.
 */
package app.settings;

import android.content.Context;

import app.checksum.DeviceUtils;

import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;

public class PreferenceMigrator {

    /**
     * Assigns preferences if not set
     *
     * @param context application context
     */
    public static void migratePreferences(Context context) {
        if (context.getPackageName().contains("me.ixnobex")) {
            Pref pref = Pref.getPreferences(context);
            // A value that is already set, whether true or false, is never overwritten.
            if (!pref.isSet(PrefType.BLUETOOTH_AUTO_MANAGING)) {
                if (DeviceUtils.isPackageInstalled(context.getApplicationContext(), "pl.lorletix.pelnodex.mobi.android")) {
                    Pref.getPreferences(context).setBoolean(PrefType.BLUETOOTH_AUTO_MANAGING, false);
                }
            }
        }

        // Writes only when the flag is true, so after this call FIRST_LAUNCH reads false either
        // way.
        if (Pref.getPreferences(context).getBoolean(PrefType.FIRST_LAUNCH)) {
            Pref.getPreferences(context).setBoolean(PrefType.FIRST_LAUNCH, false);
        }
    }
}
