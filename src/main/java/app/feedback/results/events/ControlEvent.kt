package app.feedback.results.events

/**
 * Controls a running speech recognition from outside; STOP_CONTINUOUS ends a continuous session.
 */
class ControlEvent(val action: Action) {

    enum class Action {
        STOP_CONTINUOUS
    }
}
