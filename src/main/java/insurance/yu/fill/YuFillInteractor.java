/*
 * Declares the offer operations a presenter drives and the Callback through which results come
 * back: a ready offer, a retry request, a payment URL, an end time, a loaded offer or an error.
 */
package insurance.yu.fill;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;

import app.insurance.messages.ErrorCode;
import app.insurance.messages.InsuranceApplicationRequestMessage;

public interface YuFillInteractor {

    void loadOffer(InsuranceOffer model, boolean confirmedStartedDate);

    void initialize();

    void uninitialize();

    void refreshOffer(long hestiaOfferId, long vehicleId);

    interface Callback {
        void onOfferReady(InsuranceOffer model, boolean confirmedStartedDate, boolean phoneAvailable);

        void onRetryNeeded(InsuranceApplicationRequestMessage offerMessage);

        void showPaymentUrl(String url);

        void showEndTime(long endTime);

        void onOfferLoaded(InsuranceOffer model);

        void showError(ErrorCode status, int incorrectCoOwnerId);
    }
}
