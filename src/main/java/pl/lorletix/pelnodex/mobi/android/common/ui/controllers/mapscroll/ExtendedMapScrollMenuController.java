/*
 * Builds the map's scroll menu with four entries in a fixed order: rotation/compass, night mode,
 * 2D/3D perspective and traffic info. Each toggle listener first toggles the menu and flips a
 * setting on mapActions. It then stores the resulting value, with rotation going through
 * AppPreferences and perspective through the inherited preferences. Finally it redraws its own
 * entry by index and logs a CLICK_MAP analytics event labelled with a string picked from the
 * stored value. The refresh methods address entries by position, so the order of addItem calls in
 * initItems fixes indexes 0 to 2.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.controllers.mapscroll;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.TrafficInfoActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.ScrollMenuView;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

public class ExtendedMapScrollMenuController extends SimpleMapScrollMenuController {
    public ExtendedMapScrollMenuController(ScrollMenuView scrollMenuView, View mapContainer) {
        super(scrollMenuView, mapContainer);
    }

    /**
     * Opens TrafficInfoActivity from the clicked activity and logs the traffic label; it changes
     * no map state.
     */
    private ScrollMenuView.ItemClickListener onTrafficInfoClick = new ScrollMenuView.ItemClickListener() {
        @Override
        public void onLaunch(Activity activity, View clickView) {
            toggleMenuMap();
            activity.startActivity(new Intent(activity, TrafficInfoActivity.class));
            Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_MAP, activity, AppContext.getContext().getResources().getString(R.string.menu_map_traffic));
        }

    };

    private ScrollMenuView.ItemClickListener onCompassClick = new ScrollMenuView.ItemClickListener() {
        @Override
        public void onLaunch(Activity activity, View clickView) {
            toggleMenuMap();
            // The stored preference is read back from mapActions.isRotationEnabled rather than
            // taken from newState, so it records whatever state the map ended up in.
            boolean newState = !mapActions.isRotationEnabled();
            mapActions.setRotationEnabled(newState);
            AppPreferences.putBoolean(PreferenceKey2.MAP_ROTATING, mapActions.isRotationEnabled());
            refreshCompassButton();

            // The label comes from the preference just written: the drive string when rotation is
            // on and the compass string when it is off.
            Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_MAP, activity, AppContext.getContext().getResources().getString(AppPreferences.getBoolean(PreferenceKey2.MAP_ROTATING) ?
                    R.string.menu_map_drive : R.string.menu_map_compass));
        }
    };

    private ScrollMenuView.ItemClickListener on2dModeClick = new ScrollMenuView.ItemClickListener() {
        @Override
        public void onLaunch(Activity activity, View clickView) {
            toggleMenuMap();
            boolean newState = !mapActions.isPerspectiveEnabled();
            mapActions.setPerspectiveEnabled(newState);
            // Perspective is stored under its own string key in the inherited preferences object,
            // not through AppPreferences and PreferenceKey2 like rotation.
            preferences.edit().putBoolean("extra-key-map-perspective", mapActions.isPerspectiveEnabled()).commit();
            refresh2dButton();

            // The key was written just above, so the default of true only matters if that write
            // failed. When perspective is on, the 3D label is logged.
            Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_MAP, activity, AppContext.getContext().getResources().getString(preferences.getBoolean("extra-key-map-perspective", true) ?
                    R.string.menu_map_3d : R.string.menu_map_2d));
        }
    };

    @Override
    protected void initItems() {
        // Changing this order shifts the indexes used by refreshCompassButton (0),
        // refreshNightButton (1) and refresh2dButton (2).
        scrollMenuView.addItem(null, getCompassString(), getCompassImage(), onCompassClick);
        scrollMenuView.addItem(null, getNightString(), getNightImage(), onNightModeClick);
        scrollMenuView.addItem(null, getPerspectiveString(), getPerspectiveImage(), on2dModeClick);
        scrollMenuView.addItem(null, R.string.menu_map_traffic, R.drawable.ic_menu_info, onTrafficInfoClick);
    }

    @Override
    protected void refreshNightButton() {
        // Index 1 is the night-mode entry, the second one added in initItems.
        scrollMenuView.setItemText(1, getNightString());
        scrollMenuView.setItemImage(1, getNightImage());
    }

    private int getCompassImage() {
        // The icon follows the stored rotation preference rather than querying mapActions
        // directly.
        return AppPreferences.getBoolean(PreferenceKey2.MAP_ROTATING) ?
                R.drawable.ic_menu_compass_north : R.drawable.ic_menu_compass;
    }

    private void refreshCompassButton() {
        scrollMenuView.setItemText(0, getCompassString());
        scrollMenuView.setItemImage(0, getCompassImage());
    }

    private void refresh2dButton() {
        scrollMenuView.setItemText(2, getPerspectiveString());
        scrollMenuView.setItemImage(2, getPerspectiveImage());
    }
}
