/*
 * Holds a title and description pair that Gson maps and Parcelable writes as two strings, title
 * first. The parcel constructor reads them back in that same order.
 */
package pl.lorletix.libraries.network.model.dashboard.vehicle

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VehicleHistoryDetails(
        @Expose @SerializedName("title")
        val title: String,
        @Expose @SerializedName("description")
        val description: String
): Serializable, Parcelable {
        /**
         * Each null string read back becomes "", so a detail never holds a null title or
         * description after a parcel round trip.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString() ?: "",
                parcel.readString() ?: "") {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(description)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Naming the companion CREATOR gives Android the static creator it needs when rebuilding
         * these entries, including inside VehicleHistory's details list.
         */
        companion object CREATOR : Parcelable.Creator<VehicleHistoryDetails> {
                override fun createFromParcel(parcel: Parcel): VehicleHistoryDetails {
                        return VehicleHistoryDetails(parcel)
                }

                override fun newArray(size: Int): Array<VehicleHistoryDetails?> {
                        return arrayOfNulls(size)
                }
        }
}
