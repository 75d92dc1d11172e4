/*
 * Enumerates the six vote prompt kinds callers choose from.
 */
package app.radio.ui

enum class VotePromptType {
    TOP_TWENTY_PLAYING,
    GO_AND_VOTE,
    CANT_VOTE,
    GO_AND_VOTE_SUGGESTIONS,
    UPSI_DUPSI,
    DONT_SHOW
}
