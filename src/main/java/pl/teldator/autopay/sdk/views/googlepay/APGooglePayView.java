/*
 * Wraps a Google Pay gateway in a payment view. initialize checks that the gateway has the Google
 * Pay type and that the config is valid, keeps both, builds a GooglePayHelper from the config and
 * wires the click handlers. Regulations live in one static list that every instance shares: a
 * GatewayListRequest fills it and lock empties it. When that list is non-empty and the view is
 * unlocked, the regulations load in initialize or, for a view inside a category, in showContent.
 * Every click handler ends in onRegulationsChanged, which asks the helper to request a payment.
 */
package pl.teldator.autopay.sdk.views.googlepay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.tlv.util.TlvUtils;
import app.payment.GatewayListRequest;
import app.payment.GooglePayHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

import app.legal.regulation.Regulation;
import app.payment.util.SdkLogger;
import app.payment.view.GatewayView;

/**
 * View for Google Pay gateway which handles regulations and layout.
 * A click on the pay button starts the Google Pay payment request.
 */
public final class APGooglePayView extends GatewayView {
    private static final String TAG = "APGooglePayView";

    /**
     * Static, so one assignment affects every instance. When it is null or empty, initialize wires
     * the root click straight to payment instead of loading regulations.
     */
    public static List<Regulation> regulations = null;

    /**
     * Only a GatewayListRequest may set the list. Any other initiator, including null (instanceof
     * is false for it), throws a RuntimeException and leaves the list unchanged.
     */
    public static void setRegulations(Object initiator, List<Regulation> regulations) {
        if (initiator instanceof GatewayListRequest) {
            APGooglePayView.regulations = regulations;
        } else {
            throw new RuntimeException("You can't set regulations manually.");
        }
    }

    public APGateway gateway;

    public GooglePayHelper googlePayHelper;

    public APGooglePayView(Context context) {
        super(context);
    }

    public APGooglePayView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public APGooglePayView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public APGooglePayView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * Requires a gateway of type GatewayType.GOOGLE_PAY.
     */
    public void initialize(@NonNull APGateway gateway, @NonNull APConfig config) {
        TlvUtils.validateGateways(Collections.singletonList(gateway), Collections.singletonList(APGateway.GatewayType.GOOGLE_PAY));
        TlvUtils.validateConfig(config);

        // showContent checks config to tell whether initialize has run, so it stays null until
        // this point.
        this.config = config;
        this.gateway = gateway;

        googlePayHelper = new GooglePayHelper(config);

        setPayButtonOnClickListener(this::onPayButtonClick);
        // With regulations pending, a view outside a category loads them now and one inside a
        // category waits for showContent. When the view is locked or has no regulations, a click
        // anywhere on it starts payment.
        if (!locked && regulations != null && !regulations.isEmpty()) {
            if (!isInCategory()) {
                loadRegulations(gateway);
            }
        } else {
            setOnClickListener(this::onRootClick);
        }
    }

    @Override
    public void initViews() {
        bindViews();
    }

    @Override
    public void initAttributes(Context context, AttributeSet attrs) {
        // Views created from code have no attribute set, so every style value keeps its default.
        if (attrs == null) {
            return;
        }

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.APBlikView);
        // A failure in either block is only logged, so one bad attribute does not stop the view
        // from being built. Zero is the fallback for each missing value.
        try {
            setButtonWidth(a.getDimensionPixelSize(R.styleable.APBlikView_buttonWidth, 0));
        } catch (Exception e) {
            SdkLogger.logIfEnabled(TAG, "Problem while analyzing buttonWidth attr: ", e);
        }

        final TypedArray r = context.obtainStyledAttributes(attrs, R.styleable.APGooglePayView);
        try {
            setRegulationTextSize(r.getDimension(R.styleable.APGooglePayView_regulationTextSize, 0));
            setRegulationTextColor(r.getColor(R.styleable.APGooglePayView_regulationTextColor, 0));
            setRegulationMoreLessTextSize(r.getDimension(R.styleable.APGooglePayView_moreLessTextSize, 0));
            setRegulationLinksColor(r.getColor(R.styleable.APGooglePayView_regulationLinkColor, 0));

            applyColors();
        } catch (Exception e) {
            SdkLogger.logIfEnabled(TAG, "Problem while analyzing regulations style attr: ", e);
        }
        // Both typed arrays are recycled only after both blocks have finished reading.
        r.recycle();
        a.recycle();
    }

    public APGateway getGateway() {
        return gateway;
    }

    @Override
    public Map<String, String> getRegulationsParams() {
        return super.getRegulationsParams();
    }

    @Override
    public void showContent(View gatewayContainer) {
        super.showContent(gatewayContainer);
        // config is null until initialize runs, so content shown earlier loads nothing. This is
        // the deferred load for views placed inside a category.
        if (config != null && isInCategory()) {
            if (!locked && regulations != null && !regulations.isEmpty()) {
                loadRegulations(getGateway());
            }
        }
    }

    @Override
    public void updatePayButton() {
        // The pay button stays disabled until areRegulationsAccepted reports true.
        setPayButtonEnable(areRegulationsAccepted());
    }

    @Override
    public void clearRegulations() {
        refreshRegulations();
    }

    @Override
    public void lock() {
        // Clearing the static list affects all instances. Any later initialize takes the
        // no-regulations branch until a GatewayListRequest sets the list again.
        regulations = null;
        setOnClickListener(this::onGooglePayClick);
        super.lock();
    }

    private void onRootClick(View view) {
        onRegulationsChanged();
    }

    private void onPayButtonClick(View view) {
        onRegulationsChanged();
    }

    private void onGooglePayClick(View view) {
        onRegulationsChanged();
    }

    public void setButtonWidth(int buttonWidth) {
        setPayButtonWidth(buttonWidth);
    }

    @Override
    public void setLayout(Context applicationContext) {
        LinearLayout.inflate(applicationContext, R.layout.ap_layout_google_pay, this);
    }

    /**
     * All three click handlers call this. Any exception is only logged, so a click never
     * propagates it to the host. That includes the NullPointerException raised when initialize has
     * not yet created the helper.
     */
    public final void onRegulationsChanged() {
        try {
            googlePayHelper.requestPayment(getActivity());
        } catch (Exception e) {
            SdkLogger.logIfEnabled(TAG, "Google Pay is not ready to use: ", e);
        }
    }
}
