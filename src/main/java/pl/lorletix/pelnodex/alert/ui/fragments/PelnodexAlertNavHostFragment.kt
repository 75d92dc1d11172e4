/*
 * Hosts the alert navigation graph and locks the activity to portrait while it exists. On every
 * resume it routes to the details screen when the stored preferences report Solnoria devices, and
 * to the start screen otherwise.
 */
package pl.lorletix.pelnodex.alert.ui.fragments

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.preferences.preferences
import pl.lorletix.pelnodex.alert.R

class PelnodexAlertNavHostFragment : NavHostFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onResume() {
        super.onResume()

        val target = if (requireContext().preferences().hasSolnoriaDevices()) R.id.pelnodexAlertDetailsFragment else R.id.pelnodexAlertStartFragment
        // The id check keeps a second copy of the screen already shown from being stacked.
        if (findNavController().currentDestination?.id != target) findNavController().navigate(target)
    }
}
