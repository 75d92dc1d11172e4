/*
 * Routes the remote on/off result into applyLowMemoryHandling as true or false; that method's body
 * is empty, so neither state changes anything.
 */
package app.remote.feature;

import app.action.model.FeatureConfig;
import app.prefs.remote.DefaultRemoteInterpreter;

public class ServiceLowMemoryInterpreter extends DefaultRemoteInterpreter
{
	@Override
	public String createConfigName()
	{
		return FeatureConfig.SERVICE_ON_LOW_MEMORY_HANDLING.name();
	}

	@Override
	public void onDisabled()
	{
		applyLowMemoryHandling(false);
	}

	@Override
	public void onEnabled()
	{
		applyLowMemoryHandling(true);
	}

	private void applyLowMemoryHandling(boolean lowMemoryEnabled)
	{
	}
}
