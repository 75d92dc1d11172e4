/*
 * Lets the user pick a location, either by choosing a result from a geocode search fragment or by
 * panning a map, and returns it as a GeocodeAdapter in the activity result. The intent picks one
 * of three modes (home, work or the action-based one), which set the texts and the marker drawn at
 * the map center; with none set, search is reported disabled. Camera moves and chosen search
 * results both update selectedLocation, while chosen results also fill geocodeAdapter. The set
 * button reverse-geocodes selectedLocation when it differs from the adapter, then saveAndExit
 * stores home or work as a favourite place through the view model and finishes with the result.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.activity_geocode_home_work.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.core.R
import app.action2.AppIntents
import app.core.common.util.factory.ObjectFactory as FragmentCreator
import app.events2.EventBus
import app.events2.LastLocationStore
import app.poi.SetSelectedPoiEvent
import app.ui.widgets.BaseActivity
import app.roadservice.model.PlaceType
import app.dashboard.messages.FavoritePlace
import app.dashboard.messages.FavoritePlaceType
import app.map.controller.MapFacadeImpl
import app.map.controller.MapFragment
import app.map.view.MapCallbacks
import app.map.view.MapCallbacksProvider
import app.map.listener.MapEventDispatcher
import app.util4.GeoMath
import app.util4.toCoordinates
import geocode.search.ui.GeocodeSearchView
import geocode.search.ui.GeocodePlacesViewModel
import geocode.search.ui2.GeocodeSearchFragment as GeocodeFragment

class GeocodeHomeWorkActivity : BaseActivity(), GeocodeSearchView, SearchView.OnQueryTextListener,
    MapCallbacksProvider {

    /**
     * onCreate sets at most one of these three flags, testing HOME_ACTION first, then WORK_ACTION,
     * then the intent action. The flags choose the marker drawable, the favourite place type and
     * the result key.
     */
    var homeMode = false
    var workMode = false

    var jalmevioMode = false
    /**
     * Holds the location that will be returned. showWaypoint fills it from a chosen search result
     * and onSetButtonClicked fills it from reverse geocoding; saveAndExit returns without doing
     * anything while it is null.
     */
    private var geocodeAdapter: GeocodeAdapter? = null
    private val viewModel by lazy {
        ViewModelProvider(this).get(GeocodePlacesViewModel::class.java)
    }
    private val mapCallbacks = MapEventDispatcher()
    /**
     * Read once on first access, then reused for distance and for centering the map.
     */
    private val currentLocation: ILocation? by lazy {
        LastLocationStore.bestLocation
    }
    /**
     * Starts as the last best location, so pressing set before any camera move or search choice
     * uses that point; it is null when no location is known.
     */
    private var selectedLocation = currentLocation

    // The map fragment is created right away so its arguments are set before it is attached
    private val mapFragment: MapFragment by lazy {
        FragmentCreator.create(AppIntents.pushHandlerClass()) as MapFragment
    }.also {
        it.value.arguments = Bundle().apply {
            putSerializable("EXTRA_TYPE", MapFacadeImpl.MapMode.RESTARUTANTS)
        }
    }


    /**
     * HOME_ACTION and WORK_ACTION are tested only for presence as intent extras. JALMEVIO_ACTION
     * doubles as the result extra key in that mode.
     */
    companion object {
        const val HOME_ACTION = "home_action"
        const val WORK_ACTION = "work_action"
        const val JALMEVIO_ACTION = "Jalmevio"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_geocode_home_work)

        // Texts and image depend on the kind of place being set
        if (intent.hasExtra(HOME_ACTION)) {
            searchView.queryHint =
                resources.getString(R.string.enter_home_place)
            titleTextView.text = resources.getString(R.string.set_home_place)
            desciptionText.text = resources.getString(R.string.set_home_place_description)
            descriptionImage.setImageResource(R.drawable.ustaw_dom)
            homeMode = true
        } else if (intent.hasExtra(WORK_ACTION)) {
            searchView.queryHint =
                resources.getString(R.string.enter_work_place)
            titleTextView.text = resources.getString(R.string.set_work_place)
            desciptionText.text = resources.getString(R.string.set_work_place_description)
            descriptionImage.setImageResource(R.drawable.ustaw_prace)
            workMode = true
        } else if (intent.action == "action.common.autoplacsearchlocation") {
            descriptionImage.setImageResource(R.drawable.ustaw_dom)
            titleTextView.text = "Wybierz lokalizację"
            searchView.queryHint = "Wpisz lokalizację"
            desciptionText.text = ""
            jalmevioMode = true
        }

        // In home or work mode the stored place of that type is written into the search view
        // whenever the list changes.
        viewModel.places.observe(this, Observer {
            onPlacesChanged(it)
        })

        // Only on first creation; after recreation the fragment manager restores both fragments
        // itself. commitNow makes the search fragment findable by tag at once for the voice search
        // setup below.
        if (savedInstanceState == null) {
            viewModel.getAllUserGeocodes()
            supportFragmentManager.beginTransaction().replace(
                R.id.searchResultContainer, GeocodeFragment.newInstance(true),
                "GeocodeFragment"
            ).commitNow()

            supportFragmentManager.beginTransaction().replace(
                R.id.mapContainer,
                mapFragment
            )
                .commit()
        }
        // The cast is non-null, so this line requires a fragment with this tag, either just
        // committed or restored.
        setupVoiceSearch(
            searchView,
            supportFragmentManager.findFragmentByTag(
                "GeocodeFragment"
            ) as GeocodeFragment
        )
        backButton.setOnClickListener { onBackButtonClicked(it) }
        searchView.setOnQueryTextListener(this)
        mapButton.setOnClickListener { onMapButtonClicked(it) }
        // When the map reports ready it zooms in one step, provided map actions are available.
        mapCallbacks.addMapReadyListener(object : MapEventDispatcher.MapReadyListener {
            override fun onMapReady(mapReady: Boolean) {
                val maoActions = mapCallbacks.mapActions
                if (maoActions != null) {
                    maoActions.zoomIn()
                }
            }
        })

        // Each camera move makes the camera center the selected point: a marker event with id 0
        // and the mode's drawable (0 with no mode) is posted, and selectedLocation is updated.
        // geocodeAdapter is left as it is, so the set button later sees differing coordinates and
        // reverse-geocodes.
        mapCallbacks.addCameraMoveListener(object : MapEventDispatcher.CameraMoveListener {
            override fun onCameraMove(cameraPosition: ISimpleLocation) {
                val location =
                    PelnodexLocation("", cameraPosition.latitude, cameraPosition.longitude)
                val markRes =
                    if (homeMode) {
                        R.drawable.v_poi_home
                    } else if (workMode) {
                        R.drawable.v_poi_work
                    } else if (jalmevioMode) {
                        R.drawable.v_selected_poi_new
                    } else {
                        0
                    }
                EventBus.postEvent(
                    SetSelectedPoiEvent(
                        0L,
                        location,
                        markRes
                    ),
                    false
                )
                setSelectedLocation(location)
            }
        })

        setBtn.setOnClickListener { onSetButtonClicked(it) }
    }

    /**
     * Does nothing when selectedLocation is null.
     */
    private fun onSetButtonClicked(view: View) {
        val location = selectedLocation
        if (location != null) {
            // With no adapter yet, both comparisons against null are true, so the point is
            // reverse-geocoded. Otherwise the existing adapter is kept unless latitude or
            // longitude differs from its location.
            if (location.latitude != geocodeAdapter?.location?.latitude || location.longitude != geocodeAdapter?.location?.longitude) {
                // Asks for at most one address. An IOException gives an empty list, so the
                // coordinates-only branch runs.
                val addresses = try {
                    val gcd = Geocoder(this)
                    gcd.getFromLocation(location.latitude, location.longitude, 1)
                } catch (ex: IOException) {
                    emptyList<Address>()
                }
                if (addresses != null && addresses.isNotEmpty()) {
                    val address = addresses[0]
                    geocodeAdapter = GeocodeAdapter(GeocodeDescription().apply {
                        // The city falls back from locality to featureName to an empty string. The
                        // place name is street plus number when both exist, else city plus
                        // premises, else it stays unset.
                        cityName =
                            if (address.locality != null) address.locality else if (address.featureName == null) "" else address.featureName
                        if (address.thoroughfare != null && address.subThoroughfare != null) {
                            placeName = address.thoroughfare + " " + address.subThoroughfare
                        } else if (address.premises != null) {
                            placeName = cityName + " " + address.premises
                        }
                        region = address.adminArea
                        // Distance runs from the last best location to the picked point and stays
                        // unset when no location is known.
                        if (currentLocation != null) {
                            distance =
                                GeoMath.distanceILocations(
                                    location,
                                    currentLocation!!
                                )
                        }
                        coordinates = location.toCoordinates()
                        title = buildSubtitle(true, ", ")
                    })
                } else {
                    // With no address found, the adapter carries only coordinates.
                    geocodeAdapter = GeocodeAdapter(GeocodeDescription().apply {
                        coordinates = location.toCoordinates()
                    })
                }
            }
            // When the coordinates match, the existing adapter is returned unchanged.
            saveAndExit()
        }
    }

    /**
     * Only home and work modes look up a stored place, taking the first entry of the matching
     * type. In any other case, or with no match, the query becomes empty. requestFocus is false,
     * so the search fragment is not re-queried.
     */
    private fun onPlacesChanged(list: List<FavoritePlace>) {
        val place = when {
            homeMode -> list.firstOrNull { it.iconType == FavoritePlaceType.FP_HOME }
            workMode -> list.firstOrNull { it.iconType == FavoritePlaceType.FP_WORK }
            else -> null
        }
        val placeGeocode = place?.let { viewModel.toWaypointsGeocode(it) }
        updateSearchView(placeGeocode?.geocode?.formatDescription() ?: "", false, false)
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    /**
     * Centers on the last known location when both it and map actions exist; otherwise calls
     * onViewDestroyed on map actions if present. Either way the search UI and this button are
     * hidden and the place views are shown.
     */
    private fun onMapButtonClicked(it: View) {
        var success = false
        currentLocation?.let { l ->
            mapCallbacks.mapActions?.let { m ->
                m.centerOn(l)
                success = true
            }
        }
        if (!success) {
            mapCallbacks.mapActions?.onViewDestroyed()
        }
        searchContainer.setVisible(false)
        it.setVisible(false)
        placeContainer.setVisible(true)
        mapDescription.setVisible(true)
    }

    /**
     * True in any of the three modes.
     */
    override fun isSearchEnabled(): Boolean {
        return homeMode || workMode || jalmevioMode
    }

    fun clearSearch() {
        searchView.apply {
            clearFocus()
        }
    }

    private fun saveAndExit() {
        val adapter = geocodeAdapter ?: return
        // Work gives "Praca", the action-based mode gives JALMEVIO_ACTION, and home or no mode
        // gives "Dom".
        val key =
            if (workMode) {
                "Praca"
            } else if (jalmevioMode) {
                JALMEVIO_ACTION
            } else {
                "Dom"
            }
        // The result is set and finish is called only after addPlace returns. Jalmevio mode and no
        // mode store nothing and only return the adapter.
        GlobalScope.launch(Dispatchers.Main) {
            if (workMode || homeMode) {
                // The favourite takes its coordinates from the adapter's description and uses
                // addressText as both title and subtitle.
                viewModel.addPlace(
                    FavoritePlace(
                        coordinates = adapter.geocodeDescription.coordinates,
                        title = adapter.addressText,
                        name = adapter.name,
                        iconType = if (workMode) FavoritePlaceType.FP_WORK else FavoritePlaceType.FP_HOME,
                        subtitle = adapter.addressText
                    )
                )
            }
            val returnIntent = Intent()
            returnIntent.putExtra(key, adapter)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Returning false leaves submit handling to SearchView.
     */
    override fun onQueryTextSubmit(query: String?) = false

    /**
     * Text reaches the search fragment only when it differs from the fragment's query. Empty text
     * passes only when that query is one character long: clearing "a" resets the search, while an
     * empty text against "ab" is ignored. Each forwarded change also starts fading the
     * description. Returns false so SearchView keeps its default handling.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        (supportFragmentManager.findFragmentByTag(
            "GeocodeFragment"
        ) as? GeocodeFragment)?.let {
            val queryText: String = it.query
            if (queryText != newText && (newText != "" || queryText.length == 1)) {
                it.searchStringChanged(newText, false)
                fadeOutDescription()
            }
        }
        return false
    }

    private fun updateGeocodeFragment(searchText: String, v: Boolean) {
        (supportFragmentManager.findFragmentByTag(
            "GeocodeFragment"
        ) as? GeocodeFragment)?.searchStringChanged(searchText, v)
    }

    /**
     * Fades the description to transparent over 300 ms and hides it at the end; nothing happens if
     * it is not visible.
     */
    private fun fadeOutDescription() {
        if (descriptionContainer.visibility == View.VISIBLE) {
            descriptionContainer.animate().alpha(0.0f)
                .setDuration(300).withEndAction {
                    hideDescriptionContainer()
                }.start()
        }
    }

    private fun hideDescriptionContainer() {
        descriptionContainer.setVisible(false)
    }

    override fun getMapCallbacks(): MapCallbacks {
        return mapCallbacks
    }

    /**
     * Sets the text without submitting. Only with requestFocus is the fragment's search also
     * updated, after a delay.
     */
    override fun updateSearchView(geocode: String, requestFocus: Boolean, isFromDeepLink: Boolean) {
        searchView.setQuery(geocode, false)
        if (requestFocus) {
            searchView.requestFocus()
            updateSearchText(geocode, isFromDeepLink)
        }

    }

    /**
     * Posted on searchView with a 200 ms delay. The fragment is looked up when the delay ends and
     * the update is skipped if it is absent.
     */
    override fun updateSearchText(geocode: String, isFromDeepLink: Boolean) {
        searchView.postDelayed({
            updateGeocodeFragment(
                geocode,
                isFromDeepLink
            )
        }, 200L)
    }

    @SuppressLint("SetTextI18n")
    override fun onGeocodeChosen(geocode: WaypointsGeocode, position: Int?) {
        val location = geocode.location
        mapCallbacks.mapActions?.setCenter(location)
        searchContainer.setVisible(false)
        mapDescription.setVisible(true)
        placeContainer.setVisible(true)
        showWaypoint(geocode)
    }

    /**
     * Marks the adapter as USER_PLACE and makes it the result. The set button then
     * reverse-geocodes only if the adapter's coordinates differ from point.location.
     */
    fun showWaypoint(point: WaypointsGeocode) {
        val address: GeocodeAdapter = point.geocode
        address.extra = PlaceType.USER_PLACE
        geocodeAdapter = address

        // Each address line is hidden when its text is empty, and the separator is always hidden.
        streetText.setVisible(point.fullAddress.isNotEmpty())
        streetText.text = point.fullAddress

        cityAddPostCodeText.setVisible(point.shortName.isNotEmpty())
        separator.setVisible(false)
        cityAddPostCodeText.text = point.shortName
        setSelectedLocation(point.location)
    }

    @SuppressLint("SetTextI18n")
    fun setSelectedLocation(location: ILocation?) {
        selectedLocation = location
        locationText.setVisible(false)

    }

    /**
     * Widens onStart to public and calls BaseActivity's version explicitly.
     */
    public override fun onStart() = super<BaseActivity>.onStart()

    /**
     * Always returns 0.
     */
    override fun provideAnalyticsId(): Int {
        return 0
    }

    /**
     * Only forwards to the base implementation.
     */
    override fun setupVoiceSearch(searchView: SearchView, searchFragment: GeocodeFragment) {
        super.setupVoiceSearch(searchView, searchFragment)
    }

    /**
     * While the search container is hidden, back restores it and the map button and hides the
     * place views instead of leaving. The faded description container is not shown again.
     */
    override fun onBackPressed() {
        if (searchContainer.visibility != View.VISIBLE) {
            searchContainer.setVisible(true)
            mapButton.setVisible(true)
            mapDescription.setVisible(false)
            placeContainer.setVisible(false)
        } else {
            super.onBackPressed()
        }
    }
}
