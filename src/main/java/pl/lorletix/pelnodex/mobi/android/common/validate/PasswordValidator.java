/*
 * Accepts 6 to 64 characters of any kind except line breaks, since "." skips them; String.matches
 * compiles REGEX again on every call.
 */
package pl.lorletix.pelnodex.mobi.android.common.validate;

import pl.lorletix.pelnodex.mobi.android.core.R;

public class PasswordValidator implements IValidator {

    private static final String REGEX = "^.{6,64}$";

    @Override
    public int getErrorResId() {
        return R.string.password_validation_error;
    }

    @Override
    public boolean isValid(String text) {
        return text.matches(REGEX);
    }
}
