/*
 * Shows an FAQ screen with an app update banner and per-manufacturer instructions for background
 * and battery settings. The banner is shown when UpdateCheckController reports a version event.
 * The controller is initialized in onViewCreated and released in onDestroyView. The settings
 * buttons open the app's details page, or the applications list as a fallback. Their entry texts
 * are rewritten to fit whichever screen is reachable, or to manual instructions when neither is.
 * The manufacturer comes from the arguments set by newInstance.
 */
package app.faq.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import app.action2.StoreIntents
import app.device.PhoneManufacturer
import app.release.AppVersion
import app.faq.UpdateCheckController
import app.faq.UpdateListener
import vendor.huawei.intents.PowerSettingsIntents
import pl.lorletix.features.faq.R
import pl.lorletix.libraries.utils.kotlin.setVisible

@RequiresApi(Build.VERSION_CODES.M)
class FaqFragment : Fragment(), UpdateListener {

    /**
     * Tries the app details page first, then the applications list, and sets both entry texts to
     * match the intent it picks. It calls requireView, so it must run after the view exists. When
     * neither intent resolves it returns null and leaves the texts for the caller.
     */
    private fun resolveSettingsIntent(): Intent? {
        val backgroundIntent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.parse("package:${requireContext().packageName}")
        }

        // A null resolveActivity result means no installed activity handles the intent.
        return if (backgroundIntent.resolveActivity(requireContext().packageManager) != null) {
            requireView().findViewById<TextView>(R.id.faqBackgroundEntryText).apply {
                text = getString(R.string.faq_app_settings_entry)
            }
            requireView().findViewById<TextView>(R.id.faqBatteryEntryText).apply {
                text = getString(R.string.faq_app_settings_entry)
            }
            backgroundIntent
        } else {
            val listIntent = Intent().apply {
                action = Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS
            }
            return if (listIntent.resolveActivity(requireContext().packageManager) != null) {
                requireView().findViewById<TextView>(R.id.faqBackgroundEntryText).apply {
                    text = getString(R.string.faq_list_settings_entry)
                }
                requireView().findViewById<TextView>(R.id.faqBatteryEntryText).apply {
                    text = getString(R.string.faq_list_settings_entry)
                }
                listIntent
            } else {
                null
            }
        }
    }

    /**
     * Lazy per fragment instance, so the same controller is initialized again whenever the view is
     * recreated.
     */
    private val updateController by lazy { UpdateCheckController(this) }

    /**
     * requireView throws when no view exists, so the subscription must end before the view does.
     */
    override fun onUpdateChanged() {
        requireView().findViewById<View>(R.id.appUpdateContainer).setVisible(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_common_faq, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with uninitialize in onDestroyView.
        updateController.initialize()
        requireView().findViewById<TextView>(R.id.appUpdateTitleText).apply {
            // For example, versionName 2.3.1 is passed to the title string as v.2.3.1.
            text = getString(R.string.app_update_title, String.format("v.%s", AppVersion.versionName))
        }

        requireView().findViewById<Button>(R.id.appUpdateButton).setOnClickListener {
            val intent = StoreIntents.storeIntent(requireContext())
            // Assigning flags replaces any flags the store intent already had.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        // Missing arguments or a missing key fall back to OTHER. A value of another type under the
        // key makes the cast throw.
        val phoneData = (arguments?.getSerializable(PHONE_EXTRAS_KEY) as PhoneManufacturer?) ?: PhoneManufacturer.OTHER

        val settingsIntent = resolveSettingsIntent()

        // Neither settings screen is reachable, so both buttons are hidden and the entry texts
        // switch to manual instructions.
        if (settingsIntent == null) {
            requireView().findViewById<Button>(R.id.backgroundPermissionButton).visibility = View.GONE
            requireView().findViewById<Button>(R.id.batteryButton).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.faqBackgroundEntryText).text = getString(R.string.faq_manual_settings_entry)
            requireView().findViewById<TextView>(R.id.faqBatteryEntryText).text = getString(R.string.faq_manual_settings_entry)
        }

        requireView().findViewById<TextView>(R.id.faqBackgroundText).apply {
            text = getString(phoneData.backgroundInstruction)
        }

        requireView().findViewById<TextView>(R.id.faqBatteryText).apply {
            text = getString(phoneData.batteryInstruction)
        }

        requireView().findViewById<Button>(R.id.backgroundPermissionButton).apply {
            setOnClickListener {
                if (settingsIntent != null) {
                    requireContext().startActivity(settingsIntent)
                }
            }
        }

        requireView().findViewById<Button>(R.id.batteryButton).apply {
            setOnClickListener {
                // Huawei EMUI devices open a vendor battery optimization screen instead, whether
                // or not a settings intent was found.
                if (phoneData == PhoneManufacturer.HUAWEI_EMUI) {
                    startActivity(PowerSettingsIntents.createBatteryOptimizationIntent())
                } else if(settingsIntent != null) {
                    requireContext().startActivity(settingsIntent)
                }
            }
        }

    }

    /**
     * Unsubscribes before the view is torn down, so that update events stop reaching
     * onUpdateChanged.
     */
    override fun onDestroyView() {
        updateController.uninitialize()
        super.onDestroyView()
    }

    companion object Factory {
        const val PHONE_EXTRAS_KEY = "phone_extras"

        /**
         * Stores the manufacturer as a Serializable under PHONE_EXTRAS_KEY, which onViewCreated
         * reads back.
         */
        fun newInstance(phoneManufacturer: PhoneManufacturer): FaqFragment {
            val bundle = Bundle().apply {
                putSerializable(PHONE_EXTRAS_KEY, phoneManufacturer)
            }
            return FaqFragment().apply {
                arguments = bundle
            }
        }
    }
}
