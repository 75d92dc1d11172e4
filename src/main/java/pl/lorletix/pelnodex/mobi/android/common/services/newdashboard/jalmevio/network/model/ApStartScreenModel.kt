/*
 * Holds the three button labels of a start screen, read from JSON by Gson and moved between
 * components as a Parcelable or Serializable, with writeToParcel and CREATOR sharing one field
 * order.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.newdashboard.jalmevio.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key for userOffersButtonText is userOfferList rather than the property name, so the
 * payload must use that key for this label.
 */
data class ApStartScreenModel (
    @SerializedName("addNewOfferButtonText")
    var addNewOfferButtonText: String,
    @SerializedName("searchButtonText")
    var searchButtonText: String,
    @SerializedName("userOfferList")
    var userOffersButtonText: String
) : Parcelable, Serializable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(addNewOfferButtonText)
            writeString(searchButtonText)
            writeString(userOffersButtonText)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApStartScreenModel> = object : Parcelable.Creator<ApStartScreenModel> {
            // The third string read is the user-offers label, matching its third place in
            // writeToParcel.
            override fun createFromParcel(source: Parcel): ApStartScreenModel = ApStartScreenModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<ApStartScreenModel?> = arrayOfNulls(size)
        }
    }
}
