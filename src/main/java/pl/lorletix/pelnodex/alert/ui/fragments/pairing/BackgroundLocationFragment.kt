package pl.lorletix.pelnodex.alert.ui.fragments.pairing

import android.Manifest
import pl.lorletix.pelnodex.alert.R

/**
 * The pairing graph's backgroundLocationFragment: background location, which the alert needs while
 * the app is closed.
 */
class BackgroundLocationFragment : PairingPermissionFragment(
    R.layout.fragment_background_location, R.id.set_location_btn, Manifest.permission.ACCESS_BACKGROUND_LOCATION
)
