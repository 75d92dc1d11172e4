/*
 * Wraps a Poi list given at construction and returns that same reference. The getter is marked
 * nullable.
 */
package app.poi;

import androidx.annotation.Nullable;

import java.util.List;

import app.events2.Poi;

public class PoiList {

    private final List<Poi> pois;

    public PoiList(List<Poi> pois) {
        this.pois = pois;
    }

    @Nullable
    public List<Poi> getPois() {
        return pois;
    }
}
