/*
 * Holds one numeric vehicle statistic as a float value paired with an int ranking place. Gson
 * annotations map it from JSON, and it can be moved by Java serialization or an Android Parcel.
 * The Parcel constructor reads the two fields in the order writeToParcel writes them, value first.
 */
package pl.lorletix.libraries.network.model.dashboard.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleData implements Serializable, Parcelable
{
    private static final long serialVersionUID = 5400577438208731795L;

    @SerializedName("rankingPlace")
    @Expose
    private int rankingPlace;

    @SerializedName("value")
    @Expose
    private float value;
    
    public int getRankingPlace() { return rankingPlace; }

    public float getValue() { return value; }

    public void setRankingPlace(int rankingPlace) { this.rankingPlace = rankingPlace; }

    public void setValue(float value) { this.value = value; }

    @Override
    public boolean equals(Object object)
    {
        if (this == object)
            return true;

        if (object == null || getClass() != object.getClass())
            return false;
        
        VehicleData data = (VehicleData) object;
        
        // Float.compare treats two NaN values as equal and +0.0f and -0.0f as different, unlike
        // ==, so equals stays reflexive even for NaN.
        if (Float.compare(data.value, value) != 0)
            return false;
        
        return rankingPlace == data.rankingPlace;
    }

    @Override
    public int hashCode()
    {
        // The != test is false for both zeros, so +0.0f and -0.0f hash to 0 and other values use
        // their raw bits; for value 0 and rankingPlace 3 the result is 3.
        int result = (value != +0.0f ? Float.floatToIntBits(value) : 0);
        return 31 * result + rankingPlace;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeFloat(value);
        out.writeInt(rankingPlace);
    }

    public VehicleData()
    {

    }

    public VehicleData(float value, int rankingPlace)
    {
        this.value = value;
        this.rankingPlace = rankingPlace;
    }

    public static final Parcelable.Creator<VehicleData> CREATOR = new Parcelable.Creator<VehicleData>()
    {
        @Override
        public VehicleData createFromParcel(Parcel parcel)
        {
            return new VehicleData(parcel);
        }

        @Override
        public VehicleData[] newArray(int size)
        {
            return new VehicleData[size];
        }
    };
    
    private VehicleData(Parcel parcel)
    {
        // Reads value before rankingPlace to mirror writeToParcel; swapping the two reads would
        // mix up the fields.
        this.value = parcel.readFloat();
        this.rankingPlace = parcel.readInt();
    }
}
