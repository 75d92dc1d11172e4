package app.geocode.nation;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.network.model.Coordinates;

import app.gps.model.Polygon2;
import app.permission.PolygonContainment;

/**
 * Area of a nation described by a rough bounding box and a detailed polygon. Used for detecting
 * if a location lies inside the given area.
 */
public abstract class NationArea {
    //this polygon contains bounding area for country
    private Polygon2 boundingBox = new Polygon2();
    //detailed shape of the country
    private Polygon2 polygon = new Polygon2();

    /**
     * Points are appended in call order and never replaced. The order of calls gives the vertex
     * order.
     */
    public void addBoundingBoxPoint(double latitude, double longitude) {
        boundingBox.addCoordinate(new Coordinates(latitude, longitude));
    }

    public void addPolygonPoint(double latitude, double longitude) {
        polygon.addCoordinate(new Coordinates(latitude, longitude));
    }

    public Polygon2 getBoundingBox() {
        return boundingBox;
    }

    public Polygon2 getPolygon() {
        return polygon;
    }

    /**
     * A coarse check. Callers use it to pick a nation before the detailed polygon test.
     */
    public boolean isInBoundingBox(ILocation loc) {
        if(PolygonContainment.containsCoordinates(boundingBox,
                loc.getLatitude(), loc.getLongitude())){
            return true;
        }
        return false;
    }

    public boolean isInPolygon(ILocation loc) {
        if(PolygonContainment.containsCoordinates(polygon,
                loc.getLatitude(), loc.getLongitude())){
            return true;
        }
        return false;
    }

    /**
     * Called only while the box is empty, since another call would append duplicate points.
     */
    public abstract void loadBoundingBox();

    public abstract void loadPolygon();
}
