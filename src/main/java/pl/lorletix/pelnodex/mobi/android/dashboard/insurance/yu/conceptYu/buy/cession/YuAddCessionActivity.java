/*
 * Collects a bank name for a cession and returns it to the calling activity as a result. It can
 * also open the helpline screen. onCreate reads the intent extras, hides the contact button unless
 * the caller marks the helpline active, and prefills the field when editing. The add button then
 * returns the text with RESULT_OK.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.cession;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.infolinia.YuInfoliniaInactiveActivity;

import app.config.build.UserAccountStore;
import app.analytics.model.InsuranceEventBuilder;
import app.analytics.model.VehicleIdentity;
import app.analytics.model.VehicleIdentityKt;

public class YuAddCessionActivity extends Activity {

    /**
     * Key of the result extra. Its value is the raw text of the bank field, untrimmed and possibly
     * empty.
     */
    public static final String EXTRA_RESULT_BANK = "result_bank";

    /**
     * When present, its string prefills the bank field, so the caller can reuse this screen to
     * edit an entry.
     */
    public static final String EXTRA_EDITING_BANK = "editing_bank";
    public static final String EXTRA_INFOLINIA_ACTIVE = "infolinia_active";
    public static final String EXTRA_VEHICLE_ID = "vehicle_id";
    private boolean infoliniaActive = false;
    private long vehicleId = 0;

    public EditText bankInput;
    public TextView addButton;
    public ImageView contactButton;

    private void bindViews() {
        bankInput = findViewById(R.id.bankEditText);
        addButton = findViewById(R.id.addButton);
        contactButton = findViewById(R.id.contactButton);
    }

    private void onCloseClick(View v) {
        this.finish();
    }

    private void onContactClick(View v) {
        openInfolinia();
    }

    private void onAddClick(View v) {
        returnResult();
    }

    private void setClickListeners() {
        findViewById(R.id.closeButton).setOnClickListener(v -> onCloseClick(v));
        contactButton.setOnClickListener(v -> onContactClick(v));
        addButton.setOnClickListener(v -> onAddClick(v));
    }


    /**
     * Returns whatever is in the field, with no validation, and closes the screen. A caller that
     * started this screen for a result gets the text under EXTRA_RESULT_BANK.
     */
    public void returnResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_RESULT_BANK, bankInput.getText().toString());

        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Opens the helpline screen without finishing this one. It passes this class's simple name as
     * the source and the vehicle id read in onCreate.
     */
    public void openInfolinia() {
        Intent intent = new Intent(this, YuInfoliniaInactiveActivity.class);
        intent.putExtra(YuInfoliniaInactiveActivity.sourceIdExtraKey, getClass().getSimpleName());
        intent.putExtra(YuInfoliniaInactiveActivity.vehicleIdKey, vehicleId);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_add_cession);

        bindViews();

        setClickListeners();

        // A missing extra gives 0, which is then used for the analytics lookup and forwarded to
        // the helpline screen.
        vehicleId = getIntent().getLongExtra(EXTRA_VEHICLE_ID, 0L);
        // Sent only on a fresh start, so recreating the activity from saved state does not log the
        // event again.
        if (savedInstanceState == null) {
            final VehicleIdentity vehicleIdentity =
                    VehicleIdentityKt.identityOf(UserAccountStore.INSTANCE.getUserProfile().getInsuranceVehicles(), vehicleId, null);
            new InsuranceEventBuilder(2520L).setVehicle(vehicleIdentity).send();
        }
        infoliniaActive = getIntent().getBooleanExtra(EXTRA_INFOLINIA_ACTIVE, false);
        if (!infoliniaActive) {
            contactButton.setVisibility(View.GONE);
        }

        if (getIntent().hasExtra(EXTRA_EDITING_BANK)) {
            bankInput.setText(getIntent().getStringExtra(EXTRA_EDITING_BANK));
            // Puts the cursor after the prefilled text so typing continues at its end.
            bankInput.setSelection(bankInput.getText().length());
        }
    }
}
