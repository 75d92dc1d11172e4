/*
 * Sends a save-phone request through a Downloader that calls back into this presenter. Every
 * outcome is reduced to success or failure on the given ResponseCallback. Custom errors, network
 * failures and any non-zero response status all report failure; only status 0 reports success.
 * uninitialize releases the downloader, and initialize does nothing.
 */
package x.c.c.b0.j.request;

import app.message.SavePhoneRequestMessage;
import app.message.SavePhoneResponseMessage;
import app.net.message.ProtobufMessage;
import app.network.downloader.Downloader;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RequestPresenter implements RequestContract, Downloader.Listener<SavePhoneRequestMessage, SavePhoneResponseMessage> {

    private RequestContract.ResponseCallback callback;
    private final Downloader requestClient;

    public RequestPresenter(RequestContract.ResponseCallback callback) {

        // The Downloader is built with this presenter as its listener, so results arrive in the
        // three callbacks below.
        this.requestClient = new Downloader.Builder<SavePhoneRequestMessage, SavePhoneResponseMessage>(this)
                .build();
        this.callback = callback;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void uninitialize() {
        requestClient.uninitialize();
    }

    @Override
    public void execute(SavePhoneRequestMessage savePhoneRequestMessage) {
        requestClient.send(savePhoneRequestMessage);
    }


    @Override
    public void onCustomError(@NotNull SavePhoneRequestMessage request, @Nullable ProtobufMessage response) {
        callback.onFailure();
    }

    @Override
    public void onNetworkFail(@NotNull SavePhoneRequestMessage request) {
        callback.onFailure();
    }

    @Override
    public void onSuccess(@NotNull SavePhoneRequestMessage request, @NotNull SavePhoneResponseMessage response) {
        // For example, status 0 calls onSuccess, while status 3 falls to default and calls
        // onFailure.
        switch (response.getStatus()) {
            case 0:
                callback.onSuccess();
                break;
            default:
                callback.onFailure();
        }
    }
}
