/*
 * Keeps only POIs within 2500 m of the best known location, measuring section POIs from their
 * begin position. POIs whose type accepts rejects pass through untested, and so do all POIs when
 * no location is known. After filtering, it logs the dropped POIs only when that set differs from
 * the one dropped on the previous call, which is kept in previousFiltered between calls.
 */
package app.map.poifilter;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.events.model.ISimpleLocation;

import app.events2.LastLocationStore;
import app.events2.Poi;
import app.poi.PoiType;
import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.poi2.SectionPoi;

public class DistancePoiFilter extends AbstractPoiFilter {

    /**
     * Limit in meters; a POI exactly 2500 m away is kept because the test uses <=.
     */
    public static final int MAX_DISTANCE = 2500;

    private CompositeLogger logger = new ConsoleFileTagLogger("DistancePoiFilter");

    /**
     * POIs dropped on the previous call, kept only to suppress repeated log output.
     */
    private List<Poi> previousFiltered = new ArrayList<>();

    @Override
    public boolean accepts(Poi poi) {
        PoiType type = poi.getPoiType();
        // A type matching any of these is exempt from the distance test and always kept;
        // instanceof also matches subclasses.
        return !(type instanceof PoiType.UnknownType)
                && !(type instanceof PoiType.CustomPoiType)
                && !(type instanceof PoiType.AdvertPoiType.AdvertProfiAuto)
                && !(type instanceof PoiType.RestaurantType)
                && !(type instanceof PoiType.WorkshopType);
    }

    @Override
    public List<Poi> filterPois(List<Poi> pois) {
        List<Poi> result = new ArrayList<>();
        ISimpleLocation location = LastLocationStore.INSTANCE.getBestLocation();
        for (Poi poi : pois) {
            // Example: with a known location and an accepted type, a POI 2600 m away is dropped
            // and one 2400 m away is kept; with no location every POI is kept.
            if (location != null && accepts(poi)) {
                if (poi instanceof SectionPoi) {
                    SectionPoi sectionPoi = (SectionPoi) poi;
                    if (location.distanceInMeters(sectionPoi.getBeginPosition()) <= MAX_DISTANCE) {
                        result.add(poi);
                    }
                } else {
                    if (location.distanceInMeters(poi.getLocation()) <= MAX_DISTANCE) {
                        result.add(poi);
                    }
                }
            } else {
                result.add(poi);
            }
        }

        //DEBUG
        List<Poi> filteredOut = new ArrayList<>();
        boolean printLog = false;

        for (Poi poiAll : pois) {
            if (!result.contains(poiAll)) {
                filteredOut.add(poiAll);
            }
        }
        // Equal size plus every current dropped POI also having been dropped last time means the
        // same set, so logging is skipped; any size change forces logging.
        if (filteredOut.size() == previousFiltered.size()) {
            for (Poi poi : filteredOut) {
                if (previousFiltered.contains(poi) && !result.contains(poi)) {
                    continue;
                } else {
                    printLog = true;
                    break;
                }
            }
        } else {
            printLog = true;
        }

        if(printLog) {
            for (Poi poi : filteredOut) {
                logger.write("PoiManagerFix DistancePoiFilter filteredOut poi: " + poi.getId() + " " + poi.getPoiType().getDebugName() + " " + poi.getLocation());
            }
        }

        // The snapshot is replaced even when nothing was logged.
        previousFiltered.clear();
        previousFiltered.addAll(filteredOut);

        return result;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void uninitialize() {

    }
}
