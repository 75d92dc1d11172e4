/*
 * Keeps a " zł" suffix on the amount typed into the watched EditText, holds the cursor in front of
 * it, and validates the result. For each change, onTextChanged posts one UI-thread edit: restore
 * the suffix, add it, or only move the cursor. Each setText re-enters onTextChanged, which then
 * only moves the cursor. isValidAmount parses the text that remains once the suffix is removed.
 */
package app.policy;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;

public class ZlotyTextWatcher implements TextWatcher {
    private EditText editText;
    private int lastLength = 0;

    public ZlotyTextWatcher(EditText editText) {
        this.editText = editText;
        lastLength = editText.getText().length();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty text, including the result of clearText, is left alone so the suffix is not
        // re-added to a cleared field.
        if(charSequence.length()==0){
            return;
        }
        if (!charSequence.toString().endsWith(" zł"))
            if (charSequence.toString().endsWith(" z")) {
                    UiThread.post(editText, () -> appendZloty(charSequence));
            } else {
                    // Typing a first digit "5" gives "5 zł" with selection 4 - 3 = 1.
                    UiThread.post(editText, () -> appendZlotySpace(charSequence));
            }
        else {
            UiThread.post(editText, () -> moveCursorBeforeZloty());
        }

        // Reads the EditText at call time. Deleting the only digit of "5 zł" leaves " zł", which
        // trims to "zł" and is cleared.
        if (editText.getText().toString().trim().equals("zł")) {
            UiThread.post(editText, () -> clearText());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void appendZloty(CharSequence charSequence) {
        String s = charSequence.toString() + "ł";
        editText.setText(s);
        editText.setSelection(s.length() - 3);
    }

    private void appendZlotySpace(CharSequence charSequence) {
        String s = charSequence.toString() + " zł";
        editText.setText(s);
        editText.setSelection(s.length() - 3);
    }

    private void moveCursorBeforeZloty() {
        editText.setSelection(editText.getText().length() - 3);
    }

    private void clearText() {
        editText.setText("");
    }

    /**
     * "120 zł" gives 120 and true, while "0 zł", "1,5 zł", an empty field or text without the
     * suffix give false. replace removes every " zł", not only the last one.
     */
    public boolean isValidAmount() {
        String amount = editText.getText().toString();
        if (amount.endsWith(" zł")) {
            amount = amount.replace(" zł", "");
            try {
                int convertedAmount = Integer.parseInt(amount);
                return convertedAmount > 0;
            } catch (NumberFormatException e) {
                return false;
            }
        } else {
            return false;
        }
    }
}
