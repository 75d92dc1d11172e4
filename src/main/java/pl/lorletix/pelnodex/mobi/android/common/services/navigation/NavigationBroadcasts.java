package pl.lorletix.pelnodex.mobi.android.common.services.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.events2.EventBus;
import app.navigation.progress.NavigationStub;
import app.roadservice.model.LabelPatternType;
import app.roadservice.model.NearestPoiType;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.newmap.GeocodeSender;

/**
 * Commands to NaviService, as the "nav_ac" start extra its onStartCommand reads (4 find the nearest
 * POI), and the navigation state published as a local broadcast. A navigation target and a stop go
 * to the map's navigation, as the program's other screens send theirs.
 */
public final class NavigationBroadcasts {
    public static final String STATUS_ACTION = "pl.lorletix.pelnodex.mobi.android.common.services.navigation.STATUS";

    private static volatile NavigationState navigationState = NavigationState.INACTIVE;
    private static volatile boolean active;

    private NavigationBroadcasts() {
    }

    public static void sendNavigationTarget(Coordinates destination) {
        new GeocodeSender(destination).sendGeocode();
    }

    public static void stopNavigation() {
        EventBus.postEvent(new NavigationStub(), false);
    }

    public static void requestPoi(NearestPoiType poiType, LabelPatternType labelPatternType) {
        Intent intent = command(4);
        intent.putExtra(NearestPoiType.BUNDLE_NAME, poiType.ordinal());
        intent.putExtra(LabelPatternType.BUNDLE_NAME, labelPatternType.ordinal());
        start(intent);
    }

    /**
     * Keeps the state for getNavigationState and tells the receivers of STATUS_ACTION.
     */
    public static void broadcastState(NavigationState state) {
        navigationState = state;
        Intent intent = new Intent(STATUS_ACTION);
        intent.putExtra("nav_s_ex", state.getValue());
        LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
    }

    public static NavigationState getNavigationState() {
        return navigationState;
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }

    /**
     * NaviService is named rather than linked, so these commands load without the old navigation engine.
     */
    private static Intent command(int command) {
        return new Intent().setClassName(App.getContext(), NavigationBroadcasts.class.getPackage().getName() + ".NaviService")
                .putExtra("nav_ac", command);
    }

    private static void start(Intent intent) {
        Context context = App.getContext();
        context.startService(intent);
    }
}
