/*
 * Starts location saving through a transient event when the remote switch is on; when off it posts
 * nothing, so saving isn't stopped here.
 */
package app.remote.feature;

import app.events2.EventBus;
import app.events.navigation.LocationSavingEvent;
import app.action.model.FeatureConfig;
import app.prefs.remote.DefaultRemoteInterpreter;

public class LocationToJsonInterpreter extends DefaultRemoteInterpreter
{
	@Override
	public String createConfigName()
	{
		return FeatureConfig.LOCATION_TO_JSON_SAVING.name();
	}

	@Override
	public void onDisabled()
	{
	}

	@Override
	public void onEnabled()
	{
		EventBus.postTransient(new LocationSavingEvent(LocationSavingEvent.SavingAction.START));
	}
}
