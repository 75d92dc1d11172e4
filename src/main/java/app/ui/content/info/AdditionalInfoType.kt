/*
 * Holds only the numeric type discriminator the parser uses to choose the concrete info model.
 */
package app.ui.content.info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdditionalInfoType(
    @Expose
    @SerializedName("type")
    val type: Int
) : AdditionalInfo() {
    enum class Kind(val type: Int) {
        UNKNOWN(0),
        YU(1);
    }
}
