/*
 * Asks the user to turn on GPS when location is off and the app state is not activated. initialize
 * registers a provider-change receiver and runs checkGpsState, which either starts an active
 * feature's availability check or shows a GpsDisabledDialog. Both paths return through
 * onActivityResult with GPS_REQUEST_CODE, and the settingsOpened flag tells them apart. A canceled
 * feature check raises a stored counter that stops further checks at three. uninitialize removes
 * the receiver.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.controllers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.provider.Settings
import app.action2.FeaturesProvider
import app.device.Initializable
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.setPref
import app.state2.AppStates
import app.ui.dialog.GpsDisabledDialog
import app.ui.lifecycle.ActivityResultListener

class GpsDialogController(private val activity: Activity) : Initializable,
		ActivityResultListener, GpsDisabledDialog.ActionListener {

	companion object {
		/**
		 * Request code shared by the feature availability check and the settings screen, so
		 * onActivityResult handles both.
		 */
		const val GPS_REQUEST_CODE = 9452

		/**
		 * Used both to show the dialog and to find an existing one after the activity is
		 * recreated.
		 */
		const val GPS_DIALOG_TAG =
				"pl.lorletix.pelnodex.mobi.android.common.ui.controllers.GpsDialogController.GPSDIALOG"
	}

	// Fields
	private var settingsOpened = false

	private val locationManagerLazy = lazy {
		activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
	}

	private val locationManager: LocationManager by locationManagerLazy

	private var dialogFragment: GpsDisabledDialog?
	private val minShowCount = 3

	init {
		// Reattaches this controller to a dialog the FragmentManager restored under
		// GPS_DIALOG_TAG; otherwise stays null until showGpsDialog creates one.
		dialogFragment = (activity.fragmentManager
				.findFragmentByTag(GPS_DIALOG_TAG) as? GpsDisabledDialog)
				?.also { it.setListener(this) }
	}

	private val gpsReceiver = object : BroadcastReceiver() {
		override fun onReceive(
				context: Context,
				intent: Intent
		) {
			// The broadcast fires for any provider change, so the dialog is dismissed only once
			// GPS itself is enabled.
			if (locationManager.isProviderEnabled(
							LocationManager.GPS_PROVIDER)) {
				dialogFragment?.dismiss()
			}
		}
	}

	// Utils
	private fun checkGpsState() {
		// A tracking feature takes precedence over a geofence feature; with neither active, the
		// controller's own dialog is shown instead.
		val reason = FeaturesProvider.findActiveTrackingFeature()
				?: FeaturesProvider.findActiveGeofenceFeature()
		reason?.let {
			if (!AppStates.getAppStateGetter().isActivated()) {
				// The counter grows on each canceled availability check; from the third,
				// checkAvailability is skipped.
				if (getDialogCounter() < minShowCount) {
					it.checkAvailability(activity,
							GPS_REQUEST_CODE)
					AppStates.getAppState().setGpsRemindShown(true)
				}
			}
		} ?: showGpsDialog()
	}

	private fun showGpsDialog() {
		// While the settings screen opened from the dialog is up, no new dialog is raised.
		if (!settingsOpened) {
			if (!locationManager.isProviderEnabled(
							LocationManager.GPS_PROVIDER)) {
				if (!AppStates.getAppStateGetter().isActivated()) {
					if (dialogFragment == null) {
						dialogFragment = GpsDisabledDialog().apply {
							setListener(this@GpsDialogController)
						}
					}
					dialogFragment?.let {
						// Keeps a reused or restored dialog from being shown twice.
						if (!it.isAdded) {
							it.show(activity.fragmentManager,
									GPS_DIALOG_TAG)
						}
					}
					AppStates.getAppState().setGpsRemindShown(true)
				}
			}
		}
	}

	// Reads the stored counter according to the value type the preference key declares
	private fun getDialogCounter(): Int {
		val prefType = PreferenceKey2.GPS_GOOGLE_DIALOG_COUNTER
		val prefs = AppPreferencesHolder.appPreferences
		val value: Int = when {
			prefType.isBoolUsed() -> prefs.getBooleanPref(prefType) as Int
			prefType.isFloatUsed() -> prefs.getFloatPref(prefType) as Int
			prefType.isIntUsed() -> prefs.getIntPref(prefType)
			prefType.isLongUsed() -> prefs.getLongPref(prefType) as Int
			prefType.isStringUsed() -> prefs.getStringPref(prefType) as Int
			prefType.isObjectUsed() -> prefs.getObject(prefType, Int::class.javaObjectType)
			else -> throw IllegalArgumentException("PrefType has no Type")
		}
		return value
	}

	// Overridden
	override fun initialize() {
		activity.applicationContext.registerReceiver(gpsReceiver, IntentFilter(
				LocationManager.PROVIDERS_CHANGED_ACTION))
		checkGpsState()
	}

	override fun uninitialize()
			= try {
		// unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
		// that case is swallowed.
		activity.applicationContext.unregisterReceiver(gpsReceiver)
	} catch (e: IllegalArgumentException) {
	}

	override fun onActivityResult(
			requestCode: Int,
			resultCode: Int,
			data: Intent?
	) {
		if (requestCode == GPS_REQUEST_CODE) {
			// Captured before the flag is cleared, so a return from the settings screen (true) is
			// told apart from a feature availability check (false).
			val fromOwnDialog = settingsOpened
			dialogFragment?.let {
				settingsOpened = false
				it.dismiss()
			}
			// A canceled result of the availability check counts as one refusal toward the show
			// limit.
			if (resultCode == Activity.RESULT_CANCELED && !fromOwnDialog) {
				// Example: counter 2 plus one canceled check stores 3, after which checkGpsState
				// no longer calls checkAvailability.
				setPref(
						PreferenceKey2.GPS_GOOGLE_DIALOG_COUNTER,
						getDialogCounter() + 1)
			}
		}
	}

	override fun onPositiveClick() {
		val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
		activity.startActivityForResult(intent, GPS_REQUEST_CODE)
		// Keeps showGpsDialog quiet until the settings result arrives.
		settingsOpened = true
	}

	override fun onNegativeClick() {}
}
