/*
 * Carries four screen configurations, filled by Gson from JSON through the serialized names, and
 * passes them between Android components as a Parcelable or Serializable. Writing and reading hand
 * off to each nested model in turn, so the parcel holds the four blocks back to back with no
 * header or count.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.newdashboard.jalmevio.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PelnodexConfigModel(
        @SerializedName("apSplashScreen")
        var apSplashScreen: ApSplashScreenModel,
        @SerializedName("apStartScreen")
        var apStartScreen: ApStartScreenModel,
        @SerializedName("apFirstOfferInfoScreen")
        var apFirstOfferInfoScreen: ApFirstOfferInfoScreenModel,
        @SerializedName("apAddNewOfferScreen")
        var apAddNewOfferScreen: ApAddNewOfferScreenModel
) : Parcelable, Serializable {
    override fun describeContents() = 0

    /**
     * The write order (splash, start, first offer info, add new offer) must match the read order
     * in createFromParcel; swapping either side makes each nested creator read another model's
     * bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        apSplashScreen.writeToParcel(parcel, flags)
        apStartScreen.writeToParcel(parcel, flags)
        apFirstOfferInfoScreen.writeToParcel(parcel, flags)
        apAddNewOfferScreen.writeToParcel(parcel, flags)
    }

    /**
     * Declared as a companion named CREATOR so it compiles to the static CREATOR field that
     * Android's unparceling looks up.
     */
    companion object CREATOR : Parcelable.Creator<PelnodexConfigModel> {
        override fun createFromParcel(parcel: Parcel): PelnodexConfigModel {
            return with(parcel) {
                PelnodexConfigModel(
                        ApSplashScreenModel.CREATOR.createFromParcel(this),
                        ApStartScreenModel.CREATOR.createFromParcel(this),
                        ApFirstOfferInfoScreenModel.CREATOR.createFromParcel(this),
                        ApAddNewOfferScreenModel.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<PelnodexConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
