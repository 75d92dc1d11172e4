/*
 * Wraps a Highway as a polygon POI with the fixed highway POI type. Its single polygon is read
 * from the current highway on each getPolygons call, and setHighway swaps the highway in place.
 * Equality adds the highway to the superclass's check, and a null highway on either side is
 * handled.
 */
package app.poi2;

import pl.lorletix.libraries.events.model.ILocation;

import app.gps.model.Polygon2;
import app.highway.model.Highway;
import app.poi.PoiType;
import poi.status.PoiStatus;

public class HighwayPoi extends PoiStatus implements HighwayPoiData {
    private Highway highway;

    public HighwayPoi(Highway highway) {
        this.highway = highway;
        this.poiType = PoiType.HighwayType.INSTANCE;
    }

    @Override
    public Polygon2[] getPolygons() {
        // A new one-element array is built on each call, so a highway set later is reflected. The
        // highway must be non-null when this is called.
        return new Polygon2[]{this.highway.getPolygon()};
    }

    @Override
    public void setHighway(Highway highway) {
        this.highway = highway;
    }

    @Override
    public Highway getHighway() {
        return this.highway;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means only exact HighwayPoi instances can be equal, unlike the
        // instanceof checks used by the sibling classes.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HighwayPoi highwayPoi = (HighwayPoi) o;
        if (this.highway != null) {
            return this.highway.equals(highwayPoi.highway);
        }
        if (highwayPoi.highway != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        int hashCode = super.hashCode() * 31;
        if (this.highway != null) {
            result = this.highway.hashCode();
        } else {
            result = 0;
        }
        return hashCode + result;
    }

    @Override
    public ILocation getLocation() {
        // Always returns null, so callers must not rely on a location for this type.
        return null;
    }
}
