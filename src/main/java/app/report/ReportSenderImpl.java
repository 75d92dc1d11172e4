/*
 * Uploads a report draft as a SendEmailRequest through a Downloader built with this object as its
 * listener. It turns the Downloader's outcomes into ReportSendListener calls: a custom error and a
 * network failure both become onError, and success becomes onSuccess. Only send starts a request.
 */
package app.report;

import android.content.Context;

import app.net.message.ProtobufMessage;
import app.network.downloader.Downloader;
import app.attachment.FileAttachment;
import app.network.ack.ConfirmResponse;
import app.network.ack.SendEmailRequest;
import x.c.e.b0.message.ReportDraft;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReportSenderImpl implements ReportSender, Downloader.Listener<SendEmailRequest, ConfirmResponse> {

    private Context context;
    private final Downloader requestManager;
    private ReportSendListener listener;
    @Override
    public void initialize() {

    }

    @Override
    public void uninitialize() {
        requestManager.uninitialize();
    }

    public ReportSenderImpl(Context context, ReportSendListener callback) {

        requestManager = new Downloader.Builder<>(this).build();
        this.context = context;
        this.listener = callback;
    }

    /**
     * Copies the title, text, address, address type and reply-to from the draft, attaches the
     * zipped report by its URI, then hands the request to the Downloader.
     */
    private void buildAndSend(ReportDraft reportMessage) {
        SendEmailRequest request = new SendEmailRequest();

        request.setTitle(reportMessage.getTitle());
        request.setText(reportMessage.getText());
        request.setAddress(reportMessage.getAddress());
        request.setAddressType(reportMessage.getAddressType());
        request.setReplyTo(reportMessage.getReplyTo());

        request.addAnnex(new FileAttachment(reportMessage.getZipUri()));

        requestManager.send(request);
    }

    @Override
    public void queue(ReportDraft data) {

    }

    @Override
    public void send(ReportDraft data) {
        buildAndSend(data);
    }

    /**
     * A server error and a network failure both map to onError, so the presenter shows the same
     * failure toast for either.
     */
    @Override
    public void onCustomError(@NotNull SendEmailRequest request, @Nullable ProtobufMessage response) {
        this.listener.onError();
    }

    @Override
    public void onNetworkFail(@NotNull SendEmailRequest request) {
        this.listener.onError();
    }

    @Override
    public void onSuccess(@NotNull SendEmailRequest request, @NotNull ConfirmResponse response) {
        this.listener.onSuccess();
    }
}
