/*
 * Shows a list of upcoming navigation maneuvers, each with its distance, for the route being
 * followed. The activity binds to NaviService, and on connection takes its route service. It
 * builds the list only when the route is active, has checkpoints and the navigation state is
 * NAVIGATING; otherwise the list stays empty. The list is built once per connection and is not
 * refreshed afterwards.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import androidx.appcompat.widget.Toolbar;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NaviService;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NavigationState;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.guidance.GuideDescriptor;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.route.RouteService;
import app.gps.model.Checkpoint;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.adapters.GuideItem;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.adapters.GuideListAdapter;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import app.device.DistanceFormatter;

public class GuidesListActivity extends BaseSettingsActivity {

    private NaviService naviService;

    private RouteService routeService;

    /**
     * This holds the result of bindService, so onDestroy unbinds only a bind request that was
     * accepted.
     */
    private boolean bound;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guides);

        setSupportActionBar((Toolbar) findViewById(R.id.pelnodex_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle(R.string.guides_list);

        bound = bindService(new Intent(AppContext.getContext(), NaviService.class), serviceConnection, Context.BIND_AUTO_CREATE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unbinds only if the bind request succeeded. The exception is caught in case the binding is
        // already gone.
        if (bound) {
            bound = false;
            try {
                unbindService(serviceConnection);
            } catch (IllegalArgumentException iae) {
                AppLog.error(iae);
            }
            naviService = null;
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AppLog.info("GuidesListActivity - onServiceConnected");
            naviService = ((NaviService.LocalBinder) service).getService();
            routeService = naviService.getNavigator();

            if (routeService == null || !routeService.isActive()) {
                AppLog.verbose("GuidesListActivity - routeService inactive");
                return;
            }

            // All three conditions must hold before anything is shown: the route has checkpoints,
            // the list is not empty, and the state is NAVIGATING.
            if (routeService.getCheckpoints() == null || routeService.getCheckpoints().size() == 0 || naviService.getState() != NavigationState.NAVIGATING) {
                return;
            }
            showCheckpoints(routeService.getCheckpoints());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public void showCheckpoints(List<Checkpoint> checkpoints) {

        List<GuideItem> list = new ArrayList();
        list.addAll(buildGuideItems(checkpoints));

        GuideListAdapter adapter = new GuideListAdapter(this, list);

        ListView listView = (ListView) findViewById(R.id.guides_list);
        listView.setAdapter(adapter);
    }

    /**
     * Turns checkpoints into list items. Each item has the maneuver icon and description, the
     * label text, and the distance since the previous listed checkpoint.
     */
    public List<GuideItem> buildGuideItems(List<Checkpoint> checkPoints) {

        List<GuideItem> list = new ArrayList<GuideItem>();
        GuideDescriptor descriptor;
        String distance;
        GuideItem currentItem;

        // This is the distance of the last listed checkpoint, so each item shows the gap from the
        // one before. For example, checkpoints at 300 and 1200 give items of 300 and 900.
        int prevDist = 0;

        for (Checkpoint checkPoint : checkPoints) {
            descriptor = new GuideDescriptor(checkPoint.getNaviInfo(), 0d);
            // Checkpoints with a type value below 1 are skipped. Because prevDist is not updated
            // for them, their distance is counted into the next listed item.
            if (checkPoint.getNaviInfo().getNaviInfoType().toInt() < 1) {
                continue;
            }
            // The gap is formatted with DistanceFormatter, with a space between the number and the
            // unit.
            distance = DistanceFormatter.INSTANCE.formatDistanceWithSpace(this, checkPoint.getDistance() - prevDist);
            prevDist = checkPoint.getDistance();
            AppLog.verbose("GuidesListActivity - " + checkPoint.getNaviInfo().getLabel());
            currentItem = new GuideItem(descriptor.maneuver.getIcon(), descriptor.maneuver.getDescription(),
                    distance, descriptor.label.getText());

            list.add(currentItem);
        }

        return list;
    }
}
