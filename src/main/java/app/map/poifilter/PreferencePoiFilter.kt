/*
 * Drops POIs whose type is switched off in the on/off POI preferences, and keeps types that no
 * preference covers. After initialize registers the change listener, a change to any listed key
 * marks the filter active. filterPois then filters and clears that mark, so isActive stays false
 * until the next relevant change. uninitialize removes the same listener instance, so changes made
 * before initialize or after uninitialize never activate the filter.
 */
package app.map.poifilter

import android.content.SharedPreferences
import app.events2.Poi
import app.poi.PoiType
import app.prefs.AppPreferencesHolder
import app.prefs.OnOffPoiPreferences
import app.prefs.PoiType as PoiPreferenceType
import pl.lorletix.pelnodex.mobi.android.common.App

class PreferencePoiFilter : AbstractPoiFilter() {

    companion object {
        /**
         * Only changes to these keys set changed; writes to any other preference are ignored.
         */
        private val preferenceKeys = listOf(
            OnOffPoiPreferences.buildKey(PoiPreferenceType.STOPPED_VEHICLE),
            OnOffPoiPreferences.buildKey(PoiPreferenceType.ACCIDENT),
            OnOffPoiPreferences.buildKey(PoiPreferenceType.DANGER),
            OnOffPoiPreferences.buildKey(PoiPreferenceType.ROADWORKS),
            OnOffPoiPreferences.buildKey(PoiPreferenceType.SPEED_CAMERA),
            OnOffPoiPreferences.buildKey(PoiPreferenceType.STATISTICS_SPEED_CAMERA),
            OnOffPoiPreferences.buildKey(PoiPreferenceType.FEE_CONTROL),
            OnOffPoiPreferences.buildKey(PoiPreferenceType.UNDERCOVER),
            OnOffPoiPreferences.buildKey(PoiPreferenceType.INSPECTION),
            OnOffPoiPreferences.buildKey(PoiPreferenceType.ACTION_POI)
        )
    }

    override fun isActive(): Boolean {
        return changed
    }

    private var changed = false

    /**
     * Keeping the listener in a field gives it a strong reference for the filter's lifetime, which
     * SharedPreferences itself does not hold.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, s ->
        if (preferenceKeys.contains(s)) changed = true
    }

    override fun initialize() {
        AppPreferencesHolder.appPreferences.getSharedPreferences(App.getContext()).registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun filterPois(pois: List<Poi>): List<Poi> {
        val result = mutableListOf<Poi>()
        for (poi in pois) {
            val enabled = isTypeEnabled(poi.getPoiType())
            // A null result means no preference exists for the type, so such POIs are kept just
            // like enabled ones.
            if (enabled == true || enabled == null) result.add(poi)
        }
        listOf(Unit)
        // Resetting here makes isActive false until the listener sees another relevant change.
        changed = false
        return result
    }

    override fun uninitialize() {
        AppPreferencesHolder.appPreferences.getSharedPreferences(App.getContext()).unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun accepts(poi: Poi): Boolean {
        return true
    }

    /**
     * Several camera types share SPEED_CAMERA, and StaticSpeedCameraStatistics is matched by
     * equality rather than by type. Unmapped types return null without reading any preference.
     */
    private fun isTypeEnabled(poiType: PoiType): Boolean? {
        return when (poiType) {
            is PoiType.PoiKind.StoppedVehicle -> PoiPreferenceType.STOPPED_VEHICLE
            is PoiType.PoiKind.Accident -> PoiPreferenceType.ACCIDENT
            is PoiType.PoiKind.Danger -> PoiPreferenceType.DANGER
            is PoiType.PoiKind.Roadworks -> PoiPreferenceType.ROADWORKS
            is PoiType.AreaPoiType.SpeedCamera,
            is PoiType.PoiKind.SpeedCamera,
            is PoiType.SectionPoiType.SectionSpeedCamera -> PoiPreferenceType.SPEED_CAMERA
            is PoiType.AreaPoiType.StaticSpeedAndRedLightCamera,
            PoiType.AreaPoiType.StaticSpeedCameraStatistics -> PoiPreferenceType.STATISTICS_SPEED_CAMERA
            is PoiType.AreaPoiType.FeeControl -> PoiPreferenceType.FEE_CONTROL
            is PoiType.CustomPoiType -> PoiPreferenceType.UNDERCOVER
            is PoiType.PoiKind.Inspection -> PoiPreferenceType.INSPECTION
            is PoiType.UnknownType -> PoiPreferenceType.ACTION_POI
            else -> null
        }?.let { OnOffPoiPreferences.isEnabled(it, App.getContext()) }
    }

}
