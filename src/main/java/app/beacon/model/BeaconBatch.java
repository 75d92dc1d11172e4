package app.beacon.model;

import java.util.List;

import app.beacon.sender.BeaconSender;
import me.ixnobex.sdk.data.model.IBeacon;

/**
 * Beacons to send together, with the location flag and send period that apply to them. The list is
 * kept as passed in, not copied.
 */
public class BeaconBatch {
    private List<IBeacon> beacons;
    private boolean locationEnabled = true;
    private long cycleSendTimePeriod = BeaconSender.getDefaultSendPeriod();

    public BeaconBatch(List<IBeacon> beacons) {
        this.beacons = beacons;
    }

    /**
     * Merge batches.
     * <p>
     * After merging we lose information about batch parameters
     * since batches can have different values of [locationEnabled,cycleSendTimePeriod] pair.
     * Instead the shorter send period is kept, and location counts as enabled
     * if it is enabled in either batch.
     */
    public BeaconBatch merge(BeaconBatch bb) {
        // If the other batch is empty, this batch is returned unchanged, even when the other has a
        // shorter period or location enabled.
        if (bb.getBeacons().size() == 0) {
            return this;
        }
        // Changes this batch's own list, which must be mutable. The returned batch shares that
        // same list.
        beacons.addAll(bb.getBeacons());
        if (!isLocationEnabled()) {
            setLocationEnabled(bb.locationEnabled);
        }
        // The shorter period wins: 5000 merged with 3000 keeps 3000.
        if (bb.getCycleSendTimePeriod() < getCycleSendTimePeriod()) {
            setCycleSendTimePeriod(bb.cycleSendTimePeriod);
        }

        BeaconBatch newBeaconBatch = new BeaconBatch(getBeacons());
        newBeaconBatch.setLocationEnabled(locationEnabled);
        newBeaconBatch.setCycleSendTimePeriod(cycleSendTimePeriod);
        return newBeaconBatch;
    }

    public List<IBeacon> getBeacons() {
        return beacons;
    }

    public void setCycleSendTimePeriod(long cycleSendTimePeriod) {
        this.cycleSendTimePeriod = cycleSendTimePeriod;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public long getCycleSendTimePeriod() {
        return cycleSendTimePeriod;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean hasBeacons() {
        return !beacons.isEmpty();
    }

    @Override
    public String toString() {
        // One "mac uuid" line per beacon. An empty batch gives an empty string.
        String result = "";
        for (IBeacon iBeacon : beacons) {
            result += iBeacon.getMacAddress() + " " + iBeacon.getUUID() + "\n";
        }
        return result;
    }
}
