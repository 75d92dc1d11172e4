/*
 * Drives the device pairing screen. On each start it checks location permissions and routes to a
 * background-location or nearby-devices step when one is missing, or leaves the screen when
 * location itself is not granted. Once the view exists it observes three view-model streams:
 * moduleState reports whether location and Bluetooth are on and starts pairing when both are,
 * connectionState swaps the picture and instruction text, and pairState navigates to the success
 * or error screen. Pairing is stopped on pause and restarted on resume, and pairingPaused carries
 * that state between the two callbacks.
 */
package pl.lorletix.pelnodex.alert.ui.fragments.pairing

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.alert.binding.PairingBinding
import app.alert.solnoria.PairingState
import app.alert.report.ReportMessage
import app.alert.report.ReportType
import app.analytics2.Analytics
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.util3.autoCleared
import app.util3.openLink
import org.koin.androidx.viewmodel.ext.android.viewModel
import permissions.dispatcher.PermissionUtils
import pl.lorletix.pelnodex.alert.R
import pl.lorletix.pelnodex.alert.ui.PelnodexAlertViewModel
import ui.permission.PermissionGroup
import ui.permission.PermissionRequest

class PelnodexAlertPairingFragment : Fragment() {

    companion object {
        private const val TAG = "PelnodexAlertPairingFragment"
    }

    private val logger = FeatureLogger(LogFeature.PELNODEX_ALERT, "PelnodexAlertPairingFragment")

    private var binding by autoCleared<PairingBinding>()

    /**
     * Built as a field, so it exists from the moment the fragment is constructed rather than being
     * created inside a lifecycle callback; onStart is where it is used.
     */
    private val permissionManager: PermissionRequest = PermissionRequest.create(this)

    /**
     * Koin's viewModel delegate resolves PelnodexAlertViewModel on first access and scopes it to
     * this fragment, so it outlives view recreation.
     */
    private val viewModel: PelnodexAlertViewModel by viewModel()

    /**
     * Set by onPause and cleared by onResume, so a resume restarts pairing only when a pause came
     * before it; the first resume after creation leaves starting to the moduleState observer.
     */
    private var pairingPaused = false

    /**
     * Runs each time the pairing is shown, also back from a permission step, so that it goes on to
     * the next missing permission's step.
     */
    override fun onStart() {
        super.onStart()
        // The callback receives isPermissionGranted but does not use it. Instead it rereads the
        // current fine and coarse location grants, so the decision rests on the system state at
        // the moment the callback runs.
        permissionManager.withPermissions(PermissionGroup.LocationGroup)
            .withDescription(getString(R.string.dialog_permission_default_message))
            .setResultCallback { isPermissionGranted ->
                // Without location access pairing cannot continue, so leave the screen;
                // otherwise ask for the remaining background location / Bluetooth permissions.
                if (
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Background location is checked only on Android 10 (Q) and later. On older
                    // versions this condition is false and control falls through to the Bluetooth
                    // check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        logger.log(DeviceEvent.PERMISSION, "Background location denied, dialog show")
                        findNavController().navigate(R.id.action_pelnodexAlarmPairingFragment_to_backgroundLocationFragment)
                    } else if (!PermissionUtils.hasSelfPermissions(
                            requireContext(),
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_ADVERTISE
                        ) &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ) {
                        // Reached only on Android 12 (S) and later, when at least one of the three
                        // Bluetooth permissions is missing, because hasSelfPermissions is true
                        // only if all of them are granted. When both checks pass, nothing
                        // navigates and pairing stays on this screen.
                        logger.log(
                            DeviceEvent.PERMISSION,
                            "Bluetooth permission for >= SDK 31 denied, dialog show"
                        )
                        findNavController().navigate(R.id.action_pelnodexAlarmPairingFragment_to_nearbyDevicesConnectionFragment)
                    }
                } else requireActivity().onBackPressed()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        PairingBinding.inflate(inflater, container, false).also { binding = it }.root

    /**
     * Pairing is stopped whenever the screen leaves the foreground and started again on return.
     */
    override fun onPause() {
        super.onPause()
        pairingPaused = true
        viewModel.stopPairing()
    }

    override fun onResume() {
        super.onResume()
        // Example: leaving the app sets the flag and stops pairing. Returning with location and
        // Bluetooth on restarts it; with either one off the restart is skipped, and the
        // moduleState observer's else branch is the other place that calls startPairing. The flag
        // is cleared either way.
        if (pairingPaused && viewModel.isAllModulesAvailable()) viewModel.startPairing()
        pairingPaused = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent(requireContext(), "PelnodexAlert_pairing_screen")
        binding.searchingView.resetPaintStyle()

        with(viewModel) {
            // Observers are bound to viewLifecycleOwner so they are removed with the view and are
            // not stacked up when the view is recreated while the fragment instance lives on.
            connectionState.observe(viewLifecycleOwner) { connectionState ->
                // Connection updates are ignored while location or Bluetooth is still off.
                if (!isAllModulesAvailable()) return@observe
                // Each handled state sets both the picture and the HTML-rendered text. Any other
                // state falls into the empty else branch and leaves the screen as it was.
                when (connectionState) {
                    PairingState.CONNECTED -> {
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.alert_half_picture
                            )
                        )
                        binding.textView.text = Html.fromHtml(getString(R.string.pelnodex_alert_pairing_press_button))
                        logger.log(DeviceEvent.CONNECT, "Alert is connected, need to press blue button.")
                    }
                    PairingState.NOTHING_NEARBY -> {
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.alert_half_picture_red_button_pressed
                            )
                        )
                        binding.textView.text = Html.fromHtml(getString(R.string.turn_on_device))
                        logger.log(DeviceEvent.CONNECT, "Alert is not nearby, need to turn on device.")
                    }
                    PairingState.DISCONNECTED -> {
                        binding.imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.alert_half_picture
                            )
                        )
                        binding.textView.text =
                            Html.fromHtml(getString(R.string.pelnodex_alert_pairing_wait_for_connection))
                        logger.log(DeviceEvent.CONNECT, "Alert is disconnected. Searching for Alert...")
                    }
                    else -> {
                    }
                }
            }
            // Sets the instruction text from the module state. TURN_ON_LOCATION and
            // TURN_ON_BLUETOOTH only show a prompt, while any other value is treated as all
            // modules ready.
            moduleState.observe(viewLifecycleOwner) { needSetting ->
                binding.textView.text = when (needSetting) {
                    PelnodexAlertViewModel.ModuleState.TURN_ON_LOCATION -> {
                        logger.log(DeviceEvent.SCAN, "Location is off. Cannot start pairing.")
                        Html.fromHtml(getString(R.string.turn_location_to_continue))
                    }
                    PelnodexAlertViewModel.ModuleState.TURN_ON_BLUETOOTH -> {
                        logger.log(DeviceEvent.SCAN, "Bluetooth is off. Cannot start pairing.")
                        Html.fromHtml(getString(R.string.turn_bluetooth_on_to_continue))
                    }
                    else -> {
                        logger.log(DeviceEvent.SCAN, "All permissions is on. Start connect road.")
                        // Pairing can be started both here and from onResume, so a resume and a
                        // moduleState update can each trigger it.
                        viewModel.startPairing()
                        Html.fromHtml(getString(R.string.pelnodex_alert_pairing_wait_for_connection))
                    }
                }
            }
            pairState.observe(viewLifecycleOwner) { pairResult ->
                when (pairResult.reportType) {
                    // Success and failure each log an analytics event and a feature log entry,
                    // reset the stream and then navigate away.
                    ReportType.PAIR_SUCCESS -> {
                        Analytics.logEvent(requireContext(), "PelnodexAlert_success_pairing")
                        logger.log(DeviceEvent.CONNECT, "Go to success pairing fragment")
                        // Resetting to UNKNOWN before navigating means that when this view is
                        // recreated on return, LiveData hands the observer UNKNOWN instead of
                        // replaying the last result and navigating a second time. The reset value
                        // itself reaches the else branch and is only logged.
                        pairState.value = ReportMessage(ReportType.UNKNOWN)
                        findNavController().navigate(R.id.action_pelnodexAlarmPairingFragment_to_pelnodexAlarmPairingSuccessFragment)
                    }
                    ReportType.PAIR_FAILED -> {
                        Analytics.logEvent(requireContext(), "PelnodexAlert_error_pairing")
                        logger.log(DeviceEvent.CONNECT, "Go to error pairing fragment")
                        pairState.value = ReportMessage(ReportType.UNKNOWN)
                        findNavController().navigate(R.id.action_pelnodexAlarmPairingFragment_to_pelnodexAlarmPairingErrorFragment)
                    }
                    else -> logger.log(DeviceEvent.APP, "Go to unknown report type")
                }
            }
        }
        // Unlike the error screen's FAQ button, this one opens the connection-problem link without
        // logging an analytics event.
        binding.goToFaq.setOnClickListener {
            openLink(getString(R.string.connection_problem_link))
        }
    }
}
