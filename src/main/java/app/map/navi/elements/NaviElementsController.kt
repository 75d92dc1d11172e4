/*
 * Keeps the map's navigation layers in step with guidance status: each GuidanceEvent code is
 * turned into one of three NaviState values, and the matching state handler from app.navi.state is
 * deactivated or activated. Traffic jam items go through the element controller, chosen by the
 * stored status, both when the jam list is updated and one second after each status change. Arrow
 * drawing and the route view are created in initialize, which must run before changeState or
 * destroy, because both read the handler of the current state with a non-null assertion.
 */
package app.map.navi.elements

import android.os.Handler
import app.crashlog.feature.ConsoleFileTagLogger
import app.events2.EventReceiver
import app.layers.model.TrafficJam
import app.map.camera.CameraManager2
import app.map.controller.MapFacade
import app.map.controller.MapFacadeImpl
import app.navigation.progress.GuidanceEvent
import app.navigation.progress.RouteStub
import app.navi.map.poi.MapElementController
import app.navi.state.ActiveNaviState
import app.navi.state.NaviInactiveMapState
import app.navi.state.NaviOverviewMapState
import app.navi.traffic.extra.model.BaseElementModel
import app.navi.traffic.extra.model.NaviElementModel
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import map.arrow.ArrowOverlay
import navigation.arrow.NaviArrowEvent
import pl.lorletix.libraries.events.model.ILocation

class NaviElementsController(val cameraManager: CameraManager2, private val elementController: MapElementController, private val mapboxController: MapFacade) {

    private val eventBus: EventReceiver by lazy { EventReceiver(this) }
    /**
     * Filled once in init with a handler for every NaviState, so a lookup with a non-null state
     * always finds one.
     */
    private val stateHandlers: HashMap<NaviState, app.navi.state.NaviState> = HashMap()
    /**
     * Last status code taken from a GuidanceEvent; 0 makes jam updates go through removeItems,
     * while any other value goes through removeProvider.
     */
    var naviStatus: Int = 0
        private set
    private val logger = ConsoleFileTagLogger(TAG, "pelnodex-n.txt")

    private val handler: Handler = Handler()
    /**
     * Holds its own copy of the latest jam list, so the delayed callback in onNaviStatusEvent
     * still has the jams after the caller's list changes.
     */
    private val trafficJams = ArrayList<TrafficJam>()

    private var destinationElement: NaviElementModel? = null

    private var mapNaviRenderer: ArrowOverlay? = null

    var mapRoute: NaviMapView? = null
        private set
    var mapboxMap: MapboxMap? = null
        private set

    init {
        stateHandlers[NaviState.ACTIVE] = ActiveNaviState(this, elementController)
        stateHandlers[NaviState.INACTIVE] = NaviInactiveMapState(this, elementController)
        stateHandlers[NaviState.OVERVIEW] = NaviOverviewMapState(this, elementController)
    }

    private var currentState: NaviState? = null

    companion object {
        private const val TAG = "NaviElementsController"
        private val stateByCode = HashMap<Int, NaviState>()

        // Maps the navigation status codes to the map state; 0 means no active navigation
        init {
            stateByCode[1] = NaviState.INACTIVE
            stateByCode[0] = NaviState.INACTIVE
            stateByCode[2] = NaviState.OVERVIEW
            stateByCode[3] = NaviState.ACTIVE
            stateByCode[5] = NaviState.INACTIVE
        }

    }

    /**
     * Posts the work to the Handler's thread, so naviStatus and state changes are only written
     * there.
     */
    private fun onNaviStatusEvent(naviStatusEvent: GuidanceEvent) {
        handler.post {
            naviStatus = naviStatusEvent.naviStatus
            updateStateFromStatus(naviStatus)

            // After 1000 ms the callback reads the field naviStatus, not this event's value, so a
            // newer status received meanwhile decides the branch.
            handler.postDelayed({

                if (naviStatus != 0) {
                    elementController.removeProvider(TrafficJam::class.java)

                } else {
                    elementController.removeItems(trafficJams)
                }
            }, 1000)
        }
    }

    private fun updateStateFromStatus(naviStatus: Int) {
        // Codes with no entry (for example 4) leave the state as it is; 2 gives OVERVIEW.
        stateByCode[naviStatus]?.let {
            changeState(it)
        }
    }

    fun changeState(newState: NaviState) {
        if (newState != currentState) {
            // Throws if currentState is still null, which holds until initialize has run.
            stateHandlers[currentState]!!.onStateDeactivated()
            currentState = newState

            logger.write("newMapNaviState ${newState}")
            stateHandlers[newState]!!.onStateActivated()
        }
    }

    fun stopRendering() {
        mapNaviRenderer?.clearArrows()
    }

    /**
     * Sets INACTIVE and activates its handler before the renderer and route view exist, so that
     * handler's activation runs while both are still null.
     */
    fun initialize(mapboxMap: MapboxMap, mapView: MapView) {
        currentState = NaviState.INACTIVE
        stateHandlers[currentState]!!.onStateActivated()
        this.mapboxMap = mapboxMap

        this.mapNaviRenderer = ArrowOverlay(mapboxMap)
        this.mapRoute = NaviMapView(mapView, mapboxMap, "navigation_route")

        // A destination set through showDestination before initialize is passed to the element
        // controller again here.
        if (destinationElement != null) {
            elementController.removeItems(arrayListOf(destinationElement!!))
        }
        // Subscribes only after the map objects are set, so status events never arrive before
        // mapboxMap exists; RouteStub events go to an empty handler.
        eventBus
                .subscribeSuspendTo(GuidanceEvent::class.java, false) {
                    onNaviStatusEvent(it)
                }
                .subscribeSuspendTo(RouteStub::class.java, false) {
                    onJourneyEvent(it)
                }
    }

    fun forwardEvent(event: NaviArrowEvent) {
        mapNaviRenderer?.updateRoute(event)
    }


    fun showElements(elementModels: List<NaviElementModel>) {
        if (mapboxController is MapFacadeImpl)
            elementController.removeItems(elementModels)
    }

    fun showOverlays(elements: List<BaseElementModel>) {
        if (mapboxController is MapFacadeImpl)
            elementController.removeItems(elements)
    }

    /**
     * Does nothing unless the facade is a MapFacadeImpl, and then the stored list is also left
     * unchanged.
     */
    fun updateTrafficJams(trafficJams: List<TrafficJam>) {
        if (mapboxController is MapFacadeImpl) {
            this.trafficJams.clear()
            this.trafficJams.addAll(trafficJams)

            if (naviStatus == 0)
                elementController.removeItems(trafficJams)
            else
                elementController.removeProvider(TrafficJam::class.java)
        }
    }

    enum class NaviState {
        ACTIVE, INACTIVE, OVERVIEW,
    }

    private fun onJourneyEvent(it: RouteStub) {

    }


    fun showDestination(show: Boolean, coordinates: ILocation) {
        if (show) {
            // The model is kept in destinationElement so initialize can pass it again later.
            destinationElement = NaviElementModel(coordinates, NaviElementModel.ElementType.DESTINATION, 0, "")
            elementController.removeItems(arrayListOf(destinationElement!!))
        }
    }

    fun destroy() {
        eventBus.unsubscribeAll()
        stateHandlers[currentState]!!.onStateDeactivated()
        mapRoute!!.destroy()
        // Drops pending posts, including a delayed jam callback that has not run yet.
        handler.removeCallbacksAndMessages(null)
    }
}
