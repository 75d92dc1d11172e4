/*
 * Holds a copy of POI statuses and nearest statuses; each getter returns a fresh container, so
 * callers cannot change the stored ones, though the elements are shared.
 */
package poi.notifier;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import app.poi.model2.AbstractPoi;
import app.status.BaseStatus;

public class PoiNotifierSnapshot {

    private final ArrayDeque<AbstractPoi> statuses = new ArrayDeque<>();
    private final List<BaseStatus> nearest = new ArrayList<>();

    public PoiNotifierSnapshot(final ArrayList<AbstractPoi> statuses, final List<BaseStatus> nearest) {
        // ArrayDeque refuses null elements, so a null entry in statuses throws here.
        this.statuses.addAll(statuses);
        this.nearest.addAll(nearest);
    }

    public ArrayDeque<AbstractPoi> getStatuses() {
        return new ArrayDeque<>(statuses);
    }

    public List<BaseStatus> getNearest() {
        return new ArrayList<>(nearest);
    }

}
