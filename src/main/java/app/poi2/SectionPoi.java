/*
 * Represents a road section between a begin point and an end point as a measured POI status.
 * fromPoi builds it from a section model: it copies both endpoints into new PelnodexLocation
 * objects, picks the section kind, and hands the polygons, speed limit and measure type to the
 * full constructor. The distances to start and end, the bearing and the start bearing are runtime
 * values filled in through the setters after construction. getPolygons and getPoiData expose the
 * polygons and the inherited measure type to callers that treat sections generically.
 */
package app.poi2;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.ISimpleLocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

import app.gps.model.Polygon2;
import app.poi.PoiType;
import app.poi.alerts.AlertInfo;
import poi.status.PoiStatus;

public class SectionPoi extends MeasuredPoi implements SectionPoiData {
    private int bearing;

    private int distanceToEnd;
    /**
     * Either polygon may be null. equals and hashCode treat null as a value of its own, and
     * getPolygons passes it through as an array element.
     */
    private Polygon2 measurementPolygon;
    private Polygon2 notifyPolygon;
    private int speedLimit;
    private ILocation beginPosition;
    private ILocation endPosition;
    private int distanceToStart;
    private int startBearing;

    public SectionPoi() {
    }

    /**
     * The model's begin and end positions must be non-null because their coordinates are read
     * without a check.
     */
    public static PoiStatus fromPoi(app.poi.model.SectionPoi poi) {
        ILocation beginLocation = new PelnodexLocation("PelnodexNewModel");
        beginLocation.setLatitude(poi.getBeginPosition().getLatitude());
        beginLocation.setLongitude(poi.getBeginPosition().getLongitude());
        ILocation endLocation = new PelnodexLocation("PelnodexNewModel");
        endLocation.setLatitude(poi.getEndPosition().getLatitude());
        endLocation.setLongitude(poi.getEndPosition().getLongitude());
        // source type 1 marks a measured section
        PoiType sectionPoiKind = poi.getPoiType() == 1 ? PoiType.SectionPoiType.SectionSpeedCamera.INSTANCE : PoiType.SectionPoiType.SectionUnknown.INSTANCE;
        // The distances, bearing and startBearing start at 0 here and change only through the setters.
        PoiStatus status = new SectionPoi(sectionPoiKind, beginLocation, endLocation, poi.getNotifyPolygon(), poi.getMeasurementPolygon(), poi.getSpeedLimit(), poi.getMeasureType());
        // The location has to be set here because the constructor never sets it. The end point
        // becomes the status location.
        status.setLocation(endLocation);
        status.setId(poi.getId());
        return status;
    }

    @Override
    public Polygon2[] getPolygons() {
        // Always returns two elements in this order, notify first and measurement second, and
        // either one can be null.
        return new Polygon2[]{this.notifyPolygon, this.measurementPolygon};
    }

    @Override
    public Polygon2 getMeasurementPolygon() {
        return this.measurementPolygon;
    }

    @Override
    public int getDistanceToStart() {
        return this.distanceToStart;
    }

    @Override
    public ILocation getBeginPosition() {
        return this.beginPosition;
    }

    @Override
    public int getStartBearing() {
        return this.startBearing;
    }

    @Override
    public void setStartBearing(int startBearing) {
        this.startBearing = startBearing;
    }

    @Override
    public void setDistanceToStart(int distanceToStart) {
        this.distanceToStart = distanceToStart;
    }

    @Override
    public int getSpeedLimit() {
        return this.speedLimit;
    }

    /**
     * Reports the begin point, so for sections built by fromPoi this differs from the inherited
     * location, which holds the end point.
     */
    @Override
    public ISimpleLocation getSimpleLocation() {
        return this.beginPosition;
    }

    /**
     * Bearing, startBearing and measureType are left out of equality, and hashCode leaves them out too.
     * The distances are included, so calling their setters changes both results. Do not mutate an
     * instance while it sits in a hashed collection.
     */
    @Override
    public boolean equals(Object o) {
        // Starts true so that the final measurementPolygon check only has to clear it, while every
        // earlier mismatch returns at once.
        boolean isEqual = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof SectionPoi)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SectionPoi that = (SectionPoi) o;
        if (this.speedLimit != that.speedLimit) {
            return false;
        }
        if (this.distanceToStart != that.distanceToStart) {
            return false;
        }
        if (this.distanceToEnd != that.distanceToEnd) {
            return false;
        }
        // Each nullable reference is compared null-safely: two nulls count as equal, and one null
        // counts as different.
        if (this.beginPosition != null) {
            if (!this.beginPosition.equals(that.beginPosition)) {
                return false;
            }
        } else if (that.beginPosition != null) {
            return false;
        }
        if (this.endPosition != null) {
            if (!this.endPosition.equals(that.endPosition)) {
                return false;
            }
        } else if (that.endPosition != null) {
            return false;
        }
        if (this.notifyPolygon != null) {
            if (!this.notifyPolygon.equals(that.notifyPolygon)) {
                return false;
            }
        } else if (that.notifyPolygon != null) {
            return false;
        }
        if (this.measurementPolygon != null) {
            isEqual = this.measurementPolygon.equals(that.measurementPolygon);
        } else if (that.measurementPolygon != null) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order super, begin, end, notify, measurement, speedLimit,
        // distanceToStart and distanceToEnd, multiplying by 31 between them. result and result2
        // take turns as the running value. With a super hash of 0, all references null, speedLimit
        // 50 and both distances 0, this gives 50 * 31 * 31 = 48050.
        int result;
        int measurementHash = 0;
        int result2 = super.hashCode() * 31;
        if (this.beginPosition != null) {
            result = this.beginPosition.hashCode();
        } else {
            result = 0;
        }
        result = (result2 + result) * 31;
        if (this.endPosition != null) {
            result2 = this.endPosition.hashCode();
        } else {
            result2 = 0;
        }
        result2 = (result + result2) * 31;
        if (this.notifyPolygon != null) {
            result = this.notifyPolygon.hashCode();
        } else {
            result = 0;
        }
        result = (result2 + result) * 31;
        if (this.measurementPolygon != null) {
            measurementHash = this.measurementPolygon.hashCode();
        }
        return (((((result + measurementHash) * 31) + this.speedLimit) * 31) + this.distanceToStart) * 31 + this.distanceToEnd;
    }

    @Override
    public void setDistanceToEnd(int distance) {
        this.distanceToEnd = distance;
    }

    @Override
    public ILocation getEndPosition() {
        return this.endPosition;
    }

    @Override
    public int getBearing() {
        return this.bearing;
    }

    @Override
    public String toString() {
        return "SectionPoi{beginPostion=" + this.beginPosition + ", endPosition=" + this.endPosition + ", notifyPolygon=" + this.notifyPolygon + ", measurementPolygon=" + this.measurementPolygon + ", speedLimit=" + this.speedLimit + ", distanceToStart=" + this.distanceToStart + ", distanceToEnd=" + this.distanceToEnd + '}';
    }

    @Override
    public int getDistanceToEnd() {
        return this.distanceToEnd;
    }

    @Override
    public Polygon2 getNotifyPolygon() {
        return this.notifyPolygon;
    }

    @Override
    public void setBearing(int bearing) {
        this.bearing = bearing;
    }

    /**
     * Returns the inherited measureType, which fromPoi takes from the model.
     */
    @Override
    public AlertInfo getPoiData() {
        return this.measureType;
    }

    /**
     * Stores the given position and polygon references as they are, and fromPoi passes freshly
     * built locations.
     */
    public SectionPoi(PoiType sectionPoiType, ILocation beginPostion, ILocation endPosition, Polygon2 notifyPolygon, Polygon2 measurementPolygon, int speedLimit, AlertInfo measureType) {
        this.beginPosition = beginPostion;
        this.endPosition = endPosition;
        this.notifyPolygon = notifyPolygon;
        this.measurementPolygon = measurementPolygon;
        this.speedLimit = speedLimit;
        this.poiType = sectionPoiType;
        this.measureType = measureType;
    }
}
