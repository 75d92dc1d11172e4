package cardform.sdk.internal.base.card.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.autopay.ui.card.BasePaymentCardView;

import cardform.sdk.internal.base.card.validation.CardValidator;

/**
 * Shows what is typed into one field of the card form on the card preview; the number also sets
 * the card's brand on both sides.
 */
public final class CardTextWatcher implements TextWatcher {

    private final BasePaymentCardView view;
    private final EditText editText;

    public CardTextWatcher(BasePaymentCardView view, EditText editText) {
        this.view = view;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (view.pagerAdapter == null) {
            return;
        }
        String text = s.toString();
        if (editText == view.numberEditText) {
            view.pagerAdapter.card.setCardNumber(text);
            String digits = text.replace(" ", "");
            view.pagerAdapter.card.setCardType(CardValidator.typeOf(digits));
            view.pagerAdapter.back.setCardType(CardValidator.typeOf(digits));
        } else if (editText == view.ownerEditText) {
            view.pagerAdapter.card.setCardOwner(text);
        } else if (editText == view.expDateEditText) {
            view.pagerAdapter.card.setCardExpDate(text);
        }
    }
}
