/*
 * Gathers the app version, device, user, events and statistics into one report, which toJson turns
 * into a JSON string with Gson under the SerializedName keys. applicationType and reportTime sit
 * outside the constructor.
 */
package app.events

import app.checksum.DateUtils
import app.events.device.DeviceInfo
import app.events.statistics.Statistics
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import me.ixnobex.sdk.logs.report.model.json.user.User

data class ReportModel(
        @SerializedName("application_version")
        var appVersion: String,

        @SerializedName("singleEvents")
        var singleEvents: List<SingleEvent>?,

        @SerializedName("phone")
        var phone: DeviceInfo,

        @SerializedName("user")
        var userInfo: User,

        @SerializedName("events")
        var events: List<EventModel>,

        @SerializedName("statistics")
        var statistics: Statistics?
) {
    /**
     * Declared in the body, so the data class equals and hashCode ignore it and the next property,
     * though Gson still writes both.
     */
    @SerializedName("application_type")
    var applicationType: String = "Android"

    /**
     * Fixed when the report object is built, not when toJson runs.
     */
    @SerializedName("report_time")
    var reportTime: String = DateUtils.getDateString(System.currentTimeMillis())

    override fun toString(): String {
        return ("Report(appVersion=" + appVersion + ", singleEvents=" + singleEvents +
                ", phone=" + phone + ", userInfo=" + userInfo + ", events=" + events + ", statistics=" + statistics +
                ")")
    }

    /**
     * Serializes every field, including the body properties. Gson's default settings skip nulls,
     * so a null singleEvents or statistics is left out of the output.
     */
    fun toJson(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
