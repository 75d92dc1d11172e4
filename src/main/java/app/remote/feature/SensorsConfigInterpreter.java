/*
 * Names itself after the sensors configuration key; both hooks are empty, so an on/off result
 * triggers nothing here.
 */
package app.remote.feature;

import app.action.model.FeatureConfig;
import app.prefs.remote.DefaultRemoteInterpreter;

public class SensorsConfigInterpreter extends DefaultRemoteInterpreter
{
	@Override
	public String createConfigName()
	{
		return FeatureConfig.SENSORS_CONFIGURATION.name();
	}

	@Override
	public void onDisabled()
	{
	}

	@Override
	public void onEnabled()
	{
	}
}
