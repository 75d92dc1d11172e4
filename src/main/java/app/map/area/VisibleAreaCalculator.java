/*
 * Turns the map's visible region into the list of 0.25-degree GridCells that cover it. update
 * stores the region's center and a slightly widened copy of its bounds, and must run before
 * fetchCells, which otherwise meets null fields. fetchCells walks every row and column index
 * between two corners. In NORMAL mode these are the widened bounds, and in EXTENDED mode they form
 * a quarter-degree square around the center.
 */
package app.map.area;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.Coordinates;

import app.map.area.index.FloatRect;

public class VisibleAreaCalculator {

	public enum FetchMode {
		NORMAL, EXTENDED
	}

	private FetchMode     mode         = FetchMode.NORMAL;
	private Coordinates   center;

	private LatLngBounds  visibleBounds;

	private FloatRect     paddedBounds;

	/**
	 * The same list is reused for every fetch: fetchCells clears and returns it, so a caller
	 * holding the previous result sees it overwritten.
	 */
	private List<GridCell> cells        = new ArrayList<>();

	private Coordinates getLowerBound(Coordinates c, FetchMode mode) {
		Coordinates coord = null;
		if (mode == FetchMode.EXTENDED) {
			// A square one cell wide around the center spans one or two indices per axis. For
			// example, center latitude 52.3 gives 52.175 to 52.425, which covers rows 208 and 209.
			coord = new Coordinates(c.getLatitude() - 0.125, c.getLongitude() - 0.125);
		} else {
			coord = new Coordinates(paddedBounds.left, paddedBounds.top);
		}

		return coord;
	}

	private Coordinates getUpperBound(Coordinates c, FetchMode mode) {
		Coordinates coord = null;
		if (mode == FetchMode.EXTENDED) {
			coord = new Coordinates(c.getLatitude() + 0.125, c.getLongitude() + 0.125);
		} else {
			coord = new Coordinates(paddedBounds.right, paddedBounds.bottom);
		}

		return coord;
	}

	private void addCells(FetchMode mode) {
		// get two boundary coordinates
		Coordinates topLeft = getLowerBound(center, mode);
		Coordinates rightBottom = getUpperBound(center, mode);
		// The value is scaled by 10, then divided by 10 and rounded down (toward negative
		// infinity). For example, 21.1 / 0.25 = 84.4, then 844, then index 84.
		double csqlat1 = 10 * (topLeft.getLongitude() / 0.25);
		double csqlat2 = 10 * (rightBottom.getLongitude() / 0.25);
		double csqlon2 = 10 * (rightBottom.getLatitude() / 0.25);
		double csqlon1 = 10 * (topLeft.getLatitude() / 0.25);

		// Despite their names, csqlon1 and csqlon2 hold latitudes and drive this row loop, while
		// csqlat1 and csqlat2 hold longitudes for the column loop. Both ends of each loop are
		// inclusive.
		for (int lat = (int) Math.floor(csqlon1 / 10); lat <= (int) Math.floor(csqlon2 / 10); lat++) {
			for (int lon = (int) Math.floor(csqlat1 / 10); lon <= (int) Math.floor(csqlat2 / 10); lon++) {
				addCell(lat, lon);
			}
		}
	}

	private void addCell(int csqlat, int csqlon) {
		cells.add(new GridCell(csqlat, csqlon));
	}

	private void setCenter(LatLng t) {
		this.center = new Coordinates(t.getLatitude(), t.getLongitude());
	}

	private void setVisibleBounds(LatLngBounds bounds) {
		this.visibleBounds = bounds;
	}

	private void updatePaddedBounds() {
		Coordinates leftDown = new Coordinates(visibleBounds.getLatSouth(), visibleBounds.getLonWest());
		Coordinates rightUp = new Coordinates(visibleBounds.getLatNorth(), visibleBounds.getLonEast());
		// The rectangle keeps latitudes in left/right and longitudes in top/bottom, each widened
		// by 0.001 degree. AreaCache.queryBounds builds its rectangles with the same layout.
		double left = (leftDown.getLatitude() - (double) 0 - 0.001);
		double right = (rightUp.getLatitude() + (double) 0 + 0.001);
		double top = (leftDown.getLongitude() - 0.001);
		double bottom = (rightUp.getLongitude() + 0.001);
		paddedBounds = new FloatRect((float) left, (float) top, (float) right, (float) bottom);
	}

	public FloatRect getPaddedBounds() {
		return paddedBounds;
	}

	public List<GridCell> fetchCells(FetchMode mode) {
		this.mode = mode;
		this.cells.clear();
		addCells(mode);
		return cells;
	}

	public void update(VisibleRegion actualVisibleRegion) {
		setCenter(actualVisibleRegion.latLngBounds.getCenter());
		setVisibleBounds(actualVisibleRegion.latLngBounds);
		updatePaddedBounds();
	}

}
