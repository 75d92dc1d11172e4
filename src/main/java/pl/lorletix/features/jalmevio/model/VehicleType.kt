/*
 * Holds a vehicle type id and name for Gson and Android parcels, and toString returns only the
 * name.
 */
package pl.lorletix.features.jalmevio.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VehicleType(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String
    ): Serializable, Parcelable {

    override fun toString() = name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
        }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleType> {
        override fun createFromParcel(parcel: Parcel): VehicleType {
            // Arguments are evaluated left to right, so the int is read before the string, as
            // writeToParcel writes them, and the name is read as non-null because writeToParcel
            // writes a non-null name.
            return VehicleType(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VehicleType?> {
            return arrayOfNulls(size)
        }
    }
}
