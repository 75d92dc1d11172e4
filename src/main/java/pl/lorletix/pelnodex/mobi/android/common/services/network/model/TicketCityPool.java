/*
 * Holds a city and its ticket pool count, read from a TicketCityPoolProto, and can travel through
 * an Android Parcel. getType and getCount expose the same two fields as getTicketCityType and
 * getTicketsPool.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import pl.lorletix.protocol.messages.CommonMessages;
import app.roadservice.model.PolishCity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.sectionpoi.TicketCity;

public class TicketCityPool implements Parcelable, TicketCity{

    private PolishCity ticketCityType;
    private int ticketsPool;

    public TicketCityPool(CommonMessages.TicketCityPoolProto ticketCityPool) {
        this.ticketCityType = PolishCity.valueOf(ticketCityPool.getTicketCityType());
        this.ticketsPool = ticketCityPool.getTicketsPool();
    }

    public PolishCity getTicketCityType() {
        return ticketCityType;
    }

    public int getTicketsPool() {
        return ticketsPool;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The city is written as its ordinal, or -1 for null, so both ends need the same
        // PolishCity declaration order.
        dest.writeInt(this.ticketCityType == null ? -1 : this.ticketCityType.ordinal());
        dest.writeInt(this.ticketsPool);
    }

    /**
     * Reads the city ordinal and then the count, matching writeToParcel; -1 gives a null city, and
     * 0 gives PolishCity.values()[0].
     */
    protected TicketCityPool(Parcel in) {
        int tmpTicketCityType = in.readInt();
        this.ticketCityType = tmpTicketCityType == -1 ? null : PolishCity.values()[tmpTicketCityType];
        this.ticketsPool = in.readInt();
    }

    /**
     * Android uses this factory to rebuild instances from a Parcel.
     */
    public static final Creator<TicketCityPool> CREATOR = new Creator<TicketCityPool>() {
        @Override
        public TicketCityPool createFromParcel(Parcel source) {
            return new TicketCityPool(source);
        }

        @Override
        public TicketCityPool[] newArray(int size) {
            return new TicketCityPool[size];
        }
    };

    public PolishCity getType() {
        return ticketCityType;
    }

    public int getCount() {
        return ticketsPool;
    }
}
