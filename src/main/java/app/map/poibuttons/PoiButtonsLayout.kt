/*
 * Shows a panel of buttons for reporting a point of interest at the user's position. The panel is
 * inflated into a RelativeLayout whose parent must be a FloatingLayoutPoiButtonsView, and that
 * parent does the actual animated show and hide. Three containers (main buttons, danger
 * sub-buttons and the undercover list) are switched by show and by the danger and patrol buttons,
 * and clearCounts hides all three while dismissing the parent. A report tap goes through norlaVan,
 * which hands the type to the presenter when a best location exists and otherwise shows a toast
 * and sends an analytics event. The presenter is created lazily, started in onAttachedToWindow,
 * destroyed on detach, and is given this view so it can update the count badges through the
 * NotifyButtonsView setters.
 */
package app.map.poibuttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.addcar.AnalyticsEvent
import app.core.runtime.config.AppConfig
import app.device.Clock2
import app.events2.LastLocationStore
import app.poi.PoiType
import app.util4.setInvisibleIf
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.poibuttons.FloatingLayoutPoiButtonsView
import pl.lorletix.pelnodex.mobi.android.core.R

class PoiButtonsLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), NotifyButtonsContract.NotifyButtonsView {

    /**
     * Lazy, so the presenter is built on first use: normally the init call in onAttachedToWindow,
     * or earlier if norlaVan reaches its presenter branch first.
     */
    private val presenter by lazy {
        NotifyButtonsPresenterImpl(this)
    }

    /**
     * Set on attach from the parent view. It stays null before attachment and in edit mode, and
     * show and dismiss return at once while it is null.
     */
    private var poiButtons: FloatingLayoutPoiButtonsView? = null
    /**
     * Taken from the host FragmentActivity on attach. While it is null, the patrol button still
     * switches containers but adds no fragment.
     */
    private var fragmentManager: FragmentManager? = null

    private val closeButton: View
    private val closeDangerButton: View
    // main buttons
    private val speedCameraButton: View
    private val policeButton: View
    private val dangerButton: View
    private val inspectionButton: View
    private val patrolButton: View
    private val accidentButton: View
    private val roadworksButton: View
    // dangers
    private val dangerDangerButton: View
    private val stoppedVehicleButton: View

    private val inspectionCountText: TextView
    private val patrolCountText: TextView
    private val dangerCountText: TextView
    private val policeCountText: TextView
    private val speedCameraCountText: TextView

    private val mainButtonsContainer: View
    private val dangerButtonsContainer: View
    private val undercoverContainer: View

    init {
        // Inflates with attachToRoot true so the children become part of this layout. The
        // findViewById calls below can only find them after this line.
        LayoutInflater.from(context).inflate(R.layout.view_notify_buttons, this, true)

        // A tap on the panel background closes it the same way as the close buttons.
        setOnClickListener {
            clearCounts()
        }
        closeButton = findViewById(R.id.closeButton)
        closeDangerButton = findViewById(R.id.closeDangerButton)
        speedCameraButton = findViewById(R.id.speedCameraButton)
        policeButton = findViewById(R.id.policeButton)
        dangerButton = findViewById(R.id.dangerButton)
        inspectionButton = findViewById(R.id.inspectionButton)
        patrolButton = findViewById(R.id.patrolButton)
        accidentButton = findViewById(R.id.accidentButton)
        roadworksButton = findViewById(R.id.roadworksButton)
        dangerDangerButton = findViewById(R.id.dangerDangerButton)
        stoppedVehicleButton = findViewById(R.id.stoppedVehicleButton)
        inspectionCountText = findViewById(R.id.inspectionCountText)
        patrolCountText = findViewById(R.id.patrolCountText)
        dangerCountText = findViewById(R.id.dangerCountText)
        policeCountText = findViewById(R.id.policeCountText)
        speedCameraCountText = findViewById(R.id.speedCameraCountText)
        mainButtonsContainer = findViewById(R.id.mainButtonsContainer)
        dangerButtonsContainer = findViewById(R.id.dangerButtonsContainer)
        undercoverContainer = findViewById(R.id.undercoverContainer)

        // notify button logic

        policeButton.setOnClickListener {
            norlaVan(PoiType.PoiKind.Police)
        }

        speedCameraButton.setOnClickListener {
            norlaVan(PoiType.PoiKind.SpeedCamera)
        }

        inspectionButton.setOnClickListener {
            norlaVan(PoiType.PoiKind.Inspection)
        }

        stoppedVehicleButton.setOnClickListener {
            norlaVan(PoiType.PoiKind.StoppedVehicle)
        }

        accidentButton.setOnClickListener {
            norlaVan(PoiType.PoiKind.Accident)
        }

        // The danger button reports nothing itself. It swaps to the secondary danger buttons,
        // where dangerDangerButton or stoppedVehicleButton make the report.
        dangerButton.setOnClickListener {
            mainButtonsContainer.visibility = View.GONE
            dangerButtonsContainer.visibility = View.VISIBLE
        }

        patrolButton.setOnClickListener {
            mainButtonsContainer.visibility = View.GONE
            dangerButtonsContainer.visibility = View.GONE
            undercoverContainer.visibility = View.VISIBLE

            // Replaces whatever fragment is in the undercover container with a new
            // UndercoverNotifyFragment. Choices made there go to the hosting activity through its
            // Callbacks, not back to this layout.
            fragmentManager?.apply {
                val fragment = UndercoverNotifyFragment.newInstance()
                beginTransaction().replace(R.id.undercoverContainer, fragment, UndercoverNotifyFragment.TAG).commit()
            }
        }

        roadworksButton.setOnClickListener {
            norlaVan(PoiType.PoiKind.Roadworks)
        }

        dangerDangerButton.setOnClickListener {
            norlaVan(PoiType.PoiKind.Danger)
        }

        closeButton.setOnClickListener {
            clearCounts()
        }

        closeDangerButton.setOnClickListener {
            clearCounts()
        }
    }

    /**
     * Becomes true on a show call that passes the attach check. It turns false on a dismiss with
     * changeShow left at true, which includes every clearCounts.
     */
    var shown = false
        private set

    /**
     * Undercover takes priority over dangers: show(true, 5000, true, true) shows only the
     * undercover container. With both flags false, the main buttons are shown.
     */
    fun show(animation: Boolean, timeoutMillis: Int, undercover: Boolean, dangers: Boolean) {
        if (poiButtons == null) {
            return
        }
        shown = true
        if (undercover) {
            mainButtonsContainer.visibility = View.GONE
            dangerButtonsContainer.visibility = View.GONE
            undercoverContainer.visibility = View.VISIBLE
        } else {
            if (dangers) {
                mainButtonsContainer.visibility = View.GONE
                undercoverContainer.visibility = View.GONE
                dangerButtonsContainer.visibility = View.VISIBLE
            } else {
                mainButtonsContainer.visibility = View.VISIBLE

                undercoverContainer.visibility = View.GONE
                dangerButtonsContainer.visibility = View.GONE
            }
        }
        // Cancels a hide left over from an earlier show, so it cannot close this new showing
        // early.
        removeCallbacks(hideRunnable)
        if (animation) {
            poiButtons?.animateShow()
            // A timeout of 0 disables auto-hide. Without animation no timeout is ever posted, so
            // show(false, 5000, ...) stays open until it is dismissed.
            if (timeoutMillis != 0) {
                postDelayed(hideRunnable, timeoutMillis.toLong())
            }
        } else {
            poiButtons?.visibility = VISIBLE
        }
    }

    /**
     * Despite the name, it resets no counts. It dismisses the parent with animation, marks the
     * panel not shown and hides all three containers, so the next show must pick a container
     * again.
     */
    override fun clearCounts() {
        dismiss(true)
        mainButtonsContainer.visibility = View.GONE
        undercoverContainer.visibility = View.GONE
        dangerButtonsContainer.visibility = View.GONE
    }

    /**
     * Reports only when LastLocationStore has a best location, in which case the presenter gets
     * the type and the panel closes. Without one, the panel stays open, a no-signal toast appears
     * and an analytics event records the attempt.
     */
    fun norlaVan(poiType: PoiType) {
        if (LastLocationStore.bestLocation == null) {
            Toast.makeText(context, R.string.hud_no_gps_signal, Toast.LENGTH_SHORT).show()

            // Undercover types (the CustomPoiType brands) are logged under the police kind with
            // their own name as the undercover name. Every other type gets an empty undercover name.
            val (kindStr, undercoverStr) = when (poiType) {
                is PoiType.CustomPoiType -> {
                    PoiType.PoiKind.Police.debugName to poiType.debugName
                }
                else -> {
                    poiType.debugName to ""
                }
            }

            // The coordinates are sent as 0.0 and the cancel time as null, because this branch
            // runs only when no best location is known.
            AnalyticsEvent.newBuilder(5)
                    .putString("inform_poi_type", kindStr)
                    .putLong("inform_timestamp", Clock2.getServerTime())
                    .putDouble("inform_user_latitude", 0.0)
                    .putDouble("inform_user_longitude", 0.0)
                    .addLong("inform_cancel_time", null)
                    .putString("inform_undercover_name", undercoverStr)
                    .send()
        } else {
            presenter.onPoiClicked(poiType)
            clearCounts()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Edit mode skips the parent cast and the presenter, so the layout editor can render the
        // view.
        if (isInEditMode) {
            return
        }
        // The parent must be a FloatingLayoutPoiButtonsView; any other parent makes this cast
        // throw.
        poiButtons = parent as FloatingLayoutPoiButtonsView
        // A context that is not a FragmentActivity leaves fragmentManager null. It throws only
        // when AppConfig.pushEnabled is set.
        if (context is FragmentActivity) {
            fragmentManager = (context as FragmentActivity).supportFragmentManager
        } else {
            if (AppConfig.pushEnabled) {
                throw IllegalStateException("Buttons not attached to fragmentActivity")
            }
        }
        // Runs after poiButtons and fragmentManager are set, and is paired with destroy in
        // onDetachedFromWindow.
        presenter.init()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.destroy()
    }

    /**
     * Visibility follows whether count is zero through setInvisibleIf, and the text is updated
     * either way. Every other count setter below follows the same pattern.
     */
    override fun setPoliceCount(count: Int) {
        policeCountText.setInvisibleIf(count == 0)
        policeCountText.text = count.toString()
    }

    override fun setDangerCount(count: Int) {
        dangerCountText.setInvisibleIf(count == 0)
        dangerCountText.text = count.toString()
    }

    override fun setSpeedCameraCount(count: Int) {
        speedCameraCountText.setInvisibleIf(count == 0)
        speedCameraCountText.text = count.toString()
    }

    override fun setInspectionCount(count: Int) {
        inspectionCountText.setInvisibleIf(count == 0)
        inspectionCountText.text = count.toString()
    }

    /**
     * The panel keeps no per-type state, so the type is not used here.
     */
    override fun setPoiType(poiType: PoiType) {}

    override fun setPatrolCount(count: Int) {
        patrolCountText.setInvisibleIf(count == 0)
        patrolCountText.text = count.toString()
    }

    /**
     * This field is initialized after the init block, which does not touch it. show posts it with
     * a delay and the next show removes it; when it fires, it takes the same closing path as the
     * close buttons.
     */
    private val hideRunnable = Runnable { onHideTimeout() }

    private fun onHideTimeout() {
        clearCounts()
    }

    /**
     * With changeShow false, the parent is hidden but shown stays true, so a caller can hide the
     * panel while still treating it as shown. It does nothing before attach.
     */
    fun dismiss(animation: Boolean, changeShow: Boolean = true) {
        if (poiButtons == null) {
            return
        }
        if (changeShow) {
            shown = false
        }
        if (animation) {
            poiButtons?.animateHide()
        } else {
            poiButtons?.visibility = GONE
        }
    }

    /**
     * Reads only the container's own visibility. A plain dismiss leaves the containers untouched,
     * so this can return true while the parent is hidden.
     */
    fun isDangerButtonsVisible() = dangerButtonsContainer.visibility == View.VISIBLE

    fun isUndercoverVisible() = undercoverContainer.visibility == View.VISIBLE

    fun clear() = Unit
}
