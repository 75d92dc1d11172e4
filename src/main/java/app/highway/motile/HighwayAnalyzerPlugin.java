/*
 * Lifecycle contract for highway analyzers: set up once, given each location, torn down, and asked
 * for POIs keyed by id.
 */
package app.highway.motile;

import java.util.Map;

import pl.lorletix.libraries.events.model.ILocation;

import app.highway.model.Highway;
import app.poi.model2.SimpleTypedPoi;

public interface HighwayAnalyzerPlugin {
	void onCreate();

	void onNewLocation(ILocation location);

	void onDestroy();

	Map<Long, SimpleTypedPoi> analyze(Highway highway, ILocation location, HighwayPoiSource pluginsResourcesHolder);
}
