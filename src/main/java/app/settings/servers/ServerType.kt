/*
 * Lists each configurable server as an enum entry that pairs a string resource for its display
 * name with the ServerEndpoint preference keys for its address, port and SSL setting. Every entry
 * has an address key, and only AUTH and MOTO_URLS lack port and SSL keys, so code reading those
 * two properties must handle null.
 */
package app.settings.servers

import androidx.annotation.StringRes
import app.prefs.ServerEndpoint
import app.prefs.ServerEndpoint.*
import pl.lorletix.features.settings.R

/**
 * serverName is a string resource id, not text, and must be resolved through a Context. In every
 * entry below, prefPort and prefSsl are either both null or both set.
 */
enum class ServerType(
    @StringRes
    val serverName: Int,
    val prefAddress: ServerEndpoint,
    val prefPort: ServerEndpoint?,
    val prefSsl: ServerEndpoint?
) {
    /**
     * Entries keep declaration order, so values() and ordinal put MAIN first and TRAFFIC_INFO
     * last, and moving an entry changes both.
     */
    MAIN(R.string.main_server,
        MAIN_SERVER_ADDRESS,
        MAIN_SERVER_PORT,
        MAIN_SERVER_SSL),
    /**
     * AUTH and MOTO_URLS, below, are the two entries that carry only an address key, so prefPort
     * and prefSsl are null for them.
     */
    AUTH(R.string.auth,
        AUTH_SERVER_ADDRESS,
        null,
        null),
    MOTO_URLS(R.string.jalmevio_server,
        MOTO_URLS_SERVER_ADDRESS,
        null,
        null),
    KAFKA(R.string.kafka_server,
        KAFKA_SERVER_ADDRESS,
        KAFKA_SERVER_PORT,
        KAFKA_SERVER_SSL),
    POI(R.string.poi_server,
        POI_SERVER_ADDRESS,
        POI_SERVER_PORT,
        POI_SERVER_SSL),
    INSURANCE_KAFKA(
        R.string.insurance_kafka_server,
        INSURANCE_KAFKA_SERVER_ADDRESS,
        INSURANCE_KAFKA_SERVER_PORT,
        INSURANCE_KAFKA_SERVER_SSL),
    YU(R.string.yu_server,
        YU_SERVER_ADDRESS,
        YU_SERVER_PORT,
        YU_SERVER_SSL),
    INSURANCE(
        R.string.insurance_server,
        INSURANCE_SERVER_ADDRESS,
        INSURANCE_SERVER_PORT,
        INSURANCE_SERVER_SSL),
    MAP(R.string.map_server,
        MAP_SERVER_ADDRESS,
        MAP_SERVER_PORT,
        MAP_SERVER_SSL),
    NAVI(R.string.navi_server,
        NAVI_SERVER_ADDRESS,
        NAVI_SERVER_PORT,
        NAVI_SERVER_SSL),
    KIOSK_TEST(R.string.kiosk_test_server,
        KIOSK_TEST_SERVER_ADDRESS,
        KIOSK_TEST_SERVER_PORT,
        KIOSK_TEST_SERVER_SSL),
    OLD_KAFKA(R.string.old_kafka_server,
        OLD_KAFKA_SERVER_ADDRESS,
        OLD_KAFKA_SERVER_PORT,
        OLD_KAFKA_SERVER_SSL),
    OLD_MAIN(R.string.old_main_server,
        OLD_MAIN_SERVER_ADDRESS,
        OLD_MAIN_SERVER_PORT,
        OLD_MAIN_SERVER_SSL),
    GEOCODE(R.string.geocode_server,
        GEOCODE_SERVER_ADDRESS,
        GEOCODE_SERVER_PORT,
        GEOCODE_SERVER_SSL),
    YU_KILOMETERS(R.string.yu_kilometers_server,
        YU_KILOMETERS_ADDRESS,
        YU_KILOMETERS_PORT,
        YU_KILOMETERS_SSL),
    BETA_MAP(R.string.beta_map_server,
        BETA_MAP_SERVER_ADDRESS,
        BETA_MAP_SERVER_PORT,
        BETA_MAP_SERVER_SSL),
    BETA_GEOCODE(R.string.beta_geocode_server,
        BETA_GEOCODE_SERVER_ADDRESS,
        BETA_GEOCODE_SERVER_PORT,
        BETA_GEOCODE_SERVER_SSL),
    TRAFFIC_INFO(
        R.string.traffic_info_server,
        TRAFFIC_INFO_SERVER_ADDRESS,
        TRAFFIC_INFO_SERVER_PORT,
        TRAFFIC_INFO_SERVER_SSL
    ),
}
