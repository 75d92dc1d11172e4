/*
 * Collects the beacons that match any partner item from the helper and returns them as a
 * BeaconBatch after the inherited duplicate step. Every item is checked against every beacon, so a
 * beacon matching several items is added repeatedly before that step.
 */
package me.ixnobex.sdk.bluetooth.scanner.filters.partners;

import app.proto.nano.Messages;
import app.beacon.model.BeaconBatch;

import java.util.ArrayList;
import java.util.List;

import me.ixnobex.sdk.bluetooth.scanner.filters.BeaconFilterHelper;
import me.ixnobex.sdk.bluetooth.scanner.filters.managers.FilterManager;
import me.ixnobex.sdk.data.model.IBeacon;

/**
 * Class for manage UUID partners beacon filters
 *
 * @hide
 */

public class PartnersUUIDBeaconFilter extends FilterManager {

    private BeaconFilterHelper helper;

    public PartnersUUIDBeaconFilter(BeaconFilterHelper helper) {
        this.helper = helper;
    }

    @Override
    public BeaconBatch getFilteredBeacons(List<IBeacon> beacons) {
        List<IBeacon> partnerBeacons = new ArrayList<>();
        List<Messages.Item> partnersWithoutNoti = helper.getAllPartnersWithoutNoti();

        boolean locationFlag = false;

        for (Messages.Item item : partnersWithoutNoti) {
            for (IBeacon beacon : beacons) {
                if (helper.isPartnerBeacon(beacon, item)) {
                    if (!locationFlag)
                        locationFlag = item.getRequired();

                    partnerBeacons.add(beacon);
                }
            }
        }

        partnerBeacons = getBeaconsWithoutRepeats(partnerBeacons);

        BeaconBatch beaconBatch = new BeaconBatch(partnerBeacons);

        beaconBatch.setLocationEnabled(locationFlag);

        return beaconBatch;
    }
}
