/*
 * A TextWatcher that inserts "-" after the first two characters of an EditText, so input becomes
 * text such as "12-3". previousLength records the length after each change, which lets the watcher
 * tell growing text from shrinking text.
 */
package app.util2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class ExpiryDateFormatter implements TextWatcher {

    private EditText editText;
    private int previousLength = 0;

    public ExpiryDateFormatter(EditText editText) {
        this.editText = editText;
        previousLength = editText.getText().length();
    }

    private void appendSeparator(CharSequence s) {
        String result = s.toString() + "-";
        editText.setText(result);
        editText.setSelection(result.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //Nothing to do
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Typing "1" then "2" grows the length from 1 to 2, so the separator is added in a posted
        // task instead of inside this callback. Deleting "12-" back to "12" leaves previousLength
        // at 3, which is not less than 2, so no separator is added again.
        if (s.length() == 2 && previousLength < s.length()) {
            editText.getHandler().post(() -> appendSeparator(s));
        } else if (s.length() == 3 && !s.toString().contains("-")) {
            // Covers a third character arriving without a separator, for example "123", which
            // becomes "12-3". The setText call runs this watcher again, but length 4 matches
            // neither branch.
            String n = "";
            n = n + s.toString().substring(0, 2);
            n = n + "-";
            n = n + s.toString().substring(2, 3);
            editText.setText(n);
            editText.setSelection(n.length());
        }
        previousLength = s.length();
    }

    @Override
    public void afterTextChanged(Editable s) {
        //Nothing to do
    }
}
