/*
 * Checks a postal code in the NN-NNN form, e.g. "00-950". isValid stores the input that
 * getErrorResId then reads, so isValid must run first.
 */
package pl.lorletix.pelnodex.mobi.android.common.validate;

import pl.lorletix.pelnodex.mobi.android.core.R;

public class PostCodeValidator implements IValidator {


    private String text;

    public PostCodeValidator() {
    }

    private boolean validatePostCodeHasNotAllowedCharacters(String postCode) {
        // matches() needs the whole string to fit, so a passing code always has six characters
        // with the hyphen at index 2.
        return postCode.matches("[0-9]{2}-[0-9]{3}");
    }

    private boolean validatePostCodeLength(String postCode) {
        if (postCode.length() == 6) {
            return (postCode.substring(2, 3).equals("-") && postCode.length() == 6);
        }
        return false;
    }

    @Override
    public int getErrorResId() {
        if (validatePostCodeHasNotAllowedCharacters(text)) {
            return R.string.cannot_be_empty_field;
        }
        return R.string.postal_code_invalid;
    }

    @Override
    public boolean isValid(String text) {
        this.text = text;
        return validatePostCodeHasNotAllowedCharacters(text) && validatePostCodeLength(text);
    }
}
