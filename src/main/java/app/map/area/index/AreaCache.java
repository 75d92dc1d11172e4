/*
 * Holds a list of loaded grid cells and a spatial index of their advert and traffic-jam items, and
 * answers rectangle queries from that index. queryAreas first checks that every requested cell is
 * listed; if one is not, it loads fresh or historic areas from the database. Loaded data then
 * replaces the whole cache through replaceAll, which rebuilds the index and writes the data back
 * to the store. Freshness is judged either from insert times in memory or per cell in the store.
 */
package app.map.area.index;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.device.AppEnvironment;
import app.log2.AppLogger;
import app.map.AdvertPoi;
import app.map.AreaMapData;
import app.map.BoundingBox;
import app.map.TrafficJam;
import app.map.area.GridCell;
import app.map.area.MapDataDatabase;

/**
 * In-memory cache of map areas, backed by a spatial index and the local database.
 */
public class AreaCache {

	public static final int MAX_AGE_MS = 2*60*1000;
	
	private static final int          NODE_CAPACITY      = 4;
	private MapDataDatabase           store              = MapDataDatabase.getInstance(AppEnvironment.getContext());

	private SpatialIndex<Bounded>               index = new SpatialIndex<Bounded>();
	
	public List<GridCell>        cachedAreas = new ArrayList<>();

	private List<GridCell> loadMissingAreas(List<GridCell> cells,boolean allowHistoric) {
		
		List<GridCell> notFound = new ArrayList<>();
		List<AreaMapData> data = new ArrayList<>();
		for (GridCell cell : cells) {
			// check if cell is in database
			if (!store.isAreaFresh(cell,allowHistoric)) {
				notFound.add(cell);
				continue;
			}
			byte[] rawdata = store.loadAreaData(cell);
			try {
				AreaMapData areaData = new AreaMapData(rawdata);
				data.add(areaData);
			} catch (IllegalArgumentException x) {
				AppLogger.logException(x);
				notFound.add(cell);
			}
		}
		// replaceAll drops every previously cached cell and item, so afterwards the cache holds
		// only the areas parsed in this call. With none parsed, the cache is left unchanged.
		if (data.size() > 0) replaceAll(data);
		return notFound;
	}

	private void removeArea(GridCell area) {
		List<GridCell> newCachedAreas = new ArrayList<GridCell>();
		List<Bounded> deletedAdverts = null;
		for (GridCell cachedArea : cachedAreas) {
			if (!cachedArea.equals(area)) {
				newCachedAreas.add(cachedArea);
			} else {
				deletedAdverts = new ArrayList<Bounded>();
				BoundingBox bounds = area.toBounds();
				// This rectangle follows the queryBounds layout, with latitudes in left/right and
				// longitudes in top/bottom.
				index.query(deletedAdverts,new FloatRect((float)bounds.getLeftBottom().getLatitude(), (float)bounds.getLeftBottom().getLongitude(), (float)bounds.getRightTop().getLatitude(),(float) bounds.getRightTop().getLongitude()));
				for (Bounded advert : deletedAdverts) {
					index.remove(advert);
				}
			}
		}
		this.cachedAreas = newCachedAreas;
	}

	public Set<Bounded> queryBounds(LatLngBounds box) {
		FloatRect bounds = new FloatRect((float)box.getLatSouth(), (float)box.getLonWest(), (float)box.getLatNorth(), (float)box.getLonEast());
		List<Bounded> found = new ArrayList<>();
		this.index.query(found,bounds);
		// The HashSet collapses repeated results by the items' equals and hashCode.
		return new HashSet<>(found);
	}

	public Set<Bounded> queryRect(FloatRect bounds) {
		List<Bounded> found = new ArrayList<>();
		this.index.query(found,bounds);
		return new HashSet<>(found);
	}

	public Set<Bounded> queryAreas(List<GridCell> cells, FloatRect bounds) {

		if (!containsAll(cells)) {
			loadMissingAreas(cells,true);
		}

		List<Bounded> found = new ArrayList<>();
		this.index.query(found,bounds);
		return new HashSet<>(found);
	}

	public boolean isFresh(List<GridCell> cells) {
		if (cells.size() == 0) return false;
		if (cachedAreas.size() == 0) return false;
		long curtime = System.currentTimeMillis();
		for (GridCell c : cachedAreas) {
			// Ages are taken from every cached cell, not only the requested ones. With MAX_AGE_MS
			// at 120000, a cell inserted 130000 ms ago makes the answer false.
			if ((curtime - c.getInsertTime()) > MAX_AGE_MS) return false;
		}
		return true;
	}

	public boolean containsAllHistorical(List<GridCell> cells) {
		for (GridCell newCell : cells) {
			if (!store.isAreaFresh(newCell,true)) return false;
		}
		return true;
	}

	public boolean containsAllCurrent(List<GridCell> cells) {
		for (GridCell newCell : cells) {
			if (!store.isAreaFresh(newCell,false)) return false;
		}
		return true;
	}

	/**
	 * Cells match by row and column only. An empty list gives true.
	 */
	public boolean containsAll(List<GridCell> cells) {
		for (GridCell newCell : cells) {
			boolean found = false;
			for (GridCell c : cachedAreas) {
				if (c.equals(newCell)) {
					found = true;
				}
			}
			if (!found) return false;
		}
		return true;
	}

	public void addArea(AreaMapData areaMapData) {
		// There is no duplicate check: adding the same area twice lists its cell twice and inserts
		// its items again, each wrapped in its app.layers.model type.
		GridCell cachedArea = new GridCell(areaMapData, System.currentTimeMillis());
		cachedAreas.add(cachedArea);
		for (AdvertPoi advert : areaMapData.getAdvertPois()) {
			index.insert(new app.layers.model.AdvertPoi(advert));
		}
		for (TrafficJam street : areaMapData.getStreets()) {
			index.insert(new app.layers.model.TrafficJam(street));
		}
	}

	public void replaceAll(List<AreaMapData> areaMapData) {
		index = new SpatialIndex<Bounded>();
		cachedAreas.clear();
		AppLogger.logDebug("LayerProviderServce  cache rtree count "+index.size());
		for (AreaMapData item : areaMapData) {
			item.toString() ;
			addArea(item);
		}
		AppLogger.logDebug("LayerProviderServce  cache rtree count "+index.size());
		// Data is saved only after the in-memory rebuild, so areas read from the store in
		// loadMissingAreas are written back here as well.
		store.saveAreaData(areaMapData);
	}
}
