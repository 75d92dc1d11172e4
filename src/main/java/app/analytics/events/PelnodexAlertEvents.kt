package app.analytics.events

/**
 * All values share the prefix used by ScreenEvents.PELNODEX_ALERT_VISITED. Screen entries, clicks
 * and outcomes are kept apart by their suffixes.
 */
object PelnodexAlertEvents {
    // Screens
    const val START_SCREEN = "PelnodexAlert_start_screen"
    const val PAIRING_SCREEN = "PelnodexAlert_pairing_screen"
    const val DESCRIPTION_SCREEN = "PelnodexAlert_description_screen"
    const val SETTINGS_SCREEN = "PelnodexAlert_settings_screen"

    // Pairing
    const val PAIR_BUTTON_CLICKED = "PelnodexAlert_pair_button_clicked"
    const val TO_KNOW_BUTTON_CLICKED = "PelnodexAlert_to_know_button_clicked"

    // About
    const val FAQ_BUTTON_CLICKED = "PelnodexAlert_faq_button_clicked"

    // Settings
    const val DISCONNECT_BUTTON_CLICKED = "PelnodexAlert_disconnect_button_clicked"

    /**
     * Outcome events, logged apart from the button click constants above.
     */
    const val SUCCESS_PAIRING = "PelnodexAlert_success_pairing"
    const val ERROR_PAIRING = "PelnodexAlert_error_pairing"
    const val SUCCESS_UNPAIRING = "PelnodexAlert_success_unpairing"

    // More information
    const val PAIR_WITH_SOLNORIA_ONE = "PelnodexAlert_pair_with_solnoria_one"
    const val PAIR_WITH_SOLNORIA_ONE_PLUS = "PelnodexAlert_pair_with_solnoria_one_plus"
}
