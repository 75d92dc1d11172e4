/*
 * Holds the three strings of a radio vote dialog as an immutable value.
 */
package app.radio.model3

data class RadioVoteDialogModel(
    val title: String,
    val subtitle: String,
    val bottomInfo: String
)
