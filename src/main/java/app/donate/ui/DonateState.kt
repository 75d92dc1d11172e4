package app.donate.ui

/**
 * Provides information about state of [DonateViewModel]
 */
enum class DonateState constructor(val isError: Boolean, val isBlocking: Boolean) {
    /**
     * No error
     */
    NONE(false, false),

    /**
     * Error that does not block the user
     */
    ERROR(true, false),

    /**
     * Error that blocks the user
     */
    FATAL_ERROR(true, true),

    /**
     * User needs to log in first
     */
    LOGIN_REQUIRED(false, false);
}
