/*
 * Pairs each WeatherCondition with its drawable resource. fromType scans the entries in
 * declaration order and returns the first whose condition equals the argument.
 */
package app.trafficinfo

import app.dashboard.messages.WeatherCondition
import pl.lorletix.features.dashboard_trafficinfo.R

internal enum class WeatherIcon(val type: WeatherCondition, val icon: Int) {
    THUNDERSTORM(WeatherCondition.THUNDERSTORM, R.drawable.dcrl_ic_storm),
    LIGHT_RAIN(WeatherCondition.LIGHT_RAIN, R.drawable.dcrl_ic_light_rain),
    RAIN(WeatherCondition.RAIN, R.drawable.dcrl_ic_rain),
    RAIN_AND_SNOW(WeatherCondition.RAIN_AND_SNOW, R.drawable.dcrl_ic_rain_and_snow),
    SHOWERS(WeatherCondition.SHOWERS, R.drawable.dcrl_ic_showers),
    SNOWING(WeatherCondition.SNOWING, R.drawable.dcrl_ic_snowing),
    FOG(WeatherCondition.FOG, R.drawable.dcrl_ic_fog),
    CLEAR_DAY(WeatherCondition.CLEAR_DAY, R.drawable.dcrl_ic_clear_sun),
    FEW_CLOUDS_DAY(WeatherCondition.FEW_CLOUDS_DAY, R.drawable.dcrl_ic_few_clouds_sun),
    SCATTERED_CLOUDS(WeatherCondition.SCATTERED_CLOUDS, R.drawable.dcrl_ic_scattered_clouds),
    BROKEN_CLOUDS_DAY(WeatherCondition.BROKEN_CLOUDS_DAY, R.drawable.dcrl_ic_broken_clouds_sun),
    OVERCAST(WeatherCondition.OVERCAST, R.drawable.dcrl_ic_overcast),
    CLEAR_NIGHT(WeatherCondition.CLEAR_NIGHT, R.drawable.dcrl_ic_clear_moon),
    FEW_CLOUDS_NIGHT(WeatherCondition.FEW_CLOUDS_NIGHT, R.drawable.dcrl_ic_few_clouds_moon),
    BROKEN_CLOUDS_NIGHT(WeatherCondition.BROKEN_CLOUDS_NIGHT, R.drawable.dcrl_ic_broken_clouds_moon);

    companion object {
        /**
         * A null or unmatched condition returns THUNDERSTORM, so the storm drawable doubles as the
         * fallback. Each condition appears in exactly one entry, so the order of entries never
         * changes which one matches. values() builds a new array on each call, making every lookup
         * a linear scan over fifteen entries.
         */
        fun fromType(type: WeatherCondition?): WeatherIcon {
            return values().firstOrNull { it.type == type } ?: WeatherIcon.THUNDERSTORM
        }
    }

}
