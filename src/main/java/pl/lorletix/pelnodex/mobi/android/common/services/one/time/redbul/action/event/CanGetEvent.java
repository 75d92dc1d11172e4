package pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.event;

/**
 * The server's verdict on a scanned promo code: whether the driver may collect the can.
 */
public class CanGetEvent {
    private final boolean allowed;

    public CanGetEvent(boolean allowed) {
        this.allowed = allowed;
    }

    public boolean isAllowed() {
        return allowed;
    }
}
