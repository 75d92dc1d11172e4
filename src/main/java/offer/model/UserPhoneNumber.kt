/*
 * Holds one user's phone number from JSON, with whether it is verified.
 */
package offer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UserPhoneNumber(
      @SerializedName("number")
      val number: String,
      @SerializedName("verified")
      val verified: Boolean) : Serializable
