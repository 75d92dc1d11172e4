/*
 * Shows the alert as a full-screen tab. On creation it records in preferences that the alert
 * notification was shown. Each new view hides the app bar, logs a visit and wires the close button
 * to back navigation.
 */
package app.alert.launcher2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.Analytics
import app.coupon.base.BaseTabFragment
import app.dashboard.binding.PelnodexAlertLauncherBinding
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.util3.autoCleared

class PelnodexAlertLauncherFragment : BaseTabFragment() {
	/**
	 * Assigned in onCreateView and read in onViewCreated, so use it only while the view exists.
	 */
	private var binding: PelnodexAlertLauncherBinding by autoCleared()

	companion object {
		const val SCREEN_TAG = ":D"
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The flag is written once. Later creations find it already true and skip the write.
		if (!AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.PELNODEX_ALERT_NOTIFICATION_SHOWED)) {
			AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.PELNODEX_ALERT_NOTIFICATION_SHOWED, true)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = PelnodexAlertLauncherBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Runs each time the view is created, so the app bar with its tabs stays hidden while this
		// full-screen alert is shown.
		appBarListener.setPanelVisible(false)
		// Logged on every view creation, so returning to this screen from the back stack logs it
		// again.
		Analytics.logEvent(requireContext(), "PelnodexAlert_visited")
		binding.closeAlert.setOnClickListener { onCloseClicked(it) }
	}

	private fun onCloseClicked(view: View) {
		// Closing goes through the activity's back handling, so it leaves this screen the same way
		// the system back button would.
		requireActivity().onBackPressed()
	}

	/**
	 * The base tab class uses this tag to identify the screen.
	 */
	override fun getTabTag(): String = SCREEN_TAG
}
