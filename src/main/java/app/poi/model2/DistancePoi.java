/*
 * Point with a distance, a course and a separate distance info, each -1 until set or copied in.
 * One constructor takes id, distance and course from a status object, and the other takes them
 * from plain values.
 */
package app.poi.model2;

import poi.status.PoiStatus;

public abstract class DistancePoi extends AbstractPoi{

    /** Distance to POI */
    public int distance = -1;

    /** Course to POI */
    public int course = -1;
    public int distanceInfo = -1;

    /**
     * Reads id, distance and course from the status; distanceInfo stays -1.
     */
    public DistancePoi(PoiStatus poi) {
        super(poi.getId());
        this.distance = poi.getDistance();
        this.course = poi.getCourse();
    }

    public void setCourse(int course) {
        this.course = course;
    }

    public void setDistanceInfo(int distanceInfo) {
        this.distanceInfo = distanceInfo;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCourse() {
        return course;
    }

    public int getDistanceInfo() {
        return distanceInfo;
    }

    public int getDistance() {
        return distance;
    }

    public DistancePoi(long id, int distance, int course) {
        super(id);
        this.distance = distance;
        this.course = course;
    }
}
