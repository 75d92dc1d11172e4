/*
 * Serializable record of a station-type action POI: numeric id, position, polygon outline and
 * nick. It is built either from plain values or from a d_2.c_2 message, where id and position are
 * always read, while the polygon and nick are read only when their guarding calls return true.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto;

import java.io.Serializable;

import pl.lorletix.a.a.d_2;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Polygon;

public class ActionPoiRedbullStation implements Serializable {

    private static final long serialVersionUID = -9141620802243483647L;

    private long id;
    private Coordinates position;
    private Polygon polygon;
    private String nick = "";

    public ActionPoiRedbullStation(long id, Coordinates position, Polygon polygon, String nick) {

        this.polygon = null;
        this.nick = "";

        this.id = id;
        this.position = position;
        this.polygon = polygon;
        this.nick = nick;
    }

    public ActionPoiRedbullStation(d_2.c_2 pbuffPointAction) {

        // Defaults for the guarded parts: unless h() or j() returns true, polygon stays null and
        // nick stays empty.
        this.polygon = null;
        this.nick = "";

        this.id = pbuffPointAction.e();
        this.position = new Coordinates(pbuffPointAction.g());
        if (pbuffPointAction.h()) {
            this.polygon = new Polygon(pbuffPointAction.i());
        }

        if (pbuffPointAction.j()) {
            this.nick = pbuffPointAction.k();
        }
    }

    public long getId() {
        return id;
    }

    public Coordinates getPosition() {
        return position;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public String getNick() {
        return nick;
    }

    @Override
    public String toString() {
        // A null polygon prints as null through concatenation, but position is dereferenced
        // directly and must be set.
        return "ActionPoiRedbullStation{" +
                "id=" + id +
                ", position=" + position.toString() +
                ", polygon=" + polygon +
                ", nick='" + nick + '\'' +
                '}';
    }
}
