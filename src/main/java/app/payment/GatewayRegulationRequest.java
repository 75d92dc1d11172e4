/*
 * Fetches the regulations for one gateway in a given language, from RegulationCache when it holds
 * a non-empty list and otherwise from the server, and passes them to an ItemListCallback. send
 * counts attempts and calls loadRegulations. An empty server answer on the first attempt switches
 * to the default language and sends once more. Results are cached under the language in use when
 * they arrived.
 */
package app.payment;

import app.autopay.sdk.core.payment.task.PaymentTask;

import java.io.UnsupportedEncodingException;
import java.util.List;

import net.jalnobex.ApiClient;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

import app.cache.RegulationCache;
import app.legal.LegalDataRequest;
import app.legal.LegalDataResponse;
import app.legal.regulation.Regulation;
import app.payment.callback.ItemListCallback;
import app.payment.model.PaymentError;
import app.payment.model.type.ErrorDescription;
import app.payment.model.type.ErrorType;
import app.payment.util.LanguageConfig;

public final class GatewayRegulationRequest extends PaymentTask {

    public final APGateway gateway;

    /**
     * Incremented by each send; onSuccess reads it to allow exactly one retry.
     */
    public int attempts = 0;

    public String language;

    public boolean postToMain = true;

    public GatewayRegulationRequest(APConfig config, ItemListCallback listener, APGateway gateway, String language) {
        super(config, listener);
        this.gateway = gateway;
        this.language = language;
    }

    public GatewayRegulationRequest(APConfig config, ItemListCallback listener, APGateway gateway, String language, boolean postToMain) {
        super(config, listener);
        this.gateway = gateway;
        this.language = language;
        this.postToMain = true;
    }

    @Override
    public void onSuccess(Object o) {
        LegalDataResponse res = (LegalDataResponse) o;
        // Example: a first request for "pl" that returns nothing sets language to the default and
        // sends again, making attempts 2; if that also returns nothing, the task fails with
        // GENERAL_ERROR.
        if (res != null && res.getRegulations() != null && !res.getRegulations().isEmpty()) {
            RegulationCache.INSTANCE.put(config.getServiceKey(), gateway.getGatewayId(), language, res.getRegulations());
            deliverRegulations(res.getRegulations());
        } else if (attempts == 1) {
            // retry once with the default language
            this.language = LanguageConfig.getLanguage();
            this.send();
        } else {
            onFailure(new PaymentError(ErrorType.GENERAL_ERROR));
        }
    }

    @Override
    public void send() {
        try {
            attempts++;
            loadRegulations();
        } catch (UnsupportedEncodingException e) {
            onFailure(new PaymentError(ErrorType.GENERAL_ERROR, ErrorDescription.CANNOT_CREATE_REQUEST_ERROR_DESCRIPTION));
        }
    }

    public final void deliverRegulations(List<Regulation> regulations) {
        // Delivers on the calling thread when postToMain is false, and otherwise through the
        // inherited handler.
        if (!this.postToMain) {
            ((ItemListCallback) listener).onItems(regulations);
        } else {
            handler.post(() -> deliver(regulations));
        }
    }

    private void deliver(List regulations) {
        ((ItemListCallback) listener).onItems(regulations);
    }

    public final void loadRegulations() throws UnsupportedEncodingException {
        List<Regulation> regulations = RegulationCache.INSTANCE.getRegulationList(config.getServiceKey(), gateway.getGatewayId(), language);
        // An empty cached list counts as a miss; onSuccess caches only non-empty lists, so an
        // empty set is never served from the cache.
        if (regulations == null || regulations.isEmpty()) {
            new ApiClient<LegalDataResponse>(LegalDataResponse.class)
                    .requestAsync(new LegalDataRequest(config, gateway.getGatewayId(), language), this);
        } else {
            deliverRegulations(regulations);
        }
    }

}
