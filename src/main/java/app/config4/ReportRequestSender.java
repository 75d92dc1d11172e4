/*
 * Sends a report email through a Downloader whose listener is this object, and reduces its three
 * outcomes to one boolean for the callback. A network failure or a custom error gives false; a
 * confirm response gives true. initialize does nothing, and uninitialize passes straight through
 * to the downloader.
 */
package app.config4;

import app.net.message.ProtobufMessage;
import app.network.ack.ConfirmResponse;
import app.network.ack.SendEmailRequest;
import app.network.downloader.Downloader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReportRequestSender implements ReportSubmitter, Downloader.Listener<SendEmailRequest, ConfirmResponse> {

    /**
     * Built at construction with this object as listener, so every response comes back to the
     * methods below.
     */
    private final Downloader requestManager = new Downloader.Builder<>(this).build();

    private Callback2 listener;

    public ReportRequestSender(Callback2 listener) {
        this.listener = listener;
    }

    @Override
    public void send(SendEmailRequest message) {
        requestManager.send(message);
    }

    @Override
    public void onNetworkFail(@NotNull SendEmailRequest request) {
        listener.onSendResult(false);
    }

    @Override
    public void onCustomError(@NotNull SendEmailRequest request, @Nullable ProtobufMessage response) {
        listener.onSendResult(false);
    }

    @Override
    public void onSuccess(@NotNull SendEmailRequest request, @NotNull ConfirmResponse response) {
        listener.onSendResult(true);
    }

    @Override
    public void initialize() {
    }

    @Override
    public void uninitialize() {
        requestManager.uninitialize();
    }
}
