/*
 * Draws the back of a payment card. Each constructor inflates the card back layout into this view,
 * then looks up the mock card and paints it in the unknown-card color. Later calls to setCardType
 * recolor the same mock view by brand. The unknown color switches between light and dark variants
 * according to dark mode.
 */
package app.autopay.ui.card.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.tlv.util.TlvUtils;

import androidx.annotation.Nullable;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.views.paymentcard.cardmock.APCardMockView;
import app.payment.util.CardType;

public final class CardBackView extends LinearLayout {

  public APCardMockView cardMockView;

  public CardBackView(Context context) {
    super(context);
    setLayout(context);
    initViews();
  }

  public CardBackView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setLayout(context);
    initViews();
  }

  public CardBackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setLayout(context);
    initViews();
  }

  public CardBackView(Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setLayout(context);
    initViews();
  }

  private int getUnknownCardBackgroundColor() {
    // Chosen anew on each call, so the unknown shade follows the current dark mode setting.
    return TlvUtils.isDarkMode(getContext()) ? R.color.ap_card_unknown_dark : R.color.ap_card_unknown;
  }

  private void setLayout(Context context) {
    inflate(context, R.layout.ap_layout_card_back, this);
  }

  /**
   * Must run after setLayout, because the mock view only exists once the layout is inflated.
   */
  public final void initViews() {
    cardMockView = findViewById(R.id.ap_card_background);
    setCardType(CardType.UNKNOWN);
  }

  public void setCardType(CardType cardType) {
    // Switching on the ordinal ties each color to CardType's declaration order, so reordering that
    // enum changes the colors. A null type throws inside the try and is ignored, keeping the
    // previous background.
    try {
      // Ordinals: 0 = Visa, 1 = Maestro, 2 = Mastercard, anything else is unknown
      switch (cardType.ordinal()) {
        case 0:
          cardMockView.setBackground(R.color.ap_card_visa);
          break;
        case 1:
          cardMockView.setBackground(R.color.ap_card_maestro);
          break;
        case 2:
          cardMockView.setBackground(R.color.ap_card_mastercard);
          break;
        default:
          cardMockView.setBackground(getUnknownCardBackgroundColor());
          break;
      }
    } catch (Exception ignore) {
    }
  }
}
