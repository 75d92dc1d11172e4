package app.poi;

import d.b.o0;

import java.util.List;

import app.events2.Poi;

public class PoiList {

    private final List<Poi> pois;

    /**
     * No copy is made, so later changes to the passed list show through getPois.
     */
    public PoiList(List<Poi> pois) {
        this.pois = pois;
    }

    @o0
    public List<Poi> getPois() {
        return pois;
    }
}
