/*
 * Shows an offer's location on a map locked to portrait. On first creation it adds a map fragment
 * in polygon mode. Once the map reports ready, it posts a PolygonEvent with a circle around the
 * location from the intent, marked as selected when EXTRA_SHOW_POINT is true. The bus's
 * PolygonEvent observable is cleared before the fragment is set up.
 */
package pl.lorletix.features.jalmevio.location

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.action2.AppIntents
import app.events2.EventBus
import app.events2.PolygonEvent
import app.log2.AppLogger
import app.ui.widgets.BaseActivity
import app.core.common.util.factory.ObjectFactory as FragmentFactory
import app.map.controller.MapFacadeImpl
import app.map.listener.MapEventDispatcher
import app.map.overlay.LocationCircle
import app.map.view.MapCallbacksProvider
import app.map.controller.MapFragment
import kotlinx.android.synthetic.main.activity_offer_location_map.*
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.PelnodexLocation

class OfferLocationMapActivity : BaseActivity(), MapCallbacksProvider, MapEventDispatcher.MapReadyListener,
    MapEventDispatcher.MapClickListener {

    private val mapCallbacks = MapEventDispatcher()

    override fun getMapCallbacks() = mapCallbacks
    private val location by lazy {
        // The safe cast gives null when the extra is absent or is not an ISimpleLocation, and
        // onMapReady then posts nothing.
        intent.getParcelableExtra<Parcelable>(EXTRA_LOCATION) as? ISimpleLocation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the base activity already sees the lock and orientation
        // when it runs.
        lockOrientation = true
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_location_map)

        toolbar.setNavigationOnClickListener(::onNavigateBack)

        EventBus.clearObservable(PolygonEvent::class.java)
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // created only on first start.
        if (savedInstanceState == null) {
            // The class comes from AppIntents.pushHandlerClass, and the result must be a
            // MapFragment or the cast throws.
            val fragment = (FragmentFactory.create(AppIntents.pushHandlerClass()) as MapFragment).apply {
                arguments = Bundle().apply {
                    putSerializable(TYPE_EXTRA, MapFacadeImpl.MapMode.POLYGON)
                }
            }
            // commitAllowingStateLoss commits even after state was saved, accepting that this
            // transaction may be lost.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.offerLocationMapContainer, fragment)
                    .commitAllowingStateLoss()
        }

        // The listener is registered after fragment setup, and onMapReady runs when the dispatcher
        // reports readiness.
        mapCallbacks.addMapReadyListener(this)
    }

    override fun onMapReady(ready: Boolean) {
        if (ready) {
            AppLogger.logDebug("OfferLocationMap mapReady")
            val l = location
            if (l != null) {
                EventBus.postEvent(PolygonEvent(LocationCircle(
                        PelnodexLocation(
                                "FROM_BACKUP",
                                l.latitude, l.longitude
                        )).apply {
                    // Defaults to not selected when the intent lacks EXTRA_SHOW_POINT.
                    setSelectedState(intent.getBooleanExtra(EXTRA_SHOW_POINT, false))
                }), false)
            }
        }
    }

    /**
     * Map clicks are ignored on this screen.
     */
    override fun onMapClick(consumed: Boolean) {
    }

    private fun onNavigateBack(view: View) {
        onBackPressed()
    }

    override fun provideAnalyticsId(): Int = -1

    companion object {
        const val TYPE_EXTRA = "EXTRA_TYPE"
        const val EXTRA_LOCATION = "extra_location"
        const val EXTRA_SHOW_POINT = "extra_show_point"
    }

}
