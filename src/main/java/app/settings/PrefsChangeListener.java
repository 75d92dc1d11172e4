/*
 * Passes SharedPreferences changes on to the app. After register, each changed key is posted as a
 * SettingsChangeEvent; when Pref maps the key to an action other than NONE, the action is also
 * sent through BeaconHelper.sendSettings. unregister must be called on the same instance that was
 * registered.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.service.BeaconHelper;

import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.service.events.SettingsChangeEvent;
import me.ixnobex.sdk.service.events.bus.IxnobexChannels;
import me.ixnobex.sdk.util.Log;

public class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    private Context context;
    private Pref pref;

    public PrefsChangeListener(Context context) {
        this.context = context;
        this.pref = Pref.getPreferences(context);
    }

    /**
     * Android holds registered preference listeners only weakly, so the caller must keep a
     * reference to this object for as long as it should receive changes.
     */
    public void register() {
        pref.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    public void unregister() {
        pref.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        try {
            SettingsAction action = pref.getActionIfPrefsChange(key);

            // PrefType.valueOf throws for a key that is not a PrefType constant name, including a
            // null key. The catch below then logs the error, and no settings action is sent for
            // that change.
            IxnobexChannels.post(new SettingsChangeEvent(PrefType.valueOf(key)), false);

            if (!action.equals(SettingsAction.NONE)) {
                BeaconHelper.sendSettings(context, action);
            }

        } catch (Exception e) {
            Log.e(e);
        }

    }
}
