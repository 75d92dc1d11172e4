/*
 * Lets callers close a dialog and ask whether it is showing.
 */
package app.connectui.calendar;

public interface DialogView {
    void close();

    boolean isShowing();
}
