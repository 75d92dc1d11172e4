/*
 * Pairs a filter name with a FiltersModel for Gson and Android parcels, writing the name as a
 * string and the filter through Java serialization.
 */
package pl.lorletix.features.jalmevio.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import offer.model.FiltersModel

import java.io.Serializable

data class SuggestedFilter(
        @SerializedName("filterName") var filterName: String,
        @SerializedName("filter") var filter: FiltersModel
): Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterName)
        parcel.writeSerializable(filter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuggestedFilter> {
        override fun createFromParcel(parcel: Parcel): SuggestedFilter {
            val name = parcel.readString()!!
            // readSerializable returns a plain Serializable, so the result is cast back to
            // FiltersModel, and it must be read after the name to match the write order.
            val filter = parcel.readSerializable() as FiltersModel
            return SuggestedFilter(filterName = name,filter = filter)
        }

        override fun newArray(size: Int): Array<SuggestedFilter?> {
            return arrayOfNulls(size)
        }
    }
}
