/*
 * Carries one beacon together with a connection flag. The beacon is stored wrapped in a
 * BeaconWrapper.
 */
package me.ixnobex.sdk.events;

import i0.BeaconWrapper;

import me.ixnobex.sdk.model.IBeacon;

/**
 * Event send with currently visiable empty beacons spotted
 */
public class NearbyEmptyBeaconsEvent
{
    private IBeacon beacon;
    private boolean connected;

    public NearbyEmptyBeaconsEvent(IBeacon beacon, boolean connected) {
        // getBeacon returns this wrapper, not the instance that was passed in.
        this.beacon = new BeaconWrapper(beacon);

        this.connected = connected;
    }

    public IBeacon getBeacon() {
        return beacon;
    }

    public boolean isConnected() {
        return connected;
    }
}
