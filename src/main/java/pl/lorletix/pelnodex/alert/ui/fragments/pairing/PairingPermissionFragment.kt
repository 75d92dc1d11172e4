package pl.lorletix.pelnodex.alert.ui.fragments.pairing

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import pl.lorletix.pelnodex.alert.R

/**
 * A step of the pairing graph that PelnodexAlertPairingFragment opens when a permission is
 * missing: its button asks for [permissions]; granted, the user goes back to pairing, which checks
 * them again and opens the next missing permission's step. Denied, or left with back, the pairing
 * closes too, as it would only open this step again.
 */
abstract class PairingPermissionFragment(
    @LayoutRes layoutId: Int,
    @IdRes private val buttonId: Int,
    private vararg val permissions: String
) : Fragment(layoutId) {

    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { granted -> if (granted.values.all { it }) findNavController().popBackStack() else leavePairing() }

    private fun leavePairing() = findNavController().popBackStack(R.id.pelnodexAlarmPairingFragment, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(buttonId).setOnClickListener { permissionsLauncher.launch(arrayOf(*permissions)) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { leavePairing() }
    }
}
