/*
 * Draws the front of a payment card. Each constructor inflates the card front layout, binds the
 * mock background, brand icon, auto-payment icon and the number, owner and expiry texts, then
 * styles them as an unknown card. setCardType picks an icon, background and text color per brand
 * and applies them together through applyCardStyle. The text setters first swap in a placeholder
 * background for empty values and then set the text. They swallow any exception, so a bad value
 * leaves the field as it was.
 */
package app.autopay.ui.card.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.tlv.util.TlvUtils;
import app.payment.util.CardType;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.views.paymentcard.cardmock.APCardMockView;

public final class CardFrontView extends LinearLayout {

  public APCardMockView cardMockView;

  public AppCompatImageView autoPaymentIcon;
  public AppCompatImageView cardIcon;

  public AppCompatTextView cardNumberText;
  public AppCompatTextView cardOwnerText;
  public AppCompatTextView cardExpDateText;

  public CardFrontView(Context context) {
    super(context);
    setLayout(context);
    initViews();
  }

  public CardFrontView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setLayout(context);
    initViews();
  }

  public CardFrontView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setLayout(context);
    initViews();
  }

  public CardFrontView(Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setLayout(context);
    initViews();
  }

  private int getUnknownCardBackgroundColor() {
    return TlvUtils.isDarkMode(getContext()) ? R.color.ap_card_unknown_dark : R.color.ap_card_unknown;
  }

  /**
   * White text in dark mode and black otherwise, matching the unknown card's dark or light
   * background.
   */
  private int getUnknownCardTextColor() {
    return TlvUtils.isDarkMode(getContext()) ? android.R.color.white : android.R.color.black;
  }

  private void setLayout(Context context) {
    inflate(context, R.layout.ap_layout_card_front, this);
  }

  public final void initViews() {
    cardMockView = findViewById(R.id.ap_card_background);
    autoPaymentIcon = findViewById(R.id.ap_auto_payment_icon);
    cardIcon = findViewById(R.id.ap_card_icon);
    cardNumberText = findViewById(R.id.ap_card_number);
    cardOwnerText = findViewById(R.id.ap_card_owner);
    cardExpDateText = findViewById(R.id.ap_card_exp_date);
    setCardType(CardType.UNKNOWN);
  }

  /**
   * All three arguments are resource ids resolved here; the auto-payment icon is tinted with the
   * text color so it matches the card lettering.
   */
  public final void applyCardStyle(@DrawableRes int iconRes,
      @ColorRes int backgroundRes,
      @ColorRes int textColorRes) {

    // Without a context the resources cannot be resolved, so the card keeps its current style.
    if (getContext() == null) {
      return;
    }

    autoPaymentIcon.setColorFilter(ContextCompat.getColor(getContext(), textColorRes));
    cardIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), iconRes));
    cardMockView.setBackground(backgroundRes);
    setTextColor(ContextCompat.getColor(getContext(), textColorRes));
  }

  private void setTextColor(@ColorInt int color) {
    cardNumberText.setTextColor(color);
    cardOwnerText.setTextColor(color);
    cardExpDateText.setTextColor(color);
  }

  public final void updateTextBackground(final AppCompatTextView appCompatTextView, String text) {

    if (getContext() == null) {
      return;
    }

    // An empty value shows the placeholder drawable in place of text, and any other value clears
    // the background. A null text throws here, before setText, and the setters' catch blocks
    // absorb it.
    appCompatTextView.setBackgroundDrawable(text.isEmpty() ? ContextCompat.getDrawable(getContext(),
        R.drawable.ap_card_text_background) : null);
  }

  public void setAutoPayment(boolean visible) {
    // INVISIBLE rather than GONE keeps the icon's space, so the rest of the card does not shift.
    autoPaymentIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  public void setCardExpDate(String cardExpDate) {
    try {
      updateTextBackground(cardExpDateText, cardExpDate);

      cardExpDateText.setText(cardExpDate);
    } catch (Exception ignore) {
    }
  }

  public void setCardNumber(String cardNumber) {
    try {
      updateTextBackground(cardNumberText, cardNumber);

      // Each space widens to three for display, so "1234 5678" shows as "1234   5678"; the empty
      // check above uses the original string.
      cardNumberText.setText(cardNumber.replaceAll(" ", "   "));
    } catch (Exception ignore) {
    }
  }

  public void setCardOwner(String cardOwner) {
    try {
      updateTextBackground(cardOwnerText, cardOwner);

      cardOwnerText.setText(cardOwner);
    } catch (Exception ignore) {
    }
  }

  public void setCardOwnerVisibility(boolean visible) {
    // INVISIBLE keeps the owner line's space in the layout when hidden.
    cardOwnerText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  public void setCardType(CardType cardType) {
    // Switching on the ordinal ties each style to CardType's declaration order. A null type throws
    // and is ignored, leaving the last style in place.
    try {
      // Ordinals: 0 = Visa, 1 = Maestro, 2 = Mastercard, anything else is unknown
      switch (cardType.ordinal()) {
        case 0:
          cardIcon.setVisibility(View.VISIBLE);
          applyCardStyle(R.drawable.ap_ic_card_visa, R.color.ap_card_visa, android.R.color.white);
          break;
        case 1:
          cardIcon.setVisibility(View.VISIBLE);
          applyCardStyle(R.drawable.ap_ic_card_maestro,
              R.color.ap_card_maestro,
              android.R.color.white);
          break;
        case 2:
          cardIcon.setVisibility(View.VISIBLE);
          applyCardStyle(R.drawable.ap_ic_card_mastercard,
              R.color.ap_card_mastercard,
              android.R.color.white);
          break;
        default:
          // Unknown cards hide the brand icon but still set the unknown drawable, the background
          // and the mode-dependent text color.
          cardIcon.setVisibility(View.INVISIBLE);
          applyCardStyle(R.drawable.ap_ic_card_unknown,
              getUnknownCardBackgroundColor(),
              getUnknownCardTextColor());
          break;
      }
    } catch (Exception ignore) {
    }
  }
}
