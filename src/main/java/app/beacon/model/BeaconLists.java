/*
 * Holds two beacon lists side by side, a general list and a list of advertising beacons, reachable
 * both as public fields and through getters.
 */
package app.beacon.model;

import java.util.List;

import me.ixnobex.sdk.data.model.IBeacon;

public class BeaconLists {
    public List<IBeacon> beaconList;
    public List<IBeacon> advertBeacons;

    public BeaconLists(List<IBeacon> beaconList, List<IBeacon> advertBeacons) {
        this.beaconList = beaconList;
        this.advertBeacons = advertBeacons;
    }

    public List<IBeacon> getAdvertBeacons() {
        return advertBeacons;
    }

    public List<IBeacon> getBeaconList() {
        return beaconList;
    }
}
