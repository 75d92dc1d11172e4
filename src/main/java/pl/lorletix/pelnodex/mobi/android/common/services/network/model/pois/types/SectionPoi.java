/*
 * Models a measured section with begin and end positions, a notify polygon, a measurement polygon
 * and a speed limit. It also keeps a MeasureType in the inherited field. convertPoi builds two new
 * locations from the proto's begin and end positions and maps the proto type number to a section
 * subtype. It then constructs the poi and uses the end position as its main location. Distances
 * and courses are not filled from the proto: they stay 0 until their setters are called.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import pl.lorletix.pelnodex.mobi.android.common.services.location.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.AbstractPoi;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.PoiType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.MeasureType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto.ProtoSectionPoi;

public class SectionPoi extends AbstractMeasurePoi implements ISectionPoi {

    private ILocation beginPostion;
    private ILocation endPosition;
    /**
     * Neither polygon is null-checked, so getPolygons may return null elements.
     */
    private Polygon notifyPolygon;
    private Polygon measurementPolygon;
    private int speedLimit;
    /**
     * Both distances are set only through the setters, and both take part in equals and hashCode.
     */
    private int distanceToStart;
    private int distanceToEnd;
    /**
     * Courses are stored exactly as passed to setCourseToStart and setCourseToEnd, with no range
     * check.
     */
    private int startCourse;
    private int endCourse;

    public SectionPoi() {
    }

    public SectionPoi(long poiType, ILocation beginPostion, ILocation endPosition, Polygon notifyPolygon, Polygon measurementPolygon, int speedLimit,
                      MeasureType measureType) {
        this.beginPostion = beginPostion;
        this.endPosition = endPosition;
        this.notifyPolygon = notifyPolygon;
        this.measurementPolygon = measurementPolygon;
        this.speedLimit = speedLimit;
        // The subtype argument is mapped by PoiType.getPoiTypeSection before it is stored in the
        // inherited poiType.
        this.poiType = PoiType.getPoiTypeSection(poiType);
        // Writes the protected field declared in AbstractMeasurePoi, which getMeasureType returns.
        this.measureType = measureType;
    }

    /**
     * The proto's getBeginPostion() and getEndPosition() are both dereferenced. A section proto
     * lacking either position throws NullPointerException.
     */
    public static AbstractPoi convertPoi(ProtoSectionPoi sectionPoi) {
        ILocation begin = new PelnodexLocation("PelnodexNewModel");
        begin.setLatitude(sectionPoi.getBeginPostion().getLatitude());
        begin.setLongitude(sectionPoi.getBeginPostion().getLongitude());
        // A separate object keeps the end independent of the begin, but this object is shared with
        // the poi's general location below.
        ILocation end = new PelnodexLocation("PelnodexNewModel");
        end.setLatitude(sectionPoi.getEndPosition().getLatitude());
        end.setLongitude(sectionPoi.getEndPosition().getLongitude());
        AbstractPoi poi = new SectionPoi(PoiType.getSubTypeSection(sectionPoi.getPoiTypeNum()), begin, end, sectionPoi.getNotifyPolygon(),
                sectionPoi.getMeasurementPolygon(), sectionPoi.getSpeedLimit(), sectionPoi.getMeasureType());
        // The general location is the very object stored as endPosition, so changing one through
        // its setters changes the other.
        poi.setLocation(end);
        poi.setID(sectionPoi.getId());
        return poi;
    }

    @Override
    public Polygon[] getPolygons() {
        // Always holds two elements in fixed order: the notify polygon at index 0 and the
        // measurement polygon at index 1. A new array is built on every call.
        return new Polygon[]{notifyPolygon, measurementPolygon};
    }

    @Override
    public Polygon getMeasurementPolygon() {
        return measurementPolygon;
    }

    @Override
    public Polygon getNotifyPolygon() {
        return notifyPolygon;
    }

    @Override
    public ILocation getEndPosition() {
        return endPosition;
    }

    @Override
    public ILocation getBeginPostion() {
        return beginPostion;
    }

    @Override
    public int getDistanceToStart() {
        return distanceToStart;
    }

    @Override
    public int getDistanceToEnd() {
        return distanceToEnd;
    }

    /**
     * This setter also changes hashCode. A poi held in a hash-based collection should not have its
     * distances changed while stored there.
     */
    @Override
    public void setDistanceToStart(int distanceToStart) {
        this.distanceToStart = distanceToStart;
    }

    @Override
    public void setDistanceToEnd(int distanceToEnd) {
        this.distanceToEnd = distanceToEnd;
    }

    @Override
    public int getSpeedLimit() {
        return speedLimit;
    }

    /**
     * Only stores the value; nothing in this class derives it.
     */
    @Override
    public void setCourseToStart(int startCourse) {
        this.startCourse = startCourse;
    }

    @Override
    public int getCourseToStart() {
        return startCourse;
    }

    @Override
    public void setCourseToEnd(int endCourse) {
        this.endCourse = endCourse;
    }

    @Override
    public int getCourseToEnd() {
        return endCourse;
    }

    @Override
    public MeasureType getMeasureType() {
        return measureType;
    }

    @Override
    public String toString() {
        return "SectionPoi{" +
                "beginPostion=" + beginPostion +
                ", endPosition=" + endPosition +
                ", notifyPolygon=" + notifyPolygon +
                ", measurementPolygon=" + measurementPolygon +
                ", speedLimit=" + speedLimit +
                ", distanceToStart=" + distanceToStart +
                ", distanceToEnd=" + distanceToEnd +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses and rejects null.
        if (!(o instanceof SectionPoi)) return false;
        if (!super.equals(o)) return false;

        SectionPoi sectionPoi = (SectionPoi) o;

        // Primitive fields are compared first, then the nullable locations and polygons. Each null
        // matches only null.
        if (speedLimit != sectionPoi.speedLimit) return false;
        if (distanceToStart != sectionPoi.distanceToStart) return false;
        if (distanceToEnd != sectionPoi.distanceToEnd) return false;
        if (beginPostion != null ? !beginPostion.equals(sectionPoi.beginPostion) : sectionPoi.beginPostion != null) return false;
        if (endPosition != null ? !endPosition.equals(sectionPoi.endPosition) : sectionPoi.endPosition != null) return false;
        if (notifyPolygon != null ? !notifyPolygon.equals(sectionPoi.notifyPolygon) : sectionPoi.notifyPolygon != null) return false;
        return measurementPolygon != null ? measurementPolygon.equals(sectionPoi.measurementPolygon) : sectionPoi.measurementPolygon == null;
    }

    @Override
    public int hashCode() {
        // Combines the same seven fields equals checks with the superclass hash in multiply-by-31
        // steps, so equal sections hash alike.
        int result = super.hashCode();
        result = 31 * result + (beginPostion != null ? beginPostion.hashCode() : 0);
        result = 31 * result + (endPosition != null ? endPosition.hashCode() : 0);
        result = 31 * result + (notifyPolygon != null ? notifyPolygon.hashCode() : 0);
        result = 31 * result + (measurementPolygon != null ? measurementPolygon.hashCode() : 0);
        result = 31 * result + speedLimit;
        result = 31 * result + distanceToStart;
        result = 31 * result + distanceToEnd;
        return result;
    }
}
