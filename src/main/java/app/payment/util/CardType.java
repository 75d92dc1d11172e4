package app.payment.util;

/**
 * Payment card brands that the card preview tells apart, in the order the preview switches on.
 */
public enum CardType {
    VISA,
    MAESTRO,
    MASTERCARD,
    UNKNOWN
}
