package app.highway.motile;

import java.util.ArrayList;
import java.util.Set;

import app.poi.model2.SimpleTypedPoi;

/**
 * Host analyzer state handed to plugins during analyze.
 */
public interface HighwayPoiSource {
	SimpleTypedPoi getPoiById(long id);

	/**
	 * Poi ids that should be removed by analyzer
	 */
	ArrayList<Long> getClosedPoiIds();

	/**
	 * Ids of pois the host currently treats as active.
	 */
	Set<Long> getActivePoiIds();
}
