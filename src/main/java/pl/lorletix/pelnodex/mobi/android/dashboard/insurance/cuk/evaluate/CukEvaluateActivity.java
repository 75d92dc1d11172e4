/*
 * Opens an evaluation fragment configured from the launching intent and reports back to its caller
 * through the activity result. Intent extras are read into fields first, then one of three
 * fragment factories is chosen from them. The fragment is added only when none is registered under
 * its tag yet, so a recreated activity keeps the restored one. Leaving by back or the home arrow
 * yields RESULT_CANCELED, while the AddCarCallback path returns RESULT_OK with the vehicle id.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.feature.addcar.OwnerModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.AddCarCallback;

public class CukEvaluateActivity extends AbstractActivity implements AddCarCallback {

    /**
     * Zero means no vehicle id was supplied, and showEvaluateFragment treats it that way.
     */
    private long vehicleId = 0L;
    private String aztecTag = "";
    private boolean isOwner = false;
    private boolean areTerms = false;
    private OwnerModel ownerDetails = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuk_evaluate);
        setupToolbar();
        if (getIntent() != null) {
            readExtras(getIntent());
        }
        if (getSupportFragmentManager().findFragmentByTag("CukEvaluateFragment") == null) {
            showEvaluateFragment();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Setting the result before the default back handling finishes the activity means the
        // caller sees a cancel with no data intent.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void finishWithVehicleId(long vehicleId) {
        Intent intent = new Intent();
        intent.putExtra("VEHICLE_ID", vehicleId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Each field keeps its default unless its extra is present, so missing extras leave vehicleId
     * 0, an empty tag, both flags false and no owner details.
     */
    private void readExtras(Intent intent) {
        if (intent.hasExtra("VEHICLE_ID")) {
            vehicleId = intent.getLongExtra("VEHICLE_ID", 0l);
        }

        if (intent.hasExtra("AZTEC_TAG")) {
            aztecTag = intent.getStringExtra("AZTEC_TAG");
        }
        if (intent.hasExtra("IS_OWNER")) {
            isOwner = intent.getBooleanExtra("IS_OWNER", false);
        }
        if (intent.hasExtra("ARE_TERMS")) {
            areTerms = intent.getBooleanExtra("ARE_TERMS", false);
        }
        if (intent.hasExtra("OWNER_DETAILS")) {
            ownerDetails = (OwnerModel) intent.getSerializableExtra("OWNER_DETAILS");
        }
    }

    private void showEvaluateFragment() {
        // Priority runs as follows: a nonzero vehicle id wins, then owner details with the tag,
        // and otherwise the tag alone with the owner flag. For example, an intent carrying both
        // VEHICLE_ID 5 and OWNER_DETAILS opens the vehicle variant, and areTerms is passed in
        // every case.
        if (vehicleId != 0l) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.cuk_offer_content,
                            CukEvaluateFragment.forVehicle(vehicleId, areTerms),
                            "CukEvaluateFragment")
                    .commit();
        } else if (ownerDetails != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.cuk_offer_content,
                            CukEvaluateFragment.forOwnerDetails(ownerDetails, aztecTag, areTerms),
                            "CukEvaluateFragment")
                    .commit();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.cuk_offer_content,
                            CukEvaluateFragment.forAztecTag(aztecTag, isOwner, areTerms),
                            "CukEvaluateFragment")
                    .commit();
        }
    }
}
