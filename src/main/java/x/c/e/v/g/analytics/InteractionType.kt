/*
 * Each interaction's value string, which is sent as inform_interaction_type, matches its constant
 * name.
 */
package x.c.e.v.g.analytics

enum class InteractionType(val value: String) {
    CONFIRM("CONFIRM"),
    CANCEL("CANCEL"),
    CLOSE("CLOSE"),
    SWIPE_CLOSE("SWIPE_CLOSE"),
    MINIMIZE("MINIMIZE"),
}
