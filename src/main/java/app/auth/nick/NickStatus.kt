/*
 * Nick check outcomes; NETWORK_ERROR also covers unknown statuses and failures.
 */
package app.auth.nick

enum class NickStatus {
    OK,
    BUSY,
    NICK_WRONG,
    NICK_DIRTY,
    NETWORK_ERROR
}
