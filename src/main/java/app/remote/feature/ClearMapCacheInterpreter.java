/*
 * When the remote map cache switch evaluates to off, deletes the map database once per app version
 * and records that version in preferences.
 */
package app.remote.feature;

import app.device.AppEnvironment;
import app.release.AppVersion;
import app.action2.FeaturesProvider;
import app.ambient.AmbientDatabaseManager;
import app.action.model.FeatureConfig;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.prefs.remote.DefaultRemoteInterpreter;

public class ClearMapCacheInterpreter extends DefaultRemoteInterpreter
{
	@Override
	public String createConfigName()
	{
		return FeatureConfig.CLEAR_MAP_CACHE.name();
	}

	@Override
	public void onDisabled()
	{
		// clear map ambient, if not cleared for this version yet
		int lastClearedForAppVersion = AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.MAP_CACHE_CLEARED_FOR_VERSION);
		// Compares against the current version code, so after an update the cache is cleared once
		// more.
		if (lastClearedForAppVersion != AppVersion.versionCode)
		{
			AmbientDatabaseManager ambientDataBaseManager = FeaturesProvider.getNewsFeature().createMapboxDatabaseManager(AppEnvironment.getContext());
			// The version is recorded only when a manager was obtained, so a null manager leaves
			// the next call to try again.
			if (ambientDataBaseManager != null)
			{
				ambientDataBaseManager.deleteAmbientDatabaseAsync();
				AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.MAP_CACHE_CLEARED_FOR_VERSION, AppVersion.versionCode);
			}
		}
	}

	@Override
	public void onEnabled()
	{
	}
}
