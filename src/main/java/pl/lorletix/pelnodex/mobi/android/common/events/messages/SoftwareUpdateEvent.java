package pl.lorletix.pelnodex.mobi.android.common.events.messages;

/**
 * Bus event posted when the device's software update was launched from the about screen.
 */
public class SoftwareUpdateEvent {
    private final boolean started;

    public SoftwareUpdateEvent(boolean started) {
        this.started = started;
    }

    public boolean isStarted() {
        return started;
    }
}
