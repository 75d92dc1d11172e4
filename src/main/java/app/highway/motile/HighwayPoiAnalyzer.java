/*
 * Adapts the generic POI analyzer to highways: each location and highway record is passed to every
 * registered plugin, and their POI maps are merged. It is also the HighwayPoiSource the plugins
 * query; expired POI ids build up in closedPoiIds until the next setPois call, and lookups go to
 * the base analyzer. Lifecycle and location callbacks reach the plugins in registration order.
 */
package app.highway.motile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.lorletix.libraries.events.model.ILocation;

import app.events2.Poi;
import app.highway.model.Highway;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.map.poifilter.PoiFilter;
import app.poi.analyzer.AbstractPoiAnalyzer;
import app.poi.model2.SimpleTypedPoi;
import app.poi2.HighwayPoiData;

public class HighwayPoiAnalyzer extends AbstractPoiAnalyzer<HighwayPoiData, SimpleTypedPoi> implements HighwayPoiSource {
	public static final String TAG = "HighwayPoiAnalyzer";

	/**
	 * Ids reported by onExpired; plugins check it so they stop handing back a closed POI.
	 */
	private ArrayList<Long> closedPoiIds = new ArrayList<>();
	/**
	 * Linked map, so plugins run in the order they were put here.
	 */
	private Map<String, HighwayAnalyzerPlugin> plugins = new LinkedHashMap<>();

	public HighwayPoiAnalyzer(int analyzerId, PoiFilter[] poiFilters, CompositeLogger logger) {
		super(analyzerId, poiFilters, logger);

		plugins.put(HighwayMessageAnalyzer.HIGHWAY_MESSAGE_ANALYZER, new HighwayMessageAnalyzer());

		setSpeed(0);
	}

	@Override
	public void onExpired(SimpleTypedPoi poi) {
		AppLogger.logDebug("poiontick onPoiClose(HighwayPoi), poiId = " + poi.getId());
		closedPoiIds.add(poi.getId());
	}

	@Override
	public SimpleTypedPoi getPoiById(long id) {
		return super.getPoiById(id);
	}

	@Override
	public ArrayList<Long> getClosedPoiIds() {
		return closedPoiIds;
	}

	@Override
	public Set<Long> getActivePoiIds() {
		// Returns the base class's omittedIds set itself.
		return omittedIds;
	}

	@Override
	public Map<Long, SimpleTypedPoi> analyzeAndGetResults(ILocation location, List<HighwayPoiData> highwayPoiData) {
		Map<Long, SimpleTypedPoi> result = new HashMap<>();

		for (HighwayPoiData data : highwayPoiData) {
			Highway highway = data.getHighway();

			for (HighwayAnalyzerPlugin plugin : plugins.values()) {
				// Each plugin sees every highway with the same location; an entry with an equal
				// key replaces an earlier one in the merged map.
				result.putAll(plugin.analyze(highway, location, this));
			}
		}

		return result;
	}

	@Override
	public Map<Long, SimpleTypedPoi> analyzeLocation(ILocation location, List<HighwayPoiData> pois) {
		return analyzeAndGetResults(location, pois);
	}

	/**
	 * No timer work here; the plugins handle POI lifetime through getTimeLeft and the closed ids.
	 */
	@Override
	public void updateInformTimers(Map<Long, SimpleTypedPoi> prev, Map<Long, SimpleTypedPoi> next) {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		for (HighwayAnalyzerPlugin plugin : plugins.values()) {
			plugin.onCreate();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		for (HighwayAnalyzerPlugin plugin : plugins.values()) {
			plugin.onDestroy();
		}
	}

	@Override
	public void onNewLocation(ILocation location) {
		// Plugins get the location before the base class does.
		for (HighwayAnalyzerPlugin plugin : plugins.values()) {
			plugin.onNewLocation(location);
		}
		super.onNewLocation(location);
	}

	@Override
	public void setPois(List<Poi> poiForUser) {
		super.setPois(poiForUser);

		// A new POI list starts with no closed ids.
		closedPoiIds.clear();
	}
}
