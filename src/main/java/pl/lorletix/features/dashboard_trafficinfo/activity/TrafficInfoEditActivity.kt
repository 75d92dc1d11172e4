/*
 * Runs a multi-step edit flow driven by the view model's live step value. Each step change either
 * finishes the activity with a result or shows the fragment the view model creates for that step
 * in the container, with slide animations. Search-view calls are forwarded to the fragment
 * registered under the GeocodeSearchFragment simple-name tag. The back button moves the flow
 * forward on SUCCESS and back on any other step.
 */
package pl.lorletix.features.dashboard_trafficinfo.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dashboard.messages.FavoritePlace
import app.map.listener.MapEventDispatcher
import app.map.view.MapCallbacks
import app.map.view.MapCallbacksProvider
import app.poi.route.binding.DcrlEditBinding
import app.trafficinfo.search.GeocodeSearchFragment
import app.trafficinfo.state.TrafficInfoStep
import app.trafficinfo.state.TrafficInfoViewModel2
import app.ui.widgets.BaseActivity
import geocode.search.ui.GeocodeSearchView
import pl.lorletix.features.dashboard_trafficinfo.R
import pl.lorletix.libraries.geocode.WaypointsGeocode

class TrafficInfoEditActivity : BaseActivity(),
    GeocodeSearchView, MapCallbacksProvider {

    // GeocodeSearchView also declares onStart; the screen keeps its own.
    public override fun onStart() = super<BaseActivity>.onStart()

    /**
     * Created on first access in onCreate. The unsynchronized lazy depends on every access staying
     * on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DcrlEditBinding.inflate(layoutInflater)
    }

    private val viewModel: TrafficInfoViewModel2 by lazy {
        ViewModelProvider(this).get(TrafficInfoViewModel2::class.java)
    }

    /**
     * This one instance is both returned by getMapCallbacks and assigned to the view model's
     * geocodeResult, so map events reach the view model through it.
     */
    private val mapCallbacks = MapEventDispatcher()

    override fun isSearchEnabled(): Boolean {
        return true
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    /**
     * A null step falls to the else branch, which shows the back button and lets createFragment
     * decide what to do with null.
     */
    private fun onStateChanged(state: TrafficInfoStep?) {
        when (state) {
            TrafficInfoStep.CANCEL -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            TrafficInfoStep.FINISH -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            else -> {
                // The SUCCESS step hides both the back button and the title. Every other step
                // shows the back button and resets the title text.
                if (state == TrafficInfoStep.SUCCESS) {
                    findViewById<ImageView>(R.id.backButton).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.topBarTitle).visibility = View.INVISIBLE
                } else {
                    findViewById<ImageView>(R.id.backButton).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.topBarTitle).text =
                        resources.getString(R.string.dcrl_edit_title)
                }

                // A null fragment leaves the current one in place.
                viewModel.createFragment(state)?.let { fragment ->
                    commitFragment(fragment)
                }
            }
        }
    }

    /**
     * The default tag is the fragment's simple name, which is what the forwarding methods below
     * look up. Transactions are not added to the back stack unless asked.
     */
    fun commitFragment(
        fragment: Fragment,
        tag: String = fragment::class.java.simpleName,
        addToBackStack: Boolean = false
    ) {
        supportFragmentManager
            .beginTransaction()
            .apply {
                // These are the enter, exit, pop-enter and pop-exit animations, in that order.
                setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                if (addToBackStack) {
                    addToBackStack(null)
                }
            }
            .replace(R.id.container, fragment, tag)
            .commit()
    }

    /**
     * The safe cast yields null when no fragment has that tag or it is not a GeocodeSearchView. In
     * that case the call is silently dropped.
     */
    override fun updateSearchView(geocode: String, requestFocus: Boolean, isFromDeepLink: Boolean) {
        (supportFragmentManager.findFragmentByTag(GeocodeSearchFragment::class.java.simpleName) as? GeocodeSearchView)?.updateSearchView(
            geocode,
            requestFocus,
            isFromDeepLink
        )
    }

    /**
     * This looks up the fragment committed under its default tag, the class simple name, so it only
     * reaches a fragment committed with that tag.
     */
    override fun updateSearchText(geocode: String, isFromDeepLink: Boolean) {
        (supportFragmentManager.findFragmentByTag(GeocodeSearchFragment::class.java.simpleName) as? GeocodeSearchView)?.updateSearchText(
            geocode,
            isFromDeepLink
        )
    }

    override fun onGeocodeChosen(geocode: WaypointsGeocode, position: Int?) {
        (supportFragmentManager.findFragmentByTag(GeocodeSearchFragment::class.java.simpleName) as? GeocodeSearchView)?.onGeocodeChosen(
            geocode,
            position
        )
    }

    override fun provideAnalyticsId() = -1

    override fun getMapCallbacks(): MapCallbacks {
        return mapCallbacks
    }

    /**
     * super is never called, so the activity closes only when the view model emits CANCEL or
     * FINISH.
     */
    override fun onBackPressed() {
        if (viewModel.stepLiveData.value == TrafficInfoStep.SUCCESS) {
            viewModel.goNext()
        } else {
            viewModel.goBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        findViewById<ImageView>(R.id.backButton).setOnClickListener(this::onBackButtonClicked)
        viewModel.geocodeResult = mapCallbacks
        // LiveData delivers the current step once the activity is started, so the first fragment
        // is committed after onCreate returns.
        viewModel.stepLiveData.observe(this, ::onStateChanged)
        // With no extras, or a value that is not a FavoritePlace, null is passed.
        viewModel.selectFavoritePlace(intent.extras?.getSerializable("favoritePlace") as? FavoritePlace)

    }
}
