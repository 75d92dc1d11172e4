/*
 * Holds the temporary photo id that is carried under the JSON key "photosTempId".
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TempPicture(
        @SerializedName(value = "photosTempId")
        val id: String
) : Serializable {
    override fun toString(): String {
        return "TempPicture(id=$id)"
    }

}
