/*
 * Passes each GaugeReadings event from an EventReceiver to a TrackDataListener through
 * onTracksLoaded. Events flow between initialize, which subscribes, and uninitialize, which drops
 * every subscription.
 */
package app.obd.presenter;

import app.events2.EventReceiver;
import app.connect.model.GaugeReadings;
import app.chart.TrackDataListener;

/**
 * Subscribes to gauge readings and passes them to the view.
 */
public class ObdDashboardPresenter implements DashboardPresenter {

    private TrackDataListener view;
    private final EventReceiver eventBus = new EventReceiver(this);

    public ObdDashboardPresenter(TrackDataListener trackDataListener) {
        this.view = trackDataListener;
    }

    @Override
    public void initialize() {
        try {
            // An IllegalArgumentException from subscribing is caught and ignored, so initialize
            // never throws it.
            eventBus.subscribeTo(GaugeReadings.class, obdDashboardLiveEvent -> handleReadings(obdDashboardLiveEvent));
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public void uninitialize() {
        try {
            // As in initialize, an IllegalArgumentException here is swallowed, so uninitialize
            // always returns normally.
            eventBus.unsubscribeAll();
        } catch (IllegalArgumentException e) {
        }
    }


    private void handleReadings(final GaugeReadings obdDashboardLiveEvent) {
        // Only the readings list is passed on; the event object goes no further.
        view.onTracksLoaded(obdDashboardLiveEvent.getReadings());
    }


}
