/*
 * Transaction outcomes, which can also be reached from card result codes.
 */
package app.payment.model.type;

public enum TransactionStatus {

    SUCCESS,
    SUCCESS_MANY,
    PENDING,
    FAILURE,
    TRANSACTION_CANCELED;

    public static final String CARD_SUCCESS_RESULT = "PAID";
    public static final String CARD_FAILURE_RESULT = "DECLINED";

    /**
     * Tries the exact constant name first, then maps PAID to SUCCESS and DECLINED to FAILURE; any
     * other input, null included, gives null.
     */
    public static TransactionStatus valueFrom(final String value) {
        try {
            return valueOf(value);
        } catch (final Exception e) {
            if (CARD_SUCCESS_RESULT.equals(value)) {
                return SUCCESS;
            } else if (CARD_FAILURE_RESULT.equals(value)) {
                return FAILURE;
            }

            return null;
        }
    }

}
