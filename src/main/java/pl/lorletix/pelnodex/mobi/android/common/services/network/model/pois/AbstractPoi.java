/*
 * Holds the shared state of a point of interest: id, location, distance, course and a packed type
 * code. Group and subtype are both derived from that one code by PoiType. Equality and hashing use
 * all five fields, so two objects for the same id with different distance or course are not equal.
 * Subclasses must set the protected poiType themselves, because no setter exists here.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois;

import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.services.poi.helpers.formatting.PoiTypeFormatter;

public abstract class AbstractPoi implements IPoi {

    private ILocation location;
    private int distance;
    private long id;
    private int course;

    /**
     * This single long encodes both the group and the subtype that the getters below extract.
     */
    protected long poiType;

    @Override
    public ILocation getLocation() {
        return this.location;
    }

    @Override
    public void setLocation(ILocation location) {
        this.location = location;
    }

    @Override
    public void setCourse(int course) {
        this.course = course;
    }

    @Override
    public int getCourse() {
        return this.course;
    }

    @Override
    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public int getDistance() {
        return this.distance;
    }

    @Override
    public long getPoiType() {
        return this.poiType;
    }

    @Override
    public long getPoiGroupType() {
        return PoiType.getGroupType(poiType);
    }

    @Override
    public long getPoiSubType() {
        return PoiType.getSubType(poiType);
    }

    @Override
    public long getID() {
        return this.id;
    }

    @Override
    public void setID(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "id=" + id +
                ", distance=" + distance +
                ", course=" + course +
                ", location=" + location +
                ", poiType=" + PoiTypeFormatter.format(poiType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means instances of two different
        // subclasses are never equal, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        AbstractPoi poi = (AbstractPoi) o;

        if (id != poi.id) return false;
        if (distance != poi.distance) return false;
        if (course != poi.course) return false;
        if (poiType != poi.poiType) return false;
        // A null location equals only another null location.
        return location != null ? location.equals(poi.location) : poi.location == null;
    }

    @Override
    public int hashCode() {
        // A long is folded into an int by XOR of its high and low halves, so for example id
        // 0x100000002 gives 2 ^ 1 = 3.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + distance;
        result = 31 * result + course;
        // This mirrors equals: the same fields are used, and a null location adds 0.
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (int) (poiType ^ (poiType >>> 32));
        return result;
    }
}
