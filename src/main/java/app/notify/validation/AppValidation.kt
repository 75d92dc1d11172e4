/*
 * Pairs an AppValidationResult with a LocalDateTime; it is a plain class, so two instances compare
 * by identity.
 */
package app.notify.validation

import java.time.LocalDateTime

class AppValidation(val appValidationResult: AppValidationResult, val localDateTime: LocalDateTime)
