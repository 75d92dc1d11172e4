/*
 * Shows the alert start screen: it logs its display, renders the HTML title and wires two buttons.
 * The pair button logs to both analytics and the feature logger and then navigates to the pairing
 * activity. The about button opens a link read from string resources.
 */
package pl.lorletix.pelnodex.alert.ui.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.analytics2.Analytics
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.util3.autoCleared
import app.util3.openLink
import pl.lorletix.pelnodex.alert.R
import app.alert.binding.AlertStartBinding

class PelnodexAlertStartFragment : Fragment() {

    private val analytics = FeatureLogger(LogFeature.PELNODEX_ALERT, TAG)

    /**
     * The binding is assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private var binding: AlertStartBinding by autoCleared()

    private fun onPairClick(v: View) {
        Analytics.logEvent(requireContext(), "PelnodexAlert_pair_button_clicked")
        analytics.log(DeviceEvent.CONNECT, "Click 'Połącz z Pelnodex ALERT' button")
        findNavController().navigate(R.id.action_pelnodexAlertStartFragment_to_pelnodexAlertPairingActivity)
    }

    private fun onAboutClick(v: View) {
        Analytics.logEvent(requireContext(), "PelnodexAlert_to_know_button_clicked")
        // The address comes from resources, so each translation can point to its own page.
        val url = getString(R.string.pelnodex_alert_about_site)
        openLink(url)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AlertStartBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.logEvent(requireContext(), "PelnodexAlert_start_screen")

        binding.run {
            // The title resource holds HTML markup, so it is parsed into styled text instead of
            // being shown as raw tags.
            titleText.text = Html.fromHtml(getString(R.string.pelnodex_alert_title))

            goToPairButton.setOnClickListener { onPairClick(it) }
            getToKnowButton.setOnClickListener { onAboutClick(it) }

        }
    }

    companion object {
        /**
         * This is the tag FeatureLogger uses for this screen's entries.
         */
        private const val TAG = "PelnodexAlertStartFragment"
    }
}
