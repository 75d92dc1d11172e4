/*
 * Characteristic mapped from JSON by Gson field names. @Parcelize generates the Parcelable code
 * from the constructor properties, and Serializable also lets it travel in bundles.
 */
package pl.lorletix.features.jalmevio.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Parcelize
data class CharacteristicDto(
    @SerializedName("availableForVehicleType") val availableForVehicleType: ArrayList<Int>,
    @SerializedName("category") val category: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: String
) : Serializable, Parcelable {

    /**
     * String conversion yields only displayName.
     */
    override fun toString(): String {
        return displayName
    }
}
