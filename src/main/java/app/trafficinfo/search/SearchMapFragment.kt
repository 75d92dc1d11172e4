/*
 * Lets the user pick a place on a map and hands it to the activity-scoped view model. The map is a
 * child fragment placed into this view. When the map reports ready, it zooms in and centres on a
 * geocode from the arguments or from the view model. Each camera move stores the camera centre,
 * posts it as the selected point and reverse-geocodes it into the address card. The set button
 * turns the stored point and the address text on screen into a WaypointsGeocode on the view model,
 * then advances the flow.
 */
package app.trafficinfo.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.action2.AppIntents
import app.events2.EventBus
import app.map.controller.MapFacadeImpl
import app.map.listener.MapEventDispatcher
import app.map.view.BaseMapFragment
import app.poi.SetSelectedPoiEvent
import app.roadservice.model.PlaceType
import app.core.common.util.factory.ObjectFactory
import app.trafficinfo.state.TrafficInfoViewModel2
import app.util4.AddressGeocoder
import com.google.android.material.card.MaterialCardView
import geocode.search.ui.GeocodeSearchView
import pl.lorletix.features.dashboard_trafficinfo.R
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.utils.kotlin.setVisible

class SearchMapFragment : BaseFragment(), GeocodeSearchView {

    // GeocodeSearchView also declares onStart; the screen keeps its own.
    public override fun onStart() = super<BaseFragment>.onStart()

    /**
     * Activity-scoped, so geocode and goNext are shared with the other screens. The first access
     * must come after attach, since requireActivity throws before that.
     */
    private val viewModel: TrafficInfoViewModel2 by lazy {
        ViewModelProvider(requireActivity()).get(TrafficInfoViewModel2::class.java)
    }

    /**
     * The cast throws if ObjectFactory returns something other than a BaseMapFragment. The init
     * block forces creation during construction.
     */
    private val mapFragment: BaseMapFragment by lazy { ObjectFactory.create<BaseMapFragment>(AppIntents.pushHandlerClass()) as BaseMapFragment }
    /**
     * These views are assigned in onViewCreated, and reading them earlier throws.
     */
    private lateinit var placeContainer: MaterialCardView
    private lateinit var locationText: TextView
    private lateinit var streetText: TextView
    private lateinit var cityAddPostCodeText: TextView
    private lateinit var separator: TextView
    private lateinit var setBtn: Button
    /**
     * Holds the adapter of the last geocode shown by showGeocode, tagged as a user place.
     */
    private var geocodeAdapter: GeocodeAdapter? = null
    /**
     * The last picked point, from either a camera move or a chosen geocode. The set button reads
     * it, so whichever came last wins.
     */
    private var location: ILocation? = null

    init {
        // The map fragment is created right away so its mode can be passed in its arguments
        val args = Bundle()
        // The arguments have to be in place before the map fragment is attached, so they are set
        // at construction, before onViewCreated adds it.
        args.putSerializable("EXTRA_TYPE", MapFacadeImpl.MapMode.RESTARUTANTS)
        mapFragment.arguments = args
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map lives in the child fragment manager, so its lifecycle follows this screen. The
        // commit is asynchronous, so the map is not yet attached when the listeners below are
        // registered.
        childFragmentManager.beginTransaction().replace(R.id.mapContainer, mapFragment).commit()
        placeContainer = view.findViewById(R.id.placeContainer)
        locationText = view.findViewById(R.id.locationText)
        streetText = view.findViewById(R.id.streetText)
        cityAddPostCodeText = view.findViewById(R.id.cityAddPostCodeText)
        separator = view.findViewById(R.id.separator)
        setBtn = view.findViewById(R.id.setBtn)

        // The address card is visible from the start, before any place is known.
        placeContainer.setVisible(true)

        // If the view model has no geocodeResult, no map listeners are registered and the map
        // actions do nothing.
        viewModel.geocodeResult?.addMapReadyListener(object : MapEventDispatcher.MapReadyListener {
            override fun onMapReady(isReady: Boolean) {
                viewModel.geocodeResult?.mapActions?.zoomIn()

                // Re-centres on the geocode passed in or one chosen earlier, with null because
                // there is no list position.
                (arguments?.getParcelable<WaypointsGeocode>("geocode") ?: viewModel.geocode)?.let {
                    onGeocodeChosen(it, null)
                }
            }
        })

        viewModel.geocodeResult?.addCameraMoveListener(object :
            MapEventDispatcher.CameraMoveListener {
            override fun onCameraMove(cameraPosition: ISimpleLocation) {
                // The camera centre becomes the picked point. Its name is empty because only
                // coordinates are known.
                val location =
                    PelnodexLocation("", cameraPosition.latitude, cameraPosition.longitude)
                // Announces the centre as the selected point, with id 0 and the home icon.
                EventBus.postEvent(
                    SetSelectedPoiEvent(
                        0L, location, pl.lorletix.pelnodex.mobi.android.core.R.drawable.v_poi_home
                    ),
                    false
                )
                // Stores the point for the set button, then fills the card from a reverse geocode
                // of it.
                setLocation(location)
                showLocation(location)
            }
        })

        setBtn.setOnClickListener {
            // Builds a new geocode from the stored coordinates. If nothing was stored yet, both
            // coordinates default to 0.0.
            val geocode = GeocodeAdapter()
            geocode.location = PelnodexLocation("fromIntent").apply {
                latitude = this@SearchMapFragment.location?.latitude ?: 0.0
                longitude = this@SearchMapFragment.location?.longitude ?: 0.0
            }
            val waypoint = WaypointsGeocode(geocode, emptyList())
            viewModel.geocode = waypoint
            // Title and subtitle are copied from the card text, so they match what the user saw,
            // whether it came from reverse geocoding or from a chosen geocode.
            viewModel.geocode?.title = streetText.text.toString()
            viewModel.geocode?.setSubtitle(cityAddPostCodeText.text.toString())
            // Advances only after the view model holds the new geocode, so the next step can read
            // it.
            viewModel.goNext()
        }
    }


    private fun showLocation(location: ILocation) {
        // Camera moves can arrive after the fragment is detached, when requireContext would throw,
        // so this returns early.
        if (context == null) return
        // The reverse geocode returns its result directly, so it runs on the calling thread.
        val placeGeocode = AddressGeocoder.reverseGeocode(requireContext(), location)
        streetText.text = placeGeocode.placeName
        // Each line is hidden when empty; for example, a point with no street name shows only the
        // city line.
        streetText.setVisible(streetText.text.isNotEmpty())
        cityAddPostCodeText.text = placeGeocode.cityName
        cityAddPostCodeText.setVisible(cityAddPostCodeText.text.isNotEmpty())
        // The separator stays hidden in both display paths.
        separator.setVisible(false)
    }

    private fun showGeocode(geocodeWaypoint: WaypointsGeocode) {
        geocodeAdapter = geocodeWaypoint.geocode
        geocodeAdapter?.extra = PlaceType.USER_PLACE
        streetText.text = geocodeWaypoint.fullAddress
        streetText.setVisible(geocodeWaypoint.fullAddress.isNotEmpty())
        cityAddPostCodeText.text = geocodeWaypoint.shortName
        cityAddPostCodeText.setVisible(geocodeWaypoint.shortName.isNotEmpty())
        separator.setVisible(false)
        // Stores the geocode's own location, so the set button uses it until the next camera move
        // replaces it.
        setLocation(geocodeWaypoint.location)
    }

    override fun onGeocodeChosen(geocode: WaypointsGeocode, position: Int?)
    {
        // Centres the map on the chosen geocode, then shows the card with its address. The list
        // position is ignored.
        val center = geocode.location
        viewModel.geocodeResult?.mapActions?.setCenter(center)
        placeContainer.setVisible(true)
        showGeocode(geocode)
    }

    /**
     * Search text updates are ignored, because this screen shows its result only in the card.
     */
    override fun updateSearchView(geocode: String, requestFocus: Boolean, isFromDeepLink: Boolean) {}
    override fun updateSearchText(geocode: String, isFromDeepLink: Boolean) {}

    /**
     * Always reports search as enabled.
     */
    override fun isSearchEnabled(): Boolean = true

    fun setLocation(location: ILocation?) {
        this.location = location
        // The location label is hidden on every update, whatever the value, null included.
        locationText.setVisible(false)
    }

    companion object {
        /**
         * Stores the geocode, which may be null, under the key that onMapReady reads. When it is
         * null, the map falls back to the view model's geocode.
         */
        fun newInstance(geocode: WaypointsGeocode? = null): SearchMapFragment {
            val fragment = SearchMapFragment()
            val args = Bundle()
            args.putParcelable("geocode", geocode)
            fragment.arguments = args
            return fragment
        }
    }

}
