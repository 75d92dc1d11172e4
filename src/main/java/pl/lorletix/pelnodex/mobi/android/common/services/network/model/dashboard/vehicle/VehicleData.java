/*
 * Holds a float value paired with a ranking place, mapped from JSON keys by Gson and passable
 * through an Android Parcel or Java serialization. Equality and hashing use both fields. The
 * parcel writer and the Parcel constructor use the same order, value then rankingPlace, and must
 * keep it.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleData implements Parcelable, Serializable {

    private static final long serialVersionUID = 5400577438208731795L;

    @Expose
    @SerializedName(value = "value")
    private float value;

    @Expose
    @SerializedName(value = "rankingPlace")
    private int rankingPlace;

    public VehicleData(float value, int rankingPlace) {
        this.value = value;
        this.rankingPlace = rankingPlace;
    }

    /**
     * Leaves both fields at 0 until the setters or a deserializer fill them.
     */
    public VehicleData() {

    }

    public float getValue() {
        return value;
    }

    public int getRankingPlace() {
        return rankingPlace;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        VehicleData that = (VehicleData) o;

        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==.
        if (Float.compare(that.value, value) != 0) {
            return false;
        }
        return rankingPlace == that.rankingPlace;

    }

    @Override
    public int hashCode() {
        // -0.0f == +0.0f is true, so both zeros hash to 0. Equals still tells them apart, which is
        // allowed because unequal objects may share a hash.
        int result = (value != +0.0f ? Float.floatToIntBits(value) : 0);
        result = 31 * result + rankingPlace;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the order writeToParcel writes: the float, then the int.
     */
    private VehicleData(Parcel in) {
        value = in.readFloat();
        rankingPlace = in.readInt();
    }

    public static final Creator<VehicleData> CREATOR = new Creator<VehicleData>() {
        public VehicleData createFromParcel(Parcel in) {
            return new VehicleData(in);
        }

        public VehicleData[] newArray(int size) {
            return new VehicleData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(value);
        dest.writeInt(rankingPlace);
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setRankingPlace(int rankingPlace) {
        this.rankingPlace = rankingPlace;
    }
}
