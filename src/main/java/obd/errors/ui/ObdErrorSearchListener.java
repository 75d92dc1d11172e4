/*
 * Callback through which a screen reports that clearing the errors was requested.
 */
package obd.errors.ui;

public interface ObdErrorSearchListener {
    public void onClearRequested();
}
