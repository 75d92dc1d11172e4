/*
 * Station POI carrying a nick and a polygon on top of the shared AbstractPoi state. The
 * constructor fills id, course, location and distance through the inherited setters and writes
 * poiType directly, storing it exactly as passed with no flag or shift, unlike ActionPoi.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import android.location.Location;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.AbstractPoi;

public class RedbullPoi extends AbstractPoi implements IRedbullPoi {

	private Polygon polygon;
	private String nick;

    public RedbullPoi(long id, long poiType, String nick,
                      Polygon polygon, Location location, int course, int distance) {
        setID(id);
        this.poiType = poiType;
        this.polygon = polygon;
        this.nick = nick;
        setCourse(course);
        setLocation(location);
        setDistance(distance);
    }

    @Override
    public String getNick() {
        return nick;
    }

    @Override
    public Polygon getPolygon() {
        return polygon;
    }

    /**
     * Inherited fields are checked first through super.equals, then polygon and nick with
     * null-safe comparison; hashCode mixes the same two fields into the inherited hash so equal
     * objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RedbullPoi)) return false;
        if (!super.equals(o)) return false;

        RedbullPoi redbullPoi = (RedbullPoi) o;

        if (polygon != null ? !polygon.equals(redbullPoi.polygon) : redbullPoi.polygon != null)
            return false;
        return nick != null ? nick.equals(redbullPoi.nick) : redbullPoi.nick == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (polygon != null ? polygon.hashCode() : 0);
        result = 31 * result + (nick != null ? nick.hashCode() : 0);
        return result;
    }
}
