/*
 * Supplies the distance and course thresholds that decide how a POI is announced, and the
 * MinimizeState transition as the distance to the POI changes. The inform distance is read from
 * remote config on every call. ConfigTimings reads its two polygon timeouts once, when an instance
 * is built.
 */
package app.map.poilayer

import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry
import app.config.model.RoadPolygonConfig
import app.poi.PoiType
import app.poi.model.types.MinimizeState
import pl.lorletix.libraries.events.model.ILocation
import kotlin.math.roundToInt

sealed class PoiConfigurator {

    /* Default functions */

    open fun getAlertDistance(poiType: PoiType) = when (poiType) {
        is PoiType.PoiKind.Ambulance -> 500
        else -> -1
    }

    /**
     * Both bounds are inclusive, so a course of 350 or 45 passes and 46 does not.
     */
    open val courseRanges = arrayOf(IntRange(315, 360), IntRange(0, 45))

    open fun getInformDistance(): Int {
        return RemoteConfigRegistry.getSelectedPrefs()
            .getInt(FeatureConfig.CLOSEST_INFORM_DISTANCE)
    }

    fun isBeyondInform(distanceToPoi: Int) = distanceToPoi > getInformDistance()

    open fun isWithinStoppingDistance(distanceToPoi: Int, location: ILocation) =
        distanceToPoi <= getStoppingDistance(location.speed)

    fun isWithinInform(distanceToPoi: Int) = distanceToPoi <= getInformDistance()

    open fun isCourseInRange(courseToPoi: Int) =
        courseRanges.any { courseToPoi >= it.start && courseToPoi <= it.endInclusive }

    /**
     * The result is the speed times 40, rounded, with a floor of 400: speed 15 gives 600, and
     * speed 5 gives 200, which is raised to 400.
     */
    open fun getStoppingDistance(speed: Float) =
        (speed * 0.04 * 1000).roundToInt().let {
            if (it < 400) 400 else it
        }

    /**
     * MINIMIZE_ACTIVE changes only to USER_ACTION_ENABLED once within the inform distance, and
     * USER_ACTION_ENABLED never changes. Any other state becomes MINIMIZE_ENABLED beyond the
     * inform distance and USER_ACTION_ENABLED within it. For example, with an inform distance of
     * 1000, NOTHING at 1200 becomes MINIMIZE_ENABLED.
     */
    fun nextAction(distanceToPoi: Int, actualAction: MinimizeState) =
        when {
            actualAction == MinimizeState.MINIMIZE_ACTIVE -> when {
                isWithinInform(distanceToPoi) -> MinimizeState.USER_ACTION_ENABLED
                else -> actualAction
            }
            isBeyondInform(distanceToPoi) && actualAction != MinimizeState.USER_ACTION_ENABLED -> MinimizeState.MINIMIZE_ENABLED
            !isWithinInform(distanceToPoi) && actualAction != MinimizeState.USER_ACTION_ENABLED -> MinimizeState.NOTHING
            else -> MinimizeState.USER_ACTION_ENABLED
        }

    /**
     * Both course limits are inclusive: course 180 with distance 150 gives true, and with distance
     * 100 gives false.
     */
    fun isOppositeDirection(distanceToPoi: Int, courseToPoi: Int) = when {
        courseToPoi in 91..269 && distanceToPoi > 100 -> true
        else -> false
    }

    /* Specific Configs */

    sealed class ConfigTimings : PoiConfigurator() {
        /**
         * Seconds from config become milliseconds. Both values are fixed at construction, so the
         * Default singleton keeps the values present at its first use.
         */
        val firstTimeoutMs =
            RemoteConfigRegistry.getSelectedPrefs()
                .getObject(
                    FeatureConfig.INFORMING_CONSTANTS,
                    RoadPolygonConfig::class.java
                ).secondsInPolygon * 1000
        val secondTimeoutMs =
            RemoteConfigRegistry.getSelectedPrefs()
                .getObject(
                    FeatureConfig.INFORMING_CONSTANTS,
                    RoadPolygonConfig::class.java
                ).secondsOutPolygon * 1000

        object Default : ConfigTimings()
    }
}
