/*
 * Turns each POI snapshot from the event bus into a show or hide call on one listener. After
 * initialize, every PoiNotifierSnapshot is posted to the main thread and filtered through a
 * SingleStatusFilter, and the first remaining status is shown; an empty result hides the inform.
 */
package app.poi.alert.inform;

import android.os.Handler;
import android.os.Looper;

import java.util.Deque;

import app.events2.EventReceiver;
import app.pager.types.SingleStatusFilter;
import app.pager.types.StatusFilter;
import app.poi.model.types.AdvertPoi;
import poi.notifier.PoiNotifierSnapshot;

public class DefaultInformController implements InformController {

	private final EventReceiver eventBus = new EventReceiver(this);
	private StatusFilter informStore;
	private InformController.InformListener listener;
	private Handler mainHandler;

	public DefaultInformController(InformController.InformListener informStatusListener) {
		informStore = new SingleStatusFilter();
		mainHandler = new Handler(Looper.getMainLooper());
		listener = informStatusListener;
	}

	private void deliverFirst(PoiNotifierSnapshot snapshot) {
		Deque<AdvertPoi> sortedStatuses = informStore.filterStatuses(snapshot.getStatuses());
		AdvertPoi first = sortedStatuses.size() > 0 ? sortedStatuses.getFirst() : null;
		if (first != null) {
			listener.showInform(first);
		} else
			listener.hideInform();
	}

	@Override
	public void handleEvent(PoiNotifierSnapshot event) {
		// Snapshots may arrive on any thread; posting keeps listener calls, which touch views, on
		// the main looper.
		mainHandler.post(() -> {
			deliverFirst(event);
		});
	}

	@Override
	public void initialize() {
		eventBus.subscribeTo(PoiNotifierSnapshot.class, this::handleEvent);
	}

	@Override
	public void uninitialize() {
		eventBus.unsubscribeAll();
		// Drops snapshots still queued so none reach the listener after teardown.
		mainHandler.removeCallbacksAndMessages(null);
	}
}
