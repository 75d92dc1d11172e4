/*
 * Shows the pairing success screen. It inflates its binding, hides the host activity's support
 * action bar, and wires two buttons that take the same navigation action to the tutorial screen.
 */
package pl.lorletix.pelnodex.alert.ui.fragments.pairing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.alert.binding.PairingSuccessBinding
import app.util3.autoCleared
import pl.lorletix.pelnodex.alert.R

class PelnodexAlertPairingSuccessFragment : Fragment() {
    private var binding by autoCleared<PairingSuccessBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        PairingSuccessBinding
            .inflate(inflater, container, false)
            .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException here. The bar itself may be null, hence the safe call. Nothing on
        // this screen shows the bar again.
        val supportActionBar = (requireActivity() as AppCompatActivity).supportActionBar
        supportActionBar?.hide()
        binding.run {
            nextBtn.setOnClickListener {
                findNavController().navigate(R.id.action_pelnodexAlarmPairingSuccessFragment_to_pelnodexAlarmTutorialFragment)
            }
            // Close has no separate behaviour: it follows the same action as nextBtn, so both
            // buttons lead to the tutorial.
            close.setOnClickListener {
                findNavController().navigate(R.id.action_pelnodexAlarmPairingSuccessFragment_to_pelnodexAlarmTutorialFragment)
            }
        }
    }
}
