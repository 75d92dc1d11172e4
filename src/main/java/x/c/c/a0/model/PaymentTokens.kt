/*
 * Data holder for three read-only strings: token, orderId and acceptorId.
 */
package x.c.c.a0.model

data class PaymentTokens(
    val token: String,
    val orderId: String,
    val acceptorId: String
)
