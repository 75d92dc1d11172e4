/*
 * Auto-inserts dots while a date in DD.MM.YYYY form is typed into the watched EditText, and checks
 * the finished text. onTextChanged compares the new length with lastLength, the length seen on the
 * previous call, so a dot is added only when the text grows to 2 or 5 characters. The edit is
 * posted to the UI thread instead of being made inside the callback. isValidDate reads the
 * EditText directly and can be called at any time.
 */
package app.policy;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;

public class DateTextWatcher implements TextWatcher {
    private EditText editText;
    /**
     * Seeded from the current text so that an already filled field is not treated as growing on
     * the first change.
     */
    private int lastLength = 0;

    public DateTextWatcher(EditText editText) {
        this.editText = editText;
        lastLength = editText.getText().length();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Insert the separator after the day and month parts while typing forward
        if (charSequence.length() == 2 || charSequence.length() == 5) {
            // Deleting back to 2 or 5 characters shrinks the length, so no dot is re-added: "12."
            // to "12" has lastLength 3, which is more than 2.
            if (lastLength < charSequence.length())
                UiThread.post(editText, () -> appendDot(charSequence));
        }
        lastLength = charSequence.length();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void appendDot(CharSequence charSequence) {
        String s = charSequence.toString() + ".";
        // setText fires onTextChanged again with length 3 or 6, and that call only updates
        // lastLength.
        editText.setText(s);
        editText.setSelection(s.length());
    }

    /**
     * Example "05.11.2021": length 10, three parts of 2, 2 and 4 digits, day 5, month 11, year
     * 2021, so the result is true. Only ranges are checked, so day 31 passes for any month, and a
     * non-numeric part makes parseInt throw NumberFormatException out of this method.
     */
    public boolean isValidDate(){
        if(editText.getText().length()!=10){
            return false;
        }
        String fullDate = editText.getText().toString();
        String[] parsed = fullDate.split("\\.");
        if (parsed.length<3){
            return false;
        }
        if(parsed[0].length()==2&&parsed[1].length()==2&&parsed[2].length()==4 && Integer.parseInt(parsed[0])<=31 && Integer.parseInt(parsed[0])>=1 && Integer.parseInt(parsed[1])<=12 && Integer.parseInt(parsed[1])>=1 && Integer.parseInt(parsed[2])>=1970){
            return true;
        } else {
            return false;
        }
    }
}
