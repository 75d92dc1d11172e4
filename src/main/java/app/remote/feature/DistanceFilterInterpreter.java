/*
 * Forwards the remote on/off result as a transient distance filter event, true when enabled and
 * false when disabled, so both outcomes post an event.
 */
package app.remote.feature;

import app.events2.EventBus;
import app.events.navigation.DistanceFilterEvent;
import app.action.model.FeatureConfig;
import app.prefs.remote.DefaultRemoteInterpreter;

public class DistanceFilterInterpreter extends DefaultRemoteInterpreter
{
	@Override
	public String createConfigName()
	{
		return FeatureConfig.DISTANCE_FILTER_CONFIGURATION.name();
	}

	@Override
	public void onDisabled()
	{
		EventBus.postTransient(new DistanceFilterEvent(false));
	}

	@Override
	public void onEnabled()
	{
		EventBus.postTransient(new DistanceFilterEvent(true));
	}
}
