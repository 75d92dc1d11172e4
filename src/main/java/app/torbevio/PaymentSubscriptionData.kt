/*
 * Serializable record of a payment subscription's id and its card number, expiry and issuer.
 */
package app.torbevio

import java.io.Serializable

data class PaymentSubscriptionData(
        val subscriptionId: Long,
        val cardNumber: String,
        val cardValidYear: Long,
        val cardValidMonth: Long,
        val cardIssuer: String
) : Serializable
