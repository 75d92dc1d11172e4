/*
 * Turns cancel-dialog events into UI calls. The bridge is created with this controller as its
 * listener. initialize subscribes it, and uninitialize removes the subscription. Each event either
 * passes its remaining time to updateTime or calls hideNotifier, both of which subclasses
 * implement.
 */
package app.notify.poi.data;

import app.device.Initializable;
import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleFileTagLogger;
import poi.notifier.PoiNotifierCancelDialogEvent;

public abstract class PoiNotifierCancelController implements Initializable, CancelEventBridge.CancelListener {

    private CompositeLogger log = new ConsoleFileTagLogger("PoiNotifierCancelController", "app-log.txt");
    final private CancelEventBridge bridge = new CancelEventBridge(this);

    abstract public void hideNotifier();

    abstract public void updateTime(int time);

    @Override
    public void onCancelEvent(PoiNotifierCancelDialogEvent cancelDialogEvent) {
        log.write("onNewPoiNotifierCancelDialogEvent - " + cancelDialogEvent);
        // A show event updates the time, and any other event closes the notifier.
        if (cancelDialogEvent.isShow()) {
            log.write("update time");
            updateTime(cancelDialogEvent.getRemainingTime());
        } else {
            log.write("close");
            hideNotifier();
        }
    }

    @Override
    public void initialize() {
        log.write("initialize - " + this);
        bridge.register();
    }

    @Override
    public void uninitialize() {
        log.write("uninitialize - " + this);
        bridge.unregister();
    }
}
