/*
 * Holds one time range of two longs plus two flags. Nothing here changes it after construction. It
 * compares by value and can be passed between Android components as a Parcelable. Instances come
 * either from the public constructor or from a Parcel through CREATOR, which reads the fields back
 * in the same order writeToParcel wrote them.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

public class CarRepairShopTimeRangeModel implements Parcelable {
    /**
     * start and end are plain longs. Nothing in this class gives them a unit or checks that start
     * comes before end.
     */
    private long start;

    private long end;

    private boolean opened;

    private boolean weekendCall;

    public CarRepairShopTimeRangeModel(long start, long end, boolean opened, boolean weekendCall) {
        this.start = start;
        this.end = end;
        this.opened = opened;
        this.weekendCall = weekendCall;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isWeekendCall() {
        return weekendCall;
    }

    /**
     * Two ranges are equal only when the runtime classes are identical and all four fields match,
     * so an instance of a subclass never equals an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CarRepairShopTimeRangeModel that = (CarRepairShopTimeRangeModel) o;

        if (start != that.start) return false;
        if (end != that.end) return false;
        if (opened != that.opened) return false;
        return weekendCall == that.weekendCall;

    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR-ing its high and low 32 bits, each boolean adds 1
        // or 0, and every step multiplies by 31. Example: start 1, end 2, both flags false gives
        // 1, then 1*31+2=33, then 33*31=1023, then 1023*31=31713.
        int result = (int) (start ^ (start >>> 32));
        result = 31 * result + (int) (end ^ (end >>> 32));
        result = 31 * result + (opened ? 1 : 0);
        result = 31 * result + (weekendCall ? 1 : 0);
        return result;
    }

    /* Parcelable */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes both longs and then each flag as a single byte of 1 or 0. The Parcel constructor
        // must read in exactly this order, or later fields are read from the wrong positions.
        dest.writeLong(this.start);
        dest.writeLong(this.end);
        dest.writeByte(this.opened ? (byte) 1 : (byte) 0);
        dest.writeByte(this.weekendCall ? (byte) 1 : (byte) 0);
    }

    protected CarRepairShopTimeRangeModel(Parcel in) {
        this.start = in.readLong();
        this.end = in.readLong();
        // Any nonzero byte reads back as true, not only the 1 that writeToParcel writes.
        this.opened = in.readByte() != 0;
        this.weekendCall = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CarRepairShopTimeRangeModel> CREATOR = new Parcelable.Creator<CarRepairShopTimeRangeModel>() {
        @Override
        public CarRepairShopTimeRangeModel createFromParcel(Parcel source) {
            return new CarRepairShopTimeRangeModel(source);
        }

        @Override
        public CarRepairShopTimeRangeModel[] newArray(int size) {
            return new CarRepairShopTimeRangeModel[size];
        }
    };
}
