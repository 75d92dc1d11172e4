/*
 * Displays an alert screen and records that it was shown. onCreate sets a boolean preference,
 * onCreateView inflates the layout binding, and onViewCreated logs a visit event and wires the
 * close image to the activity's back handling.
 */
package app.alert.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.util3.autoCleared
import app.analytics2.Analytics
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2.PELNODEX_ALERT_NOTIFICATION_SHOWED
import ui.binding.AlertLauncherBinding

class AlertLauncherFragment : Fragment() {

    private var binding: AlertLauncherBinding by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Writes the flag only while it is still false, so later visits read it and skip the
        // write.
        if (!AppPreferencesHolder.appPreferences.getBooleanPref(PELNODEX_ALERT_NOTIFICATION_SHOWED)) {
            AppPreferencesHolder.appPreferences.putBooleanPref(PELNODEX_ALERT_NOTIFICATION_SHOWED, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AlertLauncherBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on every view creation, so recreating the view logs the visit again.
        Analytics.logEvent(requireContext(), "PelnodexAlert_visited")

        binding!!.closeAlertImage.setOnClickListener { requireActivity().onBackPressed() }
    }

    companion object {
        const val TAG = "PelnodexAlertFragment"
    }
}
