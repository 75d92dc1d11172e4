/*
 * Shows a full-screen map dialog where the user picks a centre point and a radius, then saves them
 * as the range criterion in the activity-shared filter list. The centre can come from a restored
 * filter, the last known device location, a place chosen from geocoding search results, or the
 * point the map is panned to. Centre and radius changes redraw one filled circle polygon, kept in
 * a single GeoJSON source and fill layer, once the map style has loaded. The slider value is shown
 * in km and multiplied by 1000 before being passed as the circle radius. Saving reverse-geocodes
 * the centre off the main thread for a display label, replaces any earlier range criterion, posts
 * a refresh event and closes the dialog.
 */
package x.c.c.f.k0.geo

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.intDpToPx
import app.events2.LastLocationStore
import app.log2.AppLogger
import app.accessibility.FullScreenDialogFragment
import app.util2.postUnit
import app.alvitia.FilterViewModel
import app.filter.FilterKey
import app.filter.criteria.LocationRangeFilterCriterion
import offer.model.Result2
import app.geocode.Coordinates2
import app.geocode.GeocodeService
import app.geocode.GeocodeViewModel
import app.geocode.Outcome
import app.geocode.Place
import app.geocode.PlacesAdapter
import app.geocode.showFragmentMessage
import com.github.kittinunf.result.Result
import com.google.android.material.slider.Slider
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Polygon
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.math.abs
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.utils.kotlin.setVisible

class LocationFilterFragment : FullScreenDialogFragment(), PlacesAdapter.PlaceSelectListener {

    /**
     * Scoped to this fragment, so search results live and die with the dialog.
     */
    private val placesViewModel by lazy {
        ViewModelProvider(
            this
        )[GeocodeViewModel::class.java]
    }

    /**
     * Picked once, when the fragment is constructed, from the default night mode. A later mode
     * change does not reload the style of an open dialog.
     */
    private val styleUrl = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES)
        "https://maps.example/style/old_night.json"
    else
        "https://maps.example/style/old_day.json"

    private var mapboxMap: MapboxMap? = null

    /**
     * Used as the id of both the GeoJSON source and the fill layer in drawCircle.
     */
    private val circleSourceId = "circleID"
    private val apiClient = GeocodeService()

    private val places = ArrayList<Place>()

    /**
     * Lazy because it needs requireView(). It is first touched in onViewCreated, after the view
     * exists. It wraps the same places list that onPlacesResult refills in place.
     */
    private val resultsAdapter by lazy {
        PlacesAdapter(places, requireView().findViewById(R.id.resultsRecycler), this)
    }

    /**
     * Scoped to the activity, so the selected filters and refresh event are shared with whatever
     * screen opened this dialog.
     */
    private val filterViewModel by lazy {
        ViewModelProvider(requireActivity())[FilterViewModel::class.java]
    }

    private var mapStyle: Style? = null

    private var circleJob: Job? = null

    /**
     * Default centre used until a restored filter, the last known location, a map pan or a picked
     * place replaces it. onPlaceSelected writes into whichever object is current, rather than
     * replacing it.
     */
    private var selectedLocation: ILocation = PelnodexLocation("startLocation").apply {
        latitude = 52.191097
        longitude = 19.355406
    }

    /**
     * Read afresh on every access, so it may be null when no location is known yet.
     */
    private val currentLocation
        get() = LastLocationStore.bestLocation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map library must be initialised before onCreateView inflates the layout that
        // contains the MapView.
        Mapbox.getInstance(requireContext(), null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_location_filter, container, false)

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.resultsRecycler).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                requireContext(),
                androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                false
            )
        requireView().findViewById<RecyclerView>(R.id.resultsRecycler).adapter = resultsAdapter
        requireView().findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).setOnQueryTextListener(
            object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {

                    val results = requireView().findViewById<RecyclerView>(R.id.resultsRecycler)

                    // The results list is shown for any non-blank text, but a query only starts at
                    // three or more characters. For example, "ab" shows the old list while "abc"
                    // triggers a search.
                    val setResultsVisibility = !(newText.isNullOrBlank())

                    results.setVisible(setResultsVisibility)

                    if ((newText ?: "").length > 2)
                        placesViewModel.query(newText ?: "")

                    // Returning false leaves the SearchView's default handling in place.
                    return false
                }
            }
        )

        resetState()

        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener {
            onBackButtonClick(it)
        }

        placesViewModel.queryResults.observe(viewLifecycleOwner) {
            onPlacesResult(it)
        }

        // Restore the previously chosen range filter, if there is one.
        filterViewModel.selectedFilters.value.firstOrNull { it.key == FilterKey.RANGE }.let {
            // A range criterion of another type, or none at all, leaves the default centre and
            // slider untouched.
            if (it is LocationRangeFilterCriterion) {
                val newLocation = PelnodexLocation("filter")

                // Assumes a stored range criterion carries both coordinates; a null one throws
                // here.
                newLocation.latitude = it.latitude!!
                newLocation.longitude = it.longitude!!

                selectedLocation = newLocation
                // A missing range falls back to 5. This runs before the change listener is
                // attached, so it updates the label text only and does not try to draw a circle.
                requireView().findViewById<Slider>(R.id.diamaterSlider)
                    .setValue(it.range?.toFloat() ?: 5f)
                requireView().findViewById<TextView>(R.id.diameterText)
                    .text =
                    "Promień - ${requireView().findViewById<Slider>(R.id.diamaterSlider).value.toInt()}km"
            }
        }

        requireView().findViewById<Slider>(R.id.diamaterSlider)
            .setLabelFormatter { formatRadius(it) }
        requireView().findViewById<Slider>(R.id.diamaterSlider)
            .addOnChangeListener(
                Slider.OnChangeListener { slider, value, fromUser ->
                    onRadiusChanged(slider, value, fromUser)
                })
        requireView().findViewById<Slider>(R.id.diamaterSlider).setStepSize(5f)
        requireView().findViewById<ImageView>(R.id.gpsIcon).setOnClickListener { onGpsClick(it) }
        // The MapView must get onCreate before getMapAsync. The overrides below forward the rest
        // of the lifecycle to it.
        requireView().findViewById<MapView>(R.id.mapView).onCreate(savedInstanceState)
        requireView().findViewById<MapView>(R.id.mapView).getMapAsync { onMapLoaded(it) }

        requireView().findViewById<Button>(R.id.saveButton).setOnClickListener(::onSaveClick)
    }

    override fun onStart() {
        super.onStart()
        view?.findViewById<MapView>(R.id.mapView)?.onStart()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<MapView>(R.id.mapView)?.onResume()
    }

    override fun onPause() {
        // Pause and stop are forwarded before super, the reverse order of start and resume.
        view?.findViewById<MapView>(R.id.mapView)?.onPause()
        super.onPause()
    }

    override fun onStop() {
        view?.findViewById<MapView>(R.id.mapView)?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Called while the view still exists, so the MapView can still be found and destroyed.
        view?.findViewById<MapView>(R.id.mapView)?.onDestroy()
        super.onDestroyView()
    }

    private fun resetState() {
    }

    private fun onBackButtonClick(view: View) {
        dismiss()
    }

    /**
     * Does nothing until the map is ready. The slider km value becomes the radius passed to
     * updateCircle, which recentres on the last known location if there is one.
     */
    private fun onGpsClick(view: View) {
        mapboxMap?.run {
            updateCircle(this, requireView().findViewById<Slider>(R.id.diamaterSlider).value * 1000.0)
        }
    }

    private fun onMapLoaded(mapboxMap: MapboxMap) {
        // The circle can only be drawn after the style loads, since drawCircle adds its source and
        // layer to that style.
        mapboxMap.setStyle(styleUrl) { style -> onStyleLoaded(mapboxMap, style) }
    }

    private fun onStyleLoaded(mapboxMap: MapboxMap, style: Style) {
        setupMap(mapboxMap, style)
    }

    private fun onSaveClick(view: View) {
        // Runs only while resumed, so the requireView() calls and dismiss happen with a live view.
        lifecycleScope.launchWhenResumed {
            val filters = filterViewModel.selectedFilters.value

            val existingFilter = filters.firstOrNull { it.key == FilterKey.RANGE }
            // Reuses the existing criterion object when there is one. Removing it and then
            // re-adding only when the radius is above zero means that saving with the slider at 0
            // clears the range filter.
            val rangeFilter = (existingFilter as? LocationRangeFilterCriterion)
                ?: LocationRangeFilterCriterion()

            filters.remove(rangeFilter)

            val diameter = requireView().findViewById<Slider>(R.id.diamaterSlider).value.toInt()

            rangeFilter.latitude = selectedLocation.latitude
            rangeFilter.longitude = selectedLocation.longitude
            rangeFilter.range = diameter

            // Resolve a readable address for the chosen point.
            withContext(Dispatchers.IO) {
                // A failed lookup leaves displayedLocation unchanged, so a reused criterion keeps
                // its earlier label.
                if (diameter > 0) {
                    val coordinates = listOf(Coordinates2(rangeFilter.latitude!!, rangeFilter.longitude!!))
                    val result = when (val response = apiClient.reverseGeocode(coordinates)) {
                        is Result.Success -> Result2.success(response.value)
                        is Result.Failure -> Result2.failure(response.error)
                    }
                    if (result.isSuccess) {
                        val address = result.value?.firstOrNull()?.formatAddress()
                        rangeFilter.displayedLocation = address
                        AppLogger.logDebug("LocationFilter - $address")
                    }
                }
            }

            if (diameter > 0) {
                filterViewModel.selectedFilters.value.add(rangeFilter)
            }
            // The refresh event is posted whether the filter was added or removed.
            filterViewModel.refreshEvent.postUnit()
            dismiss()
        }
    }

    /**
     * The list is refilled in place because the adapter holds a reference to this same list. On
     * failure the old results stay and a message is shown instead.
     */
    private fun onPlacesResult(result: Outcome<ArrayList<Place>>) {
        if (result.isSuccess) {
            places.clear()
            places.addAll(result.value.orEmpty())

            resultsAdapter.notifyDataSetChanged()
        } else {
            showFragmentMessage("Problem z połączeniem. Spróbuj ponownie później.")
        }
    }

    /**
     * Truncates, e.g. 12.7 becomes "12km". With a step of 5, slider values are multiples of 5.
     */
    private fun formatRadius(value: Float) = "${value.toInt()}km"

    /**
     * Draws the circle around the current centre for every slider change, whether or not the user
     * made it. The camera only moves when the map is ready and the value is above 0, fitting the
     * circle's bounds with 110 dp of padding.
     */
    private fun onRadiusChanged(slider: Slider, value: Float, fromUser: Boolean) {
        requireView().findViewById<TextView>(R.id.diameterText)
            .setText("Promień - ${value.toInt()}km")

        val circleCoordinates = GeoUtils.circlePoints(
            selectedLocation.latitude,
            selectedLocation.longitude,
            (1000 * value).toDouble()
        )

        drawCircle(circleCoordinates, selectedLocation)

        val bounds = GeoUtils.boundsOf(circleCoordinates)
        if (mapboxMap != null && value > 0)
            mapboxMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    0.0,
                    0.0,
                    intDpToPx(110, requireContext())
                )
            )
    }

    /**
     * Storing the map and style here is what lets onGpsClick and drawCircle take effect. Until
     * then they skip their work.
     */
    private fun setupMap(mapboxMap: MapboxMap, style: Style) {
        this.mapboxMap = mapboxMap
        mapStyle = style

        val diameter = requireView().findViewById<Slider>(R.id.diamaterSlider).value.toDouble() * 1000

        // Centres on selectedLocation at zoom 9 first. updateCircle may then move the camera to
        // the last known location if one exists, replacing a restored filter's centre.
        mapboxMap.cameraPosition =
            CameraPosition.Builder()
                .target(LatLng().apply {
                    latitude = selectedLocation.latitude
                    longitude = selectedLocation.longitude
                })
                .bearing(0.0)
                .zoom(9.0)
                .build()

        updateCircle(mapboxMap, diameter)

        // Attached last, so panning the map afterwards moves the centre.
        mapboxMap.addOnCameraIdleListener { onCameraIdle(mapboxMap) }
    }

    private fun onCameraIdle(mapboxMap: MapboxMap) {
        val target = mapboxMap.cameraPosition.target

        // Only react when the map center has actually moved away from the selected point.
        if (abs(target.latitude - selectedLocation.latitude) > .0001 ||
            abs(target.longitude - selectedLocation.longitude) > .0001
        ) {
            val location = PelnodexLocation("fromMapCenter")

            location.latitude = target.latitude
            location.longitude = target.longitude

            selectedLocation = location

            circleJob?.cancel()

            refreshCircle()
        }
    }

    /**
     * Does nothing when no location is known. Otherwise it adopts that location as the centre. A
     * positive radius fits the camera to the circle's bounds; a radius of 0 centres at zoom 9
     * instead.
     */
    private fun updateCircle(mapboxMap: MapboxMap, circleRadius: Double, cancelIconJob: Boolean = true) {
        currentLocation?.also {
            selectedLocation = it
            val circleCoordinates = GeoUtils.circlePoints(it.latitude, it.longitude, circleRadius)

            if (circleRadius > 0) {
                val bounds = GeoUtils.boundsOf(circleCoordinates)
                mapboxMap.cameraPosition =
              CameraUpdateFactory.newLatLngBounds(bounds, 0.0, 0.0, intDpToPx(110, requireContext()))
                        .getCameraPosition(mapboxMap)!!
            } else
                mapboxMap.cameraPosition =
                    CameraPosition.Builder()
                        .target(LatLng().apply {
                            latitude = selectedLocation.latitude
                            longitude = selectedLocation.longitude
                        })
                        .bearing(0.0)
                        .zoom(9.0)
                        .build()

            drawCircle(circleCoordinates, selectedLocation)
            if (cancelIconJob) circleJob?.cancel()
        }
    }

    /**
     * Redraws at the current slider radius without moving the camera. onCameraIdle and
     * onPlaceSelected use it after changing the centre.
     */
    private fun refreshCircle() {
        val circleRadius = requireView().findViewById<Slider>(R.id.diamaterSlider).value.toDouble() * 1000
        val circleCoordinates = GeoUtils.circlePoints(
            selectedLocation.latitude,
            selectedLocation.longitude,
            circleRadius
        )

        drawCircle(circleCoordinates, selectedLocation)
    }

    /**
     * The ring of points becomes one polygon. The first call creates the source and later calls
     * only replace its geometry. With no style loaded yet, the safe calls make this a no-op.
     */
    private fun drawCircle(circleCoordinates: List<Point>, location: ILocation) {
        val circleGeometry = Polygon.fromLngLats(listOf(circleCoordinates))
        val feature = Feature.fromGeometry(circleGeometry)
        val circleSource = mapStyle?.getSource(circleSourceId) as? GeoJsonSource

        if (circleSource == null)
            mapStyle?.addSource(GeoJsonSource(circleSourceId, FeatureCollection.fromFeatures(listOf(feature))))
        else
            circleSource.setGeoJson(feature)

        // The layer is added once and reads from the source of the same id. Later redraws only
        // update the source.
        if (mapStyle?.getLayer(circleSourceId) == null) {
            // Create and style a FillLayer for the circle.
            val circleFill = FillLayer(circleSourceId, circleSourceId)
            circleFill.setProperties(
                PropertyFactory.fillColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.lipstick_42
                    )
                )
            )

            mapStyle?.addLayer(circleFill)
        }
    }

    /**
     * Mutates the current location object in place; a missing coordinate becomes 0.0. The camera
     * moves to the point without changing zoom. Because it ends on selectedLocation, the idle
     * check should see no move.
     */
    override fun onPlaceSelected(place: Place) {
        selectedLocation.latitude = place.latitude ?: 0.0
        selectedLocation.longitude = place.longitude ?: 0.0
        refreshCircle()

        requireView().findViewById<RecyclerView>(R.id.resultsRecycler).setVisible(false)

        hideKeyboard()

        mapboxMap?.animateCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(
                    selectedLocation.latitude,
                    selectedLocation.longitude
                )
            )
        )
    }

    /**
     * Uses the fragment view's window token and does nothing when the view or its token is absent.
     */
    fun hideKeyboard() {
        val inputMethodManager = requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (null != this.view) {
            val windowToken = this.view?.windowToken
            if (null != windowToken) {
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }
}
