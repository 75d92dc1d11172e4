/*
 * Binds an inherited gateway grid to gateways that must be bank transfer or fast transfer types.
 * On a pay-button click it hands the caller's listener the selected gateway together with a map of
 * that gateway's ID and the regulation parameters.
 */
package pl.teldator.autopay.sdk.views.banktransfergrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tlv.util.TlvUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.payment.gateway.listener.GatewayParamsListener;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

import app.gateway.grid.GatewayGridView;

/**
 * Grid view containing Bank Transfer and Fast Transfer gateways
 */
public final class APBankTransferGridView extends GatewayGridView {

    public APBankTransferGridView(final Context context) {
        super(context);
    }

    public APBankTransferGridView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public APBankTransferGridView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public APBankTransferGridView(
            final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes
    ) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Static wrapper that returns the same value as calling getSelectedGateway on the view.
     */
    public static APGateway selectedGatewayOf(final APBankTransferGridView view) {
        return view.getSelectedGateway();
    }

    public void configure(
        @NonNull final List<APGateway> gateways,
        @NonNull final APConfig config
    ) {
        // Gateways are checked against the two allowed types before the grid binds them.
        TlvUtils.validateGateways(gateways, Arrays.asList(APGateway.GatewayType.PBL, APGateway.GatewayType.FAST_TRANSFER));
        super.bind(gateways, config);
    }

    /**
     * Sets a callback which allows to make payment for selected Bank Transfer gateway
     *
     * @param callback callback that will receive required parameters to make a transaction
     */
    public void setCallback(@NonNull final GatewayParamsListener callback) {
        TlvUtils.requireCallback(callback);
        // The click listener captures this callback, so the parameters are built at click time
        // from whichever gateway is selected then.
        setPayButtonOnClickListener(view -> submitWithParams(callback, view));
    }

    private void submitWithParams(final GatewayParamsListener callback, final View view) {
        // The double-brace initializer creates an anonymous HashMap subclass that keeps a
        // reference to this view; a gateway ID of 106 is stored as "106".
        final HashMap<String, String> result = new HashMap<String, String>() {{
            put("GatewayID", Long.toString(APBankTransferGridView.selectedGatewayOf(APBankTransferGridView.this).getGatewayId()));
        }};
        // Regulation entries are added after GatewayID, so a regulation key with that same name
        // would replace it.
        result.putAll(getRegulationsParams());
        callback.onParamsReady(getSelectedGateway(), result);
    }
}
