/*
 * Returns a new list holding only POIs whose type is none of the hidden, workshop, zone, special
 * or unknown types, and keeps input order. isActive reports false and accepts takes every POI.
 */
package app.map.poifilter;

import java.util.ArrayList;
import java.util.List;

import app.events2.Poi;
import app.poi.PoiType;

public class PoiTypeFilter extends AbstractPoiFilter {

    private boolean isAllowedType(PoiType type) {
        // instanceof also matches subclasses of these types, and a null type passes, since
        // instanceof on null is false.
        return !(type instanceof PoiType.HiddenType)
                && !(type instanceof PoiType.WorkshopType)
                && !(type instanceof PoiType.ZoneType)
                && !(type instanceof PoiType.SpecialType)
                && !(type instanceof PoiType.UnknownType);
    }

    @Override
    public List<Poi> filterPois(List<Poi> pois) {
        List<Poi> result = new ArrayList<>();
        for (Poi poi : pois) {
            if (isAllowedType(poi.getPoiType())) {
                result.add(poi);
            }
        }
        return result;
    }

    @Override
    public boolean accepts(Poi poi) {
        return true;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void uninitialize() {

    }
}
