/*
 * Shows one traffic information item in a swipeable container, plays a start beep and, for some
 * types, a spoken announcement. It hides the item after ten seconds or on a close click. show
 * filters by type, stores currentPoi, announces, then inflates the data-bound layout that
 * initialize chose by screenType. hide animates the view out and posts a TrafficInformationArea
 * event for the current item, then clears it. saveState and restoreState carry the item through a
 * Bundle. restoreState must run before initialize for a restored item to reappear.
 */
package app.traffic.informing

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.Initializable
import app.events2.EventBus
import app.events2.EventReceiver
import app.log2.CompositeLogger
import app.sound.engine.SoundPlayer2
import app.sound.engine.SoundPrompt
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CustomSwipeView
import app.build.BR
import pl.lorletix.pelnodex.mobi.android.core.R
import traffic.information.area.TrafficInformationArea

/**
 * Simple view handling informing user about traffic around him. Automatically hide after some time or on user click.
 */
class TrafficInfoView(
        val context: Context,
        val container: CustomSwipeView,
        val screenType: TrafficInformationSource?
) : Initializable, CloseClickListener {

    var isSuppressed = false
    private var currentPoi: TrafficInformationItem? = null
    var logger: CompositeLogger = ConsoleFileTagLogger(TrafficInfoView::class.java.simpleName, "pelnodex-log.txt")
    private val stateManager = EventReceiver()
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so auto-hide runs on that
     * thread.
     */
    private val handler = Handler()
    /**
     * 10 * 1000 gives 10000 ms; the != 0 checks make a zero value disable auto-hide.
     */
    private val autoHideDelayMs = 10 * 1000
    /**
     * A single instance is kept so removeCallbacks can cancel the previously posted one.
     */
    private val autoHideRunnable: Runnable = Runnable { hide() }
    /**
     * Default layout until initialize picks one by screenType.
     */
    private var layoutResId: Int = R.layout.bottom_traffic_info_poi

    /**
     * Reschedules the auto hide (skipped when the delay is 0) and hides the view at once.
     */
    private fun scheduleAutoHide() {
        // The posted runnable still fires later and calls hide again; currentPoi is null by then,
        // so no second area event is posted.
        if (autoHideDelayMs != 0) {
            handler.removeCallbacks(autoHideRunnable)
            handler.postDelayed(autoHideRunnable, autoHideDelayMs.toLong())
        }

        hide()
    }

    private fun announceStart() {
        SoundPlayer2.playSounds(SoundPrompt.BEEP_START_INFORM)
        logger.write("traffic informing - start playing information -beep")
        // The beep always plays; the spoken announcement needs a listed traffic code and known
        // coordinates. The title is formatted without coordinates and the description with them.
        if (TrafficInformer.getTrafficCodes().contains(currentPoi?.type) && currentPoi?.coordinates != null) {
            val informer = TrafficInformer()

            informer.announce(formatDescription(currentPoi?.title, null), formatDescription(currentPoi?.description, currentPoi?.coordinates), currentPoi!!)
        }
    }

    private fun showView() {
        // Clears the previous item's view so the container holds only one.
        container.removeAllViews()
        // The reverse of hide's animation: alpha goes back to 1 and translation to 0, and the
        // container is made visible when the animation starts.
        container.animate()
                .alpha(1F)
                .translationY(0F)
                .setDuration(250)
                .withStartAction { container.setVisible(true) }
                .start()

        // Inflated without a parent, then added. The layout receives this object as
        // trafficInfoReport and the item as trafficInfoCategory; a null binding adds nothing.
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutResId, null, false)
                ?.apply {
                    setVariable(BR.trafficInfoReport, this@TrafficInfoView)
                    setVariable(BR.trafficInfoCategory, currentPoi)
                    container.addView(root)
                }

        // Removing before posting restarts the full 10 s for each newly shown item.
        if (autoHideDelayMs != 0) {
            handler.removeCallbacks(autoHideRunnable)
            handler.postDelayed(autoHideRunnable, autoHideDelayMs.toLong())
        }
    }

    fun hide() {
        container.animate()
                .alpha(0F)
                .translationY(50F)
                .setDuration(250)
                .withEndAction { container.setVisible(false) }
                .start()
        // The event carries the item id and whether it has a polygon. Clearing currentPoi makes
        // later hide calls post nothing and makes saveState store null.
        currentPoi?.let { poi ->
            EventBus.postEvent(TrafficInformationArea(poi.id, poi.polygon != null))
            currentPoi = null
        }
    }

    override fun onCloseClick(view: View) {
        scheduleAutoHide()
    }

    fun restoreState(savedInstanceState: Bundle) {
        // An item is restored only if the container was visible at save time. The cast throws if
        // the stored value is another type, and nothing is shown until initialize runs.
        if (savedInstanceState.getBoolean("extra_traffic_visible")) {
            savedInstanceState.getSerializable("extra_traffic_item")?.let {
                handler.removeCallbacksAndMessages(null)
                currentPoi = it as TrafficInformationItem
            }
        }
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean("extra_traffic_visible", container.visibility == View.VISIBLE)
        outState.putSerializable("extra_traffic_item", currentPoi)
    }

    override fun initialize() {
        handler.removeCallbacksAndMessages(null)
        // A null or unmatched source falls back to the bottom layout.
        layoutResId = when (screenType) {
            TrafficInformationSource.NAVIMAP -> R.layout.bottom_traffic_info_poi
            TrafficInformationSource.REPORT -> R.layout.report_traffic_info_poi
            else -> R.layout.bottom_traffic_info_poi
        }

        // if view is not displayed, before destroy was some information, then display that information
        currentPoi?.let {
            // Redisplay skips announceStart, so a restored item is neither beeped nor announced
            // again.
            showView()
        }
    }

    override fun uninitialize() {
        // Cancels the pending auto-hide before hiding so it cannot fire after teardown.
        handler.removeCallbacksAndMessages(null)
        hide()

        stateManager.unsubscribeAll()
    }

    /**
     * Unsupported types are ignored and leave any current item on screen. currentPoi is set first
     * because announceStart and showView both read it.
     */
    fun show(ralleVik: TrafficInformationItem, supportedTypes: ArrayList<Int>) {
        if (supportedTypes.contains(ralleVik.type)) {
            currentPoi = ralleVik
            announceStart()
            showView()
        }
    }
}
