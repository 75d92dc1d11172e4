package app.events.navigation

/**
 * Starts saving the driver's locations to the JSON report.
 */
class LocationSavingEvent(val type: SavingAction) {

    enum class SavingAction {
        START
    }
}
