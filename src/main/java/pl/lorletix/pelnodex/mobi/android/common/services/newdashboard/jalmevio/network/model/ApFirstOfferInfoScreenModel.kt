/*
 * Holds the four header and info-card strings of a first-offer info screen, mapped from JSON by
 * Gson and passed between components as a Parcelable or Serializable. writeToParcel stores the
 * strings in constructor order and CREATOR reads them back by position, so both lists must stay
 * aligned.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.newdashboard.jalmevio.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApFirstOfferInfoScreenModel (
    @SerializedName("headerBoldText")
    var headerBoldText: String,
    @SerializedName("headerThinText")
    var headerThinText: String,
    @SerializedName("infoCardBoldText")
    var infoCardBoldText: String,
    @SerializedName("infoCardThinText")
    var infoCardThinText: String
) : Parcelable, Serializable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(headerBoldText)
            writeString(headerThinText)
            writeString(infoCardBoldText)
            writeString(infoCardThinText)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApFirstOfferInfoScreenModel> = object : Parcelable.Creator<ApFirstOfferInfoScreenModel> {
            // Reads in the order writeToParcel wrote them: header bold, header thin, card bold,
            // card thin. A null at any position throws from the !! assertion.
            override fun createFromParcel(source: Parcel): ApFirstOfferInfoScreenModel = ApFirstOfferInfoScreenModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<ApFirstOfferInfoScreenModel?> = arrayOfNulls(size)
        }
    }
}
