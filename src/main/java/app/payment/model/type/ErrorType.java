/*
 * Error categories carried by PaymentError.
 */
package app.payment.model.type;

public enum ErrorType {

    BANK_DISABLED,
    BLOCK_MULTIPLE_TRANSACTIONS,
    BLOCK_PAID_TRANSACTIONS,
    INSUFFICIENT_START_AMOUNT,
    OUTDATED_ERROR,
    INTERNAL_SERVER_ERROR,
    PARSING_ERROR,
    EMPTY_VIEW_ERROR,
    EMPTY_TRANSACTION_ERROR,
    NOT_CONFIRMED_ERROR,
    CONNECTION_ERROR,
    GENERAL_ERROR;

    /**
     * Looks up a constant by exact name and returns null for null or unknown input, because the
     * exceptions from valueOf are caught.
     */
    public static ErrorType valueFrom(final String value) {
        try {
            return valueOf(value);
        } catch (final Exception error) {
            return null;
        }
    }

}
