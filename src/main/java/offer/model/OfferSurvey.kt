/*
 * Serializable survey result tying an offer id to an end reason, defaulting to 0 and SOLD.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OfferSurvey : Serializable {
    @SerializedName("offerId") var offerId: Long = 0
    @SerializedName("surveyAnswer") var surveyAnswer: OfferEndReason = OfferEndReason.SOLD
}
