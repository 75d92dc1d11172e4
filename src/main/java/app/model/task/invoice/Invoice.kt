/*
 * Holds invoice billing details: the client type, the address fields and nip. Every field except
 * type may be null. Gson maps each field under an explicit name, and @Expose keeps a field when
 * serialization is limited to exposed fields.
 */
package app.model.task.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Invoice(
        @Expose @SerializedName("type") val type: ClientType,
        @Expose @SerializedName("postCode") val postCode: String?,
        @Expose @SerializedName("city") val city: String?,
        @Expose @SerializedName("street") val street: String?,
        @Expose @SerializedName("houseNr") val houseNr: String?,
        @Expose @SerializedName("flatNr") val flatNr: String?,
        @Expose @SerializedName("nip") val nip: String?
) : Serializable
