/*
 * A map overlay view with buttons for reporting road events, placed inside a
 * FloatingLayoutPoiButtonsView parent that it shows and hides. Report buttons call informPoi. With
 * a known location, informPoi passes the type to the presenter and hides the view; without one, it
 * shows a toast and sends an analytics event. The danger button switches to a second panel, and
 * the patrol button swaps in an UndercoverPoiFragment. The presenter is created lazily, is
 * initialised on attach and released on detach, and pushes badge counts back through the set*Count
 * methods.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap.poibuttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import app.lib.core.analytics.Analytics
import app.lib.core.geo.LocationProvider
import app.lib.core.geo.poi.PoiType
import app.lib.core.util.TimeUtils
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig
import app.lib.ui.base.views.common.map.poi.NotifyButtonsContract
import app.map.poibuttons.NotifyButtonsContract.NotifyButtonsPresenter
import app.lib.ui.base.views.common.map.poi.UndercoverPoiFragment
import app.lib.ui.base.views.common.utils.ViewUtils

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.poibuttons.FloatingLayoutPoiButtonsView
import pl.lorletix.pelnodex.mobi.android.core.R

class NotifyMapButtons : RelativeLayout, NotifyButtonsContract.ButtonsView {
    /**
     * Lazy, so the presenter, which receives this view, is only built on first use in
     * onAttachedToWindow or a click, after construction has finished.
     */
    private val presenterLazy: Lazy<NotifyButtonsContract.Presenter>

    /**
     * Assigned from the parent in onAttachedToWindow; while it is null, show and hide return at
     * once and isButtonsVisible returns false.
     */
    private var poiButtonsView: FloatingLayoutPoiButtonsView? = null

    // The layout has to be inflated before the views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.view_notify_buttons, this, true)
    }

    private val closeButton = findViewById<View>(R.id.closeButton)
    private val closeDangerButton = findViewById<View>(R.id.closeDangerButton)
    private val speedCameraButton = findViewById<View>(R.id.speedCameraButton)
    private val policeButton = findViewById<View>(R.id.policeButton)
    private val dangerButton = findViewById<View>(R.id.dangerButton)
    private val inspectionButton = findViewById<View>(R.id.inspectionButton)
    private val patrolButton = findViewById<View>(R.id.patrolButton)
    private val accidentButton = findViewById<View>(R.id.accidentButton)
    private val roadworksButton = findViewById<View>(R.id.roadworksButton)
    private val dangerDangerButton = findViewById<View>(R.id.dangerDangerButton)
    private val stoppedVehicleButton = findViewById<View>(R.id.stoppedVehicleButton)

    private val inspectionCountText = findViewById<TextView>(R.id.inspectionCountText)
    private val patrolCountText = findViewById<TextView>(R.id.patrolCountText)
    private val dangerCountText = findViewById<TextView>(R.id.dangerCountText)
    private val policeCountText = findViewById<TextView>(R.id.policeCountText)
    private val speedCameraCountText = findViewById<TextView>(R.id.speedCameraCountText)

    private val mainButtonsContainer = findViewById<View>(R.id.mainButtonsContainer)
    private val dangerButtonsContainer = findViewById<View>(R.id.dangerButtonsContainer)
    private val undercoverContainer = findViewById<View>(R.id.undercoverContainer)

    /**
     * Set on attach only when the context is a FragmentActivity; if it stays null, a patrol click
     * shows the empty undercover container without adding a fragment.
     */
    private var fragmentManager: FragmentManager? = null

    private val presenter: NotifyButtonsContract.Presenter
        get() = presenterLazy.value

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        presenterLazy = lazy {
            return@lazy NotifyButtonsPresenter(this@NotifyMapButtons)
        }

        // Taps on the view itself, outside the child buttons that handle their own clicks, hide
        // the overlay.
        setOnClickListener { hideButtons() }

        policeButton.setOnClickListener { informPoi(PoiType.Standard.Police) }
        speedCameraButton.setOnClickListener { informPoi(PoiType.Standard.SpeedCamera) }
        inspectionButton.setOnClickListener { informPoi(PoiType.Standard.Inspection) }
        stoppedVehicleButton.setOnClickListener { informPoi(PoiType.Standard.StoppedVehicle) }
        accidentButton.setOnClickListener { informPoi(PoiType.Standard.Accident) }
        dangerButton.setOnClickListener { mainButtonsContainer.visibility = View.GONE; dangerButtonsContainer.visibility = View.VISIBLE }
        // Hides both panels and shows a new undercover fragment. Its close callback hides the
        // whole overlay, and a chosen type goes through informPoi like the other buttons.
        patrolButton.setOnClickListener {
            mainButtonsContainer.visibility = View.GONE
            dangerButtonsContainer.visibility = View.GONE
            undercoverContainer.visibility = View.VISIBLE
            val fragment = UndercoverPoiFragment()
            fragment.setOnCloseListener { hideButtons() }
            fragment.setOnPoiSelectedListener { informPoi(it) }
            fragmentManager?.r()?.D(R.id.undercoverContainer, fragment)?.s()
        }
        roadworksButton.setOnClickListener { informPoi(PoiType.Standard.Roadworks) }
        dangerDangerButton.setOnClickListener { informPoi(PoiType.Standard.Danger) }

        closeButton.setOnClickListener { hideButtons() }
        closeDangerButton.setOnClickListener { hideButtons() }
    }

    /**
     * A single instance, so removeCallbacks in show can cancel an earlier pending hide before
     * posting a new one.
     */
    private val hideButtonsRunnable = Runnable { hideButtons() }

    override fun hideButtons() {
        hide(true)
    }

    /**
     * hideDelay is in milliseconds, and 0 means no automatic hide. For example, show(true, 5000)
     * hides after 5 seconds, and calling it again restarts the timer. Every call resets the view
     * to the main panel.
     */
    fun show(animation: Boolean, hideDelay: Int) {
        if (poiButtonsView == null)
            return

        mainButtonsContainer.visibility = View.VISIBLE
        undercoverContainer.visibility = View.GONE
        dangerButtonsContainer.visibility = View.GONE

        if (animation) {
            poiButtonsView!!.showAnimated()
            if (hideDelay != 0) {
                removeCallbacks(hideButtonsRunnable)
                postDelayed(hideButtonsRunnable, hideDelay.toLong())
            }
        } else {
            // The non-animated path posts no timer and leaves any pending hide from an earlier
            // animated show in place.
            poiButtonsView!!.setVisibility(View.VISIBLE)
        }
    }

    override fun informPoi(poiType: PoiType) {
        // Without a location the report never reaches the presenter and the buttons stay open;
        // only the toast and the event with zero coordinates are produced.
        if (LocationProvider.getLocation() == null) {
            Toast.makeText(context, R.string.hud_no_gps_signal, Toast.LENGTH_SHORT).show()
            // An UndercoverCar gives the pair (Undercover key, the car's own key); any other type
            // gives (its key, "").
            val info : Pair<String, String> = if (poiType is PoiType.UndercoverCar) {
                PoiType.Standard.Undercover.key() to poiType.key()
            } else {
                poiType.key() to ""
            }

            Analytics.create(5)
                    .putString("inform_poi_type", info.first)
                    .putLong("inform_timestamp", TimeUtils.now())
                    .putDouble("inform_user_latitude", 0.0)
                    .putDouble("inform_user_longitude", 0.0)
                    .putLong("inform_cancel_time", null)
                    .putString("inform_undercover_name", info.second)
                    .send()
        } else {
            presenter.informPoi(poiType)
            hideButtons()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In edit mode, attachment skips the parent cast, the fragment manager lookup and
        // presenter.init; onDetachedFromWindow likewise skips release.
        if (isInEditMode) return
        // The cast throws ClassCastException if the parent is any other view type.
        poiButtonsView = parent as FloatingLayoutPoiButtonsView
        // A context that is not a FragmentActivity throws only when AppConfig.DEBUG is true;
        // otherwise fragmentManager stays null.
        if (context is FragmentActivity) {
            fragmentManager = (context as FragmentActivity).supportFragmentManager
        } else if (AppConfig.DEBUG) {
            throw IllegalStateException("Buttons not attached to fragmentActivity")
        }
        // Runs on every attach and is paired with release on every detach, so a view that is
        // reattached is initialised again.
        presenter.init()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return
        presenter.release()
    }

    fun hide(animation: Boolean) {
        if (poiButtonsView == null)
            return
        if (animation) {
            poiButtonsView!!.hideAnimated()
        } else {
            poiButtonsView!!.visibility = View.GONE
        }
    }

    /**
     * Reads the parent's visibility, which show and hide change, not this view's own.
     */
    fun isButtonsVisible(): Boolean {
        return poiButtonsView != null && poiButtonsView!!.visibility == View.VISIBLE
    }

    /**
     * Badge visibility follows count == 0 through ViewUtils.hideIf, and the text is set either
     * way; the four setters below use the same pattern for their own badge.
     */
    override fun setDangerCount(count: Int) {
        ViewUtils.hideIf(dangerCountText, count == 0)
        dangerCountText.text = count.toString()
    }

    override fun setInspectionCount(count: Int) {
        ViewUtils.hideIf(inspectionCountText, count == 0)
        inspectionCountText.text = count.toString()
    }

    override fun setPatrolCount(count: Int) {
        ViewUtils.hideIf(patrolCountText, count == 0)
        patrolCountText.text = count.toString()
    }

    override fun setPoliceCount(count: Int) {
        ViewUtils.hideIf(policeCountText, count == 0)
        policeCountText.text = count.toString()
    }

    override fun setSpeedCameraCount(count: Int) {
        ViewUtils.hideIf(speedCameraCountText, count == 0)
        speedCameraCountText.text = count.toString()
    }

    /**
     * Required by the view contract but does nothing here.
     */
    override fun reset() {}
}
