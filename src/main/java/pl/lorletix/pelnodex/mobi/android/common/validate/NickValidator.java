/*
 * Checks a nick against a pattern that the constructor compiles once from providePattern(), which
 * subclasses override. isValid stores its input for getErrorResId, so isValid must be called
 * first.
 */
package pl.lorletix.pelnodex.mobi.android.common.validate;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.lorletix.pelnodex.mobi.android.core.R;

public class NickValidator implements IValidator {

    private static final String NICK_VALIDATOR = "^[\\p{L}0-9-]{3,15}$";

    private Pattern pattern;
    private Matcher matcher;
    private String text;

    public NickValidator() {
        pattern = Pattern.compile(providePattern());
    }

    @Override
    public int getErrorResId() {
        // Three or more characters that still fail the pattern, e.g. 16 characters or one with a
        // space, give the nick error.
        if (text.length() >= 3) {
            return R.string.account_nick_error;
        } else {
            return R.string.account_insert_warning;
        }
    }

    @Override
    public boolean isValid(String text) {
        this.text = text;
        matcher = pattern.matcher(text);
        return matcher.matches();
    }

    public String providePattern() {
        return NICK_VALIDATOR;
    }
}
