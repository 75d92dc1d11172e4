/*
 * A screen that offers two ways to add map content: a new restaurant POI or a map-change report.
 * Each is opened with the coordinates this screen received under "ex_coords". While the screen
 * exists, it closes itself when any component in the process sends the local finishActivityAction
 * broadcast.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import java.io.Serializable;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.features.mapreport.ChangeOnMapActivity;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;

public class AddPoiActivity extends BaseSettingsActivity {

    /**
     * Like the send-track action, this string includes the package name and is computed when the
     * class loads.
     */
    public static final String finishActivityAction = "pl.lorletix.pelnodex.mobi.android.FINISH_ACTIVITY"
            + AppContext.getContext().getPackageName();

    /**
     * This stays null when the intent has no "ex_coords" extra. The screens opened from here then
     * get no coordinates.
     */
    private Coordinates coordinates;

    private LocalBroadcastManager broadcastManager;

    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter only matches this action, so a
            // stray intent cannot finish the screen.
            if(intent != null && finishActivityAction.equals(intent.getAction())) {
                AddPoiActivity.this.finish();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpoi);

        setSupportActionBar((Toolbar) findViewById(R.id.pelnodex_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle(R.string.addpoi_title);

        Bundle b = getIntent().getExtras();

        if (b != null) {
            if (b.containsKey("ex_coords")) {
                coordinates = (Coordinates) b.getSerializable("ex_coords");
            }
        }

        broadcastManager = LocalBroadcastManager.getInstance(this);
        // The receiver is registered in onCreate and unregistered in onDestroy, so it can finish
        // the activity while it is stopped in the background too.
        broadcastManager.registerReceiver(finishReceiver, new IntentFilter(finishActivityAction));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(finishReceiver);
    }

    public void onAddRestaurant(View v) {
        startActivityWithCoords(NewPoiActivity.class, coordinates);
    }

    public void onAddMapChanges(View v) {
        startActivityWithCoords(ChangeOnMapActivity.class, coordinates);
    }

    /**
     * Passes the coordinates as a Serializable extra under the same "ex_coords" key this screen
     * reads, and leaves the extra out when they are null. It then calls slideInRight after
     * starting the activity.
     */
    protected final void startActivityWithCoords(Class<? extends Activity> aClass, Coordinates coordinates) {

        Intent i = new Intent(AddPoiActivity.this, aClass);
        if (coordinates != null) {
            i.putExtra("ex_coords", (Serializable) coordinates);
        }
        startActivity(i);
        slideInRight();

    }
}
