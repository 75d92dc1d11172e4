/*
 * Converts a static area POI model into a measured status that holds at most one polygon and a
 * speed limit. fromPoi maps the type through AreaPoiType.fromProtoId, builds the instance, then
 * sets the id and a new location copied from the model's position. Equality and hashing add the
 * speed limit and polygons to the superclass's checks, and measureType is in neither.
 */
package app.poi2;

import java.util.Arrays;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

import app.gps.model.Polygon2;
import app.poi.PoiType;
import app.poi.alerts.AlertInfo;
import poi.status.PoiStatus;

public class StaticPoi extends MeasuredPoi implements SpeedLimitPoi {
    private Polygon2[] polygons;
    private int speedLimit;

    public StaticPoi() {
    }

    /**
     * The model's position must be non-null because its coordinates are read without a check.
     */
    public static PoiStatus fromPoi(app.poi.model.StaticPoi poi) {
        PoiStatus status = new StaticPoi(PoiType.AreaPoiType.fromProtoId(poi.getPoiType()), poi.getPolygon(), poi.getSpeedLimit(), poi.getMeasureType());
        status.setId(poi.getId());
        ILocation location = new PelnodexLocation("PelnodexNewModel");
        location.setLatitude(poi.getPosition().getLatitude());
        location.setLongitude(poi.getPosition().getLongitude());
        status.setLocation(location);
        return status;
    }

    @Override
    public Polygon2[] getPolygons() {
        return this.polygons;
    }

    @Override
    public AlertInfo getPoiData() {
        return measureType;
    }

    @Override
    public int getSpeedLimit() {
        return this.speedLimit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StaticPoi)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StaticPoi staticPoi = (StaticPoi) o;
        if (this.speedLimit != staticPoi.speedLimit) {
            return false;
        }
        // Compared element by element, so an empty array equals only another empty array.
        return Arrays.equals(this.polygons, staticPoi.polygons);
    }

    @Override
    public int hashCode() {
        // With a super hash of 7, an empty polygon array (hash 1) and a speed limit of 50, the
        // result is (7 * 31 + 1) * 31 + 50 = 6808.
        return (((super.hashCode() * 31) + Arrays.hashCode(this.polygons)) * 31) + this.speedLimit;
    }

    @Override
    public String toString() {
        return "StaticPoi{polygon=" + Arrays.toString(this.polygons) + ", speedLimit=" + this.speedLimit + ", " + super.toString() + '}';
    }

    public StaticPoi(PoiType staticPoiType, Polygon2 polygon, int speedLimit, AlertInfo measureType) {
        // Wrapping the single polygon keeps getPolygons non-null even when the model has no
        // polygon.
        this.polygons = polygon == null ? new Polygon2[0] : new Polygon2[]{polygon};
        this.speedLimit = speedLimit;
        this.poiType = staticPoiType;
        this.measureType = measureType;
    }
}
