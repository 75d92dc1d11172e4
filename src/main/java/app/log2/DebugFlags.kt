/*
 * Holds a process-wide mutable switch that starts out disabled.
 */
package app.log2

object DebugFlags {
    var isEnabled: Boolean = false
}
