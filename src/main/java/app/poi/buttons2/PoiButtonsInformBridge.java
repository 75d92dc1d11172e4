/*
 * Connects the event bus to PoiButtons: after initialize, each PoiStatisticsHolder event passes
 * its statistics to onStatusUpdated, which moves the work onto the UI thread, and uninitialize
 * drops every subscription so no further updates arrive.
 */
package app.poi.buttons2;

import app.device.Initializable;
import app.events2.EventReceiver;
import poi.statistics.PoiStatisticsHolder;

public class PoiButtonsInformBridge implements Initializable {

    private final PoiButtons poiButtons;

    private final EventReceiver eventBus = new EventReceiver(this);

    public PoiButtonsInformBridge(PoiButtons poiButtons) {
        this.poiButtons = poiButtons;
    }

    private void onInformEvent(PoiStatisticsHolder event) {
        poiButtons.onStatusUpdated(event.getStatistics());
    }

    @Override
    public void initialize() {
        eventBus.subscribeTo(PoiStatisticsHolder.class, this::onInformEvent);
    }

    @Override
    public void uninitialize() {
        eventBus.unsubscribeAll();
    }
}
