/*
 * Distance point tagged with a PoiType, built from a status object or from plain values.
 */
package app.poi.model2;

import app.poi.PoiType;
import poi.status.PoiStatus;

public class TypedPoi<P extends PoiStatus> extends DistancePoi {

    private PoiType poiType;

    public TypedPoi(P poi) {
        this(poi.getId(), poi.getDistance(), poi.getCourse(), poi.getPoiType());
    }

    /**
     * setDistanceInfo and getDistanceInfo use this field instead of the inherited distanceInfo,
     * which these two methods leave untouched.
     */
    public int overrideDistanceInfo = -1;

    @Override
    public void setDistanceInfo(int distanceInfo) {
        this.overrideDistanceInfo = distanceInfo;
    }

    public PoiType getPoiType() {
        return poiType;
    }

    public void setPoiType(PoiType poiType) {
        this.poiType = poiType;
    }

    public String toString() {
        // Calls getDebugName on poiType, so a type must be set.
        return poiType.getDebugName() + " | " + super.toString();
    }

    @Override
    public int getDistanceInfo() {
        return overrideDistanceInfo;
    }

    public TypedPoi(long id, int distance, int course, PoiType poiType) {
        super(id, distance, course);
        this.poiType = poiType;
    }
}
