/*
 * Reads an integer drops threshold from the selected remote prefs and saves it to local app
 * preferences, logging it first.
 */
package app.remote.feature;

import app.action.model.FeatureConfig;
import app.action.model.RemoteConfigRegistry;
import app.log2.AppLogger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.prefs.remote.DefaultRemoteInterpreter;

public class DropsThresholdInterpreter extends DefaultRemoteInterpreter
{
	/**
	 * Replaces the base on/off dispatch and keeps the inherited default config name.
	 */
	@Override
	public void applyConfiguration(FeatureConfig remoteConfigType)
	{
		final int dropsThreshold = RemoteConfigRegistry.getSelectedPrefs().getInt(remoteConfigType);
		AppLogger.logDebug("DropsThreshold applyConfiguration: " + dropsThreshold);
		AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.DROPS_THRESHOLD, dropsThreshold);
	}
}
