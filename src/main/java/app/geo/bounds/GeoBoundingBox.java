/*
 * Latitude and longitude rectangle with start as the low corner and end as the high corner;
 * containment is inclusive on every side.
 */
package app.geo.bounds;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.Coordinates;

public class GeoBoundingBox implements Serializable{
    private Coordinates start;
    private Coordinates end;

    /**
     * Moves each side out by its offset, so the box widens by twice that amount. The stored
     * Coordinates are changed in place, so any other holder of them sees the change; both corners
     * must be set.
     */
    public void enlarge(double offsetLat, double offsetLon) {
        start.setLongitude(start.getLongitude() - offsetLon);
        start.setLatitude(start.getLatitude() - offsetLat);

        end.setLongitude(end.getLongitude() + offsetLon);
        end.setLatitude(end.getLatitude() + offsetLat);
    }

    public Coordinates getEnd() {
        return end;
    }

    public Coordinates getStart() {
        return start;
    }

    public boolean contains(Coordinates boundingBoxElement) {

        // Example with start (50, 19) and end (51, 20): (50, 20) is inside, while (51.1, 19.5)
        // fails the end-latitude check.
        if (boundingBoxElement == null || start == null || end == null) return false;
        if (!(boundingBoxElement.getLatitude() >= start.getLatitude())) return false;
        if (!(boundingBoxElement.getLatitude() <= end.getLatitude())) return false;
        if (!(boundingBoxElement.getLongitude() >= start.getLongitude())) return false;
        if (!(boundingBoxElement.getLongitude() <= end.getLongitude())) return false;

        return true;
    }

    public void setEnd(Coordinates end) {
        this.end = end;
    }

    public void setStart(Coordinates start) {
        this.start = start;
    }

    @Override
    public String toString() {
        return start.toString() + " | " + end.toString();
    }
}
