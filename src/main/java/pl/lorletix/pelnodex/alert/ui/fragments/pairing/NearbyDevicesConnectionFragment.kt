package pl.lorletix.pelnodex.alert.ui.fragments.pairing

import android.Manifest
import pl.lorletix.pelnodex.alert.R

/**
 * The pairing graph's nearbyDevicesConnectionFragment: the nearby-devices permissions of the
 * alert's Bluetooth link (Android 12+).
 */
class NearbyDevicesConnectionFragment : PairingPermissionFragment(
    R.layout.fragment_nearby_devices_connect, R.id.nextButton,
    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE
)
