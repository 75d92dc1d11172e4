/*
 * Holds one of the user's own tracks: start and end places, date, cost and cost type, seat count,
 * a user, the list of offers received and a flag for new passengers. It can be built empty, from
 * an AutostopTrack plus an offers list, from a MyTrackProto, or back from a Parcel, and it
 * implements Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must stay field-for-field in the same order. getFineOffers gives a filtered
 * copy of the offers.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.protocol.messages.AutostopMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.CostType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.UserType;

/**
 * Model przechowujący informację o moim tracku
 */
public class MyTrack implements Parcelable {

    private static final long serialVersionUID = -7634798176945127719L;

    public static final String EXTRA_BUNDLE = "pl.lorletix.pelnodex.mobi.android.common.services.network.model.MyTrack";

    /**
     * Stays -1 only when the no-argument constructor is used; the other constructors overwrite it.
     */
    private long trackId = -1;
    private GeocodeDescription startTrack;
    private GeocodeDescription endTrack;
    private long trackDate;
    private int cost;
    private CostType costType;
    private int peopleCount;
    private AutoStopUser pelnodexUser;
    private List<AutostopMessage> offers;
    private UserType usertype;
    /**
     * Starts true and stays true after the AutostopTrack and proto constructors; only
     * setShowNewPassengers or a parcel holding a zero byte make it false.
     */
    private boolean hasNewPassengers = true;

    public MyTrack() {
        startTrack = new GeocodeDescription();
        endTrack = new GeocodeDescription();
        costType = CostType.UNKNOWN;
        offers = new ArrayList<>();
        pelnodexUser = new AutoStopUser();
        usertype = UserType.PELNODEX_USER;
    }

    /**
     * Shares the track's GeocodeDescription objects and the caller's offers list without copying
     * them. The user is a new empty AutoStopUser, and the user type is always PELNODEX_USER.
     */
    public MyTrack(AutostopTrack track, List<AutostopMessage> offers) {
        this.trackId = track.getTrackId();
        this.startTrack = track.getStartTrack();
        this.endTrack = track.getEndTrack();
        this.trackDate = track.getTrackDate();
        this.cost = track.getCost();
        this.costType = track.getCostType();
        this.peopleCount = track.getPeopleCount();
        this.offers = offers;
        this.pelnodexUser = new AutoStopUser();
        this.usertype = UserType.PELNODEX_USER;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a mismatch shifts every
     * later read. Enums come back from ordinals, with -1 meaning null: a stored 2 becomes
     * CostType.values()[2], so both ends need the same enum declaration order.
     */
    protected MyTrack(Parcel in) {
        trackId = in.readLong();
        startTrack = (GeocodeDescription) in.readSerializable();
        endTrack = (GeocodeDescription) in.readSerializable();
        trackDate = in.readLong();
        cost = in.readInt();
        int tmpCostType = in.readInt();
        costType = tmpCostType == -1 ? null : CostType.values()[tmpCostType];
        peopleCount = in.readInt();
        offers = new ArrayList<>();
        // Offers are read into a new ArrayList using AutostopMessage's class loader, so each
        // element must be of a type Parcel.writeList can write.
        in.readList(offers, AutostopMessage.class.getClassLoader());
        pelnodexUser = in.readParcelable(AutoStopUser.class.getClassLoader());
        int tmpUsertype = in.readInt();
        this.usertype = tmpUsertype == -1 ? null : UserType.values()[tmpUsertype];
        hasNewPassengers = in.readByte() != 0;
    }

    /**
     * Offers are converted one by one in the proto's order, and hasNewPassengers keeps its default
     * true.
     */
    public MyTrack(AutostopMessages.MyTrackProto track) {
        trackId = track.trackId;
        startTrack = new GeocodeDescription(track.startTrack);
        endTrack = new GeocodeDescription(track.endTrack);
        trackDate = track.trackDate;
        cost = track.cost;
        costType = CostType.fromValue(track.costType);
        peopleCount = track.peopleCount;
        offers = new ArrayList<>();
        for (AutostopMessages.AutostopMessageProto offer : track.offers) {
            offers.add(new AutostopMessage(offer));
        }
        pelnodexUser = new AutoStopUser(track.pelnodexUser);
        usertype = UserType.fromValue(track.userType);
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

    public List<AutostopMessage> getOffers() {
        return offers;
    }

    /**
     * Returns a new list holding only messages typed ACCEPT or OFFER, in their original order.
     * Every other type is skipped, and the stored list is not changed. For example, offers typed
     * OFFER, ACCEPT and any third type give a list of the first two.
     */
    public List<AutostopMessage> getFineOffers() {
        List<AutostopMessage> offersList = new ArrayList<>();
        for (AutostopMessage autostopMessage : offers) {
            switch (autostopMessage.getMessageType()) {
                case ACCEPT:
                case OFFER:
                    offersList.add(autostopMessage);
                    break;
            }
        }
        return offersList;
    }

    public void setOffers(List<AutostopMessage> offers) {
        this.offers = offers;
    }

    public AutoStopUser getPelnodexUser() {
        return pelnodexUser;
    }

    public void setPelnodexUser(AutoStopUser pelnodexUser) {
        this.pelnodexUser = pelnodexUser;
    }

    public UserType getUsertype() {
        return usertype;
    }

    public void setUsertype(UserType usertype) {
        this.usertype = usertype;
    }

    public boolean hasNewPassengers() {
        return hasNewPassengers;
    }

    public void setShowNewPassengers(boolean hasNewPassengers) {
        this.hasNewPassengers = hasNewPassengers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire layout read back by MyTrack(Parcel): id, start, end, date, cost,
     * cost type ordinal, people count, offers, user, user type ordinal, and the new-passengers
     * byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(trackId);
        // The places go through Java serialization, so GeocodeDescription must be Serializable.
        dest.writeSerializable(startTrack);
        dest.writeSerializable(endTrack);
        dest.writeLong(trackDate);
        dest.writeInt(cost);
        dest.writeInt(costType == null ? -1 : costType.ordinal());
        dest.writeInt(peopleCount);
        dest.writeList(offers);
        dest.writeParcelable(pelnodexUser, flags);
        dest.writeInt(usertype == null ? -1 : usertype.ordinal());
        // The boolean is written as 1 or 0 because it is read back by comparing the byte to zero.
        dest.writeByte((byte) (hasNewPassengers ? 1 : 0));
    }

    /**
     * Android uses this factory to rebuild instances from a Parcel and to allocate typed arrays.
     */
    @SuppressWarnings("unused")
    public static final Creator<MyTrack> CREATOR = new Creator<MyTrack>() {
        @Override
        public MyTrack createFromParcel(Parcel in) {
            return new MyTrack(in);
        }

        @Override
        public MyTrack[] newArray(int size) {
            return new MyTrack[size];
        }
    };
}
