/*
 * Wraps the list of suggested filters received under the "suggestedFilters" key and parcels it as
 * a count followed by each entry.
 */
package pl.lorletix.features.jalmevio.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SuggestedFilters(
        @SerializedName("suggestedFilters") var suggestedFilters: ArrayList<SuggestedFilter>
): Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(suggestedFilters.size)
        for(f in suggestedFilters){
            // Entries are written without any class marker, so createFromParcel must read them
            // with SuggestedFilter.createFromParcel directly, once for each counted item.
            f.writeToParcel(parcel,flags)
        }
    }



    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuggestedFilters> {
        override fun createFromParcel(parcel: Parcel): SuggestedFilters {
            // A count of 0 gives an empty list.
            val size = parcel.readInt()
            val arr = ArrayList<SuggestedFilter>()
            for (i in 0 until size){
                arr.add(SuggestedFilter.createFromParcel(parcel))
            }
            return SuggestedFilters(suggestedFilters = arr)
        }

        override fun newArray(size: Int): Array<SuggestedFilters?> {
            return arrayOfNulls(size)
        }
    }
}
