/*
 * Receives the EmailModel that an email check produces once it finishes.
 */
package app.auth.email

interface EmailCallback {

	fun onResult(emailModel: EmailModel)
}
