/*
 * Maps integer forecast codes to named constants and back; each constant carries its own code, and
 * a code with no match resolves to UNKNOW_FORECAST instead of failing.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pro.enums;

public enum ForecastTypes {

    UNKNOW_FORECAST(0),
    CLEAR_DAY(1),
    CLEAR_NIGHT(2),
    RAIN(3),
    SNOW(4),
    SLEET(5),
    WIND(6),
    FOG(7),
    CLOUDY(8),
    PARTLY_CLOUDY_DAY(9),
    PARTLY_CLOUDY_NIGHT(10),
    HAIL(11),
    THUNDERSTORM(12);

    private int value;

    ForecastTypes(int value) {
        this.value = value;
    }

    /**
     * Scans all constants in order; for example 12 yields THUNDERSTORM, while 13 or -1 yields
     * UNKNOW_FORECAST, as 0 does.
     */
    public static ForecastTypes valueOf(int value) {
        for (ForecastTypes v : ForecastTypes.values()) {
            if (v.value == value) {
                return v;
            }
        }
        return UNKNOW_FORECAST;
    }

    public int getValue() {
        return value;
    }
}
