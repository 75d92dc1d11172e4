/*
 * Hosts the add-car flow on a portrait-only screen. It reads the car type, vehicle id and
 * main-vehicle flag from the launching intent, then shows one of two fragments chosen by that
 * type. When a fragment reports a saved vehicle, it returns that id to the caller as the activity
 * result and closes.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.add;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.previous.PreviousCarFragmentFactory;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.model.AddCarType;

public class AddCarActivity extends AbstractActivity implements AddCarView, AddCarCallback {

    /**
     * A public request code that callers can pass when they start this activity for a result.
     */
    public static final int ADD_CAR_REQUEST_CODE = 7569;
    /**
     * These are the defaults used when the intent lacks the matching extra: the BASE type, vehicle
     * id 0 and main-vehicle true.
     */
    private AddCarType carType = AddCarType.BASE;
    private long vehicleId = 0;
    private boolean isMainVehicle = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is fixed before super.onCreate runs, so customOrientation is already true
        // during the base class's own creation.
        customOrientation = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        initToolbar();
        // Extras are read before showCarFragment because the fragment factories take these three
        // values.
        if (getIntent() != null) {
            readIntentExtras(getIntent());
        }
        // When the activity is recreated, the fragment manager restores the earlier fragment under
        // its tag, so a new fragment is added only when neither tag is present.
        if (getSupportFragmentManager().findFragmentByTag("AddCarFragment") == null
                && getSupportFragmentManager().findFragmentByTag("AddPreviousCarFragment") == null) {
            showCarFragment();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onVehicleSaved(long vehicleId) {
        // The result intent carries the saved id under VEHICLE_ID. Only the YU_ADD_CAR type also
        // sets the preference flag before RESULT_OK is returned.
        Intent intent = new Intent("action_refresh_tab");
        intent.putExtra("VEHICLE_ID", vehicleId);
        if (carType == AddCarType.YU_ADD_CAR) {
            PreferencesProvider.getInstance().putBoolean(PreferenceKey2.SHOW_YU_WELCOME_DIALOG, true);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void readIntentExtras(final Intent intent) {
        if (intent.hasExtra("ADD_CAR_TYPE")) {
            // If the extra is present but holds null, carType becomes null, and showCarFragment
            // then takes the previous-car branch.
            carType = (AddCarType) intent.getSerializableExtra("ADD_CAR_TYPE");
        }
        if (intent.hasExtra("VEHICLE_ID")) {
            vehicleId = intent.getLongExtra("VEHICLE_ID", 0);
        }
        if (intent.hasExtra("IS_MAIN_VEHICLE")) {
            isMainVehicle = intent.getBooleanExtra("IS_MAIN_VEHICLE", true);
        }
    }

    @Override
    public void showCarFragment() {
        // Only the two CUK types use the car fragment; every other type, including the default
        // BASE, uses the previous-car fragment. The tag given here is the one onCreate checks.
        if (carType == AddCarType.CUK_EVALUATE || carType == AddCarType.CUK_ADD_CAR_AND_EVALUATE) {
            replaceFragment(CarFragmentFactory.newInstance(carType, vehicleId, launchSource, isMainVehicle), "AddCarFragment");
        } else {
            replaceFragment(PreviousCarFragmentFactory.newInstance(carType, vehicleId, launchSource, isMainVehicle), "AddPreviousCarFragment");
        }

    }

    private void replaceFragment(final Fragment fragment, final String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.add_car_content, fragment, tag)
                .commit();
    }

}
