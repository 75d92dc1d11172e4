/*
 * Shows the required-terms screen and, once the user accepts, hands any vehicle data from the
 * launch intent to the presenter to save. onCreate copies the intent extras into fields through
 * readExtras. finishWithResult later reads those fields to pick one update or add call. When the
 * presenter reports a saved vehicle, onVehicleSaved returns its id to the caller with RESULT_OK.
 * Cancelling, or accepting with no vehicle data, finishes with the incoming intent as the result.
 */
package pl.lorletix.pelnodex.mobi.android.base.terms.impl.required;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringRes;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.base.terms.AbstractTermsActivity;
import pl.lorletix.pelnodex.mobi.android.base.terms.TermsContract;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import app.feature.addcar.OwnerModel;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.bigdata.StatementType;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.VehicleSavedListener;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.AddCarCallback;
import pl.lorletix.pelnodex.mobi.android.dashboard.data.CarRepository;

public class RequiredTermsActivity extends AbstractTermsActivity implements VehicleSavedListener, AddCarCallback {

    /**
     * Zero means no vehicle id was passed. drivingLicenseYear uses zero the same way, and
     * finishWithResult checks it to choose between the addVehicle overloads.
     */
    private long vehicleId = 0;
    private int drivingLicenseYear = 0;
    private int insuranceCompany = 0;
    private String aztecTag = "";
    private boolean isOwner = false;
    /**
     * Stays true unless the caller sends IS_MAIN_VEHICLE.
     */
    private boolean isMainVehicle = true;
    private OwnerModel ownerDetails = null;
    private boolean agreementRequired = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are copied only after super.onCreate returns, so the fields still hold their
        // defaults during the base class setup.
        if (getIntent() != null) readExtras(getIntent());
        // The terms text is shown only when NEW_PELNODEX_RULES_V3 is among the required statements.
        if (!getRequiredStatements().contains(StatementType.NEW_PELNODEX_RULES_V3)) {
            hideTermsView();
        }
    }

    @Override
    @StringRes
    protected int getErrorMsgResId() {
        return R.string.terms_service_agreement_error_msg;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.terms_header;
    }

    @Override
    protected int getSubmitTextResId() {
        return R.string.next_text_upper_case;
    }

    @Override
    protected TermsContract.TermsPresenter createPresenter() {
        // The activity goes in as both the first and the third argument. finishWithResult later
        // casts getPresenter() to RequiredTermsPresenter, which relies on getPresenter returning
        // the object built here.
        return new RequiredTermsPresenterImpl(this, new CarRepository(PreferencesProvider.getInstance()), this);
    }

    /**
     * Sends the saved id back under the same VEHICLE_ID key that readExtras reads, then closes the
     * screen.
     */
    @Override
    public void onVehicleSaved(long vehicleId) {
        Intent intent = new Intent();
        intent.putExtra("VEHICLE_ID", vehicleId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void finishWithResult(int resultCode) {
        // Cancelling returns the launch intent as the result data and skips every save call.
        if (resultCode == Activity.RESULT_CANCELED) {
            setResult(resultCode, getIntent());
            finishFlow();
        } else {
            // Terms accepted: save the vehicle data passed in the intent, if there is any
            RequiredTermsPresenter presenter = (RequiredTermsPresenter) getPresenter();
            // The branches run in priority order: an existing vehicleId wins over owner details,
            // and owner details win over an Aztec tag. For example, vehicleId 0, no owner details,
            // tag "T" and licence year 2010 reach addVehicle(2010, insuranceCompany, "T", isOwner,
            // isMainVehicle). The same input with year 0 reaches addVehicleFromAztecTag instead.
            if (vehicleId != 0) presenter.updateVehicle(drivingLicenseYear, insuranceCompany, vehicleId);
            else if (ownerDetails != null && drivingLicenseYear != 0) {
                presenter.addVehicle(drivingLicenseYear, insuranceCompany, ownerDetails, aztecTag, isMainVehicle);
            } else if (ownerDetails != null)
                presenter.addVehicle(ownerDetails, aztecTag, isMainVehicle);
            else if (aztecTag != null && !aztecTag.equals("")) {
                if (drivingLicenseYear != 0)
                    presenter.addVehicle(drivingLicenseYear, insuranceCompany, aztecTag, isOwner, isMainVehicle);
                else
                    presenter.addVehicleFromAztecTag(aztecTag, isOwner, isMainVehicle);
            } else {
                // With no vehicle data at all, the screen finishes with the accepted result code
                // and the launch intent.
                setResult(resultCode, getIntent());
                finishFlow();
            }
        }
    }

    @Override
    public void finishFlow() {
        finish();
    }

    /**
     * Each field is overwritten only when its key is present, so absent keys keep the defaults
     * declared above.
     */
    private void readExtras(Intent intent) {
        if (intent.hasExtra("VEHICLE_ID")) {
            vehicleId = intent.getLongExtra("VEHICLE_ID", 0L);
        }
        if (intent.hasExtra("AZTEC_TAG")) {
            aztecTag = intent.getStringExtra("AZTEC_TAG");
        }
        if (intent.hasExtra("IS_OWNER")) {
            isOwner = intent.getBooleanExtra("IS_OWNER", false);
        }
        if (intent.hasExtra("IS_MAIN_VEHICLE")) {
            isMainVehicle = intent.getBooleanExtra("IS_MAIN_VEHICLE", true);
        }
        if (intent.hasExtra("OWNER_DETAILS")) {
            // If OWNER_DETAILS holds a Serializable of another type, this cast throws
            // ClassCastException.
            ownerDetails = (OwnerModel) intent.getSerializableExtra("OWNER_DETAILS");
        }
        if (intent.hasExtra("DRIVING_LICENSE_YEAR")) {
            drivingLicenseYear = intent.getIntExtra("DRIVING_LICENSE_YEAR", 0);
        }

        if (intent.hasExtra("INSURANCE_COMPANY")) {
            insuranceCompany = intent.getIntExtra("INSURANCE_COMPANY", 0);
        }
    }

    @Override
    public boolean isAgreementRequired() {
        // Always returns true, because agreementRequired is private and nothing in this class
        // assigns it after its declaration.
        return agreementRequired;
    }
}
