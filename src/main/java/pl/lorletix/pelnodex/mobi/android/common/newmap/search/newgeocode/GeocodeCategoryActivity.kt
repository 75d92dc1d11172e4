/*
 * Shows the geocode results of one category, with the category id and name taken from intent
 * extras. The id goes into a GeocodeCategoryViewModel, and onCreate puts a SearchResultFragment in
 * the result container. When the view model emits geocodes, each one gets its distance and bearing
 * from the last best location before the list goes to the fragment. A refresh signal instead shows
 * a network error snackbar. Either emission hides the progress indicator that onCreate turns on.
 * Picking a result opens either a map preview or navigation.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.geocode2.GeoMath
import app.events2.LastLocationStore
import app.ui.widgets.BaseActivity
import app.messages.showSnackbar
import app.map.panel.NavigationLauncher
import geocode.search.ui.GeocodeCategoryViewModel
import geocode.search.ui.GeocodeSearchView
import app.geocode.search.SearchResultFragment
import app.ui.binding.GeocodeCategoryBinding
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import pl.lorletix.pelnodex.mobi.android.core.R

class GeocodeCategoryActivity : BaseActivity(), GeocodeSearchView {

    companion object {
        const val EXTRA_CATEGORY_ID = "CategoryId"
        const val EXTRA_CATEGORY_NAME = "CategoryName"
    }

    /**
     * Both extras are read on first use, and the id is first read when viewModel is created.
     */
    private val categoryId by lazyIntentExtra<Long>(EXTRA_CATEGORY_ID)
    private val categoryName by lazyIntentExtra<String>(EXTRA_CATEGORY_NAME)
    private val binding by lazy(LazyThreadSafetyMode.NONE) { GeocodeCategoryBinding.inflate(layoutInflater) }
    /**
     * The factory ignores modelClass and always builds a GeocodeCategoryViewModel with this
     * category's id. ViewModelProvider keeps that instance for the activity's ViewModelStore.
     */
    private val viewModel by lazy { ViewModelProvider(this, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GeocodeCategoryViewModel(categoryId) as T
        }
    }).get(GeocodeCategoryViewModel::class.java) }

    private fun showNetworkError() {
        showProgress(false)
        showSnackbar(R.string.status_network_error)
    }

    private fun showGeocodes(geocodes: List<GeocodeDescription>) {
        showProgress(false)
        (supportFragmentManager.findFragmentById(R.id.searchResultContainer) as? SearchResultFragment)?.let {
            val currentLocation = LastLocationStore.bestLocation
            // Each geocode is changed in place, and every one must have coordinates, or the `!!`
            // throws.
            for (geocode in geocodes) {
                // The meter distance is stored as a Double, and the bearing in course is measured
                // from the same current location.
                geocode.distance = GeoMath.distanceMeters(
                    currentLocation,
                    geocode.coordinates!!
                ).toDouble()
                geocode.course = GeoMath.bearingTo(
                    currentLocation,
                    geocode.coordinates!!
                )
            }
            it.onResultsReceived(geocodes, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { onBackPressed() }
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.searchResultContainer, SearchResultFragment())
            .commit()
        binding.titleTextView.text = categoryName
        // These observers are bound to this activity's lifecycle and deliver only while it is
        // started.
        viewModel.geocodes.observe(this) { showGeocodes(it) }
        viewModel.refreshSignal.observe(this) { showNetworkError() }

        // The indicator stays on until geocodes or the refresh signal arrive.
        showProgress(true)
    }

    override fun onGeocodeChosen(geocode: WaypointsGeocode, position: Int?) {
        // A chosen list position opens the map preview, otherwise navigation starts with the route
        val intent = if (position != null) {
            Intent(this, GeocodeMapActivity::class.java).apply {
                // The cast picks the Parcelable putExtra overload.
                putExtra("destination_extra", geocode.geocode.geocodeDescription as Parcelable)
            }
        } else {
            NavigationLauncher.createIntent(this).apply {
                // Navigation gets the whole WaypointsGeocode, while the map preview gets only its
                // description.
                putExtra("destination_extra", geocode)
            }
        }
        startActivity(intent)
    }

    /**
     * This screen has no search field, so search view and text updates do nothing.
     */
    override fun updateSearchView(geocode: String, requestFocus: Boolean, isFromDeepLink: Boolean) = Unit

    override fun updateSearchText(geocode: String, isFromDeepLink: Boolean) = Unit

    override fun provideAnalyticsId(): Int {
        return 51
    }

    /**
     * This makes onStart public and delegates directly to BaseActivity's implementation.
     */
    public override fun onStart() = super<BaseActivity>.onStart()
}
