/*
 * Two-valued confirmation flag: confirmed or not confirmed.
 */
package app.payment.status;

public enum ConfirmationState {
    CONFIRMED,
    NOTCONFIRMED,
}
