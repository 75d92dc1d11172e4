/*
 * Pairs a district name with its numeric id for Gson and Android parcels, writing the name before
 * the id.
 */
package pl.lorletix.features.jalmevio.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class District (
    @SerializedName("name")
    val districtName: String,
    @SerializedName("id")
    val id: Int
): Serializable, Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, and a null name becomes an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readInt()) {
    }

    fun isNameBlank() = districtName.isBlank()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(districtName)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return districtName
    }

    companion object CREATOR : Parcelable.Creator<District> {
        override fun createFromParcel(parcel: Parcel): District {
            return District(parcel)
        }

        override fun newArray(size: Int): Array<District?> {
            return arrayOfNulls(size)
        }

        /**
         * Gives a placeholder with an empty name and id 0, for which isNameBlank returns true.
         */
        fun createEmpty() = District("", 0)
    }
}
