/*
 * Writes tagged messages labelled by RoadType to a file logger. It also writes them to logcat, but
 * only when AppEnvironment.isFeatureDisabled returns true. A blank line is written whenever the
 * road differs from the previous call's, which separates runs of one type. currentRoad starts as
 * APP.
 */
package app.travel.util

import android.util.Log
import app.device.AppEnvironment
import app.crashlog.feature.ConsoleFileTagLogger
import pl.lorletix.libraries.utils.kotlin.isNotEqual

object RoadLogger {

    private const val TAG = "PrireNor_DEBUG"

    enum class RoadType {
        DISTANCE,
        DRIVE_STYLE,
        TRACK_MODEL,
        APP,
        OTHER
    }

    private var currentRoad = RoadType.APP

    fun log(tag: String, road: RoadType, msg: String) {
        val dsLogger = ConsoleFileTagLogger(tag, "pelnodex-ds.txt")
        if(currentRoad.isNotEqual(road)){
            Log.d(TAG, "")
            dsLogger.write("")
        }
        currentRoad = road

        if(AppEnvironment.isFeatureDisabled()){
            Log.d(TAG, "$tag - ${road.name}: $msg")
        }
        dsLogger.write(" - ${road.name}: $msg")
    }
}
