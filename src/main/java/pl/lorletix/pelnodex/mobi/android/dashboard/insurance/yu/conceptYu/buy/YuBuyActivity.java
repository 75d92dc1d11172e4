/*
 * Runs a multi-step purchase flow: a CessionFlowPresenter drives it and calls back into this
 * activity, which swaps step fragments, toggles bars and buttons, and shows loading or error
 * overlays. The activity owns the current InsuranceOffer. It takes the offer from the launch
 * intent or from saved state, and hands it to the presenter once, unless the offer was already
 * loaded. Steps are stacked in the fragment container's back stack, so back navigation, openStep
 * and setOfferUpdated pop entries rather than rebuilding steps. onStart initializes the presenter
 * and onStop uninitializes it. Exits to another screen set finishOnStop and then call finish().
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.config.build.UserAccountStore;
import app.ui.widgets.BaseActivity;
import app.analytics.model.InsuranceEventBuilder;
import app.analytics.model.VehicleIdentity;
import app.analytics.model.VehicleIdentityKt;
import app.util4.ExtensionsKt;
import yu.buy.resume.PriceCalculator;
import app.yu.dialog.BuyController;
import app.yu.dialog.BuyStepFragment;
import app.yu.dialog.BuyStepListener;
import app.yu.dialog.CessionFlowPresenter;
import app.yu.dialog.CessionFlowView;
import app.yu.dialog.PriceChangedDialog;
import app.yu.dialog.TooEarlyFragment;
import insurance.offer.flow.cession.CessionAddFragment;
import insurance.offer.flow.cession.CessionListFragment;
import x.c.h.b.a.g.o.i.i.i.contactdata.ContactDataFragment;
import x.c.h.b.a.g.o.i.i.i.coowner.CoOwnersFragment;
import app.yu.error.YuErrorFragment;
import insurance.yu.maintenance.YuMaintenanceFragment;
import insurance.yu.payment.PaymentMethodFragment;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.YuFillDataActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.infolinia.YuInfoliniaInactiveActivity;

/**
 * Serves both as the controller seen by step fragments and as the view the presenter updates, so
 * most overrides are small UI setters called from outside this class.
 */
public class YuBuyActivity extends BaseActivity implements BuyController, CessionFlowView {

    /**
     * These keys are shared by the launch intent extras and the saved-state bundle. The presence
     * of INSURANCE_MODEL_KEY in either one decides whether the other keys are read.
     */
    public static final String INSURANCE_MODEL_KEY = "InsuranceModel";
    public static final String VEHICLE_ID_KEY = "VehicleId";
    public static final String INSURANCE_ID_KEY = "insuranceId";
    public static final String PRIZE_CHANGED_KEY = "prizeChanged";
    public static final String PRIZE_DIFFERENCE_KEY = "prizeDifference";
    public static final String INFOLINIA_ACTIVE_KEY = "infolinia_active";
    public static final String DIALOG_SHOWN_KEY = "dialog-shown";

    public CheckBox otherCorrespondenceCheckbox;
    public RelativeLayout otherCorrespondenceButton;
    public NestedScrollView scrollView;
    public TextView progressTitle;
    public TextView progressDescription;
    public TextView topBarTitle;
    public TextView stepText;
    public LinearLayout errorLayout;
    public RelativeLayout loadingProgressView;
    public TextView leftButton;
    public TextView nextButton;
    public View bottomBar;
    public View bottomButtonContainer;
    public FrameLayout fragmentContainer;
    public RelativeLayout stepBar;
    public View contactUsBottomBar;
    public ImageView rightActionImage;

    /**
     * Set just before finish() on each exit to another screen, so onStop also calls finish().
     */
    private boolean finishOnStop = false;
    private BuyStepListener presenter;
    /**
     * Guards refreshFragment against re-entry while a step's submitForm is running.
     */
    private boolean fragmentActionEnabled = true;
    private boolean infoliniaActive = false;
    private boolean dialogShown = false;
    private long vehicleId = 0L;
    private long insuranceId = 0;
    private InsuranceOffer insuranceOffer;
    /**
     * True once the current offer has been handed to the presenter, or replaced from an activity
     * result. This keeps onStart from passing the offer to onOfferReady on every start.
     */
    private boolean offerLoaded = false;
    /**
     * prizeChanged and prizeDifference hold a base-price change seen in updateOffer until
     * showPopupDialog reports it.
     */
    private boolean prizeChanged = false;
    private int prizeDifference = 0;

    /**
     * Request codes matched in onActivityResult.
     */
    public static final int BANK_REQUEST_CODE = 1232;
    public static final int OFFER_REQUEST_CODE = 2333;
    public static final int INFOLINIA_REQUEST_CODE = 2334;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        lockOrientation = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_buy);
        bindViews();
        setupClickListeners();
        contactUsBottomBar.setVisibility(View.GONE);
        // The checkbox ignores direct taps. Its state changes through otherCorrespondenceButton,
        // whose handler calls toggleOtherCorrespondence so that the current step is also notified.
        otherCorrespondenceCheckbox.setClickable(false);

        // The offer, price-change state and launch flags are saved together only when an offer
        // exists. offerLoaded is set so onStart does not hand the restored offer to the presenter
        // again. infoliniaActive, vehicleId, insuranceId and dialogShown are restored with them.
        if (savedInstanceState != null && savedInstanceState.containsKey(INSURANCE_MODEL_KEY)) {
                insuranceOffer = savedInstanceState.getParcelable(INSURANCE_MODEL_KEY);
                offerLoaded = true;
            prizeChanged = savedInstanceState.getBoolean(PRIZE_CHANGED_KEY, false);
            prizeDifference = savedInstanceState.getInt(PRIZE_DIFFERENCE_KEY, 0);
            infoliniaActive = savedInstanceState.getBoolean(INFOLINIA_ACTIVE_KEY, false);
            vehicleId = savedInstanceState.getLong(VEHICLE_ID_KEY, 0L);
            insuranceId = savedInstanceState.getLong(INSURANCE_ID_KEY, 0L);
            dialogShown = savedInstanceState.getBoolean(DIALOG_SHOWN_KEY, false);
        }
        // Intent extras are read only on a fresh launch; after recreation the saved bundle wins.
        // offerLoaded stays false here, so onStart passes the intent's offer to the presenter
        // exactly once.
        if (getIntent().hasExtra(INSURANCE_MODEL_KEY) && savedInstanceState == null) {
            insuranceOffer = getIntent().getParcelableExtra(INSURANCE_MODEL_KEY);
            infoliniaActive = getIntent().getBooleanExtra(INFOLINIA_ACTIVE_KEY, false);
            vehicleId = getIntent().getLongExtra(VEHICLE_ID_KEY, 0L);
            insuranceId = getIntent().getLongExtra(INSURANCE_ID_KEY, 0L);
            dialogShown = getIntent().getBooleanExtra(DIALOG_SHOWN_KEY, false);
        }
        presenter = new CessionFlowPresenter(this);
    }

    private void bindViews() {
        otherCorrespondenceCheckbox = (CheckBox) findViewById(R.id.otherCorrespondenceCheckbox);
        otherCorrespondenceButton = (RelativeLayout) findViewById(R.id.otherCorrespondenceButton);
        scrollView = (NestedScrollView) findViewById(R.id.yu_nested_scroll);
        progressTitle = (TextView) findViewById(R.id.progressTitle);
        progressDescription = (TextView) findViewById(R.id.progressDescription);
        topBarTitle = (TextView) findViewById(R.id.topBarTitle);
        stepText = (TextView) findViewById(R.id.stepText);
        errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
        loadingProgressView = (RelativeLayout) findViewById(R.id.loading_progress_view);
        leftButton = (TextView) findViewById(R.id.lefButton);
        nextButton = (TextView) findViewById(R.id.nextButton);
        bottomBar = findViewById(R.id.bottomBar);
        bottomButtonContainer = findViewById(R.id.bottomButtonContainer);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragmentContainer);
        stepBar = (RelativeLayout) findViewById(R.id.stepBar);
        contactUsBottomBar = findViewById(R.id.contactUsBottomBar);
        rightActionImage = (ImageView) findViewById(R.id.yuRightActionImage);
    }

    private void setupClickListeners() {
        findViewById(R.id.yuBackArrow).setOnClickListener(view -> onBackArrowClick(view));
        findViewById(R.id.yuRightActionImage).setOnClickListener(view -> onRightActionClick(view));
        findViewById(R.id.tryAgainButton).setOnClickListener(view -> onTryAgainClick(view));
        findViewById(R.id.contactUsBottomBar).setOnClickListener(view -> onContactUsClick(view));
        findViewById(R.id.lefButton).setOnClickListener(view -> onBackClick(view));
        findViewById(R.id.nextButton).setOnClickListener(view -> onNextClick(view));
        findViewById(R.id.otherCorrespondenceButton).setOnClickListener(view -> onOtherCorrespondenceClick(view));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start initializes the presenter, paired with uninitialize in onStop.
        presenter.initialize();
        // With no offer, the loading overlay is shown and an end time is requested. setEndTime,
        // when called, hides the overlay and pushes the maintenance step.
        if (insuranceOffer == null) {
            showProgress(true);
            presenter.requestEndTime();
        } else if (!offerLoaded) {
            offerLoaded = true;
            presenter.onOfferReady(insuranceOffer, true, infoliniaActive);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.uninitialize();
        if (finishOnStop) {
            finish();
        }
    }

    /**
     * Shows the difference stored by updateOffer. Clearing prizeChanged stops the same change from
     * being shown again.
     */
    private void showPopupDialog() {
        PriceChangedDialog dialog = PriceChangedDialog.newInstance(prizeDifference, false, false);
        dialog.show(getSupportFragmentManager(), "popupDialog");
        prizeChanged = false;
    }

    @Override
    public void showTimeoutError() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setScrollEnabled(boolean show) {
        otherCorrespondenceButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateOffer(InsuranceOffer model, boolean isInfoliniaActive) {
        showProgress(false);
        infoliniaActive = isInfoliniaActive;
        if (isInfoliniaActive) {
            rightActionImage.setVisibility(View.VISIBLE);
        } else {
            rightActionImage.setVisibility(View.GONE);
        }

        // Compares the base-price sums of the previous offer and the incoming one. For example,
        // going from 1200 to 1350 sets prizeDifference to 150, and a drop to 1100 gives -100.
        int oldPrice = PriceCalculator.sumBasePrices(insuranceOffer);
        int newPrice = PriceCalculator.sumBasePrices(model);

        // Equal sums leave the earlier flag and difference untouched, so a change seen while on
        // another step stays pending.
        if (oldPrice != newPrice) {
            prizeChanged = true;
            prizeDifference = newPrice - oldPrice;
        }

        // The popup appears only on the cession list, cession add or payment method steps. On any
        // other step prizeChanged stays true until a later updateOffer arrives on one of those
        // steps.
        if (getCurrentFragment() != null &&
                (getCurrentFragment() instanceof CessionListFragment || getCurrentFragment() instanceof CessionAddFragment || getCurrentFragment() instanceof PaymentMethodFragment)
                && prizeChanged) {
            showPopupDialog();
        }

        // The stored offer is replaced only after the comparison, so oldPrice is taken from the
        // previous offer.
        insuranceOffer = model;
    }

    @Override
    public void onBuyCancelled() {
        // post queues the scroll behind pending layout work, so fullScroll sees the final content
        // height.
        scrollView.post(this::scrollToBottom);
    }

    @Override
    @Nullable
    public BuyStepFragment getCurrentFragment() {
        // Returns null when the container is empty or holds a fragment that is not a
        // BuyStepFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof BuyStepFragment) {
            return (BuyStepFragment) fragment;
        }
        return null;
    }

    @Override
    public void scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    private void scrollToView(View view) {
        scrollView.smoothScrollTo(0, view.getTop());
    }

    @Override
    public boolean isOfferLocked() {
        return otherCorrespondenceCheckbox.isChecked();
    }

    private void onBackArrowClick(View view) {
        goToFillData();
    }

    private void onRightActionClick(View view) {
        openInfoliniaActivity();
    }

    private void onTryAgainClick(View view) {
        reloadOffer();
    }

    private void onContactUsClick(View view) {
        dialInfolinia();

    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onNextClick(View view) {
        refreshFragment();
    }

    private void onOtherCorrespondenceClick(View view) {
        toggleOtherCorrespondence();
    }

    @Override
    public void openStep(Class<? extends BuyStepFragment> fragment) {
        // Pops the back stack one entry at a time until the requested step is on top, so that step
        // must already be on the stack. Afterwards the right action image follows isLoggedIn.
        if (getCurrentFragment().getClass().equals(fragment)) {
            return;
        }
        while (!getCurrentFragment().getClass().equals(fragment)) {
            getSupportFragmentManager().popBackStackImmediate();
        }
        setSubmitEnabled(isLoggedIn());
    }

    private void openInfoliniaActivity() {
        Intent infoliniaIntent = new Intent(this, YuInfoliniaInactiveActivity.class);
        // The source id comes from the presenter's fragmentCodes map, keyed by step class. "9000"
        // is sent when no step is showing.
        BuyStepFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            infoliniaIntent.putExtra(YuInfoliniaInactiveActivity.sourceIdKey, CessionFlowPresenter.fragmentCodes.get(currentFragment.getClass()));
        } else {
            infoliniaIntent.putExtra(YuInfoliniaInactiveActivity.sourceIdKey, "9000");
        }
        infoliniaIntent.putExtra(YuInfoliniaInactiveActivity.vehicleIdKey, vehicleId);
        startActivity(infoliniaIntent);
    }

    @Override
    public void setNextEnabled(boolean show) {
        bottomBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void dialInfolinia() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + getString(R.string.yu_infolinia_number)));
        startActivity(intent);
    }

    @Override
    public void resetFlow() {
        openInfoliniaActivity();
    }

    public void refreshFragment() {
        // The flag is cleared and restored around submitForm, so a nested call made during
        // submitForm does nothing.
        if (fragmentActionEnabled) {
            fragmentActionEnabled = false;
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (fragment instanceof BuyStepFragment) {
                ((BuyStepFragment) fragment).submitForm();
            }
            fragmentActionEnabled = true;
        }
    }

    @Override
    public int getStep() {
        // Reports step 4 for a valid offer and step 5 otherwise.
        return getOffer().isValid() ? 4 : 5;
    }

    public void toggleOtherCorrespondence() {
        // Flips the checkbox, then passes the new state to the current step if that step
        // implements OtherCorrespondenceListener.
        otherCorrespondenceCheckbox.setChecked(!otherCorrespondenceCheckbox.isChecked());
        if (getCurrentFragment() instanceof OtherCorrespondenceListener) {
            ((OtherCorrespondenceListener) getCurrentFragment()).onOtherCorrespondenceChanged(otherCorrespondenceCheckbox.isChecked());
        }
    }

    @Override
    public void setSubmitEnabled(boolean show) {
        ExtensionsKt.setVisibleOrGone(rightActionImage, show);
    }

    @Override
    public void showProgress(boolean show) {
        // For a purchased offer, the overlay texts switch to policy-in-progress and payment
        // redirection before the overlay's visibility changes. Hiding the overlay also hides the
        // error layout.
        if (insuranceOffer != null && insuranceOffer.isPurchased()) {
            progressTitle.setText(R.string.yu_policy_inprogress);
            progressDescription.setText(R.string.yu_payment_redirection);
        }
        loadingProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public InsuranceOffer getOffer() {
        return insuranceOffer;
    }

    @Override
    public void setOffer(InsuranceOffer model) {
        // Stores the model and shows loading while the presenter submits it.
        insuranceOffer = model;
        showProgress(true);
        presenter.submitOffer(model, false);
    }

    @Override
    public void setOfferUpdated(InsuranceOffer model) {
        // Drops the top step, then tells the presenter which step is now showing.
        getSupportFragmentManager().popBackStackImmediate();
        presenter.onStepChanged(getCurrentFragment());
    }

    @Override
    public void setButtonEnabled(boolean show) {
        stepBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void reloadOffer() {
        // A null offer counts as id 0. With id 0 an end time is requested again; otherwise only
        // the error and loading overlays are hidden.
        if ((insuranceOffer != null ? insuranceOffer.getHestiaOfferId() : 0) == 0) {
            presenter.requestEndTime();
        } else {
            errorLayout.setVisibility(View.GONE);
            loadingProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFragment(BuyStepFragment fragment) {
        // Each step is added to the back stack, tagged with its class string, so popping returns
        // to the previous step. commit() applies the change asynchronously.
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.fragmentContainer, fragment, fragment.getClass().toString())
                .commit();
    }

    @Override
    public void setSubtitle(String text) {
        stepText.setText(text);
    }

    @Override
    public void setSubtitleVisible(boolean show) {
        bottomButtonContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoadingVisible(boolean checked) {
        otherCorrespondenceCheckbox.setChecked(checked);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results are forwarded to whichever fragment sits in the container.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void setIconResId(int resID) {
        // A resource id of 0 clears the text instead of being passed to setText.
        if (resID != 0)
            leftButton.setText(resID);
        else
            leftButton.setText("");
    }

    @Override
    public void setButtonTextResId(int resID) {
        if (resID != 0)
            nextButton.setText(resID);
        else
            nextButton.setText("");
    }

    @Override
    public void setTitleResId(int resId) {
        if (resId != 0)
            topBarTitle.setText(resId);
        else
            topBarTitle.setText("");
    }

    @Override
    public void finishFlow() {
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void goToNextStep() {
        presenter.onStepChanged(getCurrentFragment());
    }

    @Override
    public void moveScrollToPosition(View view) {
        scrollView.post(() -> scrollToView(view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result marks the offer as loaded, so the next onStart does not pass it to the
        // presenter again.
        if (resultCode != RESULT_OK) {
            offerLoaded = true;
        } else if (requestCode == BANK_REQUEST_CODE) {
            // Writes the bank name from "result_bank" into the current offer, then pops the top
            // step.
            String stringResult = data.getStringExtra("result_bank");
            insuranceOffer.setCessionBankName(stringResult);
            offerLoaded = true;
            setOfferUpdated(insuranceOffer);
        } else if (requestCode == OFFER_REQUEST_CODE) {
            // Both this result and the infolinia result replace the offer with the serializable
            // extra stored under "resul_model".
            insuranceOffer = (InsuranceOffer) data.getSerializableExtra("resul_model");
            offerLoaded = true;
            setOfferUpdated(insuranceOffer);
        } else if (requestCode == INFOLINIA_REQUEST_CODE) {
            insuranceOffer = (InsuranceOffer) data.getSerializableExtra("resul_model");
            // Returns to the co-owners step; offerLoaded is left unchanged.
            openStep(CoOwnersFragment.class);
        } else if (requestCode == 36574) {
            // Passes this result code and data on to the caller and closes.
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when there is no offer. After recreation, onCreate then skips both
        // restore branches, and onStart fetches the end time again.
        if (insuranceOffer != null) {
            outState.putParcelable(INSURANCE_MODEL_KEY, insuranceOffer);
            outState.putBoolean(PRIZE_CHANGED_KEY, prizeChanged);
            outState.putInt(PRIZE_DIFFERENCE_KEY, prizeDifference);
            outState.putBoolean(INFOLINIA_ACTIVE_KEY, infoliniaActive);
            outState.putLong(VEHICLE_ID_KEY, vehicleId);
            outState.putLong(INSURANCE_ID_KEY, insuranceId);
            outState.putBoolean(DIALOG_SHOWN_KEY, dialogShown);
        }
    }

    @Override
    public int provideAnalyticsId() {
        return -1;
    }

    @Override
    public void onBackPressed() {
        // The order matters. The maintenance step and a visible error exit first, the loading
        // overlay swallows the back press, and the too-early step exits.
        if (getCurrentFragment() != null && getCurrentFragment().getClass().equals(YuMaintenanceFragment.class)) {
            finish();
        } else if (errorLayout.getVisibility() == View.VISIBLE) {
            finish();
        } else if (loadingProgressView.getVisibility() == View.VISIBLE) {
            return;
        } else if (getCurrentFragment() != null && getCurrentFragment().getClass().equals(TooEarlyFragment.class)) {
            finish();
        } else {
            // Pops a step only when the stack has more than one entry and the current step is not
            // contact data. Otherwise it leaves for fill-data, carrying the offer and the launch
            // ids.
            if (getCurrentFragment() != null && !getCurrentFragment().getClass().equals(ContactDataFragment.class) && getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                Intent intent = new Intent(this, YuFillDataActivity.class);
                intent.putExtra("hestiaOfferId", insuranceOffer.getHestiaOfferId());
                intent.putExtra("insuranceOffer", (Parcelable) insuranceOffer);
                intent.putExtra("backFromBuy", true);
                intent.putExtra("infolinia_active", infoliniaActive);
                intent.putExtra("vehicle_id", vehicleId);
                intent.putExtra("insurance_id", insuranceId);
                startActivityForResult(intent, 7777);
                finishOnStop = true;
                finish();
            }
        }
    }

    /**
     * Same exits as onBackPressed except that loading is not checked and a missing offer closes
     * the screen. The fill-data screen is started without waiting for a result.
     */
    public void goToFillData() {
        if (getCurrentFragment() != null && getCurrentFragment().getClass().equals(YuMaintenanceFragment.class)) {
            finish();
        } else if (getCurrentFragment() != null && getCurrentFragment().getClass().equals(TooEarlyFragment.class)) {
            finish();
        } else if (getCurrentFragment() != null && getCurrentFragment().getClass().equals(YuErrorFragment.class)) {
            finish();
        } else if (insuranceOffer == null) {
            finish();
        } else {
            Intent intent = new Intent(this, YuFillDataActivity.class);
            intent.putExtra("hestiaOfferId", insuranceOffer.getHestiaOfferId());
            intent.putExtra("insuranceOffer", (Parcelable) insuranceOffer);
            intent.putExtra("backFromBuy", true);
            intent.putExtra("infolinia_active", infoliniaActive);
            intent.putExtra("vehicle_id", vehicleId);
            intent.putExtra("insurance_id", insuranceId);
            startActivity(intent);
            finishOnStop = true;
            finish();
        }
    }

    @Override
    public void setNavigationVisible(boolean show) {
        nextButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setToolbarVisible(boolean show) {
        leftButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Implemented by steps that react when toggleOtherCorrespondence flips the checkbox.
     */
    public interface OtherCorrespondenceListener {
        void onOtherCorrespondenceChanged(boolean checked);
    }

    @Override
    public void openPaymentPage(String paymentUrl) {
        Intent intent = new Intent(this, YuWebActivity.class);
        // Looks up the vehicle among the user profile's insurance vehicles by vehicleId, to tag
        // the analytics event.
        VehicleIdentity identity = VehicleIdentityKt.identityOf(UserAccountStore.INSTANCE.getUserProfile().getInsuranceVehicles(), vehicleId, null);
        // payment page shown event
        new InsuranceEventBuilder(2800L)
                .setVehicle(identity)
                .send();
        // The web screen receives the URL, the title resource, the infolinia flag and the vehicle
        // id under its own keys. This activity then finishes.
        intent.putExtra(YuWebActivity.WEB_VIEW_URL_KEY, paymentUrl);
        intent.putExtra(YuWebActivity.TITLE_RES_KEY, R.string.yu_payment_webwiew_title);
        intent.putExtra(YuWebActivity.INFOLINIA_ACTIVE_KEY, infoliniaActive);
        intent.putExtra(YuWebActivity.VEHICLE_ID_KEY, vehicleId);
        startActivity(intent);
        finishOnStop = true;
        finish();
    }

    @Override
    public void setPriceChangeShown(boolean shown) {
        // The flag set here is what isCarChanged returns, and it is saved across recreation under
        // DIALOG_SHOWN_KEY.
        dialogShown = shown;
    }

    @Override
    public boolean isCarChanged() {
        return dialogShown;
    }

    @Override
    public void setEndTime(long endTime) {
        // Hides loading, then pushes the maintenance step built with the given end time.
        showProgress(false);
        showFragment(YuMaintenanceFragment.newInstance(endTime));
    }

    @Override
    public long getCurrentTime() {
        return vehicleId;
    }

    @Override
    public boolean isLoggedIn() {
        return infoliniaActive;
    }

    @Override
    public void resetProgress() {
        goToFillData();
    }
}
