/*
 * Drives the offer-filling flow between the view and a network interactor that it builds itself.
 * Interactor callbacks that touch the view are posted to the given Handler, and uninitialize drops
 * all work still pending on that Handler. On start, if the view holds no offer, it requests the
 * end time. Submitting an offer tags it with the current screen's code. A ready offer resets the
 * failure count and picks the next screen, while network failures retry after five seconds until a
 * limit is reached. Analytics events go out for offers, screen changes, errors and giving up.
 */
package insurance.yu.fill;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;

import app.analytics.model.ErrorType;
import app.analytics.model.InsuranceEventBuilder;
import app.analytics.model.OfferMappersKt;
import app.analytics.model.VehicleIdentity;
import app.analytics.model.VehicleIdentityKt;
import app.config.build.UserAccountStore;
import app.core.runtime.config.AppConfig;
import app.dashboard.profile.DashboardData;
import app.device.ToastHolder;
import app.events2.EventBus;
import app.insurance.messages.ErrorCode;
import app.insurance.messages.InsuranceApplicationRequestMessage;
import app.insurance.yu.dialog.YuAssemblePackageFragment;
import app.insurance.yu.dialog.YuFullPackageFragment;
import app.insurance.yu.dialog.YuRenewPackageFragment;
import app.log2.AppLogger;
import app.network.dashboard.VehicleInfoMessage;
import app.proto.cache.ProtoCache;
import insurance.yu.vehiclevariant.VehicleVariantFragment;
import yu.buy.resume.PriceCalculator;
import yu.maintenance.fragment.YuMaintenanceFragment;
import yu.policy.validity.YuPolicyValidityFragment;

public class YuFillPresenterImpl implements YuFillPresenter, YuFillInteractor.Callback {

    /**
     * Maps each screen class to the code stored as the offer's last visited screen. The three
     * package screens share one code, and any class not listed gets the empty string through
     * getFragmentCode.
     */
    public static Map<Class<? extends YuFillFragment>, String> fragmentCodes;

    private final YuFillView view;
    private final YuFillInteractor interactor;
    private final Handler handler;

    static {
        fragmentCodes = new HashMap<>();
        fragmentCodes.put(VehicleVariantFragment.class, "9001");
        fragmentCodes.put(YuPolicyValidityFragment.class, "9002");
        fragmentCodes.put(YuFullPackageFragment.class, "9003");
        fragmentCodes.put(YuAssemblePackageFragment.class, "9003");
        fragmentCodes.put(YuRenewPackageFragment.class, "9003");
        fragmentCodes.put(YuMaintenanceFragment.class, "9021");
    }

    /**
     * Counts network failures in a row; only applyOffer resets it to zero.
     */
    private int failedAttempts = 0;

    /**
     * Vehicle identity attached to analytics events. It is looked up once in the constructor from
     * the profile's insurance vehicles and the view's vehicle id.
     */
    private VehicleIdentity tracker = null;

    public YuFillPresenterImpl(
            Handler handler,
            YuFillView view
    ) {
        this.handler = handler;
        this.view = view;
        // The interactor is built with this presenter as its Callback, so every reply comes back
        // to this instance.
        this.interactor = new YuFillNetworkInteractor(this);
        tracker = VehicleIdentityKt.identityOf(
                UserAccountStore.INSTANCE.getUserProfile()
                        .getInsuranceVehicles(),
                view.getVehicleId(),
                null
        );
    }

    @Override
    public void showPaymentUrl(String paymentUrl) {
        handler.post(() -> openPayment(paymentUrl));
    }

    @Override
    public void showError(ErrorCode error, int incorrectCoOwnerId) {
        handler.post(() -> handleError(error));
    }

    @Override
    public void onOfferLoaded(InsuranceOffer model) {
        if (model != null) {
            List<VehicleModel> models = UserAccountStore.INSTANCE.getUserProfile().getInsuranceVehicles();
            for (VehicleModel vehicle : models) {
                if (vehicle.getVehicleId() == model.getVehicleRegistrationId()) {

                    EventBus.postTransient(new VehicleIdentity(vehicle.getVehicleId(), vehicle.getRegistrationNumber()));

                    EventBus.postTransient(OfferMappersKt.fromOffer(model, view.getPolicyHolderId(),
                            PriceCalculator.calculateTotal(model),
                            PriceCalculator.calculateBonus(model)
                    ));
                    break;
                }
            }
        }
    }

    @Override
    public void onRetryNeeded(InsuranceApplicationRequestMessage requestMessage) {
        handler.post(() -> retryFetch(requestMessage));
    }

    @Override
    public void submitOffer(InsuranceOffer model, boolean confirmedStartedDate) {
        YuFillFragment fillFragment = view.getCurrentFragment();
        if (fillFragment != null) {
            // The screen code is set on the offer before sending, so a retried request resubmits
            // the same code. With no current screen the field is left as it was.
            model.setLastVisitedScreen(getFragmentCode(fillFragment.getClass()));
        }
        interactor.loadOffer(model, confirmedStartedDate);
    }

    @Override
    public void onOfferReady(
            InsuranceOffer model,
            boolean confirmedStartDate,
            boolean isInfoliniaActive
    ) {
        handler.post(() -> {
            applyOffer(isInfoliniaActive, model, confirmedStartDate);
        });
    }

    @Override
    public void requestEndTime() {
        long hestiaOfferId = view.getHestiaOfferId();
        // Zero means the view has no id. In that case the cached vehicle info's start value is
        // used instead, and if nothing is cached, zero is sent.
        if (hestiaOfferId == 0) {
            DashboardData vehicleInfo = ProtoCache.readCached(VehicleInfoMessage.class);
            if (vehicleInfo != null) {
                hestiaOfferId = vehicleInfo.getBeganAt();
            }
        }
        interactor.refreshOffer(hestiaOfferId, view.getVehicleId());
    }

    @Override
    public void onOfferReceived(InsuranceOffer model, boolean confirmedStartDate) {
        // The offer is bound first, then the next screen is chosen. A confirmed start goes to the
        // next step. Otherwise a continuation shows the renew screen, and no current screen shows
        // the variant screen. From the variant or validity screen, co-owners go to the full
        // package and everyone else to the assembled package. From any other screen nothing is
        // shown.
        view.bindOffer(model);
        if (confirmedStartDate) {
            view.navigateToNextStep(model);
        } else {
            YuFillFragment fillFragment = view.getCurrentFragment();
            if (model.isContinuation()) {
                new InsuranceEventBuilder(2100L)
                        .setVehicle(tracker)
                        .send();
                view.showFragment(YuRenewPackageFragment.newInstance());
                return;
            }
            if (fillFragment == null) {
                view.showFragment(VehicleVariantFragment.createInstance());
            } else if (fillFragment.getClass().equals(VehicleVariantFragment.class)
                    || fillFragment.getClass().equals(YuPolicyValidityFragment.class)) {
                if (view.isCoOwner()) {
                    new InsuranceEventBuilder(2100L).send();
                    view.showFragment(YuFullPackageFragment.newInstance());
                } else if (!view.isCoOwner()) {
                    new InsuranceEventBuilder(2100L).send();
                    view.showFragment(YuAssemblePackageFragment.newInstance());
                }
            }
        }
    }

    @Override
    public void showEndTime(long endTime) {
        handler.post(() -> updateEndTime(endTime) );
    }

    @Override
    public void initialize() {
        interactor.initialize();
        // Data is requested only when the view has no offer, so an offer already held is kept
        // without a network call.
        if (view.getOffer() == null) {
            requestEndTime();
        }
    }

    @Override
    public void uninitialize() {
        interactor.uninitialize();
        handler.removeCallbacksAndMessages(null);
    }

    private void handleFetchResult(InsuranceApplicationRequestMessage offerMessage) {
        // A null message means the failure was not an offer submission, so the end time is
        // requested again. Otherwise the same offer and flag are submitted again.
        if (offerMessage == null) {
            requestEndTime();
        } else {
            submitOffer(offerMessage.getInsuranceOffer(), offerMessage.isConfirmedStartedDate());
        }
    }

    // Gives up after three failed attempts, otherwise retries in five seconds.
    private void retryFetch(InsuranceApplicationRequestMessage offerMessage) {
        // Worked example: failures one and two each schedule a retry, and the third sends event
        // 2999 and shows the network error. The counter is not reset here, so any later failure
        // also gives up until an offer arrives.
        failedAttempts++;
        if (failedAttempts > 2) {
            InsuranceEventBuilder event = new InsuranceEventBuilder(2999L)
                    .setVehicle(tracker);
            event.send();
            view.showNetworkError();
        } else {
            handler.postDelayed(() -> handleFetchResult(offerMessage), 5000);
        }
    }

    private void updateEndTime(long remainingTime) {
        view.showRemainingTime(remainingTime);
    }

    private void applyOffer(boolean isInfoliniaActive, InsuranceOffer model, boolean confirmedStartDate) {
        // Clearing the count here gives a later failure a fresh set of retries.
        failedAttempts = 0;
        view.showProgress(false);
        view.setRetryEnabled(isInfoliniaActive);
        onOfferReceived(model, confirmedStartDate);
    }

    private void openPayment(String url) {
        view.openPaymentPage(url);
    }

    private void handleError(ErrorCode status) {
        // Every error shows the network error, sends an analytics event with the status name and
        // logs an exception; the toast appears only when push is enabled.
        view.showNetworkError();
        InsuranceEventBuilder event = new InsuranceEventBuilder(2999L)
                .withError(ErrorType.INVALID_DATA_ERROR, status.name())
                .setVehicle(tracker);
        event.send();
        if (AppConfig.pushEnabled) {
            ToastHolder.showToast(status.name());
        }
        AppLogger.logException(new IllegalStateException(status.name()));
    }

    @NonNull
    private String getFragmentCode(Class<? extends YuFillFragment> fragmentClass) {
        String code = fragmentCodes.get(fragmentClass);
        if (code == null) {
            code = "";
        }
        return code;
    }
}
