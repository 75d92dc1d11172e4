/*
 * Keeps a NavigationView2 in step with navigation state by acting as both the listener of its own
 * MapInteractorImpl and a LifecycleOwner. Callbacks that touch the view or the status fields are
 * posted to a Handler created with the constructing thread's looper. setEditingMode and
 * onDrawingChanged replay the GeocodeResult retained on EventBus through onNaviStatusChanged.
 * initialize starts the interactor once and moves the lifecycle to STARTED. saveState cancels
 * pending posts, records whether the waypoint editor is showing, and calls uninitialize, which
 * returns the lifecycle to CREATED.
 */
package app.map.panel

import android.content.Context
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.events.navigation.OverlayEvent
import app.events2.EventBus
import app.navigation.progress.GeocodeResult
import app.util4.MultiWindowChecker
import app.util4.PipUtils
import app.waypoint.editor.ui.WaypointsEditorFragment
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.utils.kotlin.isLandscape
import pl.lorletix.libraries.utils.kotlin.showLongToast
import pl.lorletix.pelnodex.mobi.android.core.R

class NavigationPresenterImpl(/**
                               * Provides interaction with the UI components
                               */
                              val view: NavigationView2) : NavigationPresenter, MapInteractor.MapInteractorListener,
    LifecycleOwner {

    private var editingMode = false
    /**
     * Set by saveState to whether the editor fragment was showing; when it is false, the next
     * status update clears editingMode and sets this back to true.
     */
    private var shouldShowEditingMode = true
    /**
     * True from saveState until the next restoreState or initialize; while true, status updates
     * skip the editing-mode step.
     */
    private var stateSaved = false
    private var geocodeCount = 0
    /**
     * Stays -1 until the first posted status change has run; getNaviStatus returns it as stored.
     */
    private var naviStatus = -1
    private var started = false
    private var drawing = false
    /**
     * Handles navigation events and location link requests
     */
    private val interactor: MapInteractorImpl = MapInteractorImpl(this)

    private val handler = Handler()

    /**
     * Read once, on first use, as the activity's PiP state then; later changes of mode are not
     * seen.
     */
    private val activityLazy = lazy { PipUtils.isInPipMode(view.getActivity()) }
    private val hasActivity: Boolean
        get() = activityLazy.value

    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun setCurrentLocation(coordinates: ILocation) {
        interactor.requestGeocode(coordinates)
    }

    override fun setDestination(destination: WaypointsGeocode, context: Context) {
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SHOULD_SHOW_EDITING_MODE))
                shouldShowEditingMode = savedInstanceState.getBoolean(SHOULD_SHOW_EDITING_MODE)
        }
        stateSaved = false
    }

    override fun setEditingMode(mode: Boolean) {
        editingMode = mode
        // This needs a GeocodeResult already retained on EventBus; with none, the !! throws.
        val geocodeResult = EventBus.getRetainedOfType(GeocodeResult::class.java)!!
        onNaviStatusChanged(geocodeResult.naviStatus, geocodeResult.isError, geocodeResult.geocodes)
    }

    override fun onNaviStatusChanged(naviStatusNew: Int, error: Boolean, geocodes: List<IGeocode>) {
        // The fields change only when the post runs, so getNaviStatus returns the new status only
        // after that.
        handler.post {
            naviStatus = naviStatusNew
            if (!hasActivity) {
                // geocodeCount is refreshed only for status 2 and keeps its old value otherwise.
                if (naviStatus == 2)
                    geocodeCount = geocodes.size
                if (!shouldShowEditingMode) {
                    editingMode = false
                    shouldShowEditingMode = true
                }
                if (!stateSaved) {
                    // The value is true when the list is empty or when the first geocode is not a
                    // custom start point.
                    val navigationStopped = if (geocodes.isNotEmpty())
                        !geocodes.first().isCustomStartPoint
                    else
                        true

                    // While drawing, status 1 is used instead; for example, drawing with
                    // naviStatusNew 2 passes 1, so editingMode is left on.
                    val status = if (drawing) 1 else naviStatusNew
                    // The update runs in portrait, or in landscape only when the activity is in
                    // multi-window.
                    if (!view.getActivity().isLandscape() || MultiWindowChecker.isInMultiWindow(view.getActivity())) // do not update in the landscape mode
                        updateEditingMode(status, error, navigationStopped)
                }
            }
        }
    }

    override fun onDrawingChanged(drawingNew: Boolean) {
        this.drawing = drawingNew
        val geocodeResult = EventBus.getRetainedOfType(GeocodeResult::class.java)!!
        onNaviStatusChanged(geocodeResult.naviStatus, geocodeResult.isError, geocodeResult.geocodes)
    }

    override fun onFallbackLocation(coordinates: ILocation) {
        handler.post {
            view.getActivity().showLongToast(R.string.failed_share)
            val fallbackLink = "http://geo/${coordinates.latitude},${coordinates.longitude}"
            view.openUrl(fallbackLink)
        }
    }

    override fun getNaviStatus(): Int {
        return naviStatus
    }

    override fun saveState(outState: Bundle?) {
        // Queued posts are dropped so that no update reaches the view after the state is saved.
        handler.removeCallbacksAndMessages(null)
        // A null fragment or any fragment other than WaypointsEditorFragment counts as not
        // editing.
        val isEditingMode = view.getCurrentFragment() != null && view.getCurrentFragment() is WaypointsEditorFragment
        shouldShowEditingMode = isEditingMode
        outState?.putBoolean(SHOULD_SHOW_EDITING_MODE, isEditingMode)
        stateSaved = true
        // Subscriptions stop here, so initialize must be called again to receive events.
        uninitialize()
    }

    override fun initialize() {
        stateSaved = false
        // The started flag stops repeated initialize calls from subscribing twice; a repeat call
        // only clears stateSaved.
        if (!started) {
            setStarted(true)
            interactor.initialize()
        }
    }

    override fun onAction(action: OverlayEvent.OverlayAction) {
        handler.post {
            // A HIDE action finishes the activity and removes its task only in PiP mode; any other
            // case does nothing.
            if (hasActivity && action == OverlayEvent.OverlayAction.HIDE)
                view.getActivity().finishAndRemoveTask()
        }
    }

    /**
     * @return true if the state has been saved
     */
    override fun isStateSaved(): Boolean {
        return stateSaved
    }

    override fun onLinkReceived(link: String) {
        handler.post {
            view.openUrl(link)
        }
    }

    override fun uninitialize() {
        if (started) {
            interactor.uninitialize()
            setStarted(false)
        }
    }

    private fun updateEditingMode(naviStatusNew: Int, error: Boolean, hasCustomStartPoint: Boolean) {
        // editing mode is turned off once the navigation status reaches 2
        if (naviStatusNew == 2 && editingMode) {
            editingMode = false
        }
    }

    /**
     * The registry state follows started: STARTED while running and CREATED after uninitialize.
     */
    private fun setStarted(started: Boolean) {
        lifecycleRegistry.currentState =
            if (started) Lifecycle.State.STARTED else Lifecycle.State.CREATED
        this.started = started
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    companion object {
        private const val SHOULD_SHOW_EDITING_MODE = "shouldShowEditingMode"
    }
}
