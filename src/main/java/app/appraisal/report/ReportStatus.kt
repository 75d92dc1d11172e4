/*
 * Report states matched by Gson to the exact names; an unlisted string reads as null, not UNKNOWN.
 */
package app.appraisal.report

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class ReportStatus : Serializable {
    @SerializedName("PERMISSION_FOR_VISIT")
    PERMISSION_FOR_VISIT,
    @SerializedName("REPORT_AVAILABLE")
    REPORT_AVAILABLE,
    @SerializedName("NO_PERMISSION_FOR_VISIT")
    NO_PERMISSION_FOR_VISIT,
    @SerializedName("UNKNOWN")
    UNKNOWN,
}
