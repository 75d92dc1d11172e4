/*
 * Picks the POI analyzer location type from the remote switch: ADJUSTED when enabled, NORMAL when
 * disabled, sent as a transient event. Each on/off result posts one event.
 */
package app.remote.feature;

import app.events2.EventBus;
import app.events.navigation.PoiAnalyzerEvent;
import app.action.model.FeatureConfig;
import app.prefs.remote.DefaultRemoteInterpreter;

public class PoiAnalyzerInterpreter extends DefaultRemoteInterpreter
{
	@Override
	public String createConfigName()
	{
		return FeatureConfig.POI_ANALYZER_LOCATION_TYPE.name();
	}

	@Override
	public void onDisabled()
	{
		EventBus.postTransient(new PoiAnalyzerEvent(PoiAnalyzerEvent.PoiLocationType.NORMAL));
	}

	@Override
	public void onEnabled()
	{
		EventBus.postTransient(new PoiAnalyzerEvent(PoiAnalyzerEvent.PoiLocationType.ADJUSTED));
	}
}
