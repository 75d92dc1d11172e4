/*
 * Lists the remote-configuration keys the app knows, and tells for each how its value is read and
 * how it becomes an Availability. Each constant has a ConfigType, which is JSON_ON_OFF_CONDITIONS
 * unless overridden, an optional creator, and a remote key name that getRemoteName falls back to
 * the constant's own name for. Some creators wrap the enabled flag directly. Others ignore the
 * flag and ask RemoteConfigRegistry's selected prefs for a typed object stored under their own
 * constant.
 */
package app.action.model

import app.ads.AdsFeatureAvailability as AvailabilityFlagB
import app.ads.AdsAvailability as AvailabilityFlagC
import app.feature.moto.MotoAvailability
import app.geofencing.GeofencingConfig
import x.c.e.b.location.LocationConfig
import x.c.e.b.location.LocationConfigDto
import app.peltetia.SolrorenAvailability
import app.ykey2.YkeyAuthorization

/**
 * configCreator is null for constants that have no typed availability, so callers must check for
 * null before invoking it.
 */
enum class FeatureConfig(
    val type: ConfigType = ConfigType.JSON_ON_OFF_CONDITIONS,
    val configCreator: ((enabled: Boolean) -> Availability)? = null,
    private val _remoteName: String? = null
) {

    /**
     * Constants with no arguments take every default: JSON on/off conditions, no creator, and a
     * remote name equal to the constant name, such as MAPBOX_CONFIGURATION.
     */
    MAPBOX_CONFIGURATION,
    LOGGER_CONFIGURATION,
    ENABLE_MAPBOX_LAYERS_CONFIGURATION,
    PROCESS_LOGGER_CONFIGURATION,
    DVR_MUTE_CONFIGURATION,
    NEW_RESTAURANTS,
    NAVI_LEEWAY,
    NO_NAVI_LEEWAY,
    SPEED_LIMIT_MAPBOX,
    AD_MOB_AUTO_REFRESH_CONFIGURATION,
    DVR_CAMERA2_CONFIG,
    /**
     * Keeps the default JSON type but maps the flag to a LocationConfig through
     * GpsLocationCreator.
     */
    GPS_LOCATION(configCreator = GpsLocationCreator),
    /**
     * Ordinary value whose creator reads a LocationConfigDto for this same constant and ignores
     * the flag.
     */
    HUAWEI_LOCATION_CONFIG(ConfigType.ORDINARY_VALUE, HuaweiLocationCreator),
    BEACON_CONFIGURATION,
    BTS_CONFIGURATION,
    STATSCAN_CONFIGURATION,
    SENSORS_CONFIGURATION,
    LOCATION_TO_JSON_SAVING,
    CLEAR_MAP_CACHE,
    CLEAR_APP_CACHE,
    DISTANCE_FILTER_CONFIGURATION,
    POI_ANALYZER_LOCATION_TYPE,
    SERVICE_ON_LOW_MEMORY_HANDLING,
    /**
     * Explicit remote name: getRemoteName returns evlanor_drops_threshold here rather than
     * EVLANOR_DROPS_THRESHOLD.
     */
    EVLANOR_DROPS_THRESHOLD(ConfigType.ORDINARY_VALUE, _remoteName = "evlanor_drops_threshold"),
    BBC_CONFIGURATION(ConfigType.ORDINARY_VALUE, _remoteName = "bbc_configuration"),
    VOICE_RECORDING_REPORT_CONFIGURATION,
    ADVERT_DURATION,
    FUTURE_LOCATION_CONFIG,
    COMPASS_CONFIG,
    AGPS_CLEAR_DATA_TIME_CONFIG,
    /**
     * Ordinary value with no creator, so configCreator stays null.
     */
    GMAPS_PARTICIPATION(ConfigType.ORDINARY_VALUE),
    MOTO_CONFIG(ConfigType.ORDINARY_VALUE, MotoConfigCreator),
    GEOFENCE_CONFIG(ConfigType.ORDINARY_VALUE, GeofenceConfigCreator),
    MY_CAR_CONFIG(ConfigType.ORDINARY_VALUE),
    DASHBOARD_TABS_CONFIG(ConfigType.ORDINARY_VALUE),
    AUTOPAY_GATES_VARIABLES(ConfigType.ORDINARY_VALUE),
    VIN_INFO_CONFIGURATION,
    VIN_INFO_JALMEVIO_CONFIGURATION,
    ANDROID_AUTO_CONFIG,
    /**
     * Both ad constants keep the JSON on/off type and wrap the flag in their own availability
     * class.
     */
    NEW_ADS_CONFIGURATION(configCreator = NewAdsConfigCreator),
    GOOGLE_ADS_CONFIGURATION(configCreator = GoogleAdsConfigCreator),
    Y_KEY_CONFIGURATION(ConfigType.ORDINARY_VALUE, YKeyConfigCreator),
    OFFERS_TAB_CONFIG(ConfigType.ORDINARY_VALUE),
    DAYS_BETWEEN_LOCATION_ASK(ConfigType.ORDINARY_VALUE),
    NAVI_TRAFFIC_REFRESH_TIME(ConfigType.ORDINARY_VALUE),
    CLOSEST_INFORM_DISTANCE(ConfigType.ORDINARY_VALUE),
    SHOW_ETOLL_DOT(ConfigType.ORDINARY_VALUE),
    ETOLL_AUTOPAY_AVAILABLE(ConfigType.ORDINARY_VALUE),
    SHOW_ETOLL_HIGHWAYS(ConfigType.ORDINARY_VALUE),
    SOLROREN_CONFIG(ConfigType.ORDINARY_VALUE, SolrorenConfigCreator),
    SOLROREN_IN_MENU(ConfigType.ORDINARY_VALUE),
    INFORMING_CONSTANTS,
    PELNODEX_ALERT_PAUSE_TIME,
    PELNODEX_ALERT_SCAN_TIME,
    PROXICLOUD_SDK_ENABLED(ConfigType.ORDINARY_VALUE),
    RAD_URL_ZAPOWIEDZI,
    RAD_URL_RAMOWKA,
    RAD_URL_AUDYCJE,
    RAD_URL_PROWADZACY,
    RAD_INFO_LIST,
    RAD_INFO_LIST_TEST,
    RAD_TOP20_VOTING_TITLE,
    RAD_USER_MESSAGE_RULES,
    RAD_VOTE_SUBTITLES,
    RAD_VOTE_LIMIT_POPUPS,
    RAD_VOTE_LIMIT,
    RAD_VOTE_LIMIT_TOP,
    RAD_STREAM_DEFAULT_VALUE
    ;

    // Falls back to the enum constant's name when no explicit remote name is given
    fun getRemoteName(): String = _remoteName ?: name

    /**
     * Tells whether a key's remote value is JSON on/off conditions or a plain value.
     */
    enum class ConfigType {
        JSON_ON_OFF_CONDITIONS,
        ORDINARY_VALUE,
    }

    /**
     * Each creator is a singleton object that implements the function type, so it fits
     * configCreator directly.
     */
    private object GpsLocationCreator : ((Boolean) -> Availability) {

        override fun invoke(enabled: Boolean): Availability = LocationConfig(enabled)

    }

    private object HuaweiLocationCreator : ((Boolean) -> Availability) {

        /**
         * The enabled flag is unused; the result is the object requested under
         * HUAWEI_LOCATION_CONFIG from the selected prefs, typed as LocationConfigDto.
         */
        override fun invoke(enabled: Boolean): Availability = RemoteConfigRegistry.getSelectedPrefs().getObject(HUAWEI_LOCATION_CONFIG, LocationConfigDto::class.java)

    }

    private object MotoConfigCreator : ((Boolean) -> Availability) {

        override fun invoke(enabled: Boolean): Availability = RemoteConfigRegistry.getSelectedPrefs().getObject(MOTO_CONFIG, MotoAvailability::class.java)

    }

    private object GeofenceConfigCreator : ((Boolean) -> Availability) {

        override fun invoke(enabled: Boolean): Availability = RemoteConfigRegistry.getSelectedPrefs().getObject(GEOFENCE_CONFIG, GeofencingConfig::class.java)

    }

    private object NewAdsConfigCreator : ((Boolean) -> Availability) {

        /**
         * This creator, like the GPS and Google ads ones, builds its result from the flag alone.
         */
        override fun invoke(enabled: Boolean): Availability = AvailabilityFlagC(enabled)

    }

    private object GoogleAdsConfigCreator : ((Boolean) -> Availability) {

        override fun invoke(enabled: Boolean): Availability = AvailabilityFlagB(enabled)

    }

    private object YKeyConfigCreator : ((Boolean) -> Availability) {

        override fun invoke(enabled: Boolean): Availability = RemoteConfigRegistry.getSelectedPrefs().getObject(Y_KEY_CONFIGURATION, YkeyAuthorization::class.java)

    }

    private object SolrorenConfigCreator : ((Boolean) -> Availability) {

        /**
         * Same prefs lookup as the other object-backed creators, keyed by SOLROREN_CONFIG and
         * typed as SolrorenAvailability.
         */
        override fun invoke(enabled: Boolean): Availability = RemoteConfigRegistry.getSelectedPrefs().getObject(SOLROREN_CONFIG, SolrorenAvailability::class.java)
    }

}
