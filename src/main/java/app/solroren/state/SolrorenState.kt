package app.solroren.state

/**
 * States a solroren button reports through SolrorenButtonListener.onStateChanged.
 */
enum class SolrorenState {
    Add, Change
}
