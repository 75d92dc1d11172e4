/*
 * Describes a dealer as parsed from JSON by Gson. Each property is bound to its JSON key by
 * SerializedName, and the class is Serializable so whole instances can be serialized with Java
 * serialization.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The logoUrl property reads the JSON key logUrl, not logoUrl. There is no no-argument
 * constructor, so Gson allocates instances without running this constructor. Non-null properties
 * such as address can therefore still hold null when their key is missing.
 */
class Dealer(
        @SerializedName("address")
        val address: String,

        @SerializedName("city")
        val city: String,

        @SerializedName("companyName")
        val companyName: String?,

        @SerializedName("dealerships")
        val dealerships: ArrayList<ContactInfo>,

        @SerializedName("description")
        val description: String,

        @SerializedName("districtId")
        val districtId: Int?,

        @SerializedName("email")
        val email: String,

        @SerializedName("externalDealerId")
        val externalDealerId: String,

        @SerializedName("id")
        val id: String,

        @SerializedName("logUrl")
        val logoUrl: String?,

        @SerializedName("logoWebpUrl")
        val logoWebpUrl: String?,

        @SerializedName("nip")
        val nip: String?,

        @SerializedName("phoneNumber")
        val phoneNumber: String,

        @SerializedName("position")
        val position: Position,

        @SerializedName("postCode")
        val postCode: String,

        @SerializedName("source")
        val source: String,

        @SerializedName("userId")
        val userId: Long,

        @SerializedName("voivodeshipId")
        val voivodeshipId: Int?,

        @SerializedName("domainAlias")
        val domainAlias: String?
) : Serializable
