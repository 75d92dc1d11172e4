/*
 * Hosts VehicleVariantFragment and serves as the YuFillDataController for it. The current offer
 * comes from the "insuranceOffer" intent extra on first creation and from saved state after
 * recreation. The vehicle id comes from "vehicle_id". updateOffer sends the offer as an
 * application request, puts it in the result Intent and finishes. Back finishes with RESULT_OK and
 * no data, unless the hosted YuFillFragment returns false. Most other controller queries return
 * fixed values.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.network.downloader.RequestSender2;
import app.insurance.messages.InsuranceApplicationRequestMessage;
import app.kiosk.mapper.RiskType;
import insurance.yu.fill.YuFillDataController;
import insurance.yu.fill.YuFillFragment;
import insurance.yu.vehiclevariant.VehicleVariantFragment;
import app.ui.widgets.BaseActivity;

public class YuVehicleChangeActivity extends BaseActivity implements YuFillDataController {

    public static final int REQUEST_CODE_VEHICLE = 0xb48d;

    public ImageView backArrow;
    public TextView titleView;
    public Button tryAgainButton;
    public LinearLayout errorLayout;
    public RelativeLayout loadingView;
    private InsuranceOffer insuranceOffer;
    /**
     * Stays 0 when the intent has no "vehicle_id" extra.
     */
    private long vehicleId = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        lockOrientation = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_vehicle_change);
        bindViews();
        setupListeners();
        // The intent is read only on first creation. Afterwards saved state is used, so an offer
        // set through setOffer or updateOffer survives recreation.
        if(savedInstanceState == null && getIntent().hasExtra("insuranceOffer")){
            insuranceOffer = getIntent().getParcelableExtra("insuranceOffer");
        } else if (savedInstanceState != null){
            insuranceOffer = savedInstanceState.getParcelable("insuranceOffer");
        }
        vehicleId = getIntent().getLongExtra("vehicle_id", 0);
        // This runs on every creation, so after recreation a new instance replaces the fragment
        // the fragment manager restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, VehicleVariantFragment.createInstance(true)).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // A null offer is not saved, and after recreation the offer then stays null.
        if(insuranceOffer != null)
            outState.putParcelable("insuranceOffer", insuranceOffer);
    }
    @Override
    public void setOffer(InsuranceOffer offer) {
        this.insuranceOffer = offer;
    }

    private void bindViews() {
        backArrow = findViewById(R.id.yuBackArrow);
        titleView = findViewById(R.id.topBarTitle);
        tryAgainButton = findViewById(R.id.tryAgainButton);
        errorLayout = findViewById(R.id.errorLayout);
        loadingView = findViewById(R.id.loading_progress_view);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void setupListeners() {
        findViewById(R.id.yuBackArrow).setOnClickListener(view -> onBackClicked(view));
    }

    public YuFillFragment getContentFragment() {
        // Returns the hosted fragment only when it is a YuFillFragment, and null otherwise.
        Fragment container = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (container instanceof YuFillFragment) {
            return ((YuFillFragment) container);
        } else {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        YuFillFragment fragment = getContentFragment();
        // With no YuFillFragment present the screen closes at once; otherwise it closes only when
        // the fragment's onBackPressed returns true.
        if (fragment == null || fragment.onBackPressed()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * The analytics id is fixed at -1, and isStarted, isOfferConfirmed and isInfoliniaActive
     * always return false here.
     */
    @Override
    public int provideAnalyticsId() {
        return -1;
    }

    @Override
    public boolean isStarted() {
        return false;
    }

    @Override
    public boolean isOfferConfirmed() {
        return false;
    }

    @Override
    public boolean isInfoliniaActive() {
        return false;
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {

    }

    @Override
    public void showProgress(boolean shown) {
        // Hiding the progress also hides the error layout, but showing it leaves the error layout
        // as it was.
        loadingView.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (!shown) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPaymentEnabled(boolean skipped) {
    }

    @Override
    public void setProgressStep(int title) {
        titleView.setText(title);
    }

    @Override
    public List<RiskType> getSelectedRiskTypes() {
        // A new empty list is returned, so a caller sees no selected risk types.
        return new ArrayList<>();
    }

    @Override
    public InsuranceOffer getOffer() {
        return insuranceOffer;
    }

    @Override
    public void updateOffer(InsuranceOffer offer, boolean updateConfirmStatus) {
        // The progress shows, yet the activity finishes in this same call after send returns,
        // without waiting for any response here.
        showProgress(true);
        InsuranceApplicationRequestMessage applicationRequestMessage = new InsuranceApplicationRequestMessage(offer);
        // updateConfirmStatus is passed into the request as the confirmed start-date flag.
        applicationRequestMessage.setConfirmedStartedDate(updateConfirmStatus);
        final RequestSender2 requestSender = new RequestSender2();
        requestSender.send(applicationRequestMessage);
        insuranceOffer = offer;
        Intent data = new Intent();
        // The offer is returned under "insuranceOffer", the same key used for the incoming extra
        // and for saved state.
        data.putExtra("insuranceOffer", (Serializable) offer);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public long getVehicleId() {
        return vehicleId;
    }
}
