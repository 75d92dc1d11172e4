/*
 * Bridges the app event bus to a HudEventsListener. initialize subscribes one handler per event
 * type. Most handlers re-post their work onto a main-looper Handler, so the listener runs on the
 * UI thread. Location updates are the exception and reach the listener directly. Inform snapshots
 * are handed to an InformStatusPresenter built over the same listener.
 */
package app.hud.presenter;

import android.os.Handler;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.App;

import app.device.SpeedUnits;
import app.events.navigation.StatusEvent;
import app.events2.EventReceiver;
import app.location.status.CurrentLocationEvent;
import app.location.status.StatusHolder;
import app.navigation.progress.GuidanceEvent;
import app.navigation.progress.NavigationInstruction;
import hud.inform.status.InformStatusListener;
import hud.inform.status.InformStatusPresenter;
import poi.notifier.PoiNotifierSnapshot;

public class HudEventsPresenter implements HudEventsSource {

    private final EventReceiver eventBus;
    private final HudEventsListener listener;
    private final InformStatusListener informPresenter;
    private final Handler mainHandler;

    public HudEventsPresenter(HudEventsListener listener) {
        this.eventBus = new EventReceiver(this);
        this.listener = listener;
        informPresenter = new InformStatusPresenter(listener);
        // The Handler is built on the application context's main looper, so posted runnables run
        // on the UI thread whatever thread delivered the event.
        this.mainHandler = new Handler(App.getContext().getMainLooper());
    }

    @Override
    public void initialize() {
        // GuidanceEvent and NavigationInstruction go to private post helpers rather than interface
        // methods. Every handler here except onLocationEvent hops to the main thread.
        eventBus.subscribeTo(CurrentLocationEvent.class, this::onLocationEvent)
                .subscribeTo(GuidanceEvent.class, this::postNavi)
                .subscribeTo(PoiNotifierSnapshot.class, this::onInformsChanged)
                .subscribeTo(StatusHolder.class, this::onGpsStatus)
                .subscribeTo(StatusEvent.class, this::onStatusEvent)
                .subscribeTo(NavigationInstruction.class, this::postGuide);
    }

    @Override
    public void uninitialize() {
        // Passing null removes every pending callback and message on this handler. Events already
        // queued but not yet run are therefore dropped before the bus subscriptions go.
        mainHandler.removeCallbacksAndMessages(null);
        eventBus.unsubscribeAll();
    }

    @Override
    public void onLocationEvent(final CurrentLocationEvent locationEvent) {
        ILocation location = locationEvent.getLocation();
        // This runs on the delivering thread. The raw location speed is converted by SpeedUnits
        // before it reaches the listener.
        listener.onSpeed(SpeedUnits.INSTANCE.getSpeedValue(location.getSpeed()));
    }

    @Override
    public void onInformsChanged(final PoiNotifierSnapshot event) {
        mainHandler.post(() -> notifyInform(event));
    }

    @Override
    public void onStatusEvent(final StatusEvent event) {
        mainHandler.post(() -> notifyStatus(event));
    }

    @Override
    public void onGpsStatus(final StatusHolder event) {
        mainHandler.post(() -> notifyGpsState(event));
    }

    private void notifyGpsState(StatusHolder status) {
        listener.onGpsState(status.getStatus());
    }

    private void notifyGuide(NavigationInstruction guide) {
        listener.onGuide(guide);
    }

    private void notifyNavi(GuidanceEvent event) {
        listener.onNaviStatus(event.getNaviStatus());
    }

    private void notifyStatus(StatusEvent event) {
        listener.onNetworkAndPoiStatus(event.getNetworkStatus(), event.getPoiStatus());
    }

    private void notifyInform(PoiNotifierSnapshot snapshot) {
        // The full status list and the nearest statuses both come from the same snapshot and are
        // passed on in this order.
        informPresenter.onStatusesChanged(snapshot.getStatuses());
        informPresenter.onNearestStatusesChanged(snapshot.getNearest());
    }


    private void postGuide(NavigationInstruction event) {
        mainHandler.post(() -> notifyGuide(event));
    }

    private void postNavi(final GuidanceEvent event) {
        mainHandler.post(() -> notifyNavi(event));
    }

}
