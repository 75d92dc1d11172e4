/*
 * Result of a nick check; nick is null unless status is OK.
 */
package app.auth.nick

data class NickModel(
        val nick: String?,
        val status: NickStatus
)
