/*
 * Lighting options coded 1 to 7, each with a label resource; there is no 0 or choose entry.
 */
package app.vehicle.spec

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

enum class LightingFeature(val value: Int, @StringRes val text: Int) {
    CORNERING_LIGHTS(1, R.string.cornering_lights),
    TORSIONAL_HEADLAMPS(2, R.string.torsional_headlamps),
    ADAPTIVE_LIGHTS(3, R.string.adaptive_lights),
    DAYTIME_RUNNING_LIGHTS(4, R.string.daytime_running_lights),
    XENON_LIGHTS(5, R.string.xenon_lights),
    LED_PASSING_LIGHTS(6, R.string.led_passing_lights),
    FOG_LIGHTS(7, R.string.fog_lights);

    companion object {
        fun fromValue(value: Int): LightingFeature {
            // fromValue(5) gives XENON_LIGHTS; 0 or anything above 7 leaves firstOrNull with null,
            // and the !! throws NullPointerException.
            return values().firstOrNull { it -> it.value == value }!!
        }
    }
}
