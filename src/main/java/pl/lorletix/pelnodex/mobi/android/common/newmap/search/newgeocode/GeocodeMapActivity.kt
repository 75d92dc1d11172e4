/*
 * Shows a map screen centred on one destination passed in the intent. It hosts a map fragment and
 * a card list, and it reacts to camera events. One MapEventDispatcher serves as the map's
 * callbacks, feeds the card controller and reports camera-move and idle events back to the
 * activity. Listeners and event subscriptions are attached in onStart and removed in onStop, so
 * they only act between those calls. After initialization the destination is shown in the cards
 * once, and a waypoint-calculation event opens navigation.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.cards.GeocodeCardsController
import app.cards.PoiCardController
import app.events2.EventReceiver
import app.events2.InitFlag
import app.drive.geocode.CalculateWaypointEvent
import app.core.common.util.factory.ObjectFactory as FragmentFinder
import app.action2.AppIntents
import app.map.controller.MapFacadeImpl
import app.map.listener.MapEventDispatcher
import app.map.view.BaseMapFragment
import app.map.view.MapCallbacks
import app.map.view.MapCallbacksProvider
import app.map.panel.NavigationLauncher
import app.map.panel.PoiCardActivity
import app.ui.binding.ActivityGeocodeMapBinding
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.SimpleLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import pl.lorletix.libraries.utils.kotlin.setStatusBarColor
import pl.lorletix.pelnodex.mobi.android.core.R

class GeocodeMapActivity : PoiCardActivity(), MapCallbacksProvider, PoiCardController.PoiCardEvents, MapEventDispatcher.CameraMoveListener, MapEventDispatcher.IdleListener {

    private val mapFragment by lazy {
        FragmentFinder.createInstance(AppIntents.pushHandlerClass()) as BaseMapFragment
    }.also {
        it.value.arguments = Bundle().apply {
            putSerializable("EXTRA_TYPE", MapFacadeImpl.MapMode.RESTARUTANTS)
        }
    }

    companion object {
        const val EXTRA_DESTINATION = "destination_extra"
    }

    /**
     * Shared hub: mapActions is nullable, so the button handlers below do nothing until the map
     * has provided it.
     */
    private val presenter = MapEventDispatcher()

    private val poiAdapter by lazy {
        GeocodeCardsController(binding.cardPoiRecycler, presenter, lifecycleScope, this)
    }

    private val destinationDescription by lazyIntentExtra<GeocodeDescription>(EXTRA_DESTINATION)

    /**
     * Lives for the activity instance, so a new InitFlag subscription after stop and start does
     * not show the destination a second time.
     */
    private var geocodeSent = false

    /**
     * Unsynchronized lazy; poiAdapter and every handler reach the views through it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityGeocodeMapBinding.inflate(layoutInflater) }

    override fun provideAnalyticsId() = 0

    override val bottomSheet: GeocodeCardsController
        get() = poiAdapter

    override fun showGeocode(geocode: GeocodeDescription) {
        NavigationLauncher.launch(this, NavigationLauncher.createIntent(this).also {
            // The single geocode is wrapped as a waypoint list with no intermediate stops and
            // forwarded under the same extra key.
            it.putExtra(EXTRA_DESTINATION, WaypointsGeocode(GeocodeAdapter(geocode), listOf()))
        })
    }

    override fun onCameraMove(cameraPosition: ISimpleLocation) {
        // Rotates against the camera, e.g. a bearing of 90 turns the compass to -90, keeping it
        // aligned with north.
        binding.compassView.setCompassRotation(-cameraPosition.bearing)
    }

    override fun getMapCallbacks(): MapCallbacks {
        return presenter
    }

    override fun onIdle() {
        binding.centerWaypointDestination.visibility = View.VISIBLE
    }

    private val locationFlowHelper = EventReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColor(ContextCompat.getColor(this, R.color.black_six_20))
        supportFragmentManager.beginTransaction().replace(R.id.mapContainer, mapFragment).commit()
        binding.compassView.setOnClickListener(::onSearchClick)
        binding.backBtn.setOnClickListener(::onBackClick)
        // Hidden at start; onIdle shows it once the camera settles.
        binding.centerWaypointDestination.visibility = View.GONE
        binding.centerWaypointDestination.setOnClickListener(::onConfirmLocationClick)
    }

    private fun onSearchClick(view: View) {
        presenter.mapActions?.clearOverlays()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onConfirmLocationClick(view: View) {
        presenter.mapActions?.centerOn(
                SimpleLocation(
                        destinationDescription.coordinates?.latitude!!,
                        destinationDescription.coordinates?.longitude!!
                )
        )
        // Hidden again after centring, and it returns on the next idle event.
        binding.centerWaypointDestination.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        presenter.addCameraMoveListener(this)
        presenter.addIdleListener(this)
        // These subscriptions are created anew on each start, because onStop removes them all.
        locationFlowHelper
                .subscribeSuspendTo(InitFlag::class.java, true) { event ->
                    // the destination is shown only once, after initialization
                    if (event.isInitialized && !geocodeSent) {
                        bottomSheet.showGeocode(destinationDescription)
                        geocodeSent = true
                    }
                }
                .subscribeSuspendTo(CalculateWaypointEvent::class.java, true) {
                    // Opens navigation without attaching a destination extra, unlike showGeocode.
                    NavigationLauncher.launch(this@GeocodeMapActivity)
                }
    }

    override fun onStop() {
        super.onStop()
        presenter.removeCameraMoveListener(this)
        presenter.removeIdleListener(this)
        locationFlowHelper.unsubscribeAll()
    }

}
