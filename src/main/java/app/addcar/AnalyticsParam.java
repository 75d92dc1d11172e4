/*
 * Wraps one name/value android Pair as a parameter of an analytics event, and defines the
 * parameter-name strings callers pass in. EventBuilder creates one instance per added pair. The
 * wrapper stores the pair reference and hands the same reference back from getPair.
 */
package app.addcar;

import android.util.Pair;

public class AnalyticsParam
{
    public static final String ACTION_ADD = "Add";
    public static final String ACTION_EDIT = "Edit";
    public static final String ACTION_RENEW = "Renew";
    /**
     * ACTION_RENEW and ACTION_RENEW_2 hold the same string, so the emitted value cannot show which
     * constant was used.
     */
    public static final String ACTION_RENEW_2 = "Renew";
    /**
     * Names mix camelCase, such as buttonId, with snake_case, and has_GPS mixes case. The builder
     * stores each string unchanged, so changing a string's case changes the emitted name.
     */
    public static final String ALLEGRO_PATH_TYPE = "allegroPathType";
    public static final String ALLOW_FERRIES = "allow_ferries";
    public static final String ALLOW_PAIDROADS = "allow_paidroads";
    public static final String AD_ID = "ad_id";
    public static final String AUTHORIZATION_TYPE = "authorization_type";
    public static final String BUTTON_ID = "buttonId";
    public static final String CHOSEN_ROAD = "chosen_road";
    public static final String CHOSEN_ROAD_ID = "chosen_road_id";
    public static final String CLICKED_VIEW = "clicked_view";
    /**
     * COUPON_ID_1 and COUPON_ID_2 both equal AnalyticsEvent.COUPON_ID_KEY, so all three produce
     * the same parameter name.
     */
    public static final String COUPON_ID_1 = "coupon_id";
    public static final String COUPON_ID_2 = "coupon_id";
    public static final String COUPON_TIMESTAMP = "coupon_timestamp";
    public static final String COUPON_USER_ID = "coupon_user_id";
    public static final String CONNECT_CONNECTED = "connect_connected";
    public static final String CURRENT_SCREEN = "current_screen";
    public static final String DAYS_LEFT = "days_left";
    public static final String DRIVE_TO_LATITUDE = "drive_to_latitude";
    public static final String DRIVE_TO_LONGITUDE = "drive_to_longitude";
    public static final String ERROR = "error";
    public static final String ERROR_INFO = "error_info";
    public static final String ERROR_TYPE = "error_type";
    public static final String EVENT_PLACE = "event_place";
    public static final String FOUND = "found";
    public static final String FROM_TO = "from_to";
    public static final String GPS_EVENT_TYPE = "gps_event_type";
    public static final String GPS_IN_BACKGROUND = "gps_in_background";
    public static final String HAS_GPS = "has_GPS";
    public static final String HAS_INTERNET = "has_internet";
    public static final String HAS_VEHICLE = "has_vehicle";
    public static final String ID = "id";
    public static final String INFORM_CANCEL_TIME = "inform_cancel_time";
    public static final String INFORM_INTERACTION_TYPE = "inform_interaction_type";
    public static final String INFORM_POI_DISTANCE = "inform_poi_distance";
    public static final String INFORM_POI_ID = "inform_poi_id";
    public static final String INFORM_POI_LATITUDE = "inform_poi_latitude";
    public static final String INFORM_POI_LONGITUDE = "inform_poi_longitude";
    public static final String INFORM_POI_TYPE = "inform_poi_type";
    public static final String INFORM_SCREEN_TYPE = "inform_screen_type";
    public static final String INFORM_TIMESTAMP = "inform_timestamp";
    public static final String INFORM_UNDERCOVER_NAME = "inform_undercover_name";
    public static final String INFORM_USER_LATITUDE = "inform_user_latitude";
    public static final String INFORM_USER_LONGITUDE = "inform_user_longitude";
    public static final String LAST_LOCATION_LATITUDE = "last_location_latitude";
    public static final String LAST_LOCATION_LONGITUDE = "last_location_longitude";
    public static final String LAST_LOCATION_SPEED = "last_location_speed";
    public static final String LOCATION = "location";
    public static final String MAIL_ADS = "mail_ads";
    public static final String MAP_POI_ID = "map_poi_id";
    public static final String MAP_POI_TYPE = "map_poi_type";
    public static final String NAVIGATION_SOURCE = "navigation_source";
    public static final String NEARBY_MAP_TYPE = "nearby_map_type";
    public static final String NEW_MAP_ENABLED = "new_map_enabled";
    public static final String NEWSLETTER = "newsletter";
    public static final String NOTIFICATIONS_CATEGORY = "notifications_category";
    public static final String NOTIFICATIONS_ID = "notifications_id";
    public static final String OC_DATE = "oc_date";
    public static final String PREVIOUS_SCREEN = "previous_screen";
    public static final String POLICE_INFO_VIEW_TYPE = "police_info_view_type";
    public static final String POLICE_QUESTION_ID = "police_question_id";
    public static final String PRODUCTION_YEAR = "production_year";
    public static final String PUSH_SUMMARY_TYPE = "push_summary_type";
    public static final String QUESTION_ID = "question_id";
    public static final String QUESTION_VIEW = "question_view";
    public static final String SCREEN_HEIGHT = "screen_height";
    public static final String SCREEN_WIDTH = "screen_width";
    /**
     * SOURCE_1 to SOURCE_3 share one string, as do TIMESTAMP_1 and TIMESTAMP_2 below. Using
     * several of them on one builder adds several params with the same name.
     */
    public static final String SOURCE_1 = "source";
    public static final String SOURCE_2 = "source";
    public static final String SOURCE_3 = "source";
    public static final String START_ADVERT_ID = "start_advert_id";
    public static final String TAB_TYPE = "tab_type";
    public static final String TIMESTAMP_1 = "timestamp";
    public static final String TIMESTAMP_2 = "timestamp";
    public static final String TOOLTIP_TEXT = "tooltip_text";
    public static final String USER_SPEED = "user_speed";
    public static final String VEHICLE_BRAND = "vehicle_brand";
    public static final String VEHICLE_MODEL = "vehicle_model";
    public static final String ALNOZA_CARD = "alnoza_card";
    public static final String WAITING_TIME = "waiting_time";
    public static final String YU_STATUS = "yu_status";
    /**
     * A raw Pair, so any first and second types fit. EventBuilder puts a String first in every
     * path except addPairs.
     */
    private Pair pair;

    /**
     * Stores the given pair reference without copying or checking it, so a null pair is kept as
     * null.
     */
    public AnalyticsParam(Pair pair)
    {
        this.pair = pair;
    }

    /**
     * Returns the same object the constructor received.
     */
    public Pair getPair()
    {
        return this.pair;
    }
}
