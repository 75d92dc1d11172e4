/*
 * Walks the user through phone settings for background alerting, then on to pairing. Before any
 * listener is wired, showConfigurationCardForDevice hides every manufacturer section and shows the
 * one for the detected device. Each card and its button then get the same shared click listener.
 * Each listener opens a system settings screen with an intent, while the pair button follows a
 * navigation action to the pairing screen. All of this runs in onViewCreated, after onCreateView
 * has set the binding.
 */
package pl.lorletix.pelnodex.alert.ui.fragments.tutorial

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.device.PhoneManufacturer
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.alert.R
import app.alert.binding.AlertSettingsTutorialBinding
import app.util3.autoCleared

class PelnodexAlertConfigurationTutorialFragment : Fragment() {

    private var binding: AlertSettingsTutorialBinding by autoCleared()
    private val screenLogger = FeatureLogger(LogFeature.PELNODEX_ALERT, TAG)

    /**
     * The listeners are fields so that a card and its button share one instance; each calls
     * startActivity on the fragment, so it only works while the fragment is attached.
     */
    private val openLocationSettings = View.OnClickListener {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }

    /**
     * Names an explicit MIUI activity by package and class instead of a settings action; only the
     * Xiaomi autostart card and button use it.
     */
    private val openMiuiAutostartSettings = View.OnClickListener {
        val intent = Intent()
        val component = ComponentName(
            "com.miui.securitycenter",
            "com.miui.permcenter.autostart.AutoStartManagementActivity"
        )
        intent.setComponent(component)
        startActivity(intent)
    }

    /**
     * Opens the root system settings page. It is the fallback for cards with no more specific
     * target: Samsung background and background-work, Huawei, Oppo autostart, Realme, Vivo and the
     * "other" section.
     */
    private val openSettings = View.OnClickListener {
        val settingsIntent = Intent(Settings.ACTION_SETTINGS)
        startActivity(settingsIntent)
    }

    /**
     * Opens this app's own details page; the data URI is built as package:<this app's package
     * name> from the hosting activity.
     */
    private val openAppDetailsSettings = View.OnClickListener {
        val appDetailsSettingsIntent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri =
            Uri.fromParts("package", requireActivity().packageName, null)
        appDetailsSettingsIntent.data = uri
        startActivity(appDetailsSettingsIntent)
    }

    /**
     * Used by the Samsung main battery card and the Oppo app battery card.
     */
    private val openBatterySaverSettings = View.OnClickListener {
        val settingsIntent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
        startActivity(settingsIntent)
    }


    private fun showConfigurationCardForDevice() {
        // Hide every manufacturer section, then show only the one matching this device
        listOf(
            binding.pixelMainConfigsCardsLayout,
            binding.samsungMainConfigsCardsLayout,
            binding.xiaomiMainConfigsCardsLayout,
            binding.huaweiMainConfigsCardsLayout,
            binding.oppoMainConfigsCardsLayout,
            binding.realmeMainConfigsCardsLayout,
            binding.vivoMainConfigsCardsLayout,
            binding.otherMainConfigsCardsLayout
        ).forEach { it.setVisible(false) }

        // Any value without its own branch falls to else, so exactly one section is visible after
        // this block.
        when (PhoneManufacturer.findByManufacturer(requireContext())) {
            PhoneManufacturer.PIXEL_GOOGLE -> {
                binding.pixelMainConfigsCardsLayout.setVisible(true)
            }

            PhoneManufacturer.SAMSUNG -> {
                binding.samsungMainConfigsCardsLayout.setVisible(true)
            }

            PhoneManufacturer.XIAOMI_MIUI -> {
                binding.xiaomiMainConfigsCardsLayout.setVisible(true)
            }

            PhoneManufacturer.HUAWEI_EMUI -> {
                binding.huaweiMainConfigsCardsLayout.setVisible(true)
            }

            PhoneManufacturer.OPPO_COLOROS -> {
                binding.oppoMainConfigsCardsLayout.setVisible(true)
            }

            PhoneManufacturer.REALME -> {
                binding.realmeMainConfigsCardsLayout.setVisible(true)
            }

            PhoneManufacturer.VIVO -> {
                binding.vivoMainConfigsCardsLayout.setVisible(true)
            }

            else -> {
                binding.otherMainConfigsCardsLayout.setVisible(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AlertSettingsTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.configuration_toolBar_text)

        // Needs the binding, so it runs after onCreateView; it also runs before any listener is
        // wired.
        showConfigurationCardForDevice()

        binding.apply {

            // Local to the apply block, so it sees the binding as receiver; it ignores its view
            // argument and always follows the same nav graph action to pairing.
            fun navigateToPairing(view: View) {
                findNavController().navigate(
                    R.id.action_pelnodexAlertConfigurationTutorialFragment2_to_pelnodexAlarmPairingFragment
                )
            }

            goToPairButton.setOnClickListener { navigateToPairing(it) }

            // Each card and its settings button get the same listener, so tapping either does the
            // same thing.
            pixelScanCard.setOnClickListener(openLocationSettings)
            pixelScanSettingsButton.setOnClickListener(openLocationSettings)

            pixelUnusedAppsCard.setOnClickListener(openAppDetailsSettings)
            pixelUnusedAppsSettingsButton.setOnClickListener(openAppDetailsSettings)

            samsungBackgroundBatterySavingCard.setOnClickListener(openSettings)
            samsungBackgroundBatterySettingsButton.setOnClickListener(openSettings)

            samsungMainBatterySavingCard.setOnClickListener(openBatterySaverSettings)
            samsungMainBatterySettingsButton.setOnClickListener(openBatterySaverSettings)

            samsungUnusedAppsCard.setOnClickListener(openAppDetailsSettings)
            samsungUnusedAppsSettingsButton.setOnClickListener(openAppDetailsSettings)

            // Hides or shows one card inside the Samsung section only, after that section was
            // chosen; it is shown on API 33 (Tiramisu) and above.
            samsungBackgroundWorkConfigurationCard.setVisible(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            samsungBackgroundWorkConfigurationCard.setOnClickListener(openSettings)
            samsungBackgroundWorkSettingsButton.setOnClickListener(openSettings)
            // Uses the same API 33 test as the card above, so the unused-apps text matches whether
            // the background-work card is shown.
            val samsungUnusedAppsTextToApply = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                R.string.description_config_unused_apps_13and_samsung
            } else {
                R.string.description_config_unused_apps_not13and_samsung
            }
            samsungUnusedAppsText.setText(samsungUnusedAppsTextToApply)

            xiaomiAppBatterySavingCard.setOnClickListener(openAppDetailsSettings)
            xiaomiAppBatterySettingsButton.setOnClickListener(openAppDetailsSettings)

            // Only Xiaomi devices reach this explicit MIUI autostart screen, because the other
            // sections stay hidden.
            xiaomiAutostartCard.setOnClickListener(openMiuiAutostartSettings)
            xiaomiAutostartButton.setOnClickListener(openMiuiAutostartSettings)

            huaweiBatterySavingCard.setOnClickListener(openSettings)
            huaweiBatterySettingsButton.setOnClickListener(openSettings)

            huaweiAutostartCard.setOnClickListener(openSettings)
            huaweiAutostartButton.setOnClickListener(openSettings)

            oppoAppBatterySavingCard.setOnClickListener(openBatterySaverSettings)
            oppoAppBatterySettingsButton.setOnClickListener(openBatterySaverSettings)

            oppoAutostartCard.setOnClickListener(openSettings)
            oppoAutostartButton.setOnClickListener(openSettings)

            realmeBatterySavingCard.setOnClickListener(openSettings)
            realmeBatterySettingsButton.setOnClickListener(openSettings)

            realmeAutostartCard.setOnClickListener(openSettings)
            realmeAutostartButton.setOnClickListener(openSettings)

            vivoBackgroundWorkCard.setOnClickListener(openSettings)
            vivoBatteryBackgroundSettingsButton.setOnClickListener(openSettings)

            otherBatteryCard.setOnClickListener(openSettings)
            otherBatterySettingsButton.setOnClickListener(openSettings)

            otherAutostartCard.setOnClickListener(openSettings)
            otherAutostartButton.setOnClickListener(openSettings)
        }
    }

    companion object {
        /**
         * Tag given to the FeatureLogger for this screen.
         */
        private const val TAG = "PelnodexAlertConfigurationFragment"
    }
}
