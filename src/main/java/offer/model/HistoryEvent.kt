/*
 * One dated, named, typed entry in a car's history, with optional OfferDescription details,
 * serialized through Gson.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HistoryEvent(
        @SerializedName("date")
        val date: Long,

        @SerializedName("details")
        val details: ArrayList<OfferDescription> = arrayListOf(),

        @SerializedName("name")
        val name: String,

        @SerializedName("type")
        val type: CarHistoryEventType
) : Serializable
