/*
 * Runs the autostart settings screen: switches for Bluetooth speakerphone autorun, maps autostart
 * and Android Auto autostart are stored through AppPreferencesHolder, and a spinner stores the
 * autoclose delay. onCreate wires every view and listener. It then asks for Bluetooth permissions
 * through a blocking dialog on Android 12 and up, and opens a background-location flow when that
 * permission is missing. The devices-options row is visible only while autorun is on and the
 * autoclose delay is enabled. onStart, the spinner listener and onCompoundButtonChanged each
 * recompute that visibility, so all three must keep the same condition.
 */
package pl.lorletix.features.settings.autostart


import kotlinx.coroutines.launch
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import app.accessibility.AccessibilityUtil
import app.device.BluetoothUtils
import app.log2.AppLogger
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.autoclose.AutocloseDelay
import app.prefs.setPref
import app.core.common.features.lookup.getFeature
import app.loggedin.FenriZaAction
import app.settings2.AutostartDialogs
import app.settings2.BaseSettingsActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.lorletix.features.settings.R
import pl.lorletix.features.settings.activityrecognition.ActivityTransitionController
import pl.lorletix.features.settings.bluetooth.BluetoothDevicesListActivity
import pl.lorletix.libraries.utils.kotlin.setVisible
import task.support.PermissionChecker
import androidx.lifecycle.lifecycleScope

class AutostartPreferenceActivity : BaseSettingsActivity() {
	/**
	 * Built on first use, which is the first time the maps switch changes state in
	 * onGmapsAutostartChanged.
	 */
	private val activityTransitionController by lazy { ActivityTransitionController(this) }
	/**
	 * Both launchers are registered while the activity is being constructed, because
	 * registerForActivityResult must run before the activity reaches STARTED.
	 */
	private val bluetoothEnableLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			onBluetoothEnableResult(it)
		}
	private val permissionsLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
		ActivityResultContracts.RequestMultiplePermissions()
	) {
		onBluetoothPermissionsResult(it)
	}
	/**
	 * Assigned only on API 31+ when permissions are missing. Both result callbacks dismiss it, and
	 * they run only through requestBluetoothPermissions, which only this dialog's button calls, so
	 * it is set by then.
	 */
	private lateinit var bluetoothDialog: AlertDialog

	override fun provideAnalyticsId(): Int = -1

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_preferences_autostart)

		setSupportActionBar(findViewById(R.id.actionBarScanner))

		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)

		setTitle(R.string.preferences_autostart)

		// Shown only on first creation, so recreation such as rotation does not show the dialog
		// again.
		if (savedInstanceState == null) {
			AutostartDialogs.showAutostartDialog(this, supportFragmentManager)
		}

		addCompoundButton(
			findViewById(R.id.preferences_sound_speakerphone_autorun_check),
			PreferenceKey2.BLUETOOTH_AUTORUN
		)

		addCompoundButton(
			findViewById(R.id.preferences_app_autostart_gmaps),
			PreferenceKey2.APP_AUTO_RUN_GMAPS
		)

		val titles = AutocloseDelay.getSpinnerNames(this)
		val adapter = ArrayAdapter(
			this,
			R.layout.preference_spinner_item,
			titles
		)
		adapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item)

		findViewById<AppCompatSpinner>(R.id.preferencesBluetoothAutoclose).apply {
			setAdapter(adapter)
			onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
				override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
					// Stores the raw spinner index, so the order of AutocloseDelay.getSpinnerNames
					// must match the positions AutocloseDelay(position) maps.
					setPref(PreferenceKey2.BLUETOOTH_AUTOCLOSE_TYPE, position)

					val autoClosePosition = AutocloseDelay(position)!!
					AppLogger.logDebug("BluetoothPreferencesActivity - BLUETOOTH_AUTOCLOSE - [${autoClosePosition.name}]")

					// The row needs both a delay other than DISABLED and BLUETOOTH_AUTORUN true.
					// Picking DISABLED hides it even when autorun is on.
					this@AutostartPreferenceActivity.findViewById<RelativeLayout>(R.id.preferences_bluetooth_devices_options).setVisible(
						autoClosePosition != AutocloseDelay.DISABLED &&
								AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.BLUETOOTH_AUTORUN)
					)
				}

				override fun onNothingSelected(parent: AdapterView<*>?) {
				}
			}
			// Restores the stored delay after the adapter and listener are set, so the listener
			// sees the saved position.
			setSelection(AutocloseDelay.getPref().value)
		}

		// Forwards to the button so the row and the button share the same openBluetoothDeviceList
		// path.
		findViewById<RelativeLayout>(R.id.preferences_bluetooth_devices_options).setOnClickListener { view ->
			clickBluetoothDeviceListButton(view)
		}

		findViewById<Button>(R.id.preferences_bluetooth_speakerphone_device_list_button).setOnClickListener { view ->
			onBluetoothDeviceListClicked(view)
		}

		findViewById<RelativeLayout>(R.id.preferences_autorun_speakerphone_layout).setOnClickListener { view ->
			toggleSpeakerphoneAutorun(view)
		}

		// Bluetooth permissions dialog
		if (!PermissionChecker.hasPermissions(
				this,
				Manifest.permission.BLUETOOTH_SCAN,
				Manifest.permission.BLUETOOTH_CONNECT
			)
		) {
			// BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from Android 12
			// (S), so older versions get no dialog. It is not cancelable, so it is closed only by
			// its button followed by a result callback.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				bluetoothDialog = MaterialAlertDialogBuilder(this)
					.setCancelable(false)
					.setMessage(R.string.bluetooth_permission_request)
					.setPositiveButton(R.string.next_text) { _, _ -> onBluetoothPermissionDialogConfirmed() }
					.create()

				bluetoothDialog.show()
			}
		}

		findViewById<RelativeLayout>(R.id.preferences_app_autostart_gmaps_layout).setOnClickListener { view ->
			toggleGmapsAutostart(view)
		}

		// Runs before the listener below is attached, so forcing the switch off here writes no
		// preference and does not touch the controller.
		if (AccessibilityUtil.isAccessibilityDisabled(this)) {
			findViewById<SwitchCompat>(R.id.preferences_app_autostart_gmaps).isChecked = false
		}

		findViewById<SwitchCompat>(R.id.preferences_app_autostart_gmaps).setOnCheckedChangeListener { buttonView, isChecked ->
			onGmapsAutostartChanged(buttonView, isChecked)
		}

		setupAndroidAutoPreference()

		// Starts the flow inside lifecycleScope, so the work is cancelled if the activity is
		// destroyed first. The intent lists two fragment names, and it is started on the main
		// thread.
		if (!PermissionChecker.hasPermissions(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
			this.lifecycleScope.launch {
				val intent = getFeature(FenriZaAction::class.java).buildIntent(
					this@AutostartPreferenceActivity,
					arrayListOf(
						"LoggedInBackgroundBatteryOptFragment",
						"LoggedInBackgroundLocationFragment"
					)
				)
				withContext(Dispatchers.Main) {
					startActivity(intent)
				}
			}
		}
	}

	private fun clickBluetoothDeviceListButton(view: View) {
		findViewById<Button>(R.id.preferences_bluetooth_speakerphone_device_list_button).performClick()
	}

	private fun onBluetoothDeviceListClicked(view: View) {
		openBluetoothDeviceList()
	}

	/**
	 * Flipping isChecked fires the switch's change listener as if the switch itself were tapped.
	 */
	private fun toggleSpeakerphoneAutorun(view: View) {
		findViewById<SwitchCompat>(R.id.preferences_sound_speakerphone_autorun_check).isChecked =
			!findViewById<SwitchCompat>(R.id.preferences_sound_speakerphone_autorun_check).isChecked
	}

	private fun onBluetoothPermissionDialogConfirmed() {
		requestBluetoothPermissions()
	}

	private fun toggleGmapsAutostart(view: View) {
		findViewById<SwitchCompat>(R.id.preferences_app_autostart_gmaps).isChecked =
			!findViewById<SwitchCompat>(R.id.preferences_app_autostart_gmaps).isChecked
	}

	/**
	 * Trace of an enable attempt while accessibility is off: isChecked=true sets the switch back
	 * to false, which re-enters this method with false, stores false and disables the controller.
	 * Only then is the accessibility dialog shown.
	 */
	private fun onGmapsAutostartChanged(buttonView: CompoundButton, isChecked: Boolean) {
		if (isChecked) {
			if (AccessibilityUtil.isAccessibilityDisabled(this)) {
				findViewById<SwitchCompat>(R.id.preferences_app_autostart_gmaps).isChecked = false
				AccessibilityUtil.showAccessibilityDialog(this)
			} else {
				AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.APP_AUTO_RUN_GMAPS, true)
				activityTransitionController.enable()
			}
		} else {
			AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.APP_AUTO_RUN_GMAPS, false)
			activityTransitionController.disable()
		}
	}

	/**
	 * With Bluetooth off, the enable request uses plain startActivity, so no result comes back and
	 * the user must tap again to reach the device list.
	 */
	private fun openBluetoothDeviceList() {
		AppLogger.logDebug("BluetoothPreferencesActivity - deviceListButton")

		if (!BluetoothUtils.isBluetoothEnabled())
			startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
		else
			startActivity(Intent(this, BluetoothDevicesListActivity::class.java))
	}

	/**
	 * Closes the permission dialog whatever the result is, because the result is not inspected.
	 */
	private fun onBluetoothEnableResult(result: ActivityResult) {
		bluetoothDialog.dismiss()
	}

	private fun requestBluetoothPermissions() {
		// On S+ it asks for the two runtime permissions, and below S it asks the user to turn
		// Bluetooth on. Either result ends in a dismiss of bluetoothDialog.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			permissionsLauncher.launch(
				arrayOf(
					Manifest.permission.BLUETOOTH_SCAN,
					Manifest.permission.BLUETOOTH_CONNECT,
				)
			)
		} else {
			bluetoothEnableLauncher.launch(
				Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
			)
		}
	}

	private fun onBluetoothPermissionsResult(it: Map<String, Boolean>) {
		bluetoothDialog.dismiss()
	}

	/**
	 * The Android Auto row and its separator are hidden but still wired up. The switch is loaded
	 * from its preference before its listener is attached, so loading does not write back.
	 */
	private fun setupAndroidAutoPreference() {
		val androidAutoLayout = findViewById<RelativeLayout>(R.id.preferences_app_autostart_androidauto_layout)
		val androidAutoLayoutSeparator =
			findViewById<android.view.View>(R.id.preferences_app_autostart_androidauto_layout_separator)

		androidAutoLayout.setVisible(false)
		androidAutoLayoutSeparator.setVisible(false)

		androidAutoLayout.setOnClickListener { toggleAndroidAutoSwitch(it) }

		val androidAutoSwitch = findViewById<SwitchCompat>(R.id.preferences_app_autostart_androidauto)
		androidAutoSwitch.isChecked =
			AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.APP_AUTO_RUN_ANDROID_AUTO)

		findViewById<SwitchCompat>(R.id.preferences_app_autostart_androidauto).setOnCheckedChangeListener { buttonView, isChecked ->
			onAndroidAutoChanged(buttonView, isChecked)
		}
	}

	private fun toggleAndroidAutoSwitch(view: View) {
		findViewById<SwitchCompat>(R.id.preferences_app_autostart_androidauto).isChecked =
			!findViewById<SwitchCompat>(R.id.preferences_app_autostart_androidauto).isChecked
	}

	private fun onAndroidAutoChanged(buttonView: CompoundButton, isChecked: Boolean) {
		AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.APP_AUTO_RUN_ANDROID_AUTO, isChecked)
	}

	/**
	 * Only request code 5001 is handled. The maps switch is set to whether accessibility is now
	 * enabled, and if that changes the state, onGmapsAutostartChanged stores the preference and
	 * toggles the controller.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == 5001) {
			findViewById<SwitchCompat>(R.id.preferences_app_autostart_gmaps).isChecked =
				!AccessibilityUtil.isAccessibilityDisabled(this)
		}
	}

	/**
	 * Runs on every return to the screen, for example from the device list, and reloads autorun
	 * with a default of true. Example: autorun on with the delay disabled shows the autoclose
	 * layout but hides the devices row.
	 */
	override fun onStart() {
		super.onStart()
		findViewById<SwitchCompat>(R.id.preferences_sound_speakerphone_autorun_check).isChecked =
			AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.BLUETOOTH_AUTORUN, true)

		findViewById<RelativeLayout>(R.id.preferences_bluetooth_devices_options).setVisible(
			findViewById<SwitchCompat>(R.id.preferences_sound_speakerphone_autorun_check).isChecked && AutocloseDelay.isEnabled()
		)

		findViewById<LinearLayout>(R.id.preferences_autoclose_speakerphone_layout).setVisible(
			findViewById<SwitchCompat>(R.id.preferences_sound_speakerphone_autorun_check).isChecked
		)
	}

	/**
	 * Only BLUETOOTH_AUTORUN gets extra handling here. Other keys, such as APP_AUTO_RUN_GMAPS, get
	 * only the base-class call.
	 */
	override fun onCompoundButtonChanged(preferenceType: PreferenceKey2?, isChecked: Boolean) {
		super.onCompoundButtonChanged(preferenceType, isChecked)
		when (preferenceType) {
			PreferenceKey2.BLUETOOTH_AUTORUN -> {
				AppLogger.logDebug("BluetoothPreferencesActivity - BLUETOOTH_AUTORUN - [$isChecked]")
				AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.BLUETOOTH_AUTORUN, isChecked)
				findViewById<RelativeLayout>(R.id.preferences_bluetooth_devices_options).setVisible(
					isChecked && AutocloseDelay.isEnabled()
				)
				findViewById<LinearLayout>(R.id.preferences_autoclose_speakerphone_layout).setVisible(isChecked)
			}
			else -> {
			}
		}
	}
}
