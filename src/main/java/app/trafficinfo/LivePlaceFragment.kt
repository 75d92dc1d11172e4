/*
 * Dashboard card for the device's current location. onViewCreated shows placeholders and disables
 * the add button. Each update of the shared view model's currentPlace then runs showCurrentPlace,
 * which fills in address and weather, enables the button and requests a map snapshot from the base
 * class; the image comes back through showMapImage. Tapping add logs an analytics event and opens
 * the edit activity with a new FavoritePlace. A RESULT_OK reply is reported back to the view
 * model.
 */
package app.trafficinfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.dashboard.messages.FavoritePlace
import app.dashboard.messages.FavoritePlaceType
import app.dashboard.messages.LocationData
import app.events2.EventBus
import app.trafficinfo.state.TrafficInfoCard
import app.util2.postUnit
import com.google.android.material.imageview.ShapeableImageView
import pl.lorletix.features.dashboard_trafficinfo.R
import pl.lorletix.features.dashboard_trafficinfo.activity.TrafficInfoEditActivity
import pl.lorletix.features.dashboard_trafficinfo.models.TrafficInfoViewModel
import pl.lorletix.libraries.network.model.Coordinates

class LivePlaceFragment : TrafficInfoMapFragment() {

    /**
     * Scoped to the activity, so other fragments of that activity share this instance. It is lazy
     * because requireActivity() only works once the fragment is attached.
     */
    private val trafficInfoViewModel by lazy { ViewModelProvider(requireActivity())[TrafficInfoViewModel::class.java] }

    /**
     * Registered as a field initializer because result callbacks must be registered before the
     * fragment is created.
     */
    private val editPlaceLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) {
        onEditPlaceResult(it)
    }

    private fun showCurrentPlace(currentPlace: LocationData?) {
        // Null updates are ignored and leave the current display in place.
        currentPlace ?: return
        if (currentPlace.weather == null) {
            requireView().findViewById<LinearLayout>(R.id.weatherContainer).visibility = View.INVISIBLE
        } else {
            // WeatherIcon turns the weather type into a drawable resource.
            val weatherIcon = WeatherIcon.fromType(currentPlace.weather?.weatherType)
            requireView().findViewById<ImageView>(R.id.weatherIcon).let {
                it.setImageDrawable(ContextCompat.getDrawable(it.context, weatherIcon.icon))
            }
            // toInt drops any fraction, so a temperature of 21.8 would read as 21°C.
            requireView().findViewById<TextView>(R.id.weatherText).text = "${currentPlace.weather!!.temperature.toInt()}°C"
            requireView().findViewById<LinearLayout>(R.id.weatherContainer).visibility = View.VISIBLE
        }
        // Zoom 15 around the place. The bitmap arrives later, asynchronously, through
        // showMapImage.
        requestMapSnapshot(currentPlace.coordinates.lat.toDouble(), currentPlace.coordinates.lon.toDouble(), 15.0)

        requireView().findViewById<TextView>(R.id.title).text = "Twoja lokalizacja"
        requireView().findViewById<TextView>(R.id.address).text = currentPlace.title
        requireView().findViewById<TextView>(R.id.city).text = currentPlace.subtitle
        // Enabled only after a place is shown, because onAddPlaceClicked needs currentPlace to
        // hold a value.
        requireView().findViewById<Button>(R.id.addPlace).isEnabled = true
    }

    private fun onAddPlaceClicked(view: View?) {
        EventBus.postEvent(
                AnalyticsEvent(
                        EventParamsBuilder(AnalyticsAction.DASHBOARD_TRAFFIC_INFO_SAVE_LOCATION.actionId),
                        AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                )
        )
        // Does nothing if no place is known yet.
        trafficInfoViewModel.currentPlace.value?.let {
            editPlaceLauncher.launch(Intent(requireContext(), TrafficInfoEditActivity::class.java).apply {
                // Built with a null first argument, an empty string and the FP_FAVORITE type, and
                // passed under the "favoritePlace" extra key.
                putExtra("favoritePlace", FavoritePlace(
                        null,
                        Coordinates(it.coordinates.lat.toDouble(), it.coordinates.lon.toDouble()),
                        it.title,
                        it.subtitle,
                        FavoritePlaceType.FP_FAVORITE,
                        "",
                        null
                ))
            })
        }
    }

    /**
     * Only RESULT_OK counts; a cancelled edit changes nothing.
     */
    private fun onEditPlaceResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // postValue works from any thread. Both live values tell other observers of the shared
            // view model that a place was saved.
            trafficInfoViewModel.placeAdded.postValue(1)
            trafficInfoViewModel.placesChanged.postUnit()
        }
    }

    /**
     * Overridden as a no-op, so this card does not keep the traffic data that the base class would
     * store.
     */
    override fun updateTrafficData(trafficInfoCard: TrafficInfoCard?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dcrl_live_place, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Placeholders until the first location arrives. The weather box is INVISIBLE rather than
        // GONE, so it keeps its space in the layout.
        requireView().findViewById<TextView>(R.id.title).text = "Twoja lokalizacja"
        requireView().findViewById<TextView>(R.id.address).text = ""
        requireView().findViewById<TextView>(R.id.city).text = ""
        requireView().findViewById<LinearLayout>(R.id.weatherContainer).visibility = View.INVISIBLE
        // LiveData delivers only while the view is started, and it resends the latest value after
        // the view is recreated.
        trafficInfoViewModel.currentPlace.observe(viewLifecycleOwner) { showCurrentPlace(it) }
        // Disabling after observe is fine: LiveData delivers no value until the view starts, so
        // showCurrentPlace re-enables the button later.
        requireView().findViewById<Button>(R.id.addPlace).isEnabled = false
        requireView().findViewById<Button>(R.id.addPlace).setOnClickListener { onAddPlaceClicked(it) }
    }

    /**
     * The base class calls this from lifecycleScope, on the main thread, once a snapshot is ready.
     */
    override fun showMapImage(bitmap: Bitmap) {
        requireView().findViewById<ShapeableImageView>(R.id.imageMap).setImageBitmap(bitmap)
    }
}
