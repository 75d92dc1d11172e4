/*
 * Holds the two splash-screen strings, deserialized by Gson and sent as a Parcelable through a
 * write/read pair that must keep the same field order.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.newdashboard.jalmevio.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApSplashScreenModel (
    @SerializedName("splashScreenThinText")
    var splashScreenThinText: String,
    @SerializedName("splashScreenBoldText")
    var splashScreenBoldText: String
) : Parcelable, Serializable {

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Thin text goes first, then bold text. createFromParcel assigns the first string read to
     * splashScreenThinText, so changing the order on only one side swaps the two texts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(splashScreenThinText)
            writeString(splashScreenBoldText)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApSplashScreenModel> = object : Parcelable.Creator<ApSplashScreenModel> {
            override fun createFromParcel(source: Parcel): ApSplashScreenModel = ApSplashScreenModel(
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<ApSplashScreenModel?> = arrayOfNulls(size)
        }
    }
}
