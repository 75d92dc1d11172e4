/*
 * One vehicle history event: its name, timestamp, details and VehicleHistoryType. Gson maps it
 * from JSON, and it passes between Android components by Parcel or Java serialization.
 * writeToParcel and the Parcel constructor must keep the same field order: string, long, string,
 * then the type as an int.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.roadservice.model.VehicleHistoryType;

public class VehicleHistory implements Parcelable, Serializable {

    private static final long serialVersionUID = 1434204624535227478L;

    @Expose
    @SerializedName(value = "vehicleEvent")
    private String vehicleEvent;

    @Expose
    @SerializedName(value = "vehicleEventDate")
    private long vehicleEventDate;

    @Expose
    @SerializedName(value = "vehicleEventDetails")
    private String vehicleEventDetails;

    @Expose
    @SerializedName(value = "vehicleHistoryType")
    private VehicleHistoryType vehicleHistoryType;

    public VehicleHistory(String vehicleEvent, long vehicleEventDate, String vehicleEventDetails, VehicleHistoryType vehicleHistoryType) {
        this.vehicleEvent = vehicleEvent;
        this.vehicleEventDate = vehicleEventDate;
        this.vehicleEventDetails = vehicleEventDetails;
        this.vehicleHistoryType = vehicleHistoryType;
    }

    public String getVehicleEvent() {
        return vehicleEvent;
    }

    public long getVehicleEventDate() {
        return vehicleEventDate;
    }

    public String getVehicleEventDetails() {
        return vehicleEventDetails;
    }

    public VehicleHistoryType getVehicleHistoryType() {
        return vehicleHistoryType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vehicleEvent);
        dest.writeLong(this.vehicleEventDate);
        dest.writeString(this.vehicleEventDetails);
        // The enum is written by ordinal, with -1 for null. For example, the third constant goes
        // out as 2, so reordering the enum's constants changes how already written parcels decode.
        dest.writeInt(this.vehicleHistoryType == null ? -1 : this.vehicleHistoryType.ordinal());
    }

    /**
     * Used by CREATOR to rebuild an instance from data written by writeToParcel.
     */
    protected VehicleHistory(Parcel in) {
        this.vehicleEvent = in.readString();
        this.vehicleEventDate = in.readLong();
        this.vehicleEventDetails = in.readString();
        int tmpVehicleHistoryType = in.readInt();
        // -1 restores null. Any other value indexes values() to get the constant back from its
        // ordinal.
        this.vehicleHistoryType = tmpVehicleHistoryType == -1 ? null : VehicleHistoryType.values()[tmpVehicleHistoryType];
    }

    /**
     * Android needs this static CREATOR field to unparcel VehicleHistory objects and arrays.
     */
    public static final Parcelable.Creator<VehicleHistory> CREATOR = new Parcelable.Creator<VehicleHistory>() {
        @Override
        public VehicleHistory createFromParcel(Parcel source) {
            return new VehicleHistory(source);
        }

        @Override
        public VehicleHistory[] newArray(int size) {
            return new VehicleHistory[size];
        }
    };

    public void setVehicleEvent(String vehicleEvent) {
        this.vehicleEvent = vehicleEvent;
    }

    public void setVehicleEventDate(long vehicleEventDate) {
        this.vehicleEventDate = vehicleEventDate;
    }

    public void setVehicleEventDetails(String vehicleEventDetails) {
        this.vehicleEventDetails = vehicleEventDetails;
    }

    public void setVehicleHistoryType(VehicleHistoryType vehicleHistoryType) {
        this.vehicleHistoryType = vehicleHistoryType;
    }
}
