package app.feedback.results.events

/**
 * The phrases recognised from the user's speech, best match first.
 */
class ResultsEvent(val results: List<String>?)
