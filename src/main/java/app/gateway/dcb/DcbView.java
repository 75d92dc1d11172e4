/*
 * Shows a phone number and a pay button for a DCB gateway, and passes the payment start to a
 * DcbSubmitCallback. bind stores the gateway, number and config and loads the gateway's
 * regulations, while setCallback stores the callback. Both then call onRegulationsChanged, which
 * wires the pay click only once callback and gateway are both set, so the two calls may come in
 * either order. The pay button is enabled while the regulations are accepted.
 */
package app.gateway.dcb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import app.payment.view.GatewayView;
import app.legal.regulation.Regulation;
import app.payment.util.SdkLogger;

import app.tlv.util.TlvUtils;
import core.ui.dcb.Column;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

/**
 * Layout for DCB payment. Provides button and msIsdn.
 */
public final class DcbView extends GatewayView {
	/**
	 * Found in initViews, and bind writes the number into it, so initViews must have run before
	 * bind.
	 */
	public AppCompatTextView phoneText;
	public APGateway gateway;
	/**
	 * Null until setCallback; no click listener is attached while it or gateway is null.
	 */
	public DcbSubmitCallback callback;
	public String msisdn;

	public DcbView(Context context) {
		super(context);
	}

	public DcbView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public DcbView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public DcbView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Static accessors used by the params map built on submit.
	 */
	public static APGateway getGateway(DcbView view) {
		return view.gateway;
	}

	public static String getMsisdn(DcbView view) {
		return view.msisdn;
	}

	/**
	 * The map starts as a Column built from this view, and the regulation params are put over it,
	 * so a key present in both takes the regulation value. The button is hidden first, so it is
	 * off screen for a second tap.
	 */
	private void onPayClicked(View view) {
		setPayButtonVisibility(false);
		updateCategoryVisibility(false);
		final HashMap<String, String> additionalParams = new Column(this);
		additionalParams.putAll(getRegulationsParams());
		callback.submit(gateway, additionalParams);
	}

	/**
	 * Bind gatewayView with all params required for manipulating it.
	 *
	 * @param gateway gateway for this view
	 * @param msisdn  msIsdn
	 * @param config  APConfig object
	 */
	public void bind(@NonNull final APGateway gateway, @NonNull final String msisdn, @NonNull final APConfig config) {
		// A null number, or one shorter than nine characters, is rejected with a RuntimeException
		// before any field changes; for example "48123456789" passes and is shown as
		// "+48123456789".
		if (msisdn == null || msisdn.length() < 9) throw new RuntimeException("Msisdn can't be null");
		this.config = config;
		this.gateway = gateway;
		this.msisdn = msisdn;
		phoneText.setText("+" + msisdn);
		loadRegulations(gateway);
		onRegulationsChanged();
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void initViews() {
		// bindViews runs first so the base view's parts exist before the pay text is set and the
		// header is hidden.
		bindViews();
		setPayButtonText(getContext().getString(R.string.ap_dcb_activate_payment));
		findViewById(R.id.ap_header).setVisibility(GONE);
		phoneText = findViewById(R.id.ap_phone_text);
		final ProgressBar progressBar = findViewById(R.id.ap_loader);
	}

	@Override
	public void initAttributes(Context context, AttributeSet attrs) {
		// With no XML attributes, as when the view is built from code, there is nothing to read.
		if (attrs == null) return;
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.APDcbView);

		// An Exception from reading or applying these style values is logged instead of thrown, so
		// inflation goes on, and recycle still runs afterwards.
		try {
			final float regulationTextSize = styledAttrs.getDimension(R.styleable.APDcbView_regulationTextSize, 0);
			setRegulationTextSize(regulationTextSize);

			final int regulationTextColor = styledAttrs.getColor(R.styleable.APDcbView_regulationTextColor, 0);
			setRegulationTextColor(regulationTextColor);

			final float moreLessTextSize = styledAttrs.getDimension(R.styleable.APDcbView_moreLessTextSize, 0);
			setRegulationMoreLessTextSize(moreLessTextSize);

			final int moreLessTextLinkColor = styledAttrs.getColor(R.styleable.APDcbView_regulationLinkColor, 0);
			setRegulationLinksColor(moreLessTextLinkColor);
			applyColors();
		} catch (Exception e) {
			SdkLogger.logIfEnabled("APDcbView", "Problem while analyzing regulations style attr: ", e);
		}
		styledAttrs.recycle();
	}

	@Override
	public void setRegulations(List<Regulation> regulations) {
		super.setRegulations(regulations);
		// The button state follows acceptance of the new list right after the base class stores
		// it.
		setPayButtonEnable(areRegulationsAccepted());
	}

	@Override
	public void updatePayButton() {
		setPayButtonEnable(areRegulationsAccepted());
	}

	/**
	 * Set width of the pay button
	 *
	 * @param buttonWidth given width
	 */
	public void setButtonWidth(int buttonWidth) {
		setPayButtonWidth(buttonWidth);
	}

	/**
	 * Set callback and wait for submit action
	 *
	 * @param callback DcbSubmitCallback interface
	 */
	public void setCallback(@NonNull DcbSubmitCallback callback) {
		// The callback is checked before it is stored, and the click is rewired in case bind has
		// already run.
		TlvUtils.requireCallback(callback);
		this.callback = callback;
		onRegulationsChanged();
	}

	@Override
	public void setLayout(Context context) {
		inflate(context, R.layout.ap_layout_dcb, this);
	}

	public final void onRegulationsChanged() {
		if (callback != null && gateway != null) {
			setPayButtonOnClickListener(this::onPayClicked);
		}
	}
}
