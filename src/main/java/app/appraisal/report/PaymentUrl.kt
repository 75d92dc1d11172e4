/*
 * Carries one redirect address read by Gson from the redirectUrl key.
 */
package app.appraisal.report

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PaymentUrl(
    @field:SerializedName("redirectUrl")
    val redirectUrl: String,
) : Serializable
