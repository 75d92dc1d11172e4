/*
 * Turns SimulatorEvent messages from the event bus into calls on a SimulatorController. register
 * must be called before any event is received, and unregister unsubscribes and drops the
 * controller. The pause state is kept here, starts false, and is flipped by each PAUSE event
 * before being pushed to the controller.
 */
package app.simulator;

import app.events2.EventReceiver;
import app.log2.AppLogger;

public class SimulatorControl {

    private SimulatorController controller;
    private final EventReceiver eventBus = new EventReceiver(this);
    private boolean paused;

    public SimulatorControl(SimulatorController controller) {
        this.controller = controller;
    }

    /**
     * Each action is matched on its own and then logged, including any action that none of the
     * checks handle.
     */
    private void onEvent(SimulatorEvent event) {
        if (event.getAction() == SimulatorEvent.SimulatorAction.PAUSE) togglePause();
        if (event.getAction() == SimulatorEvent.SimulatorAction.SPEED_UP) speedUp();
        if (event.getAction() == SimulatorEvent.SimulatorAction.SPEED_DOWN) speedDown();
        AppLogger.logDebug("SimulatorControl: " + event.getAction().toString());
    }

    private void togglePause() {
        paused = !paused;
        controller.setPaused(paused);
    }

    private void speedDown() {
        controller.speedDown();
    }

    private void speedUp() {
        controller.speedUp();
    }

    public void register() {
        eventBus.subscribeTo(SimulatorEvent.class, this::onEvent);
    }

    public void unregister() {
        eventBus.unsubscribeAll();
        controller = null;
    }

}
