/*
 * Callback for inform updates: one method delivers the POI status deque, the other the
 * nearest-status list.
 */
package hud.inform.status;

import java.util.ArrayDeque;
import java.util.List;

import app.poi.model2.AbstractPoi;
import app.status.BaseStatus;

public interface InformStatusListener {
    void onStatusesChanged(ArrayDeque<AbstractPoi> infoStatuses);

    void onNearestStatusesChanged(List<BaseStatus> nearestStatuses);
}
