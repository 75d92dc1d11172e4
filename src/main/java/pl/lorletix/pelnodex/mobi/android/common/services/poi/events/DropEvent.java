package pl.lorletix.pelnodex.mobi.android.common.services.poi.events;

/**
 * The user's droplet count in the droplet action, as last counted.
 */
public class DropEvent {

    private final int dropletCount;

    public DropEvent(int dropletCount) {
        this.dropletCount = dropletCount;
    }

    public int getDropletCount() {
        return dropletCount;
    }
}
