/*
 * Event that carries a pairing type and the beacons it concerns, with a lookup of a beacon by mac
 * address.
 */
package me.ixnobex.sdk.service.pairing.event;

import java.util.List;

import me.ixnobex.sdk.model.IBeacon;

public class PairingEvent {

    public Type type;

    public List<IBeacon> beaconList;

    public PairingEvent(Type type, List<IBeacon> beaconList) {
        this.type = type;
        this.beaconList = beaconList;
    }

    public Type getType() {
        return type;
    }

    public List<IBeacon> getBeaconList() {
        return beaconList;
    }

    /**
     * Scans the list in order and returns the first beacon whose address equals mac, or null if
     * none match. beaconList and each beacon's address must be non-null, or the scan throws.
     */
    public IBeacon getBeaconWithMac(String mac){
        for (IBeacon beacon : beaconList) {
            if(beacon.getMacAddress().equals(mac)){
                return beacon;
            }
        }
        return null;
    }

    public int getRssiForMac(String mac){
        return 0;
    }

    public enum Type {
        PAIR_FLAG, PAIR_FLAG_NOTIONE_PLAY, PAIR_VOUCHER_FLAG, PAIR_VOUCHER_FLAG_NOTIONE_PLAY, NOTI_BEACON
    }

}
