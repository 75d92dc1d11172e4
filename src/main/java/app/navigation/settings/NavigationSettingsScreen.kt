/*
 * Reads the avoid-toll, avoid-ferry and voice-message navigation preferences, copies the first two
 * into their previous-value keys, and shows all three as toggle rows in a list with a back action.
 * Each toggle handler writes the new state straight back to the same preference key it was read
 * from, so the next template build reads the changed value. The toll and ferry rows appear only
 * when showTrackOptions is true.
 */
package app.navigation.settings

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Toggle
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2 as AppPrefs
import app.prefs.setPref
import androidx.car.app.model.Template
import androidx.car.app.Screen
import pl.lorletix.features.androidauto.R

/**
 * With showTrackOptions false, the list holds only the voice-message row.
 */
class NavigationSettingsScreen(
    carContext: CarContext,
    val showTrackOptions: Boolean = true
) : Screen(carContext) {

    override fun onGetTemplate(): Template {

        val tollKey = AppPrefs.NAVI_TOLL
        // The when tests the key's storage type in the order bool, float, int, long, string,
        // object and uses the first matching getter; a key reporting none of them throws
        // IllegalArgumentException, so the template is never built.
        val avoidTollRoadSetting: Boolean = AppPreferencesHolder.appPreferences.let { prefs ->
            when {
                tollKey.isBoolUsed() -> prefs.getBoolean(tollKey)
                tollKey.isFloatUsed() -> prefs.getFloat(tollKey) as Boolean
                tollKey.isIntUsed() -> prefs.getInt(tollKey) as Boolean
                tollKey.isLongUsed() -> prefs.getLong(tollKey) as Boolean
                tollKey.isStringUsed() -> prefs.getString(tollKey) as Boolean
                // Boolean::class.javaObjectType is the boxed java.lang.Boolean class, which
                // getObject receives as the type to read.
                tollKey.isObjectUsed() -> prefs.getObject(tollKey, Boolean::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
        }
        val ferryKey = AppPrefs.NAVI_FERRY
        // Same type dispatch as the toll value, applied to the ferry key.
        val avoidFerriesSetting: Boolean = AppPreferencesHolder.appPreferences.let { prefs ->
            when {
                ferryKey.isBoolUsed() -> prefs.getBoolean(ferryKey)
                ferryKey.isFloatUsed() -> prefs.getFloat(ferryKey) as Boolean
                ferryKey.isIntUsed() -> prefs.getInt(ferryKey) as Boolean
                ferryKey.isLongUsed() -> prefs.getLong(ferryKey) as Boolean
                ferryKey.isStringUsed() -> prefs.getString(ferryKey) as Boolean
                ferryKey.isObjectUsed() -> prefs.getObject(ferryKey, Boolean::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
        }

        // Runs on every template build, before any toggle is shown, so the previous-value keys
        // hold the toll and ferry settings as read at the latest build; the toggle handlers below
        // never update them.
        AppPrefs.ANDROID_AUTO_PREVIOUS_NAVI_TOLL.setPref(avoidTollRoadSetting)
        AppPrefs.ANDROID_AUTO_PREVIOUS_NAVI_FERRY.setPref(avoidFerriesSetting)

        val voiceKey = AppPrefs.NAVI_VOICE_MESSAGE
        // Read for the toggle's initial state only; unlike toll and ferry, it is not copied into a
        // previous-value key.
        val voiceMessageSetting: Boolean = AppPreferencesHolder.appPreferences.let { prefs ->
            when {
                voiceKey.isBoolUsed() -> prefs.getBoolean(voiceKey)
                voiceKey.isFloatUsed() -> prefs.getFloat(voiceKey) as Boolean
                voiceKey.isIntUsed() -> prefs.getInt(voiceKey) as Boolean
                voiceKey.isLongUsed() -> prefs.getLong(voiceKey) as Boolean
                voiceKey.isStringUsed() -> prefs.getString(voiceKey) as Boolean
                voiceKey.isObjectUsed() -> prefs.getObject(voiceKey, Boolean::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
        }

        val itemList = ItemList.Builder().apply {
            // Toll and ferry rows are added as a pair, toll first, so they share one condition.
            if (showTrackOptions) {
                addItem(
                    Row.Builder()
                        .setTitle(carContext.getString(R.string.preferences_navi_toll_road))
                        .addText(carContext.getString(R.string.preferences_navi_toll_road_description))
                        .setToggle(
                            Toggle.Builder { isChecked ->
                                setTollRoadEnabled(isChecked)
                            }.setChecked(avoidTollRoadSetting).build()
                        ).build()
                ).addItem(
                    Row.Builder()
                        .setTitle(carContext.getString(R.string.preferences_navi_ferry))
                        .addText(carContext.getString(R.string.preferences_navi_ferry_description))
                        .setToggle(
                            Toggle.Builder { isChecked ->
                                setFerryEnabled(isChecked)
                            }.setChecked(avoidFerriesSetting).build()
                        ).build()
                )
            }
            // Added unconditionally, so the voice-message row is always last.
            addItem(
                Row.Builder()
                    .setTitle(carContext.getString(R.string.preferences_navi_voice_message))
                    .addText(carContext.getString(R.string.preferences_navi_voice_message_description))
                    .setToggle(
                        Toggle.Builder { isChecked ->
                            setVoiceMessageEnabled(isChecked)
                        }.setChecked(voiceMessageSetting).build()
                    ).build()
            )
        }.build()

        return ListTemplate.Builder()
            .setHeaderAction(Action.BACK)
            .setSingleList(itemList)
            .setTitle("Ustawienia Nawigacji")
            .build()
    }

    /**
     * Writes the live key only; no invalidate call follows, so the rows are not rebuilt here and
     * the previous-value keys keep their old values.
     */
    private fun setTollRoadEnabled(isEnabled: Boolean) {
        AppPrefs.NAVI_TOLL.setPref(isEnabled)
    }

    private fun setFerryEnabled(isEnabled: Boolean) {
        AppPrefs.NAVI_FERRY.setPref(isEnabled)
    }

    private fun setVoiceMessageEnabled(isEnabled: Boolean) {
        AppPrefs.NAVI_VOICE_MESSAGE.setPref(isEnabled)
    }
}
