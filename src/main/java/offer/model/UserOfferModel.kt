/*
 * Pairs one car offer with its optional dealer and photo list; the offer is read from the JSON
 * field "offer".
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserOfferModel(
    @SerializedName("dealer")
    var dealer: DealerModel?,
    @SerializedName("offer")
    var offerBasicModel: CarOffer,
    @SerializedName("photoList")
    var photoList: ArrayList<PhotoModel>?
) : Serializable
