package cloud.priravo.sdk.model.server;

import java.util.List;

/**
 * An action of the server's layout: the beacon ids that trigger it and the delay before it is
 * shown.
 */
public class ResolveAction {

    private List<String> beacons;
    private int delay;

    public List<String> getBeacons() {
        return beacons;
    }

    public int getDelay() {
        return delay;
    }
}
