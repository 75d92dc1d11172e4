/*
 * Narrows the nick pattern to ASCII letters, digits, hyphen and underscore; the parent constructor
 * compiles this override.
 */
package pl.lorletix.pelnodex.mobi.android.common.validate;

/**
 * Validator dla niezarejestrowanego nicku
 */
public class UnregisteredNickValidator extends NickValidator {

    private static final String NICK_VALIDATOR = "^[a-zA-Z0-9-_]{3,15}$";

    @Override
    public String providePattern() {
        return NICK_VALIDATOR;
    }
}
