package app.mode;

import me.ixnobex.sdk.service.control.mode.ServiceMode;

/**
 * Told of each ServiceMode change and of each scanning activity, to count the app's usage.
 */
public interface ModeHandler {

    void onModeChanged(ServiceMode mode);

    void notifyActivity();

    /**
     * Told when the service is created; the usage counters keep nothing for it.
     */
    default void onServiceCreated() {
    }
}
