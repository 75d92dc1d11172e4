/*
 * Payment task that asynchronously requests an HsmRsaResponse with an EncryptionKeyRequest built
 * from the config, passing itself as the response callback. On success, the response is posted
 * through the inherited handler and delivered to onConfigLoaded. The listener passed in must be a
 * ConfigLoader.Listener, because notifyListener casts to it.
 */
package app.payment.presenter;

import pl.teldator.autopay.sdk.model.APConfig;

import app.payment.callback.PaymentCallback;
import app.transaction.EncryptionKeyRequest;
import app.transaction.HsmRsaResponse;

import net.jalnobex.ApiClient;
import lib.payment.sdk.engine.request.base.PaymentTask;

public final class ConfigLoader extends PaymentTask<HsmRsaResponse> {

    public ConfigLoader(APConfig config, ConfigLoader.Listener listener) {
        super(config, listener);
    }

    private void notifyListener(HsmRsaResponse response) {
        ((Listener) listener).onConfigLoaded(response);
    }

    @Override
    public void execute() {
        new ApiClient<>(HsmRsaResponse.class)
                .requestAsync(new EncryptionKeyRequest(config), this);
    }

    @Override
    public void onSuccess(HsmRsaResponse response) {
        handler.post(() -> notifyListener(response));
    }

    public interface Listener extends PaymentCallback {

        void onConfigLoaded(HsmRsaResponse response);
    }
}
