/*
 * Drives a BLIK payment form made of a code input, a pay button, a loader and the regulation texts
 * inherited from GatewayView. configure supplies the gateway and config, and setCallback supplies
 * the listener. Either call can come first, because both end in onRegulationsChanged, which binds
 * the pay button only once both are present. The button is enabled only for a six-character code
 * with regulations accepted. Pressing it locks the input, shows the loader and sends a BlikParams
 * map plus the regulation parameters to the listener, until reset or showContainer restores the
 * form.
 */
package pl.teldator.autopay.sdk.views.blik;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.tlv.util.TlvUtils;
import sdkshared.payments.core.common.blik.params.BlikParams;

import java.util.Collections;
import java.util.HashMap;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.views.blik.code.APBlikCodeView;

import app.payment.util.SdkLogger;
import app.payment.view.GatewayView;
import app.payment.gateway.listener.GatewayParamsListener;

/**
 * Container view responsible for Blik specific components
 * <p>Components: input for Blik code + "Pay" button + text and link for displaying / accepting regulations
 *
 * <p>Layout params useful for this component:
 * <pre>{@code
 * app:contentHeaderText="String"
 * app:loaderHeaderText="String"
 * app:buttonWidth="Dp"
 *
 * app:codeCellBackgroundDrawable="drawable"
 * app:codeBackgroundColor="@color/my_color"
 * app:codeCellPadding="Dp"
 * app:codeTextColor="@color/my_color"
 * app:codeCursorDrawable="drawableRes"
 * app:codeTextSize="sp"
 * app:loaderColor="@color/my_color"
 * }</pre>
 */
public final class APBlikView extends GatewayView {

    /**
     * Null until configure runs; onRegulationsChanged and submitBlik read it, and the static
     * gatewayOf exposes it.
     */
    public APGateway gateway;

    public LinearLayout loaderLayout;
    public ProgressBar loader;
    public AppCompatTextView loaderHeaderText;
    public APBlikCodeView codeView;

    /**
     * Null until setCallback runs; submitBlik calls it, which is why button binding waits for it.
     */
    public GatewayParamsListener callback;

    public APBlikView(final Context context) {
        super(context);
    }

    public APBlikView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public APBlikView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public APBlikView(
            final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes
    ) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static APGateway gatewayOf(final APBlikView view) {
        return view.gateway;
    }

    public static APBlikCodeView codeViewOf(final APBlikView view) {
        return view.codeView;
    }

    /**
     * Checks that the single gateway is of BLIK type and validates the config, then stores both.
     * Outside a category the regulations load here; inside one they wait for showContent. The
     * final onRegulationsChanged binds the pay button at once if setCallback has already run.
     */
    public void configure(@NonNull final APGateway gateway, @NonNull final APConfig config) {
        TlvUtils.validateGateways(Collections.singletonList(gateway), Collections.singletonList(APGateway.GatewayType.BLIK));
        TlvUtils.validateConfig(config);
        APBlikView.this.config = config;
        this.gateway = gateway;

        if(!isInCategory()) {
            loadRegulations(gateway);
        }
        onRegulationsChanged();
    }

    /**
     * Returns the form to its input state after a submission: empty, enabled code cells with
     * focus, a visible but disabled pay button, and the loader hidden.
     */
    public void reset() {
        codeView.clearCode();
        codeView.setEnable(true);
        codeView.resetCells();
        codeView.requestCodeFocus();
        setPayButtonEnable(false);
        setPayButtonVisibility(true);
        loaderLayout.setVisibility(GONE);
        updateCategoryVisibility(true);
    }

    @Override
    public void setLayout(final Context context) {
        inflate(context, R.layout.ap_layout_blik, this);
    }

    @Override
    public void initViews() {
        // The code view's state callback goes to this class's setPayButtonEnable override, so code
        // completeness is always combined with regulation acceptance.
        bindViews();
        codeView = findViewById(R.id.ap_code_view);
        loader = findViewById(R.id.ap_loader);
        loaderHeaderText = findViewById(R.id.ap_loader_header_text);
        loaderLayout = findViewById(R.id.ap_loader_layout);
        codeView.setStateChangedCallback(this::setPayButtonEnable);
    }

    @Override
    public void initAttributes(final Context context, @Nullable final AttributeSet attrs) {
        // Each attribute group has its own try, so a bad value is logged without skipping the
        // other groups. Because every catch takes Exception, the array still reaches recycle.
        // Absent attributes default to 0 or null, which the setters treat as not set.
        if(attrs == null) {
            return;
        }
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.APBlikView);
        try {
            final String contentHeaderText = array.getString(R.styleable.APBlikView_contentHeaderText);
            final String loaderHeaderText = array.getString(R.styleable.APBlikView_loaderHeaderText);
            setContentHeaderText(contentHeaderText);
            setLoaderHeaderText(loaderHeaderText);
        } catch (final Exception e) {
            SdkLogger.logIfEnabled("APBlikView", "Problem while analyzing texts attrs: ", e);
        }
        try {
            final int buttonWidth = array.getDimensionPixelSize(R.styleable.APBlikView_buttonWidth, 0);
            setButtonWidth(buttonWidth);
        } catch (final Exception e) {
            SdkLogger.logIfEnabled("APBlikView", "Problem while analyzing buttonWidth attr: ", e);
        }
        try {
            // For example, with no codeTextColor attribute getColor returns 0, and
            // setCodeTextColor skips it, so the code view keeps its own colour. A colour of 0,
            // fully transparent, cannot be applied this way.
            final int loaderColor = array.getColor(R.styleable.APBlikView_loaderColor, 0);
            final int codeTextSize = array.getDimensionPixelSize(R.styleable.APBlikView_codeTextSize, 0);
            final int codeTextColor = array.getColor(R.styleable.APBlikView_codeTextColor, 0);
            final int codeCursorDrawable = array.getResourceId(R.styleable.APBlikView_codeCursorDrawable, 0);
            final int codeBackgroundColor = array.getColor(R.styleable.APBlikView_codeBackgroundColor, 0);
            final Drawable codeCellBackgroundDrawable =
                    array.getDrawable(R.styleable.APBlikView_codeCellBackgroundDrawable);
            final int codeCellPadding = array.getDimensionPixelSize(R.styleable.APBlikView_codeCellPadding, 0);
            final int loaderHeaderTextColor = array.getColor(R.styleable.APBlikView_loaderHeaderTextColor, 0);
            setLoaderColor(loaderColor);
            setCodeTextSize(codeTextSize);
            setCodeTextColor(codeTextColor);
            setCodeCursorDrawable(codeCursorDrawable);
            setCodeBackgroundColor(codeBackgroundColor);
            setCodeCellBackgroundDrawable(codeCellBackgroundDrawable);
            setCodeCellPadding(codeCellPadding);
            setLoaderHeaderTextColor(loaderHeaderTextColor);
        } catch (final Exception e) {
            SdkLogger.logIfEnabled("APBlikView", "Problem while analyzing styles attrs: ", e);
        }
        try {
            final float textSize = array.getDimension(R.styleable.APBlikView_regulationTextSize, 0);
            setRegulationTextSize(textSize);
            final int textColor = array.getColor(R.styleable.APBlikView_regulationTextColor, 0);
            setRegulationTextColor(textColor);
            final float moreTextSize = array.getDimension(R.styleable.APBlikView_moreLessTextSize, 0);
            setRegulationMoreLessTextSize(moreTextSize);
            final int moreTextColor = array.getColor(R.styleable.APBlikView_regulationLinkColor, 0);
            setRegulationLinksColor(moreTextColor);
            applyColors();
        } catch (final Exception e) {
            SdkLogger.logIfEnabled("APBlikView", "Problem while analyzing regulations style attr: ", e);
        }
        array.recycle();
    }

    /**
     * Unlike the other setters this one has no guard, so an absent buttonWidth attribute passes 0
     * through.
     */
    public void setButtonWidth(int width) {
        setPayButtonWidth(width);
    }

    /**
     * Sets a callback which makes payment with provided Blik code
     *
     * @param callback callback that will receive the parameters required to make a payment
     */
    public void setCallback(@NonNull final GatewayParamsListener callback) {
        TlvUtils.requireCallback(callback);
        APBlikView.this.callback = callback;
        onRegulationsChanged();
    }

    public void setCodeBackgroundColor(@ColorInt final int color) {
        if(color != 0) {
            codeView.setCellBackgroundColor(color);
        }
    }

    public void setCodeCellBackgroundDrawable(final Drawable drawable) {
        if(drawable != null) {
            codeView.setCellBackgroundDrawable(drawable);
        }
    }

    /**
     * Only a positive padding is applied; the 0 from an absent attribute leaves the cell padding
     * unchanged.
     */
    public void setCodeCellPadding(final int padding) {
        if(padding > 0) {
            codeView.setCellPadding(padding);
        }
    }

    public void setCodeCursorDrawable(@DrawableRes final int cursorDrawableRes) {
        if(cursorDrawableRes != 0) {
            codeView.setCursorDrawable(cursorDrawableRes);
        }
    }

    public void setCodeTextColor(@ColorInt final int color) {
        if(color != 0) {
            codeView.setTextColor(color);
        }
    }

    /**
     * Only sizes above 0 reach the code view.
     */
    public void setCodeTextSize(final int size) {
        if(size > 0) {
            codeView.setTextSize(size);
        }
    }

    public void setLoaderColor(@ColorInt final int colorInt) {
        if(colorInt != 0) {
            loader.setIndeterminateTintList(ColorStateList.valueOf(colorInt));
        }
    }

    public void setLoaderHeaderText(final String headerText) {
        // Null or empty text leaves the loader header text from the layout in place.
        if(headerText != null && !headerText.isEmpty()) {
            loaderHeaderText.setText(headerText);
        }
    }

    public void setLoaderHeaderTextColor(@ColorInt final int textColor) {
        if(textColor != 0) {
            loaderHeaderText.setTextColor(textColor);
        }
    }

    @Override
    public void showContainer() {
        super.showContainer();
        // The form is reset after the base class shows the container, so each showing starts with
        // an empty code.
        reset();
    }

    @Override
    public void setPayButtonEnable(final boolean isEnable) {
        // Every enable request is ANDed with regulation acceptance: a complete code with
        // regulations not accepted still leaves the button disabled.
        super.setPayButtonEnable(isEnable && areRegulationsAccepted());
    }

    @Override
    public void setContentVisible(final boolean isVisible) {
        super.setContentVisible(isVisible);

        // The code input gets focus as soon as the content becomes visible.
        if(isVisible) {
            codeView.requestCodeFocus();
        }
    }

    @Override
    public void showContent(final View view) {
        super.showContent(view);

        // In a category the regulations load here, when the content is shown, rather than in
        // configure.
        if(isInCategory()) {
            loadRegulations(gateway);
        }
    }

    @Override
    public void updatePayButton() {
        // Exactly six characters enable the button: "12345" gives false, and "123456" gives true
        // if the regulations are accepted.
        setPayButtonEnable(codeView.getCode().length() == 6);
    }

    private void submitBlik(final View view) {
        // The input is locked, the loader shown and the pay button hidden before the callback
        // runs. The code therefore cannot be edited or submitted again until reset.
        codeView.clearFocus();
        codeView.setEnable(false);
        loaderLayout.setVisibility(VISIBLE);
        setPayButtonVisibility(false);
        updateCategoryVisibility(false);

        // BlikParams is built from this view and is itself the result map. Regulation entries
        // added after it replace any entries with the same keys.
        final HashMap<String, String> result = new BlikParams(APBlikView.this);
        result.putAll(getRegulationsParams());
        callback.onParamsReady(gateway, result);
        // The regulations are refreshed only after the listener has received the parameters.
        refreshRegulations();
    }

    // Binds the pay button only once both the callback and a valid gateway are set
    public final void onRegulationsChanged() {
        // Runs on every configure and every setCallback, so each call that passes these checks
        // installs the click listener again.
        if(callback == null || gateway == null || gateway.isInvalid()) {
            return;
        }
        setPayButtonOnClickListener(this::submitBlik);
    }
}
