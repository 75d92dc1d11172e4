/*
 * Defines a fixed set of preference keys, each carrying one default value whose Java type is fixed
 * by which constructor the constant's argument selects. Each of the six constructors stores its
 * argument in the matching default field and sets the matching is...Used flag. Every constant
 * therefore has exactly one flag set, and its other default fields keep Java's zero values (0, 0L,
 * 0f, false or null). Code working through the PreferenceKey interface can check the flags to
 * learn which typed getter holds the real default, then read it. The private fields are assigned
 * only in the constructors, once when the enum class initializes, and are never reassigned.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.Arrays;

import pl.lorletix.libraries.preferences.models.AchievementPushModel;
import pl.lorletix.libraries.preferences.prefobjects.FacebookDownloadedAvatarUserList;
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;

import app.analytics.usage.UsageAnalyticsPackage;
import app.backup.model2.BackupRouteModel;
import app.backup.model2.CommentedRestaurantsModel;
import app.backup.model2.DriveStatistics;
import app.backup.model2.FuelOrder;
import app.backup.model2.IgnoredRestaurantsModel;
import app.backup.model2.OfferList;
import app.backup.model2.ParameterValue;
import app.backup.model2.RouteOptimizationMode;
import app.backup.model2.SearchArea;
import app.backup.model2.Sensitivity;
import app.backup.model2.SentPoiRecord;
import app.backup.model2.ShownCoupons;
import app.backup.model2.ShownPoisModel;
import app.backup.model2.TimedValueList;
import app.backup.model2.TrafficInfo;
import app.backup.model2.ViewSize;
import app.model.promo.capping.CappingStore;
import app.model.promo.capping.IdList;
import app.model.promo.capping.IgnoredViewStore;
import app.model.promo.tooltip.TooltipItems;

/**
 * The static type of each constant's argument picks the constructor: false picks the boolean one,
 * 0 the int one, 0L the long one, 0.5f the float one and a quoted literal the String one. Any
 * other value, including arrays and model objects, goes to the Object one.
 */
public enum PreferenceKey2 implements PreferenceKey {

    //Android application configuration
    APP_GCM_KEY(""),
    APP_CLOSE_WITHOUT(false),
    APP_SAVE_BATTERY(false),
    APP_AUTO_RUN(false),
    APP_DRIVE_DETECT(false),
    APP_LANGUAGE(false),
    APP_HOT_WORD_ENABLED(false),
    APP_GO_TO_MAP(true),

	/**
	 * The L suffix sends this value to the long constructor; a bare 0 would be stored as an int
	 * default instead, leaving getDefaultLongValue at 0 and isLongUsed false.
	 */
	APP_UNREGISTERED_LAST_TIME(0L),
    SCREEN_MODE(0),

    SCREEN_PART_DIM_SHINE_POI(true),
    SCREEN_PART_DIM_SHINE_NAVI(true),

    APP_VERSION(-1),
    DASHBOARDPACK_VERSION(-1),

    TUTORIAL_SHOWED(false),

    //Map app configuration
    MAP_COLOR_SCHEME(0),
    MAP_TYPE_VECTOR(true),
    MAP_AUTO_MODE(true),
    MAP_ROTATING(true),
    MAP_TRAFFIC_COLOR(true),
    NAVI_SHOW_TRAFFIC_WHEN_NAVI(false),

    NOTE_GPS_SAVE_ALERT(true),


    MAP_CACHE_CLEARED_FOR_VERSION(0),

    //Map app  Parameters
    MAP_FULL_SCREEN(false),
    @Deprecated
    MAP_AUTO_ZOOM(true),
    NEW_MAP_AUTO_ZOOM(true),
    MAP_AUTO_DAY_NIGHT_MODE(true),
    MAP_BUILDINGS_3D(true),
    /**
     * The f suffix makes this a float, so getDefaultFloatValue returns 14.0 and isFloatUsed is
     * true. Without it, 14.0 would be a double, which cannot narrow to float implicitly and would
     * instead be boxed to Double and go to the Object constructor.
     */
    MAP_ZOOM(14.0f),
    MAP_DAY_MODE(true),
    MAP_RESTRICTION_MODE(false),
    /**
     * These style addresses use the String constructor; each 2D/3D and day/night key here has a
     * _BETA twin just below that uses the same file name on a separate host.
     */
    MAP_2D_DAY("https://map.tiles.example/v2/style/Base_2D_Day_1.json"),
    MAP_2D_NIGHT("https://map.tiles.example/v2/style/Base_2D_Night_1.json"),
    MAP_3D_DAY("https://map.tiles.example/v2/style/Base_3D_Day_1.json"),
    MAP_3D_NIGHT("https://map.tiles.example/v2/style/Base_3D_Night_1.json"),
    MAP_2D_DAY_BETA("https://beta.map.tiles.example/v2/style/Base_2D_Day_1.json"),
    MAP_2D_NIGHT_BETA("https://beta.map.tiles.example/v2/style/Base_2D_Night_1.json"),
    MAP_3D_DAY_BETA("https://beta.map.tiles.example/v2/style/Base_3D_Day_1.json"),
    MAP_3D_NIGHT_BETA("https://beta.map.tiles.example/v2/style/Base_3D_Night_1.json"),
    MAP_BUTTON_MARGIN(false),
    MAP_DELETE_DATA_FILES_RESUME(false),
    MAP_CHANGE_EMAIL(""),
    MAP_SPEED_LIMIT(true),
    MAP_LAST_UPDATE(1455629217000L),
    MAP_TUTORIAL_SHOWN(false),

    //Map App UI
    @Deprecated
    MAP_BOX_ANIMATION_ENABLED(false),
    MAP_BOX_NEW_ANIMATION_ENABLED(true),
    MAP_AUTO_TILT(true),
    MAP_AUTO_LANGUAGE(false),
    @Deprecated
    MAP_COVID_ALERT(false),
    @Deprecated
    MAP_COVID_TOOLTIP_SHOWN(false),

    //Navi  configuration
    NAVI_ROUTE_TYPE(2),
    NAVI_TOLL(true),
    NAVI_FERRY(true),

    ANDROID_AUTO_PREVIOUS_NAVI_TOLL(true),

    ANDROID_AUTO_PREVIOUS_NAVI_FERRY(true),
    NAVI_AUTOMATIC_NAVIGATION_ENDING(false),
    NAVI_HIGHWAYS(true),
    NAVI_VOICE_MESSAGE(true),
    NAVI_TIME_DISTANCE_TO_WAYPOINT(false),
    NAVI_LAST_CITY_NAME(false),
    NAVI_TIME_MODE(0),
    /**
     * The model instance is created once while the enum initializes, and getDefaultObjectValue
     * hands back that same instance on every call. Changing its contents therefore changes the
     * default seen by every later caller, which holds for every object default in this enum.
     */
    NAVI_BACKUP_ROUTE_NEW(new BackupRouteModel()),
    @Deprecated
    NAVI_ARRIVAL_TIME_FIRST(false),
    NAVI_BOTTOM_PAIR_TYPE(0),


    //Sound  Parameters
    SOUND_POI_BEEP(true),
    SOUND_POI_DOUBLE_BEEP(true),
    SOUND_CONNECTION_ERROR(false),
    SOUND_NO_GPS(false),
    SOUND_MODE(1),
    SOUND_TTS_ENABLED(false),
    SOUND_TTS_ALLOWED(false),
    @Deprecated
    SOUND_SPEED_LIMIT_EXCEED_TOLERANCE(9),
    SOUND_USER_CHOICE(false),
    SOUND_VOLUME_MODIFICATOR(100),
    SOUND_MUSIC_VOLUME_MODIFICATOR(0),
    SOUND_MUSIC_VOLUME_CHANGED(false),
    SOUND_TTS_DIALOG_SHOWN(false),

    /**
     * 0.92F and 1.02F are float literals, so both TTS keys use the float constructor, while their
     * int, long and boolean slots stay at zero or false.
     */
    TTS_SPEED(0.92F),
    TTS_PITCH(1.02F),


    @Deprecated
    SPEED_LIMITS_SOUND(true),
    NEW_SPEED_LIMIT_SOUND(0),
    NEW_SPEED_LIMIT_TOLERANCE(9),

    DISABLE_DIALOG_NO_TTS_INSTALLED(false),

    //Bluetooth  Parameters
    BLUETOOTH_AUTORUN(true),
    @Deprecated
    BLUETOOTH_AUTOCLOSE(true),
    BLUETOOTH_AUTOCLOSE_TYPE(-1),

    //Developer  Parameters
    DEVELOPER_GUNSHOT(false),
    DEVELOPER_SOUND_OFF(false),
    DEVELOPER_MESSAGE_TYPE(false),
    DEVELOPER_CRASH_AFTER_SHUTDOWN(true),
    DEVELOPER_WAYPOINT_DISTANCE(100),
    DEVELOPER_WAYPOINT_RADIUS(100),


    //Poi  Parameters
    DEBUG_POI_NON_ADVERT_ON(true),
    DEBUG_PROFIAUTO_ON(true),
    DEBUG_PETROL_STATIONS_ON(true),
    SHOW_NEW_POI_DIALOG(true),
    MENU_GROUP_1(true),
    MENU_GROUP_2(true),
    MENU_GROUP_3(false),

    INFORM_EXTENDED_NOTIFY(false),
    PORTAL_ACCOUNT_EXISTS(false),

    /**
     * A bare 0 picks the int constructor, so this default lives in defaultIntValue and isLongUsed
     * stays false.
     */
    USER_RATING_TIMESTAMP(0),
    USER_RATING(0),

    ALNOZA_BENEFICENT_PERCENT(0),

    IS_USER_LOGGED_IN(false),
    OVERLAY_AWARE_CONFIG_CHANGE_INFORM_STATUS(0L),

    @Deprecated
    USER_EVLANOR(false),

    STATISTICS_DOWNLOADED(false),
    OBD_SIM_TRACK_SAMPLES(0),


    SHOW_CONTEXT_HELP_START_SCREEN(true),

    NOTIFY_X(-1),
    NOTIFY_Y(-1),
    NOTIFY_VIEW(true),
    NOTIFY_SPEEDMETER_VIEW(true),
    ATTRACT_FLOATING_ICON(false),

    /**
     * Both -1L and 300000L are long literals, so these dashboard timing keys are read through
     * getDefaultLongValue.
     */
    DASHBOARD_LAST_REFRESH_TIME(-1L),
    DASHBOARD_REFRESH_TIME(300000L),
    DASHBOARD_DOWNLOADED_FOR_REGISTERED(true),
    DASHBOARD_LAST_ACTIVITY(1),

    DVR_REC_STARTED(false),
    DVR_DEMO_MODE(false),
    DVR_SHARE_ACCEPT(false),
    DVR_VIDEO_OVERRIDE_WARNING_ENABLED(true),

    BIZNES_CUSTOMERS_LAST_UPDATE_TIME(-1L),

    TRACK_STATISTICS_ENABLED(false),
    TOTAL_DISTANCE(-1),
    TODAY_DISTANCE(-1),

    @Deprecated
    TOTAL_DISTANCE_TO_SEND(-1),
    @Deprecated
    SENT_TOTAL_DISTANCE_DB(-1),
    DISTANCE_ACHIEVEMENT_ID(-1),

    CARPARKS_INDEX_FILE_SIZE(0L),
    CARPARKS_INDEX_FILE_LAST_UPDATE(0L),
    TEST_CODE(""),

    SCREEN_KEYGUARD(true),


    PHONE_CALL_SOUND_OFF_SETTINGS(false),
    PHONE_CALL(false),
    MUTE_BACKGROUND_SOUND(true),
    PLAY_AUDIO_VIA_BLUETOOTH(true),
    BLUETOOTH_SOUND(false),
    BLUETOOTH_SOUND_SESSION(false),
    BLUETOOTH_SOUND_DELAY(0),
    SOUND_CHANNEL(3),

    ACTION_CONFIRMATION(true),

    //hud config
    @Deprecated
    HUD_TUTORIAL_SHOWN(false),
    HUD_SAVED_ORIENTATION(0),

    CAR_SCAN_RULES_ACCEPTANCE(false),
    SPEED_LIMIT_TIP_SHOWED(false),

    WIDGET_STATISTICS_EXTENDED_DATA_TIME(0L),
    CACHE_WIPED(false),
    AUTONAVIGATE_LATITUDE(""),
    AUTONAVIGATE_LONGTITUDE(""),

    NO_ADD(false),

    SECTION_POI_TICKET_CAMPAIGN_LAST_SEEN_ACHIEVEMENT(0),
    BETA_DIALOG_SHOWN_IN_THIS_VERSION(false),

    //OBD
    OBD_LAST_TRACK_DATE_START_IN_SECONDS(0L),
    OBD_LAST_SAMPLE_DATE_IN_SECONDS(0L),
    OBD_LAST_TRACK_ID(""),
    /**
     * The coordinates here are String defaults of "0" and are read through getDefaultStringValue,
     * not through a numeric getter; LAST_LOCATION_LATITUDE further down defaults to the empty
     * string instead.
     */
    OBD_LAST_START_PLACE_COORD_LAT("0"),
    OBD_LAST_START_PLACE_COORD_LON("0"),
    OBD_CURRENT_PLACE_COORD_LAT("0"),
    OBD_CURRENT_PLACE_COORD_LON("0"),
    OBD_LAST_PROTOCOL(1),
    IS_OBD_VIRGIN(true),
    APP_PREFERENCES_OBD_PROTOCOL(0),
    OBD_SHOW_CONNECTED_DIALOG(false),
    OBD_SHOW_CONNECT_ON_MAP(false),
    OBD_SHOW_MANGE_BUTTON(false),
    OBD_SYNCHRO_FINISHED(false),//end OBD SECTION


    //Gamification
    GAMIFICATION_PROFILE_POINTS(-1),
    GAMIFICATION_SYNC_LAST_TIMESTAMP(-1L),
    GAMIFICATION_RANKING(0),

    //Backup
    BACKUP_INIT_FINISHED(false),
    BACKUP_LAST_SEND_TIMESTAMP(-1L),
    BACKUP_LAST_MANUAL_SEND_TIMESTAMP(-1L),
    BACKUP_SEND_REQUEST_FAILED(false),
    BACKUP_SYNC_ENABLED(true),
    BACKUP_GET_REQUEST(false),
    BACKUP_SEND_REQUEST(false),

    AUTOCONFIGURATION_DIALOG_TIMESTAMP(-1L),

    RECOMMENDATION_COUNT(0),

    LAST_LOCATION_LATITUDE(""),
    LAST_LOCATION_LONGTITUDE(""),
    LAST_LOCATION_TIME(""),

    JSON_TRACK_ID(-1),
    CURRENT_SESSION_THANKS_COUNT(0),

    LOCAL_SECTION_COUNT(0),

    //Activity Recognition
    ACTIVITY_RECOGNITION_AUTORUN(true),
    ACTIVITY_RECOGNITION_AUTORUN_DIALOG_SHOWED(false),
    /**
     * Like USER_RATING_TIMESTAMP, this key is given a bare 0, so it is an int key despite its
     * timestamp name; only an L-suffixed value would make it a long key.
     */
    ACTIVITY_RECOGNITION_LAST_TIMESTAMP_IN_MILIS(0),

    URL_POI_ON_START(""),
    URL_START_FLAG(false),

    /**
     * The constructor chosen here follows the declared return type of Sensitivity's getValue, for
     * example int or float. Evaluating the call while this enum initializes also forces
     * Sensitivity to initialize first.
     */
    VOICE_SPEECH_THRESHOLD(Sensitivity.NORMAL.getValue()),
    LAST_ACTIVITY_SEND(0L),
    B_A_UPDATE_FILE(-1L),
    ENABLE_AUTO_CONNECTING_TO_PELNODEX_CONNECT(false),

    LIKE_US_BUTTON_WEEK_AFTER_LOGIN(0L),

    LAST_ACTIVITY_CONDITION_AUTOSTOP(0L),
    LAST_USED_TRACK_SIMULATOR(""),

    /**
     * Both -1L values are passed to the SentPoiRecord constructor; the resulting record itself is
     * stored through the Object constructor.
     */
    STATISTICS_LAST_ADS_POI_IN_NEIGHBOURHOOD(new SentPoiRecord(-1L, -1L)),


    LOCAL_DRIVE_STYLE_YU(new DriveStatistics(-1L)),
    LAST_ANNUAL_NOTIFICATION(new AchievementPushModel()),
    REDBULL_DID_USER_COLLECT_HIS_CAN_DECEMBER(false),
    REDBULL_SOUND_TIMESTAMP(-1L),
    COFFEE_ACCEPTED_TERMS(false),
    HESTIA_ACCEPTED_TERMS(false),
    HESTIA_WEEK_NUMBER(-1),
    HESTIA_NEXT_UPDATE_TIMESTAMP(0L),
    HESTIA_SHOW_COUNT(0),
    REMOTE_CONF_LENGTH(-1L),
    REMOTE_CONF_JSON(""),
    PROCESSES_LOG(""),

    LAST_TIME_OF_CHECKED_UPDATE(0L),
    LAST_TIME_OF_USER_ACTION(0L),
    ERROR_CHECKED_UPDATE(-1),
    SKIPPED_CHECKED_UPDATE(-1),
    LAST_CHECKED_VERSION(0),

    APP_START_TIME(0L),
    COFFEE_APP_STOP_TIME(0L),
    APP_DIFFERENCE_TIME(0L),


    THANKS_COUNT_MESSAGES(0),
    COFFEE_ASSIGNED_TIME(0L),
    COFFEE_COUPON_DIALOG_SHOWED(false),
    COFFEE_COUPON_ASSIGNED_AND_VISITED(false),
    /**
     * This is the four-letter string "null", not a null reference, so getDefaultStringValue
     * returns a non-null String for this key.
     */
    JALMEVIO_CONFIGURATION_TEXTS("null"),

    THANKS_MESSAGE_LAST_CONFIRM(0L),
    CURRENT_DROPLETS(0),
    SYNCHRONIZE_DROPLETS_FROM_HOMEVIEW(0),
    DROPLET_TOOK_WEEK(-1),


    @Deprecated
    DROPLET_ACTION_USER(false),
    @Deprecated
    COFFEE_ACTION_USER(false),
    SCHOOL_ACTION_USER_V2(false),

    COUPONS_SHOWED_LIST(new ShownCoupons()),

    RENEWALS_POLICY_LIST(new OfferList()),

    PREVIOUS_CUSTOM_NOTIFICATION_ID(100001),

    ANALYTICS_YU_VISITED_EVENT_DISPATCHED(false),
    APP_CACHE_CLEARED_FOR_VERSION(0),

    LAPKI_NA_KIEROWNICY_SHOW(true),
    LAPKI_NA_KIEROWNICY_FACT(0),

    CUK_INSURER_ID(-1),
    CUK_DRIVING_LICENSE(-1),

    @Deprecated
    COUPONS_NOTIFICATIONS_ONE_TIME_RESET(false),
    PRO_TUTORIAL_SHOWED(false),
    ADVERTISING_ID_TAG(""),
    FCM_TOKEN(""),
    FCM_SEND_TOKEN(""),
    HCM_TOKEN(""),
    HCM_SEND_TOKEN(""),
    PRO_HOME_PLACE(""),
    PRO_WORK_PLACE(""),
    MY_CAR_VISITED(false),
    MIUI_ENERGY_MANAGEMENT_SETTINGS_SHOWED(false),
    MIUI_POPUP_SETTINGS_SHOWED(false),
    FORCE_UPDATE_APP(false),
    SCREEN_ORIENTATION_SYSTEM(true),
    CYRILLIC_DIALOG(false),

    LAST_CRASH_TIME(-1L),

    ADMOB_AUTO_REFRESH_ENABLED(true),
    PREF_MESSAGE_LAST_CONFIRM(0L),
    RESUME_FILE_NAME(""),

    SPEECH_RECOGNIZE_VERSION(-1),
    TLS_VERSION(-1),
    MAPBOX_VERSION(-1),
    LAST_VERSION_TERMS(false),

    TRACK_STATS_RUNNING(false),
    TRACK_STATS_START(0L),
    TRACK_STATS_STOP(0L),
    TRACK_STATS_DISTANCE(0f),
    TRACK_STATS_AVG_SPEED(0f),

    KEY_PREF_PERSPECTIVE(false),
    @Deprecated
    REGISTRATION_INFO_SHOWED_FOR_UNREGISTERED(false),
    POLICY_DIALOG_SHOWN(false),

    USER_REGISTERED_ANALYTICS(false),


    YU_ADD_CAR_DIALOG_SHOWED(false),
    YU_OFFER_FIRST_TIME(false),
    YU_INSURANCE_DISCOUNT_DIALOG_SHOWED(false),
    YU_INSURANCE_DISCOUNT_NO_CAR_DIALOG_SHOWED(false),
    YU_INSURANCE_DISCOUNT_SESSION_BLOCK(false),
    YU_INSURANCE_DISCOUNT_NOTIFICATION_SHOWED(false),
    PELNODEX_ALERT_NOTIFICATION_SHOWED(false),

    SCAN_CAR_DIALOG_SHOWED(false),

    BLABLA_AD_DAYS_LEFT(3),
    BLABLA_AD_LAST_TIME_SHOWN(0L),
    FORCE_REGISTER_TIME(0L),

    @Deprecated
    EUROPE_ACTIVITY_SHOWED(false),


    LANGUAGE_ACTIVITY_SHOWED(false),
    SCHOOL_JOIN_ACTIVITY_SHOWEDD(false),


    DROPS_THRESHOLD(101),


    /**
     * Arrays.asList gives a fixed-size list backed by an array; copying it into a new ArrayList
     * yields a resizable list of 1, 2, 3, 4. That list is handed to FuelOrder, whose instance then
     * goes through the Object constructor.
     */
    GAS_TYPE_ORDER_N(new FuelOrder(new ArrayList<>(Arrays.asList(1, 2, 3, 4)))),

    GAS_PB95_MEDIUM(4.8f),
    GAS_ON_MEDIUM(5.0f),
    GAS_LPG_MEDIUM(2.2f),
    GAS_EV_MEDIUM(0.5f),

    YU_INSURANCE_WAS_IN_SECOND_STEP(false),
    YU_IS_OC(true),
    YU_CORRESPONDENCE_CHECKED(false),
    YU_INSURANCE_WAS_INFORMED_ABOUT_RENEWAL(false),
	YU_MAINTENANCE_DIALOG_TIME(0L),
    GPS_GOOGLE_DIALOG_COUNTER(0),
    DASHBOARD_IMAGE_CONFIGURATION(""),
    UPDATE_TIMESTAMP_NOT_WORKING_DAYS(0L),

    YU_BOK_DIALOG_COUNTER(0),
    /**
     * An array is an Object, so these seven vehicle keys use the Object constructor. Each shared
     * default has zero slots, so nothing can be written into it.
     */
    VEHICLE_MARKS_2(new ParameterValue[0]),
    VEHICLE_MODELS_2(new ParameterValue[0]),
    VEHICLE_BODIES_2(new ParameterValue[0]),
    VEHICLE_DOORS_2(new ParameterValue[0]),
    VEHICLE_YEARS_2(new ParameterValue[0]),
    VEHICLE_CAPACITY_2(new ParameterValue[0]),
    VEHICLE_FUEL_2(new ParameterValue[0]),
    /**
     * An int array, unlike an int literal, goes to the Object constructor, so isIntUsed stays
     * false and the empty array is read through getDefaultObjectValue.
     */
    VEHICLE_SELECTED(new int[0]),
    VEHICLES_FOUND(0),
    VOICE_RECORDING_REPORT_ENABLED(false),
    SHOW_YU_WELCOME_DIALOG(false),
    WRITE_EXTERNAL_STORAGE(false),
    DIALOG_OVERLAY_COUNT(0),
    DIALOG_ACCERSIBILITY_COUNT(0),

    ONE_TIME_ACTION_VERSION(0),
    STATISTIC_SCAN_DATE(0L),
    BBC_CONFIGURATION(""),
    LAST_ROUTE_ID(0L),

    ANIMATIONS_ONE_TIME_OFF(true),

    EVLANOR_QUIZ_RULES_ACCEPTED(false),
    MAP_CLEAR_ONE_TIME(true),
    /**
     * ordinal() returns an int, so this key stores AUTO's position within RouteOptimizationMode in
     * the int slot. Reordering that enum's constants changes this default; if AUTO were declared
     * first, for example, the default would become 0.
     */
    BATTERY_SAVE_MODE(RouteOptimizationMode.AUTO.ordinal()),
    @Deprecated
    ADJUST_DISPLAY_SIZE(true),
    /**
     * The same ordinal rule applies here, with ViewSize.DEFAULT's position used for both
     * display-size keys.
     */
    @Deprecated
    MAIN_DISPLAYING_SIZE(ViewSize.DEFAULT.ordinal()),
    @Deprecated
    FLOATING_DISPLAYING_SIZE(ViewSize.DEFAULT.ordinal()),

    DEVELOPER_COFFEE_SHOWED(false),
    LAST_BACKUP_VERSION(0),
    FACEBOOK_AVATAR_SHOULD_DOWNLOAD(false),

    /**
     * The empty Integer array is wrapped in an IdList, and the IdList instance is what the Object
     * constructor stores.
     */
    IGNORED_STARTUP_VIEWS(new IdList(new Integer[0])),

    APP_AUTO_RUN_GMAPS(true),
    INSIDE_VEHICLE(false),
    GMAPS_FOREGROUND(false),
    IGNORED_RESTAURANTS_LIST(new IgnoredRestaurantsModel()),
    COMMENTED_RESTAURANTS_LIST(new CommentedRestaurantsModel()),
    GLIDE_CACHE_CLEAN_TIME(0L),

    KIOSK_INSTALMENT_FILTER(false),
    KIOSK_AC_FILTER(false),
    KIOSK_VEHICLE_ID(0L),
    KIOSK_NOTIFICATION_TYPE(0),

    CURRENT_NIGHT_MODE(-1),
    APPLICATION_STYLE(-1),
    KIOSK_SHOW_CONTACT_BUTTON(false),
    KIOSK_CONTEST_ACCEPTED(false),
    KIOSK_CONTEST_SHOW(false),
    KIOSK_SEARCHING_TIMER(0L),
    KIOSK_FIRST_APP_LAUNCH_FORCED(false),

    VEHICLE_HISTORY_REFRESH_TIMESTAMP(0L),
    LAST_GEOFENCE_LOCATION(new SearchArea()),
    LAST_GEOFENCE_NOTIFICATION_TIME(0L),
    NOTIFIED_GEOFENCES(new TimedValueList()),

    MOTO_SEEN_TERMS(false),
    //Autopay
    AUTOPAY_USER_TOKEN(""),
    AUTOPAY_USER_UUID(""),
    AUTOPAY_LAST_NOTIFICATION(0L),
    AUTOPAY_LAST_NOTIFICATION_PROMOTION(0L),
    AUTOPAY_PROMOTION_NOTIFY(true),
    KIOSK_PROMO_DIALOG_BLOCK(false),
    GAMIFICATION_LAST_SENT(0L),
    APP_AUTO_RUN_ANDROID_AUTO(true),
    LAST_PERMISSION_REQUEST(0L),
    BOTTOM_TOOLTIP(new TooltipItems()),

    JALMEVIO_BANNER_IS_SHOWN(false),

    /**
     * Long.MIN_VALUE is a long constant, so the long constructor stores -9223372036854775808, the
     * smallest long, as this key's default.
     */
    BIRTHDAY(Long.MIN_VALUE),
    GENDER(3),

    USAGE_ANALYTICS_PACKAGE(new UsageAnalyticsPackage()),

    ADVERT_AUDIO_PLAY_TIME(0L),

    CAPPING_STARTUP_VIEW_USER(new CappingStore()),
    IGNORED_STARTUP_VIEW_USER(new IgnoredViewStore()),

    PELNODEX_ALERT_CONNECTED(false),

    ETOLL_LAST_REG_NUM(""),

    DASHBOARDPACK_SPOTLIGHT(0L),
    DASHBOARDPACK_NOTIFICATION_OVERLAYS(0L),
    DASHBOARDPACK_NOTIFICATION_BACKGROUND_LOCALIZATION(0L),
    DASHBOARDPACK_NOTIFICATION_BATTERY_OPTIMISATION(0L),
    DASHBOARDPACK_NOTIFICATION_BLUETOOTH(0L),

    POIS_SHOWN_LIST(new ShownPoisModel()),

    TRAFFIC_INFO_POIS_SHOWN_LIST(new TrafficInfo()),

    DASHBOARDPACK_CHANGED_CARD_ORDER(false),

    RADIO_LAST_LIKED_TRACK(""),
    RADIO_PROMOTION_LAST_PLAYED_AT(0L),
    RADIO_INTRO_CANT_BE_PLAYED(false),

    // Keys of the older common screens and services
    APP_ACTIVITY_STARTED(false),
    APP_CAN_INITIALIZE(false),
    APP_DVR_MODE(0),
    APP_ORIENTATION_TYPE(0),
    CAR_HISTORY_RESEND(false),
    CAR_HISTORY_PAST_TRIES(0),
    DEVELOPER_SIMULATOR(false),
    DVR_FOLDER(""),
    DVR_PROFILE(0),
    DVR_QUALITY(0),
    DVR_RESOLUTION(0),
    DVR_REC_AUDIO(true),
    DVR_REC_AUTO(false),
    DVR_SAVE_AUTO(false),
    DVR_SAVE_MIN(1),
    DVR_SDCARD_SAVE(false),
    DVR_SHUTTER_SOUND(true),
    // Space limits in megabytes
    DVR_SPACE_FILES_SAVED(1024),
    DVR_SPACE_FILES_TEMP(1024),
    DVR_USER_SETTINGS(false),
    /**
     * The empty ArrayList is built only once along with the enum, so every read of this default
     * reaches the same wrapper around the same list object.
     */
    FACEBOOK_AVATAR_USER_LIST(new FacebookDownloadedAvatarUserList(new ArrayList<String>())),
    LIKE_US_BUTTON_RESPONSE(""),
    NEW_MAP_ENABLED(false),
    PHONE_CALL_SOUND_ON_SETTINGS(false),
    SOUND_STREAM_AUDIO_CHANNEL(3),
    START_SLIDER_SHOWN(false),
    /**
     * The semicolon after this last constant ends the constant list; it is needed because
     * constructors and fields follow.
     */
    VEHICLE_MODEL(new VehicleModel())
    ;

    // Each constructor stores the default for its value type and marks that type as used
    PreferenceKey2(boolean defaultValue) {
        defaultBooleanValue = defaultValue;
        isBoolUsed = true;
    }

    /**
     * Takes int literals and int-valued expressions such as ordinal(). A char or short argument
     * would also widen to this one, since int is the most specific match.
     */
    PreferenceKey2(int defaultValue) {
        defaultIntValue = defaultValue;
        isIntUsed = true;
    }

    /**
     * Takes L-suffixed literals and long constants such as Long.MIN_VALUE.
     */
    PreferenceKey2(long defaultValue) {
        defaultLongValue = defaultValue;
        isLongUsed = true;
    }

    PreferenceKey2(String defaultValue) {
        defaultStringValue = defaultValue;
        isStringUsed = true;
    }

    /**
     * An int literal never reaches this constructor, because an exact int match beats widening to
     * float; only f-suffixed values such as 4.8f land here.
     */
    PreferenceKey2(float defaultValue) {
        defaultFloatValue = defaultValue;
        isFloatUsed = true;
    }

    /**
     * Receives every argument that matches none of the other five, including arrays and model
     * objects. Neither field is read here, so the order of the two assignments has no effect.
     */
    PreferenceKey2(Object defaultObjectValue) {
        isObjectUsed = true;
        this.defaultObjectValue = defaultObjectValue;
    }

    /**
     * Each constant assigns only one of the five primitive and String slots, or else
     * defaultObjectValue. The rest keep Java's defaults, so a getter whose flag is false returns
     * 0, 0f, 0L, null or false rather than failing.
     */
    private float defaultFloatValue;
    private int defaultIntValue;
    private long defaultLongValue;
    private String defaultStringValue;
    private boolean defaultBooleanValue;
    private boolean isBoolUsed;
    private boolean isIntUsed;
    private boolean isLongUsed;
    private boolean isStringUsed;
    private boolean isFloatUsed;
    private Object defaultObjectValue;
    private boolean isObjectUsed;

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
    public Object getDefaultObjectValue(){
        return defaultObjectValue;
    }

    @Override
    public String getDefaultStringValue() {
        return defaultStringValue;
    }

    @Override
    public boolean isBoolUsed() {
        return isBoolUsed;
    }

    @Override
    public boolean isDefaultBooleanValue() {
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
}
