package pl.lorletix.pelnodex.mobi.android.common.services.request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.message.ProtobufMessage;
import app.net.message.ProtobufRequest;
import app.network.downloader.Downloader;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Sends requests through a Downloader and tells one listener when a send starts, succeeds or
 * fails. Any answer of the server is handed on; an error answer and a network failure after the
 * last retry both count as failures, the latter with no message.
 */
public class RequestPresenter implements Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    public interface RequestListener {
        void onRequestStarted(@NotNull ProtobufRequest request);

        void onRequestSucceeded(@NotNull ProtobufRequest request, @NotNull ProtobufMessage response);

        void onRequestFailed(@NotNull ProtobufRequest request, @Nullable ProtobufMessage failureMessage);
    }

    private final RequestListener listener;
    private final Downloader<ProtobufRequest, ProtobufMessage> downloader;

    private RequestPresenter(RequestListener listener, @Nullable CoroutineDispatcher dispatcher, @Nullable int[] retryDelays) {
        this.listener = listener;
        Downloader.Builder<ProtobufRequest, ProtobufMessage> builder = new Downloader.Builder<ProtobufRequest, ProtobufMessage>(this)
                .withResponseClasses(ProtobufMessage.class);
        if (dispatcher != null) {
            builder.withDispatcher(dispatcher);
        }
        if (retryDelays != null) {
            builder.withDelays(retryDelays);
        }
        downloader = builder.build();
    }

    public void send(ProtobufRequest request) {
        listener.onRequestStarted(request);
        downloader.send(request);
    }

    public void uninitialize() {
        downloader.uninitialize();
    }

    @Override
    public void onSuccess(@NotNull ProtobufRequest request, @NotNull ProtobufMessage response) {
        listener.onRequestSucceeded(request, response);
    }

    @Override
    public void onNetworkFail(@NotNull ProtobufRequest request) {
        listener.onRequestFailed(request, null);
    }

    @Override
    public void onCustomError(@NotNull ProtobufRequest request, @Nullable ProtobufMessage response) {
        listener.onRequestFailed(request, response);
    }

    public static class Builder<L extends RequestListener> {
        private final L listener;
        private CoroutineDispatcher dispatcher;
        private int[] retryDelays;

        public Builder(L listener) {
            this.listener = listener;
        }

        public Builder<L> setDispatcher(CoroutineDispatcher dispatcher) {
            this.dispatcher = dispatcher;
            return this;
        }

        public Builder<L> withRetryDelays(int... retryDelays) {
            this.retryDelays = retryDelays;
            return this;
        }

        public RequestPresenter build() {
            return new RequestPresenter(listener, dispatcher, retryDelays);
        }
    }
}
