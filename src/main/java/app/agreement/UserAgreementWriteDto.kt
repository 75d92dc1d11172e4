/*
 * One agreement acceptance to send, identified by agreementId, with an optional documentId that
 * defaults to null.
 */
package app.agreement

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserAgreementWriteDto(
        @SerializedName("agreementId") val agreementId: String,
        @SerializedName("documentId") val documentId: Int? = null
): Serializable
