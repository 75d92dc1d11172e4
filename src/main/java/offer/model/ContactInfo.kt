/*
 * Holds one contact record that Gson fills from JSON keys of the same names; it is Serializable,
 * so it can pass through Java serialization.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is non-null in Kotlin, yet Gson can still leave one null when its key is missing.
 */
class ContactInfo(

        @SerializedName("address") val address : String,

        @SerializedName("city") val city : String,

        @SerializedName("email") val email : String,

        @SerializedName("id") val id : String,

        @SerializedName("phoneNumber") val phoneNumber : String,

        @SerializedName("position") val position : Position,

        @SerializedName("postCode") val postCode : String


): Serializable
