/*
 * Handles the CLEAR_APP_CACHE remote feature. When onDisabled runs, it clears the app cache at
 * most once per app version, using a version code kept in preferences. onEnabled does nothing.
 */
package app.cache.clear;

import app.action.model.FeatureConfig;
import app.release.AppVersion;
import app.prefs.remote.DefaultRemoteInterpreter;
import app.prefs.AppPreferences;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

public class ClearAppCacheTask extends DefaultRemoteInterpreter {

	@Override
	public String createConfigName() {

		return FeatureConfig.CLEAR_APP_CACHE.name();
	}


	@Override
	public void onDisabled() {

		AppPreferences preferences = AppPreferencesHolder.getAppPreferences();

		PreferenceKey2 key = PreferenceKey2.APP_CACHE_CLEARED_FOR_VERSION;

		// Clear the cache only once per app version
		if(preferences.getIntPref(key) != AppVersion.versionCode){

			AppCacheCleaner.clear();

			// The version is stored only after clear() returns, so if clearing throws, nothing is
			// recorded and the next onDisabled tries again.
			AppPreferencesHolder.getAppPreferences().putIntPref(key,AppVersion.versionCode);
		}
	}


	@Override
	public void onEnabled() {
	}
}
