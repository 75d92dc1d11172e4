/*
 * Last intro screen. It sets its title, ends the activity from the close button, and posts an
 * intro-services analytics event with no extra parameters.
 */
package solroren.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.analytics.builder.EventParamsBuilder
import app.solroren.BaseSolrorenFragment
import pl.lorletix.features.solroren.R

class ServicesIntroFragment : BaseSolrorenFragment() {

    private fun onCloseClick(view: View) {
        // Ends through the controller's activity finish rather than replacing this fragment with
        // another.
        controller.finishActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_intro_services, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.showTitleRes(R.string.title_intro_services)
        requireView().findViewById<Button>(R.id.btnClose).setOnClickListener { onCloseClick(it) }
        // Sent from onViewCreated, so it fires on every view creation rather than once per
        // fragment instance.
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_INTRO_SERVICES.actionId),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND
            )
        )
    }
}
