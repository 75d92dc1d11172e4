/*
 * Holds the fields of an agreement request, and Gson maps each property to the JSON key named in
 * its SerializedName annotation.
 */
package agreement.model

import com.google.gson.annotations.SerializedName

class AgreementRequest(
    @SerializedName("agreementId")
    val agreementId: String,
    @SerializedName("documentId")
    val documentId: Int,
    @SerializedName("email")
    val email: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String
)
