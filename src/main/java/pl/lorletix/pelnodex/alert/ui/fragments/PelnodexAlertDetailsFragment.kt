/*
 * Shows the paired alert device's details and lets the user change its volume, open settings or
 * unpair it. On view creation it works out which Bluetooth permissions are missing on Android 12
 * and up, asks for the advertise permission if needed, asks the view model to refresh, then
 * observes five view model streams. Device, connection state and sensor info go straight into the
 * data binding, while module state and pairing reports drive actions: a Bluetooth-off dialog, a
 * scan, or a return to the start screen once unpairing is reported.
 */
package pl.lorletix.pelnodex.alert.ui.fragments

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.accessibility.SimpleDialogFragment
import app.alert.report.ReportMessage
import app.alert.report.ReportType
import app.alert.solnoria.PairingState
import app.alert.solnoria.PeripheralInfo
import app.analytics2.Analytics
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.dfu.SolnoriaOnePlus
import app.util3.autoCleared
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.lorletix.pelnodex.alert.R
import app.alert.binding.FragmentPelnodexAlertDetailsBinding
import pl.lorletix.pelnodex.alert.ui.PelnodexAlertViewModel
import task.support.PermissionChecker

class PelnodexAlertDetailsFragment : Fragment() {

    /**
     * The launcher is registered as a property initializer, so it exists before the fragment is
     * created, as the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { onPermissionResult(it) }
    /**
     * Both flags are set in onViewCreated and are false below Android 12.
     */
    private var needsBluetoothScanPermission = false
    private var needsAdvertisePermission = false

    private val analytics = FeatureLogger(LogFeature.PELNODEX_ALERT, TAG)

    var binding: FragmentPelnodexAlertDetailsBinding by autoCleared()
    private val viewModel: PelnodexAlertViewModel by viewModel()

    private fun onPermissionResult(isGranted: Map<String, Boolean>) {
        // The result is not used; the request only prompts the user.
    }

    private fun onBackClick(v: View) {
        activity?.onBackPressed()
    }

    private fun onConnectionStateChanged(device: SolnoriaOnePlus?) {
        binding.peripherial = device
    }

    /**
     * A disconnect clears the seek bar's activated and pressed looks, while any other state only
     * updates the binding.
     */
    private fun onDeviceStateChanged(state: PairingState) {
        binding.connectionState = state
        if (state == PairingState.DISCONNECTED) {
            binding.seekBar.isActivated = false
            binding.seekBar.isPressed = false
        }
    }

    private fun onSensorStateChanged(info: PeripheralInfo?) {
        binding.deviceInformation = info
    }

    /**
     * TURN_ON_BLUETOOTH opens the dialog only while needsBluetoothScanPermission is false. With
     * that flag true, or for any other module state, a scan starts instead.
     */
    private fun handleViewModelEvent(event: PelnodexAlertViewModel.ModuleState) {
        when (event) {
            PelnodexAlertViewModel.ModuleState.TURN_ON_BLUETOOTH -> if (!needsBluetoothScanPermission) showBluetoothOffDialog() else viewModel.startScanning()
            else -> viewModel.startScanning()
        }
    }

    /**
     * Only PAIR_REMOVED has an effect: it logs the unpairing and navigates to the start screen.
     */
    private fun handlePairingEvent(event: ReportMessage) {
        when (event.reportType) {
            ReportType.PAIR_REMOVED -> {
                Analytics.logEvent(requireContext(), "PelnodexAlert_success_unpairing")
                findNavController().navigate(R.id.action_pelnodexAlertDetailsFragment_to_pelnodexAlertStartFragment)
            }
            else -> Unit
        }
    }

    private fun onSettingsClick(v: View) {
        findNavController().navigate(R.id.action_pelnodexAlertDetailsFragment_to_pelnodexAlertSettingsActivity)
    }

    /**
     * This only asks the view model to unpair; the screen changes later, when PAIR_REMOVED arrives
     * through pairState.
     */
    private fun onDisconnectClick(v: View) {
        Analytics.logEvent(requireContext(), "PelnodexAlert_disconnect_button_clicked")
        viewModel.unpair()
    }

    /**
     * The positive action turns the system adapter on only if it is currently off.
     */
    private fun showBluetoothOffDialog() {
        val builder = SimpleDialogFragment.Builder(requireContext()).apply {
            setMessage(R.string.pelnodex_alert_bluetooth_off_description)
            setTitle(R.string.pelnodex_alert_bluetooth_off)
            setPositiveBtnText(R.string.pelnodex_alert_bluetooth_on_button)
            setPositiveAction {
                val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
                if (!adapter.isEnabled) adapter.enable()
            }
        }

        builder.build().showIn(parentFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPelnodexAlertDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is true only when scan or connect is missing and the device runs Android 12 or
        // later. On Android 11 the SDK check makes it false, whatever hasPermissions returns.
        needsBluetoothScanPermission =
            !PermissionChecker.hasPermissions(
                requireContext(),
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        // The same rule applies here to the advertise permission alone, checked through
        // ContextCompat.
        needsAdvertisePermission =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        Analytics.logEvent(requireContext(), "PelnodexAlert_description_screen")
        analytics.log(DeviceEvent.APP, "Show details fragment")

        binding.backImage.setOnClickListener { onBackClick(it) }
        binding.scrollView.isNestedScrollingEnabled = false

        // The request result is ignored, and needsAdvertisePermission is not recomputed
        // afterwards.
        if (needsAdvertisePermission) {
            permissionLauncher.launch(arrayOf(Manifest.permission.BLUETOOTH_ADVERTISE))
        }

        // The observers use viewLifecycleOwner, so they stop with the view and binding is only
        // touched while it exists.
        viewModel.updateStatus()

        viewModel.connectedDevice.observe(viewLifecycleOwner) {
            onConnectionStateChanged(it)
        }

        viewModel.connectionState.observe(viewLifecycleOwner) {
            // Null states are skipped, so onDeviceStateChanged always receives a value.
            it?.let(::onDeviceStateChanged)
        }

        viewModel.deviceState.observe(viewLifecycleOwner) {
            onSensorStateChanged(it)
        }

        viewModel.moduleState.observe(viewLifecycleOwner) {
            handleViewModelEvent(it)
        }

        viewModel.pairState.observe(viewLifecycleOwner) {
            handlePairingEvent(it)
        }

        // Only lifting the thumb sends a volume, so a drag sends one value instead of one per
        // step.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The elvis return exits when seekBar is null, and a null peripherial makes the
                // call a no-op. For example, releasing at progress 7 calls setVolume(7) once.
                binding.peripherial?.setVolume(seekBar?.progress ?: return)
            }
        })

        binding.goToSettings.setOnClickListener { onSettingsClick(it) }
        binding.disconnectButton.setOnClickListener { onDisconnectClick(it) }
    }

    companion object {
        const val TAG = "PelnodexAlertDetailsFragment"
    }
}
