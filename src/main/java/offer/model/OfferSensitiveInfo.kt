/*
 * Holds an offer's contact email, phone number and VIN, each possibly null, read from same-named
 * JSON fields.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferSensitiveInfo(
    @SerializedName("email")
    var email: String?,
    @SerializedName("phoneNumber")
    var phoneNumber: String?,
    @SerializedName("vin")
   var vin:String?
) : Serializable
