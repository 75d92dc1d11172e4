/*
 * Shows a set of POI type buttons, or a warning screen with start and cancel buttons when the app
 * state is inactive; the choice is made once in onCreate. Picking a type sends a POI at the last
 * known location through PoiService and closes the activity, and closing the buttons view also
 * finishes it. On the warning screen, start launches the app's main entry and cancel just closes.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import app.prefs.PoiType;
import pl.lorletix.libraries.events.model.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.services.poi.PoiService;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.PoiButtonsCallback;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.buttons.PoiButtonsListener;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.buttons.PoiButtonsView;

/**
 * Activity implementing button overlay
 */
public class PoiButtonsActivity extends Activity implements PoiButtonsListener {

    private PoiButtonsView buttonsView;
    private boolean buttonsEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.setup(this);
        AppContext.ensureInitialized();
        // Read once; a later change in the app state does not switch the layout while this
        // activity lives.
        buttonsEnabled = !AppState.isInactive();

        if (buttonsEnabled) {
            setContentView(R.layout.activity_poibuttons);
            // The empty onDone callback does nothing; leaving goes through onClose or
            // onPoiTypeSelected.
            buttonsView = new PoiButtonsView(this, new PoiButtonsCallback() {
                @Override
                public void onDone() {

                }
            });
            buttonsView.setListener(this);
            buttonsView.show(true, 10000);

        } else {
            setContentView(R.layout.activity_poibuttons_warning);

            findViewById(R.id.poibuttons_buttonStart).setOnClickListener(startAppListener);
            findViewById(R.id.poibuttons_buttonCancel).setOnClickListener(cancelListener);

        }
    }

    private View.OnClickListener startAppListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // finish only marks the activity to close, so the startActivity call below still runs
            // from it.
            finish();
            // Looks up the launcher intent for the app's own package by its fixed name. It is null
            // when that package has no launcher entry, and a short toast is shown instead.
            Intent intent = getPackageManager().getLaunchIntentForPackage("pl.lorletix.pelnodex.mobi.android");
            if (intent != null) {
                startActivity(intent);
            } else {
                Toast.makeText(AppContext.getContext(), "nie znaleziono aplikacji", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    public void onPoiTypeSelected(PoiType poiType) {
        // With no last known location nothing is sent and the activity stays open, so the user can
        // choose again or close.
        Location location = LocationProvider.getLastLocation();

        if (location != null) {
            PoiService.sendPoi(null, new PelnodexLocation(location), poiType);
            finish();
        }
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
