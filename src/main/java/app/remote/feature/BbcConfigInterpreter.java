/*
 * Copies a remote string value into local app preferences under the BBC configuration key, logging
 * it first.
 */
package app.remote.feature;

import app.action.model.FeatureConfig;
import app.action.model.RemoteConfigRegistry;
import app.log2.AppLogger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.prefs.remote.DefaultRemoteInterpreter;

/**
 * createConfigName isn't overridden, so getConfigName returns the inherited default tag.
 */
public class BbcConfigInterpreter extends DefaultRemoteInterpreter
{
	@Override
	public void applyConfiguration(FeatureConfig remoteConfigType)
	{
		final String actionClass = RemoteConfigRegistry.getSelectedPrefs().getString(remoteConfigType);
		AppLogger.logDebug("BlaBlaConfigurationInterpreter - applyConfiguration: " + actionClass);
		AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.BBC_CONFIGURATION, actionClass);
	}
}
