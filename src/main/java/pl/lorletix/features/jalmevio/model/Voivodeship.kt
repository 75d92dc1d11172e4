/*
 * Represents a voivodeship and its districts, with Gson key names and a Parcelable form. The id -1
 * marks the whole-country entry built by createWholeCountry and detected by isWholeCountry.
 */
package pl.lorletix.features.jalmevio.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Voivodeship(@SerializedName("id") val id: Int,
                       @SerializedName("name") val voivodeshipName: String,
                       @SerializedName("districts") var districts: List<District> = arrayListOf()) : Serializable, Parcelable {

    /**
     * The primary constructor starts districts as an empty list, and readList then appends the
     * parcelled districts into it; a null name becomes "".
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "") {
        parcel.readList(districts, Model::class.java.classLoader)
    }

    fun isWholeCountry() = id == -1

    override fun toString() = voivodeshipName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(voivodeshipName)
        parcel.writeList(districts)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Voivodeship> {
        override fun createFromParcel(parcel: Parcel) = Voivodeship(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Voivodeship?>(size)
        fun createWholeCountry() = Voivodeship(id = -1, voivodeshipName = "cała Polska", districts = arrayListOf())
    }
}
