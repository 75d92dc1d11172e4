package app.dashboard.power

import android.content.Context
import app.util3.isIgnoringBatteryOptimizations
import app.device.PhoneManufacturer
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2

/**
 * Helper class with check if auto start / secondary energy consumption settings
 * dialog was shown.
 */
internal object PowerSettingsChecker {

    /**
     * Get a value indicating whether app supports auto start / secondary energy consumption settings
     * checking on this type of device
     */
    fun isSupportedOnDevice(context: Context) = false

    /**
     * Get a value indicating whether we should show dialog with MIUI ENERGY MANAGEMENT information
     */
    fun needsMiuiEnergyPrompt(context: Context) = PhoneManufacturer.detect(context) == PhoneManufacturer.XIAOMI_MIUI &&
            !AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.MIUI_ENERGY_MANAGEMENT_SETTINGS_SHOWED) &&
            !context.isIgnoringBatteryOptimizations()

    /**
     * Get a value indicating whether we should show dialog with MIUI POPUP information
     */
    fun needsMiuiPopupPrompt(context: Context) = PhoneManufacturer.detect(context) == PhoneManufacturer.XIAOMI_MIUI &&
            !AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.MIUI_POPUP_SETTINGS_SHOWED)
}
