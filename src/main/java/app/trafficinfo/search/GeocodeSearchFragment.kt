/*
 * Lets the user search for a place and hands the chosen result to the activity-wide
 * TrafficInfoViewModel2. The search matching itself is done by a child geocode fragment tagged
 * "GeocodeFragment". onViewCreated sets the texts, commits that child synchronously, wires voice
 * search and the query listener, then restores lastQuery. Typed text passes through
 * onQueryTextChange to the child and fades out the description panel. A picked result or the map
 * button stores the current query and a geocode in the view model, then calls goNext to move to
 * the next step.
 */
package app.trafficinfo.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.events2.LastLocationStore
import app.trafficinfo.state.TrafficInfoViewModel2
import com.google.android.material.button.MaterialButton
import androidx.lifecycle.ViewModelProvider
import geocode.search.ui.GeocodeSearchView
import geocode.search.ui2.GeocodeSearchFragment as GeocodeFragment
import pl.lorletix.features.dashboard_trafficinfo.R
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.core.R as CoreR

class GeocodeSearchFragment : BaseFragment(), GeocodeSearchView, SearchView.OnQueryTextListener {

    // GeocodeSearchView also declares onStart; the screen keeps its own.
    public override fun onStart() = super<BaseFragment>.onStart()

    /**
     * Scoped to the activity, so every step screen shares one instance and its data outlives this
     * fragment; lazy so requireActivity runs only once the fragment is attached.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TrafficInfoViewModel2::class.java)
    }

    /**
     * Read once on first use; later updates to the store are not seen by this fragment instance.
     */
    private val currentLocation: ILocation? by lazy {
        LastLocationStore.bestLocation
    }

    override fun updateSearchText(geocode: String, isFromDeepLink: Boolean) {
    }

    override fun isSearchEnabled(): Boolean {
        return true
    }

    /**
     * Only the text is applied; the focus and deep-link flags are ignored, and false means setting
     * it does not submit.
     */
    override fun updateSearchView(
        geocode: String,
        requestFocus: Boolean,
        isFromDeepLink: Boolean
    ) {
        requireView().findViewById<SearchView>(R.id.searchView)
            .setQuery(geocode, false)
    }

    override fun onGeocodeChosen(geocode: WaypointsGeocode, position: Int?) {
        activityViewModel.run {
            // Saved so that coming back to this step restores the same text in onViewCreated.
            lastQuery = requireView().findViewById<SearchView>(R.id.searchView).query.toString()
            this.geocode = geocode
            goNext()
        }
    }

    /**
     * Returning false leaves submission to the SearchView's own default handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        (childFragmentManager.findFragmentByTag("GeocodeFragment") as? GeocodeFragment)?.run {
            // Pass the text on only when it changed, or when the last remaining character was erased
            if (this.query != newText && newText != "" || newText == "" && this.query.length == 1) {
                // Example: child query "a" and new text "" passes on the erase; child query "ab"
                // and new text "" is skipped, so clearing several characters at once is not
                // forwarded.
                this.searchStringChanged(newText, false)
                hideDescription()
            }
        }

        return false
    }

    private fun hideDescription() {
        // Visibility changes only in the end action, so keystrokes during the 300 ms fade start
        // the animation again.
        if (requireView().findViewById<View>(R.id.descriptionContainer).visibility == View.VISIBLE) {
            requireView().findViewById<LinearLayout>(R.id.descriptionContainer)
                .animate()
                .alpha(0.0f)
                .setDuration(300L)
                .withEndAction { hideDescriptionContainer() }
                .start()
        }
    }

    private fun hideDescriptionContainer() {
        requireView().findViewById<View>(R.id.descriptionContainer).setVisible(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SearchView>(R.id.searchView)
            .queryHint = resources.getString(CoreR.string.enter_favorite_place)
        requireView().findViewById<TextView>(R.id.desciptionText)
            .text = resources.getString(CoreR.string.set_favorite_place_description)
        requireView().findViewById<ImageView>(R.id.descriptionImage)
            .setImageResource(CoreR.drawable.ustaw_dom)

        // commitNow attaches the child before the tag lookups below; with a deferred commit the
        // cast on the voice-search call would get null and throw.
        childFragmentManager.beginTransaction()
            .replace(
                CoreR.id.searchResultContainer,
                GeocodeFragment.newInstance(false),
                "GeocodeFragment"
            ).commitNow()

        setupVoiceSearch(
            requireView().findViewById(R.id.searchView),
            childFragmentManager.findFragmentByTag("GeocodeFragment") as GeocodeFragment
        )
        // The listener is attached before lastQuery is restored, so the restored text also reaches
        // the child through the same change check.
        requireView().findViewById<SearchView>(R.id.searchView).run {
            setOnQueryTextListener(this@GeocodeSearchFragment)
            setQuery(activityViewModel.lastQuery, true)
            this@GeocodeSearchFragment.onQueryTextChange(activityViewModel.lastQuery)
        }
        requireView().findViewById<MaterialButton>(R.id.mapButton)
            .setOnClickListener(::onMapButtonClick)
    }

    private fun onMapButtonClick(view: View) {
        // Builds a geocode from the last known location with no waypoints, using latitude and
        // longitude 0.0 when no location is stored.
        val geocodeAdapter = GeocodeAdapter().apply {
            location =
                PelnodexLocation("fromIntent").apply {
                    latitude = currentLocation?.latitude ?: 0.0
                    longitude = currentLocation?.longitude ?: 0.0
                }
        }
        val geocode = WaypointsGeocode(geocodeAdapter, emptyList())

        // Same hand-off as onGeocodeChosen, so the next step sees the query and geocode in the
        // same fields.
        activityViewModel.run {
            lastQuery = requireView().findViewById<SearchView>(R.id.searchView).query.toString()
            this.geocode = geocode
            goNext()
        }
    }
}
