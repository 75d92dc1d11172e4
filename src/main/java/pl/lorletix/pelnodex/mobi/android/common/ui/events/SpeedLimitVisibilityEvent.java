package pl.lorletix.pelnodex.mobi.android.common.ui.events;

/**
 * The speed limit sign was shown or hidden, posted by NewSpeedLimitCircle on the event bus.
 */
public class SpeedLimitVisibilityEvent {
    private final boolean visible;

    public SpeedLimitVisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
