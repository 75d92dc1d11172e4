/*
 * Base POI status that holds an id, distance, course, location, POI type and a selection flag
 * behind the Poi interface's getters and setters. equals and hashCode use the same five fields and
 * leave selection out, so toggling selection changes neither equality nor the hash.
 */
package poi.status;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.ISimpleLocation;

import app.events2.Poi;
import app.poi.PoiType;

public abstract class PoiStatus implements Poi {

    private long id;
    private int distance;
    private int course;

    private ILocation location;
    public PoiType poiType;

    private boolean selected = false;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setDistance(final int distance) {
        this.distance = distance;
    }

    @Override
    public int getCourse() {
        return course;
    }

    @Override
    public ISimpleLocation getSimpleLocation() {
        // The stored location is returned as the simpler interface type, so both location getters
        // hand back the same object.
        return getLocation();
    }

    @Override
    public void setCourse(final int course) {
        this.course = course;
    }

    @Override
    public void setId(final long id) {
        this.id = id;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means instances of two different
        // subclasses are never equal, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        final PoiStatus that = (PoiStatus) o;

        if (id != that.id) return false;
        if (distance != that.distance) return false;
        if (course != that.course) return false;
        if (poiType != that.poiType) return false;
        return location != null ? location.equals(that.location) : that.location == null;

    }

    @Override
    public void setLocation(final ILocation location) {
        this.location = location;
    }

    @Override
    public int getDistance() {
        return distance;
    }

    @Override
    public ILocation getLocation() {
        return location;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its two halves: id 1 gives 1, and id
        // 4294967296 (2^32) also gives 1.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + distance;
        result = 31 * result + course;
        result = 31 * result + (location != null ? location.hashCode() : 0);
        // An unset poiType contributes zero.
        result = 31 * result + (poiType != null ? poiType.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public PoiType getPoiType() {
        return poiType;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // The POI type's debug name is read directly, so this needs poiType to be set.
        return "id=" + id + ", " +
                "distance=" + distance + ", " +
                "course=" + course + ", " +
                "location=" + location + ", " +
                "poiType=" + poiType.getDebugName();
    }
}
