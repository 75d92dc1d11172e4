/*
 * Lets the user pick an approximate location on a Mapbox map, either by panning it or by choosing
 * a search result, and hands the result to `listener` when saved. Once the map view and its style
 * have loaded, `setupMap` stores the map and style, centres the camera and asks for the current
 * location. From then on, `selectedLocation` follows the map centre: each change redraws the 200 m
 * circle and starts a reverse geocode, whose first result becomes `currentRegion` and the address
 * text. Typed queries go to `GeocodeViewModel`, results fill the shared `results` list, and a
 * tapped result comes back through `onPlaceSelected`.
 */
package app.geocode

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.FullScreenDialogFragment
import app.device.intDpToPx
import app.events2.EventBus
import app.location.status.CurrentLocationEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import kotlinx.android.synthetic.main.fragment_offer_location.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.jalmevio.libraries.geocode.R
import pl.lorletix.libraries.utils.kotlin.setVisible
import permissions.dispatcher.ktx.LocationPermission
import permissions.dispatcher.ktx.constructLocationPermissionRequest
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class OfferLocationDialog : FullScreenDialogFragment(), PlacesAdapter.PlaceSelectListener {

    companion object Factory {
        /**
         * The location is stored in the arguments under the key that `initialCoordinates` reads
         * back; passing null leaves the default start point in place.
         */
        fun create(location: Coordinates2? = null): OfferLocationDialog =
            OfferLocationDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("extraLocation", location)
                }
            }
    }

    /**
     * Receives the coordinates and region when the save button is tapped; if it is null, saving
     * only dismisses the dialog.
     */
    var listener: PlaceListener? = null
    /**
     * Holds the coroutine that sets the GPS icon, so that camera moves and location updates can
     * cancel it.
     */
    private var gpsIconJob: Job? = null

    private var mapboxMap: MapboxMap? = null
    private var mapStyle: Style? = null
    private var currentRegion: Place? = null

    /**
     * Built on first use; its callback calls `updateCamera` again, so the camera can move to the
     * user's position once the permission request finishes.
     */
    private val locationProvider by lazy {
        constructLocationPermissionRequest(
            LocationPermission.FINE, LocationPermission.COARSE
        ) { mapboxMap?.updateCamera(circleRadius) }
    }

    /**
     * Read once when the fragment is constructed, so a night-mode change made later only takes
     * effect in a new dialog.
     */
    private val styleUrl = when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> "http://map.example:8080/style/y_old_night.json"
        else -> "http://map.example:8080/style/y_old_day.json"
    }

    private val geocodeViewModel: GeocodeViewModel by lazy {
        ViewModelProvider(this).get(GeocodeViewModel::class.java)
    }

    private val results = ArrayList<Place>()
    private val resultsAdapter by lazy {
        PlacesAdapter(results, resultsRecycler, this)
    }

    /**
     * Serves as the ID of both the GeoJSON source and the fill layer that draws the circle.
     */
    private val circleSourceId = "circleID"
    /**
     * The circle radius in metres; it also sets how far the camera zooms out to frame the circle.
     */
    private val circleRadius = 200.0
    /**
     * Captured once at construction from the retained event, so it can be null, and it does not
     * change while the dialog is open.
     */
    private val lastKnownLocation =
        EventBus.getRetainedOfType(CurrentLocationEvent::class.java)?.location?.toAndroidLocation()

    /**
     * Used as the start point only when no coordinates were passed to `create`.
     */
    private var selectedLocation = Location("startLocation").apply {
        latitude = 52.191097
        longitude = 19.355406
    }

    private val initialCoordinates: Coordinates2? by lazy {
        arguments?.getSerializable("extraLocation") as? Coordinates2
    }

    /**
     * The mean Earth radius in metres, used to turn the circle radius into an angular distance.
     */
    private val earthRadius = 6371000.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mapbox must be initialised before the layout inflates its map view, and `onCreate` runs
        // before `onCreateView`.
        Mapbox.getInstance(requireContext(), null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_offer_location, container, false)
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showGpsIcon()
        backButton.setOnClickListener {
            dismiss()
        }
        backButton2.setOnClickListener {
            dismiss()
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // The results list is shown only while the query has non-blank text.
                resultsRecycler.setVisible(!newText.isNullOrBlank())
                val text = newText ?: ""
                // The view model is queried only from three characters on, so "ab" sends nothing
                // and "abc" sends a query.
                if (text.length > 2) geocodeViewModel.query(text)
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean = false
        })

        infoButton.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage("Przesuwaj palcem po mapie, aby ustalić lokalizację auta lub wpisz adres. Lokalizacja będzie podana w przybliżeniu.")
                .setPositiveButton("Rozumiem") { _, _ -> }
                .show()
        }

        // Replaces the default start point before the map loads, so `setupMap` centres on it;
        // `updateCamera` can still override it with the current location.
        initialCoordinates?.let {
            selectedLocation = Location("filter").apply {
                latitude = it.latitude
                longitude = it.longitude
            }
        }

        gpsIcon.setOnClickListener {
            mapboxMap?.updateCamera(circleRadius)
        }

        mapView.apply {
            // A map view needs its lifecycle calls forwarded, starting here with the saved state
            // and ending with `onDestroy` in `onDestroyView`.
            onCreate(savedInstanceState)
            getMapAsync { mapboxMap ->
                mapboxMap.setStyle(styleUrl) { style ->
                    setupMap(mapboxMap, style)
                }
            }
        }

        geocodeViewModel.reverseResults.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                // Only the first reverse-geocode result is kept. An empty list sets
                // `currentRegion` to null, and `showCurrentRegion` then leaves the previous
                // address text on screen.
                currentRegion = (result.value as ArrayList<Place>).firstOrNull()
                showCurrentRegion(currentRegion)
            }
        }

        resultsRecycler.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        resultsRecycler.adapter = resultsAdapter

        geocodeViewModel.queryResults.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                // `results` is the same list the adapter holds, so it is refilled in place and the
                // adapter is then notified; a null value clears the list.
                results.clear()
                results.addAll(result.value ?: emptyList())
                resultsAdapter.notifyDataSetChanged()
            } else {
                showFragmentMessage("Problem z połączeniem. Spróbuj ponownie później.")
            }
        }
        saveButton.setOnClickListener {
            // The listener gets whatever location and region are current at tap time, which may
            // still be waiting on a reverse geocode.
            lifecycleScope.launch {
                listener?.onPlaceSelected(
                    Coordinates2(selectedLocation.latitude, selectedLocation.longitude),
                    currentRegion
                )
                dismiss()
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Safe calls are used because the synthetic `mapView` is null when the fragment has no
        // view.
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        super.onDestroyView()
    }

    private fun setupMap(mapboxMap: MapboxMap, style: Style) {
        this.mapboxMap = mapboxMap
        mapStyle = style
        // Sets the start position right away; `updateCamera` below moves it again only if a
        // current location is available.
        mapboxMap.cameraPosition = CameraPosition.Builder()
            .target(LatLng().apply {
                latitude = selectedLocation.latitude
                longitude = selectedLocation.longitude
            })
            .bearing(0.0)
            .zoom(13.0)
            .build()
        mapboxMap.updateCamera(circleRadius)
        // Follow the map centre once the camera stops
        mapboxMap.addOnCameraIdleListener {
            val latLng = mapboxMap.cameraPosition.target
            // A threshold of 0.00001° (about 1.1 m of latitude) skips camera stops that land on
            // the location already selected, such as after `updateCamera` or `onPlaceSelected` set
            // it.
            if (abs(latLng.latitude - selectedLocation.latitude) > 0.00001 || abs(latLng.longitude - selectedLocation.longitude) > 0.00001) {
                val location = Location("fromMapCenter").apply {
                    latitude = latLng.latitude
                    longitude = latLng.longitude
                }
                selectedLocation = location
                gpsIconJob?.cancel()
                geocodeViewModel.reverseGeocode(Coordinates2(selectedLocation.latitude, selectedLocation.longitude))
                redrawCircle()
            }
        }
    }

    private fun MapboxMap.updateCamera(circleRadius: Double, cancelIconJob: Boolean = true) {
        // Does nothing when no location is available; in that case a permission request may have
        // been launched instead.
        getCurrentLocation()?.let { location ->
            selectedLocation = location
            val points =
                createCirclePoints(location.latitude, location.longitude, circleRadius)
            if (circleRadius > 0.0) {
                // Frames the circle's bounds with 0 bearing, 0 tilt and 110 dp of padding. The
                // position is computed at once and set without animation, and `getCameraPosition`
                // is asserted non-null.
                cameraPosition = CameraUpdateFactory
                    .newLatLngBounds(computeBounds(points), 0.0, 0.0, intDpToPx(110, requireContext()))
                    .getCameraPosition(this)!!
            } else {
                cameraPosition = CameraPosition.Builder()
                    .target(LatLng().apply {
                        latitude = selectedLocation.latitude
                        longitude = selectedLocation.longitude
                    })
                    .bearing(0.0)
                    .zoom(13.0)
                    .build()
            }

            drawCircle(points, selectedLocation)
            geocodeViewModel.reverseGeocode(Coordinates2(selectedLocation.latitude, selectedLocation.longitude))
            // When `cancelIconJob` is true, a pending GPS-icon coroutine is cancelled.
            if (cancelIconJob) {
                gpsIconJob?.cancel()
            }
        }
    }

    private fun showCurrentRegion(currentRegion: Place?) {
        currentRegion?.let {
            locationText.text = currentRegion.formatAddress()
        }
    }

    private fun redrawCircle() {
        val points = createCirclePoints(selectedLocation.latitude, selectedLocation.longitude, circleRadius)
        drawCircle(points, selectedLocation)
    }

    fun hideKeyboard() {
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view?.windowToken?.let { inputMethodManager.hideSoftInputFromWindow(it, 0) }
    }

    /**
     * Any earlier icon job is cancelled first, so at most one is held in `gpsIconJob`.
     */
    private fun showGpsIcon() {
        gpsIconJob?.cancel()
        gpsIconJob = lifecycleScope.launch {
            gpsIcon.setImageResource(R.drawable.centrowanie)
        }
    }

    private fun getCurrentLocation(): Location? {
        // The permission request is launched only when both coarse and fine location are denied;
        // if either is granted, or there is no context, the cached `lastKnownLocation` is
        // returned.
        return if (context != null && (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            locationProvider.launch()
            null
        } else {
            lastKnownLocation
        }
    }

    private fun drawCircle(circleCoordinates: List<Point>, location: Location) {
        val circle = Feature.fromGeometry(Polygon.fromLngLats(listOf(circleCoordinates)))

        // The source is created on the first draw and later drawings only replace its geometry. If
        // the style has not loaded, the safe calls draw nothing.
        val geoJsonSource = mapStyle?.getSource(circleSourceId) as? GeoJsonSource
        if (geoJsonSource == null) {
            mapStyle?.addSource(
                GeoJsonSource(
                    circleSourceId,
                    FeatureCollection.fromFeatures(listOf(circle))
                )
            )
        } else {
            geoJsonSource.setGeoJson(circle)
        }
        // The fill layer is added once and keeps reading the same source, so updating the source
        // is enough to move the circle.
        if (mapStyle?.getLayer(circleSourceId) == null) {
            mapStyle?.addLayer(
                FillLayer(circleSourceId, circleSourceId).apply {
                    setProperties(PropertyFactory.fillColor(ContextCompat.getColor(requireContext(),
                        R.color.lipstick_42)))
                }
            )
        }
    }

    private fun computeBounds(points: List<Point>): LatLngBounds {
        // Each extreme starts past its valid range so that the first point sets it.
        var latMin = 90.0
        var latMax = -90.0
        var lngMin = 360.0
        var lngMax = -360.0
        points.forEach {
            val lat = it.latitude()
            val lng = it.longitude()
            when {
                lat - latMin < 0 -> latMin = lat
            }
            when {
                lat - latMax > 0 -> latMax = lat
            }
            when {
                lng - lngMax > 0 -> lngMax = lng
            }
            when {
                lng - lngMin < 0 -> lngMin = lng
            }
        }
        // The arguments go north, east, south, west. For a 200 m circle at latitude 52.19, that is
        // about ±0.0018° of latitude and ±0.0029° of longitude around the centre.
        return LatLngBounds.from(latMax, lngMax, latMin, lngMin)
    }

    // Points every 2 degrees on a circle of the given radius in metres around the centre
    private fun createCirclePoints(
        lat: Double,
        lng: Double,
        radius: Double
    ): List<Point> {
        // This value is 180.0, so the loop below runs for angInt from 0 to 180, producing 181
        // points.
        val angIncrement = 360 / 2.0

        val radLat = Math.PI * lat / 180
        val radLng = Math.PI * lng / 180

        val radDist = radius / earthRadius

        return ArrayList<Point>().apply {
            for (angInt in 0..Math.floor(angIncrement).toInt()) {
                // 2π·angInt/180 radians equals angInt × 2 degrees, so the points run from 0° to
                // 360°. The last point repeats the first, which closes the polygon ring.
                val angle = 2.0 * Math.PI * angInt / 180
                // This is the spherical destination-point formula. With 200 m, `radDist` is
                // 200/6371000, about 3.14e-5 radians.
                val latPoint = Math.asin(
                    sin(radLat) * cos(radDist)
                            + cos(radLat) * sin(radDist) * cos(angle)
                )
                // The longitude offset is divided through by cos(latitude), so the circle is wider
                // in degrees of longitude than in degrees of latitude away from the equator.
                val lngPoint = radLng + Math.atan2(
                    Math.sin(angle) * Math.sin(radDist) * Math.cos(radLat),
                    Math.cos(radDist) - Math.sin(radLat) * Math.sin(latPoint)
                )
                add(Point.fromLngLat(lngPoint * 180 / Math.PI, latPoint * 180 / Math.PI))
            }
        }
    }

    override fun onPlaceSelected(place: Place) {
        // A place without coordinates falls back to 0.0. selectedLocation is replaced before the
        // camera moves, so the idle listener compares the new centre against the picked
        // place.
        selectedLocation = Location("pickedPlace").apply {
            latitude = place.latitude ?: 0.0
            longitude = place.longitude ?: 0.0
        }
        resultsRecycler.setVisible(false)
        hideKeyboard()

        mapboxMap?.apply {
            val points = createCirclePoints(selectedLocation.latitude, selectedLocation.longitude, circleRadius)
            // The camera is animated to frame the circle around the picked place. When the
            // animation ends, the idle listener compares the new centre against the place already
            // stored in `selectedLocation`.
            if (circleRadius > 0.0) {
                animateCamera(
                    CameraUpdateFactory.newLatLngBounds(computeBounds(points), intDpToPx(110, requireContext()))
                )
            }
        }


        // The picked place becomes the region directly, so saving returns it without waiting for a
        // reverse geocode.
        currentRegion = place
        showCurrentRegion(place)
    }
}
