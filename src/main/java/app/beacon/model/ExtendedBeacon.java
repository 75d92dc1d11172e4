/*
 * Turns a beacon reading into a protobuf Observation message and its bytes, and rebuilds a beacon
 * from those bytes. toProto copies identity, location, signal, cell tower, provider, battery and
 * timing fields into the message. The byte-array constructor parses the same message and writes
 * each field back into the inherited state. The two mappings must stay in step: a value written
 * under one message field has to be read back from that same field to survive a round trip.
 */
package app.beacon.model;

import android.location.Location;
import android.location.LocationManager;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.proto.nano.Messages;
import com.google.protobuf.nano.MessageNano;
import me.ixnobex.sdk.IxnobexStarter;
import me.ixnobex.sdk.data.model.BeaconModel;
import me.ixnobex.sdk.data.model.IBeacon;
import me.ixnobex.sdk.data.model.LocationModel;
import me.ixnobex.sdk.enums.ProviderType;

public class ExtendedBeacon extends BeaconModel implements IBeacon {

    /**
     * Taken from the global starter instance when built from a beacon, or from the message's agent
     * field when parsed.
     */
    private String userAgent;
    /**
     * Goes out as the message's total. It is zero for beacons built from a model and restored from
     * total when parsed.
     */
    private long extraValue;

    public ExtendedBeacon(IBeacon beaconModel) {
        super(beaconModel);
        userAgent = IxnobexStarter.INSTANCE.getUserAgent().getuserAgent();
        extraValue = 0;
    }

    /**
     * Location values go under neutral message names: longitude as ratio, latitude as weight, GPS
     * time as sequence, speed as first, course as second and accuracy as third. The byte
     * constructor reads them back under the same names.
     */
    public Messages.Observation toProto() {
        Messages.Observation observation = new Messages.Observation();

        observation.name = getUUID();
        observation.ratio = beaconLocation.getLng();
        observation.weight = beaconLocation.getLat();
        observation.sequence = beaconLocation.getGpsTime();
        observation.first = beaconLocation.getSpeed();
        observation.second = beaconLocation.getCourse();
        observation.third = beaconLocation.getAccuracy();
        observation.total = extraValue;
        observation.host = getMacAddress();
        observation.agent = userAgent;
        observation.level = getRSSI();
        observation.setStarted(getBeaconCounter());
        observation.count = getMinor();
        observation.sessions = getMajor();
        observation.setScore(distance);
        observation.setPeak(app_user_id);
        observation.setTicks(lastGpsTimeDiff);
        // Optional parts are written only when present: raw data as the blob, the tower reading as
        // Dimensions, and the unique id as the label only when it is non-empty. Absent values are
        // left unset in the message.
        if (beaconRawData != null) {
            observation.setBlob(beaconRawData);
        }
        if (btsInfo != null) {
            // width, height and depth carry cellId, Lac and signal strength, matching the BtsInfo
            // constructor that reads them back.
            Messages.Dimensions dimensions = new Messages.Dimensions();

            dimensions.width = btsInfo.getCellId();
            dimensions.height = btsInfo.getLac();
            dimensions.depth = btsInfo.getSignalStrength();
            observation.dimensions = dimensions;
        }

        observation.setTicks(lastGpsTimeDiff);
        observation.setKindCode(locationProviderType.getValue());
        // The GPS flag goes in pending and the network flag in hidden. The parsing constructor
        // passes hidden first because LocationProviderSettings takes the network flag first.
        if (locationProviderSettings != null) {
            observation.setPending(locationProviderSettings.isGpsProviderEnabled());
            observation.setHidden(locationProviderSettings.isNetworkProviderEnabled());
        }

        observation.setSlot(batteryLevel);
        observation.setStale(isCharging);
        observation.setEnded(visibleAt);
        if (uniqueId != null && !uniqueId.isEmpty()) {
            observation.setLabel(uniqueId);
        }

        return observation;
    }

    /**
     * Serializes the result of toProto, so each call builds a fresh message from the current
     * state.
     */
    public byte[] toBytes() {
        return MessageNano.toByteArray(this.toProto());
    }

    @Override
    public String toString() {
        return "beacon mac" + getMacAddress() + "location " + getLocation().toString() + " locationfix time " + lastGpsTimeDiff + " beacon counter ext " + beaconCounter +
            " minor " + minor + " major " + major + " visible_at " + visibleAt + " distance " + distance + getUUID();
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes do not parse as an Observation.
     */
    public ExtendedBeacon(byte[] data) throws InvalidProtocolBufferNanoException {
        super(data);
        Messages.Observation observation = Messages.Observation.parseFrom(data);

        UUID = observation.name;
        macAddress = observation.host;
        rSSSI = observation.level;
        minor = observation.count;
        major = observation.sessions;
        uniqueId = observation.getLabel();
        distance = observation.getScore();
        app_user_id = observation.getPeak();
        beaconRawData = observation.getBlob();
        // The rebuilt Location is always tagged with the network provider, whatever produced the
        // original fix. The provider type is restored separately from the kind code.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(observation.weight);
        location.setLongitude(observation.ratio);
        location.setTime(observation.sequence);
        location.setAccuracy(observation.third);
        location.setSpeed(observation.first);
        location.setAccuracy(observation.third);
        location.setBearing(observation.second);
        setBeaconCounter(observation.getStarted());
        beaconLocation = new LocationModel(location);
        locationProviderType = ProviderType.valueOf(observation.getKindCode());
        locationProviderSettings = new LocationProviderSettings(observation.getHidden(), observation.getPending());
        extraValue = observation.total;
        userAgent = observation.agent;
        // btsInfo is assigned only when the message carries dimensions.
        if (observation.dimensions != null) {
            btsInfo = new BtsInfo(observation.dimensions);
        }
        lastGpsTimeDiff = observation.getTicks();
        batteryLevel = observation.getSlot();
        isCharging = observation.getStale();
        visibleAt = observation.getEnded();
    }
}
