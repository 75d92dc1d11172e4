/*
 * Four recurring actions: initialise with a payment or refund, automatic, or deactivate.
 */
package app.payment.status;

public enum RecurringAction {
    INIT_WITH_PAYMENT,
    INIT_WITH_REFUND,
    AUTO,
    DEACTIVATE,
}
