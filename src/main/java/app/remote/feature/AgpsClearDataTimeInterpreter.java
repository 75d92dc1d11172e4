/*
 * Reads the AGPS clear data time as a long from the selected remote prefs and logs it.
 */
package app.remote.feature;

import app.action.model.FeatureConfig;
import app.action.model.RemoteConfigRegistry;
import app.log2.AppLogger;
import app.prefs.remote.DefaultRemoteInterpreter;

public class AgpsClearDataTimeInterpreter extends DefaultRemoteInterpreter
{
	@Override
	public void applyConfiguration(FeatureConfig remoteConfigType)
	{
		// Overriding applyConfiguration skips the base on/off check, so onEnabled and onDisabled
		// are not called for this key.
		long value = RemoteConfigRegistry.getSelectedPrefs().getLong(remoteConfigType);
		AppLogger.logDebug("AgpsClearDataTime applyConfiguration: " + value);
	}

	@Override
	public String createConfigName()
	{
		return FeatureConfig.AGPS_CLEAR_DATA_TIME_CONFIG.name();
	}

}
