/*
 * Pairs a list of beacons with a connected flag. The constructor copies the list, so later changes
 * to the caller's list do not reach the event.
 */
package me.ixnobex.sdk.service.events;

import java.util.ArrayList;
import java.util.List;

import me.ixnobex.sdk.data.model.IBeacon;

public class NearbyEmptyBeaconsEvent {

    private List<IBeacon> beacon;
    private boolean connected;

    public NearbyEmptyBeaconsEvent(List<IBeacon> beaconModel, boolean connected) {
        beacon = new ArrayList<>(beaconModel);
        this.connected = connected;
    }

    public List<IBeacon> getBeacon() {
        return beacon;
    }

    public boolean isConnected() {
        return connected;
    }
}
