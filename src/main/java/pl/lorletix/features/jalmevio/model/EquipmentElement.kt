/*
 * Describes one equipment item with its id, name, group id, optional category and the vehicle type
 * ids it applies to, for Gson and Android parcels. writeToParcel and createFromParcel use the same
 * fixed order: id, name, group id, category, then a list of ints prefixed by its count, so a
 * change to one must be mirrored in the other.
 */
package pl.lorletix.features.jalmevio.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EquipmentElement(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name : String,
        @SerializedName("groupId") val groupId: Int,
        @SerializedName("categoryName") val categoryName: String?,
        @SerializedName("availableForVehicleType") val availableForVehicleType: ArrayList<Int>
) : Serializable, Parcelable {
    override fun toString() = name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(groupId)
        parcel.writeString(categoryName)
        // The size comes first so the creator knows how many ints to read; for example [2, 5] is
        // written as 2, 2, 5.
        parcel.writeInt(availableForVehicleType.size)
        for (i in availableForVehicleType){
            parcel.writeInt(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EquipmentElement> {
        override fun createFromParcel(parcel: Parcel): EquipmentElement {
            val id = parcel.readInt()
            val name = parcel.readString()!!
            val groupId = parcel.readInt()
            // categoryName may be null and then comes back as null.
            val categoryName = parcel.readString()
            val size = parcel.readInt()
            val list = ArrayList<Int>()
            for(i in 0 until size){
                list.add(parcel.readInt())
            }
            return EquipmentElement(id,name,groupId,categoryName,list)
        }

        override fun newArray(size: Int): Array<EquipmentElement?> {
            return arrayOfNulls(size)
        }
    }
}
