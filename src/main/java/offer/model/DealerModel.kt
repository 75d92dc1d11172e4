/*
 * Describes a dealer as it arrives in JSON, with Gson binding each property to the key named in
 * its SerializedName annotation. Because the class is Serializable, whole instances can be written
 * out with Java serialization, and that also needs the nested PhotoModel and Position types to be
 * serializable.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The nullable properties are the fields the code allows to be absent. logoUrl is bound to the
 * JSON key logUrl, so the name on either side can change only if the other changes with it.
 */
data class DealerModel(
    @SerializedName("address")
    val address: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("companyName")
    val companyName: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("districtId")
    val districtId: Int?,
    @SerializedName("districtName")
    val districtName: String?,
    @SerializedName("domainAlias")
    val domainAlias: String?,
    @SerializedName("email")
    val email: String,
    @SerializedName("facebookFanpageUrl")
    val facebookFanpageUrl: String,
    @SerializedName("externalDealerId")
    val externalDealerId: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("instagramUrl")
    val instagramUrl: String,
    @SerializedName("logUrl")
    val logoUrl: String?,
    @SerializedName("logoWebpUrl")
    val logoWebpUrl: String?,
    @SerializedName("messengerUrl")
    val messengerUrl: String?,
    @SerializedName("nip")
    val nip: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("photoList")
    val photoList: ArrayList<PhotoModel>,
    @SerializedName("position")
    val position: Position,
    @SerializedName("postCode")
    val postCode: String,
    @SerializedName("seoDescription")
    val seoDescription: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("streetNumber")
    val streetNumber: String,
    @SerializedName("tagsOrder")
    val tagsOrder: String,
    @SerializedName("type")
    val type: DealerType,
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("voivodeshipId")
    val voivodeshipId: Int?,
    @SerializedName("whatsappUrl")
    val whatsappUrl: String,
    @SerializedName("pelnodexPoiName")
    val pelnodexPoiName: String
) : Serializable {
    // Gson matches the incoming type string to these constant names exactly, so a new value sent
    // in the JSON needs a constant of the same name here.
    enum class DealerType{
        AUTHORIZED,
        EVENT_DEALER,
        NO_DEALER,
        STANDARD,
        TEST_DEALER
    }
}
