/*
 * Relays map events into the activity-scoped visibility view model. initialize registers this
 * object for centered, idle and map-idle callbacks and uninitialize removes the same three, so the
 * two calls must be paired. Each callback writes one view model flag, which triggers a recompute
 * of what the map UI shows.
 */
package app.map.ui.visibility

import androidx.activity.viewModels
import app.map.controller.MapPresenterBase
import app.map.listener.MapEventDispatcher
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity

class MapUiVisibilityController(val activity: NewMapActivity) : MapPresenterBase(activity.getMapCallbackProvider()),
        MapEventDispatcher.CenteredListener, MapEventDispatcher.IdleListener, MapEventDispatcher.MapIdleListener {

    /**
     * Scoped to the activity, so every holder of the same activity gets this same instance.
     */
    private val viewModel: MapUiVisibilityViewModel by activity.viewModels()

    override fun initialize() {
        mapCallbacks.addCenteredListener(this)
        mapCallbacks.addIdleListener(this)
        mapCallbacks.addMapIdleListener(this)
    }

    override fun uninitialize() {
        mapCallbacks.removeCenteredListener(this)
        mapCallbacks.removeIdleListener(this)
        mapCallbacks.removeMapIdleListener(this)
    }

    override fun onCenteredChanged(centered: Boolean) {
        viewModel.setCentered(centered)
    }

    override fun onIdle() {
        viewModel.setOverviewMode(false)
    }

    override fun onOverviewShown() {
        viewModel.enableOverview()
    }

}
