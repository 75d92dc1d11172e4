/*
 * Connects an InsuranceView to a YuFillNetworkInteractor that the presenter creates and drives.
 * submitOffer shows progress and asks the interactor to load the offer. Results come back through
 * the interactor's Callback methods and are forwarded to the view. Offers, errors and retries are
 * posted to a Handler bound to the thread that built the presenter. The end-time callback is not
 * posted, so it runs on whatever thread the interactor calls it from.
 */
package x.c.h.b.a.g.o.i.i.i.coowner;

import android.os.Handler;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;

import app.log2.AppLogger;
import app.insurance.messages.ErrorCode;
import app.insurance.messages.InsuranceApplicationRequestMessage;
import app.device.ToastHolder;
import app.core.runtime.config.AppConfig;
import insurance.yu.fill.YuFillInteractor;
import insurance.yu.fill.YuFillNetworkInteractor;
import insurance.yu.maintenance2.MaintenanceFragment;

public class InsurancePresenterImpl implements InsurancePresenter, YuFillInteractor.Callback {

    private final Handler handler;
    private InsuranceView view;
    private YuFillInteractor presenter;

    public InsurancePresenterImpl(InsuranceView view) {
        this.view = view;
        this.presenter = new YuFillNetworkInteractor(this);
        // The no-argument Handler binds to the constructing thread's Looper, so construction must
        // happen on a thread that has one.
        this.handler = new Handler();
    }

    @Override
    public void showError(ErrorCode errorCode, int incorrectCoOwnerId) {
        // The co-owner id is not used; only the error code reaches handleError.
        handler.post(() -> handleError(errorCode));
    }

    private void showError() {
        view.onError();
    }

    private void showOffer(InsuranceOffer offer) {
        view.displayOffer(offer);
    }

    @Override
    public void showEndTime(long timeEnd) {
        // Not posted to the handler, unlike the other callbacks.
        view.showCountdown(timeEnd);
        view.showFragment(MaintenanceFragment.newInstance(timeEnd));
    }

    @Override
    public void showPaymentUrl(String url) {
    }

    @Override
    public void onOfferReady(InsuranceOffer offer, boolean shouldConfirmStartDate, boolean completed) {
        // Only the offer is forwarded; the two flags are ignored.
        handler.post(() -> showOffer(offer));
    }

    @Override
    public void onOfferLoaded(InsuranceOffer offer) {

    }


    private void handleError(ErrorCode code) {
        // Every error is logged as an exception named after the code, or "null error" when the
        // code is null.
        AppLogger.logException(new IllegalStateException(code != null ? code.name() : "null error"));
        if (AppConfig.pushEnabled) {
            // A toast with the code name appears only while AppConfig.pushEnabled is set.
            ToastHolder.showToast(code != null ? code.name() : "null error");
        }
        // Only the post-code/city mismatch hides progress here before notifying the view; every
        // other code goes straight to onError.
        if (code == ErrorCode.CO_OWNER_POST_CODE_TO_CITY_NOT_MATCH) {
            view.showProgress(false);
            view.onCityMismatch();
        } else {
            view.onError();
        }
    }

    @Override
    public void onRetryNeeded(InsuranceApplicationRequestMessage offer) {
        // A retry request is reported to the view as a plain error.
        handler.post(this::showError);
    }

    @Override
    public void submitOffer(InsuranceOffer request) {
        view.showProgress(true);
        presenter.loadOffer(request, false);
    }


    /**
     * Lifecycle calls are forwarded straight to the interactor.
     */
    @Override
    public void initialize() {
        presenter.initialize();
    }

    @Override
    public void uninitialize() {
        presenter.uninitialize();
    }
}
