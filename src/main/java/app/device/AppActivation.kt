/*
 * Exposes an activation's nick, device and user ids, and its activated flag.
 */
package app.device

interface AppActivation {
    val nick: String
    val deviceId: Long
    val userId: Long

    val isActivated: Boolean
}
