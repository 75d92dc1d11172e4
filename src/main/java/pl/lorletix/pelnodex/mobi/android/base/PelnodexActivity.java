/*
 * Main activity: it sets up the navigation drawer and, on a fresh launch, sends a screen-size
 * analytics event and shows the home fragment. The drawer manager is initialised in onStart and
 * uninitialised in onStop. A successful engine-error result is passed to the content fragment when
 * that fragment can handle it.
 */
package pl.lorletix.pelnodex.mobi.android.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import pl.lorletix.pelnodex.mobi.android.base.home.HomeFragments;
import pl.lorletix.pelnodex.mobi.android.base.home.map.MapFragment;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import app.ui.widgets.BaseActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.drawer.DrawerManager;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.engine.error.OdbEngineErrorActivity;

/**
 * Klasa głównej aktywności
 */

public class PelnodexActivity extends BaseActivity {

    /**
     * Created in onCreate; onStart and onStop depend on it being set there.
     */
    private DrawerManager drawerManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // savedInstanceState is null only on a fresh launch. The event and the fragment
        // replacement therefore run once, not on recreation such as rotation, when the fragment
        // manager restores the existing fragment.
        if (null == savedInstanceState) {
            AnalyticsEvent.create(7101)
                    .put("screen_width", getApplicationContext().getResources().getDisplayMetrics().widthPixels)
                    .put("screen_height", getApplicationContext().getResources().getDisplayMetrics().heightPixels)
                    .put("new_map_enabled", String.valueOf(true))
                    .send();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView drawerNavigationView = findViewById(R.id.main_menu);
        // The manager is registered with the base activity and attached before the first fragment
        // is added.
        drawerManager = new DrawerManager(this, drawer, drawerNavigationView);
        setDrawerManager(drawerManager);
        drawerManager.attach(this);
        // Skipped on recreation so that a second home fragment does not replace the restored one.
        if (null == savedInstanceState) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_container, HomeFragments.newMainFragment())
                    .commit();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        drawerManager.initialize();
    }

    @Override
    protected void onStop() {
        super.onStop();
        drawerManager.uninitialize();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the engine-error request is forwarded, and only when the fragment
        // in content_container implements MapFragment.EngineErrorHandler; otherwise the result is
        // dropped.
        if (OdbEngineErrorActivity.REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
            if (fragment instanceof MapFragment.EngineErrorHandler) {
                ((MapFragment.EngineErrorHandler) fragment).onEngineErrorResolved();
            }
        }
    }

}
