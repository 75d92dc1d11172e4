/*
 * Asks for Bluetooth access when the next button is tapped, then hands control back to the host
 * activity's main fragment. On Android 12 and later it requests the Bluetooth connect and scan
 * runtime permissions. On older versions it asks the user to turn Bluetooth on instead. Every
 * result path ends in the same loadMainFragment call, whatever the user chose, so the activity
 * captured in onAttach must be set before any result arrives.
 */
package app.connect.dashboard

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import pl.lorletix.features.connectui.R
import pl.lorletix.features.connectui.activity.ConnectMainActivity

class BluetoothConnectFragment: Fragment() {
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created; the map of granted permissions is ignored.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        activity.loadMainFragment()
    }
    /**
     * On versions before Android 12 the enable request returns here whether or not Bluetooth was
     * switched on.
     */
    private var enableBluetoothLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        activity.loadMainFragment()
    }

    private lateinit var activity: ConnectMainActivity

    /**
     * Any legacy result delivered to this fragment also returns to the main fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activity.loadMainFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if any other activity hosts this fragment.
        activity = context as ConnectMainActivity
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_nearby_devices_connect, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.nextButton) as Button).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionLauncher.launch(arrayOf(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN))
            } else {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                enableBluetoothLauncher.launch(enableBtIntent)
            }
        }
    }
}
