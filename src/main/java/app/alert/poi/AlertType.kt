/*
 * Maps POI types onto four alert categories, each pairing a representative POI type with a tone
 * category. The companion's of and keyFor run the same type checks in the same order. As a result,
 * a POI type yields a category and a preference key along matching branches, and any type that
 * matches no check falls to Danger. The classes are Serializable.
 */
package app.alert.poi

import alert.tone.AlertCategory
import app.poi.PoiType
import app.preferences.PreferenceType
import pl.lorletix.libraries.events.model.ILocation
import java.io.Serializable

sealed class AlertType(val poiType: PoiType, val toneCategory: AlertCategory) : Serializable {
    sealed class Known(poiType: PoiType, toneCategory: AlertCategory) : AlertType(poiType, toneCategory) {
        companion object {
            /**
             * The getter builds a new list on each access, ordered Speed, Inspection, Accident,
             * Danger.
             */
            @JvmStatic
            val all: List<AlertType>
                get() = listOf(Speed, Inspection, Accident, Danger)

            /**
             * Same order as all, with Inspection left out.
             */
            @JvmStatic
            val withoutInspection: List<AlertType>
                get() = listOf(Speed, Accident, Danger)

            /**
             * Police and every listed speed-camera variant both resolve to Speed. For example,
             * AreaPoiType.TrafficLightSpeedCamera gives Speed, and an unlisted type gives Danger.
             */
            @JvmStatic
            fun of(poiType: PoiType): AlertType {
                return when {
                    poiType is PoiType.PoiKind.Police -> Speed
                    poiType is PoiType.PoiKind.Inspection -> Inspection

                    poiType is PoiType.PoiKind.SpeedCamera
                            || poiType is PoiType.SectionPoiType.SectionSpeedCamera
                            || poiType is PoiType.AreaPoiType.SpeedCamera
                            || poiType is PoiType.AreaPoiType.TrafficLightSpeedCamera
                            || poiType is PoiType.AreaPoiType.StaticSpeedAndRedLightCamera
                            || poiType is PoiType.AreaPoiType.StaticSpeedCameraStatistics  -> Speed

                    poiType is PoiType.PoiKind.Accident -> Accident
                    else -> Danger
                }
            }

            /**
             * Returns the default string of a preference key. The speed-camera variants share the
             * police key, mirroring of, which maps them to Speed.
             */
            @JvmStatic
            fun keyFor(poiType: PoiType): String {
                return when {
                    poiType is PoiType.PoiKind.Police -> PreferenceType.PELNODEX_ALERT_DYNAMIC_POLICE_KEY.defaultStringValue
                    poiType is PoiType.PoiKind.Inspection -> PreferenceType.PELNODEX_ALERT_DYNAMIC_INSPECTION_KEY.defaultStringValue

                    poiType is PoiType.PoiKind.SpeedCamera
                            || poiType is PoiType.SectionPoiType.SectionSpeedCamera
                            || poiType is PoiType.AreaPoiType.SpeedCamera
                            || poiType is PoiType.AreaPoiType.TrafficLightSpeedCamera
                            || poiType is PoiType.AreaPoiType.StaticSpeedAndRedLightCamera
                            || poiType is PoiType.AreaPoiType.StaticSpeedCameraStatistics  -> PreferenceType.PELNODEX_ALERT_DYNAMIC_POLICE_KEY.defaultStringValue

                    poiType is PoiType.PoiKind.Accident -> PreferenceType.PELNODEX_ALERT_DYNAMIC_ACCIDENT_KEY.defaultStringValue
                    else -> PreferenceType.PELNODEX_ALERT_DYNAMIC_DANGER_KEY.defaultStringValue
                }
            }

            @Suppress("UNUSED_PARAMETER")
            @JvmStatic
            fun findPois(main: AlertType, location: ILocation?): List<PoiType>? {
                return when (main) {
                    else -> null
                }
            }
        }

        /**
         * Speed carries Police as its poiType, so reading poiType from Speed never yields a camera
         * type.
         */
        object Speed : Known(PoiType.PoiKind.Police, AlertCategory.SpeedControl)
        object Inspection : Known(PoiType.PoiKind.Inspection, AlertCategory.Inspection)
        object Accident : Known(PoiType.PoiKind.Accident, AlertCategory.Accident)
        object Danger : Known(PoiType.PoiKind.Danger, AlertCategory.Danger)
    }
}
