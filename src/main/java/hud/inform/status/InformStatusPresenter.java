/*
 * Turns status updates into HUD events. The first status that passes InformStatusTypes becomes the
 * inform, and the first non-advert status becomes the nearest inform, which is reported only while
 * no inform status is current.
 */
package hud.inform.status;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import app.hud.presenter.HudEventsSource;
import app.pager.types.StatusFilter;
import app.poi.model2.AbstractPoi;
import app.poi.model2.DistancePoi;
import app.status.AdvertStatus;
import app.status.BaseStatus;

public class InformStatusPresenter implements InformStatusListener {

    private HudEventsSource.HudEventsListener listener;

    private StatusFilter statusFilter;
    private AbstractPoi currentStatus, nearestStatus;

    public InformStatusPresenter(HudEventsSource.HudEventsListener listener) {
        this.listener = listener;
        this.statusFilter = new InformStatusTypes();
    }

    @Override
    public void onStatusesChanged(ArrayDeque<AbstractPoi> statuses) {

        Deque infoStatuses = statusFilter.filterStatuses(statuses);

        DistancePoi stat = null;
        if (infoStatuses.size() > 0) {
            stat = (DistancePoi) infoStatuses.getFirst();
        }

        // The listener is notified even with null, which clears the inform when no status passes
        // the filter.
        listener.onInform(stat);
        currentStatus = stat;
    }

    @Override
    public void onNearestStatusesChanged(List<BaseStatus> statuses) {
        BaseStatus stat = null;
        Iterator<BaseStatus> it = statuses.iterator();
        // skip adverts, take the first other status
        while ((stat == null || stat instanceof AdvertStatus) && it.hasNext()) {
            stat = it.next();
        }
        BaseStatus nearest = null;
        if (!(stat instanceof AdvertStatus)) {
            nearest = stat;
        }

        if (currentStatus == null) {
            listener.onNearestInform(nearest);
        }
        nearestStatus = nearest;
    }
}
