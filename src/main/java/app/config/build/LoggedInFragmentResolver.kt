/*
 * Works out which post-login screens to show and returns their fragment names as strings.
 * getRequiredFragmentNames reads the time of the last permission request from preferences. It
 * compares the elapsed time with a day count from remote config and passes the resulting flags to
 * the private checks. Each check returns a fragment name or null, based on account flags, granted
 * permissions or battery optimization state. The nulls are dropped and the rest keep a fixed
 * order.
 */
package app.config.build

import android.Manifest
import android.content.Context
import android.os.Build
import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry
import app.util3.isIgnoringBatteryOptimizations
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import task.support.PermissionChecker
import kotlin.time.Duration.Companion.days

object LoggedInFragmentResolver {
    fun getRequiredFragmentNames(context: Context): List<String> {
        // A restricted nick returns an empty list at once, so no preference or config value is
        // read and no screen is requested.
        if (UserAccountStore.isRestrictedNick()) return listOf()
        val prefType = PreferenceKey2.LAST_PERMISSION_REQUEST
        val prefs = AppPreferencesHolder.appPreferences
        // the stored value is read through the getter matching the preference's type
        val lastMillis: Long = when {
            prefType.isBoolUsed() -> prefs.getBooleanPref(prefType) as Long
            prefType.isFloatUsed() -> prefs.getFloatPref(prefType) as Long
            prefType.isIntUsed() -> prefs.getIntPref(prefType) as Long
            prefType.isLongUsed() -> prefs.getLongPref(prefType)
            prefType.isStringUsed() -> prefs.getStringPref(prefType) as Long
            prefType.isObjectUsed() -> prefs.getObjectPref(prefType, Long::class.java)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
        // The configured day count becomes milliseconds and the comparison is strict. With 7 days
        // the threshold is 604,800,000 ms, so a request made exactly 7 days ago gives false and an
        // older one gives true.
        val isTimeUp = System.currentTimeMillis() - lastMillis > RemoteConfigRegistry.getSelectedPrefs().getInt(
            FeatureConfig.DAYS_BETWEEN_LOCATION_ASK
        ).days.inWholeMilliseconds
        val isBatteryOptTimeUp = System.currentTimeMillis() - lastMillis > RemoteConfigRegistry.getSelectedPrefs().getInt(
            FeatureConfig.DAYS_BETWEEN_LOCATION_ASK
        ).days.inWholeMilliseconds
        // The argument order sets the order of the returned names. Null results are removed, so
        // the list is empty when no check applies.
        return listOfNotNull(
            getFragmentNameForVehiclePromotion(),
            getFragmentNameForLocationPermissions(context, isTimeUp),
            getFragmentNameForBatteryOptimization(context, isBatteryOptTimeUp),
            getFragmentNameForNearbyConnect(context, isTimeUp),
            getFragmentNameForCarHistory(),
        )
    }

    /** [LoggedInSecureAccessFragment] */
    private fun getFragmentNameForVehiclePromotion(): String? {
        // All three conditions must hold: the creator flag is set, the phone number is blank and
        // the account was not just registered.
        return if (UserAccountStore.isShowLoggedInCreator() && UserAccountStore.getPhoneNumber().isBlank() &&
            !UserAccountStore.isJustRegistered()
        ) {
            "LoggedInSecureAccessFragment"
        } else null
    }

    /** [LoggedInBackgroundLocationFragment]  */
    private fun getFragmentNameForLocationPermissions(context: Context, isTimeUp: Boolean): String? {
        // Requested only when the checker does not report both fine and background location as
        // held and the shared interval has elapsed.
        return if (!PermissionChecker.hasPermissions(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) &&
            isTimeUp
        ) {
            "LoggedInBackgroundLocationFragment"
        } else null
    }

    private fun getFragmentNameForNearbyConnect(context: Context, isTimeUp: Boolean): String? {
        // Limited to API 31 (VERSION_CODES.S) and later, where Bluetooth scan and connect are
        // runtime permissions, so older devices never get this screen.
        return if (!PermissionChecker.hasPermissions(
                context,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
            ) &&
            isTimeUp && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        ) {
            "LoggedInNearbyConnectFragment"
        } else null
    }

    /** [LoggedInBackgroundBatteryOptFragment]  */
    private fun getFragmentNameForBatteryOptimization(context: Context, isTimeUp: Boolean): String? {
        // Requested when the app is not exempt from battery optimizations and the elapsed-time
        // flag passed in is true.
        return if (!context.isIgnoringBatteryOptimizations() &&
            isTimeUp
        ) {
            "LoggedInBackgroundBatteryOptFragment"
        } else null
    }

    private fun getFragmentNameForCarHistory(): String? {
        // Shown when the creator flag is set and the user profile carries a timestamp.
        return if (UserAccountStore.isShowLoggedInCreator() && UserAccountStore.getUserProfile().hasTimestamp()) {
            "LoggedInCarHistoryFragment"
        } else null
    }
}
