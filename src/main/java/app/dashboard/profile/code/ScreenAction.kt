/*
 * Names two screen actions: UNKNOWN and showing the insurance comparator.
 */
package app.dashboard.profile.code

enum class ScreenAction {
    UNKNOWN,
    SHOW_INSURANCE_COMPARATOR,
}
