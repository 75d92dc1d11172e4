package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Offer(

        @SerializedName(value = "offer")
        var offerDetails: OfferDetails,

        @SerializedName(value = "photoList")
        var photoList: ArrayList<Picture>? = ArrayList(),

        @SerializedName(value = "vehicleHistory")
        var carHistory: VehicleHistory2?,

        @SerializedName(value = "dealer")
        var dealer: Dealer? = null,

        var isLoaded : Boolean = true,
        var animated : Boolean = false

) : Serializable, OfferMarker {

        /** The same details under the name most screens read them by. */
        var offerDetailsValue: OfferDetails
                get() = offerDetails
                set(value) { offerDetails = value }

        /**
         * Two offers are equal when their hashedId values match; photos, history, dealer and the
         * two flags are not compared.
         */
        override fun equals(other: Any?): Boolean {
                if(other !is Offer) return false
                return offerDetails.hashedId == other.offerDetails.hashedId
        }

        // The dealer is left out of the hash.
        override fun hashCode(): Int {
                // The hash covers only hashedId, matching equals.
                return offerDetails.hashedId.hashCode()
        }

        companion object {
                /**
                 * The empty offer starts with isLoaded false, no photos, no history and no dealer.
                 */
                fun createEmpty() = Offer(OfferDetails.default(), arrayListOf(), null, null,false,false)
        }

}
