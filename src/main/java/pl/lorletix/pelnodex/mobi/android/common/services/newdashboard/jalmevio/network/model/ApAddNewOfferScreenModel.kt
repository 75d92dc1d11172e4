/*
 * Carries six display strings for an add-offer screen. Gson fills them from the JSON keys named in
 * @SerializedName, and the object travels between Android components as a Parcelable or
 * Serializable. writeToParcel and CREATOR.createFromParcel form one round trip: the strings are
 * written in constructor order and read back by position in that same order.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.newdashboard.jalmevio.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApAddNewOfferScreenModel (
    @SerializedName("newPelnodexCarOfferBoldText")
    var newPelnodexCarOfferBoldText: String,
    @SerializedName("newPelnodexCarOfferThinText")
    var newPelnodexCarOfferThinText: String,
    @SerializedName("newOtherCarOfferButtonText")
    var newOtherCarOfferButtonText: String,
    @SerializedName("addNewOfferBoldText")
    var addNewOfferBoldText: String,
    @SerializedName("addNewOfferThinText")
    var addNewOfferThinText: String,
    @SerializedName("addNewOfferButtonText")
    var addNewOfferButtonText: String
) : Parcelable, Serializable {

    override fun describeContents() = 0

    /**
     * The write order is the parcel layout. Reordering these calls without matching
     * createFromParcel would put each text into a different property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(newPelnodexCarOfferBoldText)
            writeString(newPelnodexCarOfferThinText)
            writeString(newOtherCarOfferButtonText)
            writeString(addNewOfferBoldText)
            writeString(addNewOfferThinText)
            writeString(addNewOfferButtonText)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApAddNewOfferScreenModel> = object : Parcelable.Creator<ApAddNewOfferScreenModel> {
            // Each readString()!! throws a NullPointerException if the parcel holds null at that
            // position, so a round trip needs all six values to be non-null.
            override fun createFromParcel(source: Parcel): ApAddNewOfferScreenModel = ApAddNewOfferScreenModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<ApAddNewOfferScreenModel?> = arrayOfNulls(size)
        }
    }
}
