/*
 * An onboarding step that asks the user to make Bluetooth usable before moving on. On Android 12
 * (S) and later, the next button requests the BLUETOOTH_CONNECT and BLUETOOTH_SCAN runtime
 * permissions; on earlier versions it opens the system dialog that asks the user to turn Bluetooth
 * on. Either result callback advances the host flow through activityView.stepForward(). The
 * permission path, and the requestCode-based onActivityResult, also post a PermissionsEvent on
 * EventBus. Both launchers are property initializers, so they are registered while the fragment is
 * being constructed.
 */
package x.c.c.b0.j.nearby

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.fenriza.BaseLoggedInFragment
import app.events2.EventBus
import app.permissions.PermissionsEvent
import pl.lorletix.features.fenriza.R

class NearbyConnectFragment : BaseLoggedInFragment() {

    override fun getScreenName(): String = "LoggedInNearbyConnectFragment"

    override fun onDataReady() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view from onCreateView exists here; requireView() would throw if it were called
        // before that.
        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
            onNextClicked(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_logged_in_nearby_connect, container, false)
    }

    /**
     * Ignores requestCode, resultCode and data, and does the same work as onPermissionsResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityView.stepForward()
        EventBus.postEvent(PermissionsEvent(listOf(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
        )))
    }

    /**
     * The ActivityResult is not inspected, so the flow moves on whether the user turned Bluetooth
     * on or declined.
     */
    private fun onEnableBluetoothResult(result: ActivityResult) {
        activityView.stepForward()
    }

    /**
     * The map of grant results is ignored: stepForward runs even if both permissions are denied,
     * and the event always lists both.
     */
    private fun onPermissionsResult(map: Map<String, Boolean>) {
        activityView.stepForward()
        EventBus.postEvent(PermissionsEvent(listOf(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
        )))
    }

    private fun onNextClicked(view: View) {
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN exist only from API 31 (S), so older devices get
        // the enable-Bluetooth request instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionsLauncher.launch(arrayOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN
            ))
        } else {
            val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            enableBluetoothLauncher.launch(enableIntent)
        }
    }

    /**
     * registerForActivityResult must be called before the fragment is created, which a property
     * initializer guarantees.
     */
    private var enableBluetoothLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onEnableBluetoothResult(it)
    }

    private val permissionsLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        onPermissionsResult(it)
    }

    companion object {

        private const val REQUEST_CODE = 123456

        /**
         * The CAN_BACK flag is stored in the arguments bundle, so it survives fragment
         * re-creation.
         */
        fun newInstance(canBack: Boolean): NearbyConnectFragment {
            return NearbyConnectFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("CAN_BACK", canBack)
                }
            }
        }

    }

}
