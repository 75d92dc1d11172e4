/*
 * Drives the step flow of the screens and carries data between them in public fields.
 * selectFavoritePlace must run first: it fills currentSteps and posts the first step. goNext and
 * goBack then move by step id within that list. createFragment maps a step to its screen. Before
 * selectFavoritePlace the list is empty, so goNext posts FINISH and goBack posts CANCEL.
 */
package app.trafficinfo.state

import app.dashboard.messages.FavoritePlace
import app.dashboard.messages.FavoritePlaceType
import app.map.listener.MapEventDispatcher
import app.trafficinfo.search.BaseFragment
import app.trafficinfo.search.CompleteFragment
import app.trafficinfo.search.GeocodeSearchFragment
import app.trafficinfo.search.SearchMapFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pl.lorletix.features.dashboard_trafficinfo.fragments.TrafficInfoFavoriteFragment
import pl.lorletix.libraries.geocode.WaypointsGeocode

class TrafficInfoViewModel2 : ViewModel() {

    private val allSteps = arrayListOf(
        TrafficInfoStep.CANCEL, TrafficInfoStep.SEARCH, TrafficInfoStep.MAP, TrafficInfoStep.FAVORITE,
        TrafficInfoStep.SUCCESS, TrafficInfoStep.FINISH
    )

    private val favoriteSteps = arrayListOf(
        TrafficInfoStep.CANCEL, TrafficInfoStep.FAVORITE, TrafficInfoStep.SUCCESS, TrafficInfoStep.FINISH
    )

    val currentSteps = ArrayList<TrafficInfoStep>()

    /**
     * Starts as null, which the step lookups treat as before every step or after every step.
     */
    val stepLiveData = MutableLiveData<TrafficInfoStep>(null)

    var geocodeResult: MapEventDispatcher? = null
    var searchText: String = ""
    var geocode: WaypointsGeocode? = null
    var favoritePlace: FavoritePlace? = null
    var locationData: FavoritePlaceType? = null
    var lastQuery: String = ""

    fun selectFavoritePlace(place: FavoritePlace? = null) {
        // Cleared first so repeated calls never duplicate steps.
        currentSteps.clear()
        favoritePlace = place
        if (place == null) {
            currentSteps.addAll(allSteps)
            stepLiveData.setValue(TrafficInfoStep.SEARCH)
        } else {
            currentSteps.addAll(favoriteSteps)
            stepLiveData.setValue(TrafficInfoStep.FAVORITE)
        }
    }

    /**
     * Both step lists are in ascending id order, so the first larger id is the next step; for
     * example in the favorite flow, FAVORITE (2) goes to SUCCESS (3), and FINISH (99) has none.
     */
    private fun findNextStep(): TrafficInfoStep? {
        // With no current step, MAX_VALUE matches nothing, so goNext falls back to FINISH.
        val currentId = stepLiveData.value?.id ?: Int.MAX_VALUE
        return currentSteps.firstOrNull { it.id > currentId }
    }

    /**
     * Example: in the full flow SEARCH (0) goes back to CANCEL (-1); with no current step,
     * MIN_VALUE matches nothing and goBack posts CANCEL.
     */
    private fun findPreviousStep(): TrafficInfoStep? {
        val currentId = stepLiveData.value?.id ?: Int.MIN_VALUE
        return currentSteps.lastOrNull { it.id < currentId }
    }

    fun release() {

    }

    /**
     * CANCEL, FINISH and null have no screen and give null.
     */
    fun createFragment(step: TrafficInfoStep?): BaseFragment? {
        return when (step) {
            TrafficInfoStep.SEARCH -> GeocodeSearchFragment()
            TrafficInfoStep.MAP -> SearchMapFragment()
            TrafficInfoStep.FAVORITE -> TrafficInfoFavoriteFragment()
            TrafficInfoStep.SUCCESS -> CompleteFragment()
            else -> null
        }
    }

    fun goNext() {
        // setValue on LiveData must be called on the main thread.
        stepLiveData.setValue(findNextStep() ?: TrafficInfoStep.FINISH)
    }

    fun goBack() {
        stepLiveData.setValue(findPreviousStep() ?: TrafficInfoStep.CANCEL)
    }

}
