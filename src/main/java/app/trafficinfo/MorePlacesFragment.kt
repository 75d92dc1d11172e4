/*
 * Dashboard card that shows how many saved places exceed ten. Its button logs an analytics event
 * and then opens the navigation search screen.
 */
package app.trafficinfo

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import pl.lorletix.features.dashboard_trafficinfo.R
import pl.lorletix.features.dashboard_trafficinfo.models.TrafficInfoViewModel
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.GeocodeNewNaviActivity

class MorePlacesFragment : TrafficInfoMapFragment() {

    /**
     * Activity-scoped, so placesTotal comes from the same view model that the other cards use.
     */
    private val trafficInfoViewModel by lazy { ViewModelProvider(requireActivity())[TrafficInfoViewModel::class.java] }

    private fun onShowNavigationClicked(view: View?) {
        EventBus.postEvent(
                AnalyticsEvent(
                        EventParamsBuilder(AnalyticsAction.DASHBOARD_TRAFFIC_INFO_NAVIGATE.actionId),
                        AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                )
        )
        // Started from the host activity, with 1 passed under TAB_START_ARG for the target screen
        // to read.
        requireActivity().startActivity(Intent(activity, GeocodeNewNaviActivity::class.java).apply {
            putExtra("TAB_START_ARG", 1)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dcrl_more_places, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Computed once when the view is built, so later changes to placesTotal don't update the
        // text. For example, 14 places shows "+4 lokalizacji".
        val morePlaces = trafficInfoViewModel.placesTotal - 10
        requireView().findViewById<TextView>(R.id.text).text = "+$morePlaces lokalizacji"
        requireView().findViewById<Button>(R.id.btnNav).setOnClickListener { onShowNavigationClicked(it) }
    }
}
