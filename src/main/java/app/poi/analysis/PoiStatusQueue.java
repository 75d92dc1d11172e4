/*
 * Keeps the ordered list of inform statuses that PoiManager publishes. update drops statuses that
 * are no longer visible, appends new ones, then sorts by POI type priority, leaving the current
 * head in place. bringToFront moves an already-queued status to the head. That head survives the
 * next update.
 */
package app.poi.analysis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import inform.status.InformStatusList;
import app.poi.status.StatusMapper;
import app.poi.PoiType;
import app.poi.PoiType.AreaPoiType;
import app.poi.PoiType.SectionPoiType;
import app.poi.PoiType.PoiKind;
import app.poi.model2.AbstractPoi;
import app.poi.model2.TypedPoi;

public class PoiStatusQueue {

    /**
     * getStatuses returns this object itself, so callers see every later reordering.
     */
    private final InformStatusList statusList;

    // Lower value sorts first; types missing here get 14
    private static Map<PoiType, Integer> priorities = new HashMap<>();

    static {
        priorities.put(AreaPoiType.SpeedCamera.INSTANCE, 1);
        priorities.put(AreaPoiType.StaticSpeedAndRedLightCamera.INSTANCE, 2);
        priorities.put(AreaPoiType.TrafficLightSpeedCamera.INSTANCE, 3);
        priorities.put(SectionPoiType.SectionSpeedCamera.INSTANCE, 4);
        priorities.put(PoiKind.SpeedCamera.INSTANCE, 5);
        priorities.put(PoiKind.Police.INSTANCE, 6);
        priorities.put(PoiKind.Accident.INSTANCE, 7);
        priorities.put(PoiKind.Inspection.INSTANCE, 8);
        priorities.put(PoiKind.Danger.INSTANCE, 9);
        priorities.put(PoiType.SpeedCheckerType.INSTANCE, 10);
        priorities.put(PoiKind.StoppedVehicle.INSTANCE, 11);
        priorities.put(PoiKind.Roadworks.INSTANCE, 12);
        priorities.put(AreaPoiType.StaticSpeedCameraStatistics.INSTANCE, 13);
        priorities.put(AreaPoiType.StaticTrafficLightSpeedCameraStatistics.INSTANCE, 13);
    }

    public PoiStatusQueue(StatusMapper orderManager) {
        this.statusList = new InformStatusList(orderManager);
    }

    /**
     * Returns the static map itself, untyped, so the comparator casts each value to Integer.
     */
    public static Map getPriorities() {
        return priorities;
    }

    /**
     * Checks membership against the queue only, not the result. A status repeated in the input and
     * absent from the queue is therefore added twice.
     */
    private List<AbstractPoi> filterNew(List<AbstractPoi> newInformStatuses) {
        final List<AbstractPoi> result = new ArrayList<>();

        for (AbstractPoi newInformStatus : newInformStatuses) {
            if (!statusList.contains(newInformStatus)) {
                result.add(newInformStatus);
            }
        }

        return result;
    }

    /**
     * Does nothing when the status is not already queued.
     */
    public void bringToFront(AbstractPoi newActual) {
        if (statusList.contains(newActual)) {
            statusList.remove(newActual);
            statusList.add(0, newActual);
        }
    }

    public InformStatusList getStatuses() {
        return statusList;
    }

    /**
     * Example with a queue of [Police, Camera] and new statuses [Camera, Accident, Police2]:
     * retaining gives [Camera], adding gives [Camera, Accident, Police2], and the head Camera is
     * set aside. Sorting gives [Police2 (6), Accident (7)], and the result is [Camera, Police2,
     * Accident]. When the queue was empty before, the first entry is sorted too.
     */
    public void update(List<AbstractPoi> newInformStatuses) {
        statusList.retainAll(newInformStatuses);
        final boolean hasFront = !statusList.isEmpty();

        statusList.addAll(filterNew(newInformStatuses));

        AbstractPoi actual = null;

        // The front status keeps its place, the rest are sorted by priority
        if (hasFront && statusList.size() > 1) {
            actual = statusList.remove(0);
        }

        // The sort is stable, so statuses of equal priority keep their arrival order.
        Collections.sort(statusList, new PriorityComparator());

        if (actual != null) {
            statusList.add(0, actual);
        }
    }

    /**
     * A POI that is not a TypedPoi also gets 14. For example, Roadworks (12) sorts before the
     * statistics cameras (13), which sort before unmapped types (14).
     */
    public static class PriorityComparator implements Comparator<AbstractPoi> {

        @Override
        public int compare(AbstractPoi lhs, AbstractPoi rhs) {
            int lhsPrior = lhs instanceof TypedPoi
                    ? getPriorities().get(((TypedPoi) lhs).getPoiType()) == null
                    ? 14
                    : (Integer) getPriorities().get(((TypedPoi) lhs).getPoiType())
                    : 14;

            int rhsPrior = rhs instanceof TypedPoi
                    ? getPriorities().get(((TypedPoi) rhs).getPoiType()) == null
                        ? 14
                        : (Integer) getPriorities().get(((TypedPoi) rhs).getPoiType())
                    : 14;

            return lhsPrior < rhsPrior ? -1 : lhsPrior > rhsPrior ? 1 : 0;
        }
    }
}
