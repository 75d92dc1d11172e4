/*
 * Adds one road's geometry to the helpline data: an outline polygon, three lists of area polygons,
 * kilometre markers and a bounding box. Parse methods in a subclass fill these collections, and
 * the query methods then test a location against them or find the nearest marker's kilometre
 * value. The lists are public and mutable. Add methods append and clear methods empty them, so
 * parsing again without clearing first adds duplicates.
 */
package app.highway.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.network.model.Coordinates;

import app.geo.bounds.BoundingBoxAdapter;
import app.geo.bounds.BoundingBoxView;
import app.geo.bounds.GeoBoundingBox;
import app.geocode2.GeoMath;
import app.gps.model.Polygon2;
import app.permission.PolygonContainment;

public abstract class Highway extends Helpline {

	public Polygon2 polygon = new Polygon2();
	/**
	 * Filled by parsePikietaz in HighwayParser; getKM reads it.
	 */
	public List<Pikietaz> pikietaz = new ArrayList<Pikietaz>();
	public List<Ppo> ppo = new ArrayList<Ppo>();
	public List<Junction> junction = new ArrayList<Junction>();
	public List<Mop> mop = new ArrayList<Mop>();

	/**
	 * Bounding Box
	 */
	public BoundingBoxView boundingBox = new BoundingBoxAdapter(new GeoBoundingBox());

	abstract public void parseJSON(String jsonFilePath);

	abstract public void parsePolygonJSON(String jsonFilePath);

	abstract public void parseRestJSON(String jsonFilePath);

	/**
	 * Inner, not static, class, so instances are made through a Highway instance. Its point list
	 * is used as a polygon in the isIn tests; Ppo and Mop have the same shape.
	 */
	public class Junction implements Serializable {
		private Polygon2 line = new Polygon2();

		public void addPoint(Coordinates c) {
			line.addCoordinate(c);
		}

		public Polygon2 getLine() {
			return line;
		}

	}

	public class Ppo implements Serializable {
		private Polygon2 line = new Polygon2();

		public void addPoint(Coordinates c) {
			line.addCoordinate(c);
		}

		public Polygon2 getLine() {
			return line;
		}
	}

	public class Mop implements Serializable {
		private Polygon2 line = new Polygon2();

		public void addPoint(Coordinates c) {
			line.addCoordinate(c);
		}

		public Polygon2 getLine() {
			return line;
		}
	}

	/**
	 * One kilometre marker: a point and its whole-kilometre value, used by getKM.
	 */
	public class Pikietaz implements Serializable {

		private Coordinates coordinates;
		private int km;

		public Coordinates getCoordinates() {
			return coordinates;
		}

		public int getKm() {
			return km;
		}

		public void setCoordinates(Coordinates c) {
			this.coordinates = c;
		}

		public void setKm(int km) {
			this.km = km;
		}

	}

	public Polygon2 getPolygon() {
		return polygon;
	}

	public BoundingBoxView getBoundingBox() {
		return boundingBox;
	}

	public void setBoundingBox(BoundingBoxView bb) {
		this.boundingBox = bb;
	}

	/**
	 * Tests only the outline polygon; the bounding box is not consulted.
	 */
	public boolean isInPolygon(ILocation loc) {
		if (PolygonContainment.containsCoordinates(getPolygon(), loc.getLatitude(), loc.getLongitude())) {
			return true;
		} else {
			return false;
		}
	}

	public void addPoly(double lat, double lon) {
		polygon.addCoordinate(new Coordinates(lat, lon));

	}

	public void addPikietaz(Pikietaz p) {
		pikietaz.add(p);
	}

	public void addPPO(Ppo m) {
		ppo.add(m);
	}

	public void clearPPO() {
		ppo.clear();
	}

	public List<Ppo> getPpo() {
		return ppo;
	}

	public void clearPikietaz() {
		pikietaz.clear();
	}

	public void addJunction(Junction jun) {
		junction.add(jun);
	}

	public List<Junction> getJunction() {
		return junction;
	}

	public void clearJunction() {
		junction.clear();
	}

	public void addMOP(Mop m) {
		mop.add(m);
	}

	public List<Mop> getMop() {
		return mop;
	}

	public void clearMOP() {
		mop.clear();
	}

	public boolean isPikietazLoaded() {
		if (pikietaz.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isPpoLoaded() {
		if (ppo.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isJunctionLoaded() {
		if (junction.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isMopLoaded() {
		if (mop.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Stops at the first area that contains the point; an empty list gives false.
	 */
	public boolean isInMOP(ILocation loc1) {
		for (Mop item : mop) {
			if (PolygonContainment.containsCoordinates(item.getLine(), loc1.getLatitude(), loc1.getLongitude())) {
				return true;
			}
		}
		return false;
	}

	public boolean isInPPO(ILocation loc1) {
		for (Ppo item : ppo) {
			if (PolygonContainment.containsCoordinates(item.getLine(), loc1.getLatitude(), loc1.getLongitude())) {
				return true;
			}
		}
		return false;
	}

	public boolean isInJunction(ILocation loc1) {
		for (Junction item : junction) {
			if (PolygonContainment.containsCoordinates(item.getLine(), loc1.getLatitude(), loc1.getLongitude())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the first containing area in list order, or null when none contains the point or the
	 * list is empty.
	 */
	public Mop getMop(ILocation loc1) {
		for (Mop item : mop) {
			if (PolygonContainment.containsCoordinates(item.getLine(), loc1.getLatitude(), loc1.getLongitude())) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Scans every marker for the one closest to loc1 by GeoMath meters; strict less-than keeps the
	 * earlier marker on a tie. Example: markers 300 m away at km 12 and 800 m away at km 13 give
	 * 12. Returns 0 when no markers are loaded, and also when every marker is at least 10,000,000
	 * m away.
	 */
	public int getKM(ILocation loc1) {
		float distance = 10000000;
		int km = 0;
		for (Pikietaz item : pikietaz) {
			float tmp = GeoMath.distanceMeters(loc1, item.getCoordinates());
			if (tmp < distance) {
				distance = tmp;
				km = item.getKm();
			}
		}
		return km;
	}
}
