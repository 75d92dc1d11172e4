/*
 * Shows one checkable chip per alternative route when a routing result holds more than one route,
 * and colors the chips to mark the selected route. `initialize` clears the group and hangs three
 * handlers on one shared receiver. A routes event builds the chips once. A `RouteId` event moves
 * the selection. A guidance event of type 1 clears the chips so a later routes event can rebuild
 * them. `chipsAdded` and `selectedRouteId` are the state these handlers share, and clicks post a
 * `RouteId` on the global bus.
 */
package app.overview.chips

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.device.DistanceFormatter
import app.device.Initializable
import app.events2.EventBus
import app.events2.EventReceiver
import app.navigation.progress.GuidanceEvent
import app.navigation.progress.RouteId
import app.routing.RoutesAndGeocodesEvent
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import pl.lorletix.pelnodex.mobi.android.core.R
import kotlin.math.sign

class OverviewChipsController(
    val context: Context,
    val container: ChipGroup
) : Initializable {

    private val eventBus = EventReceiver()
    /**
     * Stops later routes events from adding duplicate chips; only a type 1 guidance event or
     * `uninitialize` resets it.
     */
    private var chipsAdded = false
    /**
     * Stays null until the first multi-route event, and `refreshIfSelected` does nothing while it
     * is null.
     */
    private var selectedRouteId: Long? = null

    override fun initialize() {
        container.removeAllViews()

        eventBus.subscribeSuspendTo(RoutesAndGeocodesEvent::class.java, false) { event ->
            if (!chipsAdded && event.routes.size > 1) {
                // The first route in the list starts as the selected one.
                selectedRouteId = event.routes.first().routeId
                chipsAdded = true

                event.routes.forEach {
                    container.addView(
                        createChip(
                            formatDurationDistance(it.duration, it.distance),
                            it.routeId
                        )
                    )
                }
                // Colors are applied only after every chip is in the group, because
                // `updateChipColors` walks the group's checked chips.
                refreshIfSelected()
            }
        }.subscribeSuspendTo(RouteId::class.java, false) { event ->
            selectedRouteId = event.routeId
            refreshIfSelected()
        }.subscribeSuspendTo(GuidanceEvent::class.java, false) { event ->
            if (event.type == 1) {
                container.removeAllViews()
                chipsAdded = false
            }
        }
    }

    override fun uninitialize() {
        chipsAdded = false
        // `selectedRouteId` is kept, and chips already in the container are not removed.
        eventBus.unsubscribeAll()
    }

    private fun createChip(text: String, routeId: Long): Chip = Chip(context).apply {
        this.text = text
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        gravity = Gravity.CENTER
        isCheckable = true
        // Every chip starts checked so `updateChipColors` visits it; the selection is shown by
        // colors, not by the checked state.
        isChecked = true
        isClickable = true
        // These four setters take raw pixel values, so the padding is not scaled by screen
        // density.
        chipStartPadding = CHIP_INNER_PADDING
        chipEndPadding = CHIP_INNER_PADDING
        textStartPadding = CHIP_INNER_PADDING
        textEndPadding = CHIP_INNER_PADDING
        isCheckedIconVisible = false
        // The route id is stored as a `Long`, and the casts in `onChipClicked` and
        // `updateChipColors` depend on that.
        setTag(R.id.chipTag, routeId)
        setOnClickListener {
            onChipClicked(this, it)
        }
        chipStrokeColor = ContextCompat.getColorStateList(context, R.color.traffic_chip_stroke)
        chipStrokeWidth = context.resources.getDimension(R.dimen.chip_outline)
    }

    private fun onChipClicked(chip: Chip, view: View) {
        chip.isChecked = true
        chip.isSelected = true
        // The local selection is not changed here; colors change only when a `RouteId` event is
        // handled in `initialize`.
        EventBus.postEvent(RouteId(chip.getTag(R.id.chipTag) as Long))
    }

    private fun formatDurationDistance(duration: Float?, distance: Float?): String {
        // A null duration counts as zero; for example, 5400 becomes 90, which is later split into
        // "1h 30min".
        val durationMinutes = (duration ?: 0f) / 60
        // Remainder kept non-negative, like Kotlin's mod
        val minutes = durationMinutes % 60
        // A negative total such as -1.5 gives -1.5 here, which is lifted to 58. The hours become
        // (-1.5 - 58) / 60 = -0.99, which truncates to 0, so the text is "58min".
        val roundedMinutes = if (minutes != 0F && sign(minutes) != sign(60F))
            (minutes + 60).toInt() else minutes.toInt()
        // Fractions are truncated. For 90.7 the minutes are 30 and the hours are (90.7 - 30) / 60
        // = 1.01, which becomes 1.
        val hours = ((durationMinutes - roundedMinutes) / 60).toInt()
        val durationText = if (hours > 0) "${hours}h ${roundedMinutes}min" else "${roundedMinutes}min"
        return "$durationText • ${DistanceFormatter.formatDistance(context, distance!!.toInt())}"
    }

    private fun refreshIfSelected() {
        if (selectedRouteId != null) {
            updateChipColors()
        }
    }

    private fun updateChipColors() {
        // Only checked chips are recolored, which is every chip, since each is created checked and
        // a click re-checks it.
        container.checkedChipIds.forEach {
            val chip = container.findViewById<Chip>(it)
            if (chip.getTag(R.id.chipTag) as Long == selectedRouteId) {
                chip.chipBackgroundColor = AppCompatResources.getColorStateList(
                    context,
                    R.color.traffic_chip_active_background
                )
                chip.setTextColor(
                    AppCompatResources.getColorStateList(context, R.color.traffic_chip_active_text)
                )
            } else {
                chip.chipBackgroundColor = AppCompatResources.getColorStateList(
                    context,
                    R.color.traffic_chip_inactive_background
                )
                chip.setTextColor(
                    AppCompatResources.getColorStateList(context, R.color.traffic_chip_inactive_text)
                )
            }
        }
    }

    companion object {
        private const val CHIP_INNER_PADDING = 5f
    }
}
