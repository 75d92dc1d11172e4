/*
 * A screen for one chosen geocode result, which arrives as a GeocodeDescription under "gcod_e". It
 * lets the user set toll-road, ferry and route-type options in GeocodeSettings, save the place
 * under a favourite name, and create a home-screen shortcut before navigating or showing the place
 * on the map. It binds to GeocodeService, and the option views are wired only once that binding
 * arrives (initViews runs from onServiceConnected). The caller gets -4 with "geocodescr" for
 * navigate, -3 for show on map, and on back either RESULT_CANCELED or -2, depending on
 * "show_keyboard". The favourite and shortcut checkbox states survive recreation through the saved
 * instance state.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.dvr.DvrMode;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode.GeocodeCallback;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode.GeocodeService;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode.GeocodeSettings;
import app.roadservice.model.RouteType;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.adapters.DescriptionView;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.features.deeplink.DeepLinkShortcut;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

public class GeocodeResultActivity extends BaseSettingsActivity implements GeocodeCallback {

    /**
     * This is set on connect and cleared in onDestroy. It is null until the binding completes,
     * which is why the click handlers check it.
     */
    private GeocodeService geocodeService;
    private EditText favouritesEdit, shortcutNameEdit;
    private CheckBox favouritesCheckBox, shortcutCheckBox, tollRoadCheckBox, ferryCheckBox;
    private GeocodeDescription geocodeDescription;
    private Context context;
    /**
     * These two flags mirror the favourites and shortcut checkboxes. They are restored from the
     * saved state and applied when initViews builds the checkboxes.
     */
    private boolean favouritesChecked;
    private boolean shortcutChecked;
    /**
     * Set from the "show_keyboard" extra, it decides whether back returns RESULT_CANCELED (true)
     * or -2 (false).
     */
    private boolean showKeyboard = false;

    private CompoundButton.OnCheckedChangeListener favouritesListener =
            new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    setFavouritesEnabled(isChecked);
                    favouritesEdit.setHint(GeocodeNewActivity.displayNameOf(geocodeDescription));
                }
            };

    private CompoundButton.OnCheckedChangeListener shortcutListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            setShortcutEnabled(isChecked);
        }
    };


    private CompoundButton.OnCheckedChangeListener tollRoadListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            GeocodeSettings.setTollRoads(isChecked);
        }
    };

    private CompoundButton.OnCheckedChangeListener ferryListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            GeocodeSettings.setFerries(isChecked);
        }
    };

    private AdapterView.OnItemSelectedListener routeTypeListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The spinner position starts at 0, but the value stored is position + 1. For example,
            // the first entry is stored as 1.
            GeocodeSettings.setRouteType(GeocodeResultActivity.this, position + 1);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // nothing
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to GeocodeService.LocalBinder, so the service must run in this
            // process.
            geocodeService = ((GeocodeService.LocalBinder) service).getService();
            geocodeService.addListener(GeocodeResultActivity.this);
            // initViews runs only here because it ends by calling geocodeService directly, which
            // would fail before the connection exists.
            initViews();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // nothing
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: // back button
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geocode_result);

        setSupportActionBar((Toolbar) findViewById(R.id.pelnodex_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = this;

        // The extra toolbar button with the map icon does the same as the show-on-map click.
        setExtraButton(R.drawable.ic_menu_map, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowOnMapClick(v);
            }
        });

        // The service is unbound in onDestroy, whether or not this connection has completed.
        bindService(new Intent(this, GeocodeService.class), serviceConnection, Context.BIND_AUTO_CREATE);

        TextView tv = (TextView) findViewById(R.id.actionbar_title);
        tv.setText(R.string.geocode_enter_route_destination);

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle b = getIntent().getExtras();
            showKeyboard = b.getBoolean("show_keyboard");
            Serializable s = b.getSerializable("gcod_e");
            // The instanceof check means a missing or wrongly typed extra leaves
            // geocodeDescription null, and then no info panel is added.
            if (s instanceof GeocodeDescription) {
                geocodeDescription = (GeocodeDescription) s;
                showDescription(geocodeDescription);
            }
        }


        // A result set here is what the caller receives if the screen closes without a later
        // setResult call.
        if (showKeyboard) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            setResult(-2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The listener is removed before unbinding so the service no longer calls back into this
        // destroyed activity.
        if (geocodeService != null) {
            geocodeService.removeListener(this);
            geocodeService = null;
        }
        try {
            // unbindService throws IllegalArgumentException when the connection is not registered;
            // here that is only logged.
            unbindService(serviceConnection);
        } catch (IllegalArgumentException iae) {
            AppLog.error(iae);
        }
    }

    protected void initViews() {

        boolean tollRoadChecked = GeocodeSettings.isTollRoads();
        tollRoadCheckBox = (CheckBox) findViewById(R.id.geocode_tollRoad);
        // The box is checked before its listener is attached, so loading the stored value does not
        // write it back through GeocodeSettings. The same order is used for the other checkboxes.
        tollRoadCheckBox.setChecked(tollRoadChecked);
        tollRoadCheckBox.setOnCheckedChangeListener(tollRoadListener);

        boolean ferryChecked = GeocodeSettings.isFerries();
        ferryCheckBox = (CheckBox) findViewById(R.id.geocode_ferry);
        ferryCheckBox.setChecked(ferryChecked);
        ferryCheckBox.setOnCheckedChangeListener(ferryListener);

        favouritesCheckBox = (CheckBox) findViewById(R.id.geocode_favourites);
        favouritesCheckBox.setChecked(favouritesChecked);
        favouritesCheckBox.setOnCheckedChangeListener(favouritesListener);

        shortcutCheckBox = (CheckBox) findViewById(R.id.geocode_shortcut);
        shortcutCheckBox.setChecked(shortcutChecked);
        shortcutCheckBox.setOnCheckedChangeListener(shortcutListener);

        int dvrMode = AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE);

        // The shortcut option is hidden in the PELNODEX_DVR_NAVROAD DVR mode and in limited mode.
        if (dvrMode == DvrMode.PELNODEX_DVR_NAVROAD.getValue() || AppConfig.isLimitedMode()) {
            shortcutCheckBox.setVisibility(View.GONE);
        } else {
            shortcutCheckBox.setVisibility(View.VISIBLE);
        }

        ArrayAdapter<CharSequence> routeListAdapter = GeocodeSettings.createRouteTypeAdapter(this);
        routeListAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);

        RouteType routeType = GeocodeSettings.getRouteType();
        // QUICKEST maps to index 0, and every other route type maps to index 1.
        int selection = routeType == RouteType.QUICKEST ? 0 : 1;

        Spinner spinner = (Spinner) findViewById(R.id.geocode_routeTypeList);
        spinner.setAdapter(routeListAdapter);
        spinner.setSelection(selection);
        spinner.setOnItemSelectedListener(routeTypeListener);

        favouritesEdit = (EditText) findViewById(R.id.geocode_favouritesEdit);
        shortcutNameEdit = (EditText) findViewById(R.id.geocode_shortcut_name);
        // The shortcut name hint is set only when a description was received.
        if (geocodeDescription != null) {
            shortcutNameEdit.setHint(GeocodeNewActivity.displayNameOf(geocodeDescription));
        }

        // The edit fields start shown or hidden to match the restored checkbox states.
        favouritesEdit.setVisibility(favouritesChecked ? View.VISIBLE : View.GONE);
        shortcutNameEdit.setVisibility(shortcutChecked ? View.VISIBLE : View.GONE);

        // Each time the views are built, the service's last name is reset and its custom-name
        // state follows the favourites checkbox.
        geocodeService.setLastPoiName("");
        geocodeService.setUseCustomName(favouritesChecked);
    }

    public void onNavigateClick(View view) {

        // Without the service or a description, the name and shortcut steps are skipped, but the
        // -4 result is still returned.
        if (geocodeService != null && geocodeDescription != null) {
            String name = favouritesEdit.getText().toString().trim();
            geocodeService.setLastPoiName(name);
            geocodeService.saveDescription(geocodeDescription);

            // A typed name of 3 or more characters names the shortcut. A typed name of 1–2
            // characters, for example "ab", only shows a warning toast. An empty field falls back
            // to the hint when the hint has at least 3 characters.
            if (shortcutCheckBox.isChecked() && shortcutNameEdit.getText().length() >= 3) {
                DeepLinkShortcut.createShortcutOnDesktop(this, geocodeDescription.getCoordinates().getLatitude(), geocodeDescription.getCoordinates().getLongitude(), shortcutNameEdit.getText().toString());

            } else if (shortcutCheckBox.isChecked() && shortcutNameEdit.getText().length() > 0) {
                Toast.makeText(AppContext.getContext(), AppContext.getContext().getResources().getString(R.string.shortcut_toast_warning), Toast.LENGTH_SHORT).show();

            } else if (shortcutCheckBox.isChecked() && shortcutNameEdit.getHint().length() >= 3) {
                DeepLinkShortcut.createShortcutOnDesktop(this, geocodeDescription.getCoordinates().getLatitude(), geocodeDescription.getCoordinates().getLongitude(), shortcutNameEdit.getHint().toString());
            }
        }

        Bundle b = new Bundle();
        // The description is returned under "geocodescr" even when it is null.
        b.putSerializable("geocodescr", geocodeDescription);
        Intent intent = new Intent();
        intent.putExtras(b);

        setResult(-4, intent);
        finish();
    }

    public void onShowOnMapClick(View view) {
        // The coordinates reach the service only when both the service and the description exist.
        // The -3 result is set either way.
        if (geocodeService != null && geocodeDescription != null) {
            geocodeService.notifyCoordinates(geocodeDescription.getCoordinates());
        }
        setResult(-3);
        finish();
    }

    /**
     * Passes the flag to the service's custom-name setting when the service is bound, and shows
     * and focuses the name field when enabled or hides it when disabled.
     */
    private void setFavouritesEnabled(boolean enabled) {
        if (geocodeService != null) {
            geocodeService.setUseCustomName(enabled);
        }
        if (enabled) {
            favouritesEdit.setVisibility(View.VISIBLE);
            favouritesEdit.requestFocus();
        } else {
            favouritesEdit.setVisibility(View.GONE);
        }
        favouritesChecked = enabled;
    }

    private void setShortcutEnabled(boolean enabled) {
        if (enabled) {
            shortcutNameEdit.setVisibility(View.VISIBLE);
            shortcutNameEdit.setHint(GeocodeNewActivity.displayNameOf(geocodeDescription));
            shortcutNameEdit.requestFocus();
        } else {
            shortcutNameEdit.setVisibility(View.GONE);
        }
        shortcutChecked = enabled;
    }

    private void showDescription(GeocodeDescription description) {
        AppLog.debug("GeocodeResultActivity - description: " + description);
        // Inflates the shared description row, hides its autocomplete part if there is one and its
        // divider, and adds it to the info panel.
        View v = DescriptionView.inflate(this, description, "", true);
        View autocompleteLayout = v.findViewById(R.id.geocodeList_autocompleteLayout);
        if (autocompleteLayout != null) {
            autocompleteLayout.setVisibility(View.GONE);
        }

        v.setBackgroundColor(ContextCompat.getColor(context, R.color.preferencesBackgroundColor));
        ViewGroup vg = (ViewGroup) findViewById(R.id.geocodeResult_infoPanel);
        vg.addView(v);
        int itemDividerId = R.id.item_divider;
        View divider = v.findViewById(itemDividerId);
        divider.setVisibility(View.GONE);
    }


    /**
     * The GeocodeCallback methods are left empty: the screen registers as a listener but reacts to
     * none of these events.
     */
    @Override
    public void returnCoordinates(Coordinates coordinates) {
        // nothing
    }

    @Override
    public void onLoadingStarted() {
        // nothing
    }

    @Override
    public void onResultsUpdated(boolean hasResults, List<GeocodeDescription> resultsList) {
        // nothing
    }

    @Override
    public void onBackClick(View view) {
        // This chooses the result code the same way onCreate does, then closes the screen with the
        // close animation.
        if (showKeyboard) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            setResult(-2);
        }
        finish();
        ActivityNavigator.applyCloseAnimation(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is saved only once initViews has created the checkboxes. Before that, nothing is
        // stored, and restoring reads false from the missing keys.
        if (favouritesCheckBox != null && shortcutCheckBox != null) {
            outState.putBoolean("favouritesCheckBox", favouritesCheckBox.isChecked());
            outState.putBoolean("shortcutCheckBox", shortcutCheckBox.isChecked());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        favouritesChecked = savedInstanceState.getBoolean("favouritesCheckBox");
        shortcutChecked = savedInstanceState.getBoolean("shortcutCheckBox");
    }
}
