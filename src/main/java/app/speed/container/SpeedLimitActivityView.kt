/*
 * Binds the map screen's speed readout, speed-limit sign and add-limit icon to a presenter that
 * pushes speed, colour and limit values back through the SpeedLimitView2 methods. initialize()
 * starts the presenter and gives the sign its click handler, and uninitialize() stops the
 * presenter. Tapping the sign opens a dialog seeded with the last known location. The dialog's
 * state is carried across saved instance state, and the dialog is dismissed on stop.
 */
package app.speed.container

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.Initializable
import app.events2.LastLocationStore
import app.location.status.StatusHolder
import app.map.ui.display.DisplayControls
import app.map.ui.speed.SpeedControls
import app.speed.container.SpeedLimitContract.SpeedLimitPresenter
import app.speed.container.SpeedLimitContract.SpeedLimitView2
import app.ui.dialog.SpeedLimitsDialog
import app.util4.toLocationInfo
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity
import pl.lorletix.pelnodex.mobi.android.core.R

class SpeedLimitActivityView(activity: Activity) : SpeedLimitView2, Initializable, NewMapActivity.Stoppable {

    private val logger = ConsoleFileTagLogger("AddSpeedLimitButton", "app-log.txt")
    private val presenter: SpeedLimitPresenter = SpeedLimitPresenterImpl(this)
    /**
     * These casts fail at construction if the layout lacks the views or they are of other types.
     */
    private val speedView: SpeedControls = activity.findViewById<View>(R.id.speedViewCircle) as SpeedControls
    private val speedLimitView: DisplayControls = activity.findViewById<View>(R.id.speedLimitView) as DisplayControls
    private val addSpeedLimitView = activity.findViewById<ImageView>(R.id.addSpeedLimitIco)
    private val dialog = SpeedLimitsDialog(activity)
    /**
     * Both sizes are read once, in pixels, and setSpeedLimit picks between them by the limit's
     * digit count.
     */
    private val normalTextSize: Float = activity.resources.getDimension(R.dimen.map_speed_limit_normal_text_size)
    private val wideTextSize: Float = activity.resources.getDimension(R.dimen.map_speed_limit_wide_text_size)

    override fun initialize() {
        presenter.initialize()
        speedView.setSpeed(0)
        speedView.setTextResource(R.color.colorSurface)
        speedLimitView.setOnClick(this::onAddSpeedLimitClicked)
    }

    override fun uninitialize() {
        presenter.uninitialize()
    }

    override fun setBackgroundColor(resId: Int) {
        speedView.setTextResource(resId)
    }

    override fun setSpeed(speed: Int) {
        speedView.setSpeed(speed)
    }

    /**
     * Three-digit limits take the wide size, so 100 uses wideTextSize and 90 uses normalTextSize.
     * The add icon gets limit <= 0, so the -1 sent when the feature is off shows it.
     */
    override fun setSpeedLimit(limit: Int) {
        speedLimitView.setSpeedLimit(limit)
        speedLimitView.reset()
        speedView.setUnitTilt(true)
        speedLimitView.setFontSize(if (limit > 99) wideTextSize else normalTextSize)
        addSpeedLimitView.setVisible(limit <= 0)
    }

    private fun onAddSpeedLimitClicked(v: View) {
        // The return inside apply leaves the whole click handler, because apply is inline. With
        // INACTIVE status only a toast appears. Otherwise the dialog opens only when isInPoland()
        // is true, which covers both PL and NO_DATA.
        LastLocationStore.apply {
            if (state === StatusHolder.Status2.INACTIVE) {
                Toast.makeText(App.getContext(), R.string.no_gps_signal, Toast.LENGTH_SHORT).show()
            } else {
                logger.write("GPS status${state} - is current country Poland or NO_DATA ${presenter.isInPoland()}")
                val allowed = presenter.isInPoland()
                if (!allowed) {
                    return
                }
                dialog.setGpsPosition(bestLocation.toLocationInfo())
                dialog.show()
            }
        }
    }

    /**
     * Dialog state is merged into the activity bundle before the dialog is dismissed, so
     * restoreState can hand the same bundle back to it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putAll(dialog.onSaveInstanceState())
        dialog.dismissSafely()
    }

    override fun restoreState(savedInstanceState: Bundle) {
        with(dialog) {
            onRestoreInstanceState(savedInstanceState)
            startAutoClose()
        }
    }

    override fun stop() {
        dialog.dismiss()
    }
}
