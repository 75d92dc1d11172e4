/*
 * Receives playback commands: a pause state, and speed steps up or down.
 */
package app.simulator;

public interface SimulatorController {

    void setPaused(boolean pause);

    void speedUp();

    void speedDown();

}
