/*
 * Builds a static, ordered catalogue of settings entries and answers lookups over it. Each entry
 * pairs a lookup string with either a PreferenceKey2 or a built preference name, plus a
 * PreferenceCategory. The catalogue is filled once, during class initialization, by double-brace
 * initializers. These call the public add helpers with the list under construction, and the
 * helpers forward to private ones that append a Preference. Lookups scan the list linearly, so the
 * first entry registered under a key wins. A separate fixed name set backs isKnownKey, and hasKey
 * also consults the app-wide preferences holder.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import app.settings3.Preference;
import app.settings3.PreferenceCategory;
import app.settings3.PreferenceValidator;

public class PreferenceRegistry {

    /**
     * Preference names checked by {@link #isKnownKey(String)}.
     */
    private static final Set<String> knownKeys = new HashSet<String>() {
        // HashSet is Serializable, so the anonymous subclass made by the initializer block
        // declares its own serialVersionUID. The subclass is created in a static field
        // initializer, so it holds no enclosing instance.
        private static final long serialVersionUID = -1317448753868424662L;

        {
            // Only these three names count as known. None of them is registered as a key in
            // entries, so isKnownKey and the entry lookups answer from disjoint sets.
            add("Platform");
            add("ColorScheme");
            add("BrighterTrafficEnabled");
        }
    };

    /**
     * Registered preference entries, in registration order.
     */
    private static final List<Preference> entries = new ArrayList<Preference>() {
        // Inside this initializer, this is the list being built, so each addEntry call below
        // appends to it. The order of the calls is the order getEntriesByCategory returns and the
        // order the lookups scan. Evaluating them also touches PreferenceKey2 constants and
        // OnOffPoiPreferences.buildKey, all during PreferenceRegistry class initialization.
        private static final long serialVersionUID = 6281121659456889372L;

        {
        //Quick exit
        addEntry("QuickExitEnabled", PreferenceKey2.APP_CLOSE_WITHOUT, PreferenceCategory.APP_SETTINGS, this);
        //Notify view
        addEntry("NotifyViewEnabled", PreferenceKey2.NOTIFY_VIEW, PreferenceCategory.APP_SETTINGS, this);
        //Speedmeter on notification
        addEntry("SpeedmeterViewEnabled", PreferenceKey2.NOTIFY_SPEEDMETER_VIEW, PreferenceCategory.APP_SETTINGS, this);
        //Attracting floating icon
        addEntry("AttractFloatingViewEnabled", PreferenceKey2.ATTRACT_FLOATING_ICON, PreferenceCategory.APP_SETTINGS, this);
        //ConnectedCar
        addEntryWithListener("EnableAutoConnectingToPelnodexConnect", PreferenceKey2.ENABLE_AUTO_CONNECTING_TO_PELNODEX_CONNECT, PreferenceCategory.APP_SETTINGS, new PreferenceValidator() {
            // This validator is stored in its entry through addListenerEntry and the four-argument
            // Preference constructor. It is the only entry registered with a validator.
            @Override
            public boolean accepts(Object inputParam) {
                ((Boolean) inputParam).booleanValue();
                return false;
            }

            @Override
            public Object getValue() {
                return null;
            }
        }, this);

        //Screen mode type
        addEntry("ScreenMode", PreferenceKey2.SCREEN_MODE, PreferenceCategory.SCREEN_SETTINGS, this);
        //Dim screen on POI
        addEntry("ScreenPartDimShinePoiEnabled", PreferenceKey2.SCREEN_PART_DIM_SHINE_POI, PreferenceCategory.SCREEN_SETTINGS, this);
        //Dim screen in navigation
        addEntry("ScreenPartDimShineNaviEnabled", PreferenceKey2.SCREEN_PART_DIM_SHINE_NAVI, PreferenceCategory.SCREEN_SETTINGS, this);
        //Unlock keyguard
        addEntry("ScreenAutoUnlockKeyguardEnabled", PreferenceKey2.SCREEN_KEYGUARD, PreferenceCategory.SCREEN_SETTINGS, this);

        //Auto zoom type
        addEntry("AutoZoomEnabled", PreferenceKey2.MAP_AUTO_ZOOM, PreferenceCategory.MAP_SETTINGS, this);
        //Full screen
        addEntry("FullScreenEnabled", PreferenceKey2.MAP_FULL_SCREEN, PreferenceCategory.MAP_SETTINGS, this);
        //Should show speed limit view
        addEntry("MapSpeedLimitEnabled", PreferenceKey2.MAP_SPEED_LIMIT, PreferenceCategory.MAP_SETTINGS, this);
        //Phone call sound off
        addEntry("PhoneCallSoundOnDisabled", PreferenceKey2.PHONE_CALL_SOUND_OFF_SETTINGS, PreferenceCategory.SOUND_SETTINGS, this);
        //Mute background sound
        addEntry("MuteBackgroundSoundEnabled", PreferenceKey2.MUTE_BACKGROUND_SOUND, PreferenceCategory.SOUND_SETTINGS, this);
        //Should notify speed limits exceeded
        addEntry("SpeedLimitExceededNotifyEnabled", PreferenceKey2.SOUND_SPEED_LIMIT_EXCEED_TOLERANCE, PreferenceCategory.SOUND_SETTINGS, this);
        //New speed limit sound
        addEntry("NewSpeedLimitExceededNotifyEnabled", PreferenceKey2.NEW_SPEED_LIMIT_SOUND, PreferenceCategory.SOUND_SETTINGS, this);
        //New speed limit tolerance
        addEntry("NewSpeedLimitToleranceNotify", PreferenceKey2.NEW_SPEED_LIMIT_TOLERANCE, PreferenceCategory.SOUND_SETTINGS, this);
        //Play audio via Bluetooth
        addEntry("PlayAudioViaBluetooth", PreferenceKey2.PLAY_AUDIO_VIA_BLUETOOTH, PreferenceCategory.SOUND_SETTINGS, this);
        //Bluetooth sco state
        addEntry("ScoConnectionEnabled", PreferenceKey2.BLUETOOTH_SOUND, PreferenceCategory.SOUND_SETTINGS, this);
        //Sound modificator
        addEntry("SoundVolumeModificator", PreferenceKey2.SOUND_VOLUME_MODIFICATOR, PreferenceCategory.SOUND_SETTINGS, this);
        //SOUND MODE
        addEntry("SoundMode", PreferenceKey2.SOUND_MODE, PreferenceCategory.SOUND_SETTINGS, this);
        //SOUND CHANNEL
        addEntry("SoundChannel", PreferenceKey2.SOUND_CHANNEL, PreferenceCategory.SOUND_SETTINGS, this);
        //Action POI
        addKeyedEntry("ActionPOIEnabled", OnOffPoiPreferences.buildKey(PoiType.ACTION_POI), PreferenceCategory.POI_WARNING_SETTINGS, this);

        //Location lost
        addEntry("LocationLostEnabled", PreferenceKey2.SOUND_NO_GPS, PreferenceCategory.SOUND_SETTINGS, this);
        //Server connection lost
        addEntry("ServerConnectionLostEnabled", PreferenceKey2.SOUND_CONNECTION_ERROR, PreferenceCategory.SOUND_SETTINGS, this);
        //Poi single beep
        addEntry("POISingleBeepEnabled", PreferenceKey2.SOUND_POI_BEEP, PreferenceCategory.SOUND_SETTINGS, this);
        //Poi double beep
        addEntry("POIDoubleBeepEnabled", PreferenceKey2.SOUND_POI_DOUBLE_BEEP, PreferenceCategory.SOUND_SETTINGS, this);
        //Navigation hints
        addEntry("NavigationHintsEnabled", PreferenceKey2.NAVI_VOICE_MESSAGE, PreferenceCategory.SOUND_SETTINGS, this);

        // The category passed here is what getEntriesByCategory later filters on, so moving an
        // entry to another settings group means changing only this argument.
        addEntry("AutomaticDayNightModeEnabled", PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE, PreferenceCategory.MAP_SETTINGS, this);
        addEntry("MapBuildings3D", PreferenceKey2.MAP_BUILDINGS_3D, PreferenceCategory.MAP_SETTINGS, this);
        addEntry("DayModeForMapStyle", PreferenceKey2.MAP_DAY_MODE, PreferenceCategory.MAP_SETTINGS, this);
        addEntry("Day2DUrlForMapStyle", PreferenceKey2.MAP_2D_DAY, PreferenceCategory.MAP_SETTINGS, this);
        addEntry("Night2DUrlForMapStyle", PreferenceKey2.MAP_2D_NIGHT, PreferenceCategory.MAP_SETTINGS, this);
        addEntry("Day3DUrlForMapStyle", PreferenceKey2.MAP_3D_DAY, PreferenceCategory.MAP_SETTINGS, this);
        addEntry("Night3DUrlForMapStyle", PreferenceKey2.MAP_3D_NIGHT, PreferenceCategory.MAP_SETTINGS, this);
        addEntry("Day2DUrlForMapStyleBeta", PreferenceKey2.MAP_2D_DAY_BETA, PreferenceCategory.MAP_SETTINGS, this);
        addEntry("Night2DUrlForMapStyleBeta", PreferenceKey2.MAP_2D_NIGHT_BETA, PreferenceCategory.MAP_SETTINGS, this);
        addEntry("Day3DUrlForMapStyleBeta", PreferenceKey2.MAP_3D_DAY_BETA, PreferenceCategory.MAP_SETTINGS, this);
        addEntry("Night3DUrlForMapStyleBeta", PreferenceKey2.MAP_3D_NIGHT_BETA, PreferenceCategory.MAP_SETTINGS, this);

        // POI warning entries are registered by a String built from the PoiType, not by a
        // PreferenceKey2 constant. They go through addKeyedEntry and the three-argument Preference
        // constructor that takes a String.
        addKeyedEntry("StoppedVehicleEnabled", OnOffPoiPreferences.buildKey(PoiType.STOPPED_VEHICLE), PreferenceCategory.POI_WARNING_SETTINGS, this);
        addKeyedEntry("AccidentEnabled", OnOffPoiPreferences.buildKey(PoiType.ACCIDENT), PreferenceCategory.POI_WARNING_SETTINGS, this);
        addKeyedEntry("ThreatEnabled", OnOffPoiPreferences.buildKey(PoiType.DANGER), PreferenceCategory.POI_WARNING_SETTINGS, this);
        addKeyedEntry("SpeedCameraEnabled", OnOffPoiPreferences.buildKey(PoiType.SPEED_CAMERA), PreferenceCategory.POI_WARNING_SETTINGS, this);
        addKeyedEntry("RoadworksEnabled", OnOffPoiPreferences.buildKey(PoiType.ROADWORKS), PreferenceCategory.POI_WARNING_SETTINGS, this);
        addKeyedEntry("UndercoverEnabled", OnOffPoiPreferences.buildKey(PoiType.UNDERCOVER), PreferenceCategory.POI_WARNING_SETTINGS, this);
        addKeyedEntry("InspectionEnabled", OnOffPoiPreferences.buildKey(PoiType.INSPECTION), PreferenceCategory.POI_WARNING_SETTINGS, this);
        addKeyedEntry("FeeControlEnabled", OnOffPoiPreferences.buildKey(PoiType.FEE_CONTROL), PreferenceCategory.POI_WARNING_SETTINGS, this);

        /**
         * Navigation settings preferences
         */

        //Route type
        addEntry("RouteType", PreferenceKey2.NAVI_ROUTE_TYPE, PreferenceCategory.NAVIGATION_SETTINGS, this);
        //Paid roads
        addEntry("PaidRoadsEnabled", PreferenceKey2.NAVI_TOLL, PreferenceCategory.NAVIGATION_SETTINGS, this);
        //Ferries
        addEntry("FerriesEnabled", PreferenceKey2.NAVI_FERRY, PreferenceCategory.NAVIGATION_SETTINGS, this);
        //Travel time type
        addEntry("TravelTimeType", PreferenceKey2.NAVI_TIME_MODE, PreferenceCategory.NAVIGATION_SETTINGS, this);
        //Automatic navigation ending
        addEntry("AutomaticNavigationEndingEnabled", PreferenceKey2.NAVI_AUTOMATIC_NAVIGATION_ENDING, PreferenceCategory.NAVIGATION_SETTINGS, this);


        /**
         * Animations preference
         */

        //One time off animation
        addEntry("OneTimeOff", PreferenceKey2.ANIMATIONS_ONE_TIME_OFF, PreferenceCategory.MAP_SETTINGS, this);


        /**
         * Map Box preferences
         */

        //New Cursor animation
        addEntry("CursorAnimation", PreferenceKey2.MAP_BOX_NEW_ANIMATION_ENABLED, PreferenceCategory.MAP_SETTINGS, this);
        //New map auto zoom
        addEntry("NewMapAutoZoom", PreferenceKey2.NEW_MAP_AUTO_ZOOM, PreferenceCategory.MAP_SETTINGS, this);
        //New map auto tilt
        addEntry("NewMapAutoTilt", PreferenceKey2.MAP_AUTO_TILT, PreferenceCategory.MAP_SETTINGS, this);
        //New map auto language
        addEntry("NewMapAutoLanguage", PreferenceKey2.MAP_AUTO_LANGUAGE, PreferenceCategory.MAP_SETTINGS, this);

        /**
         * Action Settings
         */
        //Coffee assigned
        addEntry("EvlaNorCoffeeAssigned", PreferenceKey2.COFFEE_ASSIGNED_TIME, PreferenceCategory.EVLANOR_ACTION_SETTINGS, this);
        //Droplet action joined
        addEntry("EvlanorDropletActionJoined", PreferenceKey2.DROPLET_ACTION_USER, PreferenceCategory.EVLANOR_ACTION_SETTINGS, this);
        //Coffee action joined
        addEntry("EvlanorCoffeeActionJoined", PreferenceKey2.COFFEE_ACTION_USER, PreferenceCategory.EVLANOR_ACTION_SETTINGS, this);
        //School action joined
        addEntry("EvlanorSchoolActionUserr", PreferenceKey2.SCHOOL_ACTION_USER_V2, PreferenceCategory.EVLANOR_ACTION_SETTINGS, this);

        /**
         * One time action preferences
         */

        //Lapki na kierownicy
        addEntry("LapkiNaKierownicyShow", PreferenceKey2.LAPKI_NA_KIEROWNICY_SHOW, PreferenceCategory.ONE_TIME_ACTION_SETTINGS, this);

        //Ignore RestaurantList
        addEntry("IgnoredRestaurantsList", PreferenceKey2.IGNORED_RESTAURANTS_LIST, PreferenceCategory.ONE_TIME_ACTION_SETTINGS, this);

        //Auto pay user token
        addEntry("AutopayUserToken", PreferenceKey2.AUTOPAY_USER_TOKEN, PreferenceCategory.ONE_TIME_ACTION_SETTINGS, this);
        //Auto pay user uuid
        addEntry("AutopayUserUuid", PreferenceKey2.AUTOPAY_USER_UUID, PreferenceCategory.ONE_TIME_ACTION_SETTINGS, this);
        //Auto pay promotion notify
        addEntry("AutopayPromotionNotify", PreferenceKey2.AUTOPAY_PROMOTION_NOTIFY, PreferenceCategory.ONE_TIME_ACTION_SETTINGS, this);
        //Gamification last sent
        addEntry("GamificationLastSent", PreferenceKey2.GAMIFICATION_LAST_SENT, PreferenceCategory.ONE_TIME_ACTION_SETTINGS, this);
        }
    };


    /**
     * Public entry point used by the initializer. The raw List parameter lets the anonymous list
     * pass itself as this. The unchecked conversion to List<Preference> happens in the call to
     * addTypedEntry, so any list passed in receives a Preference whatever its declared element
     * type.
     */
    public static void addEntry(String key, PreferenceKey2 prefType, PreferenceCategory category, List list) {
        addTypedEntry(key, prefType, category, list);
    }


    /**
     * Forwards like addEntry, but the validator travels into the stored Preference, which entries
     * added by addEntry do not carry.
     */
    public static void addEntryWithListener(String key, PreferenceKey2 prefType, PreferenceCategory category, PreferenceValidator validator, List list) {
        addListenerEntry(key, prefType, category, validator, list);
    }


    /**
     * Forwards its arguments unchanged and in order. The private helper names its first parameter
     * keyName and its second prefName, so the string from buildKey arrives as prefName.
     */
    public static void addKeyedEntry(String key, String keyName, PreferenceCategory category, List list) {
        addEntryByPrefName(key, keyName, category, list);
    }

    /**
     * Each private helper appends exactly one Preference with no duplicate check. Registering the
     * same key twice keeps both entries, and the lookups below return the first.
     */
    private static void addEntryByPrefName(String keyName, String prefName, PreferenceCategory prefCategory, List<Preference> list) {
        list.add(new Preference(keyName, prefName, prefCategory));
    }

    private static void addTypedEntry(String keyName, PreferenceKey2 prefType, PreferenceCategory prefCategory, List<Preference> list) {
        list.add(new Preference(keyName, prefType, prefCategory));
    }

    private static void addListenerEntry(String keyName, PreferenceKey2 prefType, PreferenceCategory prefCategory, PreferenceValidator listener, List<Preference> list) {
        list.add(new Preference(keyName, prefType, prefCategory, listener));
    }

    /**
     * Scans all entries and copies into a fresh list those whose category is the same reference as
     * the argument, keeping registration order. Changing the result does not affect the registry,
     * and no match gives an empty list rather than null. For example, NAVIGATION_SETTINGS yields
     * the five entries from RouteType through AutomaticNavigationEndingEnabled.
     */
    public static List<Preference> getEntriesByCategory(PreferenceCategory category) {
        List<Preference> entriesList = new ArrayList<>();
        for (Preference entry : entries) {
            if (category == entry.getCategory()) {
                entriesList.add(entry);
            }
        }
        return entriesList;
    }

    /**
     * Linear scan that returns the first entry whose getKey equals the argument, or null when none
     * matches, so callers must handle null.
     */
    public static Preference findEntry(String key) {
        for (Preference entry : entries) {
            if (entry.getKey().equals(key)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Same scan as findEntry but returns the entry's name. A null result can mean either no
     * matching entry or a matching entry whose getName returned null.
     */
    public static String getPrefName(String key) {
        for (Preference entry : entries) {
            if (entry.getKey().equals(key)) {
                return entry.getName();
            }
        }
        return null;
    }

    /**
     * Likewise returns the PreferenceKey2 of the first matching entry, with null carrying the same
     * two meanings.
     */
    public static PreferenceKey2 getPrefType(String key) {
        for (Preference entry : entries) {
            if (entry.getKey().equals(key)) {
                return entry.getType();
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive membership test against the three names in knownKeys. It does not
     * consult entries, so a registered key such as RouteType returns false.
     */
    public static boolean isKnownKey(String prefName) {
        return knownKeys.contains(prefName);
    }

    /**
     * Unlike findEntry, which matches entry keys, this compares the argument with each entry's
     * preference name. Failing that, if the entry has a type, it compares with the key name the
     * app-wide preferences report for that type. && binds tighter than ||, so the type branch runs
     * only when getType is non-null. That branch reads AppPreferencesHolder, so the app
     * preferences must be available before calling.
     */
    public static boolean hasKey(String key) {
        for (Preference entry : entries) {
            if (((entry.getName() != null) && entry.getName().equals(key)) || (entry.getType() != null) && AppPreferencesHolder.getAppPreferences().getKeyName(entry.getType()).equals(key)) {
                return true;
            }
        }
        return false;
    }


}
