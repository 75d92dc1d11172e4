/*
 * Turns POI notifier snapshots into Android Auto navigation templates. createNavigationTemplate
 * takes the head of the snapshot's statuses and derives text, distance, arrow direction and
 * background color for that POI's kind. It returns a template builder with map controls plus
 * confirm, cancel and close actions. createNearestTemplate shows the first nearest POI that is not
 * from an advert, with notifications and search buttons. Both use buildManeuver, which merges a
 * POI icon with a direction arrow and caches the bitmaps per POI type. isActive, isAlert and
 * informStatus reflect the last snapshot given to createNavigationTemplate.
 */
package app.auto.poi

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.annotation.DrawableRes
import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.CarIconSpan
import androidx.car.app.model.Distance
import androidx.car.app.navigation.model.Maneuver
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.navigation.model.RoutingInfo
import androidx.car.app.navigation.model.Step
import androidx.core.graphics.drawable.IconCompat
import app.analytics.screen2.AnalyticsScreen
import app.crashlog.event.LogFeature
import app.crashlog.event.LogGroup
import app.crashlog.feature.FeatureLogger
import poi.notifier.PoiNotifierSnapshot
import app.poi.hud.PoiIconInfo
import app.poi.hud.getStringResId as getDisplayName
import app.poi.hud.getMarkerStyle
import app.poi.model2.AbstractPoi
import app.poi.model2.ActionHolder
import app.poi.model2.TypedPoi
import x.c.e.v.g.analytics.InformActions
import app.poi.model.types.MinimizeState
import app.poi.model.types.PolygonPoi
import app.poi.model.types.RoadPoiInform
import app.poi.model.types.SectionPoi
import app.poi.model.types.UserPoi
import app.poi.PoiType
import app.device.DistanceFormatter
import app.report.screen.ReportScreen
import app.map.listener.MapEventDispatcher
import androidx.car.app.model.Template
import androidx.core.content.ContextCompat
import pl.lorletix.features.androidauto.R
import pl.lorletix.features.androidauto.search.SearchScreen

/**
 * Map buttons call newMapCallbacks.mapActions at click time, so a click does nothing while
 * mapActions is null.
 */
class PoiNavigationTemplateResolver(
        val context: CarContext,
        val screenManager: ScreenManager,
        val newMapCallbacks: MapEventDispatcher
) {
    private val logger = FeatureLogger(LogFeature.ANDROID_AUTO, TAG)

    /**
     * The four map actions are built once and shared by both templates; each listener reads
     * mapActions when clicked, not when built.
     */
    private val zoomInAction = Action.Builder()
            .setIcon(CarIcon.Builder(IconCompat.createWithResource(context, R.drawable.ic_zoom_in_black_24dp)).build())
            .setOnClickListener { newMapCallbacks.mapActions?.zoomIn() }
            .build()

    private val zoomOutAction = Action.Builder()
            .setIcon(CarIcon.Builder(IconCompat.createWithResource(context, R.drawable.ic_zoom_out_black_24dp)).build())
            .setOnClickListener { newMapCallbacks.mapActions?.zoomOut() }
            .build()

    private val centerAction = Action.Builder()
            .setIcon(CarIcon.Builder(IconCompat.createWithResource(context, R.drawable.ic_adjust_black_24dp)).build())
            .setOnClickListener { newMapCallbacks.mapActions?.onViewDestroyed() }
            .build()

    /**
     * The standard PAN action gets no click listener here; it only supplies the icon.
     */
    private val panAction = Action.Builder(Action.PAN)
            .setIcon(CarIcon.Builder(IconCompat.createWithResource(context, R.drawable.ic_zoom_out_map_black_24dp)).build())
            .build()
    /**
     * True after a snapshot with statuses, even if no template could be built from it; false after
     * an empty snapshot.
     */
    var isActive = false
        private set

    /**
     * Assigned only in createNavigationTemplate, which sets false in both of its branches.
     */
    var isAlert = false
        private set

    var isPaused = false
        private set

    /**
     * Last rating bitmap paired with the rating it was drawn for, so an unchanged rating reuses it
     * instead of redrawing.
     */
    var cachedStars: Pair<Int, Bitmap>? = null
        private set


    /**
     * Head of the latest non-empty statuses; reset to null when a snapshot has none.
     */
    var informStatus: AbstractPoi? = null
        private set

    /**
     * On a cache miss the POI drawable and the arrow drawable are joined into one bitmap and
     * stored; a missing drawable or a null joinPair result throws via !!. The maneuver is always
     * TYPE_STRAIGHT, with the direction carried only by the icon.
     */
    private fun buildManeuver(
            arrowType: CompassDirection,
            @DrawableRes poiResource: Int,
            poiType: PoiType
    ): Maneuver {
        var mergedIcon = imagesCache[poiType]?.get(arrowType)
        if (mergedIcon == null) {
            val firstBitmap = ContextCompat.getDrawable(context, poiResource)!!
            val secondBitmap = ContextCompat.getDrawable(context, arrowType.resId)!!
            mergedIcon = IconFactory.joinPair(firstBitmap, secondBitmap)!!
            // The first icon for a type creates its inner map; later arrows for that type are
            // added to it.
            if (imagesCache[poiType] == null) {
                imagesCache[poiType] = HashMap<CompassDirection, Bitmap>().apply {
                    put(
                            arrowType, mergedIcon
                    )
                }
            } else {
                imagesCache[poiType]!![arrowType] = mergedIcon
            }
            // keep icons of at most two POI types
            if (imagesCache.keys.size > 2) {
                // LinkedHashMap keeps insertion order, so the earliest-added type goes with all
                // its arrow icons; e.g. caching types A, B, then C evicts A. Using an already
                // cached type again does not move it to the end.
                imagesCache.remove(imagesCache.keys.first())
            }
        }
        return Maneuver.Builder(Maneuver.TYPE_STRAIGHT).setIcon(CarIcon.Builder(IconCompat.createWithBitmap(mergedIcon)).build()).build()
    }

    /**
     * Maps POI type to its merged icons per compass direction; filled and trimmed only by
     * buildManeuver.
     */
    val imagesCache = LinkedHashMap<PoiType, HashMap<CompassDirection, Bitmap>>()


    /**
     * Both open a new screen on top of the current one; they are wired to the nearest template's
     * buttons.
     */
    private fun openNotifications() {
        screenManager.push(ReportScreen(context))
    }

    private fun openSearch() {
        screenManager.push(SearchScreen(context))
    }

    /**
     * Confirm and cancel appear only for a non-road POI whose action is USER_ACTION_ENABLED; every
     * POI gets close. E.g. a RoadPoiInform shows only close. Each click acts on the POI captured
     * here, not on the current informStatus.
     */
    private fun buildActionStrip(
            informStatus: AbstractPoi): ActionStrip {
        val userAlert = informStatus is ActionHolder && informStatus.action == MinimizeState.USER_ACTION_ENABLED
        return ActionStrip.Builder().apply {
            if (informStatus !is RoadPoiInform) {
                if (userAlert) {
                    addAction(
                            Action.Builder()
                                    .setIcon(CarIcon.Builder(IconCompat.createWithResource(context, R.drawable.ic_thumb_up)).build())
                                    .setOnClickListener { InformActions.confirm(informStatus, AnalyticsScreen.ANDROID_AUTO) }
                                    .build()
                    )
                }
                if (userAlert) {
                    addAction(
                            Action.Builder()
                                    .setIcon(CarIcon.Builder(IconCompat.createWithResource(context, R.drawable.ic_thumb_down)).build())
                                    .setOnClickListener { InformActions.cancel(informStatus, AnalyticsScreen.ANDROID_AUTO) }
                                    .build()
                    )
                }
            }
            addAction(Action.Builder()
                    .setIcon(CarIcon.Builder(IconCompat.createWithResource(context, R.drawable.ic_close)).build())
                    .setOnClickListener { InformActions.closeInform(informStatus, AnalyticsScreen.ANDROID_AUTO) }
                    .build())
        }.build()
    }

    @SuppressLint("DefaultLocale")
    fun createNavigationTemplate(event: PoiNotifierSnapshot): NavigationTemplate.Builder? {
        val informStatutes = event.statuses
        if (informStatutes.isNotEmpty()) {
            isActive = true
            // Only the head is shown; peek leaves it in the queue.
            val informStatusLocal = informStatutes.peek()!!
            informStatus = informStatusLocal
            // Alert would mean an alert user POI or an alert polygon area; this version's PoiType
            // holds neither kind, so no inform counts as an alert.
            this.isAlert = false
            // Each matching branch replaces this with course, which sets the arrow; if no branch
            // matches, description stays blank and null is returned anyway.
            var duration = informStatusLocal.duration
            var poiType: PoiType = PoiType.PoiGenericType
            var distance = 0
            var description = ""
            var lastNotify = 0L
            // Non-user POIs keep this default rating of 10 for the stars bitmap.
            var rating = 10

            var poiIcon: PoiIconInfo? = null
            // The first matching branch wins, so road and section POIs take their own branches
            // before the TypedPoi case.
            when (informStatusLocal) {
                is RoadPoiInform -> {
                    val p = informStatusLocal
                    distance = p.distance
                    duration = p.course
                    poiIcon = p.poiType.getMarkerStyle()
                    poiType = p.poiType
                    // Road POIs use their own text, lowercased with the first letter capitalized,
                    // e.g. "SPEED CAMERA" becomes "Speed camera".
                    description =  p.text.lowercase().capitalize()
                }
                is SectionPoi -> {
                    val p = informStatusLocal
                    // When the section is passed, the end-of-section text replaces the POI name.
                    if (p.state == SectionPoi.STATE_PASSED) {
                        description = context.getString(R.string.android_auto_end_of_section)
                    } else {
                        description = context.getString(p.poiType.getDisplayName()).lowercase().capitalize()
                    }
                    distance = p.distance
                    duration = p.course
                    poiType = p.poiType
                    poiIcon = p.poiType.getMarkerStyle()
                }
                is TypedPoi<*> -> {
                    val p = informStatusLocal
                    distance = p.distance
                    duration = p.course
                    poiIcon = p.poiType.getMarkerStyle()
                    poiType = p.poiType
                    description = context.getString(p.poiType.getDisplayName()).lowercase().capitalize()
                }
            }
            // Checked separately from the when, so a UserPoi that matched a branch above still
            // gets its last notify time and rating.
            if (informStatusLocal is UserPoi) {
                val p = informStatusLocal
                lastNotify = p.lastNotify
                rating = p.rating
            }

            // Also blank when no branch matched, since description keeps its empty start value.
            if (description.isBlank()) {
                return null
            }
            if (poiIcon != null) {
                if (poiIcon.poiIconResources.androidAutoIcon != null) {
                    // The POI's course picks the compass arrow drawn next to its icon.
                    val maneuverType = IconFactory.directionOf(duration)

                    val maneuver = buildManeuver(maneuverType, poiIcon.poiIconResources.androidAutoIcon!!, poiType)
                    // Uses the Android Auto background when one is defined, else the notification
                    // background; the same color serves both light and dark variants.
                    val color = if (poiIcon.poiIconResources.androidAutoBackground != null) {
                        ContextCompat.getColor(context, poiIcon.poiIconResources.androidAutoBackground!!)
                    } else {
                        ContextCompat.getColor(context, poiIcon.poiIconResources.colorNotificationBackground)
                    }
                    val carColor = CarColor.createCustom(color, color)
                    // Above 1000 m the distance is shown in kilometers unrounded, e.g. 1500 gives
                    // 1.5 km; up to and including 1000 it stays in meters, passed through roundTo
                    // with 50.
                    val colorDistance: Distance = if (distance > 1000) Distance.create(distance.toDouble() / 1000, Distance.UNIT_KILOMETERS) else Distance.create(DistanceFormatter.roundTo(distance.toDouble(), 50).toDouble(), Distance.UNIT_METERS)
                    var lastNotifyText = ""
                    // A lastNotify of 0 or less leaves the time-ago text empty.
                    if (lastNotify > 0) {
                        lastNotifyText = IconFactory.lastNotifyAgo(lastNotify, context)
                    }
                    // Redraws the stars only when the rating differs from the cached one.
                    cachedStars =
                            if (cachedStars != null && cachedStars!!.first == rating) {
                                cachedStars
                            } else IconFactory.ratingBitmap(rating, context)

                    // trailing spaces leave room for the rating stars icon
                    val starsText = lastNotifyText + "                           "
                    var spannableBuilder = SpannableStringBuilder(starsText)
                    val span = CarIconSpan.create(CarIcon.Builder(IconCompat.createWithBitmap(cachedStars!!.second)).build(), CarIconSpan.ALIGN_CENTER)
                    // The span starts one character after the text, so a space separates it from
                    // the stars icon, which covers the rest of the padding. With an empty
                    // lastNotifyText the span starts at index 1.
                    spannableBuilder.setSpan(span, lastNotifyText.length +1, starsText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // For road POIs the stars text is replaced by the POI text, plus " • " and the
                    // first description part when that is not blank. The stars bitmap is still
                    // computed and cached.
                    if (informStatusLocal is RoadPoiInform) {
                        val p = informStatusLocal
                        if (p.description.first.isNotBlank()) {
                            spannableBuilder = SpannableStringBuilder(p.text + " • " + p.description.first)
                        } else {
                            spannableBuilder = SpannableStringBuilder(p.text)
                        }
                    }
                    // The step text is the spannable built above, shown next to the merged
                    // maneuver icon.
                    val step = Step.Builder(spannableBuilder)
                            .setManeuver(maneuver)
                            .build()
                    val routingInfo = RoutingInfo.Builder()
                            .setCurrentStep(step, colorDistance)
                    // Logs every POI that gets an inform template.
                    logger.log(LogGroup.INFORM, "Inform this POI: " + poiType.debugName)

                    // The map strip holds the shared pan and zoom controls; the action strip
                    // depends on the POI type and action state.
                    return NavigationTemplate.Builder()
                            .setMapActionStrip(ActionStrip.Builder()
                                    .addAction(panAction)
                                    .addAction(zoomInAction)
                                    .addAction(zoomOutAction)
                                    .addAction(centerAction)
                                    .build())
                            .setActionStrip(buildActionStrip(informStatusLocal))
                            .setNavigationInfo(routingInfo.build())
                            .setBackgroundColor(
                                carColor
                            )
                }
            }
        } else {
            // An empty snapshot clears all inform state, so later reads see no active inform.
            isAlert = false
            isActive = false
            informStatus = null
        }
        return null
    }

    /**
     * Returns a built template for the first non-advert nearest POI, or null when there is none or
     * it has no Android Auto icon. Inform state is left untouched. The step text is empty, so only
     * the icon and distance show.
     */
    fun createNearestTemplate(event: PoiNotifierSnapshot): Template? {
        val nearest = event.nearest.filter { !it.isFromAdvert }
        if (nearest.isNotEmpty()) {
            val poi = nearest.get(0)
            val poiIconInfo = poi.poiType.getMarkerStyle()
            if (poiIconInfo.poiIconResources.androidAutoIcon != null) {

                val maneuverType = IconFactory.directionOf(poi.course)
                val maneuver = buildManeuver(maneuverType, poiIconInfo.poiIconResources.androidAutoIcon!!,poi.poiType)

                // Same kilometer/meter split as the inform template: above 1000 in kilometers,
                // otherwise meters through roundTo with 50.
                val distance: Distance = if (poi.distance > 1000) Distance.create(poi.distance.toDouble() / 1000, Distance.UNIT_KILOMETERS) else Distance.create(DistanceFormatter.roundTo(poi.distance.toDouble(), 50).toDouble(), Distance.UNIT_METERS)

                val step = Step.Builder("")
                        .setManeuver(maneuver)
                        .build()

                val routingInfo = RoutingInfo.Builder()
                        .setCurrentStep(step, distance)
                logger.log(LogGroup.NEAREST, "Created nearest template. Poi: " + poi.poiType.debugName + "; Distance: " + distance.toString())

                // Uses the fixed black_five background instead of a POI-specific color.
                return NavigationTemplate.Builder()
                        .setMapActionStrip(ActionStrip.Builder()
                                .addAction(panAction)
                                .addAction(zoomInAction)
                                .addAction(zoomOutAction)
                                .addAction(centerAction)
                                .build())
                        .setActionStrip(ActionStrip.Builder().apply {
                            addAction(Action.Builder()
                                    .setIcon(CarIcon.Builder(IconCompat.createWithResource(context, R.drawable.ic_notify)).build())
                                    .setOnClickListener { openNotifications() }
                                    .build())
                            // Only the search button has a title; the notifications button shows
                            // its icon alone.
                            addAction(Action.Builder()
                                    .setIcon(CarIcon.Builder(IconCompat.createWithResource(context, R.drawable.ic_menu_search)).build())
                                    .setTitle("Szukaj")
                                    .setOnClickListener { openSearch() }
                                    .build())

                        }.build())
                        .setNavigationInfo(routingInfo.build())
                        .setBackgroundColor(
                            CarColor.createCustom(
                                context.getColor(R.color.black_five),
                                context.getColor(R.color.black_five)
                            )
                        )
                        .build()
            }
        }
        return null
    }

    companion object {
        /**
         * Tag passed to the feature logger for this class's log entries.
         */
        private const val TAG = "PoiInformTemplateResolver"
    }
}
