/*
 * Summary of one appraisal report parsed by Gson; all fields are nullable and stay null when their
 * key is absent.
 */
package app.appraisal.report

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AppraiseReportBasicView: Serializable {

    @SerializedName("offerId")
    var offerId: String? = null

    @SerializedName("variant")
    var variant: ReportVariant? = null

    @SerializedName("brand")
    var brand: String? = null

    @SerializedName("model")
    var model: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("voivodeship")
    var voivodeship: String? = null

    @SerializedName("insertTime")
    var insertTime: Long? = null

    /**
     * Null when the key is missing, which is distinct from false.
     */
    @SerializedName("isMyOffer")
    var myOffer: Boolean? = null
}
