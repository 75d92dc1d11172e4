/*
 * Enumerates server connection settings as preference keys, each constant carrying one typed
 * default value. The literal given to a constant selects one constructor, which stores the value
 * and raises the matching is*Used flag. The PreferenceKey getters expose the value and flags, so a
 * reader can tell which type to read. Many servers appear as address, port and SSL triples.
 */
package app.prefs;

public enum ServerEndpoint implements PreferenceKey {


    /**
     * String literals select the String constructor, int literals the int one, and true or false
     * the boolean one. For 22222, the int, long and float constructors all apply by widening, and
     * int is chosen as the most specific.
     */
    MAIN_SERVER_ADDRESS("mobile.server.provider.example"),
    MAIN_SERVER_PORT(22222),
    MAIN_SERVER_SSL(true),
    AUTH_SERVER_ADDRESS("https://auth.provider.example"),
    MOTO_URLS_SERVER_ADDRESS("https://api.carmarket.example"),
    /**
     * The state register's vehicle history site (app.config.carhistory.VehicleHistoryClient).
     */
    VEHICLE_HISTORY_SERVER_ADDRESS("https://historiapojazdu.gov.pl"),
    /**
     * The loan calculator of the marketplace's offer details (offer.model.OfferCalculator.fetchBestOffer).
     */
    LOAN_CALCULATOR_SERVER_ADDRESS("https://www.comperia.pl"),
    /**
     * The marketplace's activity tracking (jalmevio.analytics.JalmevioAnalyticsCommunication).
     */
    JALMEVIO_ACTIVITY_SERVER_ADDRESS("https://api.marketplace.example"),
    KAFKA_SERVER_ADDRESS("kafka-in.server.provider.example"),
    KAFKA_SERVER_PORT(9093),
    KAFKA_SERVER_SSL(true),
    POI_SERVER_ADDRESS("poiserver.provider.example"),
    POI_SERVER_PORT(32101),
    POI_SERVER_SSL(true),
    TEST_POI_SERVER_ADDRESS("devhost7.dev.provider.example"),
    TEST_POI_SERVER_PORT(10107),
    TEST_POI_SERVER_SSL(false),
    INSURANCE_KAFKA_SERVER_ADDRESS("kafka-in.server.provider.example"),
    INSURANCE_KAFKA_SERVER_PORT(9093),
    INSURANCE_KAFKA_SERVER_SSL(true),
    YU_SERVER_ADDRESS("yu.provider.example"),
    YU_SERVER_PORT(33300),
    YU_SERVER_SSL(false),
    INSURANCE_SERVER_ADDRESS("inscomp.server.provider.example"),
    INSURANCE_SERVER_PORT(22400),
    INSURANCE_SERVER_SSL(true),
    MAP_SERVER_ADDRESS("map.provider.example"),
    MAP_SERVER_PORT(9095),
    MAP_SERVER_SSL(false),
    NAVI_SERVER_ADDRESS("navigation.provider.example"),
    NAVI_SERVER_PORT(8090),
    NAVI_SERVER_SSL(false),
    TRAFFIC_INFO_SERVER_ADDRESS("traffic-info.server.provider.example"),
    TRAFFIC_INFO_SERVER_PORT(10090),
    TRAFFIC_INFO_SERVER_SSL(true),
    KIOSK_TEST_SERVER_ADDRESS("test.provider.example"),
    KIOSK_TEST_SERVER_PORT(44402),
    KIOSK_TEST_SERVER_SSL(true),
    OLD_KAFKA_SERVER_ADDRESS("kafka-in.server.provider.example"),
    OLD_KAFKA_SERVER_PORT(9091),
    OLD_KAFKA_SERVER_SSL(false),
    OLD_MAIN_SERVER_ADDRESS("mobile.server.provider.example"),
    OLD_MAIN_SERVER_PORT(22221),
    OLD_MAIN_SERVER_SSL(false),
    GEOCODE_SERVER_ADDRESS("geocode.provider.example"),
    GEOCODE_SERVER_PORT(24501),
    GEOCODE_SERVER_SSL(true),
    YU_KILOMETERS_ADDRESS("yukm.vendor.example"),
    YU_KILOMETERS_PORT(33400),
    YU_KILOMETERS_SSL(true),

    /**
     * Beta server variables
     */
    BETA_MAP_SERVER_ADDRESS("beta.map.provider.example"),
    BETA_MAP_SERVER_PORT(8080),
    BETA_MAP_SERVER_SSL(true),
    BETA_GEOCODE_SERVER_ADDRESS("beta.geocode.provider.example"),
    BETA_GEOCODE_SERVER_PORT(24501),
    BETA_GEOCODE_SERVER_SSL(true),
    /**
     * A single full URL rather than an address, port and SSL triple, so it is read as one string.
     */
    SIMULATOR_POIS_URL("http://127.0.0.1:8081/tg/api.php?method=get_pois"),
    /**
     * The beacon SDK's server (app.network.proto); an empty address picks one of its node hosts at random.
     */
    BEACON_SERVER_ADDRESS(""),
    /**
     * The beacon server has an address and a port but no SSL constant.
     */
    BEACON_SERVER_PORT(43260);

    /**
     * Exactly one of these flags is set per constant, by the constructor it uses; the others stay
     * false.
     */
    private boolean isFloatUsed;
    private boolean isBoolUsed;
    private boolean isIntUsed;
    private boolean isLongUsed;
    private boolean isObjectUsed;
    private boolean isStringUsed;

    /**
     * Only the default matching the set flag is meaningful. The rest keep Java's zero values
     * (false, 0, 0L, 0.0f, null), which the getters return unchanged.
     */
    private boolean defaultBooleanValue;
    private int defaultIntValue;
    private long defaultLongValue;
    private float defaultFloatValue;
    private String defaultStringValue;
    private Object defaultObjectValue;

    ServerEndpoint(boolean defaultValue) {
        this.defaultBooleanValue = defaultValue;
        this.isBoolUsed = true;
    }

    @Override
    public boolean getDefaultBooleanValue() {
        return defaultBooleanValue;
    }

    @Override
    public float getDefaultFloatValue() {
        return defaultFloatValue;
    }

    @Override
    public int getDefaultIntValue() {
        return defaultIntValue;
    }

    @Override
    public long getDefaultLongValue() {
        return defaultLongValue;
    }

    @Override
    public String getDefaultStringValue() {
        return defaultStringValue;
    }

    @Override
    public Object getDefaultObjectValue() {
        return defaultObjectValue;
    }

    @Override
    public boolean isBoolUsed() {
        return isBoolUsed;
    }

    @Override
    public boolean isDefaultBooleanValue() {
        // Returns the same field as getDefaultBooleanValue; both give false for constants whose
        // default is not a boolean.
        return defaultBooleanValue;
    }

    @Override
    public boolean isFloatUsed() {
        return isFloatUsed;
    }

    @Override
    public boolean isIntUsed() {
        return isIntUsed;
    }

    @Override
    public boolean isLongUsed() {
        return isLongUsed;
    }

    @Override
    public boolean isObjectUsed() {
        return isObjectUsed;
    }

    @Override
    public boolean isStringUsed() {
        return isStringUsed;
    }

    ServerEndpoint(int defaultValue) {
        this.defaultIntValue = defaultValue;
        this.isIntUsed = true;
    }

    ServerEndpoint(long defaultValue) {
        this.defaultLongValue = defaultValue;
        this.isLongUsed = true;
    }

    /**
     * A null argument also resolves to this constructor, since String is more specific than
     * Object.
     */
    ServerEndpoint(String defaultValue) {
        this.defaultStringValue = defaultValue;
        this.isStringUsed = true;
    }

    ServerEndpoint(float defaultValue) {
        this.defaultFloatValue = defaultValue;
        this.isFloatUsed = true;
    }

    /**
     * Chosen when no other constructor applies without boxing. A boxed Integer argument, for
     * example, lands here rather than in the int constructor, because overload resolution tries
     * subtyping matches before unboxing ones.
     */
    ServerEndpoint(Object defaultObjectValue) {
        this.isObjectUsed = true;
        this.defaultObjectValue = defaultObjectValue;
    }
}
