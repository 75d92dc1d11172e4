/*
 * Stores the voice recording report configuration state as a boolean preference, true on enable
 * and false on disable, after running the base class behavior in each callback.
 */
package app.remote.feature

import app.action.model.FeatureConfig
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.remote.DefaultRemoteInterpreter

class VoiceRecordingReportFeature : DefaultRemoteInterpreter() {
    override fun createConfigName() = FeatureConfig.VOICE_RECORDING_REPORT_CONFIGURATION.name

    override fun onDisabled() {
        super.onDisabled()
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.VOICE_RECORDING_REPORT_ENABLED, false)
    }

    override fun onEnabled() {
        super.onEnabled()
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.VOICE_RECORDING_REPORT_ENABLED, true)
    }
}
