/*
 * Validates a Polish phone number after removing spaces. It keeps the cleaned input so that
 * getErrorResId, called after isValid, can tell a bad character from a bad length.
 */
package pl.lorletix.pelnodex.mobi.android.common.validate;

import pl.lorletix.pelnodex.mobi.android.core.R;

public class PhoneValidator implements IValidator {

    private String text;

    public PhoneValidator() {
    }

    private boolean validateNumberHasNotAllowedCharacters(String phoneNumber) {
        // An empty string passes this check but then fails the length check.
        return phoneNumber.matches("^$|\\+?[0-9]+");
    }

    private boolean validatePolishNumberLength(String phoneNumber) {
        if (phoneNumber.length() == 9 || phoneNumber.length() == 12) {
            // The length is already 9 or 12, so both substrings are in range: "+48600100200" and
            // "600100200" pass, while "+12345678" fails.
            return (phoneNumber.substring(0, 3).equals("+48") && phoneNumber.length() == 12) || (!phoneNumber.substring(0, 1).equals("+") && phoneNumber.length() == 9);
        }
        return false;
    }

    @Override
    public int getErrorResId() {
        if (validateNumberHasNotAllowedCharacters(text)) {
            return R.string.logged_in_number_polish_length;
        }
        return R.string.logged_in_number_characters_unallowed;
    }

    @Override
    public boolean isValid(String text) {
        text = text.replace(" ", "");
        this.text = text;
        return validateNumberHasNotAllowedCharacters(text) && validatePolishNumberLength(text);
    }
}
