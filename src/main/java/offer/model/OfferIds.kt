/*
 * Wraps a list of offer ids that is carried under the JSON key "offersIds".
 */
package offer.model

import com.google.gson.annotations.SerializedName

data class OfferIds(
        @SerializedName("offersIds")
        var offerIds: ArrayList<Long>

) {
    override fun toString(): String {
        return "OfferIdsModel(offerIds=$offerIds)"
    }

}
