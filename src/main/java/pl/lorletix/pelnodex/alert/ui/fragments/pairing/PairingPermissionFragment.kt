package pl.lorletix.pelnodex.alert.ui.fragments.pairing

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * A step of the pairing graph that PelnodexAlertPairingFragment opens when a permission is
 * missing: its button asks for [permissions], and whatever the answer, the user goes back to
 * pairing, which checks them again.
 */
abstract class PairingPermissionFragment(
    @LayoutRes layoutId: Int,
    @IdRes private val buttonId: Int,
    private vararg val permissions: String
) : Fragment(layoutId) {

    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { findNavController().popBackStack() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(buttonId).setOnClickListener { permissionsLauncher.launch(arrayOf(*permissions)) }
    }
}
