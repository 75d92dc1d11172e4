/*
 * Holds a city parsed from JSON: an id, a name and its list of zones. The constructors pass the
 * JSON source to the superclass, and fromJSON copies the fields from a parsed instance into this
 * one.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.carparking.model;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public class City extends JSONClass {

    private String id;
    private String name;
    private List<Zone> zones;

    public City(InputStream inputStream) {
        super(inputStream);
    }

    public City(String jsonString) {
        super(jsonString);
    }

    public City(File file) {
        super(file);
    }

    @Override
    protected <T extends JSONClass> void fromJSON(T o) {
        City city = (City) o;
        // A null parse leaves id and name null but sets zones to an immutable empty list, so
        // callers can iterate without a null check.
        if (city == null) {
            this.zones = Collections.emptyList();
            return;
        }
        this.id = city.id;
        this.name = city.name;
        this.zones = city.zones;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Zone> getZones() {
        return zones;
    }
}
