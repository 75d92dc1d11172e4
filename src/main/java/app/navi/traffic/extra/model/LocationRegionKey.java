/*
 * Wraps either a location or a visible region as a value key, so keys built from equal values
 * compare and hash equal. Each constructor fills one field and leaves the other null, and equals
 * treats two nulls as matching. A location key and a region key therefore differ unless both
 * wrapped values are null.
 */
package app.navi.traffic.extra.model;

import com.mapbox.mapboxsdk.geometry.VisibleRegion;

import pl.lorletix.libraries.events.model.ILocation;

public class LocationRegionKey {
    private ILocation location;
    private VisibleRegion visibleRegion;

    public LocationRegionKey(ILocation location) {
        this.location = location;
    }

    public LocationRegionKey(VisibleRegion visibleRegion) {

        this.visibleRegion = visibleRegion;

    }

    public ILocation getLocation() {
        return location;
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocationRegionKey that = (LocationRegionKey) o;

        if (location != null ? !location.equals(that.location) : that.location != null) return false;
        return visibleRegion != null ? visibleRegion.equals(that.visibleRegion) : that.visibleRegion == null;

    }

    @Override
    public int hashCode() {
        int result = location != null ? location.hashCode() : 0;
        result = 31 * result + (visibleRegion != null ? visibleRegion.hashCode() : 0);
        return result;
    }
}
