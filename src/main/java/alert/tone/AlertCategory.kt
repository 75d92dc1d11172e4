/*
 * Maps a point-of-interest type to one of six alert categories. Each category bundles a light
 * sequence, how many times that sequence runs, an alarm tone and a plural name string resource.
 * Callers get a category from fromPoiType and then read these properties from it.
 */
package alert.tone

import app.alert.gatt.SignalCodes.AlarmSound
import app.alert.gatt.SignalCodes.LightSequence
import app.poi.PoiType
import pl.lorletix.pelnodex.alert.R

/**
 * Every entry runs its light sequence 3 times. The three police and camera categories share the
 * blue sequence, while Accident, Danger and Inspection each have their own colour.
 */
enum class AlertCategory(val lightSequence: LightSequence, val lightSequenceRunCount: Int, val userSelectableTone: AlarmSound, val pluralPoiNameResourceId: Int) {
    SpeedControl(LightSequence.LIGHT_SEQUENCE_BLUE_PULSATING_1_2HZ, 3, AlarmSound.Siren, R.string.speed_controls),
    SpeedCamera(LightSequence.LIGHT_SEQUENCE_BLUE_PULSATING_1_2HZ, 3, AlarmSound.Notification3, R.string.speed_cameras),
    Undercover(LightSequence.LIGHT_SEQUENCE_BLUE_PULSATING_1_2HZ, 3, AlarmSound.Siren2, R.string.undercovers),
    Accident(LightSequence.LIGHT_SEQUENCE_RED_PULSATING_1_2HZ, 3, AlarmSound.Danger3, R.string.accidents),
    Danger(LightSequence.LIGHT_SEQUENCE_YELLOW_PULSATING_1_2HZ, 3, AlarmSound.Danger2, R.string.dangers),
    Inspection(LightSequence.LIGHT_SEQUENCE_GREEN_PULSATING_1_2HZ, 3, AlarmSound.Siren2, R.string.inspections);

    companion object {
        /**
         * Police and dynamic speed cameras map to SpeedControl, and the two static camera areas plus
         * section cameras map to SpeedCamera. Any type not listed here falls back to Danger.
         */
        fun fromPoiType(poiType: PoiType): AlertCategory {
            // The branches test with is, so a subtype of a listed type takes that type's branch,
            // and the first matching branch wins.
            return when (poiType) {
                is PoiType.PoiKind.Police -> AlertCategory.SpeedControl
                is PoiType.PoiKind.Inspection -> AlertCategory.Inspection
                is PoiType.PoiKind.SpeedCamera -> AlertCategory.SpeedControl
                is PoiType.PoiKind.Undercover -> AlertCategory.Undercover
                is PoiType.AreaPoiType.SpeedCamera -> AlertCategory.SpeedCamera
                is PoiType.AreaPoiType.TrafficLightSpeedCamera -> AlertCategory.SpeedCamera
                is PoiType.SectionPoiType.SectionSpeedCamera -> AlertCategory.SpeedCamera
                else -> AlertCategory.Danger
            }
        }
    }
}
