/*
 * Reports whether a point may start or stop counting down to close.
 */
package app.poi.model2;

public interface CloseCountable {
    boolean canStopCountingToClose();
    boolean canStartCountingToClose();
}
