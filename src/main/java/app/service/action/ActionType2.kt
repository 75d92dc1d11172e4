/*
 * Pairs four action constants with label strings; two labels differ from their constant names.
 */
package app.service.action

enum class ActionType2(val type: String) {
    CALL("CALL"),
    MSG("SEND MSG"),
    NEGOTIATE("NEGOTIATE"),
    DOWNLOAD("DOWNLOAD APP")
}
