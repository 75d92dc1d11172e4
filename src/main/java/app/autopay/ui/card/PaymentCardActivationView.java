/*
 * Turns the base payment card view into an activation step. The header is hidden, the pay button
 * shows a next label, and an extra activation text line can be styled. XML attributes feed the
 * three activation setters, which skip unset values so the layout's defaults stay. setupGateway
 * takes exactly one gateway, checks it against the auto payment card type, and hands it to the
 * base view as a one-item list.
 */
package app.autopay.ui.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.payment.util.SdkLogger;
import app.tlv.util.TlvUtils;

import java.util.Collections;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

public final class PaymentCardActivationView extends BasePaymentCardView {
  public AppCompatTextView activationTextView;

  public PaymentCardActivationView(Context context) {
    super(context);
  }

  /**
   * Finds the activation text view after the base views are set up; the activation setters
   * dereference it, so this must run before any of them.
   */
  @Override public void initViews() {
    super.initViews();

    findViewById(R.id.ap_header).setVisibility(View.GONE);

    activationTextView = findViewById(R.id.ap_activation_info);
    setPayButtonText(getContext().getString(R.string.ap_next));
  }

  @Override public void initAttributes(Context context, @Nullable AttributeSet attrs) {
    super.initAttributes(context, attrs);

    // Without XML attributes, the layout's own activation text and style are left untouched.
    if (attrs == null) {
      return;
    }

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.APPaymentCardActivationView);
    try {
      String activationText = a.getString(R.styleable.APPaymentCardActivationView_activationText);
      // Zero is the fallback for both color and size, and the setters below treat zero as unset
      // and leave the current value.
      @ColorInt int activationTextColor = a.getColor(R.styleable.APPaymentCardActivationView_activationTextColor, 0);
      int activationTextSize = a.getDimensionPixelSize(R.styleable.APPaymentCardActivationView_activationTextSize, 0);

      setActivationText(activationText);
      setActivationTextColor(activationTextColor);
      setActivationTextSize(activationTextSize);
    } catch (Exception e) {
      // Failures here, including a null activationTextView, are only logged, so inflation goes on
      // with whatever was applied before the error.
      SdkLogger.logIfEnabled("APPaymentCardActivationView",
          "Problem while analyzing activation text attrs: ",
          e);
    }
    a.recycle();
  }

  public void setupGateway(APGateway gateway, @NonNull APConfig config) {
    TlvUtils.validateGateways(Collections.singletonList(gateway),
        Collections.singletonList(APGateway.GatewayType.AUTO_PAYMENT_CARD));
    super.setupGateways(Collections.singletonList(gateway), config);
  }

  public void setActivationText(@NonNull String text) {
    // A missing attribute gives null, so null and empty text both hide the line rather than
    // leaving blank space.
    if (text == null || text.isEmpty()) {
      activationTextView.setVisibility(View.GONE);
    } else {
      activationTextView.setVisibility(View.VISIBLE);
      activationTextView.setText(text);
    }
  }

  public void setActivationTextColor(@ColorInt int color) {
    // A fully transparent zero color cannot be set through this method, because zero means no
    // change.
    if (color != 0) {
      activationTextView.setTextColor(color);
    }
  }

  public void setActivationTextSize(int size) {
    if (size > 0) {
      // getDimensionPixelSize already yields pixels, so the size is applied as px to avoid scaling
      // it a second time.
      activationTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
  }

  public PaymentCardActivationView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public PaymentCardActivationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public PaymentCardActivationView(Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }
}
