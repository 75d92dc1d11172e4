/*
 * Sends a MAC address check through a Downloader and turns each outcome into a status string for
 * the presenter's MessageListener. checkMac wraps the address in a MacAddressRequest and sends it.
 * The Downloader then calls back onSuccess, onCustomError or onNetworkFail on this object. Both
 * failure paths report "[FAIL]", and success reports the requested MAC with the response result,
 * as in "[RECEIVED] - [mac], [result]". init does nothing, and release uninitializes the
 * downloader.
 */
package app.mac.interactor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.log2.AppLogger;
import app.net.message.ProtobufMessage;
import app.network.downloader.Downloader;
import app.gps.model.AccessResponseMessage;
import app.gps.model.MacAddressRequest;
import app.mac.presenter.MacAddressPresenter;

public class MacAddressInteractorImpl implements MacAddressInteractor, Downloader.Listener<MacAddressRequest, AccessResponseMessage> {

    /**
     * Built during field initialisation with this object as its listener, so the downloader exists
     * from construction onward.
     */
    private final Downloader<MacAddressRequest, AccessResponseMessage> requester = new Downloader.Builder<MacAddressRequest, AccessResponseMessage>(this).build();
    private MacAddressPresenter.MessageListener presenterListener;

    public MacAddressInteractorImpl(MacAddressPresenter.MessageListener presenterListener) {
        this.presenterListener = presenterListener;
    }

    @Override
    public void init() {

    }

    @Override
    public void release() {
        requester.uninitialize();
    }

    @Override
    public void checkMac(String mac) {
        // The address is sent as given; format checking happens in the presenter before this is
        // called.
        requester.send(new MacAddressRequest(mac));
    }

    @Override
    public void onCustomError(@NotNull MacAddressRequest request, @Nullable ProtobufMessage response) {
        AppLogger.logDebug("IMacAddressInteractorImpl - " +
                "networkEvent - {ObdAuthorizationResponse} - NetworkEvent()" +
                " - [FAIL]");
        presenterListener.showMessage("[FAIL]");
    }

    @Override
    public void onNetworkFail(@NotNull MacAddressRequest request) {
        AppLogger.logDebug("IMacAddressInteractorImpl - " +
                "networkEvent - {ObdAuthorizationResponse} - NetworkEvent()" +
                " - [FAIL]");
        presenterListener.showMessage("[FAIL]");
    }

    @Override
    public void onSuccess(@NotNull MacAddressRequest request, @NotNull AccessResponseMessage response) {
        AppLogger.logDebug("IMacAddressInteractorImpl - " +
                "networkEvent - {ObdAuthorizationResponse} - NetworkEvent()" +
                " - [RECEIVED] - [" + request.getMac() + "], [" + response.getResult() + "]");
        presenterListener.showMessage("[RECEIVED] - [" + request.getMac() + "], [" + response.getResult() + "]");
    }
}
