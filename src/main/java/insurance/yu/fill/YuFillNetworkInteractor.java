/*
 * Sends offer requests through a Downloader and turns each reply into calls on the given Callback.
 * An offer submission carries the offer and a confirmed-start flag, and a purchase refresh carries
 * two ids. Replies are sorted first by request type and then by response type: an application
 * response yields a ready offer, a token yields a payment URL and an id pair yields an end time.
 * Failures report the offer that was sent and then ask the Callback to retry.
 */
package insurance.yu.fill;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.insurance.messages.IdPairMessage;
import app.insurance.messages.InsuranceApplicationRequestMessage;
import app.insurance.messages.InsuranceApplicationResponseMessage;
import app.insurance.messages.InsurancePurchaseRequestMessage;
import app.insurance.messages.PurchaseStatusMessage;
import app.insurance.messages.TokenMessage;
import app.network.downloader.Downloader;
import app.net.message.ProtobufMessage;
import app.net.message.ProtobufRequest;

public class YuFillNetworkInteractor implements YuFillInteractor, Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    private final Downloader requestManager;
    private final Callback listener;

    public YuFillNetworkInteractor(Callback listener) {
        this.listener = listener;

        // Three response classes are given to the Downloader, and onSuccess branches on the same
        // three.
        requestManager = new Downloader.Builder<>(this)
                .withResponseClasses(
                        InsuranceApplicationResponseMessage.class,
                        TokenMessage.class,
                        IdPairMessage.class
                )
                .build();
    }

    /**
     * The confirmed-start flag travels inside the request, so onSuccess and the retry path can
     * read it back from the request object itself.
     */
    @Override
    public void loadOffer(InsuranceOffer model, boolean confirmedStartedDate) {
        InsuranceApplicationRequestMessage request = new InsuranceApplicationRequestMessage(model);
        request.setConfirmedStartedDate(confirmedStartedDate);
        requestManager.send(request);
    }

    /**
     * A successful reply to this request is always reported with confirmedStartDate false.
     */
    @Override
    public void refreshOffer(long hestiaOfferId, long vehicleId) {
        requestManager.send(new InsurancePurchaseRequestMessage(hestiaOfferId, vehicleId));
    }

    @Override
    public void initialize() {

    }

    /**
     * Teardown is handed to the Downloader, which holds all of this class's request state.
     */
    @Override
    public void uninitialize() {
        requestManager.uninitialize();
    }

    /**
     * The two checks are independent. A failed offer request first reports the offer that was
     * sent, and then a PurchaseStatusMessage reply, if there is one, is reported as an error with
     * its status and error code. No retry is requested on this path.
     */
    @Override
    public void onCustomError(@NotNull ProtobufRequest request, @Nullable ProtobufMessage response) {
        if (request instanceof InsuranceApplicationRequestMessage) {
            InsuranceApplicationRequestMessage offerRequest = (InsuranceApplicationRequestMessage) request;
            listener.onOfferLoaded(offerRequest.getInsuranceOffer());
        }
        if (response instanceof PurchaseStatusMessage) {
            PurchaseStatusMessage status = (PurchaseStatusMessage) response;
            listener.showError(status.getStatus(), status.getErrorCode());
        }
    }

    @Override
    public void onNetworkFail(@NotNull ProtobufRequest request) {
        // The sent offer is reported before the retry request, so the loaded-offer handling sees
        // it even when no reply arrived.
        if (request instanceof InsuranceApplicationRequestMessage) {
            InsuranceApplicationRequestMessage offerRequest = (InsuranceApplicationRequestMessage) request;
            listener.onOfferLoaded(offerRequest.getInsuranceOffer());
        }
        // A failed offer request is passed on, so the presenter can resend it; any other failure
        // makes it ask for the end time again.
        listener.onRetryNeeded(request instanceof InsuranceApplicationRequestMessage
                ? (InsuranceApplicationRequestMessage) request : null);
    }

    @Override
    public void onSuccess(@NotNull ProtobufRequest request, @NotNull ProtobufMessage response) {
        // For an offer request, onOfferLoaded fires first. It gets the server's offer when the
        // reply is an application response, and the offer that was sent otherwise. The reply type
        // then picks at most one further callback.
        if (request instanceof InsuranceApplicationRequestMessage) {
            InsuranceApplicationRequestMessage offerRequest = (InsuranceApplicationRequestMessage) request;
            // True only for an application response. Here it only chooses which offer to report;
            // the phone-call flag itself is read further down.
            boolean phoneAvailable = response instanceof InsuranceApplicationResponseMessage;

            if (phoneAvailable) {
                listener.onOfferLoaded(((InsuranceApplicationResponseMessage) response).getInsuranceOffer());

            } else {
                listener.onOfferLoaded(offerRequest.getInsuranceOffer());
            }

            if (response instanceof InsuranceApplicationResponseMessage) {
                InsuranceApplicationResponseMessage offerResponse = (InsuranceApplicationResponseMessage) response;
                // The confirmed flag comes from the request, not from the reply.
                listener.onOfferReady(
                        offerResponse.getInsuranceOffer(),
                        offerRequest.isConfirmedStartedDate(),
                        offerResponse.isPhoneCallAvailable()
                );
            } else if (response instanceof TokenMessage) {
                TokenMessage token = (TokenMessage) response;
                listener.showPaymentUrl(token.getToken());
            } else if (response instanceof IdPairMessage) {
                IdPairMessage pair = (IdPairMessage) response;
                listener.showEndTime(pair.getSecondId());
            }

        } else if (request instanceof InsurancePurchaseRequestMessage) {
            if (response instanceof InsuranceApplicationResponseMessage) {
                InsuranceApplicationResponseMessage offerResponse = (InsuranceApplicationResponseMessage) response;
                listener.onOfferReady(
                        offerResponse.getInsuranceOffer(),
                        false,
                        offerResponse.isPhoneCallAvailable()
                );
            } else if (response instanceof TokenMessage) {
                TokenMessage token = (TokenMessage) response;
                listener.showPaymentUrl(token.getToken());
            } else if (response instanceof IdPairMessage) {
                IdPairMessage pair = (IdPairMessage) response;
                listener.showEndTime(pair.getSecondId());
            }
        }

    }
}
