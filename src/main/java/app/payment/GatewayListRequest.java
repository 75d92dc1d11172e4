/*
 * Loads the gateway list for the configured service key and currencies, from GatewayCache when it
 * holds a non-empty list and otherwise from the server. The list goes to the listener and, if it
 * is still alive, the categories view. When the list contains a Google Pay gateway, delivery waits
 * until that gateway's regulations are fetched, and GooglePayCallback then calls postDeliver.
 * deliver runs only through postDeliver, on the inherited handler.
 */
package app.payment;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.List;

import net.jalnobex.ApiClient;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView;

import app.autopay.sdk.core.payment.task.PaymentTask;

import app.cache.GatewayCache;
import app.payment.callback.GatewayListCallback;
import app.payment.model.PaymentError;
import app.payment.model.gateway.GatewayListResponse;
import app.payment.model.type.ErrorDescription;
import app.payment.model.type.ErrorType;

public final class GatewayListRequest extends PaymentTask {

    public WeakReference<APGatewayCategoriesView> viewRef;

    /**
     * Last list passed to handleGateways; deliver reads it, so it must be set before postDeliver
     * runs.
     */
    public List<APGateway> gateways;


    public GatewayListRequest(APConfig config, GatewayListCallback listener) {
        super(config, listener);
    }

    public GatewayListRequest(APConfig config, GatewayListCallback listener, APGatewayCategoriesView view) {
        super(config, listener);
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onSuccess(Object o) {
        List<APGateway> gatewayList = ((GatewayListResponse) o).getGateways();
        // Stores the fresh list, so requests within the next 15 minutes skip the network.
        GatewayCache.INSTANCE.put(config.getServiceKey(), config.getCurrenciesCsv(), gatewayList);
        handleGateways(gatewayList);
    }

    @Override
    public void send() {
        try {
            List<APGateway> gateways = GatewayCache.INSTANCE.getGatewayList(config.getServiceKey(), config.getCurrenciesCsv());
            // An empty cached list is treated as a miss and fetched again.
            if (gateways == null || gateways.isEmpty()) {
                new ApiClient<GatewayListResponse>(GatewayListResponse.class)
                        .requestAsync(new app.payment.model.gateway.GatewayListRequest(config), this);
            } else {
                handleGateways(gateways);
            }

        } catch (UnsupportedEncodingException e) {
            onFailure(new PaymentError(ErrorType.GENERAL_ERROR, ErrorDescription.CANNOT_CREATE_REQUEST_ERROR_DESCRIPTION));
        }
    }

    public final void handleGateways(List<APGateway> gateways) {
        if (gateways != null) {
            this.gateways = gateways;
            // a Google Pay gateway needs its regulations loaded before the list is delivered
            for (APGateway gateway : gateways) {
                // Only the first Google Pay gateway starts a regulation request, with language
                // "pl"; the return skips postDeliver and leaves delivery to GooglePayCallback.
                if (gateway.getGatewayType() == APGateway.GatewayType.GOOGLE_PAY) {
                    final GatewayRegulationRequest request = new GatewayRegulationRequest(config,
                            new GooglePayCallback(this),
                            gateway, "pl", false);
                    request.send();
                    return;
                }
            }
        }
        // Reached when there is no Google Pay gateway or the list is null; in the null case the
        // gateways field keeps its previous value.
        postDeliver();
    }

    public final void postDeliver() {
        handler.post(this::deliver);
    }

    private void deliver() {
        if (this.viewRef != null && this.viewRef.get() != null) {
            this.viewRef.get().setGateways(gateways, config);
        }
        ((GatewayListCallback) listener).onGateways(gateways);
    }

}
