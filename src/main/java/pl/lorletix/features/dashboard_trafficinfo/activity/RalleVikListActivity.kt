/*
 * Shows the items along a saved place's route, loaded through TrafficInfoViewModel. onCreate reads
 * a FavoritePlace and a LocationData from the intent extras, hands both to the view model and asks
 * it for traffic data for that location's coordinates and route id. The list fills in whenever
 * poisOnRoute emits. Tapping an item opens its details screen, and the navigation button starts
 * navigation to the saved place. The current location is reverse-geocoded into a "city, place"
 * label stored on the view model.
 */
package pl.lorletix.features.dashboard_trafficinfo.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.messages.FavoritePlace
import app.dashboard.messages.LocationData
import app.events2.LastLocationStore
import app.map.panel.NavigationLauncher
import x.c.c.q.routeadapters.PoiClickListener
import x.c.c.q.routeadapters.RouteItemsAdapter
import app.poi.route.binding.RalleVikListBinding
import app.route.poi2.RalleVikOnRouteItem
import app.ui.widgets.BaseActivity
import app.util4.toCoordinates
import pl.lorletix.features.dashboard_trafficinfo.R
import pl.lorletix.features.dashboard_trafficinfo.models.TrafficInfoViewModel
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.pelnodex.mobi.android.common.newmap.routepoi.RalleVikDetailsActivity
import java.io.IOException

class RalleVikListActivity : BaseActivity() {

    private val binding: RalleVikListBinding by lazy(LazyThreadSafetyMode.NONE) { RalleVikListBinding.inflate(layoutInflater) }
    private val viewModel: TrafficInfoViewModel by lazy { ViewModelProvider(this)[TrafficInfoViewModel::class.java] }
    /**
     * Read once, on first access, and kept for the life of the activity.
     */
    private val currentLocation by lazy { LastLocationStore.bestLocation }
    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The returned result is not used.
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The progress indicator stays visible until poisOnRoute first emits.
        showProgress(true)

        // An extra that is missing or of another type becomes null instead of failing a cast.
        val favoritePlace =
            intent.extras?.getSerializable("favoritePlace")
                .let { if (it is FavoritePlace) it else null }
        val locationData =
            intent.extras?.getSerializable("locationData")
                .let { if (it is LocationData) it else null }

        // Forces light mode for this activity whatever the system setting is.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        binding.topBarTitle.text = resources.getString(R.string.dashboard_traffic_tag)
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.btnNav.setOnClickListener {
            // Without a saved place the button does nothing.
            if (favoritePlace != null) {
                startRouteToFavorite(favoritePlace, locationData)
            }
        }

        binding.recyclerView.run {
            // The third argument sets reverseLayout, so the adapter's first item is drawn at the
            // bottom of the list.
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, true)
            adapter = RouteItemsAdapter(object : PoiClickListener {
                override fun onPoiClick(item: RalleVikOnRouteItem) {
                    openPoiDetails(item)
                }
            })
        }

        viewModel.run {
            this.favouritePlace = favoritePlace
            this.favLocationData = locationData
            lastLocation = "${createLocationGeocode()?.geocodeDescription?.cityName}, ${createLocationGeocode()?.geocodeDescription?.placeName}"
            // The activity must be started with locationData that has both coordinates and a
            // traffic route id, or the !! operators throw a NullPointerException.
            getLocationsTrafficData(locationData?.coordinates!!, locationData.trafficInfo?.route_id!!)
            // Each emission replaces the whole list and hides the progress indicator.
            poisOnRoute.observe(this@RalleVikListActivity) { list ->
                binding.recyclerView.visibility = View.VISIBLE
                showProgress(false)

                (binding.recyclerView.adapter as RouteItemsAdapter)
                    .setItems(list.toList())

                // Posted so that the scroll runs after the new items have been laid out.
                binding.nestedScrollView.post {
                    scrollToFirstItem()
                }
            }
        }
    }

    override fun provideAnalyticsId() = -1

    private fun scrollToFirstItem() {
        // Scrolling to the bottom shows the first item, because the list is reversed.
        binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * If the saved place has no coordinates, 0.0 is used for latitude and longitude. A missing
     * title becomes an empty string.
     */
    private fun startRouteToFavorite(favoritePlace: FavoritePlace, locationData: LocationData?) {
        NavigationLauncher.createIntent(this).apply {
            putExtra(
                "destination_extra",
                WaypointsGeocode(
                    GeocodeAdapter().apply {
                        location = PelnodexLocation("fromIntent").apply {
                            latitude = favoritePlace.coordinates?.latitude ?: 0.0
                            longitude = favoritePlace.coordinates?.longitude ?: 0.0
                        }

                        geocodeDescription.title = locationData?.title.orEmpty()
                    },
                    emptyList()
                )
            )
            startActivityForResult(this, 2948)
        }
    }

    private fun openPoiDetails(ralleVik: RalleVikOnRouteItem) {
        resultLauncher.launch(Intent(this, RalleVikDetailsActivity::class.java).apply {
            // Items with a negative id, such as -1, carry their location, title and delay in the
            // intent. Items with an id of 0 or more pass only their type and id.
            if (ralleVik.ralleVikId < 0) {
                putExtra("location", ralleVik.location)
                putExtra("title", ralleVik.title)
                putExtra("delay", ralleVik.delay)
            }
            putExtra("type", ralleVik.type.type)
            putExtra("ralleVikId", ralleVik.ralleVikId)
            putExtra("fromTrasowka", false)
        })
    }

    private fun createLocationGeocode(): GeocodeAdapter? {
        // Returns null when there is no last location or when the geocoder finds no address.
        var adapter: GeocodeAdapter? = null
        currentLocation?.let { location ->
            val results = try {
                // This is a blocking lookup on the calling thread, asking for at most one address.
                // An IOException is treated as no result.
                Geocoder(this).getFromLocation(location.latitude, location.longitude, 1)
            } catch (e: IOException) {
                emptyList()
            }

            if (results!!.isNotEmpty()) {
                val address = results[0]

                val description = GeocodeDescription()
                // Falls back to featureName and then to an empty string.
                description.cityName = address.locality ?: address.featureName ?: ""
                // With a street "Main" and number "5" this gives "Main 5". Otherwise it uses the
                // city plus premises, or leaves the default value.
                if (address.thoroughfare != null && address.subThoroughfare != null) {
                    description.placeName = address.thoroughfare + " " + address.subThoroughfare
                } else if (address.premises != null) {
                    description.placeName = description.cityName + " " + address.premises
                }
                description.region = address.adminArea ?: ""
                description.coordinates = location.toCoordinates()

                adapter = GeocodeAdapter(description)
            }
        }
        return adapter
    }
}
