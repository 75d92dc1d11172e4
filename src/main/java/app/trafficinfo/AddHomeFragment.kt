/*
 * Shows the add-home card and, when its button is pressed, logs an analytics event and opens
 * TrafficInfoEditActivity for a result. A RESULT_OK reply is passed on through
 * TrafficInfoViewModel, which belongs to the host activity and so is shared with the other
 * fragments there. Any other result code is ignored.
 */
package app.trafficinfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.util2.postUnit
import pl.lorletix.features.dashboard_trafficinfo.R
import pl.lorletix.features.dashboard_trafficinfo.activity.TrafficInfoEditActivity
import pl.lorletix.features.dashboard_trafficinfo.models.TrafficInfoViewModel

class AddHomeFragment : TrafficInfoMapFragment() {

    /**
     * Lazy, so the activity is looked up on first use after attachment; reading it while detached
     * makes requireActivity throw.
     */
    private val trafficInfoViewModel: TrafficInfoViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            TrafficInfoViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dcrl_add_home, container, false)
    }

    /**
     * Expects the dcrl_add_home layout to hold a Button with id addPlace, because the non-null
     * cast throws if it is missing or of another type.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.view?.findViewById<View>(R.id.addPlace) as Button).setOnClickListener(::onAddPlaceClicked)

    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val placeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPlaceAddResult)

    private fun onPlaceAddResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            trafficInfoViewModel.placeAdded.postValue(1L)
            trafficInfoViewModel.placesChanged.postUnit()
        }
    }

    /**
     * The analytics event is posted before the launch, so it is logged even if the edit screen is
     * later cancelled.
     */
    private fun onAddPlaceClicked(view: View) {

        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.DASHBOARD_TRAFFIC_INFO_SAVE_LOCATION.actionId),
                AnalyticsAction.DASHBOARD_ANALYTICS_SEND
            )
        )
        val intent = Intent(activity, TrafficInfoEditActivity::class.java)
        placeLauncher.launch(intent)
    }
}
