/*
 * Sets up a payment card view for a list of gateways. It accepts only card and auto payment card
 * gateways and leaves all other behaviour to BasePaymentCardView.
 */
package pl.teldator.autopay.sdk.views.paymentcard;

import android.content.Context;
import android.util.AttributeSet;

import app.tlv.util.TlvUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

import app.autopay.ui.card.BasePaymentCardView;

/**
 * View for payment card gateways.
 * Supports both standard and auto payment card gateways.
 */
public final class APPaymentCardView extends BasePaymentCardView {

    public APPaymentCardView(Context context) {
        super(context);
    }

    public APPaymentCardView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public APPaymentCardView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public APPaymentCardView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public void setupGateways(@NonNull List<APGateway> gateways, @NonNull APConfig config) {
        // The list is checked against the two allowed types, CARD and AUTO_PAYMENT_CARD, before
        // the base class sees it. Base setup runs only once that check has returned.
        TlvUtils.validateGateways(gateways, Arrays.asList(APGateway.GatewayType.CARD, APGateway.GatewayType.AUTO_PAYMENT_CARD));
        super.setupGateways(gateways, config);
    }

}
