package pl.lorletix.pelnodex.mobi.android.common.validate;

/**
 * Umożliwia walidację poprawności podanego ciągu znaków
 */
public interface IValidator {

    /**
     * Some implementations pick the message from the value passed to the last isValid call.
     */
    int getErrorResId();

    /**
     * Returns whether the whole value matches this validator's rule.
     */
    boolean isValid(String value);
}
