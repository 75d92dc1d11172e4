/*
 * Kinds of legal party, matched by Gson to the exact constant names.
 */
package app.appraisal.report

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class LegalPersonality : Serializable {
    @SerializedName("PERSON")
    PERSON,
    @SerializedName("COMPANY")
    COMPANY,
}
