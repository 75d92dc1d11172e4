/*
 * Acceptance states; GatewayView sends ACCEPTED as each regulation's AcceptanceState parameter.
 */
package app.payment.status;

public enum AcceptanceState {

    ACCEPTED,
    FORCE,
}
