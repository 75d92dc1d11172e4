/*
 * Shows the pairing failure screen. The layout is inflated into an auto-cleared binding, and two
 * buttons are wired once the view exists: one goes back to the pairing screen for another attempt,
 * and the other logs an analytics event before opening the connection-problem link.
 */
package pl.lorletix.pelnodex.alert.ui.fragments.pairing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.alert.binding.PairingErrorBinding
import app.analytics2.Analytics
import app.util3.autoCleared
import app.util3.openLink
import pl.lorletix.pelnodex.alert.R

class PelnodexAlertPairingErrorFragment : Fragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it inside binding.run.
     */
    private var binding by autoCleared<PairingErrorBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        PairingErrorBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            tryAgainBtn.setOnClickListener {
                // Going back to the pairing screen runs its onStart again, so the permission
                // checks repeat before the new attempt.
                findNavController().navigate(R.id.action_pelnodexAlarmPairingErrorFragment_to_pelnodexAlarmPairingFragment)
            }
            goToFaq.setOnClickListener {
                Analytics.logEvent(requireContext(), "PelnodexAlert_faq_button_clicked")
                openLink(getString(R.string.connection_problem_link))
            }
        }
    }
}
