/*
 * Hosts a multi-step flow for filling in insurance data, in which a single container holds the
 * current step's fragment, swapped in by showFragment. A YuFillPresenterImpl drives loading and
 * submission, calling back through the controller and view interfaces to store the offer, toggle
 * progress and errors, and move on to the buy or payment screens. onCreate gathers the intent
 * extras and restores saved state. When returning from the buy screen, it also picks a package
 * fragment from the continuation and co-owner flags. The presenter is initialized in onStart and
 * uninitialized in onStop, so callbacks only run while the activity is started.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking;
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.YuBuyActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.YuWebActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.infolinia.YuInfoliniaInactiveActivity;

import app.ui.widgets.BaseActivity;
import app.events2.EventBus;
import app.analytics.model.OfferMappersKt;
import app.analytics.model.VehicleIdentityKt;
import app.analytics.model.VehicleIdentity;
import app.analytics.model.InsuranceEventBuilder;
import app.kiosk.mapper.RiskType;
import app.config.build.UserAccountStore;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import yu.buy.resume.PriceCalculator;
import app.yu.dialog.PriceChangedDialog;
import insurance.yu.fill.YuFillFragment;
import insurance.yu.fill.YuFillDataController;
import insurance.yu.fill.YuFillPresenter;
import insurance.yu.fill.YuFillPresenterImpl;
import insurance.yu.fill.YuFillView;
import app.insurance.yu.dialog.YuAssemblePackageFragment;
import app.insurance.yu.dialog.YuRenewPackageFragment;
import app.insurance.yu.dialog.YuFullPackageFragment;
import yu.maintenance.fragment.YuMaintenanceFragment;
import insurance.yu.vehiclevariant.VehicleVariantFragment;

public class YuFillDataActivity extends BaseActivity implements YuFillDataController, YuFillView {

   /**
    * Matched in onActivityResult to recognise a result that carries an updated offer.
    */
   public static final int REQUEST_CODE = 23;

   public static final String INSURANCE_OFFER = "insuranceOffer";
   public static final String BACK_FROM_BUY = "backFromBuy";
   public static final String PRIZE_CHANGED = "prizeChanged";
   public static final String PRIZE_DIFFERENCE = "prizeDifference";
   public static final String HESTIA_OFFER_ID = "hestiaOfferId";
   public static final String INFOLINIA_ACTIVE = "infolinia_active";
   public static final String PRESELECTED_VARIANTS = "preselected_variants";
   public static final String VEHICLE_ID = "vehicle_id";
   public static final String INSURANCE_ID = "insurance_id";
   public static final String INSURANCE_OFFER_FROM_KIOSK = "insuranceOfferFromKiosk";

   public ImageView backArrow;
   public TextView titleText;
   public ImageView rightActionImage;
   public RelativeLayout topBarLayout;
   public RelativeLayout loadingProgressView;
   public LinearLayout errorLayout;
   public View contactUsBottomBar;

   private YuFillPresenter presenter;
   private InsuranceOffer insuranceOffer;
   private InsuranceOfferRanking insuranceOfferRanking;
   /**
    * Holds the inverse of the YU_IS_OC preference (default true) and is what isCoOwner reports.
    */
   private boolean ocDisabled = false;
   /**
    * Written by setPaymentEnabled and reported back by isInfoliniaActive.
    */
   private boolean skipped = false;
   /**
    * Defaults to true for a fresh start but to false when restored from a bundle without the key.
    * It drives the right action icon, is reported by isStarted, and is forwarded to the next
    * screens.
    */
   private boolean infoliniaActive = true;
   private boolean confirmedStartDate = false;
   /**
    * Written by setSubmitEnabled, reported by isOfferConfirmed, and forwarded to the buy screen as
    * "dialog-shown".
    */
   private boolean dialogShown = false;
   /**
    * Read only from the intent on first creation and reported by isOfferActive; it is not saved,
    * so it is false after recreation.
    */
   private boolean backFromBuy = false;
   private boolean prizeChanged = false;
   private int prizeDifference = 0;
   private long hestiaOfferId = 0;
   private List<RiskType> preselectedVariants = new ArrayList<>();
   private long vehicleId = 0;
   private long insuranceId = 0;
   /**
    * Stays null without a VEHICLE_ID extra, in which case the analytics events are sent with a
    * null vehicle.
    */
   private VehicleIdentity vehicleRequest = null;

   private void bindViews() {
      backArrow = (ImageView) findViewById(R.id.yuBackArrow);
      titleText = (TextView) findViewById(R.id.topBarTitle);
      rightActionImage = (ImageView) findViewById(R.id.yuRightActionImage);
      topBarLayout = (RelativeLayout) findViewById(R.id.topBar);
      loadingProgressView = (RelativeLayout) findViewById(R.id.loading_progress_view);
      errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
      contactUsBottomBar = findViewById(R.id.contactUsBottomBar);
   }

   private void onBackArrowClicked(View view) {
      onBackPressed();
   }

   private void onInfoliniaClicked(View view) {
      openInfolinia();
   }

   private void onContactClicked(View view) {
      dialInfolinia();
   }

   private void onTryAgainClicked(View view) {
      retryLoad();
   }

   private void showPrizeChangedDialog() {
      PriceChangedDialog.newInstance(prizeDifference, false, true).show(getSupportFragmentManager(), "popupDialog");
      // The flag is cleared after showing, so a later bindOffer with an unchanged price does not
      // show the dialog again.
      prizeChanged = false;
   }

   @Override
   public void setOffer(InsuranceOffer offer) {
      insuranceOffer = offer;
   }

   @Override
   public void setProgressStep(int step) {
      // The step value is used as a string resource id through setText(int).
      titleText.setText(step);
   }

   @Override
   public long getHestiaOfferId() {
      return hestiaOfferId;
   }

   @Override
   public void openPaymentPage(String paymentUrl) {
      new InsuranceEventBuilder(2800L).setVehicle(vehicleRequest).send();
      Intent intent = new Intent(this, YuWebActivity.class);
      intent.putExtra("webViewUrl", paymentUrl);
      intent.putExtra("name", R.string.yu_payment_webwiew_title);
      intent.putExtra("infolinia_active", infoliniaActive);
      intent.putExtra("vehicle_id", vehicleId);
      startActivity(intent);
      // RESULT_OK plus finish removes this screen, so going back from the payment page does not
      // return here.
      setResult(RESULT_OK);
      finish();
   }

   @Override
   public List<RiskType> getSelectedRiskTypes() {
      return preselectedVariants;
   }

   @Override
   public void updateOffer(InsuranceOffer offer, boolean confirmedStartDate) {
      showProgress(true);
      // The flag is stored so that retryLoad can resubmit with the same value after a network
      // error.
      this.confirmedStartDate = confirmedStartDate;
      presenter.submitOffer(offer, confirmedStartDate);
   }

   @Override
   public void setPaymentEnabled(boolean skipped) {
      this.skipped = skipped;
   }

   @Override
   public void navigateToNextStep(InsuranceOffer offer) {
      Intent intent = new Intent(this, YuBuyActivity.class);
      // The cast selects the Parcelable overload of putExtra.
      intent.putExtra("InsuranceModel", (Parcelable) offer);
      intent.putExtra("infolinia_active", infoliniaActive);
      intent.putExtra("VehicleId", vehicleId);
      intent.putExtra("insuranceId", insuranceId);
      intent.putExtra("dialog-shown", dialogShown);
      startActivity(intent);
      setResult(RESULT_OK);
      finish();
   }

   @Override
   public boolean isCoOwner() {
      return ocDisabled;
   }

   @Override
   public void showFragment(Fragment fragment) {
      // The transaction is committed asynchronously, so getCurrentFragment may still return the
      // previous fragment until it runs.
      getSupportFragmentManager().beginTransaction().replace(R.id.fragmentConainer, fragment).commit();
   }

   @Override
   public long getPolicyHolderId() {
      return insuranceId;
   }

   @Override
   public void setSubmitEnabled(boolean shown) {
      dialogShown = shown;
   }

   @Override
   public long getVehicleId() {
      return vehicleId;
   }

   @Nullable
   @Override
   public YuFillFragment getCurrentFragment() {
      // Returns null when the container is empty or holds a fragment that is not a YuFillFragment.
      Fragment fr = getSupportFragmentManager().findFragmentById(R.id.fragmentConainer);
      if (fr instanceof YuFillFragment) {
         return (YuFillFragment) fr;
      }
      return null;
   }

   @Override
   public boolean isStarted() {
      return infoliniaActive;
   }

   @Override
   public void bindOffer(InsuranceOffer offer) {
      // The first offer is stored without comparison. Later offers are compared by their summed
      // base prices: current 1000 and new 1200 give a difference of 200. The dialog appears only
      // while a package or vehicle-variant step is showing.
      if (insuranceOffer != null) {
         int currentPrice = PriceCalculator.sumBasePrices(insuranceOffer);
         int offerPrice = PriceCalculator.sumBasePrices(offer);
         if (currentPrice != offerPrice) {
            prizeChanged = true;
            prizeDifference = offerPrice - currentPrice;
         }
         if (getCurrentFragment() != null && (getCurrentFragment() instanceof YuAssemblePackageFragment || getCurrentFragment() instanceof YuFullPackageFragment || getCurrentFragment() instanceof VehicleVariantFragment) &&
               prizeChanged) {
            showPrizeChangedDialog();
         }
      }
      insuranceOffer = offer;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
         // On RESULT_OK the returned intent is expected to be non-null and to carry the new offer.
         insuranceOffer = data.getParcelableExtra("insuranceOffer");
         popBackAndReload();
      }
   }

   @Override
   public void onBackPressed() {
      YuFillFragment currentFragment = getCurrentFragment();
      // The activity closes only when there is no fill fragment or the fragment's onBackPressed
      // returns true; otherwise the fragment has handled back itself.
      if (currentFragment == null || currentFragment.onBackPressed()) {
         setResult(RESULT_OK);
         finish();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      lockOrientation = true;
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_yu_fill_data);
      bindViews();
      // The bar starts hidden, although it still gets a click listener below.
      contactUsBottomBar.setVisibility(View.GONE);
      if (getIntent().hasExtra(HESTIA_OFFER_ID)) {
         hestiaOfferId = getIntent().getLongExtra(HESTIA_OFFER_ID, 0);
      }
      if (getIntent().hasExtra(PRESELECTED_VARIANTS)) {
         preselectedVariants.clear();
         // Each int is mapped through RiskType.fromValue, and the list replaces the default empty
         // one returned by getSelectedRiskTypes.
         for (int variant : getIntent().getIntArrayExtra(PRESELECTED_VARIANTS)) {
            preselectedVariants.add(RiskType.Companion.fromValue(variant));
         }
      }
      if (getIntent().hasExtra(VEHICLE_ID)) {
         vehicleId = getIntent().getLongExtra(VEHICLE_ID, 0);
         vehicleRequest = VehicleIdentityKt.identityOf(UserAccountStore.INSTANCE.getUserProfile().getInsuranceVehicles(), vehicleId, null);
      }
      if (getIntent().hasExtra(INSURANCE_ID)) {
         insuranceId = getIntent().getLongExtra(INSURANCE_ID, 0);
      }
      if (getIntent().hasExtra(INSURANCE_OFFER_FROM_KIOSK)) {
         insuranceOfferRanking = getIntent().getParcelableExtra(INSURANCE_OFFER_FROM_KIOSK);
         // This uses vehicleId as read just above, or 0 when the VEHICLE_ID extra is absent.
         EventBus.postTransient(VehicleIdentityKt.identityOf(UserAccountStore.INSTANCE.getUserProfile().getInsuranceVehicles(), vehicleId, null));
         InsuranceOfferRanking offerRanking = insuranceOfferRanking;
         if (offerRanking != null) EventBus.postTransient(OfferMappersKt.fromRankingWithVehicle(offerRanking, null));
      }
      setClickListeners();

      // The intent's offer and flags are used only on first creation; on recreation the saved
      // bundle supplies them instead.
      if (savedInstanceState == null && getIntent().hasExtra(INSURANCE_OFFER)) {
         insuranceOffer = getIntent().getParcelableExtra(INSURANCE_OFFER);
         backFromBuy = getIntent().getBooleanExtra(BACK_FROM_BUY, false);
         infoliniaActive = getIntent().getBooleanExtra(INFOLINIA_ACTIVE, true);
      }
      if (savedInstanceState != null) {
         insuranceOffer = savedInstanceState.getParcelable(INSURANCE_OFFER);
         prizeChanged = savedInstanceState.getBoolean(PRIZE_CHANGED, false);
         prizeDifference = savedInstanceState.getInt(PRIZE_DIFFERENCE, 0);
         // The restore default is false, unlike the field's initial true.
         infoliniaActive = savedInstanceState.getBoolean(INFOLINIA_ACTIVE, false);
      } else {
         // Progress is shown only on a fresh start; the backFromBuy branch below hides it after
         // placing a fragment.
         showProgress(true);
      }

      // This is read before the backFromBuy branch because isCoOwner depends on it.
      ocDisabled = !AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.YU_IS_OC, true);
      if (backFromBuy) {
         // This branch needs a non-null offer, which holds because backFromBuy is only set
         // together with the intent's offer. Continuation offers get the renew fragment, co-owners
         // the full package, and everyone else the assemble fragment.
         if (insuranceOffer.isContinuation()) {
            new InsuranceEventBuilder(2100L).setVehicle(vehicleRequest).send();
            showFragment(YuRenewPackageFragment.newInstance());
         } else if (isCoOwner()) {
            new InsuranceEventBuilder(2100L).setVehicle(vehicleRequest).send();
            showFragment(YuFullPackageFragment.newInstance());
         } else if (!isCoOwner()) {
            new InsuranceEventBuilder(2100L).setVehicle(vehicleRequest).send();
            showFragment(YuAssemblePackageFragment.newInstance());
         }
         showProgress(false);
      }

      // The presenter is created at the end of onCreate so it exists before onStart calls
      // initialize.
      presenter = new YuFillPresenterImpl(new Handler(), this);
      if (infoliniaActive) rightActionImage.setVisibility(View.VISIBLE);
      else rightActionImage.setVisibility(View.GONE);
   }

   @Override
   public int provideAnalyticsId() {
      return -1;
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragmentConainer);
      if (f != null) {
         // Permission results are forwarded to whatever fragment occupies the container.
         f.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // The price-change state is saved only alongside an offer, so without one it restores to its
      // defaults.
      if (insuranceOffer != null) {
         outState.putParcelable(INSURANCE_OFFER, insuranceOffer);
         outState.putBoolean(PRIZE_CHANGED, prizeChanged);
         outState.putInt(PRIZE_DIFFERENCE, prizeDifference);
      }
      outState.putBoolean(INFOLINIA_ACTIVE, infoliniaActive);
   }

   @Override
   public void onStart() {
      super.onStart();
      presenter.initialize();
   }

   @Override
   public void onStop() {
      super.onStop();
      presenter.uninitialize();
   }

   @Override
   public InsuranceOffer getOffer() {
      return insuranceOffer;
   }

   @Override
   public void showNetworkError() {
      errorLayout.setVisibility(View.VISIBLE);
   }

   @Override
   public void showProgress(boolean shown) {
      loadingProgressView.setVisibility(shown ? View.VISIBLE : View.GONE);
      // Hiding the progress also hides the error layout, but showNetworkError leaves the progress
      // view as it is.
      if (!shown) errorLayout.setVisibility(View.GONE);
   }

   @Override
   public void setRetryEnabled(boolean isInfoliniaActive) {
      // Updates the flag that is saved and forwarded, and keeps the icon in sync with it.
      infoliniaActive = isInfoliniaActive;
      if (isInfoliniaActive) rightActionImage.setVisibility(View.VISIBLE);
      else rightActionImage.setVisibility(View.GONE);
   }

   @Override
   public boolean isOfferConfirmed() {
      return dialogShown;
   }

   @Override
   public boolean isInfoliniaActive() {
      return skipped;
   }

   @Override
   public boolean isOfferActive() {
      return backFromBuy;
   }

   @Override
   public void showRemainingTime(long time) {
      showProgress(false);
      showFragment(YuMaintenanceFragment.newInstance(time));
   }

   private void setClickListeners() {
      backArrow.setOnClickListener(view -> onBackArrowClicked(view));
      contactUsBottomBar.setOnClickListener(view -> onContactClicked(view));
      rightActionImage.setOnClickListener(view -> onInfoliniaClicked(view));
      findViewById(R.id.tryAgainButton).setOnClickListener(view -> onTryAgainClicked(view));
   }

   public void dialInfolinia() {
      Intent phoneCallIntent = new Intent(Intent.ACTION_DIAL);
      // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
      phoneCallIntent.setData(Uri.parse("tel:" + getString(R.string.yu_infolinia_number)));
      startActivity(phoneCallIntent);
   }

   private void openInfolinia() {
      Intent intent = new Intent(this, YuInfoliniaInactiveActivity.class);
      YuFillFragment f = getCurrentFragment();
      if (f != null) {
         // The source id comes from the presenter's fragmentCodes lookup by fragment class, with
         // "9000" used when no fill fragment is present.
         intent.putExtra(YuInfoliniaInactiveActivity.sourceIdKey, YuFillPresenterImpl.fragmentCodes.get(f.getClass()));
      } else {
         intent.putExtra(YuInfoliniaInactiveActivity.sourceIdKey, "9000");
      }
      intent.putExtra(YuInfoliniaInactiveActivity.vehicleIdKey, vehicleId);
      startActivity(intent);
   }

   public void retryLoad() {
      // Without an offer, the end time is requested again; with one, the offer is resubmitted with
      // the last confirmedStartDate.
      if (insuranceOffer == null) presenter.requestEndTime();
      else presenter.submitOffer(insuranceOffer, confirmedStartDate);
      errorLayout.setVisibility(View.GONE);
      showProgress(true);
   }

   public void popBackAndReload() {
      // The pop runs synchronously, so the previous fragment is back in place before the presenter
      // receives the returned offer.
      getSupportFragmentManager().popBackStackImmediate();
      presenter.onOfferReceived(insuranceOffer, false);
   }
}
