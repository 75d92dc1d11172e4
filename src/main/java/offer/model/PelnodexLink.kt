/*
 * Holds one URL read from the JSON key OFFER_SEARCH_LIST_MOBILE; it stays null when that key is
 * absent.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PelnodexLink(
    @SerializedName("OFFER_SEARCH_LIST_MOBILE")
    var urlComperia: String? = null
) : Serializable
