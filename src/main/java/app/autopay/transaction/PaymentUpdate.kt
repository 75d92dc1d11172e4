/*
 * The three kinds of message posted through updates: a page event, an error or a final transaction
 * status.
 */
package app.autopay.transaction

import app.payment.model.PaymentError
import app.payment.model.type.PageEvent
import app.payment.model.type.TransactionStatus

sealed class PaymentUpdate {
	data class Event(val event: PageEvent) : PaymentUpdate()
	data class Error(val error: PaymentError) : PaymentUpdate()
	data class Result(val result: TransactionStatus) : PaymentUpdate()
}
