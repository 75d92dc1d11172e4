/*
 * Connects dashboard events to an ObdDataPresenter. initialize subscribes to connection results,
 * gauge readings and trouble-code stores and passes their contents on until uninitialize.
 * sendDashboardRequest posts a new EmptyBase event on the bus.
 */
package obd.presenter;

import app.events2.EventBus;
import app.events2.EventReceiver;
import app.events.navigation.ConnectionResult2;
import app.log2.AppLogger;
import app.obd.presenter3.ObdDataPresenter;
import app.connect.model.EmptyBase;
import app.connect.model.GaugeReadings;
import app.connect.model.TroubleCodeStore;

public class DashboardEventHandler implements DashboardHandler {

    private final EventReceiver subscriber = new EventReceiver(this);

    private ObdDataPresenter presenter;

    public DashboardEventHandler(final ObdDataPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unused")
    private void onDashboardLiveEvent(final GaugeReadings dashboardEvent) {
        // Expects a non-null event; only the trouble-code handler checks for null.
        presenter.onNewObdLiveEvent(dashboardEvent.getReadings());
    }

    @SuppressWarnings("unused")
    private void onTroubleCodesEvent(final TroubleCodeStore troubleCodesEvent) {
        if (troubleCodesEvent != null) {
            presenter.onNewTroubleCodes(troubleCodesEvent.getTroubleCodes());
        }
    }

    @SuppressWarnings("unused")
    private void onObdConnectionStateEvent(final ConnectionResult2 event) {
        presenter.onObdConnectionStateChange(event.getState());
    }

    @Override
    public void sendDashboardRequest() {
        EventBus.postEvent(new EmptyBase(), false);
    }

    @Override
    public void initialize() {
        // Only IllegalArgumentException is caught, so any other exception from subscribing reaches
        // the caller. A throw stops the chain before the later subscriptions are made.
        try {
            subscriber.subscribeTo(ConnectionResult2.class, this::onObdConnectionStateEvent)
                    .subscribeTo(GaugeReadings.class, this::onDashboardLiveEvent)
                    .subscribeTo(TroubleCodeStore.class, this::onTroubleCodesEvent);

        } catch (IllegalArgumentException illegal) {
            AppLogger.logException(illegal);
        }
    }

    @Override
    public void uninitialize() {
        try {
            subscriber.unsubscribeAll();
        } catch (IllegalArgumentException illegal) {
            AppLogger.logException(illegal);
        }
    }
}
