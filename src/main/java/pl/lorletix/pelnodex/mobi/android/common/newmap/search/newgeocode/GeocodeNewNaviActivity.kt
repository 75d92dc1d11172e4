/*
 * Hosts a geocode search fragment under a SearchView and decides what happens to the place the
 * user picks. onCreate reads intent extras to choose one mode: home, work, favorite, waypoint or a
 * request code. onGeocodeChosen then routes the pick by that mode. It can return the pick to the
 * home activity, store a favorite place and return a result, or open a map or navigation screen
 * and wait for its result. Query text goes to the fragment tagged "GeocodeFragment", which must be
 * added in onCreate before any lookup. Trip requests built from the current query are sent when a
 * place is picked, and on back when the fragment's grow count is nonzero.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.net.message.ProtobufMessage
import app.network.downloader.RequestSender2
import app.dashboard.messages.FavoritePlace
import app.dashboard.messages.FavoritePlaceType
import app.message.trip.TripRequestMessage
import app.roadservice.model.PlaceType
import app.ui.widgets.BaseActivity
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.network.model.Coordinates
import app.core.runtime.config.AppConfig
import app.map.panel.NavigationLauncher
import geocode.search.ui2.GeocodeSearchFragment as GeocodeFragment
import geocode.search.ui.GeocodePlacesViewModel
import geocode.search.ui.GeocodeSearchView
import pl.lorletix.pelnodex.mobi.android.core.R

class GeocodeNewNaviActivity : BaseActivity(), GeocodeSearchView, SearchView.OnQueryTextListener {

    /**
     * Set when the intent carries a waypoint position. onGeocodeChosen checks it only after the
     * home, work and favorite modes.
     */
    var fromWaypoint: Boolean = false
    /**
     * Waypoint index from the intent, defaulting to 0. Position 0 shows the your-location button
     * and marks the chosen geocode as a custom start point.
     */
    private var waypointPosition: Int = 0
    /**
     * Read lazily from the launching intent. A value of 0 means no waypoint request, so
     * onGeocodeChosen falls through to the home, work and favorite modes.
     */
    private val requestCode by lazy {
        intent.getIntExtra(EXTRA_REQUEST_CODE, 0)
    }
    /**
     * The three mode flags are set by an else-if chain in onCreate, so at most one of them is
     * true. Any one of them makes isSearchEnabled return true.
     */
    var homeAction = false
    var workAction = false
    var favoriteAction = false
    /**
     * Sends the TripRequestMessage objects built by buildTripRequest, on a pick and on back.
     */
    private val tripSender = RequestSender2<TripRequestMessage, ProtobufMessage>()
    /**
     * Lazy, so the view model is only created when the home or work branch first calls addPlace.
     */
    private val placesViewModel: GeocodePlacesViewModel by lazy { ViewModelProvider(this).get(GeocodePlacesViewModel::class.java) }


    override fun provideAnalyticsId() = 50

    public override fun onStart() = super<BaseActivity>.onStart()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_geocode_navi_new)

        // Home is checked first, so an intent carrying both the home and work extras runs in home
        // mode.
        if (intent.hasExtra(HOME_ACTION)) {
            findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).queryHint = resources.getString(R.string.dashboard_location_search_hint_home_work)
            homeAction = true
        } else if (intent.hasExtra(WORK_ACTION)) {
            findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).queryHint = resources.getString(R.string.dashboard_location_search_hint_home_work)
            workAction = true
        } else if (intent.hasExtra(FAVORITE_ACTION)) {
            favoriteAction = true
        }

        if (intent.hasExtra(EXTRA_WAYPOINT_POSITION)) {
            fromWaypoint = true
            waypointPosition = intent.getIntExtra(EXTRA_WAYPOINT_POSITION, 0)
        }
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it under the same tag. commitNow makes it visible to the non-null cast
        // below, which would throw if the fragment were absent.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fragmentContainer,
                            GeocodeFragment.newInstance().apply {
                                arguments = Bundle().apply {
                                    // Passes the starting tab through to the fragment, defaulting
                                    // to 0.
                                    putInt("TAB_START_ARG", intent.getIntExtra("TAB_START_ARG", 0))
                                }
                            },
                            "GeocodeFragment"
                    )
                    .commitNow()
        }
        val searchView = findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView)
        setupVoiceSearch(searchView, supportFragmentManager.findFragmentByTag("GeocodeFragment") as GeocodeFragment)
        searchView.setOnQueryTextListener(this)
        findViewById<ImageView>(R.id.hamburger).setOnClickListener { onBackPressed() }
        // Goes back to the home activity with a GeocodeAdapter(false, true) as the waypoint.
        // CLEAR_TOP removes the activities stacked above it.
        findViewById<ImageView>(R.id.yourLocationButton).setOnClickListener {
            val intent = Intent(this@GeocodeNewNaviActivity, AppConfig.homeActivityClass)
            intent.putExtra(EXTRA_WAYPOINT_POSITION, waypointPosition)
            intent.putExtra(EXTRA_WAYPOINT, GeocodeAdapter(false, true))
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }

        if (intent.hasExtra(EXTRA_WAYPOINT)) {
            if (waypointPosition == 0) findViewById<ImageView>(R.id.yourLocationButton).visibility = View.VISIBLE//show your location button

            intent.getParcelableExtra<IGeocode>(EXTRA_WAYPOINT)?.let { waypoint ->
                val details = waypoint.details
                // Only a custom start point whose details are not "0.0, 0.0" prefills the search
                // and moves focus to it.
                if (details != "0.0, 0.0" && waypoint.isCustomStartPoint) updateSearchView(details, true, false)
            }
        }
        // Runs after the waypoint prefill, so when both extras are present this query text wins.
        if (intent.hasExtra(EXTRA_QUERY_TEXT)) {
            intent.getStringExtra(EXTRA_QUERY_TEXT)?.let {
                updateSearchView(it, true, false)
            }
        }
    }

    override fun isSearchEnabled() = homeAction || workAction || favoriteAction

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2948 matches the request started at the end of onGeocodeChosen. When that screen
        // finishes with OK, this one closes too and passes the OK back.
        if (requestCode == 2948 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun updateSearchText(geocode: String, isFromDeepLink: Boolean) {
        // The fragment is looked up when the 200 ms delay ends, and the safe cast makes the call a
        // no-op if the fragment is gone by then.
        findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).postDelayed({
            (supportFragmentManager.findFragmentByTag("GeocodeFragment") as? GeocodeFragment)?.searchStringChanged(geocode, isFromDeepLink)
        }, 200)
    }


    override fun updateSearchView(geocode: String, requestFocus: Boolean, isFromDeepLink: Boolean) {
        // The query is set without submitting. The fragment is only told about the new text when
        // focus is requested.
        findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).setQuery(geocode, false)
        if (requestFocus) {
            findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).requestFocus()
            updateSearchText(geocode, isFromDeepLink)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The request is sent after super.onBackPressed. It has a null geocode and position -1, so
        // buildTripRequest leaves the place fields empty.
        if (currentQueryGrowCount != null && currentQueryGrowCount != 0) {
            tripSender.send(buildTripRequest(null, -1, currentQueryGrowCount))
        }
    }

    override fun onGeocodeChosen(geocode: WaypointsGeocode, position: Int?) {
        // A null position marks a live result. A live result is not reported, and in the default
        // branch it opens navigation instead of the map.
        val isLive = position == null
        if (position != null)
            tripSender.send(buildTripRequest(geocode, position, currentQueryGrowCount))

        // With any nonzero request code the home activity is started. The waypoint extra is added
        // only for the add and replace codes.
        if (requestCode != 0) {
            val intent: Intent = Intent(this, AppConfig.homeActivityClass)

            if (requestCode == REQUEST_WAYPOINT_ADD) {
                intent.putExtra(EXTRA_WAYPOINT, geocode.geocode)
                geocode.isVisible = true
            } else if (requestCode == REQUEST_WAYPOINT_REPLACE) {
                intent.putExtra(EXTRA_WAYPOINT, geocode.geocode)
                geocode.isVisible = false
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } else {

            // In this branch workAction is false, so iconType resolves to FP_HOME. A missing
            // location is stored as 0.0, 0.0.
            if (homeAction) {
                geocode.category = PlaceType.USER_PLACE

                val userFavoritePlace = FavoritePlace(
                        coordinates = Coordinates(geocode.location?.latitude
                                ?: 0.0, geocode.location?.longitude ?: 0.0),
                        title = geocode.name,
                        subtitle = geocode.shortName,
                        iconType = if (workAction) FavoritePlaceType.FP_WORK else FavoritePlaceType.FP_HOME,
                        name = geocode.name)

                placesViewModel.addPlace(userFavoritePlace)
                val detailsIntent = Intent()
                // The chosen geocode is returned to the caller under the "Dom" key.
                detailsIntent.putExtra("Dom", geocode.geocode)
                setResult(Activity.RESULT_OK, detailsIntent)
                finish()
            } else if (workAction) {
                // Here iconType resolves to FP_WORK, and the result uses the same "Dom" key as the
                // home branch.
                geocode.category = PlaceType.USER_PLACE
                geocode.setPhone("Praca")
                val userFavoritePlace = FavoritePlace(
                        coordinates = Coordinates(geocode.location?.latitude
                                ?: 0.0, geocode.location?.longitude ?: 0.0),
                        title = geocode.name,
                        subtitle = geocode.shortName,
                        iconType = if (workAction) FavoritePlaceType.FP_WORK else FavoritePlaceType.FP_HOME,

                        name = geocode.name)
                placesViewModel.addPlace(userFavoritePlace)
                val detailsIntent = Intent()
                detailsIntent.putExtra("Dom", geocode.geocode)
                setResult(Activity.RESULT_OK, detailsIntent)
                finish()
            } else if (favoriteAction) {
                geocode.category = PlaceType.USER_PLACE
                geocode.setPhone("")
                // The result and finish are posted to the main dispatcher, so they run after
                // onGeocodeChosen has returned.
                GlobalScope.launch(Dispatchers.Main) {
                    val detailsIntent = Intent()
                    detailsIntent.putExtra("Ulubione", geocode.geocode)
                    setResult(Activity.RESULT_OK, detailsIntent)
                    finish()
                }
            } else if (fromWaypoint) {
                val mapIntent: Intent = Intent(this, AppConfig.homeActivityClass)

                mapIntent.putExtra(EXTRA_WAYPOINT_POSITION, waypointPosition)
                // Only a pick for position 0 becomes the custom start point.
                geocode.geocode.isCustomStartPoint = waypointPosition == 0
                mapIntent.putExtra(EXTRA_WAYPOINT, geocode.geocode)
                mapIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(mapIntent)
                finish()
            } else {
                val intent: Intent
                // A list pick opens GeocodeMapActivity with only the geocode description, while a
                // live pick passes the whole WaypointsGeocode to navigation.
                if (!isLive) {
                    intent = Intent(this, GeocodeMapActivity::class.java)
                    intent.putExtra("destination_extra", geocode.geocode.geocodeDescription as Parcelable?)
                } else {
                    intent = NavigationLauncher.createIntent(this)
                    intent.putExtra("destination_extra", geocode)
                }
                // 2948 is the request code that onActivityResult checks before closing this
                // screen.
                startActivityForResult(intent, 2948)
            }
        }
    }

    /**
     * routeId is the grow count, or 0 if there is none, and comment is the current query text.
     * duration is the list position unless extraState is -3 or -2. Example: position 4 with
     * extraState -2 gives duration -2, and a null extraState gives 0, which falls through to
     * duration 4.
     */
    private fun buildTripRequest(geocode: WaypointsGeocode?, position: Int, growCount: Int?): TripRequestMessage {
        val tripRequest = TripRequestMessage()
        tripRequest.routeId = growCount ?: 0
        tripRequest.comment = findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).query.toString()

        val finalPosition = (geocode?.geocode?.geocodeDescription?.extraState) ?: 0

        // the states -3 and -2 are reported instead of the list position
        when (finalPosition) {
            -3, -2 -> tripRequest.duration = finalPosition
            else ->
                tripRequest.duration = position
        }


        // The place fields are filled only for a real pick, so the back-press request carries just
        // the route id, comment and duration.
        geocode?.let { wm ->
            tripRequest.reference = wm.getDisplayName()
            // The description parts are joined with a bullet separator.
            tripRequest.category = wm.getDescription(true, " \u2022 ")
            wm.category?.let {
                // score is set only when the geocode has a category.
                tripRequest.score = it.value()
            }
            wm.location?.let {
                tripRequest.location = Coordinates(it.latitude, it.longitude)
            }
            tripRequest.name = wm.name
            tripRequest.address = wm.shortName
            tripRequest.street = wm.fullAddress
            tripRequest.imageUrl = wm.title
        }
        return tripRequest
    }

    /**
     * Null when the fragment is missing. onBackPressed then sends nothing, and buildTripRequest
     * uses 0.
     */
    private val currentQueryGrowCount: Int?
        get() = (supportFragmentManager.findFragmentByTag("GeocodeFragment")
                as? GeocodeFragment)?.queryGrowCount

    /**
     * Returning false leaves submit handling to SearchView.
     */
    override fun onQueryTextSubmit(query: String?) = false

    override fun onQueryTextChange(newText: String?): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("GeocodeFragment") as? GeocodeFragment
        fragment?.apply {
            // Because && binds tighter than ||, the text is forwarded when it changed to non-empty
            // text, or when a one-character query was cleared. Clearing "ab" to "" in one step is
            // not forwarded.
            if (query != newText && newText != "" || newText == "" && query.length == 1) {
                searchStringChanged(newText, false)
            }
        }
        return false
    }

    fun clearSearch() {
        // Only focus is cleared, and the query text stays as it is.
        findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).clearFocus()
    }

    companion object {
        /**
         * EXTRA_REQUEST_CODE keys the code that onGeocodeChosen compares with REQUEST_WAYPOINT_ADD
         * and REQUEST_WAYPOINT_REPLACE.
         */
        const val EXTRA_REQUEST_CODE: String = "request_code"
        const val REQUEST_WAYPOINT_ADD = 342
        const val REQUEST_WAYPOINT_REPLACE = 323
        const val REQUEST_NAVI = 12341
        const val EXTRA_WAYPOINT_POSITION: String = "waypointPosition"
        const val EXTRA_WAYPOINT: String = "wayPointExtra"
        const val EXTRA_QUERY_TEXT: String = "queryText"
        const val HOME_ACTION = "home_action"
        const val WORK_ACTION = "work_action"
        const val FAVORITE_ACTION = "favorite_action"
    }
}
