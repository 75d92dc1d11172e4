/*
 * Fans incoming location fixes and analytics events out to a fixed list of listeners, which holds
 * one BigDataAnalyticsSender built in the constructor. onCreateAsync takes the service handler,
 * hands it to each listener, then subscribes to coarse and accurate location events and to
 * analytics events on the default coroutine dispatcher. Locations are forwarded straight from the
 * subscriber callback, while analytics events are first posted to the handler. onDestroyAsync
 * stops each listener and then drops every subscription.
 */
package app.analytics.upload;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;

import kotlinx.coroutines.Dispatchers;

import app.addcar.AnalyticsEvent;
import app.analytics.upload2.AnalyticsFilter;
import app.analytics.upload2.BigDataAnalyticsSender;
import app.events2.EventReceiver;
import app.location.status.AccurateLocationEvent;
import app.location.status.CoarseLocationEvent;
import app.lifecycle.service.MainThreadHandler;
import app.service2.BaseService;

public class AnalyticsService extends BaseService {

    public static final String SERVICE_TAG = "AnalyticsService";

    /**
     * Filled only in the constructor, so iterating it from the subscriber and handler callbacks
     * never sees it change.
     */
    private final List<AnalyticsListener> listeners = new ArrayList<>();

    private final EventReceiver eventSubscriber = new EventReceiver(this);

    /**
     * Null until onCreateAsync runs; dispatchSessionEvent relies on it being set before the
     * subscriptions that call it are made.
     */
    private MainThreadHandler handler;

    public AnalyticsService(Context context) {
        super(context);

        listeners.add(new BigDataAnalyticsSender(AnalyticsFilter.getExcludedEventIds()));
    }

    @Override
    public boolean shouldRunOnUiThread() {
        return false;
    }

    // Mocked locations are not passed on to the listeners
    private void dispatchLocation(ILocation location) {
        if (location != null && !location.isFromMockProvider()) {
            for (AnalyticsListener listener : listeners) {
                listener.onLocation(location);
            }
        }
    }

    private void dispatchSessionEvent(final AnalyticsEvent event) {
        // Posting moves listener delivery off the subscriber's dispatcher onto the handler, unlike
        // dispatchLocation, which calls listeners on the calling thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AnalyticsListener listener : listeners) {
                    listener.onSessionEvent(event);
                }
            }
        });
    }

    private void onNewAccurateLocationEvent(final AccurateLocationEvent accurateLocationEvent) {
        dispatchLocation(accurateLocationEvent.getLocation());
    }

    private void onNewCoarseLocationEvent(final CoarseLocationEvent coarseLocationEvent) {
        dispatchLocation(coarseLocationEvent.getLocation());
    }

    @Override
    public void onCreateAsync() {
        super.onCreateAsync();

        handler = getHandler();
        for (AnalyticsListener listener : listeners) {
            listener.setHandler(getHandler());
        }
        eventSubscriber
            .withDispatcher(Dispatchers.getDefault())
                .subscribeTo(CoarseLocationEvent.class, ev -> onNewCoarseLocationEvent(ev))
                .subscribeTo(AccurateLocationEvent.class, ev -> onNewAccurateLocationEvent(ev))
                .subscribeTo(AnalyticsEvent.class, ev -> dispatchSessionEvent(ev));
    }

    @Override
    public void onDestroyAsync() {
        super.onDestroyAsync();
        for (AnalyticsListener listener : listeners) {
            listener.stop();
        }
        eventSubscriber.unsubscribeAll();
    }

    @Override
    public String provideUniqueServiceTag() {
        return SERVICE_TAG;
    }
}
