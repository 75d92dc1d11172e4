/*
 * Second intro screen. It shows a price line from the shared SolrorenViewModel and leads either to
 * ServicesIntroFragment or to ActivateFragment. It posts an analytics event each time its view is
 * created.
 */
package solroren.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.torbevio.ServiceStatusResponse
import app.analytics.builder.EventParamsBuilder
import app.solroren.BaseSolrorenFragment
import pl.lorletix.features.solroren.R
import app.login.oauth.SolrorenViewModel

class PackageIntroFragment : BaseSolrorenFragment() {

    /**
     * Activity-scoped like MainIntroFragment's, so both screens read the same service status.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(SolrorenViewModel::class.java)
    }

    private fun openBuyScreen(view: View) {
        controller.replaceFragment(ActivateFragment())
    }

    private fun updatePriceText(serviceStatus: ServiceStatusResponse?) {
        serviceStatus ?: return
        // Same scaling as the main intro: usedWashes / 100 truncated, so 2550 shows as 25.
        requireView().findViewById<TextView>(R.id.text1).text = getString(
            R.string.intro_package_text1,
            String.format("%d", (serviceStatus.usedWashes / 100.0).toInt())
        )
    }

    private fun openServices(view: View) {
        controller.replaceFragment(ServicesIntroFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_intro_package, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.showTitleRes(R.string.solroren_feature_name)
        viewModel.solrorenLiveData.observe(viewLifecycleOwner) { updatePriceText(it) }
        requireView().findViewById<Button>(R.id.btnServices).setOnClickListener { openServices(it) }
        requireView().findViewById<Button>(R.id.btnBuy).setOnClickListener { openBuyScreen(it) }

        // Read once, synchronously, at view creation. With no value yet, the safe call gives null
        // and toString yields the text "null". The raw usedWashes is sent, not divided by 100 as
        // in the shown text.
        val price = viewModel.solrorenLiveData.value?.usedWashes.toString()
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_INTRO_PACKAGE.actionId).putString(
                    "solroren_price",
                    price
                ),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND
            )
        )
    }
}
