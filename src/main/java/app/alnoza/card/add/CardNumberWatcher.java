/*
 * Formats card-number text as it is typed, appending a space each time the length reaches 4, 9 or
 * 14 and calling the completion listener at length 19, which is 16 digits plus 3 spaces.
 * beforeTextChanged notes when a single space is being removed at the caret. afterTextChanged then
 * also deletes the character next to that space, so the space and its neighbouring digit go away
 * together. The updating flag stops afterTextChanged from reacting to its own delete and append
 * calls, which trigger this watcher again.
 */
package app.alnoza.card.add;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

public class CardNumberWatcher implements TextWatcher {

    private CardCompleteListener listener;

    /**
     * Re-entry guard: s.delete and s.append in afterTextChanged fire the watcher callbacks again,
     * and both callbacks return at once while this is true.
     */
    private boolean updating = false;

    private boolean deletingSpace;
    private int deletePosition;
    private boolean backspacePressed;

    public void setOnCompleteListener(CardCompleteListener cardInputListener) {
        this.listener = cardInputListener;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after) {
        if (updating) {
            return;
        }

        final int selectionStart = Selection.getSelectionStart(s);
        final int selectionEnd = Selection.getSelectionEnd(s);

        // Matches only a one-character removal (count 1, after 0) of a space with no range
        // selected, so pasting, selecting or deleting a digit resets deletingSpace.
        if (s.length() > 1 && count == 1 && after == 0 && s.charAt(start) == ' ' // a single space is being removed
                && selectionStart == selectionEnd) { // not a range selection

            deletingSpace = true;
            deletePosition = start;

            // The selection still reflects the text before the edit. For "1234 5" with the caret
            // at 5, backspace removes index 4, and 5 == 4 + 1. A forward delete from index 4
            // leaves the caret at start, which sets false.
            if (selectionStart == start + 1) {
                backspacePressed = true;
            } else {
                backspacePressed = false;
            }
        } else {
            deletingSpace = false;
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // not used
    }

    @Override
    public void afterTextChanged(final Editable s) {

        if (updating) {
            return;
        }
        updating = true;

        // By now the space is already gone and later characters have shifted left by one.
        // Backspace removes index deletePosition - 1, the digit before the space. Forward delete
        // removes index deletePosition, the character that followed the space. A space at index 0
        // gets no extra deletion.
        if (deletingSpace && deletePosition > 0) {
            if (backspacePressed) {
                if (deletePosition - 1 < s.length()) {  // just sanity check
                    s.delete(deletePosition - 1, deletePosition); // delete previous character
                }
            } else {
                if (deletePosition < s.length()) { // sanity check
                    s.delete(deletePosition, deletePosition + 1); // delete next character
                }
            }
        }

        // Only the length is checked, not the content. "1234" becomes "1234 ", and "1234 5678"
        // (length 9) becomes "1234 5678 ".
        if (s.length() == 4 || s.length() == 9 || s.length() == 14) {
            s.append(' ');
        }
        // Fires on every edit that leaves exactly 19 characters, so it can fire more than once per
        // entry. A null listener is skipped.
        if (s.length() == 19) {
            if (listener != null) {
                listener.onComplete();
            }
        }

        updating = false;
    }

    public interface CardCompleteListener {
        void onComplete();
    }

}
