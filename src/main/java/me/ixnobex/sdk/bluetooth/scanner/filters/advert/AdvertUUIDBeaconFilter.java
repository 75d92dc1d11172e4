/*
 * Picks out scanned beacons that match any advert campaign from the helper and wraps them in a
 * BeaconBatch. Every campaign is checked against every beacon, so a beacon matching several
 * campaigns is added once per campaign until the inherited duplicate step runs. The batch also
 * records whether location should be enabled and the shortest send period among the matched
 * campaigns.
 */
package me.ixnobex.sdk.bluetooth.scanner.filters.advert;

import app.beacon.sender.BeaconSender;
import app.proto.nano.Messages;
import app.beacon.model.BeaconBatch;

import java.util.ArrayList;
import java.util.List;

import me.ixnobex.sdk.bluetooth.scanner.filters.BeaconFilterHelper;
import me.ixnobex.sdk.bluetooth.scanner.filters.managers.FilterManager;
import me.ixnobex.sdk.data.model.IBeacon;
import me.ixnobex.sdk.util.Log;

/**
 * Class for manage UUID advert beacon filters
 *
 * @hide
 */

public class AdvertUUIDBeaconFilter extends FilterManager {

    private BeaconFilterHelper helper;

    public AdvertUUIDBeaconFilter(BeaconFilterHelper helper) {
        this.helper = helper;
    }

    @Override
    public BeaconBatch getFilteredBeacons(List<IBeacon> beacons) {
        List<IBeacon> filteredBeacons = new ArrayList<>();
        List<Messages.Group> campaigns = helper.getAdvertCampaign();

        boolean locationFlag = false;
        // Starts at the default so it can only go down. For example, matched campaign orders of
        // 30000 and 45000, both below the default, give 30000; with no match the default is kept.
        long sendTime = BeaconSender.getDefaultSendPeriod();

        for (Messages.Group campaign : campaigns) {
            for (IBeacon beacon : beacons) {
                if (helper.isAdvertBeacon(beacon, campaign)) {
                    // Once any matched campaign has expanded set, location stays enabled; later
                    // matches cannot turn it back off.
                    if (!locationFlag)
                        locationFlag = campaign.expanded;

                    Log.d("AdvertUUIDBeaconFilter " + "campaign sendTimeInterval " + campaign.order +
                            " beacon " + beacon.toString());

                    if(campaign.order < sendTime) {
                        sendTime = campaign.order;
                    }

                    filteredBeacons.add(beacon);
                }
            }
        }

        // Runs once, after every campaign has been checked, so repeats from different campaigns
        // reach the duplicate filter together.
        filteredBeacons = getBeaconsWithoutRepeats(filteredBeacons);

        BeaconBatch beaconBatch = new BeaconBatch(filteredBeacons);

        beaconBatch.setLocationEnabled(locationFlag);
        beaconBatch.setCycleSendTimePeriod(sendTime);

        return beaconBatch;
    }
}
