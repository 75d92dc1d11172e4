/*
 * Pairs a phone number with its verification code as a Gson-mapped, Serializable value.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PhoneVerification(
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("verificationCode")
    val verificationCode: String
) : Serializable {
}
