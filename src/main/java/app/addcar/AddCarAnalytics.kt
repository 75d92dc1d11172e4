/*
 * Sends one analytics event for each stage of adding a car, stamped with the current
 * epoch-millisecond time and mirrored to the debug log; the error stage also records which
 * AddCarError occurred.
 */
package app.addcar

import android.util.Log
import java.util.Date

object AddCarAnalytics {
    const val TAG = "AddCarAnalytics"

    fun logAddCarStarted() {
        AnalyticsEvent.newBuilder(6001).putLong("timestamp", Date().time).send()
        Log.d(TAG, "addCarStarted: ")
    }

    fun logAddCarSummaryOrEdit() {
        AnalyticsEvent.newBuilder(6002).putLong("timestamp", Date().time).send()
        Log.d(TAG, "addCarSummaryOrEdit: ")
    }

    fun logAddCarSuccess() {
        AnalyticsEvent.newBuilder(6003).putLong("timestamp", Date().time).send()
        Log.d(TAG, "addCarSuccess: ")
    }

    /**
     * The enum constant's name, such as "CAMERA_ERROR", goes into the event's "error" field, so
     * renaming a constant changes the reported value.
     */
    fun logAddCarError(error: AddCarError) {
        AnalyticsEvent.newBuilder(6004).putLong("timestamp", Date().time).putString("error", error.name).send()
        Log.d(TAG, "addCarError: ${error.name}")
    }

    enum class AddCarError {
        PARSE_ERROR,
        PERMISSION_ERROR,
        INSERT_ERROR,
        UPDATE_ERROR,
        CAMERA_ERROR
    }
}
