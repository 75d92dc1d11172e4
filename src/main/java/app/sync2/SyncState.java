/*
 * Holds a single synchronization-enabled flag fixed at construction.
 */
package app.sync2;

public class SyncState {
    private boolean enabled;

    public SyncState(boolean isSynchronized) {
        enabled = isSynchronized;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
