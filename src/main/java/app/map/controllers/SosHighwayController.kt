/*
 * Drives a timed SOS prompt on the map. Events with a highway status open a SosHighwayFragment in
 * the container, and a CountDownTimer reports progress to it each second until the prompt is
 * dismissed after maxProgress seconds. Push callbacks close the prompt or launch NearbyMapActivity
 * or SosActivity, and speed changes re-arm it after a dismissal. The status fields are shared
 * between the event handlers, onPushFinished and the Bundle save and restore methods. uninitialize
 * stops the timer but keeps the fragment and counter, so the next initialize shows it again for
 * the remaining time.
 */
package app.map.controllers

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.autopay.messages.PushType
import app.client.core.cards.ServiceCategory
import app.device.Clock2
import app.device.Initializable
import app.device.SpeedUtils
import app.log2.CrashReporter
import app.map.identity.InformStatusHolder
import app.map.panel.MapListeners
import app.poi.model.types.HighwayJamPoi
import app.poi.model.types.TimedInformStatus
import app.sos.highway.view.SosHighwayFragment
import app.sos.highway.view.SosViewInteractor
import app.sound.engine.SoundPlayer2
import app.sound.engine.SoundPrompt
import app.ui.widgets.BaseActivity
import pl.lorletix.pelnodex.mobi.android.common.newmap.nearby.NearbyMapActivity
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.SosActivity

class SosHighwayController(val activity: BaseActivity,
                           val view: View,
                           val container: View) : Initializable, MapListeners.PushStateListener, MapListeners.MapEventListener {

    private var sosFragment: SosHighwayFragment? = null
    private val fm: FragmentManager = activity.supportFragmentManager
    /**
     * Created on first use; initialize registers this controller with it as the SOS listener.
     */
    private val controller by lazy { SosViewInteractor() }

    /**
     * Overwritten by every onNaviEvent, null included; onPushFinished prefers it over
     * sosHighwayInformStatus.
     */
    private var highwayInformStatus: HighwayJamPoi? = null
    /**
     * Keeps the last non-null navi status across null events, so a status that returns after a
     * null does not play the prompt again.
     */
    private var lastInformStatus: HighwayJamPoi? = null

    private var sosHighwayInformStatus: HighwayJamPoi? = null
    /**
     * Cleared when a location event has no status, so the next status plays the sound even if it
     * equals the previous one.
     */
    private var sosInformStatus: HighwayJamPoi? = null

    /**
     * Set by dismissSos; while true, location events no longer open the fragment until
     * onSpeedChanged clears it.
     */
    private var dismissed = false

    /**
     * Receives onProgressChanged from the timer; showSosFragment points it at the newest fragment.
     */
    var callback: MapListeners.ProgressListener? = null

    /**
     * Stops a second CountDownTimer from starting when showSosFragment runs again; the running
     * timer then feeds the new fragment through callback.
     */
    private var timerRunning: Boolean = false

    /**
     * Seconds elapsed out of maxProgress; the timer runs only for the remaining maxProgress -
     * counter seconds.
     */
    private var counter = 0

    private val resetDelay = 15 * 1000

    private val maxProgress = 20
    private var countDownTimer: CountDownTimer? = null

    private var clickListenerSet = true

    private val speedThreshold = 80.0

    constructor(activity: BaseActivity, container: View) : this(activity, View(activity), container) {
        this.clickListenerSet = false
    }

    init {
        if (clickListenerSet) {
            view.setOnClickListener { this.onContainerClicked(it) }
        }
    }

    private fun onContainerClicked(it: View) {
        counter = 0
        showSosFragment()
    }

    private fun showSosFragment() {
        sosFragment = SosHighwayFragment
                .newInstance(maxProgress, counter)
                .apply { this.setListener(this@SosHighwayController) }
        callback = sosFragment
        try {
            fm.beginTransaction()
                    .replace(container.id, sosFragment!!, "SosHighwayTopFragment.TAG")
                    .commit()
        } catch (e: IllegalStateException) {
            CrashReporter.logException(e)
        }
        if (!timerRunning) {
            // Duration is the seconds left: counter 5 gives 15000 ms. A counter of 20 or more
            // gives a zero or negative duration, and start() then calls onFinish at once,
            // dismissing the prompt.
            countDownTimer = object : CountDownTimer((maxProgress - counter) * 1000L, 1000L) {

                override fun onFinish() {
                    dismissSos()
                }

                override fun onTick(millisUntilFinished: Long) {
                    if (sosFragment != null) {
                        // Turns the time left back into elapsed seconds: 12000 ms left gives 20 -
                        // 12 = 8.
                        counter = maxProgress - (millisUntilFinished / 1000).toInt()
                        callback?.onProgressChanged(counter)
                    }
                }
            }.apply { start() }
            timerRunning = true
        }
    }

    override fun onPushStarted() {
        dismissSos()
    }

    override fun onPushStopped() {
        val intent = Intent(activity, NearbyMapActivity::class.java)
        intent.putExtra("EXTRA_CONFIGURATOR", ServiceCategory.WorkshopCategory.SosWorkshop)
        activity.startActivity(intent)
    }

    override fun onPushFinished() {
        // The navi status wins; with neither status set, nothing is started.
        val sosInformStatus = highwayInformStatus ?: sosHighwayInformStatus
        if (sosInformStatus != null) {
            val intent = Intent(activity, SosActivity::class.java)
            intent.putExtra("SosActivity.SOS_DATA", sosInformStatus)
            activity.startActivity(intent)
        }
    }

    override fun onPushTypeChanged(pushType: PushType) {
        controller.onPushTypeChanged(pushType)
    }

    override fun onSpeedChanged(speed: Int) {
        // Reaching speedThreshold, converted by SpeedUtils.kmhToMsPrecise, re-arms the prompt
        // after a dismissal.
        if (speed >= SpeedUtils.kmhToMsPrecise(speedThreshold)) {
            dismissed = false
        }
    }

    override fun onNaviEvent(event: InformStatusHolder) {
        highwayInformStatus = event.informStatus
        event.informStatus?.let {
            // The prompt plays only when the status differs by equals from the last one.
            if (lastInformStatus == null || it != lastInformStatus)
                SoundPlayer2.playSounds(SoundPrompt.TURN_EMERGENCY_LIGHTS_ON)

            lastInformStatus = it
        } ?: run {
            view.visibility = View.GONE
        }
    }

    override fun onLocationEvent(event: TimedInformStatus) {
        sosHighwayInformStatus = event.informStatus
        event.informStatus?.let {
            // The fragment opens only when none is shown and the prompt was not dismissed; the
            // sound and stored status are updated either way.
            if (!dismissed) {
                if (sosFragment == null) {
                    // seconds already elapsed since the status started
                    counter = ((Clock2.getServerTime() - event.timeStart) / 1000).toInt()
                    // A timeStart 7000 ms before server time gives counter 7, so the timer runs
                    // for 13 s.
                    showSosFragment()
                }
                if (sosInformStatus == null || it != sosInformStatus)
                    SoundPlayer2.playSounds(SoundPrompt.TURN_EMERGENCY_LIGHTS_ON)
                sosInformStatus = it
            } else {
                if (sosInformStatus == null || it != sosInformStatus)
                    SoundPlayer2.playSounds(SoundPrompt.TURN_EMERGENCY_LIGHTS_ON)
                sosInformStatus = it
            }
        } ?: run {
            sosInformStatus = null
        }

    }

    override fun initialize() {
        controller.setSosListener(this)
        // Only a fragment kept through uninitialize, whose timer was cancelled, is shown again
        // here.
        if (sosFragment != null && !timerRunning) {
            showSosFragment()
        }
    }

    fun dismissSos() {
        // The container is always emptied. Counters, timer and the dismissed flag are reset only
        // when our fragment was the one in it.
        val ours = sosFragment != null && fm.findFragmentById(container.id) is SosHighwayFragment
        try {
            fm.beginTransaction()
                    .replace(container.id, Fragment())
                    .commit()
        } catch (e: IllegalStateException) {
            CrashReporter.logException(e)
        }
        if (ours) {
            sosFragment = null
            counter = 0
            timerRunning = false
            countDownTimer?.cancel()

            // Blocks automatic reopening, while the view made visible below still lets a click
            // open the prompt from counter 0.
            dismissed = true
            controller.unsubscribe()

            view.visibility = View.VISIBLE
        }
    }

    override fun uninitialize() {
        countDownTimer?.cancel()
        timerRunning = false
        controller.uninitialize()
    }

    fun restoreState(savedInstanceState: Bundle) {
        // Only ever shows the view; a false flag leaves its current visibility.
        if (savedInstanceState.getBoolean(SosStateKeys.SOS_BUTTON_VISIBLE_KEY)) {
            view.visibility = View.VISIBLE
        }

        // as? yields null when a key is missing or holds another type.
        highwayInformStatus = savedInstanceState.getSerializable(SosStateKeys.HIGHWAY_INFORM_KEY) as? HighwayJamPoi
        lastInformStatus = savedInstanceState.getSerializable(SosStateKeys.LAST_INFORM_KEY) as? HighwayJamPoi

        sosHighwayInformStatus = savedInstanceState.getSerializable(SosStateKeys.SOS_HIGHWAY_INFORM_KEY) as? HighwayJamPoi
        sosInformStatus = savedInstanceState.getSerializable(SosStateKeys.SOS_INFORM_KEY) as? HighwayJamPoi
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean(SosStateKeys.SOS_BUTTON_VISIBLE_KEY, view.visibility == View.VISIBLE)
        outState.putSerializable(SosStateKeys.HIGHWAY_INFORM_KEY, highwayInformStatus)
        outState.putSerializable(SosStateKeys.LAST_INFORM_KEY, lastInformStatus)

        outState.putSerializable(SosStateKeys.SOS_HIGHWAY_INFORM_KEY, sosHighwayInformStatus)
        outState.putSerializable(SosStateKeys.SOS_INFORM_KEY, sosInformStatus)
    }
}
