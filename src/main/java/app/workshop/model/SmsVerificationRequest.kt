/*
 * Pairs a phone number with the SMS code entered for it, serialized by Gson under matching key
 * names.
 */
package app.workshop.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SmsVerificationRequest(phoneNumber: String, smsCode: String): Serializable {
    @SerializedName("phoneNumber")
    var phoneNumber = phoneNumber
    @SerializedName("smsCode")
    var smsCode = smsCode
}
