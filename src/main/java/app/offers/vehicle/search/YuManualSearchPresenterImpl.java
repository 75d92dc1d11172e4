/*
 * Sends the manual search's two request types through one downloader and routes each answer to the
 * listener based on the request's class. A purchase status reply counts as a failure: it may show
 * a toast, gets logged, and turns into the matching error callback. Any other reply is cast to the
 * success message type for that request. Network failures and custom errors go through a shared
 * handler, which also picks the error callback by request class.
 */
package app.offers.vehicle.search;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.device.ToastHolder;
import app.log2.AppLogger;
import app.net.message.ProtobufMessage;
import app.net.message.ProtobufRequest;
import app.network.downloader.Downloader;
import app.insurance.messages.ErrorCode;
import app.insurance.messages.InsuranceApplicationResponseMessage;
import app.insurance.messages.OfferParametersRequestMessage;
import app.insurance.messages.ParameterSelectionRequestMessage;
import app.insurance.messages.ParameterSelectionResponseMessage;
import app.insurance.messages.PurchaseStatusMessage;
import app.core.runtime.config.AppConfig;

public class YuManualSearchPresenterImpl implements YuManualSearchPresenter, Downloader.Listener<ProtobufRequest, ProtobufMessage> {
    /**
     * Registers the reply classes that the onSuccess branches test for or cast to.
     */
    private final Downloader downloader = new Downloader.Builder<>(this)
            .withResponseClasses(ParameterSelectionResponseMessage.class, PurchaseStatusMessage.class, InsuranceApplicationResponseMessage.class)
            .build();
    /**
     * Receives every outcome; set once through the constructor.
     */
    private Listener listener;

    public YuManualSearchPresenterImpl(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void uninitialize() {
        // Calls through to the downloader so the presenter can be torn down with its screen.
        downloader.uninitialize();
    }

    @Override
    public void sendSearchRequest(OfferParametersRequestMessage offerParametersRequestMessage) {
        downloader.send(offerParametersRequestMessage);
    }

    @Override
    public void sendRenewRequest(ParameterSelectionRequestMessage parameterSelectionRequestMessage) {
        downloader.send(parameterSelectionRequestMessage);
    }

    /**
     * Request types other than the two handled here are dropped without a callback.
     */
    private void handleError(ProtobufRequest request) {
        if (request instanceof ParameterSelectionRequestMessage) {
            listener.onRenewError();
        } else if (request instanceof OfferParametersRequestMessage) {
            listener.onRequestError();
        }
    }

    @Override
    public void onCustomError(@NotNull ProtobufRequest protobufRequest, @Nullable ProtobufMessage protobufMessage) {
        handleError(protobufRequest);
    }

    @Override
    public void onNetworkFail(@NotNull ProtobufRequest request) {
        handleError(request);
    }

    @Override
    public void onSuccess(@NotNull ProtobufRequest request, @NotNull ProtobufMessage protobufMessage) {
        if (request instanceof ParameterSelectionRequestMessage) {
            if (protobufMessage instanceof PurchaseStatusMessage) {
                ErrorCode errorCode = ((PurchaseStatusMessage) protobufMessage).getStatus();
                // The toast appears only when the push flag in the config is on, while logging and
                // the error callback happen either way.
                if(AppConfig.pushEnabled){
                    ToastHolder.showToast(errorCode != null ? errorCode.name() : "null error");
                }
                // A status reply with no code still ends in the error callback, but without a
                // logged exception.
                if (errorCode != null) {
                    AppLogger.logException(new IllegalStateException("YuVehicleManualSearch error: " + errorCode.name()));
                }
                listener.onRenewError();
            } else {
                // Any reply that is not a purchase status is cast here, so only the registered
                // selection response may reach this branch.
                ParameterSelectionResponseMessage parameterSelectionResponseMessage = (ParameterSelectionResponseMessage) protobufMessage;
                listener.onSearchResult(parameterSelectionResponseMessage);
                // Called after the result callback, with the count taken from the same response.
                listener.onVehicleSelected(parameterSelectionResponseMessage.getCount());
            }
        } else if (request instanceof OfferParametersRequestMessage) {
            if (protobufMessage instanceof PurchaseStatusMessage) {
                ErrorCode errorCode = ((PurchaseStatusMessage) protobufMessage).getStatus();
                if(AppConfig.pushEnabled){
                    ToastHolder.showToast(errorCode != null ? errorCode.name() : "null error");
                }
                if (errorCode != null) {
                    AppLogger.logException(new IllegalStateException("YuVehicleManualSearch error: " + errorCode.name()));
                }
                listener.onSearchFailed();
            } else {
                // An offer request's non-status reply is cast to the application response and
                // passed to the renew callback.
                listener.onRenewResult((InsuranceApplicationResponseMessage) protobufMessage);
            }
        }
    }
}
