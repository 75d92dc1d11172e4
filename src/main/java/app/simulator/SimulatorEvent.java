/*
 * Carries one playback command, a pause toggle or a speed step, which SimulatorControl turns into
 * a controller call.
 */
package app.simulator;

public class SimulatorEvent {

    public enum SimulatorAction {
        SPEED_UP,
        SPEED_DOWN,
        PAUSE
    }

    private SimulatorAction action;

    public SimulatorEvent(SimulatorAction action) {
        this.action = action;
    }

    public SimulatorAction getAction() {
        return action;
    }

}
