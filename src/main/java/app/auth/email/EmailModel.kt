/*
 * Pairs a checked email address, which may be null, with its status.
 */
package app.auth.email

data class EmailModel(
	val email: String?,
	val status: EmailStatus
)
