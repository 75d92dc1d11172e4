/*
 * Two-valued flag for whether scanning is running or stopped.
 */
package app.state;

public enum ScanState {
    SCANNING,
    STOPPED
}
