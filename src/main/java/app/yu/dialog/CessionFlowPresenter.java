/*
 * Drives the insurance purchase step sequence. It creates a YuFillNetworkInteractor with itself as
 * the callback and re-posts each network callback onto a Handler, so view work runs on the thread
 * that built the presenter. onStepChanged picks the next step fragment from the one just finished,
 * and handleOfferReady picks the first step when nothing is shown yet. Every analytics event
 * carries the shared tracker identity, and retryCount persists across retries. initialize() starts
 * the interactor, and uninitialize() stops it and drops any posted or delayed work.
 */
package app.yu.dialog;

import android.os.Handler;

import androidx.annotation.NonNull;

import app.config.build.UserAccountStore;
import app.analytics.model.ErrorType;
import app.analytics.model.InsuranceEventBuilder;
import app.analytics.model.VehicleIdentity;
import app.analytics.model.VehicleIdentityKt;
import app.device.Clock2;
import app.device.ToastHolder;
import app.log2.AppLogger;
import app.proto.cache.ProtoCache;
import app.network.dashboard.VehicleInfoMessage;
import app.insurance.messages.ErrorCode;
import app.insurance.messages.InsuranceApplicationRequestMessage;
import app.dashboard.profile.DashboardData;
import app.core.runtime.config.AppConfig;

import insurance.yu.fill.YuFillInteractor;
import insurance.yu.fill.YuFillNetworkInteractor;
import insurance.offer.flow.cession.CessionAddFragment;
import insurance.offer.flow.cession.CessionListFragment;
import x.c.h.b.a.g.o.i.i.i.contactdata.ContactDataFragment;
import x.c.h.b.a.g.o.i.i.i.coowner.CoOwnerFragment;
import x.c.h.b.a.g.o.i.i.i.coowner.CoOwnersFragment;
import app.yu.error.YuErrorFragment;
import insurance.yu.insurer.YuInsurerDataFragment;
import insurance.yu.maintenance.YuMaintenanceFragment;
import insurance.yu.payment.PaymentMethodFragment;
import insurance.yu.summary.PaymentSummaryFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;

public class CessionFlowPresenter implements BuyStepListener, YuFillInteractor.Callback {

    private final CessionFlowView view;
    private final YuFillInteractor presenter;
    private final Handler handler;
    /**
     * Screen codes keyed by exact step class, written into the offer as its last visited screen by
     * submitOffer; a subclass of a listed class gets no code.
     */
    public static Map<Class<? extends BuyStepFragment>, String> fragmentCodes = new HashMap<>();
    /**
     * Number of retries scheduled so far by scheduleRetry; it is never lowered in this class.
     */
    private int retryCount = 0;
    private VehicleIdentity tracker = null;

    static {
        fragmentCodes.put(TooEarlyFragment.class, "9006");
        fragmentCodes.put(ContactDataFragment.class, "9007");
        fragmentCodes.put(YuInsurerDataFragment.class, "9008");
        fragmentCodes.put(CoOwnerFragment.class, "9009");
        fragmentCodes.put(CoOwnersFragment.class, "9011");
        fragmentCodes.put(CessionAddFragment.class, "9012");
        fragmentCodes.put(CessionListFragment.class, "9014");
        fragmentCodes.put(PaymentMethodFragment.class, "9015");
        fragmentCodes.put(PaymentSummaryFragment.class, "9017");
        fragmentCodes.put(YuMaintenanceFragment.class, "9021");
        fragmentCodes.put(YuErrorFragment.class, "9022");
    }

    public CessionFlowPresenter(CessionFlowView view) {
        this.view = view;
        this.presenter = new YuFillNetworkInteractor(this);
        // The no-argument Handler binds to the Looper of the constructing thread, so the presenter
        // must be created on a thread that has one.
        this.handler = new Handler();
        tracker = VehicleIdentityKt.identityOf(UserAccountStore.INSTANCE.getUserProfile().getInsuranceVehicles(), view.getCurrentTime(), null);
    }

    private boolean isCessionFragment() {
        // Reads the fragment the view currently shows, not any fragment passed to a caller, so
        // onStepChanged's payment branches depend on the view's state.
        BuyStepFragment fragment = view.getCurrentFragment();
        return fragment instanceof CessionAddFragment || fragment instanceof CessionListFragment;
    }

    @Override
    public void initialize() {
        presenter.initialize();
    }

    @Override
    public void uninitialize() {
        presenter.uninitialize();
        // Cancels pending posts, including the delayed handleResponse from scheduleRetry, so no
        // callback reaches the view after teardown.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStepChanged(BuyStepFragment currentFragment) {
        // Step order: contact data, insurer data, co-owner(s), cession list or add, then payment
        // method or summary. TooEarlyFragment instead returns to the previous screen.
        if (currentFragment.getClass().equals(ContactDataFragment.class)) {
            new InsuranceEventBuilder(2300).setVehicle(tracker).send();
            view.showFragment(YuInsurerDataFragment.newInstance());
        } else if (currentFragment.getClass().equals(TooEarlyFragment.class)) {
            view.goBack();
        } else if (currentFragment.getClass().equals(YuInsurerDataFragment.class)) {
            new InsuranceEventBuilder(2400).setVehicle(tracker).send();
            InsuranceOffer offer = view.getOffer();

            // An offer with at least one co-owner goes to the list screen; a null or empty list
            // goes to the single co-owner form.
            if(offer.getCoOwners() != null && !offer.getCoOwners().isEmpty()) {
                view.showFragment(CoOwnersFragment.newInstance());
            } else {
                view.showFragment(CoOwnerFragment.newInstance());
            }
        }  else if ((currentFragment.getClass().equals(CoOwnerFragment.class) || currentFragment.getClass().equals(CoOwnersFragment.class))) {
            new InsuranceEventBuilder(2500).setVehicle(tracker).send();

            // A non-empty bank name means a cession already exists and shows the list; a null or
            // empty name shows the add screen.
            if(view.getOffer().getCessionBankName() != null && !view.getOffer().getCessionBankName().isEmpty()) {
                view.showFragment(CessionListFragment.newInstance());
            } else {
                view.showFragment(CessionAddFragment.newInstance());
            }
        }
        else if (!view.getOffer().isMonthlyAvailable() && isCessionFragment() )  {
            new InsuranceEventBuilder(2600).setVehicle(tracker).send();
            view.showFragment(PaymentMethodFragment.newInstance());
        } else if (currentFragment.getClass().equals(PaymentMethodFragment.class) || (view.getOffer().isMonthlyAvailable() && isCessionFragment())) {
            new InsuranceEventBuilder(2700).setVehicle(tracker).send();
            view.showFragment(PaymentSummaryFragment.newInstance());
        }
    }

    @Override
    public void onOfferReceived(InsuranceOffer model, boolean confirmedStartDate) {

    }

    @Override
    public void onOfferReady(InsuranceOffer model, boolean confirmedStartDate, boolean isInfoliniaActive) {
        // Only the offer and the infolinia flag reach the main thread; confirmedStartDate is
        // dropped.
        handler.post(() -> handleOfferReady(model, isInfoliniaActive));
    }

    @Override
    public void onOfferLoaded(InsuranceOffer model) {

    }

    @Override
    public void showPaymentUrl(String paymentUrl) {
        handler.post(() -> openPaymentUrl(paymentUrl));
    }

    @Override
    public void showEndTime(long endTime) {
        handler.post(() -> setEndTime(endTime));
    }

    @Override
    public void showError(ErrorCode error, int incorrectCoOwnerId) {
        handler.post(() -> handleError(error, incorrectCoOwnerId));
    }

    @Override public void onRetryNeeded(InsuranceApplicationRequestMessage requestMessage) {
        handler.post(() -> scheduleRetry(requestMessage));
    }

    /**
     * Null means there is nothing to resubmit, so the offer is refreshed instead; otherwise the
     * stored offer is sent again with its start-date flag.
     */
    private void handleResponse(InsuranceApplicationRequestMessage message) {
        if (message == null) {
            requestEndTime();
        } else {
            submitOffer(message.getInsuranceOffer(), message.isConfirmedStartedDate());
        }
    }

    private void scheduleRetry(InsuranceApplicationRequestMessage message) {
        // The first and second calls each retry after 5000 ms. The third call sends a timeout
        // event and shows the timeout error instead of retrying.
        retryCount++;
        if (retryCount > 2) {
            new InsuranceEventBuilder(2999).withError(ErrorType.COMMUNICATION_TIMEOUT_ERROR, "").setVehicle(tracker).send();
            view.showTimeoutError();
        } else {
            handler.postDelayed(() -> handleResponse(message), 5000);
        }
    }

    @Override
    public void requestEndTime() {
        // Uses the offer's id when present. If there is no offer or the id is 0, it falls back to
        // getBeganAt of the cached vehicle info, and stays 0 when the cache is empty.
        long hestiaId = view.getOffer() != null ? view.getOffer().getHestiaOfferId() : 0;
        if (hestiaId == 0) {
            DashboardData data = ProtoCache.readCached(VehicleInfoMessage.class);
            if (data != null) {
                hestiaId = data.getBeganAt();
            }
        }
        presenter.refreshOffer(hestiaId, view.getCurrentTime());
    }

    private void setEndTime(long endTime) {
        view.setEndTime(endTime);
    }

    private void handleOfferReady(InsuranceOffer offer, boolean isInfoliniaActive) {
        view.updateOffer(offer, isInfoliniaActive);
        BuyStepFragment fragment = view.getCurrentFragment();
        if (fragment == null) {
            // Both times are cut to whole days since the epoch; the start date is in seconds,
            // hence the multiplication by 1000. For example, a start 40 days after server time
            // gives 40 > 30 and shows TooEarlyFragment, while exactly 30 goes on to insurer data.
            if (TimeUnit.DAYS.convert(offer.getInsuranceStartDate() * 1000L, TimeUnit.MILLISECONDS) - TimeUnit.DAYS.convert(Clock2.getServerTime(), TimeUnit.MILLISECONDS) > 30) {
                new InsuranceEventBuilder(2220).setVehicle(tracker).send();
                view.showFragment(TooEarlyFragment.newInstance());
            } else {
                new InsuranceEventBuilder(2300).setVehicle(tracker).send();
                view.showFragment(YuInsurerDataFragment.newInstance());
            }
        } else {
            // When a step is already on screen, the refreshed offer advances the flow as if that
            // step had just finished.
            onStepChanged(fragment);
        }
    }

    private void openPaymentUrl(String url) {
        view.openPaymentPage(url);
    }

    private void handleError(ErrorCode error, int incorrectCoOwnerId) {
        String fallbackName = "null error";
        // Every error is logged, and a null error is logged as "null error". The toast appears
        // only when pushEnabled is set.
        AppLogger.logException(new IllegalStateException(error != null ? error.name() : "null error"));
        if (AppConfig.pushEnabled) {
            ToastHolder.showToast(error != null ? error.name() : fallbackName);
        }
        // For postcode and city mismatches, the insurer data screen restores its address so the
        // user can correct it. Any other screen shows the error screen with that code.
        if (error == ErrorCode.OWNER_POST_CODE_TO_CITY_NOT_MATCH) {
            view.showProgress(false);
            if (view.getCurrentFragment() instanceof YuInsurerDataFragment) {
                ((YuInsurerDataFragment) view.getCurrentFragment()).restoreMainAddress();
            } else {
                // error is non-null here because it equals an enum constant.
                new InsuranceEventBuilder(2999).withError(ErrorType.INVALID_DATA_ERROR, error.name()).setVehicle(tracker).send();
                view.showFragment(YuErrorFragment.Factory.newInstance(error, incorrectCoOwnerId));
            }
        } else if (error == ErrorCode.MAIL_POST_CODE_TO_CITY_NOT_MATCH) {
            view.showProgress(false);
            if (view.getCurrentFragment() instanceof YuInsurerDataFragment) {
                ((YuInsurerDataFragment) view.getCurrentFragment()).restoreCorrespondenceAddress();
            } else {
                new InsuranceEventBuilder(2999).withError(ErrorType.INVALID_DATA_ERROR, error.name()).setVehicle(tracker).send();
                view.showFragment(YuErrorFragment.Factory.newInstance(error, incorrectCoOwnerId));
            }
        } else if (error == ErrorCode.VALIDATION_ERROR) {
            // Validation errors go to the current step itself, and progress is left as it is.
            view.getCurrentFragment().onValidationError();
        } else {
            // Null and all other codes end here, with fallbackName used for a null error.
            view.showProgress(false);
            view.showFragment(YuErrorFragment.Factory.newInstance(error, incorrectCoOwnerId));
            new InsuranceEventBuilder(2999).withError(ErrorType.INVALID_DATA_ERROR, error != null ? error.name() : fallbackName).setVehicle(tracker).send();
        }
    }

    @Override
    public void submitOffer(InsuranceOffer model, boolean confirmedStartedDate) {
        BuyStepFragment fragment = view.getCurrentFragment();
        if (fragment != null) {
            // Unlisted step classes store an empty string as the last visited screen. With no
            // current fragment, the model is sent unchanged.
            model.setLastVisitedScreen(getFragmentCode(fragment.getClass()));

            if (model.isMonthlyAvailable() && isCessionFragment()) {
                // Clears any monthly payment choice when leaving a cession step whose offer allows
                // monthly payment. That path skips PaymentMethodFragment and goes to the summary.
                model.setSelectedMonthlyPayment(false);
            }
        }

        presenter.loadOffer(model, false);
    }

    @NonNull
    private String getFragmentCode(Class<? extends BuyStepFragment> fragmentClass) {
        // Returns "" rather than null for classes not in fragmentCodes, matching the @NonNull
        // contract.
        String code = fragmentCodes.get(fragmentClass);
        return code == null ? "" : code;
    }
}
