/*
 * Background service that, during its asynchronous creation, enables activity recognition through
 * the SettingsModule feature when APP_AUTO_RUN_GMAPS is on and AccessibilityUtil does not report
 * accessibility as disabled.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.activity.recognition

import android.content.Context
import androidx.annotation.Keep
import app.ambient.SettingsModule
import app.action2.FeaturesProvider
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.service2.BaseService
import app.accessibility.AccessibilityUtil

/**
 * Enables activity recognition on start when automatic running of the maps app is enabled
 * and accessibility is not disabled.
 */
@Keep
class ActivityRecognitionService(context: Context) : BaseService(context) {

    companion object {
        const val TAG = "ActivityRecognitionService"
    }

    override fun onCreateAsync() {
        super.onCreateAsync()
        // This value is used only in the log line; the check below queries isAccessibilityDisabled
        // again.
        val shouldShowDialog: Boolean = AccessibilityUtil.isAccessibilityDisabled(context)

        logger.write("ActivityRecognitionService pref app auto run gmaps ${AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.APP_AUTO_RUN_GMAPS)} - shouldShowDialog $shouldShowDialog")
        if (AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.APP_AUTO_RUN_GMAPS) && !AccessibilityUtil.isAccessibilityDisabled(context)) {
            logger.write("ActivityRecognitionService - launching")
            // When no SettingsModule feature is found, the ?. call is skipped and nothing is
            // enabled.
            FeaturesProvider.findFeature(SettingsModule::class.java)?.enableActivityRecognition(context)
        }
    }

    /**
     * Returns the TAG constant as this service's identifier.
     */
    override fun provideUniqueServiceTag(): String = ActivityRecognitionService.TAG

}
