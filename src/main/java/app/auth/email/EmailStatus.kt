/*
 * Outcomes of an email check. NETWORK_ERROR also covers unknown or failed replies.
 */
package app.auth.email

enum class EmailStatus {
	OK,
	BUSY_NORMAL_USER,
	BUSY_SOCIAL_MEDIA_USER,
	EMAIL_WRONG,
	NETWORK_ERROR
}
