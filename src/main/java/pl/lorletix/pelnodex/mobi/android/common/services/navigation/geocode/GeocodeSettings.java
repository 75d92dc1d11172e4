package pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.prefs.PreferenceKey2;
import app.roadservice.model.RouteType;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * Route options of a geocoded destination, kept in the navigation preferences: toll roads,
 * ferries and the route type. The route type is stored as its RouteType value, the spinner
 * order of createRouteTypeAdapter plus one.
 */
public class GeocodeSettings {

    public static boolean isTollRoads() {
        return AppPreferences.getBoolean(PreferenceKey2.NAVI_TOLL);
    }

    public static void setTollRoads(boolean tollRoads) {
        AppPreferences.putBoolean(PreferenceKey2.NAVI_TOLL, tollRoads);
    }

    public static boolean isFerries() {
        return AppPreferences.getBoolean(PreferenceKey2.NAVI_FERRY);
    }

    public static void setFerries(boolean ferries) {
        AppPreferences.putBoolean(PreferenceKey2.NAVI_FERRY, ferries);
    }

    public static RouteType getRouteType() {
        return RouteType.valueOf(AppPreferences.getInt(PreferenceKey2.NAVI_ROUTE_TYPE));
    }

    public static void setRouteType(Context context, int routeType) {
        AppPreferences.putInt(PreferenceKey2.NAVI_ROUTE_TYPE, routeType);
    }

    public static ArrayAdapter<CharSequence> createRouteTypeAdapter(Context context) {
        return ArrayAdapter.createFromResource(context, R.array.geocode_route_types,
                android.R.layout.simple_spinner_item);
    }
}
