/*
 * Detailed info for the YU kind, with a registration number and an offer price.
 */
package app.ui.content.info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdditionalInfoYu(
    @Expose
    @SerializedName("regNumber")
    val regNumber: String,
    @Expose
    @SerializedName("offerPrice")
    val offerPrice: Int,
) : AdditionalInfo()
