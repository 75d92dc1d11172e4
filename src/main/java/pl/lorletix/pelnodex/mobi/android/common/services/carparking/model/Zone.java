package pl.lorletix.pelnodex.mobi.android.common.services.carparking.model;

import java.util.List;

import app.gps.model.Polygon2;

/**
 * A paid parking zone of a city as read from its JSON: its id, the name and colour it is shown
 * with, and the polygons it covers. Its prices are the ZonePrices of the same id.
 */
public class Zone {

    private String id;
    private String name;
    private String color;
    private List<Polygon2> polys;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * A colour string Color.parseColor accepts, e.g. "#ff0000".
     */
    public String getColor() {
        return color;
    }

    public List<Polygon2> getPolys() {
        return polys;
    }

    @Override
    public String toString() {
        return "Zone{id='" + id + "', name='" + name + "', color='" + color + "'}";
    }
}
