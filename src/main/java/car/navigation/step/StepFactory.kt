/*
 * Builds Android Auto navigation steps and travel estimates from a GuideWithIcons. The public
 * create methods read the guide's current and next maneuver types, translate them through
 * maneuverCodes into car maneuver codes, and attach icons from resource ids; the current step also
 * attaches a route badge bitmap to the street name. The only mutable state is cachedBitmap, which
 * createCurrentStep reuses across calls while the street reference stays the same. Both estimate
 * methods derive the arrival time from the server clock plus the guide's timestamp in seconds.
 */
package car.navigation.step

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.car.app.CarContext
import androidx.car.app.model.CarIcon
import androidx.car.app.model.CarIconSpan
import androidx.car.app.model.DateTimeWithZone
import androidx.car.app.model.Distance
import androidx.car.app.navigation.model.Maneuver
import androidx.car.app.navigation.model.Step
import androidx.car.app.navigation.model.TravelEstimate
import androidx.core.graphics.drawable.IconCompat
import app.auto.poi.IconFactory
import app.device.Clock2
import app.device.DistanceFormatter
import app.navigation.progress.GuideWithIcons
import app.navigation.route.ManeuverType
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Holds the CarContext used to resolve icon resources and to render route badges.
 */
class StepFactory(val carContext: CarContext) {

    /**
     * Last badge rendered, keyed by street reference; only a non-null bitmap is stored, so a
     * failed render is retried on the next call.
     */
    var cachedBitmap: Pair<String, Bitmap>? = null

    // Route maneuvers mapped to Android Auto maneuver types
    private val maneuverCodes = mapOf<ManeuverType, Int>(
        ManeuverType.ROUNDABOUT_LEFT to Maneuver.TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW_WITH_ANGLE,
        ManeuverType.ROUNDABOUT_RIGHT to Maneuver.TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW_WITH_ANGLE,
        ManeuverType.ROUNDABOUT_STRAIGHT to Maneuver.TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW_WITH_ANGLE,
        ManeuverType.ROUNDABOUT_UTURN to Maneuver.TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW_WITH_ANGLE,
        ManeuverType.TURN_LEFT to Maneuver.TYPE_TURN_NORMAL_LEFT,
        ManeuverType.TURN_SHARPLY_LEFT to Maneuver.TYPE_TURN_SHARP_LEFT,
        ManeuverType.TURN_SLIGHTLY_LEFT to Maneuver.TYPE_TURN_SLIGHT_LEFT,
        ManeuverType.TURN_RIGHT to Maneuver.TYPE_TURN_NORMAL_RIGHT,
        ManeuverType.TURN_SHARPLY_RIGHT to Maneuver.TYPE_TURN_SHARP_RIGHT,
        ManeuverType.TURN_SLIGHTLY_RIGHT to Maneuver.TYPE_TURN_SLIGHT_RIGHT,
        ManeuverType.TURN_BACK to Maneuver.TYPE_U_TURN_LEFT,
        ManeuverType.DEPART_RIGHT to 4,
        ManeuverType.DEPART_LEFT to 3,
        ManeuverType.STRAIGHT to 36,
        ManeuverType.ARRIVE to Maneuver.TYPE_DESTINATION,
        ManeuverType.ARRIVE_RIGHT to Maneuver.TYPE_DESTINATION_RIGHT,
        ManeuverType.ARRIVE_LEFT to Maneuver.TYPE_DESTINATION_LEFT,
        ManeuverType.ARRIVE_WAYPOINT to Maneuver.TYPE_DESTINATION,
        ManeuverType.NONE_CONT to 0x0000
    )


    /**
     * Read-only view of the same map used internally, so callers can check which maneuver types
     * are supported.
     */
    val maneuverMap: Map<ManeuverType, Int>
        get() = maneuverCodes

    /**
     * Throws if the current guide type has no entry in maneuverCodes, because the lookup is forced
     * with !!.
     */
    private fun createCurrentManeuver(naviGuide: GuideWithIcons): Maneuver {
        val maneuverImg = CarIcon.Builder(
            IconCompat.createWithResource(carContext, naviGuide.currentIconRes)
        ).build()
        val maneuver = Maneuver.Builder(
            maneuverCodes.get(naviGuide.guide.currentGuide)!!,
        ).setIcon(maneuverImg)

        if (naviGuide.guide.currentGuide.isRoundabout())
            // Roundabout guides must carry a non-null exit number (speedLimit, as GuideResolver reads it), or this throws.
            maneuver.setRoundaboutExitAngle(naviGuide.guide.currentGuide.getAngle()).setRoundaboutExitNumber(naviGuide.guide.speedLimit!!)

        return maneuver.build()


    }

    /**
     * Returns null when the guide has no next maneuver; otherwise nextIconRes must be non-null.
     * Roundabouts in the next step always report exit number 1, since no exit count is read here.
     */
    private fun createNextManeuver(naviGuide: GuideWithIcons): Maneuver? {
        val maneuverNext: ManeuverType = naviGuide.guide.nextGuide ?: return null
        val maneuverImgNext = CarIcon.Builder(
            IconCompat.createWithResource(carContext, naviGuide.nextIconRes!!)
        ).build()
        val maneuver = Maneuver.Builder(
            maneuverCodes.get(maneuverNext)!!
        ).setIcon(maneuverImgNext)

        if (maneuverNext.isRoundabout())
            maneuver.setRoundaboutExitAngle(maneuverNext.getAngle()).setRoundaboutExitNumber(1)

        return maneuver.build()

    }

    /**
     * Exit angle for roundabout types, e.g. ROUNDABOUT_RIGHT gives 90; every other type gives 0,
     * and that value is never passed on because getAngle is called only when isRoundabout is true.
     */
    private fun ManeuverType.getAngle(): Int {
        return when (this) {
            ManeuverType.ROUNDABOUT_LEFT -> 270
            ManeuverType.ROUNDABOUT_RIGHT -> 90
            ManeuverType.ROUNDABOUT_STRAIGHT -> 180
            ManeuverType.ROUNDABOUT_UTURN -> 360
            else -> 0
        }

    }

    private fun ManeuverType.isRoundabout(): Boolean = when (this) {
        ManeuverType.ROUNDABOUT_LEFT -> true
        ManeuverType.ROUNDABOUT_RIGHT -> true
        ManeuverType.ROUNDABOUT_STRAIGHT -> true
        ManeuverType.ROUNDABOUT_UTURN -> true
        else -> false
    }

    /**
     * Returns null when createNextManeuver does; otherwise the step uses a fixed label as its cue
     * text.
     */
    fun createNextStep(naviGuide: GuideWithIcons): Step? {
        val maneuverNext: Maneuver = createNextManeuver(naviGuide) ?: return null
        val guide = "Później"

        return Step.Builder(
            guide
        )
            .setManeuver(maneuverNext).build()
    }

    fun createCurrentStep(naviGuide: GuideWithIcons): Step {

        // Copied to a local val so the smart cast after the null check holds for the mutable
        // property.
        val cachedBitmap = cachedBitmap
        val bitmap =
            if (cachedBitmap != null && cachedBitmap.first == naviGuide.guide.streetRef) cachedBitmap.second
            else IconFactory.routeBadge(naviGuide.guide.streetRef, carContext).also {
                if (it != null) this.cachedBitmap = naviGuide.guide.streetRef to it
            }


        // The route badge icon is appended to the step text
        val text = if (bitmap != null) {
            // The three spaces give the icon span room; the span runs from streetName.length + 1
            // to the end, e.g. a 4-character name yields text of length 7 and a span of 5..7,
            // covering the last two spaces.
            naviGuide.guide.streetName + "   "
        } else {
            naviGuide.guide.streetName
        }

        val sb = SpannableStringBuilder(text)

        if (bitmap != null) {
            sb.setSpan(
                CarIconSpan.create(
                    CarIcon.Builder(IconCompat.createWithBitmap(bitmap)).build(),
                    CarIconSpan.ALIGN_CENTER
                ),
                naviGuide.guide.streetName.length + 1, text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }



        return Step.Builder(
            sb
        ).setManeuver(createCurrentManeuver(naviGuide)).build()

    }

    fun createDestinationEstimate(naviGuide: GuideWithIcons): TravelEstimate {
        // Only values strictly above 1000 switch to kilometers; exactly 1000 stays in meters and
        // is passed through roundTo with step 50.
        val distance = if (naviGuide.guide.remainingDistance > 1000) {
            Distance.create((naviGuide.guide.remainingDistance / 1000), Distance.UNIT_KILOMETERS)
        } else {
            Distance.create(
                DistanceFormatter.roundTo(naviGuide.guide.remainingDistance, 50).toDouble(),
                Distance.UNIT_METERS
            )
        }

        // The guide timestamp is in seconds; it is scaled to milliseconds for the arrival time,
        // then converted back, e.g. 90 s becomes 90000 ms and is reported as 90 remaining seconds.
        val timeToDestInMillis = naviGuide.guide.timestamp * 1000
        val timeToDestinationTime =
            Clock2.getServerTime().plus(timeToDestInMillis)
        val dateTimeWithZone =
            DateTimeWithZone.create(timeToDestinationTime, TimeZone.getTimeZone("Europe/Warsaw"))
        return TravelEstimate.Builder(
            distance,
            dateTimeWithZone
        )
            .setRemainingTimeSeconds(
                TimeUnit.MILLISECONDS.toSeconds(timeToDestInMillis)
            )
            .build()
    }

    fun createStepEstimate(naviGuide: GuideWithIcons): TravelEstimate {
        // Uses the same kilometer/meter rule as the destination estimate, applied to
        // the step distance left (speed, as GuideResolver reads it).
        val distance = if (naviGuide.guide.speed > 1000) {
            Distance.create((naviGuide.guide.speed / 1000), Distance.UNIT_KILOMETERS)
        } else {
            Distance.create(
                DistanceFormatter.roundTo(naviGuide.guide.speed, 50).toDouble(),
                Distance.UNIT_METERS
            )
        }

        // Same arrival computation as the destination estimate, so both estimates report the same
        // time and remaining seconds; only the distance differs.
        val timeToDestInMillis = naviGuide.guide.timestamp * 1000
        val timeToDestinationTime =
            Clock2.getServerTime().plus(timeToDestInMillis)
        val dateTimeWithZone =
            DateTimeWithZone.create(timeToDestinationTime, TimeZone.getTimeZone("Europe/Warsaw"))


        return TravelEstimate.Builder(
            distance,
            dateTimeWithZone
        )
            .setRemainingTimeSeconds(
                TimeUnit.MILLISECONDS.toSeconds(timeToDestInMillis)
            )
            .build()
    }

}
