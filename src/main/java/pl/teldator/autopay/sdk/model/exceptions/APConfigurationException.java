package pl.teldator.autopay.sdk.model.exceptions;

/**
 * Thrown when the payment client is used without a usable configuration (no APConfig, or one that
 * cannot be turned into a request).
 */
public class APConfigurationException extends Exception {

    public APConfigurationException(String message) {
        super(message);
    }
}
