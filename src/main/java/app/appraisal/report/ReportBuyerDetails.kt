/*
 * Buyer contact, address and company data plus the chosen offer, variant and agreements, mapped by
 * Gson; all fields are nullable and start null.
 */
package app.appraisal.report

import app.agreement.UserAgreementWriteDto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ReportBuyerDetails : Serializable {
    @SerializedName("fullName")
    var fullName: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("phoneNumber")
    var phoneNumber: String? = null

    /**
     * Carried in JSON as the string PERSON or COMPANY.
     */
    @SerializedName("legalPersonality")
    var legalPersonality: LegalPersonality? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("postalCode")
    var postalCode: String? = null

    @SerializedName("companyName")
    var companyName: String? = null

    @SerializedName("nip")
    var nip: String? = null

    @SerializedName("isReportFromResell")
    var reportFromResell: Boolean? = null

    @SerializedName("offerId")
    var offerId: String? = null

    /**
     * Written as the ReportVariant constant name, for example PREMIUM.
     */
    @SerializedName("variant")
    var variant: ReportVariant? = null

    /**
     * Each entry is mapped as a nested UserAgreementWriteDto object.
     */
    @SerializedName("agreements")
    var agreements: List<UserAgreementWriteDto>? = null
}
