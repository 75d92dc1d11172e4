/*
 * Holds a titled description that Gson reads, and prints it as title and text together.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferDescription(
        @SerializedName(value = "description")
        val description : String,

        @SerializedName(value = "title")
        val title : String

) : Serializable {

        /**
         * For example, title "Engine" and description "2.0" give "Engine: 2.0".
         */
        override fun toString(): String {
                return "$title: $description"
        }
}
