/*
 * Five validation outcomes; ordinals follow declaration order, so reordering the entries changes
 * them.
 */
package app.notify.validation

enum class AppValidationResult {
    UNKNOWN,
    NOT_SUPPORTED,
    INVALID,
    VALID,
    EXPIRING
}
