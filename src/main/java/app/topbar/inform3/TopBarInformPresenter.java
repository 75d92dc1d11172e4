/*
 * Decides what the top bar shows from queued POI statuses. The InformStatusEventBridge in the
 * component list delivers each queue, which is filtered through ExtendedStatusFilter, reduced to
 * its first entry and applied to the view on the main thread. initialize and uninitialize start
 * and stop both components in list order, and uninitialize also dismisses the view and drops
 * pending posts.
 */
package app.topbar.inform3;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import app.daynight.DayNightController;
import app.device.Initializable;
import app.drive.mode.DriveMode;
import app.pager.types.ExtendedStatusFilter;
import app.pager.types.StatusFilter;
import app.poi.model2.AbstractPoi;
import app.util4.PipUtils;

import org.jetbrains.annotations.NotNull;

public class TopBarInformPresenter implements TopBarInformContract.Lifecycle, InformStatusContract.InformStatusListener, DayNightController.DayNightCallback {

    private TopBarInformContract.TopBarInformView view;

    private StatusFilter statusFilter;

    private final List<Initializable> components = new ArrayList<>();

    private final Handler mainHandler;

    public TopBarInformPresenter(TopBarInformContract.TopBarInformView informView) {
        this.view = informView;
        statusFilter = new ExtendedStatusFilter();
        mainHandler = new Handler(Looper.getMainLooper());

        components.add(new DayNightController(this));
        components.add(new InformStatusEventBridge(this));
    }

    @Override
    public void onInformStatusQueue(final ArrayDeque<AbstractPoi> informStatusQueue) {
        // filterStatuses builds a new deque, so pollFirst below leaves the incoming queue
        // unchanged. Example: a queue whose head is in none of the nine accepted classes and whose
        // second entry is a UserPoi gives that UserPoi as the top status.
        final Deque<AbstractPoi> filteredNotifications = statusFilter.filterStatuses(informStatusQueue);
        AbstractPoi topStatus;
        // In picture-in-picture mode no status is chosen, so the posted step clears any existing
        // panel.
        if (PipUtils.isInPipMode(view.getActivity())) {
            topStatus = null;
        } else {
            topStatus = filteredNotifications.pollFirst();
        }
        final AbstractPoi status = topStatus;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // While the view reports a status visible, this update is dropped. Otherwise a
                // null status clears an existing panel, a missing panel shows the status, an equal
                // status is refreshed, and a different one replaces the current status through
                // switchStatus.
                if (!view.isStatusVisible()) {
                    if (status == null) {
                        if (view.getStatusPanel() != null) {
                            view.clearStatus();
                        }
                        return;
                    }
                    if (view.getStatusPanel() == null) {
                        view.showStatus(status);
                        return;
                    }
                    if (view.getStatusPanel().getInformStatus().equals(status)) {
                        view.refreshStatus(status);
                        return;
                    }
                    view.switchStatus(status);
                }
            }
        });

    }

    @Override
    public void initialize() {
        for (Initializable initializable : components) {
            initializable.initialize();
        }
    }

    @Override
    public void uninitialize() {
        for (Initializable initializable : components) {
            initializable.uninitialize();
        }
        view.dismiss();
        // Removing every pending post keeps a queued update from reaching the view after dismiss.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onModeChanged(@NotNull DriveMode mode) {
        view.setDayNightMode(mode);
    }
}
