/*
 * Pairs an offer list with a count read separately from JSON; nothing ties offerCount to
 * offerList.size.
 */
package offer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Offers(@SerializedName("offerCount")
                  var offerCount: Int,
                  @SerializedName("offerList")
                  val offerList: ArrayList<Offer> = ArrayList()) : Serializable
