/*
 * Holds one vehicle history event as a Gson-mapped network model that can also travel as a
 * Parcelable or Serializable. writeToParcel and CREATOR.createFromParcel must stay in step: the
 * event string goes first, then the date long, then the details list, then the history type's int
 * value. Reordering or adding a field on only one side misreads every later value.
 */
package pl.lorletix.libraries.network.model.dashboard.vehicle

import android.os.Parcel
import android.os.Parcelable
import app.roadservice.model.VehicleHistoryType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VehicleHistory(
        @Expose @SerializedName("vehicleEvent")
        val vehicleEvent: String,
        @Expose @SerializedName("vehicleEventDate")
        val vehicleEventDate: Long,
        @Expose @SerializedName("vehicleEventDetails")
        val vehicleEventDetails: List<VehicleHistoryDetails>,
        @Expose @SerializedName("vehicleHistoryType")
        val vehicleHistoryType: VehicleHistoryType
): Serializable, Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(vehicleEvent)
                parcel.writeLong(vehicleEventDate)
                parcel.writeList(vehicleEventDetails)
                // The type is stored as its int value, and createFromParcel turns it back with
                // VehicleHistoryType.findByValue, so the two must agree on that mapping.
                parcel.writeInt(vehicleHistoryType.value)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<VehicleHistory> {

                        override fun createFromParcel(parcel: Parcel): VehicleHistory {
                                // A null event string falls back to "". readList fills an untyped
                                // list, using the details class's class loader to rebuild its
                                // elements.
                                return VehicleHistory(
                                        parcel.readString()?:"" ,
                                        parcel.readLong(),
                                        // read the raw list, then keep only the detail entries
                                        ArrayList<Any?>().apply { parcel.readList(this, VehicleHistoryDetails::class.java.classLoader) }.filterIsInstance(VehicleHistoryDetails::class.java),
                                        VehicleHistoryType.findByValue(parcel.readInt())
                                )
                        }

                        override fun newArray(size: Int): Array<VehicleHistory?> = arrayOfNulls(size)
                }
        }
}
