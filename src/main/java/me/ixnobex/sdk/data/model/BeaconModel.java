/*
 * Holds one observed beacon sample: identifiers, signal strength, battery and cell info, DFU
 * state, the location attached to it and when it was seen. It can be built from raw scan values,
 * copied from any IBeacon, or made through getConnectedBeaconInstance for a beacon that is
 * currently connected. Identity is the MAC address plus the hash of the rounded location.
 * hashCode, equals and compareTo all build on that, so two samples of one beacon taken at clearly
 * different places usually stay distinct in sets and sorted collections. Most fields are public
 * and are also exposed through the IBeacon and ILocationAware accessors.
 */
package me.ixnobex.sdk.data.model;

import app.beacon.model.BtsInfo;
import app.beacon.model.LocationProviderSettings;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.concurrent.TimeUnit;

import me.ixnobex.sdk.IxnobexStarter;
import me.ixnobex.sdk.enums.ProviderType;
import me.ixnobex.sdk.util.Log;

public class BeaconModel implements IBeacon, Comparable<BeaconModel> {

    public String UUID;
    public int major;
    public int minor;
    /**
     * Signal strength values are kept exactly as the caller passed them, with no conversion.
     */
    public int rSSSI;
    public int rSSSIatM;
    public String macAddress;
    public int batteryLevel;
    public boolean isCharging;
    public BtsInfo btsInfo;
    public boolean inDfuMode;
    public long beaconCounter;
    public long lastGpsTimeDiff;
    /**
     * When set through the copy constructor or setLocation, this holds a fresh LocationModel
     * rather than the caller's object. After the raw-value constructor or
     * getConnectedBeaconInstance it is null until it is set.
     */
    public LocationModel beaconLocation;
    public ProviderType locationProviderType = ProviderType.UNKNOWN;
    public LocationProviderSettings locationProviderSettings;

    public int deviceType;
    public String uniqueId;

    /**
     * Epoch milliseconds when the beacon was seen; toString and verifyOldBeaconSample subtract it
     * from System.currentTimeMillis().
     */
    public long visibleAt;
    public double distance;
    public long app_user_id;
    public byte[] beaconRawData;

    /**
     * Note that rssi comes before minor and major in the argument order. Location, battery, cell
     * info, counter and GPS time difference keep their defaults (null, 0, false) until set.
     * app_user_id is read from IxnobexStarter.INSTANCE, so the starter and its user agent must be
     * available before this runs.
     */
    public BeaconModel(String UUID, String macAddress, int rssi, int minor, int major, int rssiAtMeter, boolean isInDfuMode, long visibleAt, double distance, byte[] beaconRawData, int deviceType, String uniqueId) {
        this.UUID = UUID;
        this.macAddress = macAddress;
        this.rSSSI = rssi;
        this.minor = minor;
        this.major = major;
        this.rSSSIatM = rssiAtMeter;
        inDfuMode = isInDfuMode;
        this.visibleAt = visibleAt;
        this.app_user_id = IxnobexStarter.INSTANCE.getUserAgent().getApp_user_id();
        this.distance = distance;
        this.beaconRawData = beaconRawData;
        this.deviceType = deviceType;
        this.uniqueId = uniqueId;
    }

    /**
     * Copies every field from any IBeacon. The location is wrapped in a new LocationModel even
     * when the source returns null, which gives an all-zero location instead of null, and that
     * zero location still adds to hashCode. The raw data array reference is stored as returned.
     */
    public BeaconModel(IBeacon beacon) {
        this.UUID = beacon.getUUID();
        this.macAddress = beacon.getMacAddress();
        this.rSSSI = beacon.getRSSI();
        this.rSSSIatM = beacon.getRSSIatM();
        this.minor = beacon.getMinor();
        this.major = beacon.getMajor();
        this.beaconLocation = new LocationModel(beacon.getLocation());
        this.locationProviderType = beacon.getProviderType();
        this.locationProviderSettings = beacon.getLocationProviderSettings();
        this.batteryLevel = beacon.getBatteryLevel();
        this.isCharging = beacon.isBatteryCharging();
        this.btsInfo = beacon.getBtsInfo();
        this.lastGpsTimeDiff = beacon.getLocationTimeDiff();
        this.inDfuMode = beacon.isInDfuMode();
        this.beaconCounter = beacon.getBeaconCounter();
        this.visibleAt = beacon.getVisibleAt();
        this.distance = beacon.getDistance();
        this.app_user_id = beacon.getAppUserId();
        this.beaconRawData = beacon.getBeaconRawData();
        this.deviceType = beacon.getDeviceType();
        this.uniqueId = beacon.getUniqueId();
    }

    /**
     * factory method for connected beacon model
     */
    public static BeaconModel getConnectedBeaconInstance(IBeacon connectedBeacon) {
        // Distance is forced to 0 and raw data to null. Location, battery and cell info are not
        // carried over, so hashCode uses the MAC alone until a location is set.
        BeaconModel beaconModel = new BeaconModel(connectedBeacon.getUUID(), connectedBeacon.getMacAddress(), connectedBeacon.getRSSI(), connectedBeacon.getMinor(), connectedBeacon.getMajor(), connectedBeacon.getRSSIatM(), connectedBeacon.isInDfuMode(), connectedBeacon.getVisibleAt(), 0D, null, connectedBeacon.getDeviceType(), connectedBeacon.getUniqueId());
        beaconModel.setBeaconCounter(connectedBeacon.getBeaconCounter());
        // a connected beacon counts as visible now
        beaconModel.visibleAt = System.currentTimeMillis();

        return beaconModel;
    }

    public BeaconModel(byte[] bytes) throws InvalidProtocolBufferNanoException {
    }

    /**
     * True when the sample is older than 30 s. A sample seen 40 000 ms ago gives 40 000 > 30 000,
     * so true; exactly 30 000 ms still counts as fresh.
     */
    private boolean verifyOldBeaconSample(long beaconVisibleAt) {
        return System.currentTimeMillis() - beaconVisibleAt > TimeUnit.SECONDS.toMillis(30);
    }

    /**
     * Equal only when the MAC and the hashCode both match. Because hashCode adds the rounded
     * location hash, the same MAC at locations that differ in the fourth decimal is normally
     * unequal, as is a located sample against an unlocated one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BeaconModel)) {
            return false;
        }
        BeaconModel other = (BeaconModel) obj;
        return macAddress.equals(other.macAddress) && hashCode() == other.hashCode();
    }

    @Override
    public LocationModel getLocation() {
        return beaconLocation;
    }

    @Override
    public ProviderType getProviderType() {
        return locationProviderType;
    }


    @Override
    public LocationProviderSettings getLocationProviderSettings() {
        return locationProviderSettings;
    }

    @Override
    public void setLocationProviderSettings(LocationProviderSettings locationProviderSettings) {
        this.locationProviderSettings = locationProviderSettings;
    }

    @Override
    public void setProvider(ProviderType providerType) {
        this.locationProviderType = providerType;
    }

    @Override
    public long getLocationTimeDiff() {
        return lastGpsTimeDiff;
    }

    @Override
    public void setTimeDiff(long lastGpsTimeDiff) {
        this.lastGpsTimeDiff = lastGpsTimeDiff;
    }

    /**
     * A null argument stores an all-zero location, not null, because the copy constructor returns
     * early on null.
     */
    @Override
    public void setLocation(LocationModel location) {
        this.beaconLocation = new LocationModel(location);
    }

    @Override
    public long getBeaconCounter() {
        return beaconCounter;
    }

    @Override
    public void setBeaconCounter(long beaconCounter) {
        this.beaconCounter = beaconCounter;
    }

    @Override
    public long getAppUserId() {
        return app_user_id;
    }

    @Override
    public double getDistance() {
        return distance;
    }

    @Override
    public long getVisibleAt() {
        return visibleAt;
    }

    @Override
    public String getUUID() {
        return UUID;
    }

    @Override
    public String getMacAddress() {
        return macAddress;
    }

    @Override
    public boolean isBatteryCharging() {
        return isCharging;
    }

    @Override
    public void setBatteryCharging(boolean batteryCharging) {
        this.isCharging = batteryCharging;
    }

    @Override
    public int getBatteryLevel() {
        return batteryLevel;
    }

    @Override
    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    @Override
    public BtsInfo getBtsInfo() {
        return btsInfo;
    }

    @Override
    public void setBtsInfo(BtsInfo btsInfo) {
        this.btsInfo = btsInfo;
    }

    @Override
    public int getRSSI() {
        return rSSSI;
    }

    @Override
    public int getRSSIatM() {
        return rSSSIatM;
    }

    @Override
    public int getMinor() {
        return minor;
    }

    @Override
    public int getMajor() {
        return major;
    }

    @Override
    public void setMajor(int major) {
        this.major = major;
    }

    @Override
    public int getDeviceType() {
        return deviceType;
    }

    @Override
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }


    public void setInDfuMode(boolean dfuMode) {
        this.inDfuMode = dfuMode;
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public byte[] getBeaconRawData() {
        return beaconRawData;
    }


    /**
     * Starts from the MAC hash and adds the location hash when a location is present; the int
     * addition wraps on overflow. Every call writes through Log.d, and equals and compareTo both
     * call this, so set, map and sort operations each produce log lines.
     */
    @Override
    public int hashCode() {
        int result = (macAddress.hashCode());
        if (beaconLocation != null) {
            result += beaconLocation.hashCode();
        }
        Log.d("BeaconModel hashCode " + result);
        return result;
    }


    /**
     * The fragment is the MAC followed by ';', so several beacons concatenate into a
     * semicolon-separated list.
     */
    @Override
    public String toReportString() {
        return macAddress + ";";
    }

    @Override
    public boolean isInDfuMode() {
        return inDfuMode;
    }

    /**
     * The info part gives the milliseconds elapsed since visibleAt and the distance. Without a
     * location only the MAC is added; with one, UUID, device type, minor and major follow too.
     */
    @Override
    public String toString() {
        String info = (" widziany " + (System.currentTimeMillis() - visibleAt) + " ms temu")
                + "  distance " + distance;

        if (beaconLocation == null) {
            return "BeaconModel Location null " + " MAC " + macAddress + info;
        }
        return "BeaconModel Location" + beaconLocation.toString() +
                " MAC " + macAddress +
                " UUID " + UUID +
                " deviceType " + deviceType +
                info +
                " minor " + minor + " major " + major;
    }

    /**
     * Orders by the MAC string, then by hashCode when MACs match. It returns 0 exactly when equals
     * is true, so a sorted set keeps one entry per MAC and location hash. The comparison result is
     * logged on every call.
     */
    @Override
    public int compareTo(BeaconModel beaconModel) {
        int result = 0;
        if (this.equals(beaconModel)) {
            result = 0;
        } else {
            result = macAddress.compareTo(beaconModel.macAddress);
            if (result == 0) {
                result = Integer.compare(hashCode(), beaconModel.hashCode());
            }
        }
        Log.d("BeaconModel hashCode " + result);
        return result;
    }


}
