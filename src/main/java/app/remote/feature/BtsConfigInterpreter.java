/*
 * Names itself after the BTS configuration key; both on/off hooks are empty, so the dispatch ends
 * in no action here.
 */
package app.remote.feature;

import app.action.model.FeatureConfig;
import app.prefs.remote.DefaultRemoteInterpreter;

public class BtsConfigInterpreter extends DefaultRemoteInterpreter
{
	@Override
	public String createConfigName()
	{
		return FeatureConfig.BTS_CONFIGURATION.name();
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
