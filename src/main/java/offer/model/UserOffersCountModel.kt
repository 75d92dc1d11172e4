/*
 * Holds two offer counts read from the offersCount and offersArchiveCount keys, and is
 * Serializable so it can be passed between components.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserOffersCountModel(
        @SerializedName("offersCount")
        var offersCount: Int,
        @SerializedName("offersArchiveCount")
        var offersArchiveCount: Int
):Serializable
