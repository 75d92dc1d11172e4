/*
 * Holds a shop's time range as two longs plus two flags (opened and weekendCall), passes it
 * between components as a Parcelable, and compares it by all four values. The parcel layout is
 * long, long, byte, byte, and the read side must follow it.
 */
package pl.lorletix.libraries.network.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

public class CarRepairShopTimeRangeModel implements Parcelable {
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

    public long getEnd() {
        return end;
    }

    public long getStart() {
        return start;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isWeekendCall() {
        return weekendCall;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CarRepairShopTimeRangeModel that = (CarRepairShopTimeRangeModel) o;

        if (start != that.start) {
            return false;
        }
        if (end != that.end) {
            return false;
        }
        if (opened != that.opened) {
            return false;
        }
        return weekendCall == that.weekendCall;

    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR-ing its two 32-bit halves, and each boolean adds 1
        // or 0; e.g. start 0, end 0, opened true, weekendCall false gives ((0*31+0)*31+1)*31+0 =
        // 31.
        int result = (int) (start ^ (start >>> 32));
        result = 31 * result + (int) (end ^ (end >>> 32));
        result = 31 * result + (opened ? 1 : 0);
        result = 31 * result + (weekendCall ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarRepairShopTimeRangeModel> CREATOR = new Creator<CarRepairShopTimeRangeModel>() {
        @Override
        public CarRepairShopTimeRangeModel createFromParcel(Parcel source) {
            return new CarRepairShopTimeRangeModel(source);
        }

        @Override
        public CarRepairShopTimeRangeModel[] newArray(int size) {
            return new CarRepairShopTimeRangeModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.start);
        dest.writeLong(this.end);
        // Each flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.opened ? (byte) 1 : (byte) 0);
        dest.writeByte(this.weekendCall ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the two longs before the two flag bytes, the order writeToParcel uses.
     */
    public CarRepairShopTimeRangeModel(Parcel in) {
        this.start = in.readLong();
        this.end = in.readLong();
        // Any non-zero byte reads as true, matching the 1/0 encoding written by writeToParcel.
        this.opened = in.readByte() != 0;
        this.weekendCall = in.readByte() != 0;
    }
}
