/*
 * Sorts POIs by a fixed priority table, highest first, then drops each POI kind report that lies
 * under 300 m from a higher-priority kind report. Types missing from the table count as priority
 * 0. Dropped POIs are gathered in a pending list, written to a log file except for generic-type
 * ones, and removed in one step at the end. The result is a new, reordered copy of the input, and
 * isActive reports false.
 */
package app.map.poifilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.events2.Poi;
import app.poi.PoiType;
import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleFileTagLogger;

public class PriorityPoiFilter extends AbstractPoiFilter {

    /**
     * Meters; two POIs closer than this conflict, and a pair exactly 300 m apart does not.
     */
    private static final int MIN_DISTANCE = 300;

    /**
     * A higher number means a higher priority; keys are the singleton type instances, looked up
     * through HashMap's equals and hashCode.
     */
    private static Map<PoiType, Integer> PRIORITIES = new HashMap<>();

    static {

        PRIORITIES.put(PoiType.PoiKind.Danger.INSTANCE, 12);
        PRIORITIES.put(PoiType.PoiKind.Accident.INSTANCE, 11);
        PRIORITIES.put(PoiType.PoiKind.Police.INSTANCE, 7);
        PRIORITIES.put(PoiType.PoiKind.SpeedCamera.INSTANCE, 9);
        PRIORITIES.put(PoiType.PoiKind.DynamicUnknown.INSTANCE, 6);
        PRIORITIES.put(PoiType.PoiKind.Inspection.INSTANCE, 8);
        PRIORITIES.put(PoiType.SectionPoiType.SectionSpeedCamera.INSTANCE, 10);
    }

    private CompositeLogger logger = new ConsoleFileTagLogger("PriorityPoiFilter", "pelnodex-log.txt");


    /**
     * Returns the live static map rather than a copy, so a caller's change affects every instance.
     */
    public static Map getPriorities() {
        return PRIORITIES;
    }

    @Override
    public List<Poi> filterPois(List<Poi> pois) {
        List<Poi> result = new ArrayList<>(pois);
        List<Poi> pending = new ArrayList<>();
        // Collections.sort is stable, so POIs of equal priority keep their input order. Example:
        // Police (7), Danger (12) and an unlisted type (0) sort to Danger, Police, unlisted.
        Collections.sort(result, new Comparator<Poi>() {
            @Override
            public int compare(Poi lhs, Poi rhs) {
                Integer priorityL = (Integer) getPriorities().get(lhs.getPoiType());
                Integer priorityR = (Integer) getPriorities().get(rhs.getPoiType());
                if (priorityL == null) {
                    priorityL = 0;
                }
                if (priorityR == null) {
                    priorityR = 0;
                }
                if (priorityL < priorityR) {
                    return 1;
                } else if (priorityL > priorityR) {
                    return -1;
                }
                return 0;
            }
        });

        // a kind poi close to a higher-priority kind poi is dropped
        for (int i = 0; i < result.size(); i++) {
            Poi poi = result.get(i);
            // Only POIs whose type is a PoiKind take part here; any others are never dropped by
            // this loop and never drop others.
            if (poi.getPoiType() instanceof PoiType.PoiKind) {
                // Because the list is sorted, no later POI has a higher priority than poi, so
                // checking only j > i covers each pair once.
                for (int j = i + 1; j < result.size(); j++) {
                    Poi poi2 = result.get(j);
                    if (poi2.getPoiType() instanceof PoiType.PoiKind) {
                        Integer firstPriority = PRIORITIES.get(poi.getPoiType());
                        Integer secondPriority = PRIORITIES.get(poi2.getPoiType());

                        if (firstPriority == null) {
                            firstPriority = 0;
                        }

                        if (secondPriority == null) {
                            secondPriority = 0;
                        }

                        // Equal priorities never suppress each other. Only poi2 is checked against
                        // pending, so a poi already pending still suppresses later ones. Example:
                        // Danger (12) and Police (7) 250 m apart drop the police report; at 300 m
                        // apart both stay.
                        if (firstPriority > secondPriority && !pending.contains(poi2)) {
                            if (poi.getLocation().distanceInMeters(poi2.getLocation()) < MIN_DISTANCE) {
                                pending.add(poi2);
                            }
                        }
                    }
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        // Every pending POI is still removed below; generic-type ones are merely left out of the
        // log text.
        if (pending.size() > 0) {
            for (Poi removedPoi : pending) {
                if (removedPoi.getPoiType() == PoiType.PoiGenericType.INSTANCE) {
                    continue;
                }
                sb.append("\n NEW POI id: " + removedPoi.getId() +
                        " | poitype: " + removedPoi.getPoiType().getDebugName() +
                        " | location: " + removedPoi.getLocation());
            }
            logger.write("PoiManagerFix PriorityPoiFilter remove pois:" + sb.toString());
        }
        // removeAll drops every element equal to a pending POI, so duplicates of a pending POI are
        // removed as well.
        result.removeAll(pending);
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
