/*
 * Describes an analytics event as an int id plus an ordered list of named parameters, and builds
 * and dispatches it. Callers start with newBuilder(id) and chain the add*, put*, param or list
 * methods. Each of these wraps a name/value pair in an AnalyticsParam and appends it. The caller
 * then either calls build() to get the event or send() to post it through EventBus. The event
 * keeps a reference to its builder's parameter list rather than a copy, so that list is the one
 * store of parameters for every event the builder produces. The int and String constants are the
 * ids and parameter names callers pass in.
 */
package app.addcar;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.events2.EventBus;

public class AnalyticsEvent
{
    /**
     * Event ids, grouped by numeric range. newBuilder accepts any int, so nothing ties an event to
     * this list. A receiver sees only the number from getEventId, never the constant's name.
     */
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_1101 = 1101;
    public static final int CODE_1102 = 1102;
    /**
     * Deprecated ids keep their values and still work with newBuilder; only a compiler warning
     * marks each use.
     */
    @Deprecated
    public static final int CODE_1103 = 1103;
    @Deprecated
    public static final int CODE_1104 = 1104;
    @Deprecated
    public static final int CODE_1105 = 1105;
    public static final int CODE_1106 = 1106;
    @Deprecated
    public static final int CODE_1107 = 1107;
    @Deprecated
    public static final int CODE_1108 = 1108;
    @Deprecated
    public static final int CODE_1109 = 1109;
    @Deprecated
    public static final int CODE_1110 = 1110;
    public static final int CODE_1111 = 1111;
    public static final int CODE_1112 = 1112;
    public static final int CODE_1113 = 1113;
    public static final int CODE_1114 = 1114;
    public static final int CODE_1115 = 1115;
    public static final int CODE_1116 = 1116;
    public static final int CODE_1117 = 1117;
    public static final int CODE_1118 = 1118;
    public static final int CODE_1119 = 1119;
    public static final int CODE_1120 = 1120;
    public static final int CODE_1121 = 1121;
    public static final int CODE_1122 = 1122;
    public static final int CODE_1123 = 1123;
    public static final int CODE_1124 = 1124;
    public static final int CODE_1125 = 1125;
    public static final int CODE_1126 = 1126;
    public static final int CODE_1127 = 1127;
    public static final int CODE_1128 = 1128;
    public static final int CODE_1129 = 1129;
    public static final int CODE_1130 = 1130;
    public static final int CODE_1131 = 1131;
    public static final int CODE_1132 = 1132;
    public static final int CODE_1133 = 1133;
    public static final int CODE_1134 = 1134;
    public static final int CODE_1135 = 1135;
    public static final int CODE_1136 = 1136;
    public static final int CODE_1137 = 1137;
    public static final int CODE_1138 = 1138;
    public static final int CODE_1139 = 1139;
    public static final int CODE_1140 = 1140;
    public static final int CODE_1141 = 1141;
    public static final int CODE_1142 = 1142;
    /**
     * The numbering skips 1143 to 1146 and 1154, so only the listed values have constants.
     */
    public static final int CODE_1147 = 1147;
    public static final int CODE_1148 = 1148;
    public static final int CODE_1149 = 1149;
    public static final int CODE_1150 = 1150;
    public static final int CODE_1151 = 1151;
    public static final int CODE_1152 = 1152;
    public static final int CODE_1153 = 1153;
    public static final int CODE_1155 = 1155;
    public static final int CODE_1201 = 1201;
    public static final int CODE_1202 = 1202;
    public static final int CODE_1301 = 1301;
    public static final int CODE_1302 = 1302;
    public static final int CODE_1303 = 1303;
    public static final int CODE_1304 = 1304;
    public static final int CODE_1305 = 1305;
    public static final int CODE_1306 = 1306;
    public static final int CODE_1307 = 1307;
    public static final int CODE_1401 = 1401;
    public static final int CODE_1402 = 1402;
    public static final int CODE_1403 = 1403;
    public static final int CODE_1404 = 1404;
    public static final int CODE_1405 = 1405;
    public static final int CODE_1406 = 1406;
    public static final int CODE_1407 = 1407;
    public static final int CODE_1501 = 1501;
    public static final int CODE_1502 = 1502;
    public static final int CODE_1503 = 1503;
    public static final int CODE_1550 = 1550;
    public static final int CODE_1551 = 1551;
    public static final int CODE_2101 = 2101;
    public static final int CODE_2102 = 2102;
    public static final int CODE_2103 = 2103;
    public static final int CODE_2104 = 2104;
    public static final int CODE_2105 = 2105;
    public static final int CODE_2106 = 2106;
    public static final int CODE_2107 = 2107;
    public static final int CODE_2108 = 2108;
    public static final int CODE_2109 = 2109;
    public static final int CODE_2201 = 2201;
    public static final int CODE_2202 = 2202;
    public static final int CODE_2203 = 2203;
    public static final int CODE_2204 = 2204;
    public static final int CODE_2205 = 2205;
    public static final int CODE_2206 = 2206;
    public static final int CODE_2207 = 2207;
    public static final int CODE_2301 = 2301;
    public static final int CODE_2302 = 2302;
    public static final int CODE_2303 = 2303;
    public static final int CODE_2304 = 2304;
    public static final int CODE_2305 = 2305;
    public static final int CODE_3001 = 3001;
    public static final int CODE_3002 = 3002;
    public static final int CODE_3003 = 3003;
    public static final int CODE_3004 = 3004;
    public static final int CODE_3011 = 3011;
    public static final int CODE_3021 = 3021;
    public static final int CODE_3041 = 3041;
    public static final int CODE_3101 = 3101;
    public static final int CODE_3102 = 3102;
    public static final int CODE_3103 = 3103;
    public static final int CODE_3104 = 3104;
    public static final int CODE_3201 = 3201;
    /**
     * CODE_3201_B holds the same value as CODE_3201. An event built with either one gives the same
     * getEventId, and a switch cannot list both as separate case labels.
     */
    public static final int CODE_3201_B = 3201;
    public static final int CODE_3203 = 3203;
    public static final int CODE_3204 = 3204;
    public static final int CODE_3401 = 3401;
    public static final int CODE_3402 = 3402;
    public static final int CODE_3403 = 3403;
    public static final int CODE_4101 = 4101;
    public static final int CODE_4102 = 4102;
    public static final int CODE_4103 = 4103;
    public static final int CODE_4104 = 4104;
    public static final int CODE_4105 = 4105;
    public static final int CODE_4201 = 4201;
    public static final int CODE_4202 = 4202;
    public static final int CODE_4203 = 4203;
    public static final int CODE_4204 = 4204;
    public static final int CODE_4205 = 4205;
    public static final int CODE_4301 = 4301;
    public static final int CODE_4302 = 4302;
    public static final int CODE_4303 = 4303;
    public static final int CODE_4304 = 4304;
    public static final int CODE_4305 = 4305;
    public static final int CODE_4306 = 4306;
    public static final int CODE_4307 = 4307;
    public static final int CODE_4401 = 4401;
    /**
     * Equal to CODE_4401, with the same consequences as the 3201 pair above.
     */
    public static final int CODE_4401_B = 4401;
    public static final int CODE_5101 = 5101;
    public static final int CODE_5102 = 5102;
    public static final int CODE_5103 = 5103;
    public static final int CODE_5104 = 5104;
    public static final int CODE_5105 = 5105;
    public static final int CODE_5201 = 5201;
    public static final int CODE_5202 = 5202;
    public static final int CODE_5203 = 5203;
    public static final int CODE_5301 = 5301;
    public static final int CODE_5302 = 5302;
    public static final int CODE_5303 = 5303;
    public static final int CODE_5304 = 5304;
    public static final int CODE_5401 = 5401;
    public static final int CODE_6001 = 6001;
    public static final int CODE_6002 = 6002;
    public static final int CODE_6003 = 6003;
    public static final int CODE_6004 = 6004;
    public static final int CODE_7001 = 7001;
    public static final int CODE_7101 = 7101;
    public static final int CODE_7102 = 7102;
    public static final int CODE_7201 = 7201;
    public static final int CODE_7202 = 7202;
    public static final int CODE_8000 = 8000;
    public static final int CODE_8001 = 8001;
    public static final int CODE_8002 = 8002;
    public static final int CODE_8003 = 8003;
    public static final int CODE_8004 = 8004;
    public static final int CODE_8005 = 8005;
    public static final int CODE_8006 = 8006;
    public static final int CODE_8007 = 8007;
    public static final int CODE_8008 = 8008;
    public static final int CODE_8009 = 8009;
    public static final int CODE_8010 = 8010;
    public static final int CODE_8011 = 8011;
    public static final int CODE_8012 = 8012;
    public static final int CODE_11001 = 11001;
    public static final int CODE_11002 = 11002;
    public static final int CODE_11003 = 11003;
    public static final int CODE_11004 = 11004;
    public static final int CODE_11005 = 11005;
    public static final int CODE_11006 = 11006;
    public static final int CODE_11007 = 11007;
    public static final int CODE_11008 = 11008;
    public static final int CODE_11009 = 11009;
    public static final int CODE_20001 = 20001;
    public static final int CODE_21001 = 21001;
    public static final int CODE_21002 = 21002;
    public static final int CODE_21003 = 21003;
    public static final int CODE_21004 = 21004;
    public static final int CODE_21011 = 21011;
    public static final int CODE_21012 = 21012;
    public static final int CODE_21013 = 21013;
    public static final int CODE_21014 = 21014;
    public static final int CODE_21015 = 21015;
    public static final int CODE_21016 = 21016;
    public static final int CODE_21017 = 21017;
    public static final int CODE_21018 = 21018;
    public static final int CODE_22000 = 22000;
    public static final int CODE_22001 = 22001;
    public static final int CODE_22002 = 22002;
    public static final int CODE_23001 = 23001;
    public static final int CODE_23002 = 23002;
    /**
     * The route-request ids continue the numbering at 24001 to 24004 under descriptive names
     * instead of the CODE_ form.
     */
    public static final int REQUEST_ROUTE_EVENT = 24001;
    public static final int REQUEST_ROUTE_SUCCESS_EVENT = 24002;
    public static final int REQUEST_ROUTE_ERROR_EVENT = 24003;
    public static final int REQUEST_ROUTE_CHOSEN_EVENT = 24004;
    public static final int CODE_999999 = 999999;
    /**
     * Parameter name keys. The builder stores a given name unchanged, so the event carries the
     * key's exact spelling and case, such as the camelCase poiID next to the snake_case
     * category_id.
     */
    public static final String CATEGORY_ID_KEY = "category_id";
    public static final String COUPON_ID_KEY = "coupon_id";
    public static final String DROPLET_ACTION_USER_KEY = "droplet_action_user";
    public static final String POI_ID_KEY = "poiID";
    public static final String POI_TYPE_KEY = "poiType";
    public static final String POPUP_ID_KEY = "popup_id";
    public static final String PUSH_ID_KEY = "push_id";
    /**
     * The string value differs from the constant's name. Anyone matching emitted parameters needs
     * user_evlanor, not the constant name.
     */
    public static final String PARTNER_USER_KEY = "user_evlanor";
    /**
     * Copied from the builder once in the constructor; there is no setter, so it never changes
     * afterward.
     */
    private int eventId;
    /**
     * The builder's own list object, shared rather than copied; see the constructor.
     */
    private List<AnalyticsParam> params;

    /**
     * Equivalent to new EventBuilder(eventId) and the usual starting point for an event.
     */
    public static EventBuilder newBuilder(int eventId)
    {
        return new EventBuilder(eventId);
    }

    /**
     * Returns the id exactly as it was given to newBuilder, whether or not it matches a constant.
     */
    public int getEventId()
    {
        return this.eventId;
    }

    /**
     * Returns the live list, not a copy. Changes made through it also change the builder that
     * created this event and every other event that builder built.
     */
    public List<AnalyticsParam> getParams()
    {
        return this.params;
    }

    /**
     * Private, so events are created only through EventBuilder.build() or send(). The list
     * reference is taken as is, so params added to the builder after build() also show up in this
     * event.
     */
    private AnalyticsEvent(EventBuilder eventBuilder)
    {
        this.params = eventBuilder.params;
        this.eventId = eventBuilder.eventId;
    }

    /**
     * A mutable, ArrayList-backed collector with no locking. One builder collects params for one
     * id, and every event it creates shares its param list.
     */
    public static class EventBuilder
    {
        /**
         * Fixed at construction with no setter, so a different id needs a new builder.
         */
        private int eventId;
        /**
         * Keeps insertion order and allows repeated names, so adding the same name twice yields
         * two params.
         */
        private List<AnalyticsParam> params = new ArrayList();

        /**
         * Public, so new EventBuilder(id) and newBuilder(id) are interchangeable. The list starts
         * empty, and an event with no params can still be built or sent.
         */
        public EventBuilder(int eventId)
        {
            this.eventId = eventId;
        }

        /**
         * The common path for every single-value adder; addPairs appends directly instead. Returns
         * this so calls can chain.
         */
        private EventBuilder addPair(Pair<String, ? extends Object> pair)
        {
            this.params.add(new AnalyticsParam(pair));
            return this;
        }

        /**
         * Can be called more than once. Each call returns a new event, but all of them share this
         * builder's param list.
         */
        @NonNull
        public AnalyticsEvent build()
        {
            return new AnalyticsEvent(this);
        }

        /**
         * The typed add* methods differ only in the declared value type. Nothing here checks the
         * boxed value, so a null is stored as given.
         */
        public EventBuilder addBoolean(String paramName, Boolean valueParam)
        {
            return addPair(new Pair(paramName, valueParam));
        }

        public EventBuilder addDouble(String paramName, Double valueParam)
        {
            return addPair(new Pair(paramName, valueParam));
        }

        public EventBuilder addInteger(String paramName, Integer valueParam)
        {
            return addPair(new Pair(paramName, valueParam));
        }

        public EventBuilder addLong(String paramName, Long valueParam)
        {
            return addPair(new Pair(paramName, valueParam));
        }

        public EventBuilder addString(String paramName, String valueParam)
        {
            return addPair(new Pair(paramName, valueParam));
        }

        /**
         * The put*, putNumber and param forms that many callers use; each adds like add*.
         */
        public EventBuilder putBoolean(String paramName, boolean valueParam)
        {
            // Autoboxing turns the primitive into a Boolean, so put* values are never null, unlike
            // the boxed add* parameters.
            return addBoolean(paramName, valueParam);
        }

        public EventBuilder putDouble(String paramName, double valueParam)
        {
            return addDouble(paramName, valueParam);
        }

        public EventBuilder putInt(String paramName, int valueParam)
        {
            return addInteger(paramName, valueParam);
        }

        public EventBuilder putLong(String paramName, long valueParam)
        {
            return addLong(paramName, valueParam);
        }

        public EventBuilder putString(String paramName, String valueParam)
        {
            return addString(paramName, valueParam);
        }

        public EventBuilder putNumber(String paramName, Number valueParam)
        {
            // Skips the typed adders, so the stored value keeps its runtime class: a BigDecimal
            // stays a BigDecimal rather than becoming a Double.
            return addPair(new Pair<>(paramName, valueParam));
        }

        public EventBuilder param(String paramName, Object valueParam)
        {
            // Accepts any object, including collections or null, with no conversion; the pair
            // holds exactly the object passed.
            return addPair(new Pair<>(paramName, valueParam));
        }

        /**
         * Kotlin pairs as params, each first element as the name.
         */
        public EventBuilder putParams(List<? extends kotlin.Pair<?, ?>> pairs)
        {
            // Example: kotlin.Pair(42, true) becomes the name "42" with value true. A null first
            // element becomes the name "null" through String.valueOf. Pairs are appended in list
            // order.
            for (kotlin.Pair<?, ?> pair : pairs)
            {
                addPair(new Pair<>(String.valueOf(pair.getFirst()), pair.getSecond()));
            }
            return this;
        }

        /**
         * Appends raw android Pair objects without going through addPair. Names are not converted
         * to strings, so a non-String first element is stored as it is.
         */
        public EventBuilder addPairs(List<Pair> pairs)
        {
            for (Pair pair : pairs)
            {
                params.add(new AnalyticsParam(pair));
            }
            return this;
        }

        public void send()
        {
            // Each call builds a fresh event from the current params and posts it, and build() is
            // not needed first. Calling send() twice posts two events that share the same list.
            EventBus.postEvent(new AnalyticsEvent(this), false);
        }

        /** The same as send(). */
        public void log()
        {
            send();
        }
    }
}
