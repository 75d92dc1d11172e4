/*
 * Hosts the owner-details step of adding a car: it locks the screen to portrait, copies the car
 * and owner data from the launching Intent into fields, and passes them to an OwnerDetailsFragment
 * added under the tag OwnerDetailsFragment. The fragment reports back through the AddCarCallback
 * method returnVehicleId, which ends the activity with RESULT_OK and the vehicle id. The Up button
 * and Back both end it with RESULT_CANCELED.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.add.ownerdetails;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IParseVehicleAztecModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.AddCarCallback;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.model.AddCarType;

public class OwnerDetailsActivity extends AbstractActivity implements AddCarCallback {

    /**
     * These defaults stay in use when the Intent lacks the matching extra, because
     * readIntentExtras overwrites a field only if its key is present.
     */
    private AddCarType addCarType = AddCarType.BASE;
    private String aztecTag = "";
    private boolean areTerms = false;
    private boolean isCuk = false;
    private long vehicleId = 0;
    private boolean isMainVehicle = true;
    private IParseVehicleAztecModel owner = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Both orientation settings come before super.onCreate, so they are already in place while
        // the base activity is being created.
        fixedOrientation = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_details);
        setupToolbar();
        if (getIntent() != null) {
            // Extras are read on every creation, including recreation, but they only reach a new
            // fragment; a restored fragment keeps the arguments it was first built with.
            readIntentExtras(getIntent());
        }

        // Add the fragment only once; it is restored by the fragment manager afterwards
        if (getSupportFragmentManager().findFragmentByTag("OwnerDetailsFragment") == null) {
            showOwnerDetailsFragment();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar Up arrow is routed through onBackPressed so that it also reports
            // RESULT_CANCELED.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void returnVehicleId(long vehicleId) {
        Intent intent = new Intent();
        // The result uses the key VEHICLE_ID, the same key this activity reads from its own
        // Intent.
        intent.putExtra("VEHICLE_ID", vehicleId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The result is set before delegating to super, so it is already in place if that call
        // closes the activity.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void readIntentExtras(final Intent intent) {
        if (intent.hasExtra("AZTEC_TAG")) {
            aztecTag = intent.getStringExtra("AZTEC_TAG");
        }
        if (intent.hasExtra("VEHICLE_ID")) {
            vehicleId = intent.getLongExtra("VEHICLE_ID", 0);
        }
        if (intent.hasExtra("OWNER_TAG")) {
            owner = (IParseVehicleAztecModel) intent.getSerializableExtra("OWNER_TAG");
        }
        if (intent.hasExtra("IS_CUK")) {
            isCuk = intent.getBooleanExtra("IS_CUK", false);
        }
        if (intent.hasExtra("ARE_TERMS")) {
            areTerms = intent.getBooleanExtra("ARE_TERMS", false);
        }
        if (intent.hasExtra("IS_MAIN_VEHICLE")) {
            isMainVehicle = intent.getBooleanExtra("IS_MAIN_VEHICLE", true);
        }
        if (intent.hasExtra("ADD_CAR_TYPE")) {
            addCarType = (AddCarType) intent.getSerializableExtra("ADD_CAR_TYPE");
        }
    }

    private void showOwnerDetailsFragment() {
        // The tag given here must match the one onCreate looks up; otherwise a new fragment would
        // be added on each recreation, stacking duplicates.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.owner_details_content, OwnerDetailsFragment
                        .newInstance(aztecTag, vehicleId, owner, isCuk, areTerms, isMainVehicle, addCarType), "OwnerDetailsFragment")
                .commit();
    }

}
