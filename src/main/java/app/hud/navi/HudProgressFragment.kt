/*
 * Shows a route's remaining distance, remaining time, arrival clock time and a read-only progress
 * bar, or instead a reload-route panel or a no-GPS panel. The root view is hidden in onViewCreated
 * and stays hidden until showContent, restoreState or onGuideEvent makes it visible. Those three
 * call requireView, so they must run between onViewCreated and view destruction. onGuideEvent
 * passes each NavigationInstruction to updateProgress and updateTimeDisplays, which write into the
 * views bound by bindViews. Each show*Layout call leaves exactly one of the three containers
 * visible.
 */
package app.hud.navi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import app.device.TextHelper
import app.events2.LastLocationStore
import app.location.status.StatusHolder
import app.navigation.progress.NavigationInstruction
import java.util.Calendar
import pl.lorletix.pelnodex.mobi.android.core.R

internal class HudProgressFragment : HudBaseFragment() {
    lateinit var tvKilometersLeft: TextView
    lateinit var tvTimeLeft: TextView
    lateinit var tvTimeOfArrival: TextView
    lateinit var sbProgress: SeekBar
    lateinit var progressContainer: RelativeLayout
    lateinit var reloadNewRoadContainer: RelativeLayout
    lateinit var noGpsSignalContainer: RelativeLayout

    companion object Factory {
        const val TAG = "HUD_PROGRESS_FRAGMENT"

        fun newInstance(): HudProgressFragment {
            return HudProgressFragment()
        }
    }

    /**
     * The minutes argument is divided by 3600 to get hours, so it is treated as seconds. For
     * example, 5400 gives hours 1 and remainingMinutes 90 - 60 = 30. The arrival time is the
     * current time plus that offset, and Calendar rolls over past midnight.
     */
    private fun updateTimeDisplays(leftDistanceInMeters: Int, minutes: Int) {
        val hours = minutes / 60 / 60
        val remainingMinutes = minutes / 60 - hours * 60
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR_OF_DAY, hours)
        calendar.add(Calendar.MINUTE, remainingMinutes)
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        // Kilometres are rounded down, so 1999 m is shown as 1.
        val kmLeft = Math.floor(leftDistanceInMeters.toDouble() / 1000).toInt()
        val kilometersLeftMessage: String = resources.getString(R.string.navi_km_hud_format, kmLeft)
        TextHelper.setTextIfChanged(tvKilometersLeft, kilometersLeftMessage)
        val timeOfArrivalMessage: String = resources.getString(R.string.navi_time_on_place_format, hour, minute)
        TextHelper.setTextIfChanged(tvTimeOfArrival, timeOfArrivalMessage)
        val timeLeft: String
        // Under one hour, the minutes-only format is used.
        timeLeft = if (hours == 0) {
            resources.getString(R.string.navi_time_to_go_hud_min_format, remainingMinutes)
        } else {
            resources.getString(R.string.navi_time_to_go_hud_format, hours, remainingMinutes)
        }
        TextHelper.setTextIfChanged(tvTimeLeft, timeLeft)
    }

    /**
     * The bar fills as distance is covered. With max 100, 250 m left and a 1000 m route, part is
     * 0.25 and the position is 100 - 25 = 75. A routeDistance of zero or less leaves the bar
     * unchanged.
     */
    private fun updateProgress(leftDistance: Int, routeDistance: Int) {
        if (routeDistance > 0) {
            val part = leftDistance.toFloat() / routeDistance
            val position = sbProgress.max - (sbProgress.max * part).toInt()
            sbProgress.progress = position
        }
    }

    private fun showNoGpsLayout() {
        progressContainer.visibility = View.GONE
        reloadNewRoadContainer.visibility = View.GONE
        noGpsSignalContainer.visibility = View.VISIBLE
    }

    private fun showProgressLayout() {
        progressContainer.visibility = View.VISIBLE
        reloadNewRoadContainer.visibility = View.GONE
        noGpsSignalContainer.visibility = View.GONE
    }

    private fun showReloadLayout() {
        progressContainer.visibility = View.GONE
        reloadNewRoadContainer.visibility = View.VISIBLE
        noGpsSignalContainer.visibility = View.GONE
    }

    private fun bindViews(view: View) {
        tvKilometersLeft = view.findViewById(R.id.tv_kilometers_left)
        tvTimeLeft = view.findViewById(R.id.tv_time_left)
        tvTimeOfArrival = view.findViewById(R.id.tv_time_of_arrival)
        sbProgress = view.findViewById(R.id.sb_progress)
        progressContainer = view.findViewById(R.id.progress_container)
        reloadNewRoadContainer = view.findViewById(R.id.reload_new_route_container)
        noGpsSignalContainer = view.findViewById(R.id.no_gps_signal_container)
    }

    fun showContent() {
        requireView().visibility = View.VISIBLE
        showProgressLayout()
    }

    /**
     * Shows the reload panel only when the last stored status is ACTIVE; any other status shows
     * the no-GPS panel.
     */
    fun restoreState() {
        requireView().visibility = View.VISIBLE
        val status = LastLocationStore.state
        if (status == StatusHolder.Status2.ACTIVE) {
            showReloadLayout()
        } else {
            showNoGpsLayout()
        }
    }

    fun onGuideEvent(guideEvent: NavigationInstruction) {
        requireView().visibility = View.VISIBLE
        updateProgress(guideEvent.distanceLeft, guideEvent.totalDistance.toInt())
        updateTimeDisplays(guideEvent.distanceLeft, guideEvent.totalTimeLeft)
    }

    /**
     * Returns the same string as TAG.
     */
    override val fragmentTag: String
        get() = "HUD_PROGRESS_FRAGMENT"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_hud_navi_progress, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Disabled so the bar only reflects route progress and cannot be dragged.
        sbProgress.isEnabled = false
        requireView().visibility = View.GONE
    }
}
