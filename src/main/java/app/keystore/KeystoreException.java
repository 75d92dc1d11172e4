/*
 * Checked exception that carries an ErrorType along with the message and cause, so callers can
 * branch on the kind of failure.
 */
package app.keystore;

public class KeystoreException extends Exception {
    public final ErrorType type;

    public KeystoreException(String detailMessage, Throwable cause, ErrorType type) {
        super(detailMessage, cause);
        this.type = type;
    }

    public enum ErrorType {
        KEYSTORE_EXCEPTION,
        CRYPTO_EXCEPTION,
        KEYSTORE_NOT_SUPPORTED_EXCEPTION,
        INTERNAL_LIBRARY_EXCEPTION
    }
}
