/*
 * Holds an offer list, its categories and offerCount; either list may be null, but the count may
 * not.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserOfferResultModel(
    @SerializedName("categories")
    var categories: ArrayList<UserOfferCategorieModel>?,
    @SerializedName("offerCount")
    var offerCount: Int,
    @SerializedName("offerList")
    var offerList: ArrayList<UserOfferModel>?
) : Serializable
