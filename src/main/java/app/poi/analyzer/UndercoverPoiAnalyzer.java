/*
 * Produces at most one inform: the one for the nearest filtered POI, unless that POI's id has been
 * omitted. A status already stored for that id is reused and updated with the current distance and
 * course. Otherwise a new one is built from the factory, with text and image looked up by POI
 * type. Timer carry-over between refreshes is switched off, and omitted ids are pruned only when
 * their POI leaves the filtered list, never for distance.
 */
package app.poi.analyzer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.lorletix.libraries.events.model.ILocation;

import app.device.AppEnvironment;
import app.events2.Poi;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.map.poifilter.PoiFilter;
import app.poi.hud.PoiMappingsKt;
import app.poi.model.types.RoadPoiInform;
import app.poi2.UndercoverPoiData;
import inform.status.InformStatusFactory;

public class UndercoverPoiAnalyzer extends AbstractPoiAnalyzer<UndercoverPoiData, RoadPoiInform> {

    public static final String TAG = "UndercoverPoiAnalyzer";

    public UndercoverPoiAnalyzer(final int analyzerId, final PoiFilter[] poiFilters, final CompositeLogger logger) {
        super(analyzerId, poiFilters, logger);
    }

    @Override
    public Map<Long, RoadPoiInform> analyzeAndGetResults(final ILocation location, final List<UndercoverPoiData> filteredPois) {
        Map<Long, RoadPoiInform> informs = new HashMap<>();
        if (filteredPois.isEmpty()) {
            return null;
        }
        UndercoverPoiData nearest = null;

        for (UndercoverPoiData roadPoiInform : filteredPois) {
            if (nearest == null || roadPoiInform.getDistance() < nearest.getDistance()) {
                nearest = roadPoiInform;
            }
        }
        AppLogger.logDebug(TAG + " - analyzeAndGetResults - " + nearest.getId());
        // There is no fallback to the next nearest POI, so an omitted nearest POI hides all the
        // others.
        if (omittedIds.contains(nearest.getId())) {
            return null;
        }

        AppLogger.logDebug(TAG + " - analyzeAndGetResults - creating Inform Status");
        // Passing the current status lets an existing inform keep its object and close-timer state
        // across refreshes.
        RoadPoiInform informStatus = createInformStatus(nearest, getPoiById(nearest.getId()));
        informs.put(nearest.getId(), informStatus);
        return informs;
    }

    private RoadPoiInform createInformStatus(final UndercoverPoiData nearest, final RoadPoiInform oldStatus) {
        RoadPoiInform informStatus = oldStatus;
        if (informStatus == null) {
            informStatus = (RoadPoiInform) InformStatusFactory.fromPoi(nearest);
            informStatus.setText(AppEnvironment.getContext().getString(PoiMappingsKt.getStringResId(nearest.getPoiType())));
            informStatus.setImageId(PoiMappingsKt.getMarkerStyle(nearest.getPoiType()).getDrawableId());
        } else {
            informStatus.setDistance(nearest.getDistance());
            informStatus.setCourse(nearest.getCourse());
        }
        informStatus.setCloseInformState(informStatus.getCloseInformState());
        return informStatus;
    }

    /**
     * Does nothing, so the base class's start and stop transitions never apply. Reused status
     * objects keep whatever state they had.
     */
    @Override
    public void updateInformTimers(final Map<Long, RoadPoiInform> oldInformStatuses,
                                   final Map<Long, RoadPoiInform> newInformStatuses) {
        // nothing
    }

    @Override
    public void pruneOmitted() {
        Iterator<Long> iterator = omittedIds.iterator();
        while (iterator.hasNext()) {
            Long item = iterator.next();
            boolean found = false;
            for (Poi poi : filteredPois) {
                if (item.longValue() == poi.getId()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                iterator.remove();
            }
        }
    }
}
