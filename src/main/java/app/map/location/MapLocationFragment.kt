/*
 * Shows details for one coordinate, taken from the fragment arguments that newInstance sets, and
 * hands each user action on it to a host-supplied Callbacks listener. Most buttons pass the
 * coordinate straight to the listener. The map-change button fetches a scanner-feature intent on
 * the main dispatcher and starts it for a result. A successful result then shows a thank-you
 * snackbar and calls onMapChanged(false). The listener must be assigned before onViewCreated runs,
 * or the one-time favorite refresh and the button callbacks do nothing.
 */
package app.map.location

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.action2.FeaturesProvider
import app.cards.PoiLocationHelper
import app.core.runtime.config.AppConfig
import app.coroutine.lifecycle.lifecycleAsync
import pl.lorletix.pelnodex.mobi.android.common.App as App2
import app.device.DistanceFormatter
import app.events2.EventBus
import app.events2.LastLocationStore
import app.messages.showSnackbar
import app.navigation.progress.GuidanceEvent
import app.ui.base.BaseFragment
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.android.synthetic.main.fragment_map_location.*
import kotlinx.coroutines.Dispatchers
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.utils.kotlin.lazyArgument
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.core.R

private const val REQUEST_MAP_CHANGE = 6600

class MapLocationFragment : BaseFragment() {

    /**
     * Read once on first use; the fragment must be built through newInstance, because a missing
     * ARG_COORDS makes the !! throw.
     */
    private val coords: ILocation by lazy { arguments?.getParcelable<ILocation>(ARG_COORDS)!! }
    private val isNavigating by lazyArgument<Boolean>(ARG_IS_NAVI)

    var listener: Callbacks? = null
    override fun getScreenTitle(): String = "MapLocationFragment.TAG"
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapChangeButton.setOnClickListener {
            // The intent is built asynchronously, so the extra and the launch happen in then;
            // REQUEST_MAP_CHANGE ties the result back to onActivityResult.
            activity?.lifecycleAsync(Dispatchers.Main) { FeaturesProvider.scannerFeature.createIntent(requireContext()) }?.then {
                it.putExtra("ex_coords", coords)
                startActivityForResult(it, REQUEST_MAP_CHANGE)
            }
        }
        centerWaypointIcon.setOnClickListener { listener?.onCenterWaypoint(coords) }
        // Hidden by default; the host reveals it through setCenterIconVisible.
        centerWaypointIcon.visibility = View.GONE
        leadButton.setOnClickListener { listener?.onLead(coords) }
        shareButton.setOnClickListener { listener?.onShare(coords) }
        mapShortcutButton.setOnClickListener { listener?.onMapShortcut(coords) }
        locationText.text = coords.toCoordinateString(7)

        // The pair carries an optional icon resource and the label text for the lead button; a
        // null icon is passed on as resource 0.
        val infoPair = PoiLocationHelper.iconAndTextPair(LastLocationStore.bestLocation, coords)

        leadButton.text = infoPair.second
        leadButton.setIconResource(infoPair.first ?: 0)

        // The simulate button is shown only when AppConfig.pushEnabled is true.
        simulateLocationButton.setVisible(AppConfig.pushEnabled)

        simulateLocationButton.setOnClickListener { listener?.onSimulate(coords) }

        val favAdapter = GeocodeAdapter()
        favAdapter.name = coords.toCoordinateString(7)
        favAdapter.location = coords
        // Truncate the coordinates to 4 decimal places
        favAdapter.location!!.latitude = BigDecimal(favAdapter.location!!.latitude.toString()).setScale(4, RoundingMode.DOWN).toDouble()
        favAdapter.location!!.longitude = BigDecimal(favAdapter.location!!.longitude.toString()).setScale(4, RoundingMode.DOWN).toDouble()

        // Called once at view creation so the listener can set the favorite button's initial state
        // for this adapter; later toggles reuse the same adapter.
        listener?.onFavoriteRefresh(favAdapter, favButton)
        favButton.setOnClickListener { listener?.onFavoriteToggle(favAdapter, favButton) }

    }

    /**
     * Returns the formatted distance from the best known location when there is one. Otherwise it
     * returns one of two strings: one when a retained GuidanceEvent has a nonzero eventType or is
     * active, and the other when it does not.
     */
    private fun buildStatusText(): String {
        val bestLocation = LastLocationStore.bestLocation
        val guidance: GuidanceEvent? = EventBus.getRetainedOfType(GuidanceEvent::class.java)
        val nav = guidance != null && (guidance.eventType != 0 || guidance.isActive)
        if (bestLocation != null) {
            val distance = bestLocation.distanceInMeters(this.coords)
            return DistanceFormatter.formatDistance(App2.getContext(), distance)
        } else return when {
            nav -> getString(pl.lorletix.libraries.poicards.R.string.add_stop_on_the_trace)
            else -> App2.getContext().getString(pl.lorletix.libraries.poicards.R.string.follow)
        }
    }

    fun setCenterIconVisible(visible: Boolean) {
        if (visible) {
            centerWaypointIcon.visibility = View.VISIBLE
        } else {
            centerWaypointIcon.visibility = View.GONE
        }
    }

    interface Callbacks {
        fun onMapChanged(consumed: Boolean)
        fun onMapShortcut(coordinates: ILocation)
        fun onLead(coordinates: ILocation)
        fun onShare(coordinates: ILocation)
        fun onSimulate(coordinates: ILocation)
        fun onCenterWaypoint(coordinates: ILocation)
        fun onFavoriteToggle(geocodeAdapter: GeocodeAdapter, favButton: ImageView)
        fun onFavoriteRefresh(geocodeAdapter: GeocodeAdapter, favButton: ImageView)
    }

    companion object {
        const val ARG_COORDS = "COORDS"
        const val ARG_IS_NAVI = "IS_NAVI"

        fun newInstance(coords: ILocation, isNavigating: Boolean): MapLocationFragment {
            val fragment = MapLocationFragment()
            val args = Bundle()
            args.putParcelable(ARG_COORDS, coords)
            args.putBoolean(ARG_IS_NAVI, isNavigating)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_map_location, container, false)

    /**
     * Reacts only to REQUEST_MAP_CHANGE with RESULT_OK; every result is still passed to super
     * afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_MAP_CHANGE -> if (resultCode == RESULT_OK) {
                activity?.showSnackbar(R.string.report_map_change_thx)
                listener?.onMapChanged(false)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
