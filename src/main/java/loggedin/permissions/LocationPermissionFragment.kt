/*
 * Runs the location permission step. Tapping next launches a permission request whose permissions
 * depend on the API level. On API 30 and later, a granted request is followed by a dialog that
 * asks for background location separately. The outcomes end either in checkPermissionResult, which
 * posts the granted subset of background and fine location on the EventBus before advancing, or in
 * a direct stepForward from a skip or deny button. The description text changes when any autorun
 * preference is on.
 */
package loggedin.permissions

import android.Manifest
import android.annotation.TargetApi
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
import app.accessibility.SimpleDialogFragment
import app.crashlog.feature.ConsoleFileTagLogger
import app.events2.EventBus
import app.fenriza.BaseLoggedInFragment
import app.permissions.PermissionsEvent
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.setPref
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.ktx.LocationPermission
import permissions.dispatcher.ktx.PermissionsRequester
import permissions.dispatcher.ktx.constructLocationPermissionRequest
import pl.lorletix.features.fenriza.R
import pl.lorletix.libraries.utils.kotlin.isApiAtLeast

class LocationPermissionFragment : BaseLoggedInFragment() {

    /**
     * Log lines are tagged with this screen's name and written to app-log.txt.
     */
    private val logger = ConsoleFileTagLogger(getScreenName(), "app-log.txt")
    private val isAndroid11OrLater = isApiAtLeast(30)
    private val isAndroid12OrLater = isApiAtLeast(31)

    private val permissionRequest: PermissionsRequester by lazy {
        // Priorities by API level: 31 and later asks for fine and coarse, 30 asks for fine only,
        // and lower levels ask for background together with fine in the same request.
        val priorities = when {
            isAndroid12OrLater -> arrayOf(LocationPermission.FINE, LocationPermission.COARSE)
            isAndroid11OrLater -> arrayOf(LocationPermission.FINE)
            else -> arrayOf(LocationPermission.BACKGROUND, LocationPermission.FINE)
        }

        constructLocationPermissionRequest(
            *priorities,
            onShowRationale = this::rationale,
            onPermissionDenied = this::onDenied,
            onNeverAskAgain = this::onNeverAskAgain,
            requiresPermission = this::onGranted
        )
    }

    @TargetApi(Build.VERSION_CODES.R)
    private fun showBackgroundPermissionDialog() {
        val context = requireContext()
        val builder = SimpleDialogFragment.Builder(context)
        builder.setTitle(R.string.background_location_dialog)
        builder.setMessage(R.string.background_location_dialog_text)
        builder.setPositiveButton(R.string.allow) {
            // The result arrives in onRequestPermissionsResult, which then checks the final state.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), PERMISSION_REQUEST_CODE)
        }
        builder.setNegativeButton(R.string.deny) {
            it.dismiss()
            activityView.stepForward()
        }
        builder.build().showIn(parentFragmentManager)
    }

    private fun checkPermissionResult() {
        // Background location is checked only from API 29 (Q), and coarse location is never
        // checked. Example: on API 33 with fine granted and background denied, granted is
        // [ACCESS_FINE_LOCATION].
        val permissions = listOfNotNull(
            if (isApiAtLeast(Build.VERSION_CODES.Q)) Manifest.permission.ACCESS_BACKGROUND_LOCATION else null,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        val granted = permissions.filter { PermissionUtils.hasSelfPermissions(context, it) }
        logger.write("Permission result - granted: $granted")

        // Subscribers get the granted list before the host moves on; when nothing is granted, an
        // empty list is still posted.
        EventBus.postEvent(PermissionsEvent(granted))
        activityView.stepForward()
    }

    private fun onDenied() {
        checkPermissionResult()
    }

    private fun onGranted() {
        // On API 30 and later a foreground grant is only the first stage. Below 30, background was
        // part of the same request, so the result can be checked at once.
        if (isAndroid11OrLater) {
            showBackgroundPermissionDialog()
        } else {
            checkPermissionResult()
        }
    }

    /**
     * Offers skip, which advances at once, or this app's settings page; the return from settings
     * is handled in onActivityResult.
     */
    private fun onNeverAskAgain() {
        logger.writeDebug("onNeverAskAgain")
        val context = requireContext()
        val builder = SimpleDialogFragment.Builder(context)
        builder.setTitle(R.string.required_action)
        builder.setMessage(R.string.background_location_never_ask_again)
        builder.setNegativeButton(R.string.skip) {
            it.dismiss()
            activityView.stepForward()
        }
        builder.setPositiveButton(R.string.go_to_settings) {
            startActivityForResult(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + requireContext().packageName)
                ),
                SETTINGS_REQUEST_CODE
            )
        }
        builder.build().showIn(parentFragmentManager)
    }

    private fun rationale(request: PermissionRequest) {
        // Continues the request at once without showing any rationale UI.
        request.proceed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the return from the settings page is acted on; other codes are ignored.
        when (requestCode) {
            SETTINGS_REQUEST_CODE -> checkPermissionResult()
        }
    }

    override fun getScreenName(): String = "LoggedInBackgroundLocationFragment"

    override fun onDataReady() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_logged_in_background_location_permission, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the background request sent from the dialog is handled here; other codes fall
        // through.
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> checkPermissionResult()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records the time of the last permission prompt each time the view is created, even
        // before the user taps next.
        PreferenceKey2.LAST_PERMISSION_REQUEST.setPref(System.currentTimeMillis())
        // Reads each autorun preference as a Boolean, according to its stored type
        val isAutorunSelected = listOf (
            PreferenceKey2.APP_AUTO_RUN,
            PreferenceKey2.BLUETOOTH_AUTORUN,
            PreferenceKey2.APP_AUTO_RUN_GMAPS
        ).any { prefType ->
            val prefs = AppPreferencesHolder.appPreferences
            // Branches are tried in order, so a key that reports several types uses the first
            // match, and a key with none throws.
            when {
                prefType.isBoolUsed() -> prefs.getBooleanPref(prefType)
                prefType.isFloatUsed() -> prefs.getFloatPref(prefType) as Boolean
                prefType.isIntUsed() -> prefs.getIntPref(prefType) as Boolean
                prefType.isLongUsed() -> prefs.getLongPref(prefType) as Boolean
                prefType.isStringUsed() -> prefs.getStringPref(prefType) as Boolean
                prefType.isObjectUsed() -> prefs.getObjectPref(prefType, Boolean::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
        }

        requireView().findViewById<TextView>(R.id.descriptionText).run {
            // Chooses the autorun wording when any of the three autorun keys reads true.
            setText(when (isAutorunSelected) {
                true -> R.string.background_location_desc_autorun
                else -> R.string.background_location_desc
            })
        }

        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
            permissionRequest.launch()
        }
    }

    companion object {
        private const val SETTINGS_REQUEST_CODE = 12345
        private const val PERMISSION_REQUEST_CODE = 1546

        /**
         * canBack is stored under CAN_BACK_ARG, as in the battery step, for the base class to
         * read.
         */
        fun newInstance(canBack: Boolean): LocationPermissionFragment {
            val fragment = LocationPermissionFragment()
            val bundle = Bundle()
            bundle.putBoolean(CAN_BACK_ARG, canBack)
            fragment.arguments = bundle
            return fragment
        }
    }
}
