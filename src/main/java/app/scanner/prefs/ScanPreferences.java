/*
 * Caches two flags read from preferences and the remote config; the getters return the values from
 * the constructor or the last refresh() call.
 */
package app.scanner.prefs;

import android.content.Context;

import app.config2.ConfigRegistry;
import app.settings.SettingsPrefs;

import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;

public class ScanPreferences {

	private boolean bluetoothReady;
	private boolean scanningEnabled;
	private Context context;

	public ScanPreferences(Context context) {
		this.context = context;

		refresh();
	}

	public boolean isBluetoothReady() {	return bluetoothReady; }
	public boolean isScanningEnabled()	{ return scanningEnabled; }

	public void refresh() {
		// Needs all three conditions; && short-circuits, so later sources are not read once one is
		// false.
		bluetoothReady = Pref.getPreferences(context).getBoolean(PrefType.BLUETOOTH_AUTO_MANAGING) &&
				Pref.getPreferences(context).getBoolean(PrefType.EUROPE_MODE) &&
				SettingsPrefs.canAutoManage();

		scanningEnabled = Pref.getPreferences(context).getBoolean(PrefType.SCANNING_ENABLE) &&
				ConfigRegistry.getBasicConfig().getOtherSettings().isScanEnabled();
	}
}
