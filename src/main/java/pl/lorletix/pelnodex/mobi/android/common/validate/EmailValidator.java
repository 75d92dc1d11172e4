/*
 * Validates an email address against the pattern returned by providePattern(), which the
 * constructor compiles once. isValid stores its input, and getErrorResId reads that stored input,
 * so isValid must run first.
 */
package pl.lorletix.pelnodex.mobi.android.common.validate;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.lorletix.pelnodex.mobi.android.core.R;

public class EmailValidator implements IValidator {

    private static final String EMAIL_VALIDATOR = "^[A-Z0-9\\u0400-\\u04FF._%+-]+@[A-Z0-9\\u0400-\\u04FF.-]+\\.[A-Z\\u0400-\\u04FF]{2,6}$";

    public static final String NICK_VALIDATOR = "[\\p{L}0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[\\p{L}0-9][\\p{L}0-9\\-]{0,64}(\\.[\\p{L}0-9][\\p{L}0-9\\-]{0,25})+";

    private Pattern pattern;
    private Matcher matcher;
    private String text;

    public EmailValidator() {
        pattern = Pattern.compile(providePattern());
    }

    @Override
    public int getErrorResId() {
        if (text.length() >= 6) {
            return R.string.invalid_email;
        }
        return R.string.email_too_short;
    }

    @Override
    public boolean isValid(String text) {
        this.text = text;
        matcher = pattern.matcher(text);
        return matcher.matches();
    }

    public String providePattern() {
        return  NICK_VALIDATOR;
    }
}
