/*
 * Holds one autostop track and converts it between its proto form and a plain object. One
 * constructor copies every field of an AutostopTrackProto, wrapping the two places in
 * GeocodeDescription and the two users in AutoStopUser; the other fills every field with zero,
 * UNKNOWN or an empty object. Setters let callers change fields afterwards.
 * createProtobufObject(m) rebuilds an AutostopTrackProto from the current fields, turning each
 * place into a Bounds message through toGeocodeProto and handing each user to its own conversion.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.nano.MessageNano;

import app.proto.messages2.Messages12;
import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.protocol.messages.AutostopMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.CostType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * Autostop track model, built from an AutostopTrackProto or from neutral defaults. Extending
 * NetworkMessage lets it be turned back into a proto.
 */
public class AutostopTrack extends NetworkMessage {

    private static final long serialVersionUID = -8721192699608488372L;

    private long trackId;
    private GeocodeDescription startTrack;
    private GeocodeDescription endTrack;
    private long trackDate;
    private int cost;
    private CostType costType;
    private int peopleCount;
    private AutoStopUser autostopUser;
    private AutoStopUser pelnodexUser;

    /**
     * Each nested message is handed to a model constructor, and the numeric cost type is mapped to
     * the enum through CostType.fromValue.
     */
    public AutostopTrack(AutostopMessages.AutostopTrackProto track) {
        trackId = track.trackId;
        startTrack = new GeocodeDescription(track.startTrack);
        endTrack = new GeocodeDescription(track.endTrack);
        trackDate = track.trackDate;
        cost = track.cost;
        costType = CostType.fromValue(track.costType);
        peopleCount = track.peopleCount;
        autostopUser = new AutoStopUser(track.autostopUser);
        pelnodexUser = new AutoStopUser(track.pelnodexUser);
    }

    /**
     * Every object field starts non-null and costType starts as UNKNOWN, so
     * createProtobufObject(m) can run on a fresh instance. It calls methods on startTrack,
     * endTrack, costType and both users, so setters must not leave any of them null before it
     * runs.
     */
    public AutostopTrack() {
        trackId = 0;
        startTrack = new GeocodeDescription();
        endTrack = new GeocodeDescription();
        trackDate = 0;
        cost = 0;
        costType = CostType.UNKNOWN;
        peopleCount = 0;
        autostopUser = new AutoStopUser();
        pelnodexUser = new AutoStopUser();
    }

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public GeocodeDescription getStartTrack() {
        return startTrack;
    }

    public void setStartTrack(GeocodeDescription startTrack) {
        this.startTrack = startTrack;
    }

    public GeocodeDescription getEndTrack() {
        return endTrack;
    }

    public void setEndTrack(GeocodeDescription endTrack) {
        this.endTrack = endTrack;
    }

    public long getTrackDate() {
        return trackDate;
    }

    public void setTrackDate(long trackDate) {
        this.trackDate = trackDate;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public CostType getCostType() {
        return costType;
    }

    public void setCostType(CostType costType) {
        this.costType = costType;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public AutoStopUser getAutostopUser() {
        return autostopUser;
    }

    public void setAutostopUsers(AutoStopUser autostopUser) {
        this.autostopUser = autostopUser;
    }

    public AutoStopUser getPelnodexUser() {
        return pelnodexUser;
    }

    public void setPelnodexUser(AutoStopUser pelnodexUser) {
        this.pelnodexUser = pelnodexUser;
    }

    @Override
    public MessageNano createProtobufObject() {
        return null;
    }


    /**
     * Passes m on to the nested user. The cast needs its createProtobufObject(m) to return an
     * AutostopUserProto, or a ClassCastException is thrown.
     */
    public MessageNano createProtobufObject(NetworkMessage m) {
        AutostopMessages.AutostopTrackProto proto = new AutostopMessages.AutostopTrackProto();
        proto.trackId = trackId;
        proto.startTrack = toGeocodeProto(startTrack);
        proto.endTrack = toGeocodeProto(endTrack);
        proto.trackDate = trackDate;
        proto.cost = cost;
        // Stores the enum's numeric value, the same kind of number the proto constructor hands to
        // CostType.fromValue.
        proto.costType = costType.getValue();
        proto.peopleCount = peopleCount;
        proto.autostopUser = (AutostopMessages.AutostopUserProto) autostopUser.createProtobufObject(m);
        proto.pelnodexUser = (AutostopMessages.AutostopUserProto) pelnodexUser.createProtobufObject(m);
        return proto;
    }

    /**
     * The place as the geocode description message that GeocodeDescription(Bounds) reads back.
     */
    private static Messages12.Bounds toGeocodeProto(GeocodeDescription place) {
        Messages12.Bounds proto = new Messages12.Bounds();
        // A place without coordinates leaves header unset instead of calling toProtoPosition on
        // null.
        if (place.getCoordinates() != null) {
            proto.header = (Messages12.Detail) place.getCoordinates().toProtoPosition();
        }
        // Field names differ between the two sides: city name goes to title, community to
        // subtitle, district to author, place name to summary, region to description and quarter
        // to label. A change here needs the same change where Bounds is read back.
        proto.title = place.getCityName();
        proto.subtitle = place.getCommunity();
        proto.author = place.getDistrict();
        proto.summary = place.getPlaceName();
        proto.description = place.getRegion();
        proto.label = place.getQuarter();
        proto.poiName = place.getPoiName();
        return proto;
    }
}
