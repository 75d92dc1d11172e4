package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import app.highway.model.Highway;
import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.AbstractPoi;

/**
 * Wraps an Highway. poiType is fixed at 128, and getLocation always returns null, so callers must rely
 * on the polygon.
 */
public class HighwayPoi extends AbstractPoi implements IHighwayPoi {

    private Highway highway;

    public HighwayPoi(final Highway highway) {
        this.highway = highway;
        this.poiType = 128L;
    }

    @Override
    public Highway getHighway() {
        return highway;
    }

    @Override
    public void setHighway(final Highway highway) {
        this.highway = highway;
    }

    @Override
    public Polygon[] getPolygons() {
        // Builds a new single-element array on every call from the wrapped Highway's polygon.
        return new Polygon[]{highway.getPolygon()};
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses a getClass check, so a subclass instance never equals a HighwayPoi.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        HighwayPoi that = (HighwayPoi) o;

        return highway != null ? highway.equals(that.highway) : that.highway == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (highway != null ? highway.hashCode() : 0);
        return result;
    }

    @Override
    public ILocation getLocation() {
        return null;
    }
}
